package net.teldaria.stxd.activity.software;

import net.teldaria.stxd.support.Constants;

/**
 * Autocad Structural Detailing tutorials: theory and practice tabs.
 */
public class AsdActivity extends SoftwareActivity {
    public AsdActivity() {
        super(THEORY_PRACTISE, Constants.ASD_THEORY, Constants.ASD_PRACTISE);
    }
}
