/*
 * Connects each field of the slab fragment to its view in an inflated layout and attaches the two
 * click handlers, then clears the fields again on unbind. bind looks up each id with
 * findRequiredView and casts the result to the field's declared type. Each description string
 * names the field or method, so an error about a missing id says which member it was for. bind
 * must run after the layout is inflated, and the fragment reads these fields only after that.
 */
package net.teldaria.stxd.fragment.structural;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.teldaria.stxd.R;

/**
 * T is bounded by SlabTwoWayFragment, so the package-private fields of the fragment can be
 * assigned directly from this class in the same package.
 */
public class SlabTwoWayFragment$$ViewBinder<T extends SlabTwoWayFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each pair of lines finds the view by id and then
        // casts it for the matching field.
        View view;
        view = finder.findRequiredView(source, R.id.width, "field 'width'");
        target.width = finder.castView(view, R.id.width, "field 'width'");
        view = finder.findRequiredView(source, R.id.length, "field 'length'");
        target.length = finder.castView(view, R.id.length, "field 'length'");
        view = finder.findRequiredView(source, R.id.depth, "field 'depth'");
        target.depth = finder.castView(view, R.id.depth, "field 'depth'");
        view = finder.findRequiredView(source, R.id.cover, "field 'cover'");
        target.cover = finder.castView(view, R.id.cover, "field 'cover'");
        view = finder.findRequiredView(source, R.id.staticLoad, "field 'staticLoad'");
        target.staticLoad = finder.castView(view, R.id.staticLoad, "field 'staticLoad'");
        view = finder.findRequiredView(source, R.id.dynamicLoad, "field 'dynamicLoad'");
        target.dynamicLoad = finder.castView(view, R.id.dynamicLoad, "field 'dynamicLoad'");
        // The field names here differ from the layout ids: grade_concrete feeds spConcrete,
        // grade_steel feeds spSteel and typeSlab feeds spTypeSlab.
        view = finder.findRequiredView(source, R.id.grade_concrete, "field 'spConcrete'");
        target.spConcrete = finder.castView(view, R.id.grade_concrete, "field 'spConcrete'");
        view = finder.findRequiredView(source, R.id.grade_steel, "field 'spSteel'");
        target.spSteel = finder.castView(view, R.id.grade_steel, "field 'spSteel'");
        view = finder.findRequiredView(source, R.id.typeSlab, "field 'spTypeSlab'");
        target.spTypeSlab = finder.castView(view, R.id.typeSlab, "field 'spTypeSlab'");
        view = finder.findRequiredView(source, R.id.rs_ratio, "field 'rsRatio'");
        target.rsRatio = finder.castView(view, R.id.rs_ratio, "field 'rsRatio'");
        view = finder.findRequiredView(source, R.id.rs_m11, "field 'rsM11'");
        target.rsM11 = finder.castView(view, R.id.rs_m11, "field 'rsM11'");
        view = finder.findRequiredView(source, R.id.rs_m12, "field 'rsM12'");
        target.rsM12 = finder.castView(view, R.id.rs_m12, "field 'rsM12'");
        view = finder.findRequiredView(source, R.id.rs_k11, "field 'rsK11'");
        target.rsK11 = finder.castView(view, R.id.rs_k11, "field 'rsK11'");
        view = finder.findRequiredView(source, R.id.rs_k12, "field 'rsK12'");
        target.rsK12 = finder.castView(view, R.id.rs_k12, "field 'rsK12'");
        view = finder.findRequiredView(source, R.id.rs_M1, "field 'rsM1'");
        target.rsM1 = finder.castView(view, R.id.rs_M1, "field 'rsM1'");
        view = finder.findRequiredView(source, R.id.rs_MI, "field 'rsMI'");
        target.rsMI = finder.castView(view, R.id.rs_MI, "field 'rsMI'");
        view = finder.findRequiredView(source, R.id.rs_M2, "field 'rsM2'");
        target.rsM2 = finder.castView(view, R.id.rs_M2, "field 'rsM2'");
        view = finder.findRequiredView(source, R.id.rs_MII, "field 'rsMII'");
        target.rsMII = finder.castView(view, R.id.rs_MII, "field 'rsMII'");
        view = finder.findRequiredView(source, R.id.rs_As1, "field 'rsAs1'");
        target.rsAs1 = finder.castView(view, R.id.rs_As1, "field 'rsAs1'");
        view = finder.findRequiredView(source, R.id.rs_AsI, "field 'rsAsI'");
        target.rsAsI = finder.castView(view, R.id.rs_AsI, "field 'rsAsI'");
        view = finder.findRequiredView(source, R.id.rs_As2, "field 'rsAs2'");
        target.rsAs2 = finder.castView(view, R.id.rs_As2, "field 'rsAs2'");
        view = finder.findRequiredView(source, R.id.rs_AsII, "field 'rsAsII'");
        target.rsAsII = finder.castView(view, R.id.rs_AsII, "field 'rsAsII'");
        // The planSteel view serves both a field and a click handler, so its lookup description
        // mentions both, while the cast description names only the field.
        view = finder.findRequiredView(source, R.id.planSteel, "field 'planSteelBtn' and method 'planSteelClicked'");
        target.planSteelBtn = finder.castView(view, R.id.planSteel, "field 'planSteelBtn'");
        // A debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap calls planSteelClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view) {
                target.planSteelClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.container_result, "field 'containerResult'");
        target.containerResult = finder.castView(view, R.id.container_result, "field 'containerResult'");
        view = finder.findRequiredView(source, R.id.parentScroll, "field 'parentScroll'");
        target.parentScroll = finder.castView(view, R.id.parentScroll, "field 'parentScroll'");
        // The calculate button is only looked up to attach its listener; no field holds it, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.calculate, "method 'calculate'");
        // Clicking calls the fragment's calculate, which reads the input fields bound above; those
        // fields are assigned before this listener is set.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view) {
                target.calculate();
            }
        });
    }

    /**
     * Only the fields are set to null here; the click listeners stay on the views and still hold a
     * reference to the target.
     */
    @Override
    public void unbind(T target) {
        target.width = null;
        target.length = null;
        target.depth = null;
        target.cover = null;
        target.staticLoad = null;
        target.dynamicLoad = null;
        target.spConcrete = null;
        target.spSteel = null;
        target.spTypeSlab = null;
        target.rsRatio = null;
        target.rsM11 = null;
        target.rsM12 = null;
        target.rsK11 = null;
        target.rsK12 = null;
        target.rsM1 = null;
        target.rsMI = null;
        target.rsM2 = null;
        target.rsMII = null;
        target.rsAs1 = null;
        target.rsAsI = null;
        target.rsAs2 = null;
        target.rsAsII = null;
        target.planSteelBtn = null;
        target.containerResult = null;
        target.parentScroll = null;
    }
}
