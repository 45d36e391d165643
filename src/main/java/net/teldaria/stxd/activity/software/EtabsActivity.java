package net.teldaria.stxd.activity.software;

import net.teldaria.stxd.support.Constants;

/**
 * ETABS tutorials: theory and practice tabs.
 */
public class EtabsActivity extends SoftwareActivity {
    public EtabsActivity() {
        super(THEORY_PRACTISE, Constants.ETABS_THEORY, Constants.ETABS_PRACTISE);
    }
}
