/*
 * Reference file screen for architecture, which only supplies the list name sent to the web API.
 */
package net.teldaria.stxd.activity.architech;

import net.teldaria.stxd.activity.overall.RefFileActivity;

public class RefFileArchiActivity extends RefFileActivity {
    @Override
    protected String listName() {
        return "listrefarchitech";
    }
}
