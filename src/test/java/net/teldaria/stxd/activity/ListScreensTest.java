/*
 * Runs the detail and standard list screens under Robolectric against a web API started before
 * each test and stopped after it, checking first page, paging, search, refresh and the screens
 * their rows open. Each per-screen test calls check, which takes one screen through its whole flow
 * and returns the intent the first row's click started. The standard tests hand that intent to
 * checkPdf, and architectureDetails builds the image screen from it. The two loop tests iterate
 * over SCREENS, which also holds the reference file screen. The webApi field is shared state:
 * check stops the API and nulls the field, so the @After hook must tolerate null and
 * architectureDetails must start a new API before it opens the image screen.
 */
package net.teldaria.stxd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.io.IOException;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.teldaria.stxd.R;
import net.teldaria.stxd.TestSupport;
import net.teldaria.stxd.activity.architech.CTChiTietActivity;
import net.teldaria.stxd.activity.architech.RefFileArchiActivity;
import net.teldaria.stxd.activity.architech.ShowImageActitivy;
import net.teldaria.stxd.activity.architech.TcKtActitivy;
import net.teldaria.stxd.activity.construction.CTThiCongActivity;
import net.teldaria.stxd.activity.construction.TcTcActitivy;
import net.teldaria.stxd.activity.overall.PdfViewerActivity;
import net.teldaria.stxd.activity.structural.CTKetCauActivity;
import net.teldaria.stxd.activity.structural.TcKcActitivy;

import webapi.WebApiStandIn;

/** The six list screens (details and standards) against the web API stand-in, and the screens their items open. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /** Every list screen that pages and searches, with the web API name of its list. */
    private static final Object[][] SCREENS = {
            {CTChiTietActivity.class, "listcautaokientruc"}, {CTKetCauActivity.class, "listcautaoketcau"},
            {CTThiCongActivity.class, "listcautaothicong"}, {TcKtActitivy.class, "listtcvnkt"},
            {TcKcActitivy.class, "listtcvnkc"}, {TcTcActitivy.class, "listtcvntc"},
            {RefFileArchiActivity.class, "listrefarchitech"},
    };
    /**
     * Replaced when a test restarts the API with its own data, and set to null by check after it
     * stops the API itself.
     */
    private WebApiStandIn webApi;

    @Before
    public void startWebApi() throws IOException {
        webApi = TestSupport.startWebApi();
    }

    @After
    public void stopWebApi() {
        // The guard covers the null that check leaves behind, so the hook does not call stop on a
        // missing API.
        if (webApi != null) webApi.stop();
    }

    @Test
    public void architectureDetails() throws Exception {
        // Detail screens read each item's "image" key; the two messages are the toasts check
        // expects for a row with an empty image and for a refresh while the API is down.
        Intent image = check(CTChiTietActivity.class, "listcautaokientruc", "cửa", "image", "Không có hình ảnh", "Lỗi mạng! Tìm lại");
        assertEquals(ShowImageActitivy.class.getName(), image.getComponent().getClassName());
        // check stopped the API and left the field null, so a new one is started before the image
        // screen loads the image its intent names.
        webApi = TestSupport.startWebApi();
        Activity shown = Robolectric.buildActivity(ShowImageActitivy.class, image).setup().get();
        // The image view is taken as the first child of the screen's content view.
        ImageView imageView = (ImageView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        // Passes once the image view holds a drawable; each round moves the main looper clock on
        // by 250 ms.
        TestSupport.idleUntil(() -> {
            // Picasso hands the image over after a 200 ms batch delay, on the test clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return imageView.getDrawable() != null;
        });
    }

    @Test
    public void structuralDetails() throws Exception {
        check(CTKetCauActivity.class, "listcautaoketcau", "sàn", "image", "Không có hình ảnh", "Lỗi mạng! Tìm lại");
    }

    @Test
    public void constructionDetails() throws Exception {
        check(CTThiCongActivity.class, "listcautaothicong", "cốp pha", "image", "Không có hình ảnh", "Lỗi mạng! Tìm lại");
    }

    @Test
    public void architectureStandards() throws Exception {
        // Standard screens read the "link" key, so the returned intent carries "linkpdf" and
        // checkPdf opens it in the PDF viewer.
        checkPdf(check(TcKtActitivy.class, "listtcvnkt", "thể thao", "link", "Chưa có file", "Lỗi server! Tải lại"));
    }

    @Test
    public void structuralStandards() throws Exception {
        checkPdf(check(TcKcActitivy.class, "listtcvnkc", "thép thanh", "link", "Chưa có file", "Lỗi server! Tải lại"));
    }

    @Test
    public void constructionStandards() throws Exception {
        checkPdf(check(TcTcActitivy.class, "listtcvntc", "cọc", "link", "Chưa có file", "Lỗi server! Tải lại"));
    }

    /**
     * With 20 matches of 40, scrolling to the end of a search's first 15 brings its other 5, and no other row;
     * after a refresh the whole list pages again.
     */
    @Test
    public void searchResultsPageDownWithTheirWord() throws Exception {
        // The default API is stopped so that one serving a 40-item list under every list name in
        // SCREENS can take its place.
        webApi.stop();
        List<String> doors = new ArrayList<>();
        StringBuilder json = new StringBuilder("[");
        // Items alternate "Cửa i" and "Tường i", so the first page of 15 holds Cửa 1 to 8 and
        // Tường 1 to 7, and doors sit on both pages.
        for (int i = 1; i <= 20; i++) {
            doors.add("Cửa " + i);
            json.append(i > 1 ? ",\n" : "").append("{\"title\": \"Cửa ").append(i).append("\", \"description\": \"\"},")
                    .append("{\"title\": \"Tường ").append(i).append("\", \"description\": \"\"}");
        }
        // Every screen's list name gets the same JSON, so the loop below expects identical counts
        // on each screen.
        webApi = TestSupport.startWebApi(json + "]", Arrays.stream(SCREENS).map(screen -> (String) screen[1]).toArray(String[]::new));
        for (Object[] screen : SCREENS) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
            // Pages hold 15 rows: one scroll to the end brings the second page, 15 + 15 = 30 of
            // the 40.
            TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 15);
            list.scrollBy(0, 100000);
            TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 30);
            // The last loaded row, position 29, has to be reachable before the search replaces the
            // list.
            TestSupport.rowInView(list, 29);
            // "cửa" matches 20 items; the search's first page shows 15 of them, and the scroll
            // below must add only the other 5 (15 + 5 = 20), so the second page request has to
            // carry the search word.
            search(activity, "cửa");
            // Also waiting for the loading dialog to close makes the scroll below start after the
            // search load has finished.
            TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 15 && TestSupport.noDialogShowing());
            TestSupport.rowInView(list, 0);
            list.scrollBy(0, 100000);
            TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 20);
            // The titles must be exactly Cửa 1 to Cửa 20 in order, so no "Tường" row from an
            // unfiltered page slipped in.
            assertEquals(screen[0].toString(), doors, TestSupport.titles(list));
            // A refresh drops the search: the unfiltered first 15 come back, and paging reaches 30
            // again.
            refresh(activity);
            TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 15);
            TestSupport.rowInView(list, 0);
            list.scrollBy(0, 100000);
            TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 30);
        }
    }

    /** A refresh while the first page loads, then closing the screen while a search loads: no "Đang tải..." stays. */
    @Test
    public void noLoadingDialogStaysWhenLoadsOverlapOrTheScreenCloses() {
        for (Object[] screen : SCREENS) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup();
            RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.recyclerView);
            // The refresh fires right after setup, while the first page may still be loading, so
            // two loads overlap.
            refresh(controller.get());
            TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0 && TestSupport.noDialogShowing());
            // Clearing the toasts makes the wait below match only a toast from this search, not
            // one left by the previous screen.
            ShadowToast.reset();
            // This search finds nothing, and the screen is destroyed while it is still loading.
            search(controller.get(), "không có mục này");
            controller.pause().stop().destroy();
            // Checked straight after destroy, before any idling, so a loading dialog left open by
            // the closed screen would fail here.
            assertTrue(screen[0].toString(), TestSupport.noDialogShowing());
            // The no-match toast still arrives after the screen is gone.
            TestSupport.idleUntil(() -> "Không tìm thấy".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    /**
     * Walks one list screen: first page, search, no match, menu refresh, item clicks, the rest of the list, a
     * search picked from the history, and a refresh with the stand-in stopped. Returns the intent the first item's click started.
     */
    private Intent check(Class<? extends Activity> screen, String name, String word, String linkKey,
                         String noLink, String failure) throws Exception {
        List<Map<String, String>> data;
        // The test treats this file as the data the API serves for the list name: titles and links
        // are compared against it.
        try (FileReader reader = new FileReader("stubs/webapi/data/" + name + ".json")) {
            // Without a type token Gson yields a list of maps from string keys, which the get
            // calls below read.
            data = new Gson().fromJson(reader, List.class);
        }
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // The first page holds 15 rows, whatever the size of the data.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 15);
        assertEquals(data.get(0).get("title"), title(list, 0));
        // The loading dialog shown during the first load must be closed once the rows are in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Searching the uppercase word while titles are checked against the lowercase one shows
        // that matching ignores case; each data file must hold exactly two matches.
        search(activity, word.toUpperCase());
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            assertTrue(title(list, i).toLowerCase().contains(word));
        }
        // A search with no match shows "Không tìm thấy" and keeps the two rows from the previous
        // search.
        search(activity, "không có mục này");
        TestSupport.idleUntil(() -> "Không tìm thấy".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getAdapter().getItemCount());

        // The menu refresh clears the search and brings back the unfiltered first page.
        refresh(activity);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 15);
        assertEquals(data.get(0).get("title"), title(list, 0));
        clickTitle(list, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Image screens put the link in the "urlimage" extra and standard screens in "linkpdf";
        // the value must equal the item's own link.
        assertEquals(data.get(0).get(linkKey), opened.getStringExtra(linkKey.equals("image") ? "urlimage" : "linkpdf"));
        // Clicks every row among the first 15 whose link is empty; at least one must exist,
        // otherwise the latest toast would still be "Không tìm thấy" and the assertion below
        // fails.
        for (int i = 0; i < 15; i++) {
            if (data.get(i).get(linkKey).isEmpty()) {
                clickTitle(list, i);
            }
        }
        // getNextStartedActivity already consumed the first click's intent, so the null below
        // means none of the empty-link clicks started a screen.
        assertEquals(noLink, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Page 2 keeps page 1's rows on top and adds the rest below them, in data order; the list
        // hears of no row that it doesn't hold.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                // Each insertion must lie inside the rows the adapter holds by the time it is
                // announced.
                assertTrue(start + count <= list.getAdapter().getItemCount());
            }
        });
        // After the scroll the list must hold every item of the data file, in file order.
        list.scrollBy(0, 100000);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == data.size());
        assertEquals(data.stream().map(item -> item.get("title")).collect(Collectors.toList()), TestSupport.titles(list));

        // Child 0 of the search view is the text field, the same one search() types into; clicking
        // it brings up the search history.
        ViewGroup searchView = (ViewGroup) activity.findViewById(R.id.searchView);
        searchView.getChildAt(0).performClick();
        // The history list is the search view's second child.
        RecyclerView suggestions = (RecyclerView) searchView.getChildAt(1);
        // The test expects row 1 to hold the uppercase word from the first search, with the later
        // no-match search above it.
        TestSupport.idleUntil(() -> word.toUpperCase().equals(title(suggestions, 1)));
        suggestions.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking the history entry reruns that search, giving its two matches again.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);

        // Nulling the field keeps the @After hook from stopping the API a second time.
        webApi.stop();
        webApi = null;
        refresh(activity);
        // The loading dialog opens for the refresh and must close once the failure toast has
        // appeared.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.idleUntil(() -> failure.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return opened;
    }

    private void checkPdf(Intent intent) throws Exception {
        assertEquals(PdfViewerActivity.class.getName(), intent.getComponent().getClassName());
        // The viewer is built from the very intent the list row started.
        Activity viewer = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        // A loading dialog is expected to be open as soon as the viewer is set up.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        String url = shadowOf(webView).getLastLoadedUrl();
        // The loaded URL must end with the PDF link in URL-encoded UTF-8 form, so the link is
        // appended encoded to whatever address the viewer opens.
        assertTrue(url, url.endsWith(URLEncoder.encode(intent.getStringExtra("linkpdf"), "UTF-8")));
    }

    private static void search(Activity activity, String text) {
        EditText field = (EditText) ((ViewGroup) activity.findViewById(R.id.searchView)).getChildAt(0);
        field.setText(text);
        // Firing the search action on the field stands for pressing the keyboard's search key;
        // setting the text alone starts no search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void refresh(Activity activity) {
        // The menu key opens the bottom sheet in which the refresh row sits.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        ViewGroup sheetLayout = (ViewGroup) activity.findViewById(R.id.bottomsheet);
        // The sheet is taken as the last child of the bottom sheet layout, and its second child as
        // the refresh row.
        ViewGroup sheet = (ViewGroup) sheetLayout.getChildAt(sheetLayout.getChildCount() - 1);
        TextView row = (TextView) sheet.getChildAt(1);
        // Asserting the row's text first stops the helper from clicking some other row if the
        // layout changes.
        assertEquals("Tải lại", row.getText().toString());
        row.performClick();
    }

    private static void clickTitle(RecyclerView list, int position) {
        TestSupport.rowInView(list, position).findViewById(R.id.title).performClick();
    }

    /** The title of a list row, or the text of a suggestion row; null while the row isn't laid out. */
    private static String title(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // List rows keep their title in R.id.title; suggestion rows have none, so their whole item
        // view is read as the text.
        TextView text = row == null ? null : (TextView) row.itemView.findViewById(R.id.title);
        return row == null ? null : (text != null ? text : (TextView) row.itemView).getText().toString();
    }
}
