/*
 * Binds the view with id material_listview from the source into the target's mListView field
 * during bind, and sets that field back to null during unbind.
 */
package net.teldaria.stxd.fragment.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.dexafree.materialList.view.MaterialListView;

import net.teldaria.stxd.R;

public class ThiCongFragment$$ViewBinder<T extends ThiCongFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.material_listview, "field 'mListView'");
		target.mListView = finder.castView(view, R.id.material_listview, "field 'mListView'");
	}

	@Override
	public void unbind(T target) {
		target.mListView = null;
	}
}
