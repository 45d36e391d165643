package net.teldaria.stxd.activity.software;

import net.teldaria.stxd.support.Constants;

/**
 * SAP2000 tutorials: theory and practice tabs.
 */
public class Sap2000Activity extends SoftwareActivity {
    public Sap2000Activity() {
        super(THEORY_PRACTISE, Constants.SAP2000_THEORY, Constants.SAP2000_PRACTISE);
    }
}
