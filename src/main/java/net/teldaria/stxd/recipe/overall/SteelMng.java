package net.teldaria.stxd.recipe.overall;

import java.util.ArrayList;
import java.util.List;

import net.teldaria.stxd.util.MathMng;

/**
 *
 * Manager of steel
 *
 */
public class SteelMng {

    private static final double COVER_SLAB = 1.5; // cm

    private static final double MAX_DISTANCE_BETWEEN_STEEL = 200; // mm
    private static final double MIN_DISTANCE_BETWEEN_STEEL = 70; // mm

    /**
     *
     * @param mAs        mm2/1m
     * @param dia        types of steel (all diameter inserted for using)
     */
    public static List<String> chooseSteelSlab(double length, double mAs, double... dia) {

        int numberSteelInOneMetre = 6;
        // Six ø6 bars per metre, in mm2 as mAsTemp below.
        double mAsMin = 100 * Math.PI * Math.pow(0.1 * 3, 2) * numberSteelInOneMetre;
        List<String> result = new ArrayList<>(5);

        double sumAsTotalLength = mAs * length;
        // length (m) * 100 gives cm. Two 1.5 cm covers are subtracted, then * 10 gives mm.
        // Example: length 3 gives (300 - 3) * 10 = 2970 mm.
        double lengthToArrangeSteel = 10 * (100 * length - 2 * COVER_SLAB); // mm

        // Zero area gives a fixed ø6 at 200 mm plus a note, and ignores dia.
        if (mAs == 0) {
            result.add("ø"
                    + MathMng.convertDoubleToInt(6)
                    + "a"
                    + MathMng.convertDoubleToInt(MAX_DISTANCE_BETWEEN_STEEL));
            result.add("As = 0 nên bố trí cốt thép sàn theo cấu tạo");
        } else {

            if (mAs <= mAsMin) {
                result.add("ø"
                        + MathMng.convertDoubleToInt(6)
                        + "a"
                        + MathMng.convertDoubleToInt(MAX_DISTANCE_BETWEEN_STEEL));
            } else {
                // Get alternative type of steel
                for (int i = 0; i < dia.length; i++) {
                    // Bar area in mm2. Example: dia 10 gives 100 * π * 0.5² ≈ 78.5.
                    double mAsTemp = 100 * Math.PI * Math.pow(0.1 * dia[i] / 2, 2); // mm2
                    // The cast truncates toward zero. A count of 1 makes the spacing infinite, so
                    // it is capped at 200. A count of 0 gives a negative spacing, and that
                    // diameter is skipped.
                    int numberOfSteel = (int) (sumAsTotalLength / mAsTemp);
                    double distance = lengthToArrangeSteel / (numberOfSteel - 1);

                    // Spacings from 70 to 200 mm are listed as computed and wider ones as 200.
                    // Narrower ones are dropped, so the list may have fewer entries than dia.
                    if (distance >= MIN_DISTANCE_BETWEEN_STEEL && distance <= MAX_DISTANCE_BETWEEN_STEEL) {
                        result.add(numberOfSteel
                                + "ø"
                                + MathMng.convertDoubleToInt(dia[i])
                                + "a"
                                + MathMng.convertDoubleToInt(distance));
                    } else if (distance > MAX_DISTANCE_BETWEEN_STEEL) {
                        result.add(numberOfSteel
                                + "ø"
                                + MathMng.convertDoubleToInt(dia[i])
                                + "a"
                                + MathMng.convertDoubleToInt(MAX_DISTANCE_BETWEEN_STEEL));
                    }
                }
            }
        }

        return result;
    }

}
