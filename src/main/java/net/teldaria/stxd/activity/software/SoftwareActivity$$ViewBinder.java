/*
 * Sets vp and tabs of a SoftwareActivity from R.id.viewpager and R.id.tabs once ButterKnife.bind
 * runs after setContentView; findRequiredView fails, naming the quoted field, when a view is
 * absent.
 */
package net.teldaria.stxd.activity.software;

import android.view.View;

import butterknife.ButterKnife;

import net.teldaria.stxd.R;

public class SoftwareActivity$$ViewBinder<T extends SoftwareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'vp'");
    target.vp = finder.castView(view, R.id.viewpager, "field 'vp'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
  }

  /**
   * Drops both views so the activity no longer holds them.
   */
  @Override public void unbind(T target) {
    target.vp = null;
    target.tabs = null;
  }
}
