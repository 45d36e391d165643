/*
 * Lists reference files from a web API for the list the subclass names. The list loads more as the
 * user scrolls and can be filtered by a search view whose past queries are kept in a history
 * table. Rows report taps back through ReferenceListener. Download saves the file to app storage
 * on a worker thread, Dropbox uploads it after a sign-in if needed, and share sends the title and
 * link through a chooser. Worker threads reach the UI only by posting to handler. mSearchWord and
 * pendingDropbox carry state from one request to its later page loads or across the sign-in round
 * trip.
 */
package net.teldaria.stxd.activity.overall;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.android.AndroidAuthSession;
import com.dropbox.client2.session.AppKeyPair;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.MenuSheetView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lapism.searchview.adapter.SearchAdapter;
import com.lapism.searchview.adapter.SearchItem;
import com.lapism.searchview.history.SearchHistoryTable;
import com.lapism.searchview.view.SearchView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.teldaria.stxd.R;
import net.teldaria.stxd.adapter.MyAdapter;
import net.teldaria.stxd.api.StxdApi;
import net.teldaria.stxd.items.ItemReference;
import net.teldaria.stxd.support.Announce;
import net.teldaria.stxd.support.Constants;
import net.teldaria.stxd.support.EndlessRecyclerOnScrollListener;
import net.teldaria.stxd.viewholder.ReferenceViewHolder;

import retrofit.Call;
import retrofit.Callback;
import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * The reference files screens: the list named by listName(), with search, pages and refresh, and
 * each row's save to the device, save to Dropbox and share.
 */
public abstract class RefFileActivity extends AppCompatActivity implements ReferenceViewHolder.ReferenceListener {
    @Bind(R.id.searchView)
    SearchView mSearchView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.adView)
    AdView mAdView;
    @Bind(R.id.bottomsheet)
    BottomSheetLayout bottomSheet;
    private ProgressDialog progressDialog;
    /**
     * The query the current list was loaded for. Scroll page loads reuse it, so later pages stay
     * within the same search.
     */
    private String mSearchWord = "";
    private MyAdapter<ItemReference> itemResultMyAdapter;
    /**
     * Base address of every list request; each load builds a new Retrofit client on it.
     */
    private final String URL_BASE = "http://webapi.example/index.php/api/stxd/Stxd/";
    private List<ItemReference> itemResults = new ArrayList<>();
    private SearchHistoryTable mHistoryDatabase;
    /**
     * Refilled in place from history on each search view click rather than replaced, because this
     * same list object was given to the SearchAdapter.
     */
    private List<SearchItem> mSuggestionsList = new ArrayList<>();
    private DropboxAPI<AndroidAuthSession> mDBApi;
    // The file to upload once the Dropbox sign-in started for it has finished.
    private ItemReference pendingDropbox;
    /**
     * Created during field initialisation on the main thread, so work posted to it from download
     * and upload threads runs where views may be touched.
     */
    private final Handler handler = new Handler();

    /** The web API's name of this screen's list. */
    protected abstract String listName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_cau_tao_kien_truc);
        ButterKnife.bind(this);
        mAdView.loadAd(new AdRequest.Builder().build());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // The activity itself is the row listener, so the buttons in each ReferenceViewHolder call
        // onDownloadClick, onDropboxClick and onShareClick.
        itemResultMyAdapter = new MyAdapter<>(this, ReferenceViewHolder.class, itemResults, this);
        recyclerView.setAdapter(itemResultMyAdapter);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The page number arrives from the scroll listener and is sent as a string
                // together with the current search word.
                loadJsonFromServer(mSearchWord, String.valueOf(current_page));
            }
        });
        // This first load is also what creates progressDialog, which onDestroy relies on being
        // set.
        loadJsonFromServer("", "");

        mSearchView.setHint("Nhập tên tài liệu cần tìm");
        mHistoryDatabase = new SearchHistoryTable(this);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mSearchView.hide(false);
                // Each submitted query goes into history, so it shows among the suggestions the
                // next time the search view is clicked.
                mHistoryDatabase.addItem(new SearchItem(query));
                // A new search sends an empty page string, and its word becomes mSearchWord for
                // later scroll pages.
                loadJsonFromServer(query, "");
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing and refilling keeps the list object that the SearchAdapter holds.
                mSuggestionsList.clear();
                mSuggestionsList.addAll(mHistoryDatabase.getAllItems());
                mSearchView.show(true);
            }
        });
        SearchAdapter mSearchAdapter = new SearchAdapter(this, new ArrayList<SearchItem>(), mSuggestionsList, 5);
        mSearchAdapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mSearchView.hide(false);
                // The suggestion's text is read from the tapped row view itself, not looked up by
                // position in the suggestion list.
                CharSequence text = ((TextView) view.findViewById(R.id.textView_item_text)).getText();
                mHistoryDatabase.addItem(new SearchItem(text));
                loadJsonFromServer(text.toString(), "");
            }
        });
        mSearchView.setAdapter(mSearchAdapter);

        // The session starts unlinked. onDropboxClick begins the sign-in when needed, and onResume
        // completes it.
        mDBApi = new DropboxAPI<>(new AndroidAuthSession(
                new AppKeyPair(Constants.DROPBOX_APP_KEY, Constants.DROPBOX_APP_SECRET)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the Dropbox sign-in: link the session, then upload the file it was started for.
        AndroidAuthSession session = mDBApi.getSession();
        // True once the user comes back from a completed Dropbox sign-in; finishAuthentication
        // then links the session so putFile can be used.
        if (session.authenticationSuccessful()) {
            session.finishAuthentication();
            if (pendingDropbox != null) {
                saveToDropbox(pendingDropbox);
                // Cleared so a later resume does not upload the same file again; saveToDropbox has
                // already taken its own reference.
                pendingDropbox = null;
            }
        }
    }

    /** A non-empty answer replaces the rows, as on the other list screens; every load shows the same dialog. */
    private void loadJsonFromServer(String searchWord, String page) {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        // Stored before the request is sent, so scroll pages use the new word even while this
        // request is still running.
        mSearchWord = searchWord;
        progressDialog.setMessage("Đang tải...");
        progressDialog.show();
        // The Gson converter turns the JSON array in the answer into ItemReference objects.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URL_BASE)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // For example, an architecture screen scrolled to page 2 of a search for "nhà" sends
        // ("nhà", "2", "listrefarchitech").
        Call<List<ItemReference>> call = retrofit.create(StxdApi.class).getListRef(searchWord, page, listName());
        call.enqueue(new Callback<List<ItemReference>>() {
            @Override
            public void onResponse(Response<List<ItemReference>> response, Retrofit retrofit) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                // An HTTP error status only posts a notice; the rows already shown are left as
                // they are.
                if (!response.isSuccess()) {
                    Announce.show(RefFileActivity.this, "Lỗi kết nối, tìm lại");
                } else if (response.body().size() == 0) {
                    Announce.show(RefFileActivity.this, "Không tìm thấy");
                } else {
                    itemResultMyAdapter.clear();
                    itemResultMyAdapter.addAll(response.body());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                Announce.show(RefFileActivity.this, "Lỗi mạng! Tìm lại");
            }
        });
    }

    @Override
    public void onDownloadClick(final ItemReference itemReference, final ProgressBar progressBar, final TextView info) {
        // Network and file work run on a new thread because Android does not allow network calls
        // on the main thread; results come back through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The row's bar and text receive progress updates while the file downloads.
                    final File file = download(itemReference, progressBar, info);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            info.setText("Đã lưu: " + file.getAbsolutePath());
                        }
                    });
                } catch (IOException e) {
                    // download has already removed a partly written file; the notice is posted
                    // back to the main thread.
                    announceLater("Tải file thất bại: " + itemReference.getTitle());
                }
            }
        }).start();
    }

    @Override
    public void onDropboxClick(ItemReference itemReference) {
        // When the session is already linked, the upload starts right away.
        if (mDBApi.getSession().isLinked()) {
            saveToDropbox(itemReference);
        } else {
            // Only one file waits for sign-in: tapping another row before the sign-in finishes
            // replaces this one.
            pendingDropbox = itemReference;
            mDBApi.getSession().startOAuth2Authentication(this);
        }
    }

    @Override
    public void onShareClick(ItemReference itemReference) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, itemReference.getTitle());
        // The body carries the title and the link on two lines; the subject carries the title
        // alone.
        send.putExtra(Intent.EXTRA_TEXT, itemReference.getTitle() + "\n" + itemReference.getLink());
        startActivity(Intent.createChooser(send, "Chia sẻ qua"));
    }

    /** Uploads the downloaded file under its name, downloading it first when it isn't there yet. */
    private void saveToDropbox(final ItemReference itemReference) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reuses a file that a row download already saved at the same path. Otherwise
                    // it downloads with null bar and text, so no progress is shown.
                    File file = localFile(itemReference);
                    if (!file.isFile())
                        file = download(itemReference, null, null);
                    InputStream in = new FileInputStream(file);
                    try {
                        // Uploads to the Dropbox root under the local file name, with no parent
                        // revision and no progress listener.
                        DropboxAPI.Entry entry = mDBApi.putFile("/" + file.getName(), in, file.length(), null, null);
                        announceLater("Đã lưu vào Dropbox: " + entry.path);
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    // Catching Exception makes both file and Dropbox errors end in the same
                    // notice.
                    announceLater("Lưu vào Dropbox thất bại: " + itemReference.getTitle());
                }
            }
        }).start();
    }

    private File localFile(ItemReference itemReference) {
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is used instead.
        File folder = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (folder == null)
            folder = getFilesDir();
        // The file is named by the link's last path segment, so a link ending in a.pdf saves as
        // a.pdf. Two links with the same last segment share one file, and the later download
        // replaces the earlier one.
        return new File(folder, Uri.parse(itemReference.getLink()).getLastPathSegment());
    }

    /** Runs off the main thread; shows the percentage in the row's bar and info text when given. */
    private File download(ItemReference itemReference, final ProgressBar progressBar, final TextView info) throws IOException {
        File file = localFile(itemReference);
        // The result of mkdirs is not checked; if the folder cannot be made, opening the output
        // stream fails with an IOException.
        file.getParentFile().mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(itemReference.getLink()).openConnection();
        try {
            // Only 200 is accepted. For example, a 404 throws IOException("HTTP 404") before any
            // file is opened.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new IOException("HTTP " + connection.getResponseCode());
            // getContentLength gives -1 when the server sends no length; then total > 0 fails and
            // no percentage is posted.
            long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[4096];
                long done = 0;
                int n;
                // read returns -1 at the end of the stream, which ends the loop; each pass copies
                // up to 4096 bytes.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (progressBar != null && total > 0) {
                        // Computed in long arithmetic: done 2048 of total 8192 gives 25. An int
                        // product done*100 would overflow past about 21 MB.
                        final int percent = (int) (done * 100 / total);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // info is non-null whenever progressBar is, because
                                // onDownloadClick passes both and saveToDropbox passes neither.
                                progressBar.setProgress(percent);
                                info.setText("Đang tải " + percent + "%");
                            }
                        });
                    }
                }
            } catch (IOException e) {
                // Removes the partial file so a later saveToDropbox, which checks isFile, does not
                // upload a truncated copy.
                file.delete();
                throw e;
            } finally {
                out.close();
                in.close();
            }
        } finally {
            // In a finally block, so the connection is released even when the status check throws.
            connection.disconnect();
        }
        return file;
    }

    /**
     * Callers are worker threads, so the notice is posted to run Announce.show on the main thread.
     */
    private void announceLater(final String notice) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Announce.show(RefFileActivity.this, notice);
            }
        });
    }

    /**
     * The bottom sheet menu comes from menu_list_cau_tao_kien_truc, and only the refresh item
     * triggers a load.
     */
    private void showMenuSheet(final MenuSheetView.MenuType menuType) {
        MenuSheetView menuSheetView =
                new MenuSheetView(this, menuType, "Lựa chọn...", new MenuSheetView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (bottomSheet.isSheetShowing()) {
                            bottomSheet.dismissSheet();
                        }
                        if (item.getItemId() == R.id.menu_bottom_id_refresh) {
                            // Refresh asks for page "1" with no search word, which also resets
                            // mSearchWord, so later scroll pages are unfiltered too.
                            loadJsonFromServer("", "1");
                        }
                        return true;
                    }
                });
        menuSheetView.inflateMenu(R.menu.menu_list_cau_tao_kien_truc);
        bottomSheet.showWithSheetView(menuSheetView);
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        // The hardware menu key opens the sheet. The key is consumed even when the sheet is
        // already showing, so nothing else handles it.
        if (keycode == KeyEvent.KEYCODE_MENU) {
            if (!bottomSheet.isSheetShowing()) {
                showMenuSheet(MenuSheetView.MenuType.LIST);
            }
            return true;
        }
        return super.onKeyDown(keycode, e);
    }

    @Override
    protected void onDestroy() {
        // progressDialog is set by the first load in onCreate; dismissing it keeps a dialog from
        // outliving its destroyed activity.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
