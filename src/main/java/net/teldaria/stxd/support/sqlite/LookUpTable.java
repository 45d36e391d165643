/*
 * Finds the slab factors m11, m12, k11 and k12 for a ratio by reading a table of rows keyed by
 * ratio through ActiveAndroid queries. findFactorSlab fetches the nearest rows at or below and at
 * or above the ratio, copies their columns into instance fields by row class, then interpolates
 * each factor with MathMng.interpolation1D and wraps the results in a FactorLookUpSlab. The fields
 * keep one call's values until the next call overwrites them, so an instance carries state between
 * calls.
 */
package net.teldaria.stxd.support.sqlite;

import com.activeandroid.Model;
import com.activeandroid.query.Select;

import net.teldaria.stxd.models.slabs.FactorLookUpSlab;
import net.teldaria.stxd.models.slabs.SlabDb1;
import net.teldaria.stxd.models.slabs.SlabDb10;
import net.teldaria.stxd.models.slabs.SlabDb11;
import net.teldaria.stxd.models.slabs.SlabDb2;
import net.teldaria.stxd.models.slabs.SlabDb3;
import net.teldaria.stxd.models.slabs.SlabDb4;
import net.teldaria.stxd.models.slabs.SlabDb5;
import net.teldaria.stxd.models.slabs.SlabDb6;
import net.teldaria.stxd.models.slabs.SlabDb7;
import net.teldaria.stxd.models.slabs.SlabDb8;
import net.teldaria.stxd.models.slabs.SlabDb9;
import net.teldaria.stxd.util.MathMng;

/**
 * T only types the two query results inside findFactorSlab; the table that is actually read is
 * chosen by the tClass argument.
 */
public class LookUpTable<T extends Model> {
    /**
     * These are the factors computed by the most recent findFactorSlab call, and they stay on the
     * instance after it returns.
     */
    double m11;
    double m12;
    double k11;
    double k12;

    /**
     * These are columns copied from the row with the largest ratio that is not above the requested
     * one.
     */
    double minRatio;
    double minM11;
    double minM12;
    double minK11;
    double minK12;

    /**
     * These are columns copied from the row with the smallest ratio that is not below the
     * requested one.
     */
    double maxRatio;
    double maxM11;
    double maxM12;
    double maxK11;
    double maxK12;

    /**
     * Returns the four factors for ratio from the table of class tClass. The rows bracketing ratio
     * are fetched, their columns are copied into fields, and each factor is interpolated between
     * them; the result also carries the input ratio.
     */
    public FactorLookUpSlab findFactorSlab(Class<? extends Model> tClass, double ratio) {
        // Both rows are found only when ratio lies within the table's range of ratios, and the
        // fields are assigned only when both rows are present and belong to the same class.
        T vLookUpMin;
        T vLookUpMax;
        // Nearest table rows at or below / at or above the requested ratio
        vLookUpMin = new Select()
                .from(tClass)
                .where("ratio <= ?", ratio)
                .orderBy("ratio DESC")
                .executeSingle();
        // executeSingle takes the first row of the ordering, so DESC on the lower query and ASC on
        // the upper query select the closest rows. Because both conditions include equality, a
        // ratio that appears in the table makes both queries return rows with that ratio.
        vLookUpMax = new Select()
                .from(tClass)
                .where("ratio >= ?", ratio)
                .orderBy("ratio ASC")
                .executeSingle();
        // The chain tests the row class against SlabDb1 through SlabDb11 and copies ratio, m11,
        // m12, k11 and k12 from both rows. If the rows are of any other class, or of two different
        // classes, the fields keep their earlier values.
        if (vLookUpMin instanceof SlabDb1 && vLookUpMax instanceof SlabDb1) {
            minRatio = ((SlabDb1) vLookUpMin).ratio;
            minM11 = ((SlabDb1) vLookUpMin).m11;
            minM12 = ((SlabDb1) vLookUpMin).m12;
            minK11 = ((SlabDb1) vLookUpMin).k11;
            minK12 = ((SlabDb1) vLookUpMin).k12;

            maxRatio = ((SlabDb1) vLookUpMax).ratio;
            maxM11 = ((SlabDb1) vLookUpMax).m11;
            maxM12 = ((SlabDb1) vLookUpMax).m12;
            maxK11 = ((SlabDb1) vLookUpMax).k11;
            maxK12 = ((SlabDb1) vLookUpMax).k12;
        } else if (vLookUpMin instanceof SlabDb2 && vLookUpMax instanceof SlabDb2) {
            minRatio = ((SlabDb2) vLookUpMin).ratio;
            minM11 = ((SlabDb2) vLookUpMin).m11;
            minM12 = ((SlabDb2) vLookUpMin).m12;
            minK11 = ((SlabDb2) vLookUpMin).k11;
            minK12 = ((SlabDb2) vLookUpMin).k12;

            maxRatio = ((SlabDb2) vLookUpMax).ratio;
            maxM11 = ((SlabDb2) vLookUpMax).m11;
            maxM12 = ((SlabDb2) vLookUpMax).m12;
            maxK11 = ((SlabDb2) vLookUpMax).k11;
            maxK12 = ((SlabDb2) vLookUpMax).k12;
        } else if (vLookUpMin instanceof SlabDb3 && vLookUpMax instanceof SlabDb3) {
            minRatio = ((SlabDb3) vLookUpMin).ratio;
            minM11 = ((SlabDb3) vLookUpMin).m11;
            minM12 = ((SlabDb3) vLookUpMin).m12;
            minK11 = ((SlabDb3) vLookUpMin).k11;
            minK12 = ((SlabDb3) vLookUpMin).k12;

            maxRatio = ((SlabDb3) vLookUpMax).ratio;
            maxM11 = ((SlabDb3) vLookUpMax).m11;
            maxM12 = ((SlabDb3) vLookUpMax).m12;
            maxK11 = ((SlabDb3) vLookUpMax).k11;
            maxK12 = ((SlabDb3) vLookUpMax).k12;
        } else if (vLookUpMin instanceof SlabDb4 && vLookUpMax instanceof SlabDb4) {
            minRatio = ((SlabDb4) vLookUpMin).ratio;
            minM11 = ((SlabDb4) vLookUpMin).m11;
            minM12 = ((SlabDb4) vLookUpMin).m12;
            minK11 = ((SlabDb4) vLookUpMin).k11;
            minK12 = ((SlabDb4) vLookUpMin).k12;

            maxRatio = ((SlabDb4) vLookUpMax).ratio;
            maxM11 = ((SlabDb4) vLookUpMax).m11;
            maxM12 = ((SlabDb4) vLookUpMax).m12;
            maxK11 = ((SlabDb4) vLookUpMax).k11;
            maxK12 = ((SlabDb4) vLookUpMax).k12;
        } else if (vLookUpMin instanceof SlabDb5 && vLookUpMax instanceof SlabDb5) {
            minRatio = ((SlabDb5) vLookUpMin).ratio;
            minM11 = ((SlabDb5) vLookUpMin).m11;
            minM12 = ((SlabDb5) vLookUpMin).m12;
            minK11 = ((SlabDb5) vLookUpMin).k11;
            minK12 = ((SlabDb5) vLookUpMin).k12;

            maxRatio = ((SlabDb5) vLookUpMax).ratio;
            maxM11 = ((SlabDb5) vLookUpMax).m11;
            maxM12 = ((SlabDb5) vLookUpMax).m12;
            maxK11 = ((SlabDb5) vLookUpMax).k11;
            maxK12 = ((SlabDb5) vLookUpMax).k12;
        } else if (vLookUpMin instanceof SlabDb6 && vLookUpMax instanceof SlabDb6) {
            minRatio = ((SlabDb6) vLookUpMin).ratio;
            minM11 = ((SlabDb6) vLookUpMin).m11;
            minM12 = ((SlabDb6) vLookUpMin).m12;
            minK11 = ((SlabDb6) vLookUpMin).k11;
            minK12 = ((SlabDb6) vLookUpMin).k12;

            maxRatio = ((SlabDb6) vLookUpMax).ratio;
            maxM11 = ((SlabDb6) vLookUpMax).m11;
            maxM12 = ((SlabDb6) vLookUpMax).m12;
            maxK11 = ((SlabDb6) vLookUpMax).k11;
            maxK12 = ((SlabDb6) vLookUpMax).k12;
        } else if (vLookUpMin instanceof SlabDb7 && vLookUpMax instanceof SlabDb7) {
            minRatio = ((SlabDb7) vLookUpMin).ratio;
            minM11 = ((SlabDb7) vLookUpMin).m11;
            minM12 = ((SlabDb7) vLookUpMin).m12;
            minK11 = ((SlabDb7) vLookUpMin).k11;
            minK12 = ((SlabDb7) vLookUpMin).k12;

            maxRatio = ((SlabDb7) vLookUpMax).ratio;
            maxM11 = ((SlabDb7) vLookUpMax).m11;
            maxM12 = ((SlabDb7) vLookUpMax).m12;
            maxK11 = ((SlabDb7) vLookUpMax).k11;
            maxK12 = ((SlabDb7) vLookUpMax).k12;
        } else if (vLookUpMin instanceof SlabDb8 && vLookUpMax instanceof SlabDb8) {
            minRatio = ((SlabDb8) vLookUpMin).ratio;
            minM11 = ((SlabDb8) vLookUpMin).m11;
            minM12 = ((SlabDb8) vLookUpMin).m12;
            minK11 = ((SlabDb8) vLookUpMin).k11;
            minK12 = ((SlabDb8) vLookUpMin).k12;

            maxRatio = ((SlabDb8) vLookUpMax).ratio;
            maxM11 = ((SlabDb8) vLookUpMax).m11;
            maxM12 = ((SlabDb8) vLookUpMax).m12;
            maxK11 = ((SlabDb8) vLookUpMax).k11;
            maxK12 = ((SlabDb8) vLookUpMax).k12;
        } else if (vLookUpMin instanceof SlabDb9 && vLookUpMax instanceof SlabDb9) {
            minRatio = ((SlabDb9) vLookUpMin).ratio;
            minM11 = ((SlabDb9) vLookUpMin).m11;
            minM12 = ((SlabDb9) vLookUpMin).m12;
            minK11 = ((SlabDb9) vLookUpMin).k11;
            minK12 = ((SlabDb9) vLookUpMin).k12;

            maxRatio = ((SlabDb9) vLookUpMax).ratio;
            maxM11 = ((SlabDb9) vLookUpMax).m11;
            maxM12 = ((SlabDb9) vLookUpMax).m12;
            maxK11 = ((SlabDb9) vLookUpMax).k11;
            maxK12 = ((SlabDb9) vLookUpMax).k12;
        } else if (vLookUpMin instanceof SlabDb10 && vLookUpMax instanceof SlabDb10) {
            minRatio = ((SlabDb10) vLookUpMin).ratio;
            minM11 = ((SlabDb10) vLookUpMin).m11;
            minM12 = ((SlabDb10) vLookUpMin).m12;
            minK11 = ((SlabDb10) vLookUpMin).k11;
            minK12 = ((SlabDb10) vLookUpMin).k12;

            maxRatio = ((SlabDb10) vLookUpMax).ratio;
            maxM11 = ((SlabDb10) vLookUpMax).m11;
            maxM12 = ((SlabDb10) vLookUpMax).m12;
            maxK11 = ((SlabDb10) vLookUpMax).k11;
            maxK12 = ((SlabDb10) vLookUpMax).k12;
        } else if (vLookUpMin instanceof SlabDb11 && vLookUpMax instanceof SlabDb11) {
            minRatio = ((SlabDb11) vLookUpMin).ratio;
            minM11 = ((SlabDb11) vLookUpMin).m11;
            minM12 = ((SlabDb11) vLookUpMin).m12;
            minK11 = ((SlabDb11) vLookUpMin).k11;
            minK12 = ((SlabDb11) vLookUpMin).k12;

            maxRatio = ((SlabDb11) vLookUpMax).ratio;
            maxM11 = ((SlabDb11) vLookUpMax).m11;
            maxM12 = ((SlabDb11) vLookUpMax).m12;
            maxK11 = ((SlabDb11) vLookUpMax).k11;
            maxK12 = ((SlabDb11) vLookUpMax).k12;
        }

        // Exact match uses the tabled value, otherwise interpolate linearly between the two rows
        m11 = (minRatio == ratio) ? minM11 : MathMng.interpolation1D(minRatio, maxRatio, minM11, maxM11, ratio);
        // The equality test uses minRatio because the lower query also matches equal ratios. On an
        // exact hit, minRatio equals maxRatio, so the tabled value is used instead of
        // interpolating over an interval of zero width.
        m12 = (minRatio == ratio) ? minM12 : MathMng.interpolation1D(minRatio, maxRatio, minM12, maxM12, ratio);
        // For example, with minRatio 1.2, maxRatio 1.4, minK11 0.040, maxK11 0.036 and ratio 1.3,
        // linear interpolation gives k11 0.038.
        k11 = (minRatio == ratio) ? minK11 : MathMng.interpolation1D(minRatio, maxRatio, minK11, maxK11, ratio);
        k12 = (minRatio == ratio) ? minK12 : MathMng.interpolation1D(minRatio, maxRatio, minK12, maxK12, ratio);

        // The returned object carries the requested ratio, not the ratio of either row, and the
        // m11 to k12 fields still hold these values after the call.
        return new FactorLookUpSlab(m11, m12, k11, k12, ratio);
    }
}
