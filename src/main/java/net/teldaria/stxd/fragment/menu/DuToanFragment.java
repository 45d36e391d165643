/*
 * Menu page that shows one card in a material list, and the card's left button opens
 * RefFileEstimateActivity. The view is inflated and bound in onCreateView, filled in onViewCreated
 * and unbound in onDestroyView, so mListView is only usable between those callbacks.
 */
package net.teldaria.stxd.fragment.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dexafree.materialList.card.Card;
import com.dexafree.materialList.card.CardProvider;
import com.dexafree.materialList.card.OnActionClickListener;
import com.dexafree.materialList.card.action.TextViewAction;
import com.dexafree.materialList.view.MaterialListView;

import net.teldaria.stxd.R;
import net.teldaria.stxd.activity.estimate.RefFileEstimateActivity;

public class DuToanFragment extends Fragment {

    @Bind(R.id.material_listview)
    MaterialListView mListView;

    /**
     * The arguments bundle is empty because the fragment takes no parameters; creating it through
     * the no-argument constructor lets the framework rebuild it later.
     */
    public static DuToanFragment newInstance() {
        Bundle args = new Bundle();

        DuToanFragment fragment = new DuToanFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dutoan, container, false);
        // Binding here sets mListView before onViewCreated reads it; without this step, adding the
        // card would throw a NullPointerException.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The action attaches to the view with id left_text_button inside the chosen card layout;
        // its label color is given as a color resource id, not as a color value.
        Card card_reference = new Card.Builder(getContext())
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_basic_buttons_card)
                .setTitle("CÔNG TRÌNH THAM KHẢO")
                .setTitleGravity(Gravity.START)
                .setDescription("File dự toán công trình đã làm để mọi người tham khảo")
                .setDescriptionGravity(Gravity.START)
                .addAction(R.id.left_text_button, new TextViewAction(getContext())
                        .setText("Bắt đầu")
                        .setTextResourceColor(R.color.orange_button)
                        .setListener(new OnActionClickListener() {
                            @Override
                            public void onActionClicked(View view, Card card) {
                                // Explicit intent built from the host activity; no extras are
                                // passed to the estimate reference screen.
                                startActivity(new Intent(getActivity(), RefFileEstimateActivity.class));
                            }
                        }))
                .endConfig()
                .build();

        mListView.getAdapter().add(card_reference);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mListView through the binder so the fragment keeps no reference to the destroyed
        // view hierarchy.
        ButterKnife.unbind(this);
    }
}
