/*
 * Connects a DesignBeamFragment to the views of its inflated layout: bind looks up every required
 * view by id in the source, casts it into the matching field of the target, and hooks up two click
 * handlers, while unbind clears the same view fields again. bind has to run before the fragment
 * touches any of these fields, and after unbind they are null until the next bind.
 */
package net.teldaria.stxd.fragment.structural;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.teldaria.stxd.R;

public class DesignBeamFragment$$ViewBinder<T extends net.teldaria.stxd.fragment.structural.DesignBeamFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted description when the id
   * is absent from the source, so a layout missing any of these ids stops binding at that point;
   * castView then converts the view to the field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.width, "field 'width'");
    target.width = finder.castView(view, R.id.width, "field 'width'");
    view = finder.findRequiredView(source, R.id.height, "field 'height'");
    target.height = finder.castView(view, R.id.height, "field 'height'");
    view = finder.findRequiredView(source, R.id.cover, "field 'cover'");
    target.cover = finder.castView(view, R.id.cover, "field 'cover'");
    view = finder.findRequiredView(source, R.id.cover_comp, "field 'coverComp'");
    target.coverComp = finder.castView(view, R.id.cover_comp, "field 'coverComp'");
    view = finder.findRequiredView(source, R.id.moment, "field 'moment'");
    target.moment = finder.castView(view, R.id.moment, "field 'moment'");
    view = finder.findRequiredView(source, R.id.shear, "field 'shear'");
    target.shear = finder.castView(view, R.id.shear, "field 'shear'");
    view = finder.findRequiredView(source, R.id.rs_As, "field 'rsAs'");
    target.rsAs = finder.castView(view, R.id.rs_As, "field 'rsAs'");
    view = finder.findRequiredView(source, R.id.rs_Asc, "field 'rsAsc'");
    target.rsAsc = finder.castView(view, R.id.rs_Asc, "field 'rsAsc'");
    view = finder.findRequiredView(source, R.id.rs_ratio, "field 'rsRatio'");
    target.rsRatio = finder.castView(view, R.id.rs_ratio, "field 'rsRatio'");
    view = finder.findRequiredView(source, R.id.rs_b, "field 'rsB'");
    target.rsB = finder.castView(view, R.id.rs_b, "field 'rsB'");
    view = finder.findRequiredView(source, R.id.rs_h, "field 'rsH'");
    target.rsH = finder.castView(view, R.id.rs_h, "field 'rsH'");
    view = finder.findRequiredView(source, R.id.rs_a, "field 'rsA'");
    target.rsA = finder.castView(view, R.id.rs_a, "field 'rsA'");
    view = finder.findRequiredView(source, R.id.rs_ac, "field 'rsAc'");
    target.rsAc = finder.castView(view, R.id.rs_ac, "field 'rsAc'");
    view = finder.findRequiredView(source, R.id.rs_m, "field 'rsM'");
    target.rsM = finder.castView(view, R.id.rs_m, "field 'rsM'");
    view = finder.findRequiredView(source, R.id.rs_q, "field 'rsQ'");
    target.rsQ = finder.castView(view, R.id.rs_q, "field 'rsQ'");
    view = finder.findRequiredView(source, R.id.rs_grade_concrete, "field 'rsGradeConc'");
    target.rsGradeConc = finder.castView(view, R.id.rs_grade_concrete, "field 'rsGradeConc'");
    view = finder.findRequiredView(source, R.id.rs_grade_steel, "field 'rsGradeSte'");
    target.rsGradeSte = finder.castView(view, R.id.rs_grade_steel, "field 'rsGradeSte'");
    view = finder.findRequiredView(source, R.id.grade_concrete, "field 'spConcrete'");
    target.spConcrete = finder.castView(view, R.id.grade_concrete, "field 'spConcrete'");
    view = finder.findRequiredView(source, R.id.grade_steel, "field 'spSteel'");
    target.spSteel = finder.castView(view, R.id.grade_steel, "field 'spSteel'");
    view = finder.findRequiredView(source, R.id.container_result, "field 'containerResult'");
    target.containerResult = finder.castView(view, R.id.container_result, "field 'containerResult'");
    view = finder.findRequiredView(source, R.id.cv_beam, "field 'cvBeam'");
    target.cvBeam = finder.castView(view, R.id.cv_beam, "field 'cvBeam'");
    view = finder.findRequiredView(source, R.id.adView, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.adView, "field 'mAdView'");
    view = finder.findRequiredView(source, R.id.bottomsheet, "field 'bottomSheet'");
    target.bottomSheet = finder.castView(view, R.id.bottomsheet, "field 'bottomSheet'");
    // planSteel is bound twice: its view is stored in btnPlanSte and it also gets the click
    // listener that calls openPlanSteel, so the description names both.
    view = finder.findRequiredView(source, R.id.planSteel, "field 'btnPlanSte' and method 'openPlanSteel'");
    target.btnPlanSte = finder.castView(view, R.id.planSteel, "field 'btnPlanSte'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run its next
    // queued task after the last accepted one, so a rapid double tap runs openPlanSteel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.openPlanSteel();
      }
    });
    // The calculate button has no field on the target; only its click listener is attached, and it
    // calls calculate through the same debouncing wrapper.
    view = finder.findRequiredView(source, R.id.calculate, "method 'calculate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.calculate();
      }
    });
    // explain is not a view: it is read from the string resources through the context of the
    // source, and unbind leaves it in place.
    target.explain = finder.getContext(source).getResources().getString(R.string.support_explain_image_beam);
  }

  /**
   * Clears each view field set in bind so the target no longer refers to the views; the click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.width = null;
    target.height = null;
    target.cover = null;
    target.coverComp = null;
    target.moment = null;
    target.shear = null;
    target.rsAs = null;
    target.rsAsc = null;
    target.rsRatio = null;
    target.rsB = null;
    target.rsH = null;
    target.rsA = null;
    target.rsAc = null;
    target.rsM = null;
    target.rsQ = null;
    target.rsGradeConc = null;
    target.rsGradeSte = null;
    target.spConcrete = null;
    target.spSteel = null;
    target.containerResult = null;
    target.cvBeam = null;
    target.mAdView = null;
    target.bottomSheet = null;
    target.btnPlanSte = null;
  }
}
