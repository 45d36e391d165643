/*
 * Binds BeamActivity's view pager and tab strip fields to their views in the layout, and clears
 * them again; bind must follow setContentView so that both views exist.
 */
package net.teldaria.stxd.activity.structural;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import net.teldaria.stxd.R;

public class BeamActivity$$ViewBinder<T extends BeamActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'vp'");
    target.vp = finder.castView(view, R.id.viewpager, "field 'vp'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
  }

  /**
   * Nulls both fields so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.vp = null;
    target.tabs = null;
  }
}
