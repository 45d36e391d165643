/*
 * Shows a searchable, paged list of structural detail items fetched from a web API; each item can
 * open its image in a separate screen. Every load goes through loadJsonFromServer, whether it
 * comes from startup, a search submit, a history suggestion, the menu sheet's refresh or scrolling
 * near the end of the list. That method records the search word, shows a shared progress dialog
 * and fetches one page asynchronously with Retrofit. A successful non-empty reply replaces
 * itemResults and the adapter's contents, while empty replies and failures only show a notice. The
 * hardware menu key opens a bottom sheet whose refresh item reloads the first page without a
 * search word.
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

public class CTKetCauActivity extends AppCompatActivity {
    @Bind(R.id.searchView)
    SearchView mSearchView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.adView)
    AdView mAdView;
    @Bind(R.id.bottomsheet)
    BottomSheetLayout bottomSheet;

    /**
     * Created lazily by the first load, then reused by every later load and by onDestroy.
     */
    private ProgressDialog progressDialog;
    /**
     * Last search word passed to loadJsonFromServer; the endless-scroll listener reuses it so that
     * further pages stay within the same search.
     */
    private String mSearchWord = "";

    private final String URL_BASE = "http://webapi.example/index.php/api/stxd/Stxd/";
    /**
     * Holds the latest page returned by the server; each non-empty reply reassigns it rather than
     * appending to it.
     */
    private List<ItemCauTaoKT> itemResults;
    private final String NAME_GET_RETROFIT = "listcautaoketcau";
    private MyAdapter<ItemCauTaoKT> itemResultMyAdapter;
    private LinearLayoutManager mLayoutManager;

    private SearchHistoryTable mHistoryDatabase;
    /**
     * The same list instance is handed to SearchAdapter, and showSearchView refills it in place
     * instead of replacing it.
     */
    private List<SearchItem> mSuggestionsList;

    private int mTheme = 5;


    /**
     * Starts with an empty list so that the adapter built in onCreate has a list to wrap before
     * any reply arrives.
     */
    public CTKetCauActivity() {
        itemResults = new ArrayList<>();

    }

    /**
     * Title and description clicks both open the item's image.
     */
    private CauTaoKTViewHolder.CauTaoKTListener mListener = new CauTaoKTViewHolder.CauTaoKTListener() {


        @Override
        public void onTitleClick(ItemCauTaoKT itemCauTaoKT) {
            openUrlImage(itemCauTaoKT);
        }

        @Override
        public void onDescriptionClick(ItemCauTaoKT itemCauTaoKT) {
            openUrlImage(itemCauTaoKT);

        }
    };

    /**
     * An empty image string shows a notice instead of starting the image screen; otherwise the
     * string is passed under the urlimage extra.
     */
    private void openUrlImage(ItemCauTaoKT itemCauTaoKT) {
        if (itemCauTaoKT.getImage().equals("")) {
            Announce.show(CTKetCauActivity.this, "Không có hình ảnh");
        } else {
            Intent intent = new Intent(CTKetCauActivity.this, ShowImageActitivy.class);
            intent.putExtra("urlimage", itemCauTaoKT.getImage());
            startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_cau_tao_kien_truc);
        ButterKnife.bind(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The first load uses an empty search word and an empty page value.
        loadJsonFromServer("", "");

        recyclerView.setHasFixedSize(true);


        mLayoutManager = new LinearLayoutManager(CTKetCauActivity.this);
        recyclerView.setLayoutManager(mLayoutManager);
        // The listener hands onLoadMore the next page number, and the request runs with the
        // current search word.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                loadJsonFromServer(mSearchWord, String.valueOf(current_page));
                // The adapter count is taken right after the request is queued, and the insert
                // notification is posted to the main thread's queue, covering positions from that
                // count to the end of itemResults.
                final int curSize = itemResultMyAdapter.getItemCount();
                Handler handler = new Handler();

                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        itemResultMyAdapter.notifyItemRangeInserted(curSize, itemResults.size() - curSize);
                    }
                };
                handler.post(r);
                // Scrolls to the item seven places before the end, e.g. position 13 when
                // itemResults holds 20.
                recyclerView.scrollToPosition(itemResults.size() - 7);
            }
        });

        //SearchView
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
                // The query is saved to history first. An empty submit then reloads page 1 with no
                // search word, while a non-empty query searches with an empty page value.
                mSearchView.hide(false);
                mHistoryDatabase.addItem(new SearchItem(query));
                if (query.equals("")) loadJsonFromServer("", "1");
                else loadJsonFromServer(query, "");
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });


        // Tapping the search view rebuilds its suggestions before showing it.
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchView();
            }
        });

        List<SearchItem> mResultsList = new ArrayList<>();
        SearchAdapter mSearchAdapter = new SearchAdapter(this, mResultsList, mSuggestionsList, mTheme);
        // A picked suggestion is read from its row's text view, saved to history and searched,
        // then shown in a toast with its position.
        mSearchAdapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mSearchView.hide(false);
                TextView textView = (TextView) view.findViewById(R.id.textView_item_text);
                CharSequence text = textView.getText();
                mHistoryDatabase.addItem(new SearchItem(text));
                loadJsonFromServer(text.toString(), "");
                Toast.makeText(getApplicationContext(), text + ", position: " + position, Toast.LENGTH_SHORT).show();
            }
        });
        mSearchView.setAdapter(mSearchAdapter);

        /*Adapter*/
        itemResultMyAdapter = new MyAdapter<>(CTKetCauActivity.this, CauTaoKTViewHolder.class, itemResults, mListener);
        recyclerView.setAdapter(itemResultMyAdapter);
    }


    /**
     * Each call shows the progress dialog and starts one request; every outcome path dismisses
     * the dialog.
     */
    private void loadJsonFromServer(String searchTxt, String page) {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(CTKetCauActivity.this);
        // The word is stored before the request is sent, so onLoadMore paging uses it even while
        // this load is still pending.
        mSearchWord = searchTxt;
        progressDialog.setMessage("Đang tải...");
        progressDialog.show();

        // A new Retrofit client and API proxy are built on every call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URL_BASE)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        StxdApi stxdApi = retrofit.create(StxdApi.class);
        Call<List<ItemCauTaoKT>> call = stxdApi.getListResults(searchTxt, page, NAME_GET_RETROFIT);
        call.enqueue(new Callback<List<ItemCauTaoKT>>() {
            @Override
            public void onResponse(Response<List<ItemCauTaoKT>> response, Retrofit retrofit) {
                // isSuccess covers HTTP 2xx codes; any other code logs the error body and shows a
                // connection notice.
                if (response.isSuccess()) {
                    if (response.body().size() == 0) {
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                        Announce.show(CTKetCauActivity.this, "Không tìm thấy");
                    } else {
                        // A non-empty reply replaces the adapter's contents with this page rather
                        // than adding to them.
                        itemResults = response.body();
                        itemResultMyAdapter.clear();
                        itemResultMyAdapter.addAll(itemResults);
                        itemResultMyAdapter.notifyDataSetChanged();
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                    }

                } else {
                    Announce.show(CTKetCauActivity.this, "Lỗi kết nối, tìm lại");
                    Log.i("not success ", response.errorBody().toString());
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                Announce.show(CTKetCauActivity.this, "Lỗi mạng! Tìm lại");

            }
        });

    }


    private void showSearchView() {
        // Suggestions are rebuilt from scratch each time: all saved history items, followed by two
        // fixed entries.
        mSuggestionsList.clear();
        mSuggestionsList.addAll(mHistoryDatabase.getAllItems());
        mSuggestionsList.add(new SearchItem("Google"));
        mSuggestionsList.add(new SearchItem("Android"));
        mSearchView.show(true);
    }

    private void showMenuSheet(final MenuSheetView.MenuType menuType) {
        MenuSheetView menuSheetView =
                new MenuSheetView(CTKetCauActivity.this, menuType, "Lựa chọn...", new MenuSheetView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The sheet is closed before the item is handled; refresh reloads page 1
                        // with no search word, and every item click reports handled.
                        if (bottomSheet.isSheetShowing()) {
                            bottomSheet.dismissSheet();
                        }
                        switch (item.getItemId()) {
                            case R.id.menu_bottom_id_refresh:
                                loadJsonFromServer("", "1");
                                break;

                        }
                        return true;
                    }
                });
        menuSheetView.inflateMenu(R.menu.menu_list_cau_tao_kien_truc);
        bottomSheet.showWithSheetView(menuSheetView);
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            case KeyEvent.KEYCODE_MENU:
                // The menu key opens the sheet only when it is not already showing, and the key is
                // consumed in both cases.
                if (!bottomSheet.isSheetShowing()) {
                    showMenuSheet(MenuSheetView.MenuType.LIST);
                }
                return true;
        }
        return super.onKeyDown(keycode, e);
    }

    @Override
    protected void onDestroy() {
        // progressDialog exists here because onCreate runs a load unconditionally; it is dismissed
        // before the activity is torn down.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
