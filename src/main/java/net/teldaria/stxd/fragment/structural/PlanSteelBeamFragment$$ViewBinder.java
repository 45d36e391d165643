/*
 * Binds PlanSteelBeamFragment's annotated fields to views in its inflated layout and wires its two
 * click handlers. ButterKnife.bind in the fragment calls bind with the fragment as target and the
 * root view as source. Each required view is looked up by resource id and then cast to its field's
 * type. The quoted description is used in the error raised when an id is absent or the view has
 * the wrong type. unbind clears the same 26 field references but leaves the click listeners
 * attached to the views.
 */
package net.teldaria.stxd.fragment.structural;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.teldaria.stxd.R;

/**
 * T is bounded by the fragment class so bind and unbind can write its package-visible fields
 * directly; fields or handlers made private on the fragment could not be reached from here.
 */
public class PlanSteelBeamFragment$$ViewBinder<T extends net.teldaria.stxd.fragment.structural.PlanSteelBeamFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Works through every binding in a fixed order and stops at the first failed lookup or cast, so
   * a layout missing any one of these ids fails during bind rather than later on use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for each lookup. castView then narrows it to the field's
    // declared type, such as the custom Beam view for cvBeam or ScrollView for the two containers.
    view = finder.findRequiredView(source, R.id.cv_beam, "field 'cvBeam'");
    target.cvBeam = finder.castView(view, R.id.cv_beam, "field 'cvBeam'");
    view = finder.findRequiredView(source, R.id.rs_As, "field 'rsAs'");
    target.rsAs = finder.castView(view, R.id.rs_As, "field 'rsAs'");
    view = finder.findRequiredView(source, R.id.rs_Asc, "field 'rsAsc'");
    target.rsAsc = finder.castView(view, R.id.rs_Asc, "field 'rsAsc'");
    view = finder.findRequiredView(source, R.id.rs_ratio, "field 'rsRatio'");
    target.rsRatio = finder.castView(view, R.id.rs_ratio, "field 'rsRatio'");
    view = finder.findRequiredView(source, R.id.sp_number_steel_bottom_1, "field 'spNumberSteelBottom1'");
    target.spNumberSteelBottom1 = finder.castView(view, R.id.sp_number_steel_bottom_1, "field 'spNumberSteelBottom1'");
    view = finder.findRequiredView(source, R.id.sp_dia_steel_bottom_1, "field 'spDiaSteelBottom1'");
    target.spDiaSteelBottom1 = finder.castView(view, R.id.sp_dia_steel_bottom_1, "field 'spDiaSteelBottom1'");
    view = finder.findRequiredView(source, R.id.sp_number_steel_bottom_11, "field 'spNumberSteelBottom11'");
    target.spNumberSteelBottom11 = finder.castView(view, R.id.sp_number_steel_bottom_11, "field 'spNumberSteelBottom11'");
    view = finder.findRequiredView(source, R.id.sp_dia_steel_bottom_11, "field 'spDiaSteelBottom11'");
    target.spDiaSteelBottom11 = finder.castView(view, R.id.sp_dia_steel_bottom_11, "field 'spDiaSteelBottom11'");
    view = finder.findRequiredView(source, R.id.sp_number_steel_bottom_2, "field 'spNumberSteelBottom2'");
    target.spNumberSteelBottom2 = finder.castView(view, R.id.sp_number_steel_bottom_2, "field 'spNumberSteelBottom2'");
    view = finder.findRequiredView(source, R.id.sp_dia_steel_bottom_2, "field 'spDiaSteelBottom2'");
    target.spDiaSteelBottom2 = finder.castView(view, R.id.sp_dia_steel_bottom_2, "field 'spDiaSteelBottom2'");
    view = finder.findRequiredView(source, R.id.sp_number_steel_bottom_21, "field 'spNumberSteelBottom21'");
    target.spNumberSteelBottom21 = finder.castView(view, R.id.sp_number_steel_bottom_21, "field 'spNumberSteelBottom21'");
    view = finder.findRequiredView(source, R.id.sp_dia_steel_bottom_22, "field 'spDiaSteelBottom22'");
    target.spDiaSteelBottom22 = finder.castView(view, R.id.sp_dia_steel_bottom_22, "field 'spDiaSteelBottom22'");
    view = finder.findRequiredView(source, R.id.sp_number_steel_top_1, "field 'spNumberSteelTop1'");
    target.spNumberSteelTop1 = finder.castView(view, R.id.sp_number_steel_top_1, "field 'spNumberSteelTop1'");
    view = finder.findRequiredView(source, R.id.sp_dia_steel_top_1, "field 'spDiaSteelTop1'");
    target.spDiaSteelTop1 = finder.castView(view, R.id.sp_dia_steel_top_1, "field 'spDiaSteelTop1'");
    view = finder.findRequiredView(source, R.id.sp_number_steel_top_11, "field 'spNumberSteelTop11'");
    target.spNumberSteelTop11 = finder.castView(view, R.id.sp_number_steel_top_11, "field 'spNumberSteelTop11'");
    view = finder.findRequiredView(source, R.id.sp_dia_steel_top_11, "field 'spDiaSteelTop11'");
    target.spDiaSteelTop11 = finder.castView(view, R.id.sp_dia_steel_top_11, "field 'spDiaSteelTop11'");
    view = finder.findRequiredView(source, R.id.sp_number_steel_top_2, "field 'spNumberSteelTop2'");
    target.spNumberSteelTop2 = finder.castView(view, R.id.sp_number_steel_top_2, "field 'spNumberSteelTop2'");
    view = finder.findRequiredView(source, R.id.sp_dia_steel_top_2, "field 'spDiaSteelTop2'");
    target.spDiaSteelTop2 = finder.castView(view, R.id.sp_dia_steel_top_2, "field 'spDiaSteelTop2'");
    view = finder.findRequiredView(source, R.id.sp_number_steel_top_21, "field 'spNumberSteelTop21'");
    target.spNumberSteelTop21 = finder.castView(view, R.id.sp_number_steel_top_21, "field 'spNumberSteelTop21'");
    view = finder.findRequiredView(source, R.id.sp_dia_steel_top_22, "field 'spDiaSteelTop22'");
    target.spDiaSteelTop22 = finder.castView(view, R.id.sp_dia_steel_top_22, "field 'spDiaSteelTop22'");
    // The two result TextViews are bound like the others even though the fragment may hide the top
    // one. A hidden view still has to exist in the layout.
    view = finder.findRequiredView(source, R.id.check_result_bottom, "field 'checkResultBottom'");
    target.checkResultBottom = finder.castView(view, R.id.check_result_bottom, "field 'checkResultBottom'");
    view = finder.findRequiredView(source, R.id.check_result_top, "field 'checkResultTop'");
    target.checkResultTop = finder.castView(view, R.id.check_result_top, "field 'checkResultTop'");
    // Both containers must be present because the two click handlers below toggle their visibility
    // against each other.
    view = finder.findRequiredView(source, R.id.container_plan_steel_top, "field 'containerPlanSteelTop'");
    target.containerPlanSteelTop = finder.castView(view, R.id.container_plan_steel_top, "field 'containerPlanSteelTop'");
    view = finder.findRequiredView(source, R.id.container_plan_steel, "field 'containerPlanSteel'");
    target.containerPlanSteel = finder.castView(view, R.id.container_plan_steel, "field 'containerPlanSteel'");
    // The description names both the field and the method because this one view is stored in a
    // field and also drives a click handler. A missing id is reported against both.
    view = finder.findRequiredView(source, R.id.forward_to_top_steel, "field 'forwardToTopSteel' and method 'forwardToTopSteel'");
    target.forwardToTopSteel = finder.castView(view, R.id.forward_to_top_steel, "field 'forwardToTopSteel'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive before the
    // current one has been handled, so a quick double tap runs forwardToTopSteel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is final and captured, so the click calls back into whichever fragment instance
        // was bound, at click time rather than at bind time.
        target.forwardToTopSteel();
      }
    });
    // Mirrors the forward button: the same view is stored in backToBottomSteel and routes clicks
    // to backToBottomSteel(), which flips the containers back.
    view = finder.findRequiredView(source, R.id.back_to_bottom_steel, "field 'backToBottomSteel' and method 'backToBottomSteel'");
    target.backToBottomSteel = finder.castView(view, R.id.back_to_bottom_steel, "field 'backToBottomSteel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backToBottomSteel();
      }
    });
  }

  /**
   * Nulls every bound field in the same order as bind. Listeners already set on the views are not
   * removed, and the fragment is left holding no reference to the old view tree.
   */
  @Override public void unbind(T target) {
    target.cvBeam = null;
    target.rsAs = null;
    target.rsAsc = null;
    target.rsRatio = null;
    target.spNumberSteelBottom1 = null;
    target.spDiaSteelBottom1 = null;
    target.spNumberSteelBottom11 = null;
    target.spDiaSteelBottom11 = null;
    target.spNumberSteelBottom2 = null;
    target.spDiaSteelBottom2 = null;
    target.spNumberSteelBottom21 = null;
    target.spDiaSteelBottom22 = null;
    target.spNumberSteelTop1 = null;
    target.spDiaSteelTop1 = null;
    target.spNumberSteelTop11 = null;
    target.spDiaSteelTop11 = null;
    target.spNumberSteelTop2 = null;
    target.spDiaSteelTop2 = null;
    target.spNumberSteelTop21 = null;
    target.spDiaSteelTop22 = null;
    target.checkResultBottom = null;
    target.checkResultTop = null;
    target.containerPlanSteelTop = null;
    target.containerPlanSteel = null;
    target.forwardToTopSteel = null;
    target.backToBottomSteel = null;
  }
}
