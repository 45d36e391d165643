/*
 * Fills the four view fields of a TcKcActitivy from its layout by id and later clears them. bind
 * looks up each required view through the finder and casts it to the field's type. unbind sets the
 * same fields back to null so the activity stops holding the views.
 */
package net.teldaria.stxd.activity.structural;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.gms.ads.AdView;
import com.lapism.searchview.view.SearchView;

import net.teldaria.stxd.R;

public class TcKcActitivy$$ViewBinder<T extends TcKcActitivy> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found, then cast, in turn; the quoted text names the field in the finder's
   * message when the lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.searchView, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.adView, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.adView, "field 'mAdView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bottomsheet, "field 'bottomSheet'");
    target.bottomSheet = finder.castView(view, R.id.bottomsheet, "field 'bottomSheet'");
  }

  /**
   * Nulls exactly the four fields that bind assigned, no more.
   */
  @Override public void unbind(T target) {
    target.mSearchView = null;
    target.mAdView = null;
    target.recyclerView = null;
    target.bottomSheet = null;
  }
}
