package net.teldaria.stxd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dexafree.materialList.view.MaterialListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import net.teldaria.stxd.R;
import net.teldaria.stxd.activity.architech.CTChiTietActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsFiveTabsAndTheArchitectureCards() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            String[] titles = {"Kiến trúc", "Kết cấu", "Thi công", "Dự toán", "Phần mềm"};
            for (int i = 0; i < titles.length; i++) {
                assertEquals(titles[i], ((TextView) activity.tabs.getTabAt(i)).getText().toString());
            }
            MaterialListView cards = (MaterialListView) activity.findViewById(R.id.material_listview);
            assertEquals(3, cards.getAdapter().getItemCount());
            RecyclerView.ViewHolder first = cards.findViewHolderForAdapterPosition(0);
            assertEquals("CẤU TẠO KIẾN TRÚC", ((TextView) first.itemView.findViewById(R.id.title)).getText().toString());
            TextView button = (TextView) first.itemView.findViewById(R.id.left_text_button);
            assertEquals("Xem", button.getText().toString());
            button.performClick();
            assertEquals(CTChiTietActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
