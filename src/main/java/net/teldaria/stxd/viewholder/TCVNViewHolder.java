/*
 * Shows one ItemTcvn as a row with a title and a description, sharing the item_cautao_and_tcvn
 * layout. onSetValues copies the item's two texts into the views, and onSetListeners makes taps on
 * either view pass the item currently bound to a TCVNListener.
 */
package net.teldaria.stxd.viewholder;

import android.view.View;
import android.widget.TextView;

import net.teldaria.stxd.R;
import net.teldaria.stxd.items.ItemTcvn;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_cautao_and_tcvn)
public class TCVNViewHolder extends ItemViewHolder<ItemTcvn> {

    /**
     * The host supplies this callback through the adapter, and each method receives the item whose
     * row was tapped.
     */
    public interface TCVNListener {
        void onTitleClick(ItemTcvn itemTcvn);
        void onDescriptionClick(ItemTcvn itemTcvn);
    }

    @ViewId(R.id.title)
    TextView title;
    @ViewId(R.id.description)
    TextView description;

    public TCVNViewHolder(View view) {
        super(view);
    }

    @Override
    public void onSetValues(ItemTcvn item, PositionInfo positionInfo) {
        // Both views are set again on each bind, so a reused row never keeps text from a previous
        // item.
        title.setText(item.getTitle());
        description.setText(item.getDescription());
    }

    @Override
    public void onSetListeners() {
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up on every click, and when the adapter holds none of
                // this type the tap does nothing.
                TCVNListener listener = getListener(TCVNListener.class);
                // getItem() is read when the click happens, so the handler passes the item bound
                // at that moment.
                if (listener != null) listener.onTitleClick(getItem());
            }
        });

        description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TCVNListener listener = getListener(TCVNListener.class);
                if (listener != null) listener.onDescriptionClick(getItem());
            }
        });
    }
}
