/*
 * Checks, under Robolectric, that NestedScrollableViewHelper gives a NestedScrollView's scroll
 * position when asked with true, the scroll room left below when asked with false, and 0 for a
 * plain View asked with true.
 */
package net.teldaria.stxd.support;

import static org.junit.Assert.assertEquals;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NestedScrollableViewHelperTest {

    @Test
    public void givesScrollPositionUpAndSpaceLeftBelowDown() {
        NestedScrollView scroll = new NestedScrollView(RuntimeEnvironment.getApplication());
        View child = new View(RuntimeEnvironment.getApplication());
        scroll.addView(child);
        scroll.layout(0, 0, 100, 800);
        child.layout(0, 0, 100, 1200);
        // NestedScrollView.scrollTo clamps against the laid-out child, so both layouts must come
        // first; the child is 1200 tall in an 800-tall view, so 300 leaves 1200 - 800 - 300 = 100
        // below.
        scroll.scrollTo(0, 300);
        NestedScrollableViewHelper helper = new NestedScrollableViewHelper();
        assertEquals(300, helper.getScrollableViewScrollPosition(scroll, true));
        assertEquals(100, helper.getScrollableViewScrollPosition(scroll, false));
        assertEquals(0, helper.getScrollableViewScrollPosition(child, true));
    }
}
