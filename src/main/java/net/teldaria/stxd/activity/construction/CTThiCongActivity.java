/*
 * Shows a searchable, paged list of ItemCauTaoKT entries fetched from a web API, with a banner ad
 * and a bottom-sheet menu. onCreate binds the views, starts the first load, and wires the scroll
 * listener, the search view and its suggestion adapter. Every path that needs data goes through
 * loadJsonFromServer, which sends a Retrofit request and, on a non-empty reply, replaces the
 * adapter's contents. mSearchWord and itemResults are shared state: the loader writes them and the
 * scroll listener reads them when it fetches the next page. Tapping a row's title or description
 * opens its image, and the menu key opens a sheet whose refresh entry reloads page 1.
 */
package net.teldaria.stxd.activity.construction;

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
import android.widget.Toast;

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
import net.teldaria.stxd.activity.architech.ShowImageActitivy;
import net.teldaria.stxd.adapter.MyAdapter;
import net.teldaria.stxd.api.StxdApi;
import net.teldaria.stxd.items.ItemCauTaoKT;
import net.teldaria.stxd.support.Announce;
import net.teldaria.stxd.support.EndlessRecyclerOnScrollListener;
import net.teldaria.stxd.viewholder.CauTaoKTViewHolder;

import retrofit.Call;
import retrofit.Callback;
import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;

public class CTThiCongActivity extends AppCompatActivity {
    @Bind(R.id.adView)
    AdView mAdView;
    /**
     * Base address for Retrofit; the StxdApi paths are resolved against it on every request.
     */
    private final String URL_BASE = "http://webapi.example/index.php/api/stxd/Stxd/";
    /**
     * Points to the latest non-empty response list; loadJsonFromServer reassigns it, and the
     * scroll listener reads its size.
     */
    private List<ItemCauTaoKT> itemResults = new ArrayList<>();
    /**
     * Passed as the third argument to StxdApi.getListResults on every request.
     */
    private final String NAME_GET_RETROFIT = "listcautaothicong";
    private ProgressDialog progressDialog;
    /**
     * Word of the latest request; it starts empty and is reused when the scroll listener asks for
     * further pages.
     */
    private String mSearchWord = "";
    private LinearLayoutManager mLayoutManager;
    private MyAdapter<ItemCauTaoKT> itemResultMyAdapter;
    private CauTaoKTViewHolder.CauTaoKTListener mListener;
    @Bind(R.id.bottomsheet)
    BottomSheetLayout bottomSheet;
    ///////////////////////////   search view support //////////////////////////////////////////
    @Bind(R.id.searchView)
    SearchView mSearchView;

    private SearchHistoryTable mHistoryDatabase;
    /**
     * Same list object that is given to the SearchAdapter; showSearchView refills it in place
     * rather than reassigning it.
     */
    private List<SearchItem> mSuggestionsList;
    private int mTheme = 5;
    ///////// end supportsearch view//////
    public CTThiCongActivity() {
        // Both click targets of a row lead to the same image screen, so one listener is built here
        // and handed to the row adapter in onCreate.
        mListener = new CauTaoKTViewHolder.CauTaoKTListener() {
            @Override
            public void onTitleClick(ItemCauTaoKT itemCauTaoKT) {
                openUrlImage(itemCauTaoKT);
            }

            @Override
            public void onDescriptionClick(ItemCauTaoKT itemCauTaoKT) {
                openUrlImage(itemCauTaoKT);
            }
        };
    }

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private void openUrlImage(ItemCauTaoKT itemCauTaoKT) {
        // An empty image string only produces a message; any other value is passed to the image
        // screen under the key "urlimage".
        if (itemCauTaoKT.getImage().equals("")) {
            Announce.show(this, "Không có hình ảnh");
        }else {
            Intent intent = new Intent(CTThiCongActivity.this, ShowImageActitivy.class);
            intent.putExtra("urlimage", itemCauTaoKT.getImage());
            startActivity(intent);

        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_cau_tao_kien_truc);
        // Must run after setContentView, so that mAdView, recyclerView, mSearchView and
        // bottomSheet are set before they are used below.
        ButterKnife.bind(this);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // The first request sends an empty word and an empty page, and its reply is handled in the
        // callback, not here.
        loadJsonFromServer("", "");
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Requests the given page with the current search word; the call returns before
                // the reply arrives.
                loadJsonFromServer(mSearchWord, String.valueOf(current_page));
                // curSize is captured now, while itemResults.size() is read only when the posted
                // runnable runs. For example, 10 captured and 20 at run time gives a notified
                // insertion of 10 items starting at position 10.
                final int curSize = itemResultMyAdapter.getItemCount();
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        itemResultMyAdapter.notifyItemRangeInserted(curSize, itemResults.size() - curSize);
                    }
                };
                handler.post(r);
                // Scrolls to seven rows before the end of the current list, e.g. position 13 when
                // the list holds 20 items.
                recyclerView.scrollToPosition(itemResults.size() - 7);
            }
        });


        ///////////////////////////   search view support //////////////////////////////////////////


        mSearchView.setHint("Nhập tên chi tiết cần tìm");
        mSearchView.setOnSearchMenuListener(new SearchView.SearchMenuListener() {
            @Override
            public void onMenuClick() {

            }
        });
        mHistoryDatabase = new SearchHistoryTable(this);
        mSuggestionsList = new ArrayList<>();
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Every submitted query, including an empty one, is stored in history. An empty
                // query reloads with no word and page "1"; any other query is sent with an empty
                // page.
                mSearchView.hide(false);
                mHistoryDatabase.addItem(new SearchItem(query));
                if (query.equals("")) {
                    loadJsonFromServer("", "1");
                } else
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
                showSearchView();
            }
        });
        List<SearchItem> mResultsList = new ArrayList<>();
        final SearchAdapter mSearchAdapter = new SearchAdapter(this, mResultsList, mSuggestionsList, mTheme);
        mSearchAdapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mSearchView.hide(false);
                // Takes the clicked suggestion's text from its row view, not from the adapter's
                // lists, then stores it and searches with it as if it had been submitted.
                TextView textView = (TextView) view.findViewById(R.id.textView_item_text);
                CharSequence text = textView.getText();
                mHistoryDatabase.addItem(new SearchItem(text));
                loadJsonFromServer(text.toString(), "");
                Toast.makeText(getApplicationContext(), text + ", position: " + position, Toast.LENGTH_SHORT).show();
            }
        });
        mSearchView.setAdapter(mSearchAdapter);
        ///////////////////////////   search view support //////////////////////////////////////////
        itemResultMyAdapter = new MyAdapter<>(this, CauTaoKTViewHolder.class, itemResults, mListener);
        recyclerView.setAdapter(itemResultMyAdapter);

    }

    /**
     * Each call shows the progress dialog and starts one asynchronous request with the word and
     * page sent as given. Every outcome dismisses the dialog: empty list, non-empty list, HTTP
     * error and network failure.
     */
    private void loadJsonFromServer(final String searchWord, final String page) {
        // The dialog is created on the first call and reused afterwards; onDestroy relies on it
        // existing.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        // Stored before sending, so later page loads reuse this word even if the request fails.
        mSearchWord = searchWord;
        progressDialog.setMessage("Đang tải...");
        progressDialog.show();
        // A new Retrofit instance and StxdApi proxy are built on every call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URL_BASE)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        StxdApi stxdApi = retrofit.create(StxdApi.class);
        Call<List<ItemCauTaoKT>> call = stxdApi.getListResults(searchWord, page, NAME_GET_RETROFIT);
        call.enqueue(new Callback<List<ItemCauTaoKT>>() {
            @Override
            public void onResponse(Response<List<ItemCauTaoKT>> response, Retrofit retrofit) {
                if (response.isSuccess()) {

                    /////////////////     Check xem thay có văn bản k /////////////

                    if (response.body().size() == 0) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Announce.show(CTThiCongActivity.this, "Không tìm thấy");
                    } else {
                        // A non-empty reply replaces the list instead of appending to it:
                        // itemResults points to the new list, and the adapter is cleared and
                        // refilled from it.
                        itemResults = response.body();
                        itemResultMyAdapter.clear();
                        itemResultMyAdapter.addAll(itemResults);
                        itemResultMyAdapter.notifyDataSetChanged();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();

                        }

                    }

                } else {
                    Announce.show(CTThiCongActivity.this, "Lỗi kết nối, tìm lại");
                    // An HTTP error status lands here and not in onFailure; the error body is
                    // logged.
                    Log.i("not success ", response.errorBody().toString());
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Called when the request fails without any HTTP response; the list is left
                // unchanged.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Announce.show(CTThiCongActivity.this, "Lỗi mạng! Tìm lại");
            }


        });

    }
// Handle search view

    private void showSearchView() {
        // Suggestions are rebuilt each time the view opens: all stored history entries first, then
        // two fixed entries at the end.
        mSuggestionsList.clear();
        mSuggestionsList.addAll(mHistoryDatabase.getAllItems());
        mSuggestionsList.add(new SearchItem("Google"));
        mSuggestionsList.add(new SearchItem("Android"));

        mSearchView.show(true);

    }

    private void showMenuSheet(MenuSheetView.MenuType menuType) {

        MenuSheetView menuSheetView = new MenuSheetView(CTThiCongActivity.this, menuType, "Lựa chọn...", new MenuSheetView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The sheet closes for any item, and true is returned for every item. Only the
                // refresh item triggers a reload, with no search word and page "1".
                if (bottomSheet.isSheetShowing()) {
                    bottomSheet.dismissSheet();
                }
                switch (item.getItemId()) {

                    case R.id.menu_bottom_id_refresh:
                        loadJsonFromServer("", "1");
                }
                return true;
            }
        });
        menuSheetView.inflateMenu(R.menu.menu_list_cau_tao_kien_truc);
        bottomSheet.showWithSheetView(menuSheetView);

    }


    // menu
    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        // The menu key opens the list sheet only when no sheet is showing, and the key is consumed
        // either way; other keys get the default handling.
        switch (keycode) {
            case KeyEvent.KEYCODE_MENU:
                if (!bottomSheet.isSheetShowing()) {

                    showMenuSheet(MenuSheetView.MenuType.LIST);
                }
                return true;
        }

        return super.onKeyDown(keycode, e);
    }

    @Override
    protected void onDestroy() {
        // progressDialog exists here once onCreate has run, because onCreate always calls
        // loadJsonFromServer; an open dialog is dismissed before the activity is destroyed.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
