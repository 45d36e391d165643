/*
 * Looks up the four views the activity's layout must contain by resource id, casts each to its
 * widget type and stores it in the matching field of the target activity. Unbinding clears those
 * same fields. Each description string names the field, so a missing or wrongly typed view is
 * reported against that field.
 */
package net.teldaria.stxd.activity.architech;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.gms.ads.AdView;
import com.lapism.searchview.view.SearchView;

import net.teldaria.stxd.R;

// Generated code from Butter Knife. Do not modify!
public class TcKtActitivy$$ViewBinder<T extends net.teldaria.stxd.activity.architech.TcKtActitivy> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so no field is left null here. One local view variable is
   * reused for all four lookups.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'");
    target.mSearchView = (SearchView) finder.castView(view, R.id.searchView, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.adView, "field 'mAdView'");
    target.mAdView = (AdView) finder.castView(view, R.id.adView, "field 'mAdView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bottomsheet, "field 'bottomSheet'");
    target.bottomSheet = (BottomSheetLayout) finder.castView(view, R.id.bottomsheet, "field 'bottomSheet'");
  }

  /**
   * Nulls exactly the four fields set in bind, dropping the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.mSearchView = null;
    target.mAdView = null;
    target.recyclerView = null;
    target.bottomSheet = null;
  }
}
