/*
 * Designs a slab as a beam strip: the constructor wraps the slab depth and cover in a section of
 * width 100 and builds a Beam on it with the given forces and material. The expected order is
 * calForce to fill the four moments, then isCrack to decide canCal, then calSteel to turn each
 * moment into a steel area in Result. calSteel does not read canCal, so isCanCal has to be checked
 * between the last two steps.
 */
package net.teldaria.stxd.recipe.slab;

import java.io.Serializable;

import net.teldaria.stxd.models.slabs.FactorLookUpSlab;
import net.teldaria.stxd.recipe.beam.Beam;
import net.teldaria.stxd.recipe.beam.SectionInfoBeam;
import net.teldaria.stxd.recipe.overall.ForceInfo;
import net.teldaria.stxd.recipe.overall.MaterialInfo;

/**
 * Slab's design process
 *
 */
public class Slab implements Serializable {

    private MaterialInfo materialInfo;
    private SectionInfoSlab sectionInfoSlab;
    private FactorLookUpSlab factorLookUpSlab;
    private ForceInfo forceInfo;
    private Result result;
    private ResultForceSlab resultForceSlab;

    private SectionInfoBeam sectionInfoBeam; // actually, section of slab will have width = 1m
    private Beam beam; // I need beam to calculate

    /**
     * False by default, so isCanCal reports false until isCrack has run.
     */
    private boolean canCal; // only after this value, customer can calculate real mAs

    /**
     * Null until calForce runs; afterwards it holds one of the two constants below.
     */
    private String typeDesignSlab;

    private final static String SAN_MOT_PHUONG = "san mot phuong";
    private final static String SAN_HAI_PHUONG = "san hai phuong";

    public Slab(MaterialInfo materialInfo, SectionInfoSlab sectionInfoSlab, FactorLookUpSlab factorLookUpSlab, ForceInfo forceInfo) {
        this.materialInfo = materialInfo;
        this.sectionInfoSlab = sectionInfoSlab;
        this.factorLookUpSlab = factorLookUpSlab;
        this.forceInfo = forceInfo;
        this.result = new Result();
        this.resultForceSlab = new ResultForceSlab();
        // The three-argument section constructor takes the cover as a, so ho = depth - cover,
        // while an, z and area stay 0.
        this.sectionInfoBeam = new SectionInfoBeam(sectionInfoSlab.getDepth(), 100, sectionInfoSlab.getCover());
        this.beam = new Beam(sectionInfoBeam, forceInfo, materialInfo);
    }

    /**
     * This algorithm is used variable resultForceSlab
     */
    public boolean calForce() {

        // Slabs longer than twice their width take the one-way branch, which sets no moments and
        // returns false, so all four moments stay 0.
        if (this.sectionInfoSlab.getLength() > 2.0 * this.sectionInfoSlab.getWidth()) {
            this.typeDesignSlab = SAN_MOT_PHUONG;

            return false;

        } else {// case 2: hai phuong
            this.typeDesignSlab = SAN_HAI_PHUONG;

            // 1.
            this.resultForceSlab.setM1(factorLookUpSlab.getM11() * forceInfo.sumStaticDynamicLoad() * sectionInfoSlab.getLength() * sectionInfoSlab.getWidth());
            // Each moment is its coefficient times the summed load times length times width.
            // Example: coefficient 0.02, load 5, length 4 and width 3 give M1 = 0.02 * 5 * 12 =
            // 1.2. The support moments MI and MII use the k coefficients and are negated.
            this.resultForceSlab.setMI(factorLookUpSlab.getK11() * (-1) * forceInfo.sumStaticDynamicLoad() * sectionInfoSlab.getLength() * sectionInfoSlab.getWidth());

            // 2.
            this.resultForceSlab.setM2(factorLookUpSlab.getM12() * forceInfo.sumStaticDynamicLoad() * sectionInfoSlab.getLength() * sectionInfoSlab.getWidth());
            this.resultForceSlab.setMII(factorLookUpSlab.getK12() * (-1) * forceInfo.sumStaticDynamicLoad() * sectionInfoSlab.getLength() * sectionInfoSlab.getWidth());

            return true;

        }

    }

    /**
     * Checking if steels can be set up
     */
    public void isCrack() {
        // The order M1, MI, m2, MII matches calSteel, and every entry is 0 if calForce took the
        // one-way branch or never ran.
        double[] mm = new double[]{this.resultForceSlab.getM1(), this.resultForceSlab.getMI(), this.resultForceSlab.getM2(), this.resultForceSlab.getMII()};

        for (int i = 0; i < 4; i++) {
            this.beam.calSimpleSteel(mm[i]);

            // getIsCrack is read right after each call, before the next moment is passed in.
            if (this.beam.getIsCrack()) {
                setCanCal(false);
                // The first cracking moment ends the loop with canCal false; canCal ends true only
                // when none of the four report a crack.
                break;
            } else {
                setCanCal(true);
            }
        }
    }

    public boolean isCanCal() {
        return canCal;
    }

    public void setCanCal(boolean canCal) {
        this.canCal = canCal;
    }

    public void calSteel() {
        // All four areas come from the same beam, in the same order that isCrack checks them.
        this.result.setmAs1(beam.calSimpleSteel(resultForceSlab.getM1()));
        this.result.setmAsI(beam.calSimpleSteel(resultForceSlab.getMI()));
        this.result.setmAs2(beam.calSimpleSteel(resultForceSlab.getM2()));
        this.result.setmAsII(beam.calSimpleSteel(resultForceSlab.getMII()));
    }

    public MaterialInfo getMaterialInfo() {
        return materialInfo;
    }

    public void setMaterialInfo(MaterialInfo materialInfo) {
        this.materialInfo = materialInfo;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public ForceInfo getForceInfo() {
        return forceInfo;
    }

    public void setForceInfo(ForceInfo forceInfo) {
        this.forceInfo = forceInfo;
    }

    public SectionInfoSlab getSectionInfoSlab() {
        return sectionInfoSlab;
    }

    /**
     * Replacing the section or the forces does not rebuild sectionInfoBeam or beam, which were
     * built from the constructor's arguments, though calForce reads the new values.
     */
    public void setSectionInfoSlab(SectionInfoSlab sectionInfoSlab) {
        this.sectionInfoSlab = sectionInfoSlab;
    }

    public ResultForceSlab getResultForceSlab() {
        return resultForceSlab;
    }

    public void setResultForceSlab(ResultForceSlab resultForceSlab) {
        this.resultForceSlab = resultForceSlab;
    }

    public FactorLookUpSlab getFactorLookUpSlab() {
        return factorLookUpSlab;
    }

    public void setFactorLookUpSlab(FactorLookUpSlab factorLookUpSlab) {
        this.factorLookUpSlab = factorLookUpSlab;
    }

    public SectionInfoBeam getSectionInfoBeam() {
        return sectionInfoBeam;
    }

    public void setSectionInfoBeam(SectionInfoBeam sectionInfoBeam) {
        this.sectionInfoBeam = sectionInfoBeam;
    }

    public String getTypeDesignSlab() {
        return typeDesignSlab;
    }

    public void setTypeDesignSlab(String typeDesignSlab) {
        this.typeDesignSlab = typeDesignSlab;
    }

    public Beam getBeam() {
        return beam;
    }

    public void setBeam(Beam beam) {
        this.beam = beam;
    }
}
