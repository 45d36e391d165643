/*
 * Shows one ItemReference as a row with a title, description, size, file type and checked label,
 * plus a button that opens a popup of file actions. onSetValues fills the labels, and
 * onSetListeners wires the button so each tap builds a PopupMenu from menu_item_file_ref and sends
 * the chosen entry to a ReferenceListener. The download callback also gets this row's progress bar
 * and info text so the handler can show progress inside the row.
 */
package net.teldaria.stxd.viewholder;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.teldaria.stxd.R;
import net.teldaria.stxd.items.ItemReference;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_reference)
public class ReferenceViewHolder extends ItemViewHolder<ItemReference> {

    /**
     * These are the actions a host handles for a row, and only onDownloadClick also receives this
     * holder's views.
     */
    public interface ReferenceListener {
        void onDownloadClick(ItemReference itemReference, ProgressBar progressBar, TextView info);
        void onDropboxClick(ItemReference itemReference);
        void onShareClick(ItemReference itemReference);
    }

    @ViewId(R.id.title)
    TextView title;
    @ViewId(R.id.description)
    TextView description;
    @ViewId(R.id.size)
    TextView size;
    @ViewId(R.id.typeFile)
    TextView typeFile;
    @ViewId(R.id.menu)
    ImageButton dropboxBtn;
    @ViewId(R.id.progress_bar)
    ProgressBar progressBar;
    @ViewId(R.id.infoDownload)
    TextView info;
    @ViewId(R.id.checked)
    TextView checked;

    public ReferenceViewHolder(View view) {
        super(view);
    }

    @Override
    public void onSetValues(ItemReference item, PositionInfo positionInfo) {
        title.setText(item.getTitle());
        description.setText(item.getDescription());
        // Each value is joined to a fixed label by string concatenation, so a null value shows as
        // the text "null".
        size.setText("Size: " + item.getSize());
        typeFile.setText("File: " + item.getType());
        checked.setText("Kiểm duyệt: " + item.getChecked());
    }

    @Override
    public void onSetListeners() {
        dropboxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup anchored to the button is built on every tap, so nothing carries
                // over between taps.
                PopupMenu popupMenu = new PopupMenu(getContext(), dropboxBtn);
                Menu menu = popupMenu.getMenu();
                popupMenu.getMenuInflater().inflate(R.menu.menu_item_file_ref, menu);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Entries are matched by comparing their shown title with string
                        // resources, so the menu titles must use exactly these strings, and an
                        // entry that matches none does nothing.
                        if(menuItem.getTitle().equals(getContext().getResources().getString(R.string.save_to_local))) {
                            ReferenceListener listener = getListener(ReferenceListener.class);
                            if (listener != null) listener.onDownloadClick(getItem(),progressBar,info);
                        }
                        else if (menuItem.getTitle().equals(getContext().getResources().getString(R.string.save_dropbox))) {
                            ReferenceListener listener = getListener(ReferenceListener.class);
                            if (listener != null) listener.onDropboxClick(getItem());
                        }
                        else if(menuItem.getTitle().equals(getContext().getResources().getString(R.string.share))) {
                            ReferenceListener listener = getListener(ReferenceListener.class);
                            if (listener != null) listener.onShareClick(getItem());
                        }
                        // The click counts as handled in every case, including an entry that
                        // matched nothing.
                        return true;
                    }
                });
                popupMenu.show();
            }
        });

    }
}
