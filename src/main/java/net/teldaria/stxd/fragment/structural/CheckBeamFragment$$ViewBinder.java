/*
 * Wires the views of an inflated CheckBeamFragment layout into the fragment's fields and hooks
 * three of its buttons to fragment methods. ButterKnife calls bind with a Finder, the target
 * fragment and the source to search. bind looks up each id, casts the view to the field's declared
 * type and stores it, and attaches click listeners for the two panel-toggle buttons and the
 * calculate button. unbind later sets every field that bind filled back to null, so those fields
 * read as null after it runs.
 */
package net.teldaria.stxd.fragment.structural;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.teldaria.stxd.R;

/**
 * Generic over T so the same binder serves subclasses of CheckBeamFragment; the fields it writes
 * are package-private on the fragment, which is why the binder must sit in the same package.
 */
public class CheckBeamFragment$$ViewBinder<T extends CheckBeamFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps follows one pattern: findRequiredView locates the view by id in source and
   * fails with the quoted description if the id is absent, then castView converts it to the
   * field's type, reusing that description in its error. The local view variable is reassigned for
   * every id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.width, "field 'width'");
    target.width = finder.castView(view, R.id.width, "field 'width'");
    view = finder.findRequiredView(source, R.id.height, "field 'height'");
    target.height = finder.castView(view, R.id.height, "field 'height'");
    view = finder.findRequiredView(source, R.id.cover, "field 'cover'");
    target.cover = finder.castView(view, R.id.cover, "field 'cover'");
    view = finder.findRequiredView(source, R.id.cover_comp, "field 'coverComp'");
    target.coverComp = finder.castView(view, R.id.cover_comp, "field 'coverComp'");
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
    // The id sp_dia_steel_bottom_22 goes to spDiaSteelBottom22, matching the fragment's @Bind; ids
    // and field names here must stay in step with those annotations or the lookup fails at bind
    // time.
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
    // The field names spConcrete and spSteel differ from their ids grade_concrete and grade_steel;
    // the description strings name the field, not the id.
    view = finder.findRequiredView(source, R.id.grade_concrete, "field 'spConcrete'");
    target.spConcrete = finder.castView(view, R.id.grade_concrete, "field 'spConcrete'");
    view = finder.findRequiredView(source, R.id.grade_steel, "field 'spSteel'");
    target.spSteel = finder.castView(view, R.id.grade_steel, "field 'spSteel'");
    view = finder.findRequiredView(source, R.id.cv_beam, "field 'cvBeam'");
    target.cvBeam = finder.castView(view, R.id.cv_beam, "field 'cvBeam'");
    // This button fills a field and also gets a click handler, so its description names both. The
    // listener is set on the located view, which is the same object stored in the field.
    view = finder.findRequiredView(source, R.id.forward_to_top_steel, "field 'forwardToTopSteel' and method 'forwardToTopSteel'");
    target.forwardToTopSteel = finder.castView(view, R.id.forward_to_top_steel, "field 'forwardToTopSteel'");
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has handled,
    // so a fast double tap calls forwardToTopSteel once. target is final so the anonymous listener
    // can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.forwardToTopSteel();
      }
    });
    view = finder.findRequiredView(source, R.id.back_to_bottom_steel, "field 'backToBottomSteel' and method 'backToBottomSteel'");
    target.backToBottomSteel = finder.castView(view, R.id.back_to_bottom_steel, "field 'backToBottomSteel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backToBottomSteel();
      }
    });
    view = finder.findRequiredView(source, R.id.container_plan_steel_top, "field 'containerPlanSteelTop'");
    target.containerPlanSteelTop = finder.castView(view, R.id.container_plan_steel_top, "field 'containerPlanSteelTop'");
    view = finder.findRequiredView(source, R.id.container_plan_steel, "field 'containerPlanSteel'");
    target.containerPlanSteel = finder.castView(view, R.id.container_plan_steel, "field 'containerPlanSteel'");
    // The result view with id resultMoment is stored as myShimmerTextView; calculate writes the
    // moment text there.
    view = finder.findRequiredView(source, R.id.resultMoment, "field 'myShimmerTextView'");
    target.myShimmerTextView = finder.castView(view, R.id.resultMoment, "field 'myShimmerTextView'");
    // The calculate button has no field, so only a listener is attached. It stays on the view
    // after unbind, because unbind clears fields and removes no listeners.
    view = finder.findRequiredView(source, R.id.calculate, "method 'calculate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.calculate();
      }
    });
  }

  /**
   * Sets each of the 28 fields filled by bind back to null, so the fragment holds no references to
   * a discarded view hierarchy. Click listeners attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.width = null;
    target.height = null;
    target.cover = null;
    target.coverComp = null;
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
    target.spConcrete = null;
    target.spSteel = null;
    target.cvBeam = null;
    target.forwardToTopSteel = null;
    target.backToBottomSteel = null;
    target.containerPlanSteelTop = null;
    target.containerPlanSteel = null;
    target.myShimmerTextView = null;
  }
}
