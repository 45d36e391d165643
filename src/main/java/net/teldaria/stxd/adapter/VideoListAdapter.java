/*
 * Turns a list of ItemSoftware into rows of item_cautao_and_tcvn, reusing recycled rows, with the
 * title and description views filled from each item.
 */
package net.teldaria.stxd.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import net.teldaria.stxd.R;
import net.teldaria.stxd.items.ItemSoftware;

/**
 * Tutorial videos of one list, a row each with title and description.
 */
public class VideoListAdapter extends ArrayAdapter<ItemSoftware> {

    public VideoListAdapter(Activity activity, List<ItemSoftware> videos) {
        super(activity, R.layout.item_cautao_and_tcvn, videos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because the constructor only takes an Activity as context; a recycled row
        // is filled again for its new position.
        View row = convertView != null ? convertView
                : ((Activity) getContext()).getLayoutInflater().inflate(R.layout.item_cautao_and_tcvn, parent, false);
        ItemSoftware video = getItem(position);
        ((TextView) row.findViewById(R.id.title)).setText(video.getTitle());
        ((TextView) row.findViewById(R.id.description)).setText(video.getDescription());
        return row;
    }
}
