package net.teldaria.stxd.activity.software;

import net.teldaria.stxd.support.Constants;

/**
 * Autocad tutorials: theory and practice tabs for 2D, then for 3D.
 */
public class AutocadActivity extends SoftwareActivity {
    public AutocadActivity() {
        super(new String[]{"Lý thuyết 2D", "Thực hành 2D", "Lý thuyết 3D", "Thực hành 3D"},
                Constants.AUTOCAD2D_THEORY, Constants.AUTOCAD2D_PRACTISE,
                Constants.AUTOCAD3D_THEORY, Constants.AUTOCAD3D_PRACTISE);
    }
}
