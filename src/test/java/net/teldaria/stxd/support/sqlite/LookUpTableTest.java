/*
 * Checks, under Robolectric, that LookUpTable.findFactorSlab returns a row's four factors
 * unchanged when the ratio matches it, and blends the two neighbouring rows linearly when the
 * ratio lies between them.
 */
package net.teldaria.stxd.support.sqlite;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.teldaria.stxd.models.slabs.FactorLookUpSlab;
import net.teldaria.stxd.models.slabs.SlabDb9;

@RunWith(RobolectricTestRunner.class)
public class LookUpTableTest {

    @Test
    public void exactRatioGivesTheRowAndARatioBetweenRowsTheLinearBlend() {
        // san_so_do_9 rows: 1.40 → 0.0210, 0.0107, 0.0472, 0.0241; 1.45 → 0.0209, 0.0099, 0.0469, 0.0223
        FactorLookUpSlab row = new LookUpTable<SlabDb9>().findFactorSlab(SlabDb9.class, 1.45);
        assertEquals(0.0209, row.getM11(), 1e-12);
        assertEquals(0.0099, row.getM12(), 1e-12);
        assertEquals(0.0469, row.getK11(), 1e-12);
        assertEquals(0.0223, row.getK12(), 1e-12);

        // 1.41 lies a fifth of the way from the 1.40 row to the 1.45 row
        FactorLookUpSlab blend = new LookUpTable<SlabDb9>().findFactorSlab(SlabDb9.class, 1.41);
        // Worked blend with t = (1.41 - 1.40) / 0.05 = 0.2: M11 = 0.0210 + 0.2 × (0.0209 - 0.0210)
        // = 0.02098, M12 = 0.0107 - 0.2 × 0.0008 = 0.01054, K11 = 0.0472 - 0.2 × 0.0003 = 0.04714,
        // K12 = 0.0241 - 0.2 × 0.0018 = 0.02374.
        assertEquals(0.02098, blend.getM11(), 1e-12);
        assertEquals(0.01054, blend.getM12(), 1e-12);
        assertEquals(0.04714, blend.getK11(), 1e-12);
        assertEquals(0.02374, blend.getK12(), 1e-12);
        // The blended row carries the requested ratio itself, not either neighbour's.
        assertEquals(1.41, blend.getRatio(), 0);
    }
}
