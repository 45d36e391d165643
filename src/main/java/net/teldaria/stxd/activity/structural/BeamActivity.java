/*
 * Hosts a two-page tabbed screen for beam work: onCreate binds the views, attaches a fragment
 * pager to the view pager and links the tab strip to it. Through the OnOpenPlanSteelBeam callback,
 * the design page can ask the activity to cover the whole content area with a plan fragment for a
 * given beam. A Back press may show an ad once one has loaded, and the hardware menu key is posted
 * as a design-beam event on the default EventBus.
 */
package net.teldaria.stxd.activity.structural;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.KeyEvent;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import de.greenrobot.event.EventBus;

import net.teldaria.stxd.R;
import net.teldaria.stxd.ads.AdsManager;
import net.teldaria.stxd.eventbus.MessageEventDesignBeam;
import net.teldaria.stxd.fragment.structural.CheckBeamFragment;
import net.teldaria.stxd.fragment.structural.DesignBeamFragment;
import net.teldaria.stxd.fragment.structural.PlanSteelBeamFragment;
import net.teldaria.stxd.recipe.beam.Beam;

public class BeamActivity extends AppCompatActivity implements DesignBeamFragment.OnOpenPlanSteelBeam {
    @Bind(R.id.viewpager)
    ViewPager vp;
    @Bind(R.id.tabs)
    SmartTabLayout tabs;


    private AdsManager ads;
    private MyPagerAdapter myAdapter;

    /**
     * Back navigation happens in both branches; a loaded ad is shown only after it.
     */
    @Override
    public void onBackPressed() {
        if (ads.adsIsLoaded()) {
            super.onBackPressed();
            ads.showAds();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beam);
        ButterKnife.bind(this);

        ads = new AdsManager(this);

        myAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(myAdapter);
        // Converts 4 dp to pixels for the current screen, e.g. 8 px at density 2.0, and uses the
        // result as the gap between pages.
        int pageMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                        .getDisplayMetrics());
        vp.setPageMargin(pageMargin);

        // The tab strip is linked after the adapter is set, so its tab titles come from
        // getPageTitle.
        tabs.setViewPager(vp);


    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {"Thiết kế", "Kiểm tra"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        /**
         * Positions 0 and 1 map to the design and check fragments; any other position yields null,
         * but getCount limits positions to the two titles.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            switch (position) {
                case 0:
                    fragment = DesignBeamFragment.newInstance();
                    break;
                case 1:
                    fragment = CheckBeamFragment.newInstance();
                    break;
                default:
                    break;
            }

            return fragment;
        }
    }

    private final String TAG_FRAGMENT = "plan steel beam fragment";

    /**
     * Replaces the whole activity content with the plan fragment and adds the step to the back
     * stack, so Back returns to the tabbed pages.
     */
    @Override
    public void setOnOpenPlanSteelBeam(Beam beam) {
        PlanSteelBeamFragment nextFrag = PlanSteelBeamFragment.newInstance(beam);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, nextFrag, TAG_FRAGMENT)
                .addToBackStack(null)
                .commit();
    }

    /**
     * The menu key is consumed after the event is posted; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            case KeyEvent.KEYCODE_MENU:
                EventBus.getDefault().post(new MessageEventDesignBeam("open menu design menu"));
                return true;
        }
        return super.onKeyDown(keycode, e);
    }
}
