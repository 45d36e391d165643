/*
 * Stores the four steel areas that Slab.calSteel computes, one per moment in ResultForceSlab: mAs1
 * for M1, mAsI for MI, mAs2 for m2 and mAsII for MII. All stay 0 until calSteel runs.
 */
package net.teldaria.stxd.recipe.slab;

import java.io.Serializable;

/**
 * Result
 * <p>
 *
 */
public class Result implements Serializable{

    private double mAs1;    // Ms1
    private double mAsI;
    private double mAs2;
    private double mAsII;

    public double getmAs1() {
        return mAs1;
    }

    public void setmAs1(double mAs1) {
        this.mAs1 = mAs1;
    }

    public double getmAsI() {
        return mAsI;
    }

    public void setmAsI(double mAsI) {
        this.mAsI = mAsI;
    }

    public double getmAs2() {
        return mAs2;
    }

    public void setmAs2(double mAs2) {
        this.mAs2 = mAs2;
    }

    public double getmAsII() {
        return mAsII;
    }

    public void setmAsII(double mAsII) {
        this.mAsII = mAsII;
    }
}
