/*
 * Reference file screen for estimates, which only supplies the list name sent to the web API.
 */
package net.teldaria.stxd.activity.estimate;

import net.teldaria.stxd.activity.overall.RefFileActivity;

public class RefFileEstimateActivity extends RefFileActivity {
    @Override
    protected String listName() {
        return "listrefestimate";
    }
}
