/*
 * Reports the scroll position of a NestedScrollView to the sliding-up panel library; any other
 * view type yields 0.
 */
package net.teldaria.stxd.support;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import com.sothree.slidinguppanel.ScrollableViewHelper;

public class NestedScrollableViewHelper extends ScrollableViewHelper {
    @Override
    public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {
        int position = 0;
        if (scrollableView instanceof NestedScrollView) {
            if (isSlidingUp) {
                position = scrollableView.getScrollY();
            } else {
                NestedScrollView nsv = ((NestedScrollView) scrollableView);
                View child = nsv.getChildAt(0);
                // When sliding down, this is the distance still hidden below the viewport; child
                // bottom 1200, height 800 and scrollY 300 give 100.
                position = (child.getBottom() - (nsv.getHeight() + nsv.getScrollY()));
            }
        }
        return position;
    }
}
