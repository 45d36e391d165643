package net.teldaria.stxd.recipe.slab;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.teldaria.stxd.models.slabs.FactorLookUpSlab;
import net.teldaria.stxd.recipe.overall.ForceInfo;
import net.teldaria.stxd.recipe.overall.MaterialInfo;

public class SlabTest {

    /** 5 m × 4 m slab of B20 concrete and CII steel, cover 2 cm, under load q. */
    private static boolean canCal(int depth, double q) {
        ForceInfo force = new ForceInfo();
        force.setStaticLoad(q);
        Slab slab = new Slab(new MaterialInfo(11.5F, 8.5F, 280F, 280F), new SectionInfoSlab(5, 4, depth, 2),
                new FactorLookUpSlab(0.0442, 0.0280, 0.0500, 0.0300, 1.25), force);
        slab.calForce();
        slab.isCrack();
        return slab.isCanCal();
    }

    @Test
    public void isCrackAllowsSteelOnlyWhenEveryMomentFitsTheSection() {
        assertTrue(canCal(10, 5));
        assertFalse(canCal(6, 50));
        // ho = 4 cm takes up to about 7.9 kNm: M1 = 7.5 passes, the support moment MI = -8.5 does not
        assertFalse(canCal(6, 8.5));
    }
}
