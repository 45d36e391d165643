package net.teldaria.stxd.recipe.overall;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class SteelMngTest {

    @Test
    public void zeroAreaCappedSpacingAndDroppedDiameters() {
        assertEquals(Arrays.asList("ø6a200", "As = 0 nên bố trí cốt thép sàn theo cấu tạo"),
                SteelMng.chooseSteelSlab(4, 0, 6, 8));
        // 5 mm²/m over 4 m is less than one ø6 bar, and less than six ø6 bars a metre (169.6 mm²/m)
        assertEquals(Arrays.asList("ø6a200"), SteelMng.chooseSteelSlab(4, 5, 6, 8));
        // 200 mm²/m over 4 m: 15 ø8 bars would stand 283 mm apart, so the spacing is capped at 200
        assertEquals(Arrays.asList("15ø8a200"), SteelMng.chooseSteelSlab(4, 200, 8));
        // 1000 mm²/m over 4 m: ø6 and ø8 would stand closer than 70 mm and are left out
        assertEquals(Arrays.asList("50ø10a81", "35ø12a116"),
                SteelMng.chooseSteelSlab(4, 1000, 6, 8, 10, 12));
    }
}
