/*
 * Holds a beam section's geometry and derives from it the effective depth ho, the distance z = ho
 * - an, and the area ho * b. Three constructors supply the inputs: one takes a and an directly,
 * one takes only a and sets ho alone, and one derives a and an from covers and bar diameters
 * through cala before calInfo runs. Setters only store values, so changing h, b, a or an later
 * leaves ho, z and area stale until they are set by hand.
 */
package net.teldaria.stxd.recipe.beam;

import java.io.Serializable;

/**
 * Beam's sectionInfo
 *
 */
public class SectionInfoBeam implements Serializable {

    private double h;
    private double b;
    private double a;
    private double an;

    /**
     * z, ho and area are filled only by calInfo, or ho alone by the three-argument constructor;
     * otherwise they stay 0.
     */
    private double z;
    private double ho;
    private double area;

    // cover layer
    private double cover;
    private double coverComp;

    // region array of steel bottom
    private int diaOfSteelFirstBottom;
    private int diaOfSteelSecondBottom;

    private int diaOfSteelFirstTop;
    private int diaOfSteelSecondTop;
    // endregion

    private double areaBottomSteel;
    /**
     * Both steel areas are only stored by the full constructor and their setters; no calculation
     * in this class reads them.
     */
    private double areaTopSteel;

    public SectionInfoBeam(double h, double b, double a, double an) {
        this.h = h;
        this.b = b;
        this.a = a;
        this.an = an;

        calInfo(h, b, a, an);
    }

    /**
     * Leaves an, z and area at 0, so getZ and getArea return 0 for a section built this way.
     */
    public SectionInfoBeam(double h, double b, double a) {
        this.h = h;
        this.b = b;
        this.a = a;

        this.ho = h - a;
    }

    public SectionInfoBeam(double h, double b, double cover, double coverComp,
                           int diaOfSteelFirstBottom, int diaOfSteelSecondBottom, int diaOfSteelFirstTop, int diaOfSteelSecondTop,
                           double areaBottomSteel, double areaTopSteel) {
        this.h = h;
        this.b = b;
        this.cover = cover;
        this.coverComp = coverComp;
        this.diaOfSteelFirstBottom = diaOfSteelFirstBottom;
        this.diaOfSteelSecondBottom = diaOfSteelSecondBottom;

        this.diaOfSteelFirstTop = diaOfSteelFirstTop;
        this.diaOfSteelSecondTop = diaOfSteelSecondTop;
        this.areaBottomSteel = areaBottomSteel;
        this.areaTopSteel = areaTopSteel;

        // cala must run first, since calInfo is passed getA and getAn, which are still 0 before
        // it.
        cala();
        calInfo(h, b, getA(), getAn());
    }

    /**
     * Calculate simple info of section beam
     */
    private void calInfo(double h, double b, double a, double an) {
        // Example: h = 50, a = 4.4, an = 4.4 and b = 30 give ho = 45.6, z = 41.2 and area = 1368.
        this.ho = h - a;
        this.z = this.ho - an;
        this.area = this.ho * b;
    }

    /**
     * Find a, an from covers and steel diameters
     */
    public void cala() {
        // Adds half of each bottom diameter, the larger of the two diameters, the first diameter
        // again and cover * 10 twice, then multiplies the sum by 0.05. Example: both diameters 16
        // and cover 2 give (8 + 20 + 8 + 16 + 16 + 20) * 0.05 = 4.4.
        this.a = (0.5 * diaOfSteelFirstBottom
                + cover * 10
                + 0.5 * diaOfSteelSecondBottom
                + Math.max(diaOfSteelFirstBottom, diaOfSteelSecondBottom)
                + diaOfSteelFirstBottom
                + cover * 10) * 0.05;

        // Same formula for the top bars, with coverComp in place of cover.
        this.an = (0.5 * diaOfSteelFirstTop
                + coverComp * 10
                + 0.5 * diaOfSteelSecondTop
                + Math.max(diaOfSteelFirstTop, diaOfSteelSecondTop)
                + diaOfSteelFirstTop
                + coverComp * 10) * 0.05;
    }

    public double getH() {
        return h;
    }

    public void setH(double h) {
        this.h = h;
    }

    public double getB() {
        return b;
    }

    public void setB(double b) {
        this.b = b;
    }

    public double getA() {
        return a;
    }

    /**
     * Does not recompute ho, z or area.
     */
    public void setA(double a) {
        this.a = a;
    }

    public double getAn() {
        return an;
    }

    public void setAn(double an) {
        this.an = an;
    }

    public double getHo() {
        return ho;
    }

    public void setHo(double ho) {
        this.ho = ho;
    }

    public double getZ() {
        return z;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public double getCover() {
        return cover;
    }

    public void setCover(double cover) {
        this.cover = cover;
    }

    public double getCoverComp() {
        return coverComp;
    }

    public void setCoverComp(double coverComp) {
        this.coverComp = coverComp;
    }

    public int getDiaOfSteelFirstBottom() {
        return diaOfSteelFirstBottom;
    }

    public void setDiaOfSteelFirstBottom(int diaOfSteelFirstBottom) {
        this.diaOfSteelFirstBottom = diaOfSteelFirstBottom;
    }

    public int getDiaOfSteelSecondBottom() {
        return diaOfSteelSecondBottom;
    }

    public void setDiaOfSteelSecondBottom(int diaOfSteelSecondBottom) {
        this.diaOfSteelSecondBottom = diaOfSteelSecondBottom;
    }

    public double getAreaBottomSteel() {
        return areaBottomSteel;
    }

    public void setAreaBottomSteel(double areaBottomSteel) {
        this.areaBottomSteel = areaBottomSteel;
    }

    public double getAreaTopSteel() {
        return areaTopSteel;
    }

    public void setAreaTopSteel(double areaTopSteel) {
        this.areaTopSteel = areaTopSteel;
    }
}
