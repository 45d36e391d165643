/*
 * A swipeable pager of five menu pages sits under a tab strip, and an options menu whose chat item
 * opens ChatActivity. onCreate inflates the layout and binds the views through Butter Knife. It
 * gives the pager a MyPagerAdapter, whose titles and fragments are indexed by the same position,
 * and then attaches the tab strip to the pager.
 */
package net.teldaria.stxd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import net.teldaria.stxd.R;
import net.teldaria.stxd.activity.overall.ChatActivity;
import net.teldaria.stxd.fragment.menu.DuToanFragment;
import net.teldaria.stxd.fragment.menu.KetCauFragment;
import net.teldaria.stxd.fragment.menu.KienTrucFragment;
import net.teldaria.stxd.fragment.menu.SoftwareFragment;
import net.teldaria.stxd.fragment.menu.ThiCongFragment;

/**
 * Main screen: one tab for each menu page.
 */
public class MainActivity extends AppCompatActivity {
    @Bind(R.id.viewpager)
    ViewPager vp;
    @Bind(R.id.tabs)
    SmartTabLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come after setContentView, since binding looks the views up in the inflated layout;
        // vp and tabs stay null until this runs.
        ButterKnife.bind(this);
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Called after setAdapter, because the tab strip builds its tabs from the pager's adapter
        // when it is attached.
        tabs.setViewPager(vp);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_chat) {
            startActivity(new Intent(this, ChatActivity.class));
            // Returning true marks the chat item as handled; any other item falls through to the
            // superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Title order must match the positions in getItem.
         */
        private final String[] TITLES = {"Kiến trúc", "Kết cấu", "Thi công", "Dự toán", "Phần mềm"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            // The page count comes from the title array, so there are five pages, positions 0 to
            // 4.
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return KienTrucFragment.newInstance();
                case 1:
                    return KetCauFragment.newInstance();
                case 2:
                    return ThiCongFragment.newInstance();
                case 3:
                    return DuToanFragment.newInstance();
                // Only position 4 reaches here, since getCount limits positions to 0 to 4, so the
                // software page is the last tab.
                default:
                    return SoftwareFragment.newInstance();
            }
        }
    }
}
