package net.teldaria.stxd.recipe.beam;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import net.teldaria.stxd.recipe.overall.MaterialInfo;

public class BeamTest {
    private static final MaterialInfo B20_CII = new MaterialInfo(11.5f, 8.5f, 280, 280);

    @Test
    public void sectionDerivesCoversDepthAndArea() {
        SectionInfoBeam s = new SectionInfoBeam(50, 20, 4, 3);
        assertEquals(46, s.getHo(), 0);
        assertEquals(43, s.getZ(), 0);
        assertEquals(920, s.getArea(), 0);
        // a = (0.5 * 20 + 25 + 0.5 * 16 + 20 + 20 + 25) * 0.05 = 5.4; an = (6 + 30 + 3 + 12 + 12 + 30) * 0.05 = 4.65.
        s = new SectionInfoBeam(50, 20, 2.5, 3, 20, 16, 12, 6, 1000, 200);
        assertEquals(5.4, s.getA(), 1e-9);
        assertEquals(4.65, s.getAn(), 1e-9);
        assertEquals(44.6, s.getHo(), 1e-9);
        assertEquals(892, s.getArea(), 1e-9);
    }

    @Test
    public void capacityTakesTheBranchByXi() {
        // B20/CII: xiR = 0.62252, alphaR = 0.42875. Bars 25/25 give a = 6.25, 12/6 give 4.15, 20/6 give 5.15.
        // xi = (6ø25 2945.24 - 2ø12 226.19) * 280 / (11.5 * 20 * 33.75 * 100) = 0.98078 > xiR:
        // M = 0.42875 * 11.5 * 20 * 33.75² * 1000 + 280 * 226.19 * 10 * (33.75 - 4.15) = 112.33e6 + 18.75e6.
        assertEquals(131.07, moment(25, 25, 6 * 25 * 25, 12, 2 * 12 * 12), 0.01);
        // xi = (226.19 - 2ø20 628.32) * 280 / (11.5 * 20 * 35.85 * 100) = -0.13655 < 2 * 5.15 / 35.85:
        // M = 280 * 226.19 * 10 * (35.85 - 5.15) = 19.44e6.
        assertEquals(19.44, moment(12, 6, 2 * 12 * 12, 20, 2 * 20 * 20), 0.01);
        // xi = (3ø20 942.48 - 226.19) * 280 / (11.5 * 20 * 34.85 * 100) = 0.25021, alpha = 0.21891:
        // M = 0.21891 * 11.5 * 1000 * 20 * 34.85² + 280 * 226.19 * 10 * (34.85 - 4.15) = 61.15e6 + 19.44e6.
        assertEquals(80.59, moment(20, 6, 3 * 20 * 20, 12, 2 * 12 * 12), 0.01);
    }

    /** Capacity in KNm of b 20, h 40, covers 2.5 cm; bottom and top bars given by first diameters and n·d² sums. */
    private static double moment(int bottom1, int bottom2, int bottomNd2, int top1, int topNd2) {
        SectionInfoBeam s = new SectionInfoBeam(40, 20, 2.5, 2.5, bottom1, bottom2, top1, 6,
                Math.PI * bottomNd2 / 4, Math.PI * topNd2 / 4);
        Beam beam = new Beam(s, B20_CII);
        beam.calAbilityForced();
        return beam.getResult().getMoment() / 1e6;
    }
}
