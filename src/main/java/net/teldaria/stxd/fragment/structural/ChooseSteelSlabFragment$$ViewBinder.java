/*
 * Connects ChooseSteelSlabFragment's four ListView fields and its detail button to views in an
 * inflated layout when ButterKnife.bind runs. bind looks up each required id, casts it into the
 * matching field and attaches a click listener that calls showDetailClicked. unbind clears the
 * four list fields and leaves the button's listener in place.
 */
package net.teldaria.stxd.fragment.structural;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.teldaria.stxd.R;

public class ChooseSteelSlabFragment$$ViewBinder<T extends net.teldaria.stxd.fragment.structural.ChooseSteelSlabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.mAs1, "field 'lvAs1'");
    target.lvAs1 = finder.castView(view, R.id.mAs1, "field 'lvAs1'");
    view = finder.findRequiredView(source, R.id.mAs2, "field 'lvAs2'");
    target.lvAs2 = finder.castView(view, R.id.mAs2, "field 'lvAs2'");
    view = finder.findRequiredView(source, R.id.mAsI, "field 'lvAsI'");
    target.lvAsI = finder.castView(view, R.id.mAsI, "field 'lvAsI'");
    view = finder.findRequiredView(source, R.id.mAsII, "field 'lvAsII'");
    target.lvAsII = finder.castView(view, R.id.mAsII, "field 'lvAsII'");
    view = finder.findRequiredView(source, R.id.showDetail, "method 'showDetailClicked'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap opens
    // one image.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.showDetailClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to the views.
    target.lvAs1 = null;
    target.lvAs2 = null;
    target.lvAsI = null;
    target.lvAsII = null;
  }
}
