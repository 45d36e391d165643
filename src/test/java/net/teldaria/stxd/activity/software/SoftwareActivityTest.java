package net.teldaria.stxd.activity.software;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.ListFragment;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.Gson;

import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import net.teldaria.stxd.R;
import net.teldaria.stxd.TestSupport;
import net.teldaria.stxd.items.ItemSoftware;

import webapi.WebApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class SoftwareActivityTest {
    private WebApiStandIn webApi;

    @Before
    public void setUp() throws Exception {
        webApi = TestSupport.startWebApi();
    }

    @After
    public void tearDown() {
        if (webApi != null) webApi.stop();
    }

    /** The first tab's fragment; FragmentPagerAdapter tags its pages by pager id and position. */
    static ListFragment firstTab(SoftwareActivity activity) {
        return (ListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
    }

    @Test
    public void eachToolShowsItsTabsAndTheFirstTabListsItsVideos() throws Exception {
        String[] twoTabs = {"Lý thuyết", "Thực hành"};
        // Each row holds the screen class, the stub file listing that screen's first-tab videos,
        // and the expected tab titles in order; the last two screens have four tabs and the rest
        // share twoTabs.
        Object[][] screens = {
                {Sap2000Activity.class, "listsap2000theory", twoTabs},
                {EtabsActivity.class, "listetabstheory", twoTabs},
                {SafeActivity.class, "listsafetheory", twoTabs},
                {XsteelActivity.class, "listxsteeltheory", twoTabs},
                {AsdActivity.class, "listasdtheory", twoTabs},
                {AutocadActivity.class, "listautocad2dtheory",
                        new String[]{"Lý thuyết 2D", "Thực hành 2D", "Lý thuyết 3D", "Thực hành 3D"}},
                {RevitActivity.class, "listrevitarchitechtheory",
                        new String[]{"Kiến trúc lý thuyết", "Kiến trúc thực hành", "Kết cấu lý thuyết", "Kết cấu thực hành"}},
        };
        for (Object[] screen : screens) {
            // The rows are Object arrays, so the class needs an unchecked cast.
            @SuppressWarnings("unchecked")
            Class<? extends SoftwareActivity> cls = (Class<? extends SoftwareActivity>) screen[0];
            String[] titles = (String[]) screen[2];
            // The expected rows are decoded as UTF-8 and kept in file order, which matters because
            // rows are compared by index.
            ItemSoftware[] videos = new Gson().fromJson(new String(Files.readAllBytes(
                    Paths.get("stubs/webapi/data/" + screen[1] + ".json")), StandardCharsets.UTF_8), ItemSoftware[].class);
            // The controller is closed before the next screen is built, so the screens never
            // overlap.
            try (ActivityController<? extends SoftwareActivity> controller = Robolectric.buildActivity(cls).setup()) {
                SoftwareActivity activity = controller.get();
                // Loading shows a dialog, so the list is ready only when the adapter is set and
                // that dialog has gone.
                TestSupport.idleUntil(() -> firstTab(activity).getListAdapter() != null && TestSupport.noDialogShowing());
                // The pager's page count must equal the number of expected titles, so an extra or
                // missing tab fails here.
                assertEquals(titles.length, activity.vp.getAdapter().getCount());
                for (int i = 0; i < titles.length; i++) {
                    assertEquals(titles[i], ((TextView) activity.tabs.getTabAt(i)).getText().toString());
                }
                ListAdapter list = firstTab(activity).getListAdapter();
                assertEquals(videos.length, list.getCount());
                for (int i = 0; i < videos.length; i++) {
                    // A null convert view makes the adapter build a fresh row, and that row's
                    // title view is the one read.
                    TextView title = (TextView) list.getView(i, null, firstTab(activity).getListView()).findViewById(R.id.title);
                    assertEquals(videos[i].getTitle(), title.getText().toString());
                }
            }
        }
    }

    @Test
    public void emptyPractiseListSaysNotFound() {
        try (ActivityController<XsteelActivity> controller = Robolectric.buildActivity(XsteelActivity.class).setup()) {
            // This passes only if the notice appears: idleUntil keeps running the looper until
            // that toast text shows and no dialog is left.
            TestSupport.idleUntil(() -> "Không tìm thấy".equals(ShadowToast.getTextOfLatestToast()) && TestSupport.noDialogShowing());
        }
    }

    /** The screen closes while both tabs wait for their lists: no dialog stays, and the late failures break nothing. */
    @Test
    public void closingWhileTheListsLoadLeavesNoDialog() throws Exception {
        webApi.stop();
        webApi = null;
        // The socket binds the port named by the http.proxyPort property and accepts connections
        // without ever answering, so each list request hangs.
        try (ServerSocket silent = new ServerSocket(Integer.getInteger("http.proxyPort"))) {
            // accept gives up after ten seconds, so a request that never arrives fails the test
            // instead of blocking it.
            silent.setSoTimeout(10000);
            ActivityController<XsteelActivity> controller = Robolectric.buildActivity(XsteelActivity.class).setup();
            // Two accepts, one connection per tab, and both are held open while the screen is
            // paused, stopped and destroyed.
            try (Socket theory = silent.accept(); Socket practise = silent.accept()) {
                controller.pause().stop().destroy();
                assertTrue(TestSupport.noDialogShowing());
            }
        }
        // Leaving the block closes both sockets, which fails both requests; idling two more
        // seconds lets those failures reach the destroyed screen while this test is still running.
        long end = System.currentTimeMillis() + 2000;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > end);
    }
}
