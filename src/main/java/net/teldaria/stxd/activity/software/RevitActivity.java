package net.teldaria.stxd.activity.software;

import net.teldaria.stxd.support.Constants;

/**
 * Revit tutorials: theory and practice tabs for architecture, then for structure.
 */
public class RevitActivity extends SoftwareActivity {
    public RevitActivity() {
        super(new String[]{"Kiến trúc lý thuyết", "Kiến trúc thực hành", "Kết cấu lý thuyết", "Kết cấu thực hành"},
                Constants.REVIT_ARCHITECH_THEORY, Constants.REVIT_ARCHITECH_PRACTISE,
                Constants.REVIT_STRUCTURAL_THEORY, Constants.REVIT_STRUCTURAL_PRACTISE);
    }
}
