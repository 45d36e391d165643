/*
 * Stand-in for lapism's SearchView library (com.lapism.searchview), which no registry serves: lists
 * the suggestions in rows whose text view is textView_item_text, and reports a tapped row.
 */
package com.lapism.searchview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lapism.searchview.R;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final List<SearchItem> suggestions;
    private OnItemClickListener listener;

    /** The suggestions list is shown as it is when the view is shown; results and theme are unused here. */
    public SearchAdapter(Context context, List<SearchItem> results, List<SearchItem> suggestions, int theme) {
        this.suggestions = suggestions;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.textView_item_text)).setText(suggestions.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }
}
