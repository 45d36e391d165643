package net.teldaria.stxd.recipe.overall;

import java.io.Serializable;

/**
 * Characteristic of material, example: Bê tông, thép,...
 *
 */
public class MaterialInfo implements Serializable {

    /**
     * Set once to 0.0005 in the constructor. It is final and has no setter.
     */
    public final float RATIO_MIN;

    private float mRb; // Relative row of concrete | Cường độ chịu nén của bê tông mẫu hình trụ
                       // Relative row of concrete | Cường độ chịu nén của bê tông mẫu lập phương

    private float mRbt; // Cường độ chịu kéo của bê tông

    private float mRs; // Cường độ chịu kéo của cốt thép CII
    private float mRsc; // Cường độ chịu nén của cốt thép CII

    private float anphaR; // anpha lớn

    private float xiR; // xi lớn - khống chế bài toán để xác định độ cao vùng bê tông chịu nén

    private float ratio_max;

    public MaterialInfo(float rB, float rBt, float rS, float rSc) {
        this.RATIO_MIN = 0.0005f;
        this.mRb = rB;
        this.mRbt = rBt;
        this.mRs = rS;
        this.mRsc = rSc;

        // xiR must be computed first, because anphaR and ratio_max use it. Only rB and rS enter;
        // rBt and rSc do not. Example: rB 11.5, rS 280 gives xiR ≈ 0.6225, anphaR ≈ 0.4288,
        // ratio_max ≈ 0.0256.
        this.xiR = (float) ((0.85 - 0.008 * rB) / (1 + rS / 400. * (1 - (0.85 - 0.008 * rB) / 1.1)));

        this.anphaR = xiR * (1 - xiR / 2);

        this.ratio_max = xiR * (rB / rS);
    }

    public float getmRb() {
        return mRb;
    }

    /**
     * Setters store values only; xiR, anphaR and ratio_max are not recomputed after rB or rS
     * change.
     */
    public void setmRb(float mRb) {
        this.mRb = mRb;
    }

    public float getmRbt() {
        return mRbt;
    }

    public void setmRbt(float mRbt) {
        this.mRbt = mRbt;
    }

    public float getmRs() {
        return mRs;
    }

    public void setmRs(float mRs) {
        this.mRs = mRs;
    }

    public float getmRsc() {
        return mRsc;
    }

    public void setmRsc(float mRsc) {
        this.mRsc = mRsc;
    }

    public float getAnphaR() {
        return anphaR;
    }

    public void setAnphaR(float anphaR) {
        this.anphaR = anphaR;
    }

    public float getXiR() {
        return xiR;
    }

    public void setXiR(float xiR) {
        this.xiR = xiR;
    }

    public float getRatio_max() {
        return ratio_max;
    }

    public void setRatio_max(float ratio_max) {
        this.ratio_max = ratio_max;
    }
}
