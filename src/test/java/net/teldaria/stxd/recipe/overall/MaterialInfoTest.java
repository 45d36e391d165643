/*
 * Checks that MaterialInfo derives its limits from concrete and steel strength: xiR, alphaR
 * (getAnphaR) and the maximum steel ratio, each to within 1e-6.
 */
package net.teldaria.stxd.recipe.overall;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MaterialInfoTest {

    @Test
    public void limitsFollowConcreteAndSteelStrength() {
        // B25 (Rb 14.5), CIII (Rs 365): omega = 0.85 - 0.008 * 14.5 = 0.734;
        // xiR = 0.734 / (1 + 365 / 400 * (1 - 0.734 / 1.1)) = 0.734 / 1.303614 = 0.563050;
        // alphaR = 0.563050 * (1 - 0.281525) = 0.404537; ratio_max = 0.563050 * 14.5 / 365 = 0.022368.
        MaterialInfo m = new MaterialInfo(14.5f, 10.5f, 365, 365);
        assertEquals(0.563050, m.getXiR(), 1e-6);
        assertEquals(0.404537, m.getAnphaR(), 1e-6);
        assertEquals(0.022368, m.getRatio_max(), 1e-6);
        // A tolerance of 0 means RATIO_MIN must be exactly 0.0005f.
        assertEquals(0.0005f, m.RATIO_MIN, 0);
    }
}
