/*
 * Stand-in for MaterialList's MaterialListView (com.dexafree:materiallist 3.x API), which no
 * registry serves (only 2.3.2, with another API): a vertical RecyclerView of cards.
 */
package com.dexafree.materialList.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dexafree.materialList.card.Card;

import java.util.ArrayList;
import java.util.List;

public class MaterialListView extends RecyclerView {
    private final MaterialListAdapter adapter = new MaterialListAdapter();

    public MaterialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This view always lays out one vertical column and ignores the XML attributes.
        // MaterialList reads a column count from them and also offers swipe-to-dismiss and an
        // empty view.
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    @Override
    public MaterialListAdapter getAdapter() {
        return adapter;
    }

    /** Shows the cards in the order they were added, each in the layout its provider names. */
    public static class MaterialListAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final List<Card> cards = new ArrayList<>();

        public void add(Card card) {
            cards.add(card);
            notifyItemInserted(cards.size() - 1);
        }

        @Override
        public int getItemViewType(int position) {
            return cards.get(position).getProvider().getLayout();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int layout) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            cards.get(position).getProvider().render(holder.itemView, cards.get(position));
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }
    }
}
