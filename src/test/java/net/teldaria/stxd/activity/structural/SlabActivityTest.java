/*
 * Robolectric tests of the slab screen. Inputs go into six fields in a fixed order, one click
 * calculates, and the results are read back as texts or as parsed numbers. One test opens the
 * screen from the main screen's slab card and checks the interpolated table coefficients and
 * moments; it then checks the plan-steel list, the detail dialog and the way back to the form. The
 * other test checks the notices for one-way spans, brittle failure and empty input.
 */
package net.teldaria.stxd.activity.structural;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dexafree.materialList.view.MaterialListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import net.teldaria.stxd.R;
import net.teldaria.stxd.activity.MainActivity;
import net.teldaria.stxd.fragment.menu.KetCauFragment;
import net.teldaria.stxd.util.MathMng;

@RunWith(RobolectricTestRunner.class)
public class SlabActivityTest {

    /**
     * The order of the values that calculate takes: width, length, depth, cover, static load,
     * dynamic load.
     */
    private static final int[] FIELDS = {R.id.width, R.id.length, R.id.depth, R.id.cover,
            R.id.staticLoad, R.id.dynamicLoad};

    /**
     * Needs at least six values, and any extra ones are ignored; an empty string leaves its field
     * blank.
     */
    private static void calculate(SlabActivity activity, String... values) {
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) activity.findViewById(FIELDS[i])).setText(values[i]);
        }
        activity.findViewById(R.id.calculate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(SlabActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static double shown(SlabActivity activity, int id) {
        String text = text(activity, id);
        // Parses whatever follows the first "= ": "m11 = 0.04465" gives 0.04465.
        return Double.parseDouble(text.substring(text.indexOf("= ") + 2));
    }

    private static Intent slabCardIntent() {
        // The main screen is closed on return, but the intent has already been taken from its
        // shadow by then.
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            ((ViewPager) main.get().findViewById(R.id.viewpager)).setCurrentItem(1);
            shadowOf(Looper.getMainLooper()).idle();
            View menu = null;
            // Keeps the last KetCauFragment that the manager lists.
            for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
                if (fragment instanceof KetCauFragment) {
                    menu = fragment.getView();
                }
            }
            MaterialListView cards = (MaterialListView) menu.findViewById(R.id.material_listview);
            // Position 2 should be the slab card, and the title check confirms it before the
            // click.
            View card = cards.findViewHolderForAdapterPosition(2).itemView;
            assertEquals("TÍNH TOÁN SÀN BTCT", ((TextView) card.findViewById(R.id.title)).getText().toString());
            card.findViewById(R.id.left_text_button).performClick();
            return shadowOf(main.get()).getNextStartedActivity();
        }
    }

    @Test
    public void slabCardOpensTheSlabWhichBlendsTableRowsAndListsBarChoices() {
        Intent intent = slabCardIntent();
        assertEquals(SlabActivity.class.getName(), intent.getComponent().getClassName());
        try (ActivityController<SlabActivity> controller = Robolectric.buildActivity(SlabActivity.class, intent).setup()) {
            SlabActivity activity = controller.get();
            ((Spinner) activity.findViewById(R.id.typeSlab)).setSelection(0);
            calculate(activity, "4", "5.1", "10", "2", "3", "2");

            // l2/l1 = 1.275: halfway between the 1.25 and 1.30 rows of san_so_do_1
            assertEquals("l2/l1 = 1.275", text(activity, R.id.rs_ratio));
            // Because 1.275 is the midpoint of 1.25 and 1.30, each coefficient is the mean of the
            // two table rows.
            double m11 = (0.0441 + 0.0452) / 2;
            double m12 = (0.0282 + 0.0268) / 2;
            double k11 = 0;
            assertEquals(m11, shown(activity, R.id.rs_m11), 1e-9);
            assertEquals(m12, shown(activity, R.id.rs_m12), 1e-9);
            assertEquals(k11, shown(activity, R.id.rs_k11), 1e-9);
            assertEquals(0, shown(activity, R.id.rs_k12), 1e-9);
            double qL1L2 = (3 + 2) * 4 * 5.1f; // the spans go through MathMng.parseToFloat
            // Each moment is its coefficient times q·L1·L2, rounded by the app's own
            // MathMng.roundNumber so the text matches exactly; MI uses -k11 on the same load.
            assertEquals("M1 = " + MathMng.roundNumber(m11 * qL1L2) + " kNm", text(activity, R.id.rs_M1));
            assertEquals("MI = " + MathMng.roundNumber(-k11 * qL1L2) + " kNm", text(activity, R.id.rs_MI));
            // Only the shape is checked here: a number starting with a digit from 1 to 9.
            assertTrue(text(activity, R.id.rs_As1).matches("As1 = [1-9][0-9.]* mm²/1m"));
            assertTrue(text(activity, R.id.rs_As2).matches("As2 = [1-9][0-9.]* mm²/1m"));
            // Keeps "As1 = value" to compare against the start of the plan header.
            String as1 = text(activity, R.id.rs_As1).replace(" mm²/1m", "");

            activity.findViewById(R.id.planSteel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ListView list = (ListView) activity.findViewById(R.id.mAs1);
            TextView header = (TextView) list.getAdapter().getView(0, null, list);
            // Row 0 is a header that repeats As1 and the short span.
            assertTrue(header.getText().toString().startsWith(as1 + "mm²/1m bố trí theo cạnh ngắn L1 = 4"));
            assertTrue(list.getAdapter().getCount() > 1);
            // Rows after the header match digits, ø, digits, a, digits, as in 7ø8a150.
            assertTrue(list.getAdapter().getItem(1).toString().matches("\\d+ø\\d+a\\d+"));

            activity.findViewById(R.id.showDetail).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Dismissed so that the dialog does not stay over the back press below.
            ShadowDialog.getLatestDialog().dismiss();

            // Back returns from the plan view to the input form instead of closing the screen.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(activity.findViewById(R.id.mAs1));
            assertNotNull(activity.findViewById(R.id.calculate));
            // After the return, the type spinner still lists its 11 entries.
            assertEquals(11, ((Spinner) activity.findViewById(R.id.typeSlab)).getAdapter().getCount());
        }
    }

    @Test
    public void oneWayBrittleAndEmptyInputGiveTheirNotices() {
        try (ActivityController<SlabActivity> controller = Robolectric.buildActivity(SlabActivity.class).setup()) {
            SlabActivity activity = controller.get();
            // A span ratio of 4.5 / 2 = 2.25 is reported as one-way, and no result is shown.
            calculate(activity, "2", "4.5", "10", "2", "3", "2");
            assertEquals("Sàn làm việc dạng bản loại dầm, một phương", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, activity.findViewById(R.id.container_result).getVisibility());

            calculate(activity, "4", "5", "10", "2", "3", "2");
            assertEquals(View.VISIBLE, activity.findViewById(R.id.planSteel).getVisibility());
            // A depth of 6 under loads of 30 and 20 is reported as brittle, and both the result
            // and plan steel are hidden again.
            calculate(activity, "4", "5", "6", "2", "30", "20");
            assertEquals("Phá hoại giòn, tăng chiều dày sàn hoặc tăng Rb, Rs", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, activity.findViewById(R.id.planSteel).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.container_result).getVisibility());

            calculate(activity, "4", "5", "", "2", "3", "2");
            assertEquals("Bạn phải nhập giá trị đầu vào!", ShadowToast.getTextOfLatestToast());
            // The next input gives the same text, so clearing the toast ensures the assert sees a
            // new one.
            ShadowToast.reset();
            calculate(activity, "4", "5", "10", "2", "", "2");
            assertEquals("Bạn phải nhập giá trị đầu vào!", ShadowToast.getTextOfLatestToast());
            // A lone point reads as a span of 0, which spans nothing two ways.
            calculate(activity, ".", "5", "10", "2", "3", "2");
            assertEquals("Sàn làm việc dạng bản loại dầm, một phương", ShadowToast.getTextOfLatestToast());
        }
    }
}
