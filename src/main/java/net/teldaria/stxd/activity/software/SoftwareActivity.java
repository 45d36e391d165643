/*
 * Shows one swipeable page per tab of a tool's tutorials, each page a SoftFragment made for the
 * list key at the same index. A subclass fixes the tab titles and keys in its constructor.
 * onCreate binds the pager and tab strip, gives the pager an adapter that reads those two arrays,
 * then links the strip to the pager.
 */
package net.teldaria.stxd.activity.software;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import net.teldaria.stxd.R;
import net.teldaria.stxd.fragment.software.SoftFragment;

/**
 * A tool's tutorial screen: one tab of videos (SoftFragment) for each list key the subclass names.
 */
public abstract class SoftwareActivity extends AppCompatActivity {
    static final String[] THEORY_PRACTISE = {"Lý thuyết", "Thực hành"};

    @Bind(R.id.viewpager)
    ViewPager vp;
    @Bind(R.id.tabs)
    SmartTabLayout tabs;

    private final String[] titles;
    private final String[] keys;

    /**
     * titles[i] is the tab that lists keys[i].
     */
    protected SoftwareActivity(String[] titles, String... keys) {
        this.titles = titles;
        this.keys = keys;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Linked after setAdapter, since the strip builds its tabs from the titles of the pager's
        // adapter.
        tabs.setViewPager(vp);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // The count comes from titles, so keys must be at least as long or getItem throws for
            // the last tabs.
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return SoftFragment.newInstance(keys[position]);
        }
    }
}
