/*
 * Screen that lists ItemTcvn records fetched from a web API, with a search box, an ad banner,
 * endless scrolling and a bottom menu sheet. onCreate binds the views, starts a first load, and
 * then wires the scroll listener, the search view with its history suggestions, and the list
 * adapter. Every load goes through loadJsonFromServer. It shows one shared progress dialog,
 * records the current search word, and on a non-empty reply replaces the adapter's contents with
 * the returned list. Tapping an item's title or description opens its PDF link in a viewer, or
 * shows a notice if the link is empty.
 */
package net.teldaria.stxd.activity.structural;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.MenuSheetView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lapism.searchview.adapter.SearchAdapter;
import com.lapism.searchview.adapter.SearchItem;
import com.lapism.searchview.history.SearchHistoryTable;
import com.lapism.searchview.view.SearchView;

import java.util.ArrayList;
import java.util.List;

import net.teldaria.stxd.R;
import net.teldaria.stxd.activity.overall.PdfViewerActivity;
import net.teldaria.stxd.adapter.MyAdapter;
import net.teldaria.stxd.api.StxdApi;
import net.teldaria.stxd.items.ItemTcvn;
import net.teldaria.stxd.support.Announce;
import net.teldaria.stxd.support.EndlessRecyclerOnScrollListener;
import net.teldaria.stxd.viewholder.TCVNViewHolder;

import retrofit.Call;
import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;

public class TcKcActitivy extends AppCompatActivity {
    @Bind(R.id.searchView)
    SearchView mSearchView;
    @Bind(R.id.adView)
    AdView mAdView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.bottomsheet)
    BottomSheetLayout bottomSheet;
    /**
     * Base address for the Retrofit client that each load builds.
     */
    private final String URL_BASE = "http://webapi.server.example/index.php/api/stxd/Stxd/";
    /**
     * Passed unchanged to the SearchAdapter constructor.
     */
    private int mTheme = 5;
    /**
     * Suggestion list handed to the SearchAdapter; showSearchView refills this same list in place
     * rather than reassigning it.
     */
    private List<SearchItem> mSuggestionsList;
    private SearchHistoryTable mHistoryDatabase;
    /**
     * Latest list from the server; onResponse reassigns it to the reply body, and the scroll
     * callback reads its size.
     */
    private List<ItemTcvn> itemResults = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    // progres dialog
    private ProgressDialog progressDialog;
    /**
     * Search word of the most recent load; the scroll listener reuses it so later pages keep the
     * same filter.
     */
    private String mSearchWord = "";
    private MyAdapter<ItemTcvn> itemResultMyAdapter;

    /**
     * Title and description taps both route to openPdf.
     */
    private TCVNViewHolder.TCVNListener mListener = new TCVNViewHolder.TCVNListener() {
        @Override
        public void onTitleClick(ItemTcvn itemTcvn) {
            openPdf(itemTcvn);
        }

        @Override
        public void onDescriptionClick(ItemTcvn itemTcvn) {
            openPdf(itemTcvn);
        }
    };

    /**
     * An empty link shows a notice instead of starting the viewer; otherwise the link goes to
     * PdfViewerActivity under the extra key "linkpdf".
     */
    private void openPdf(ItemTcvn itemTcvn) {
        if (itemTcvn.getLink().equals("")) {
            Announce.show(this, "Chưa có file");
        } else {
            Intent intent = new Intent(this, PdfViewerActivity.class);
            intent.putExtra("linkpdf", itemTcvn.getLink());
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tieu_chuan_ket_cau);
        // Must follow setContentView so the bound ids exist; every later use of the four bound
        // fields depends on it.
        ButterKnife.bind(this);

        // config banner admob
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // config load json
        loadJsonFromServer("", "");

        // recyclerview
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        // Each page the listener reports triggers a load with the current search word and a page
        // number.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                loadJsonFromServer(mSearchWord, String.valueOf(current_page));
                // The request is asynchronous, so curSize is the item count from before any reply
                // arrives.
                final int curSize = itemResultMyAdapter.getItemCount();
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        // Runs after onLoadMore returns and reports the rows past curSize as
                        // inserted, using itemResults as it is then; with curSize 20 and 30
                        // results, that is 10 rows starting at 20.
                        itemResultMyAdapter.notifyItemRangeInserted(curSize, itemResults.size() - curSize);
                    }
                };

                handler.post(r);
                // Jumps to seven rows before the end of itemResults; with 30 results that is
                // position 23.
                recyclerView.scrollToPosition(itemResults.size() - 7);
            }
        });

        // search view
        mSearchView.setOnSearchMenuListener(new SearchView.SearchMenuListener() {
            @Override
            public void onMenuClick() {
            }
        });

        // Stored queries feed the suggestions and grow on each submit or suggestion tap.
        mHistoryDatabase = new SearchHistoryTable(this);

        // setOnQueryTextListener
        mSuggestionsList = new ArrayList<>();
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Hides the search view and saves the query before loading. An empty query
                // requests page "1" with no word; any other query sends the word with an empty
                // page.
                mSearchView.hide(false);
                mHistoryDatabase.addItem(new SearchItem(query));
                // query on web server
                if (query.equals("")) {
                    loadJsonFromServer("", "1");
                } else {
                    loadJsonFromServer(query, "");
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        // show history suggestions when the search view is clicked
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSearchView();
            }
        });

        // Starts empty and is only handed to the adapter here.
        List<SearchItem> mResultsList = new ArrayList<>();
        SearchAdapter mSearchAdapter = new SearchAdapter(this, mResultsList,
                mSuggestionsList, mTheme);

        mSearchAdapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mSearchView.hide(false);
                // Reads the tapped row's text, stores it in history and searches for it with an
                // empty page, the same as submitting it.
                TextView textView = (TextView) view.findViewById(R.id.textView_item_text);
                CharSequence text = textView.getText();
                mHistoryDatabase.addItem(new SearchItem(text));
                // begin query
                loadJsonFromServer(text.toString(), "");
            }
        });

        mSearchView.setAdapter(mSearchAdapter);

        // The MyAdapter
        itemResultMyAdapter = new MyAdapter<>(this, TCVNViewHolder.class, itemResults, mListener);

        // The RecyclerView
        recyclerView.setAdapter(itemResultMyAdapter);
    }

    /**
     * The web API list this screen shows.
     */
    protected String listName() {
        // Sent as the last argument of every getListTcvn call.
        return "listtcvnkc";
    }

    /**
     * Creates the progress dialog only once and reuses it. Sets mSearchWord before the request, so
     * paging follows the latest search. Builds a new Retrofit client on every call.
     */
    private void loadJsonFromServer(String searchWord, String page) {
        // progres dialog
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        mSearchWord = searchWord;
        progressDialog.setMessage("Đang tải...");
        progressDialog.show();

        Retrofit retrofit;
        retrofit = new Retrofit.Builder()
                .baseUrl(URL_BASE)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StxdApi uploader = retrofit.create(StxdApi.class);
        // page is a string: empty for a new search, a number for paging or refresh.
        Call<List<ItemTcvn>> call = uploader.getListTcvn(searchWord, page, listName());
        call.enqueue(new retrofit.Callback<List<ItemTcvn>>() {
            @Override
            public void onResponse(Response<List<ItemTcvn>> response, Retrofit retrofit) {
                if (response.isSuccess()) {
                    // A successful but empty reply leaves the shown list untouched and only shows
                    // a notice.
                    if (response.body().size() == 0) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        Announce.show(TcKcActitivy.this, "Không tìm thấy");
                    } else {
                        // The reply replaces rather than extends the list: the adapter is cleared,
                        // refilled with this reply alone, then told everything changed.
                        itemResults = response.body();
                        itemResultMyAdapter.clear();
                        itemResultMyAdapter.addAll(itemResults);
                        itemResultMyAdapter.notifyDataSetChanged();

                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                } else {
                    // A non-success response shows a retry notice and logs the error body before
                    // closing the dialog.
                    Announce.show(TcKcActitivy.this, "Lỗi kết nối, tìm lại");
                    Log.i("not success ", response.errorBody().toString());

                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Called when no response is obtained; the dialog is closed so it does not stay on
                // screen.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                Announce.show(TcKcActitivy.this, "Lỗi server! Tải lại");
            }
        });
    }

    private void showSearchView() {
        // Rebuilt on each open: all stored history first, then two fixed entries, so the fixed
        // ones always come last.
        mSuggestionsList.clear();
        mSuggestionsList.addAll(mHistoryDatabase.getAllItems());
        mSuggestionsList.add(new SearchItem("Google"));
        mSuggestionsList.add(new SearchItem("Android"));
        mSearchView.show(true);
    }

    private void showMenuSheet(final MenuSheetView.MenuType menuType) {
        MenuSheetView menuSheetView =
                new MenuSheetView(TcKcActitivy.this, menuType, "Lựa chọn...", new MenuSheetView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The sheet is closed for any tapped item before the item is handled.
                        if (bottomSheet.isSheetShowing()) {
                            bottomSheet.dismissSheet();
                        }
                        switch (item.getItemId()) {
                            // Refresh is the only handled item; it reloads page "1" with no search
                            // word.
                            case R.id.menu_bottom_id_refresh:
                                loadJsonFromServer("", "1");
                                break;

                            default:
                                break;
                        }
                        // Every item counts as handled, including unmatched ones.
                        return true;
                    }
                });
        menuSheetView.inflateMenu(R.menu.menu_list_tcvn_ket_cau);
        bottomSheet.showWithSheetView(menuSheetView);

    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            case KeyEvent.KEYCODE_MENU:
                // The menu key opens the list sheet only when no sheet is showing, but the key is
                // consumed either way; other keys go to the superclass.
                if (!bottomSheet.isSheetShowing()) {
                    showMenuSheet(MenuSheetView.MenuType.LIST);
                }
                return true;
        }
        return super.onKeyDown(keycode, e);
    }

    @Override
    protected void onDestroy() {
        // onCreate always calls loadJsonFromServer, which creates progressDialog, so it is set
        // here. Closing it before super.onDestroy keeps it from outliving its window.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
