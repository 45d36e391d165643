/*
 * Shows a searchable, paged list of architectural detail items fetched as JSON from a web API,
 * with a banner ad and a bottom-sheet menu. Every load goes through loadJsonFromServer. It records
 * the search word, shows a shared progress dialog and enqueues an asynchronous request whose
 * callback replaces the adapter's contents or announces an empty or failed result. Submitted
 * searches, suggestion clicks, the refresh menu entry and the endless-scroll listener all feed
 * that one method. Tapping an item's title or description opens its image in another activity when
 * the item has one.
 */
package net.teldaria.stxd.activity.architech;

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

public class CTChiTietActivity extends AppCompatActivity {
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
     * Word of the most recent request, empty for the unfiltered list; onLoadMore reuses it so
     * later pages follow the current search.
     */
    private String mSearchWord = "";
    private MyAdapter<ItemCauTaoKT> itemResultMyAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Base address that every StxdApi request is resolved against.
     */
    private final String URL_BASE = "http://webapi.example/index.php/api/stxd/Stxd/";
    /**
     * Backing list that the scroll listener measures; each successful non-empty response replaces
     * it with the response body.
     */
    private List<ItemCauTaoKT> itemResults = new ArrayList<>();
    private SearchHistoryTable mHistoryDatabase;
    private List<SearchItem> mSuggestionsList;
    /**
     * Passed unchanged to the SearchAdapter constructor.
     */
    private int mTheme = 5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_cau_tao_kien_truc);
        // Must run before any bound field is used below; until then mAdView, recyclerView and the
        // others are null.
        ButterKnife.bind(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // First load, with no search word and no page. The request is only enqueued here, and its
        // callback uses itemResultMyAdapter, which is assigned at the end of this method.
        loadJsonFromServer("", "");
        //config recycleView
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        // Pages after the first are requested as the list nears its end. The page number comes
        // from the scroll listener, and the search word is the one the shown list was loaded with.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                loadJsonFromServer(mSearchWord, String.valueOf(current_page));
                // Read right after the request is enqueued, so it is the item count from before
                // that response arrives.
                final int curSize = itemResultMyAdapter.getItemCount();
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {
                        itemResultMyAdapter.notifyItemRangeInserted(curSize, itemResults.size() - curSize);
                    }
                };
                // The notify is posted to this thread's queue, so it runs after the scroll
                // callback returns, and its range size is taken from itemResults at that moment.
                handler.post(r);
                recyclerView.scrollToPosition(itemResults.size() - 7);
            }
        });
        //custom search
        mSearchView.setHint("Nhập tên chi tiết cần tìm");
        mSearchView.setOnSearchMenuListener(new SearchView.SearchMenuListener() {
            @Override
            public void onMenuClick() {

            }
        });
        // History backs the suggestion list; both submitted queries and clicked suggestions are
        // added to it.
        mHistoryDatabase = new SearchHistoryTable(this);
        mSuggestionsList = new ArrayList<>();
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mSearchView.hide(false);
                mHistoryDatabase.addItem(new SearchItem(query));
                // An empty submission reloads the unfiltered list as page "1"; any other query is
                // sent with an empty page. The query is stored in history before this check, empty
                // or not.
                if (query.equals(""))
                    loadJsonFromServer("", "1");
                else loadJsonFromServer(query, "");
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
        SearchAdapter mSearchAdapter = new SearchAdapter(this, mResultsList, mSuggestionsList, mTheme);
        mSearchAdapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mSearchView.hide(false);
                // The text is read from the clicked row's own view rather than looked up by
                // position, and it is then searched like a submitted query.
                TextView textView = (TextView) view.findViewById(R.id.textView_item_text);
                CharSequence text = textView.getText();
                mHistoryDatabase.addItem(new SearchItem(text));

                loadJsonFromServer(text.toString(), "");
                Toast.makeText(getApplicationContext(), text + ", position: " + position, Toast.LENGTH_SHORT).show();
            }
        });
        mSearchView.setAdapter(mSearchAdapter);
        //end custom search
        itemResultMyAdapter = new MyAdapter<>(CTChiTietActivity.this, CauTaoKTViewHolder.class, itemResults, mListener);
        recyclerView.setAdapter(itemResultMyAdapter);
    }

    /**
     * Title and description taps both lead to the same image check.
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

    private void openUrlImage(ItemCauTaoKT itemCauTaoKT)
    {
        // An item whose image string is empty gets a notice instead. Otherwise the string is
        // handed to the viewer under the extra key "urlimage", which the receiving activity has to
        // read by that name.
        if (itemCauTaoKT.getImage().equals(""))
            Announce.show(this,"Không có hình ảnh");
        else {
            Intent intent = new Intent(this, ShowImageActitivy.class);
            intent.putExtra("urlimage", itemCauTaoKT.getImage());
            startActivity(intent);
        }
    }

    /**
     * Records searchWord before sending, so mSearchWord changes even when the request later fails.
     */
    private void loadJsonFromServer(String searchWord, String page) {
        // Every load shows the same dialog, and the callbacks dismiss it.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        mSearchWord = searchWord;
        progressDialog.setMessage("Đang tải...");
        progressDialog.show();
        // A new Retrofit client and API proxy are built on every call, and Gson turns the response
        // body into the item list.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URL_BASE)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        StxdApi stxdApi = retrofit.create(StxdApi.class);

        // Both the search word and the page are sent as strings. A search passes a word and no
        // page; a next page passes the word of the shown list, empty when there is none.
        Call<List<ItemCauTaoKT>> call = stxdApi.getListResults(searchWord, page, "listcautaokientruc");
        call.enqueue(new Callback<List<ItemCauTaoKT>>() {
            @Override
            public void onResponse(Response<List<ItemCauTaoKT>> response, Retrofit retrofit) {
                // A response with an unsuccessful status leaves the list as it was, shows a
                // connection notice and logs the error body.
                if (response.isSuccess()) {
                    // An empty body keeps the current items on screen and only reports that
                    // nothing was found. For example, if a later page comes back empty, the
                    // earlier page stays visible.
                    if (response.body().size() == 0) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        Announce.show(CTChiTietActivity.this, "Không tìm thấy");
                    } else {
                        // The adapter is cleared and refilled, so each response replaces what was
                        // shown instead of being appended to it. itemResults now refers to the
                        // response list itself.
                        itemResults = response.body();
                        itemResultMyAdapter.clear();
                        itemResultMyAdapter.addAll(itemResults);
                        itemResultMyAdapter.notifyDataSetChanged();
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                } else {
                    Announce.show(CTChiTietActivity.this, "Lỗi kết nối, tìm lại");
                    Log.i("not success ", response.errorBody().toString());
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed request leaves the list unchanged; it only closes the dialog and shows
                // a network notice.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                Announce.show(CTChiTietActivity.this, "Lỗi mạng! Tìm lại");
            }
        });
    }

    //custom search view
    private void showSearchView() {
        //Add search items to the search view
        mSuggestionsList.clear();
        // Rebuilt on each opening so that newly added history appears, and the two fixed entries
        // always come after the history items.
        mSuggestionsList.addAll(mHistoryDatabase.getAllItems());
        mSuggestionsList.add(new SearchItem("Google"));
        mSuggestionsList.add(new SearchItem("Android"));

        mSearchView.show(true);
    }

    private void showMenuSheet(final MenuSheetView.MenuType menuType) {
        MenuSheetView menuSheetView =
                new MenuSheetView(this, menuType, "Lựa chọn...", new MenuSheetView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The sheet closes on any item choice, and only the refresh item triggers
                        // a load, of the unfiltered first page.
                        if (bottomSheet.isSheetShowing()) {
                            bottomSheet.dismissSheet();
                        }
                        switch (item.getItemId()) {
                            case R.id.menu_bottom_id_refresh:
                                loadJsonFromServer("", "1");
                                break;
                             }
                        // Returning true marks every item click as handled, including items with
                        // no case.
                        return true;
                    }
                });
        menuSheetView.inflateMenu(R.menu.menu_list_cau_tao_kien_truc);
        bottomSheet.showWithSheetView(menuSheetView);
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        boolean result = false;
        switch (keycode) {
            case KeyEvent.KEYCODE_MENU:
                // The menu key opens the sheet only when it is not already showing, but the key is
                // consumed in both cases; any other key goes to the default handling.
                if (!bottomSheet.isSheetShowing()) {
                    showMenuSheet(MenuSheetView.MenuType.LIST);
                }
                result = true;
                break;
            default:
                result = super.onKeyDown(keycode, e);
                break;
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // progressDialog is set by the load started in onCreate, so it is non-null here. It is
        // dismissed so that the activity does not close with the dialog still attached.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
