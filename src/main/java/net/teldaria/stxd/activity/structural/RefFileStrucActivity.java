/*
 * Selects the reference list "listrefstructural" for the RefFileActivity screen it extends.
 */
package net.teldaria.stxd.activity.structural;

import net.teldaria.stxd.activity.overall.RefFileActivity;

public class RefFileStrucActivity extends RefFileActivity {
    @Override
    protected String listName() {
        return "listrefstructural";
    }
}
