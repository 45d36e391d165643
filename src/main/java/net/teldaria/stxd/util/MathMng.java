package net.teldaria.stxd.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number helpers shared by the beam and slab screens.
 */
public class MathMng {

    /**
     * Total area in mm² of count bars of diameter dia (mm): count·π·dia²/4.
     */
    public static double calTotalAreaSteel(double count, double dia) {
        return count * Math.PI * dia * dia / 4;
    }

    /**
     * The number in a decimal field; a lone ".", the start of a number being typed, reads as 0.
     */
    public static float parseToFloat(String text) {
        return text.equals(".") ? 0 : Float.parseFloat(text);
    }

    /**
     * As parseToFloat, in double precision.
     */
    public static double parseToDouble(String text) {
        return text.equals(".") ? 0 : Double.parseDouble(text);
    }

    /**
     * At most two decimals, none when they are zero: 45 gives "45", 1.2537 gives "1.25".
     */
    public static String roundNumber(double value) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    public static int convertDoubleToInt(double value) {
        return (int) value;
    }

    /**
     * Linear interpolation of y at x between the points (x1, y1) and (x2, y2).
     */
    public static double interpolation1D(double x1, double x2, double y1, double y2, double x) {
        return y1 + (y2 - y1) * (x - x1) / (x2 - x1);
    }
}
