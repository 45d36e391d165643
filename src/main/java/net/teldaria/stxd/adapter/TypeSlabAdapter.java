/*
 * Fills rows of the given layout from TypeSlabModel items, reusing a recycled row when the list
 * offers one; the layout must hold views with ids image, title and description.
 */
package net.teldaria.stxd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.teldaria.stxd.R;
import net.teldaria.stxd.models.slabs.TypeSlabModel;

/**
 * Slab layouts for the type spinner: the same row, with image, name and description, in the
 * spinner and in its drop-down.
 */
public class TypeSlabAdapter extends ArrayAdapter<TypeSlabModel> {
    private final int layout;

    public TypeSlabAdapter(Context context, int layout, ArrayList<TypeSlabModel> typeSlabs) {
        super(context, layout, typeSlabs);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated with attachToRoot false: the list adds the row to parent itself, and parent
        // only supplies layout parameters.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        TypeSlabModel typeSlab = getItem(position);
        ((ImageView) row.findViewById(R.id.image)).setImageResource(typeSlab.getImage());
        ((TextView) row.findViewById(R.id.title)).setText(typeSlab.getName());
        ((TextView) row.findViewById(R.id.description)).setText(typeSlab.getDescription());
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Same row both ways, so the drop-down uses the layout passed to the constructor rather
        // than a separate drop-down layout.
        return getView(position, convertView, parent);
    }
}
