/*
 * Holds the four slab moments that Slab.calForce fills for a two-way slab; MI and MII get the
 * opposite sign of their coefficient products.
 */
package net.teldaria.stxd.recipe.slab;

import java.io.Serializable;

public class ResultForceSlab implements Serializable {

    private double M1;

    private double MI;

    private double m2;

    private double MII;

    public ResultForceSlab(double m1, double MI, double m2, double MII) {
        // No this is needed here, since the parameter m1 differs in case from the field M1.
        M1 = m1;
        this.MI = MI;
        this.m2 = m2;
        this.MII = MII;
    }

    /**
     * Used by Slab's constructor; all four moments stay 0 until calForce sets them.
     */
    public ResultForceSlab() {
    }

    public double getM1() {
        return M1;
    }

    public void setM1(double m1) {
        M1 = m1;
    }

    public double getMI() {
        return MI;
    }

    public void setMI(double MI) {
        this.MI = MI;
    }

    public double getM2() {
        return m2;
    }

    public void setM2(double m2) {
        this.m2 = m2;
    }

    public double getMII() {
        return MII;
    }

    public void setMII(double MII) {
        this.MII = MII;
    }
}
