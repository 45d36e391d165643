/*
 * Starts with the two-way slab fragment filling the content view; when that fragment calls
 * setOnOpenPlanSteelSlab with a slab, the steel choice for that slab replaces the slab screen.
 */
package net.teldaria.stxd.activity.structural;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import net.teldaria.stxd.fragment.structural.ChooseSteelSlabFragment;
import net.teldaria.stxd.fragment.structural.SlabTwoWayFragment;
import net.teldaria.stxd.recipe.slab.Slab;

/**
 * Hosts the two-way slab screen and opens its steel choice on request; back returns to the slab.
 */
public class SlabActivity extends AppCompatActivity implements SlabTwoWayFragment.OnPlanSteelSlab {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragments itself, so adding again would
        // stack a second slab screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, SlabTwoWayFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void setOnOpenPlanSteelSlab(Slab slab) {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, ChooseSteelSlabFragment.newInstance(slab))
                .addToBackStack(null)
                .commit();
    }
}
