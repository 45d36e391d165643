/*
 * Tests the four reference file screens, all RefFileActivity subclasses, against the web API
 * started before each test and stopped after it. startWithList builds a screen and waits for the
 * three items its default list holds; rowText reads a row's text view, rowMenu picks an item from
 * a row's popup menu, and served reads the bytes the API serves for a file. The tests cover
 * paging, the first row of each screen, saving to the device and to Dropbox, sharing, and a failed
 * download. The architecture paging test swaps the running API for one with its own data.
 */
package net.teldaria.stxd.activity.overall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import net.teldaria.stxd.R;
import net.teldaria.stxd.TestSupport;
import net.teldaria.stxd.activity.architech.RefFileArchiActivity;
import net.teldaria.stxd.activity.construction.RefFileConstrucActivity;
import net.teldaria.stxd.activity.estimate.RefFileEstimateActivity;
import net.teldaria.stxd.activity.structural.RefFileStrucActivity;
import net.teldaria.stxd.items.ItemReference;

import webapi.WebApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class RefFileActivityTest {
    private WebApiStandIn webApi;

    @Before
    public void startWebApi() throws Exception {
        webApi = TestSupport.startWebApi();
    }

    @After
    public void stopWebApi() {
        // No null guard here: every test leaves the field holding a running API.
        webApi.stop();
    }

    /** Starts the screen and waits until the stand-in's three items are in its list. */
    private static <T extends RefFileActivity> ActivityController<T> startWithList(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        final RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.recyclerView);
        // Each default list holds three items, fewer than a page, so no scroll is needed.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        return controller;
    }

    private static String rowText(RefFileActivity activity, int position, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertFirstRow(Class<? extends RefFileActivity> screen, String title, String size) {
        try (ActivityController<? extends RefFileActivity> controller = startWithList(screen)) {
            assertEquals(title, rowText(controller.get(), 0, R.id.title));
            assertEquals("Size: " + size, rowText(controller.get(), 0, R.id.size));
        }
    }

    /** Taps the row's menu button, then the popup item with this title. */
    private static void rowMenu(RefFileActivity activity, int position, String title) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // The row's menu button opens a popup; the shadow's latest popup is the one just shown.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getTitle().toString().equals(title)) {
                // The item's click listener is called directly, as a tap on that popup entry
                // would.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                return;
            }
        }
        // Reaching here means no entry had this title, and the error names it.
        throw new AssertionError("no menu item " + title);
    }

    private static byte[] served(String name) throws Exception {
        // The same file the API serves, for a byte-for-byte comparison with what was saved or
        // uploaded.
        return Files.readAllBytes(Paths.get("stubs/webapi/files/ref", name));
    }

    /** On a list of 18, scrolling to the end keeps page 1's 15 rows on top and adds the last 3 below them. */
    @Test
    public void architectureListPagesDown() throws Exception {
        // Eighteen items: the first page shows 15, and one scroll to the end adds the last 3.
        webApi.stop();
        List<String> titles = new ArrayList<>();
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= 18; i++) {
            titles.add("Tài liệu " + i);
            json.append(i > 1 ? ",\n" : "").append("{\"title\": \"Tài liệu ").append(i).append("\", \"size\": \"1 KB\"}");
        }
        // Only the architecture list name gets this JSON.
        webApi = TestSupport.startWebApi(json.append("]").toString(), "listrefarchitech");

        try (ActivityController<RefFileArchiActivity> controller = Robolectric.buildActivity(RefFileArchiActivity.class).setup()) {
            RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.recyclerView);
            TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 15);
            assertEquals("Size: 1 KB", rowText(controller.get(), 0, R.id.size));
            list.scrollBy(0, 100000);
            // The titles must be Tài liệu 1 to 18 in order, page 1 on top and the 3 new ones
            // below.
            TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 18);
            assertEquals(titles, TestSupport.titles(list));
        }
    }

    @Test
    public void structuralListAppears() {
        assertFirstRow(RefFileStrucActivity.class, "Bản vẽ mặt bằng kết cấu móng", "385 B");
    }

    @Test
    public void constructionListAppears() {
        assertFirstRow(RefFileConstrucActivity.class, "Tiến độ thi công nhà 3 tầng", "262 B");
    }

    @Test
    public void estimateListAppears() {
        assertFirstRow(RefFileEstimateActivity.class, "Dự toán phần thô nhà phố", "193 B");
    }

    @Test
    public void rowMenuSavesToDeviceAndDropboxAndShares() throws Exception {
        try (ActivityController<RefFileArchiActivity> controller = startWithList(RefFileArchiActivity.class)) {
            final RefFileArchiActivity activity = controller.get();

            // Save to the device: the served bytes land in the download folder, the row shows where.
            rowMenu(activity, 0, "Lưu về máy");
            // The info view reads "Đã lưu: " followed by the saved path, which the next line cuts
            // out.
            TestSupport.idleUntil(() -> rowText(activity, 0, R.id.infoDownload).startsWith("Đã lưu: "));
            // The saved file keeps the file name from its link and must hold the served bytes.
            File saved = new File(rowText(activity, 0, R.id.infoDownload).substring("Đã lưu: ".length()));
            assertEquals("mat-bang-nha-pho.dxf", saved.getName());
            assertArrayEquals(served("mat-bang-nha-pho.dxf"), Files.readAllBytes(saved.toPath()));
            RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            // The progress bar ends at 100 once the download is done.
            assertEquals(100, ((ProgressBar) row.findViewById(R.id.progress_bar)).getProgress());

            // Dropbox, not linked yet and the file not downloaded: sign-in, back in onResume, upload.
            rowMenu(activity, 1, "Lưu vào Dropbox");
            controller.pause().resume();
            TestSupport.idleUntil(() -> "Đã lưu vào Dropbox: /mat-dung-nha-pho.dxf".equals(ShadowToast.getTextOfLatestToast()));
            // The uploaded copy sits under the app's files directory and must match the served
            // bytes.
            File stored = new File(activity.getFilesDir(), "dropbox-standin/mat-dung-nha-pho.dxf");
            assertArrayEquals(served("mat-dung-nha-pho.dxf"), Files.readAllBytes(stored.toPath()));

            // Share: a chooser around a text intent with the title and the link.
            rowMenu(activity, 0, "Chia sẻ");
            // Sharing starts a chooser whose inner send intent carries the row's title and its
            // file link.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            String text = send.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.contains("Bản vẽ mặt bằng nhà phố 4x16m"));
            assertTrue(text, text.contains("http://webapi.example/files/ref/mat-bang-nha-pho.dxf"));
        }
    }

    @Test
    public void downloadOfAMissingFileShowsTheFailureNotice() {
        try (ActivityController<RefFileEstimateActivity> controller = startWithList(RefFileEstimateActivity.class)) {
            RefFileActivity activity = controller.get();
            ItemReference missing = new Gson().fromJson(
                    "{\"title\": \"Dự toán cũ\", \"link\": \"http://webapi.example/files/ref/khong-co.csv\"}",
                    ItemReference.class);
            TextView info = new TextView(activity);
            // onDownloadClick is called directly with an item whose link has no served file, plus
            // a new progress bar and info view.
            activity.onDownloadClick(missing, new ProgressBar(activity), info);
            TestSupport.idleUntil(() -> "Tải file thất bại: Dự toán cũ".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure toast the info view stays empty.
            assertEquals("", info.getText().toString());
            // No partial file may be left in the app's download folder.
            assertFalse(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "khong-co.csv").exists());
        }
    }
}
