/*
 * Holds a beam's section, internal forces and material, and derives the factors anpha, xi and zeta
 * that every calculation reads. The three-argument constructor derives these factors from the
 * moment, for design. The two-argument constructor derives them from the given steel areas, for
 * checking capacity, and leaves forceInfo null. calStraightSteel sizes steel and calAbilityForced
 * computes moment capacity; both write into the shared Result. calSimpleSteel rewrites the moment
 * and the factor before sizing.
 */
package net.teldaria.stxd.recipe.beam;

import android.util.Log;

import java.io.Serializable;

import net.teldaria.stxd.recipe.overall.Factor;
import net.teldaria.stxd.recipe.overall.ForceInfo;
import net.teldaria.stxd.recipe.overall.MaterialInfo;

public class Beam implements Serializable{
    private SectionInfoBeam sectionInfo;
    private ForceInfo forceInfo;
    private MaterialInfo materialInfo;
    private Factor factor;
    private String typeOfDesign;
    private Result result;
    /**
     * Set by calSimpleSteel; it is true when anphaM exceeds anphaR, and in that case no steel area
     * is returned.
     */
    private boolean isCrack;

    /**
     * Khởi tạo Dầm
     * @param sectionInfo  - Thông tin mặt cắt
     * @param forceInfo - Nội lực
     * @param materialInfo - Thông tin vật liệu ( phải chọn đầy đủ các thông tin bắt buộc)
     */
    public Beam(SectionInfoBeam sectionInfo, ForceInfo forceInfo, MaterialInfo materialInfo) {
        this.sectionInfo = sectionInfo;
        this.forceInfo = forceInfo;
        this.materialInfo = materialInfo;
        this.result = new Result();
        // factor must exist before any calculation method runs; here it is derived from the
        // moment.
        calculateFactor(sectionInfo, forceInfo, materialInfo);
    }

    public Beam(SectionInfoBeam sectionInfo, MaterialInfo materialInfo) {
        this.sectionInfo = sectionInfo;
        this.materialInfo = materialInfo;
        this.result = new Result();
        // xi is the net steel force (bottom steel times Rs minus top steel times Rsc) over Rb * b
        // * ho. anpha and zeta then follow from xi; for example, xi 0.2 gives anpha 0.2 * 0.9 =
        // 0.18 and zeta 0.9.
        double xi = (sectionInfo.getAreaBottomSteel() * materialInfo.getmRs() - materialInfo.getmRsc() * sectionInfo.getAreaTopSteel()) / (materialInfo.getmRb() * sectionInfo.getB() * sectionInfo.getHo() * 100);
        double anpha = xi * (1 - 0.5 * xi);
        double zeta = 1 - 0.5 * xi;

        factor = new Factor(anpha, xi, zeta);
    }

    /**
     * Tính anpha, xi, zeta
     * @param sectionInfo  - Thông tin tiết diện
     * @param forceInfo - Thông tin nội lực
     * @param materialInfo - Thông tin về vật liệu
     */
    private void calculateFactor(SectionInfoBeam sectionInfo, ForceInfo forceInfo, MaterialInfo materialInfo) {
        // Example: anphaM 0.18 gives xi = 1 - sqrt(0.64) = 0.2 and zeta = 0.9. xi is real only
        // while anphaM is at most 0.5; above that Math.sqrt returns NaN.
        double anphaM = (1000000 * forceInfo.getMoment() / (1000 * materialInfo.getmRb() * sectionInfo.getB() * sectionInfo.getHo() * sectionInfo.getHo()));
        double xi = (float) (1 - Math.sqrt((1 - 2 * anphaM)));
        double zeta = (float) (1 - 0.5 * xi);
        factor = new Factor(anphaM, xi, zeta);
    }

    /**
     * Tính diện tích cốt thép
     */
    public boolean calStraightSteel() {
        // When this stays false, result keeps whatever values it held before the call.
        boolean designOk = false;
        double ratio, mAs, mAsc;

        // At or below anphaR the single-steel case runs and sets typeOfDesign to CD. Above anphaR,
        // compression steel is added and typeOfDesign becomes CK.
        if(factor.getAnpha() <= materialInfo.getAnphaR()){
            mAs = (1000000 * forceInfo.getMoment() / (factor.getZeta() * materialInfo.getmRs() * sectionInfo.getHo() * 10));
            ratio = mAs / (100 * sectionInfo.getArea());
            Log.i("ratio: ", "" + ratio);
            Log.i("ratio min: ", "" + materialInfo.RATIO_MIN);
            Log.i("ratio max: ", "" + materialInfo.getRatio_max());
            Log.i("xiR: ", "" + materialInfo.getXiR());
            Log.i("anphaR: ", "" + materialInfo.getAnphaR());
            Log.i("moment: ", "" + forceInfo.getMoment());
            // The minimum ratio is RATIO_MIN. A ratio above ratio_max leaves designOk false.
            if (ratio >= materialInfo.RATIO_MIN && ratio <= materialInfo.getRatio_max()) {
                //cốt thép đơn
                result.setmAs(mAs);
                result.setRatio(ratio);
                typeOfDesign = "CD";
                designOk = true;
            } else if (ratio < materialInfo.RATIO_MIN) {
                //tính cốt thép min
                mAs = materialInfo.RATIO_MIN * sectionInfo.getH() * sectionInfo.getB() * 100.0;
                // Below the minimum, the area is raised to RATIO_MIN times h times b, and the
                // stored ratio is RATIO_MIN itself rather than recomputed.
                ratio = materialInfo.RATIO_MIN;
                result.setmAs(mAs);
                result.setRatio(ratio);
                typeOfDesign = "CD";
                designOk = true;
            }
        } else {
            //cốt thép kép
            mAsc = (1000000 * forceInfo.getMoment() - materialInfo.getAnphaR() * materialInfo.getmRb() * sectionInfo.getB() * sectionInfo.getHo() * 1000 * sectionInfo.getHo())
                    / (materialInfo.getmRsc() * (sectionInfo.getHo() * 10 - sectionInfo.getAn() * 10));
            // mAsc carries the moment beyond what anphaR allows, over the lever arm ho - an. mAs
            // then balances the concrete force at xiR plus the force in mAsc, with both terms
            // divided by Rs.
            mAs = (materialInfo.getXiR() * materialInfo.getmRb() * sectionInfo.getB() * 10 * sectionInfo.getHo() * 10) / (materialInfo.getmRs())
                    + (materialInfo.getmRsc() * mAsc) / (materialInfo.getmRs());
            ratio = mAs / (100 * sectionInfo.getArea());
            // This branch has no upper ratio check; a ratio below RATIO_MIN returns false.
            if(ratio >= materialInfo.RATIO_MIN) {
                result.setmAs(mAs);
                result.setmAsc(mAsc);
                result.setRatio(mAs / (100 * sectionInfo.getArea()));
                typeOfDesign = "CK";
                designOk = true;
            }
        }

        return designOk;
    }

    /**
     * Tính cốt đai
     */
    public void calTieSteel() {

    }


    /**
     * Tính khả năng chịu lực
     */
    public void calAbilityForced() {
        double moment = 0;
        // There are three cases by xi. Above xiR, the concrete term is capped at anphaR. Below 2 *
        // an / ho, the bottom steel alone works over ho - an. Otherwise the computed anpha is used
        // plus the top-steel term. Example: an 4 and ho 40 give the threshold 0.2.
        if (factor.getXi() > materialInfo.getXiR()) {
            moment = materialInfo.getAnphaR() * materialInfo.getmRb() * sectionInfo.getB() * Math.pow(sectionInfo.getHo(), 2) * 1000 + materialInfo.getmRsc() * sectionInfo.getAreaTopSteel() * 10 * (sectionInfo.getHo() - sectionInfo.getAn());
        } else if (factor.getXi() < (sectionInfo.getAn() * 2.0 / sectionInfo.getHo())) {
            moment = materialInfo.getmRs() * sectionInfo.getAreaBottomSteel() * 10 * (sectionInfo.getHo() - sectionInfo.getAn());
        } else {
            moment = factor.getAnpha() * materialInfo.getmRb() * 1000 * sectionInfo.getB() * Math.pow(sectionInfo.getHo(), 2) + materialInfo.getmRsc() * sectionInfo.getAreaTopSteel() * 10 * (sectionInfo.getHo() - sectionInfo.getAn());
        }

        // Only the moment in result is written; mAs and ratio keep their values.
        result.setMoment(moment);
    }

    /**
     * Tính thép chịu mô men dương cho dầm liên tục
     * @param moment - mô men
     * @return mAs
     */
    public double calSimpleSteel(double moment) {
        // Overwrites the shared forceInfo moment with its absolute value, so later reads see the
        // new moment. A negative moment is therefore sized like a positive one. forceInfo must be
        // non-null, which the two-argument constructor does not provide.
        forceInfo.setMoment(Math.abs(moment));
        calculateFactor(sectionInfo, forceInfo, materialInfo);
        double mAs = 0;
        // When anphaM exceeds anphaR, isCrack is set and 0 is returned instead of an area.
        if(factor.getAnpha() <= materialInfo.getAnphaR()) {
            isCrack = false;
            mAs = 1000000 * Math.abs(moment) / (factor.getZeta() * sectionInfo.getHo() * 10 * materialInfo.getmRs());
        } else {
            isCrack = true;
        }

        return mAs;
    }

    public SectionInfoBeam getSectionInfo() {
        return sectionInfo;
    }

    /**
     * Setters replace inputs only. factor is recomputed just by the constructors and
     * calSimpleSteel, so after a change call calSimpleSteel or setFactor before calculating.
     */
    public void setSectionInfo(SectionInfoBeam sectionInfo) {
        this.sectionInfo = sectionInfo;
    }

    public ForceInfo getForceInfo() {
        return forceInfo;
    }

    public void setForceInfo(ForceInfo forceInfo) {
        this.forceInfo = forceInfo;
    }

    public MaterialInfo getMaterialInfo() {
        return materialInfo;
    }

    public void setMaterialInfo(MaterialInfo materialInfo) {
        this.materialInfo = materialInfo;
    }

    public Factor getFactor() {
        return factor;
    }

    public void setFactor(Factor factor) {
        this.factor = factor;
    }

    /**
     * CD or CK after a successful calStraightSteel, null until then.
     */
    public String getTypeOfDesign() {
        return typeOfDesign;
    }

    public void setTypeOfDesign(String typeOfDesign) {
        this.typeOfDesign = typeOfDesign;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public boolean getIsCrack() {
        return isCrack;
    }

    public void setIsCrack(boolean isCrack) {
        this.isCrack = isCrack;
    }
}
