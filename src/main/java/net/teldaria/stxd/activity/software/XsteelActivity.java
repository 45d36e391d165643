package net.teldaria.stxd.activity.software;

import net.teldaria.stxd.support.Constants;

/**
 * Xsteel Tekla tutorials: theory and practice tabs.
 */
public class XsteelActivity extends SoftwareActivity {
    public XsteelActivity() {
        super(THEORY_PRACTISE, Constants.XSTEEL_THEORY, Constants.XSTEEL_PRACTISE);
    }
}
