/*
 * Reference file screen for construction, which only supplies the list name sent to the web API.
 */
package net.teldaria.stxd.activity.construction;

import net.teldaria.stxd.activity.overall.RefFileActivity;

public class RefFileConstrucActivity extends RefFileActivity {
    @Override
    protected String listName() {
        return "listrefconstruction";
    }
}
