/*
 * Holds the loads and internal forces on one element: two load parts, which sumStaticDynamicLoad
 * adds, plus a moment, a shear and an axial force. The constructors and the axial and shear
 * setters take float and widen it to double, while the moment and load setters take double; any
 * value not given stays 0.
 */
package net.teldaria.stxd.recipe.overall;

import java.io.Serializable;

/**
 * Force takes action on element
 *
 */
public class ForceInfo implements Serializable {

    private double dynamicLoad; // Hoat tai ngan han

    private double staticLoad; // Hoat tai dai han

    public double sumStaticDynamicLoad() {
        return staticLoad + dynamicLoad;
    }

    public double getStaticLoad() {
        return staticLoad;
    }

    public void setStaticLoad(double staticLoad) {
        this.staticLoad = staticLoad;
    }

    public double getDynamicLoad() {
        return dynamicLoad;
    }

    public void setDynamicLoad(double dynamicLoad) {
        this.dynamicLoad = dynamicLoad;
    }

    private double moment;

    private double shear;

    private double axial;

    /**
     * All forces and loads stay 0, so sumStaticDynamicLoad returns 0 until the load setters are
     * called.
     */
    public ForceInfo() {
    }

    public ForceInfo(float moment) {
        this.moment = moment;
    }

    public ForceInfo(float moment, float shear) {
        this.moment = moment;
        this.shear = shear;
    }

    public ForceInfo(float moment, float shear, float axial) {
        this.moment = moment;
        this.shear = shear;
        this.axial = axial;
    }

    public double getAxial() {
        return axial;
    }

    public void setAxial(float axial) {
        this.axial = axial;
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

    public void setShear(float shear) {
        this.shear = shear;
    }

}
