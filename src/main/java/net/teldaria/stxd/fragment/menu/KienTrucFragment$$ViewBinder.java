/*
 * Binder for KienTrucFragment: bind resolves material_listview from the inflated view into
 * mListView, and unbind nulls the field.
 */
package net.teldaria.stxd.fragment.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.dexafree.materialList.view.MaterialListView;

import net.teldaria.stxd.R;

public class KienTrucFragment$$ViewBinder<T extends net.teldaria.stxd.fragment.menu.KienTrucFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with an error naming 'mListView' if the layout has no view with that id.
    view = finder.findRequiredView(source, R.id.material_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.material_listview, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
