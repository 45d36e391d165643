package net.teldaria.stxd.activity.software;

import net.teldaria.stxd.support.Constants;

/**
 * SAFE tutorials: theory and practice tabs.
 */
public class SafeActivity extends SoftwareActivity {
    public SafeActivity() {
        super(THEORY_PRACTISE, Constants.SAFE_THEORY, Constants.SAFE_PRACTISE);
    }
}
