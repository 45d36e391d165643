/*
 * Sets slidingLayout, tvDescription and tvUrl of a YouTubeFragmentActivity from their view ids,
 * failing with the quoted name when one is absent, and makes a click on the url view call openUrl;
 * unbind drops the three fields.
 */
package net.teldaria.stxd.activity.software;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.teldaria.stxd.R;

public class YouTubeFragmentActivity$$ViewBinder<T extends YouTubeFragmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sliding_layout, "field 'slidingLayout'");
    target.slidingLayout = finder.castView(view, R.id.sliding_layout, "field 'slidingLayout'");
    view = finder.findRequiredView(source, R.id.video_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.video_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.video_url, "field 'tvUrl' and method 'openUrl'");
    target.tvUrl = finder.castView(view, R.id.video_url, "field 'tvUrl'");
    // DebouncingOnClickListener drops a click that comes before the previous one's reset has run,
    // so a double tap opens the link once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openUrl();
      }
    });
  }

  @Override public void unbind(T target) {
    target.slidingLayout = null;
    target.tvDescription = null;
    target.tvUrl = null;
  }
}
