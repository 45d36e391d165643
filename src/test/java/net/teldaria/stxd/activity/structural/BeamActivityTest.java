/*
 * Robolectric tests of the beam screen's tabs, driven through their widgets: typing into fields,
 * picking spinner rows, clicking buttons, and reading result texts and toasts. Each test starts
 * with a BeamActivity in its field; one test replaces it with a screen started from the main
 * screen's structural card. The expected numbers are traced by hand in the comments beside the
 * asserts. The helpers that click or pick run the main looper afterwards, so posted work finishes
 * before the next check.
 */
package net.teldaria.stxd.activity.structural;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dexafree.materialList.view.MaterialListView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import net.teldaria.stxd.R;
import net.teldaria.stxd.activity.MainActivity;
import net.teldaria.stxd.fragment.menu.KetCauFragment;
import net.teldaria.stxd.fragment.structural.CheckBeamFragment;
import net.teldaria.stxd.fragment.structural.DesignBeamFragment;
import net.teldaria.stxd.fragment.structural.PlanSteelBeamFragment;

@RunWith(RobolectricTestRunner.class)
public class BeamActivityTest {
    /**
     * JUnit makes a new test instance for each test, so every test begins with a freshly set-up
     * screen.
     */
    private BeamActivity activity = Robolectric.buildActivity(BeamActivity.class).setup().get();

    @Test
    public void designFromTheMainScreenThenPlanSteel() {
        // Page 1 of the main pager holds KetCauFragment, and the card at adapter position 1 opens
        // the beam screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Idling lets the pager create the page fragment before its views are searched.
        idle();
        MaterialListView cards = (MaterialListView) page(main.getSupportFragmentManager().getFragments(), KetCauFragment.class)
                .findViewById(R.id.material_listview);
        click(cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.left_text_button));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BeamActivity.class.getName(), intent.getComponent().getClassName());
        // The field now points at this screen, so page() and onBackPressed below act on it.
        activity = Robolectric.buildActivity(BeamActivity.class, intent).setup().get();

        View design = page(DesignBeamFragment.class);
        // Each number is typed from its first key; a lone point draws as 0.
        type(design, R.id.width, ".", R.id.height, ".", R.id.cover, ".");
        type(design, R.id.width, "20", R.id.height, "40", R.id.cover, "4", R.id.cover_comp, "3", R.id.moment, "50");
        // The later pick of each spinner is the one used: the results below reflect B20 and CII.
        pick(design, R.id.grade_concrete, "B25");
        pick(design, R.id.grade_steel, "CI,A-I");
        pick(design, R.id.grade_concrete, "B20");
        pick(design, R.id.grade_steel, "CII,A-II");
        click(design.findViewById(R.id.calculate));
        // B20: Rb 11.5, CII: Rs 280; MaterialInfo: xiR = 0.758 / (1 + 0.7 * 0.31091) = 0.62252,
        // alphaR = 0.62252 * (1 - 0.31126) = 0.42875. ho = 40 - 4 = 36.
        // alpha_m = 50e6 / (11.5 * 20 * 36² * 1000) = 50e6 / 298.08e6 = 0.16774 <= alphaR: single;
        // xi = 1 - sqrt(1 - 0.33548) = 0.18482, zeta = 0.90759;
        // As = 50e6 / (0.90759 * 280 * 360) = 546.537; µ = 546.537 / (100 * 36 * 20) = 0.759%.
        assertEquals("Đây là bài toán cốt đơn", ShadowToast.getTextOfLatestToast());
        // Results show at most two decimals: 546.537 shows as 546.54, and 2081.102 further down
        // shows as 2081.1, with no trailing zero.
        assertEquals("As = 546.54mm²", text(design, R.id.rs_As));
        assertEquals("µ = 0.76%", text(design, R.id.rs_ratio));
        assertEquals(View.GONE, design.findViewById(R.id.rs_Asc).getVisibility());
        assertEquals("Mac Bê tông: B20", text(design, R.id.rs_grade_concrete));

        // Clearing this one field is enough for the calculation to be refused.
        type(design, R.id.moment, "");
        click(design.findViewById(R.id.calculate));
        assertEquals("Bạn phải nhập giá trị đầu vào!", ShadowToast.getTextOfLatestToast());
        // The result block becomes INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, design.findViewById(R.id.container_result).getVisibility());

        type(design, R.id.moment, "150");
        click(design.findViewById(R.id.calculate));
        // alpha_m = 150e6 / 298.08e6 = 0.50322 > alphaR: double;
        // As' = (150e6 - 0.42875 * 298.08e6) / (280 * (360 - 30)) = 22.1971e6 / 92400 = 240.229;
        // As = 0.62252 * 11.5 * 200 * 360 / 280 + 240.229 = 1840.873 + 240.229 = 2081.102;
        // µ = 2081.102 / 72000 = 2.89%.
        assertEquals("Đây là bài toán cốt kép", ShadowToast.getTextOfLatestToast());
        assertEquals("As' = 240.23mm²", text(design, R.id.rs_Asc));
        assertEquals("As = 2081.1mm²", text(design, R.id.rs_As));
        assertEquals("µ = 2.89%", text(design, R.id.rs_ratio));

        // Plan steel puts its fragment in the content root and carries the computed As' across to
        // it.
        click(design.findViewById(R.id.planSteel));
        Fragment plan = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(plan instanceof PlanSteelBeamFragment);
        View pv = plan.getView();
        assertEquals("As' = 240.23mm²", text(pv, R.id.rs_Asc));
        pick(pv, R.id.sp_number_steel_bottom_1, "3");
        pick(pv, R.id.sp_dia_steel_bottom_1, "20");
        // 3ø20 in b 20: centre spacing (200 - 2 * 50 - 20) / 2 = 40, clear 20 >= 20; As = 3 * π * 20² / 4 = 942.48.
        assertEquals("Lớp dưới:\n\tHàng 1: 3ø20+0ø6\n\tHàng 2: 0ø6+0ø6\n\tAs = 942.48mm²", text(pv, R.id.check_result_bottom));
        // The top rows as their spinners show them: 2ø6 in each; As' = 4 * π * 6² / 4 = 113.1.
        assertEquals("Lớp trên:\n\tHàng 1: 2ø6+0ø6\n\tHàng 2: 2ø6+0ø6\n\tAsc = 113.1mm²", text(pv, R.id.check_result_top));
        // Adding one bar to the first bottom row gives four bars in the 20 cm width.
        pick(pv, R.id.sp_number_steel_bottom_11, "1");
        // Four bars: (200 - 100 - 20) / 3 = 26.667, clear 6.667 < 20.
        assertEquals("Không đảm bảo khoảng cách thông thủy, 6.67mm", ShadowToast.getTextOfLatestToast());

        // The first back press only pops the plan fragment; the screen itself stays open.
        activity.onBackPressed();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void menuKeyOpensTheSheetWithExplainAndSave() {
        // The root view of the design page is itself the bottom sheet layout.
        BottomSheetLayout sheet = (BottomSheetLayout) page(DesignBeamFragment.class);
        menuKey();
        assertTrue(sheet.isSheetShowing());
        // Choosing an entry closes the sheet before its dialog opens.
        click(find(sheet, hasText("Giải thích hình vẽ")));
        assertFalse(sheet.isSheetShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View decor = dialog.getWindow().getDecorView();
        assertTrue(find(decor, hasText(activity.getString(R.string.support_explain_image_beam))) != null);
        // The image is matched by the resource its drawable was created from, read through the
        // drawable's shadow.
        assertTrue(find(decor, v -> v instanceof ImageView && ((ImageView) v).getDrawable() != null
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == R.drawable.section_beam_detail) != null);

        // The sheet has closed, so a second menu press is needed to reach the save entry.
        menuKey();
        click(find(sheet, hasText("Lưu kết quả")));
        assertEquals(activity.getString(R.string.not_support_current_version), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkTabShowsTheMomentCapacity() {
        View check = page(CheckBeamFragment.class);
        // As in the design test, lone points go in before the real values.
        type(check, R.id.width, ".", R.id.height, ".", R.id.cover, ".", R.id.cover_comp, ".");
        type(check, R.id.width, "20", R.id.height, "40", R.id.cover, "2.5", R.id.cover_comp, "2.5");
        pick(check, R.id.grade_concrete, "B25");
        pick(check, R.id.grade_steel, "CIII,AIII,đường kính 10-40mm");
        pick(check, R.id.sp_number_steel_bottom_1, "3");
        pick(check, R.id.sp_dia_steel_bottom_1, "20");
        // Switches the steel inputs to the top layer; its count spinner stays at the 2 it shows,
        // which gives the 2ø12 used below.
        click(check.findViewById(R.id.forward_to_top_steel));
        pick(check, R.id.sp_dia_steel_top_1, "12");
        click(check.findViewById(R.id.calculate));
        // B25: Rb 14.5, CIII: Rs = Rsc = 365; xiR = 0.734 / (1 + 0.9125 * 0.33273) = 0.56305.
        // Bottom 3ø20 + 0ø6: As = 300π = 942.48, a = (10 + 25 + 3 + 20 + 20 + 25) * 0.05 = 5.15, ho = 34.85;
        // top 2ø12 + 0ø6: As' = 72π = 226.19, an = (6 + 25 + 3 + 12 + 12 + 25) * 0.05 = 4.15.
        // xi = 365 * (942.48 - 226.19) / (14.5 * 20 * 34.85 * 100) = 0.25869, between 2an/ho = 0.23816 and xiR;
        // alpha = 0.25869 * (1 - 0.12934) = 0.22523;
        // M = 0.22523 * 14.5 * 1000 * 20 * 34.85² + 365 * 226.19 * 10 * (34.85 - 4.15) = 79.33e6 + 25.35e6.
        assertEquals("M = 104.67KNm", text(check, R.id.resultMoment));
    }

    @Test
    public void backFinishesWithNoAd() {
        // With no fragment pushed, back finishes the screen itself, and the null check below shows
        // that no other activity was started.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The key straight to onKeyDown: outside touch mode the focused tab strip would take it as a focus move. */
    private void menuKey() {
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
    }

    /**
     * Searches this test's current screen.
     */
    private View page(Class<? extends Fragment> cls) {
        return page(activity.getSupportFragmentManager().getFragments(), cls);
    }

    /**
     * Returns the view of the first fragment of the class among all fragments the manager lists,
     * not only the visible page.
     */
    private static View page(java.util.List<Fragment> fragments, Class<? extends Fragment> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        // A missing fragment fails the test with the class name in the message.
        throw new AssertionError(cls + " not shown");
    }

    /**
     * Takes id and text pairs; an odd count ends with an index past the array.
     */
    private static void type(View root, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) root.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /** Opens the drop-down and taps the row of item; the drop-down leaves out the current item. */
    private static void pick(View root, int id, String item) {
        MaterialSpinner spinner = (MaterialSpinner) root.findViewById(id);
        int index = spinner.getItems().indexOf(item);
        // Worked example: with items [B15, B20, B25] and B20 selected, B25 at index 2 sits in row
        // 1, while B15 at index 0 stays in row 0.
        int row = index > spinner.getSelectedIndex() ? index - 1 : index;
        spinner.expand();
        ListView list = (ListView) spinner.getPopupWindow().getContentView();
        // Clicks by position without a row view.
        list.performItemClick(null, row, row);
        // Idling lets the selection post its update before the shown text is checked.
        idle();
        assertEquals(item, spinner.getText().toString());
    }

    private static void click(View view) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here.
        assertTrue(view.performClick());
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Predicate<View> hasText(String text) {
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString());
    }

    /**
     * Searches depth first, testing a view before its children, and returns the first match or
     * null.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        // Runs the tasks that are due on the main looper, so clicks and picks finish their posted
        // work before anything is read back.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
