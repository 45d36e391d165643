/*
 * Checks MainActivity's five tabs and card buttons under Robolectric. The first test reads the tab
 * labels through the activity's tabs field and clicks the first architecture card. The second
 * moves the vp pager through all five pages, clicks each card's left button, starts each screen
 * that opens with the intent it was given, waits for that screen's loading dialog to close, and
 * compares the collected screen names in tab and card order.
 */
package net.teldaria.stxd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dexafree.materialList.view.MaterialListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import net.teldaria.stxd.R;
import net.teldaria.stxd.TestSupport;
import net.teldaria.stxd.activity.architech.CTChiTietActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsFiveTabsAndTheArchitectureCards() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            // Idling the main looper lets work posted during setup, such as filling the cards, run
            // before the views are read.
            shadowOf(Looper.getMainLooper()).idle();
            String[] titles = {"Kiến trúc", "Kết cấu", "Thi công", "Dự toán", "Phần mềm"};
            for (int i = 0; i < titles.length; i++) {
                // Each tab is read as a text view, and its label must match the list in tab order.
                assertEquals(titles[i], ((TextView) activity.tabs.getTabAt(i)).getText().toString());
            }
            MaterialListView cards = (MaterialListView) activity.findViewById(R.id.material_listview);
            // The first tab, architecture, holds three cards.
            assertEquals(3, cards.getAdapter().getItemCount());
            RecyclerView.ViewHolder first = cards.findViewHolderForAdapterPosition(0);
            assertEquals("CẤU TẠO KIẾN TRÚC", ((TextView) first.itemView.findViewById(R.id.title)).getText().toString());
            TextView button = (TextView) first.itemView.findViewById(R.id.left_text_button);
            assertEquals("Xem", button.getText().toString());
            button.performClick();
            assertEquals(CTChiTietActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void everyCardButtonOfEveryTabOpensItsScreen() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            List<String> names = new ArrayList<>();
            for (int tab = 0; tab < 5; tab++) {
                // Passing false switches the page at once, with no smooth scroll left pending.
                activity.vp.setCurrentItem(tab, false);
                shadowOf(Looper.getMainLooper()).idle();
                // The adapter is asked for the page at this tab to reach its card list.
                Fragment page = (Fragment) activity.vp.getAdapter().instantiateItem(activity.vp, tab);
                MaterialListView cards = (MaterialListView) page.getView().findViewById(R.id.material_listview);
                for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
                    TestSupport.rowInView(cards, i).findViewById(R.id.left_text_button).performClick();
                    Intent intent = shadowOf(activity).getNextStartedActivity();
                    // A card without a screen starts nothing and shows "Đang hoàn thiện"; such
                    // cards add no name to the list.
                    if (intent == null) {
                        assertEquals("Đang hoàn thiện", ShadowToast.getTextOfLatestToast());
                        continue;
                    }
                    Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    // The opened screen is built from the very intent the click started and closed
                    // by try-with-resources once no dialog shows.
                    try (ActivityController<? extends Activity> opened = Robolectric.buildActivity(screen, intent).setup()) {
                        TestSupport.idleUntil(TestSupport::noDialogShowing);
                    }
                    names.add(screen.getSimpleName());
                }
            }
            // Nineteen names in tab order; cards that only showed the toast are absent.
            assertEquals(Arrays.asList("CTChiTietActivity", "TcKtActitivy", "RefFileArchiActivity",
                    "CTKetCauActivity", "BeamActivity", "SlabActivity", "TcKcActitivy", "RefFileStrucActivity",
                    "CTThiCongActivity", "TcTcActitivy", "RefFileConstrucActivity", "RefFileEstimateActivity",
                    "Sap2000Activity", "EtabsActivity", "SafeActivity", "AutocadActivity", "RevitActivity",
                    "XsteelActivity", "AsdActivity"), names);
        }
    }
}
