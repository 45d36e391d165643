/*
 * Binds the four views of a RefFileActivity layout to the activity's fields by id, and clears
 * those fields again on unbind.
 */
package net.teldaria.stxd.activity.overall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.gms.ads.AdView;
import com.lapism.searchview.view.SearchView;

import net.teldaria.stxd.R;

public class RefFileActivity$$ViewBinder<T extends net.teldaria.stxd.activity.overall.RefFileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks the id, naming the field in its message.
    // castView then checks the view against the field's type before the assignment.
    view = finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.searchView, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.adView, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.adView, "field 'mAdView'");
    view = finder.findRequiredView(source, R.id.bottomsheet, "field 'bottomSheet'");
    target.bottomSheet = finder.castView(view, R.id.bottomsheet, "field 'bottomSheet'");
  }

  /**
   * Clears the same four fields that bind sets, so the target no longer holds the views. Any field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mSearchView = null;
    target.recyclerView = null;
    target.mAdView = null;
    target.bottomSheet = null;
  }
}
