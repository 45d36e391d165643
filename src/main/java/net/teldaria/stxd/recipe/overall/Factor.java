/*
 * Carries three design coefficients, anpha, xi and zeta, as plain values with no checks or
 * derivation between them.
 */
package net.teldaria.stxd.recipe.overall;

import java.io.Serializable;

/**
 * Factor is usually used in overall design
 *
 */
public class Factor implements Serializable {

    private double anpha;
    private double xi;
    private double zeta;

    public Factor(double anpha, double xi, double zeta) {
        this.anpha = anpha;
        this.xi = xi;
        this.zeta = zeta;
    }

    public double getAnpha() {
        return anpha;
    }

    public void setAnpha(double anpha) {
        this.anpha = anpha;
    }

    public double getXi() {
        return xi;
    }

    public void setXi(double xi) {
        this.xi = xi;
    }

    public double getZeta() {
        return zeta;
    }

    public void setZeta(double zeta) {
        this.zeta = zeta;
    }

    /**
     * Float overload of setZeta; the value is widened to double and stored in the same field as
     * the double overload.
     */
    public void setZeta(float zeta) {
        this.zeta = zeta;
    }
}
