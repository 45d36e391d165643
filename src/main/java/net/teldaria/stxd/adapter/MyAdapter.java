/*
 * Recycler adapter whose backing list can be emptied or extended in place, each change followed by
 * a full data-set refresh so every visible row is rebound.
 */
package net.teldaria.stxd.adapter;

import android.content.Context;

import java.util.List;

import uk.co.ribot.easyadapter.EasyRecyclerAdapter;
import uk.co.ribot.easyadapter.ItemViewHolder;

public class MyAdapter<T> extends EasyRecyclerAdapter<T> {

    /**
     * The caller's own list reference, not a copy, so the caller also sees what clear and addAll
     * do to it.
     */
    private final List<T> mModels;

    public MyAdapter(Context context, Class<? extends ItemViewHolder> itemViewHolderClass, List<T> listItems, Object listener) {
        super(context, itemViewHolderClass, listItems, listener);
        mModels = listItems;
    }

    public void clear() {
        mModels.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> _list) {
        mModels.addAll(_list);
        notifyDataSetChanged();
    }
}
