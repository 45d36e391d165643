/*
 * Binds CTKetCauActivity's search view, result list, ad banner and bottom sheet fields to their
 * layout views, and clears them on unbind. Each lookup is required, so a layout lacking one of
 * these ids fails at bind time instead of leaving a null field.
 */
package net.teldaria.stxd.activity.structural;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.gms.ads.AdView;
import com.lapism.searchview.view.SearchView;

import net.teldaria.stxd.R;

public class CTKetCauActivity$$ViewBinder<T extends CTKetCauActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Reached from ButterKnife.bind in onCreate after setContentView, when all four views exist.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
   * Drops every bound view so none outlives the activity's layout.
   */
  @Override public void unbind(T target) {
    target.mSearchView = null;
    target.recyclerView = null;
    target.mAdView = null;
    target.bottomSheet = null;
  }
}
