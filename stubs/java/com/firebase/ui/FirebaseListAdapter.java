/*
 * Stand-in for FirebaseUI's FirebaseListAdapter for the com.firebase.client API, which no registry
 * serves: lists a query's children, in order, each row inflated from the layout and filled by
 * populateView. cleanup() stops listening.
 */
package com.firebase.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;

import java.util.ArrayList;
import java.util.List;

public abstract class FirebaseListAdapter<T> extends BaseAdapter {
    private final Activity activity;
    private final Class<T> modelClass;
    private final int layout;
    private final Query query;
    private final List<String> keys = new ArrayList<>();
    private final List<T> models = new ArrayList<>();
    private final ChildEventListener listener;

    public FirebaseListAdapter(Activity activity, Class<T> modelClass, int layout, Query query) {
        this.activity = activity;
        this.modelClass = modelClass;
        this.layout = layout;
        this.query = query;
        // Only additions and removals are followed here, so a row keeps the value and place it was
        // added with; FirebaseUI's adapter also updates rows for changed and moved children.
        listener = query.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildKey) {
                int index = previousChildKey == null ? 0 : keys.indexOf(previousChildKey) + 1;
                keys.add(index, snapshot.getKey());
                models.add(index, snapshot.getValue(FirebaseListAdapter.this.modelClass));
                notifyDataSetChanged();
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
                int index = keys.indexOf(snapshot.getKey());
                keys.remove(index);
                models.remove(index);
                notifyDataSetChanged();
            }

            @Override
            public void onCancelled(FirebaseError error) {
            }
        });
    }

    public void cleanup() {
        query.removeEventListener(listener);
        keys.clear();
        models.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public T getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return keys.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(layout, parent, false);
        populateView(view, models.get(position), position);
        return view;
    }

    protected abstract void populateView(View view, T model, int position);
}
