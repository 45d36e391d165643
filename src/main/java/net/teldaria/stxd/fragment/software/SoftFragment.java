/*
 * Fetches a list of ItemSoftware from a web API as soon as the fragment is created, shows it in
 * the fragment's list, and opens YouTubeFragmentActivity for the tapped item. newInstance stores a
 * request path in the arguments, and onCreate reads it and starts the request with an empty search
 * word and page. The response callback replaces `list` and installs a VideoListAdapter over that
 * same list, so onListItemClick can index `list` by the tapped position. progressDialog is shared
 * by the request, its callbacks and onDestroy, which closes it if the fragment goes away while the
 * request is pending.
 */
package net.teldaria.stxd.fragment.software;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.teldaria.stxd.activity.software.YouTubeFragmentActivity;
import net.teldaria.stxd.adapter.VideoListAdapter;
import net.teldaria.stxd.api.StxdApi;
import net.teldaria.stxd.items.ItemSoftware;
import net.teldaria.stxd.support.Announce;

import retrofit.Call;
import retrofit.Callback;
import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;

public class SoftFragment extends ListFragment {

    /**
     * The response replaces this list as a whole, and the click handler reads items from it by
     * position.
     */
    List<ItemSoftware> list = new ArrayList<>();
    private ProgressDialog progressDialog;
    /**
     * Base address for the Retrofit client; `url` is not joined to it here but passed to
     * getListSoft along with the search word and page.
     */
    private final String URL_BASE = "http://webapi.sample.example/index.php/api/stxd/Stxd/";
    private String url;

    public SoftFragment() {
    }

    /**
     * Putting the path in the arguments Bundle lets the system recreate the fragment with the same
     * path.
     */
    public static SoftFragment newInstance(String url) {
        Bundle args = new Bundle();
        SoftFragment fragment = new SoftFragment();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through newInstance, so this
        // is the required way to create it.
        this.url = getArguments().getString("url");
        // The request starts in onCreate, before any view exists, with an empty search word and
        // page.
        loadJsonFromServer("", "");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        //Show screen
        ItemSoftware item = list.get(position);
        Intent fragIntent = new Intent(getContext(), YouTubeFragmentActivity.class);
        //put data
        fragIntent.putExtra("key video id", item.videoId);
        fragIntent.putExtra("key video description", item.getDescription());
        // getUrl() must be non-null because isEmpty is called on it; an empty URL is replaced by a
        // fixed forum address.
        if (!item.getUrl().isEmpty()) {
            fragIntent.putExtra("key video url", item.getUrl());
        } else {
            fragIntent.putExtra("key video url", "http://forum.sample.example");
        }
        startActivity(fragIntent);
    }

    private void loadJsonFromServer(String searchWord, String page) {
        //Show progress
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Đang tải...");
        progressDialog.show();
        //Create
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URL_BASE)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StxdApi api = retrofit.create(StxdApi.class);
        Call<List<ItemSoftware>> call = api.getListSoft(searchWord, page, url);
        // Retrofit delivers these callbacks on the main thread, so the adapter and the dialog can
        // be used directly here. Every branch dismisses the dialog, and the isShowing check
        // prevents a second dismiss. An answer that comes after the fragment has left its screen
        // is dropped: it has no context left, and onDestroy has closed the dialog.
        call.enqueue(new Callback<List<ItemSoftware>>() {
            @Override
            public void onResponse(Response<List<ItemSoftware>> response, Retrofit retrofit) {
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccess()) {
                    // An empty result dismisses the dialog and shows a notice but leaves any
                    // current adapter in place.
                    if (response.body().size() == 0) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Announce.show(getContext(), "Không tìm thấy");
                    } else {
                        // Keeping this reference is what lets onListItemClick read the same items
                        // the adapter displays.
                        list = response.body();
                        if (list.size() <= 0) {
                            Announce.show(getContext(), "Hiện tại chưa có Video nào!");
                        }
                        setListAdapter(new VideoListAdapter(getActivity(), list));
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                } else {
                    // A response with a non-success HTTP status goes here; the error body is
                    // logged and a retry notice is shown.
                    Announce.show(getContext(), "Lỗi kết nối, tìm lại");
                    Log.i("not success ", response.errorBody().toString());
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (!isAdded()) {
                    return;
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Announce.show(getContext(), "Lỗi mạng! Tìm lại");
            }
        });
    }

    @Override
    public void onDestroy() {
        // progressDialog is set by the loadJsonFromServer call in onCreate, so it exists by the
        // time onDestroy runs.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
