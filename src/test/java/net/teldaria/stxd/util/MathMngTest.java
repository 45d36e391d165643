/*
 * Checks MathMng helpers: the steel area of n bars of one diameter, rounding to at most two
 * decimals with trailing zeros dropped, float parsing, truncation to int, and 1-D linear
 * interpolation.
 */
package net.teldaria.stxd.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MathMngTest {

    @Test
    public void areasRoundingParsingAndInterpolation() {
        // 2ø16: 2 * π * 16² / 4 = 128π.
        assertEquals(402.1239, MathMng.calTotalAreaSteel(2, 16), 1e-4);
        assertEquals(0, MathMng.calTotalAreaSteel(0, 20), 0);
        assertEquals("45", MathMng.roundNumber(45));
        assertEquals("1.25", MathMng.roundNumber(1.2537));
        assertEquals("0.1", MathMng.roundNumber(0.1049));
        assertEquals(2.5f, MathMng.parseToFloat("2.5"), 0);
        assertEquals(164, MathMng.convertDoubleToInt(164.9));
        // The midpoint of 1.0 and 1.2 gives the mean of 0.040 and 0.036.
        assertEquals(0.038, MathMng.interpolation1D(1.0, 1.2, 0.040, 0.036, 1.1), 1e-12);
    }
}
