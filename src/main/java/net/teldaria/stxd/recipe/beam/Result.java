/*
 * Serializable holder for one beam's results that Beam fills and callers read back; it does no
 * calculation. Beam writes moment, mAs, mAsc and ratio, while shear, axial and tie stay 0 unless a
 * caller sets them.
 */
package net.teldaria.stxd.recipe.beam;

import java.io.Serializable;

public class Result implements Serializable{
    private double moment;
    private double shear;
    private double axial;
    private double mAs;
    private double mAsc;
    private double ratio;
    private double tie;

    public Result() {
    }

    public double getMoment() {
        return moment;
    }

    public void setMoment(double moment) {
        this.moment = moment;
    }

    public double getShear() {
        return shear;
    }

    public void setShear(double shear) {
        this.shear = shear;
    }

    public double getAxial() {
        return axial;
    }

    public void setAxial(double axial) {
        this.axial = axial;
    }

    public double getmAs() {
        return mAs;
    }

    public void setmAs(double mAs) {
        this.mAs = mAs;
    }

    public double getmAsc() {
        return mAsc;
    }

    public void setmAsc(double mAsc) {
        this.mAsc = mAsc;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public double getTie() {
        return tie;
    }

    public void setTie(double tie) {
        this.tie = tie;
    }

    /**
     * A float argument selects this overload and is widened to double; both setTie methods store
     * into the same field.
     */
    public void setTie(float tie) {
        this.tie = tie;
    }
}
