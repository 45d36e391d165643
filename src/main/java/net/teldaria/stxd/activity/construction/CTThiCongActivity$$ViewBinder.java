/*
 * Connects the four bound view fields of CTThiCongActivity to views in its inflated layout, and
 * clears them again on unbind. Each field is looked up by its resource id, cast to the field's
 * type and assigned directly on the target, so bind must run after the layout is set.
 */
package net.teldaria.stxd.activity.construction;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.gms.ads.AdView;
import com.lapism.searchview.view.SearchView;

import net.teldaria.stxd.R;

public class CTThiCongActivity$$ViewBinder<T extends net.teldaria.stxd.activity.construction.CTThiCongActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: ButterKnife throws if the id is absent, and the quoted field name
    // is used in that error message.
    view = (View) finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'");
    target.mSearchView = (SearchView) finder.castView(view, R.id.searchView, "field 'mSearchView'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.adView, "field 'mAdView'");
    target.mAdView = (AdView) finder.castView(view, R.id.adView, "field 'mAdView'");
    view = (View) finder.findRequiredView(source, R.id.bottomsheet, "field 'bottomSheet'");
    target.bottomSheet = (BottomSheetLayout) finder.castView(view, R.id.bottomsheet, "field 'bottomSheet'");
  }

  /**
   * Nulls every field that bind assigned, so the target keeps no references to the views.
   */
  @Override public void unbind(T target) {
    target.mSearchView = null;
    target.recyclerView = null;
    target.mAdView = null;
    target.bottomSheet = null;
  }
}
