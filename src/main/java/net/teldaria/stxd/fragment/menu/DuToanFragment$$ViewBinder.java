/*
 * Binder for DuToanFragment: bind finds material_listview in the inflated view and stores it in
 * mListView, and unbind clears that field again.
 */
package net.teldaria.stxd.fragment.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.dexafree.materialList.view.MaterialListView;

import net.teldaria.stxd.R;

public class DuToanFragment$$ViewBinder<T extends net.teldaria.stxd.fragment.menu.DuToanFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with an error naming 'mListView' if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.material_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.material_listview, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
