/*
 * Serializable value holder for one row of five doubles (m11, m12, k11, k12 and ratio), with an
 * empty constructor and a getter and setter for each field.
 */
package net.teldaria.stxd.models.slabs;

public class FactorLookUpSlab implements java.io.Serializable {
    private double m11, m12, k11, k12, ratio;

    public FactorLookUpSlab() {
    }

    /**
     * Arguments come in the order m11, m12, k11, k12, ratio, unlike the SlabDb constructors, which
     * take ratio first; mixing the two orders silently swaps values.
     */
    public FactorLookUpSlab(double m11, double m12, double k11, double k12, double ratio) {
        this.m11 = m11;
        this.m12 = m12;
        this.k11 = k11;
        this.k12 = k12;
        this.ratio = ratio;
    }

    public double getM11() {
        return m11;
    }

    public void setM11(double m11) {
        this.m11 = m11;
    }

    public double getM12() {
        return m12;
    }

    public void setM12(double m12) {
        this.m12 = m12;
    }

    public double getK11() {
        return k11;
    }

    public void setK11(double k11) {
        this.k11 = k11;
    }

    public double getK12() {
        return k12;
    }

    public void setK12(double k12) {
        this.k12 = k12;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }
}
