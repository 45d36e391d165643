/*
 * Shows a list of three cards, each with one text button that starts its own activity.
 * onCreateView inflates the layout and has ButterKnife fill mListView. onViewCreated then builds
 * the cards and adds them to the list's adapter. onDestroyView unbinds, which sets mListView to
 * null, so the list can be used only while the view exists.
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
import net.teldaria.stxd.activity.construction.CTThiCongActivity;
import net.teldaria.stxd.activity.construction.RefFileConstrucActivity;
import net.teldaria.stxd.activity.construction.TcTcActitivy;

public class ThiCongFragment extends Fragment {


    /**
     * Attaches an empty argument Bundle, so getArguments is non-null even though no code here
     * reads it.
     */
    public static ThiCongFragment newInstance() {
        Bundle args = new Bundle();
        ThiCongFragment fragment = new ThiCongFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The binder sets this field in onCreateView and ButterKnife.unbind clears it in
     * onDestroyView. It is null outside that window.
     */
    @Bind(R.id.material_listview)
    MaterialListView mListView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_thicong, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first two cards use the image layout and set a drawable. All three cards attach
        // their single action to left_text_button.
        Card card = new Card.Builder(getContext())
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_image_with_buttons_card)
                .setTitle("Cấu tạo trong thi công")
                .setTitleGravity(Gravity.START)
                .setDescription("Lắp dựng, bố trí trong thi công")
                .setDescriptionGravity(Gravity.START)
                .setDrawable(R.drawable.avatar_cau_tao_thi_cong)
                .addAction(R.id.left_text_button, new TextViewAction(getContext())
                        .setText("Xem")
                        .setTextResourceColor(R.color.orange_button)
                        .setListener(new OnActionClickListener() {
                            // Inside this method, card refers to the listener's parameter, not the
                            // local variable being built.
                            @Override
                            public void onActionClicked(View view, Card card) {
                                // getActivity is read when the button is tapped, not while the
                                // card is built.
                                startActivity(new Intent(getActivity(), CTThiCongActivity.class));
                            }
                        }))
                .endConfig()
                .build();

        Card card_tcvn = new Card.Builder(getContext())
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_image_with_buttons_card)
                .setTitle("")
                .setTitleGravity(Gravity.START)
                .setDescription("Các tiêu chuẩn xây dựng Việt Nam trong lĩnh vực thi công")
                .setDescriptionGravity(Gravity.START)
                .setDrawable(R.drawable.tcvn)
                .addAction(R.id.left_text_button, new TextViewAction(getContext())
                        .setText("Xem")
                        .setTextResourceColor(R.color.orange_button)
                        .setListener(new OnActionClickListener() {
                            @Override
                            public void onActionClicked(View view, Card card) {
                                startActivity(new Intent(getActivity(), TcTcActitivy.class));
                            }
                        }))
                .endConfig()
                .build();
        // Uses the basic buttons layout with no setDrawable call, unlike the two cards above, and
        // has its own button label.
        Card card_reference = new Card.Builder(getContext())
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_basic_buttons_card)
                .setTitle("CÔNG TRÌNH THAM KHẢO")
                .setTitleGravity(Gravity.START)
                .setDescription("File bản vẽ thi công bộ phân và công trình đã làm để mọi người tham khảo")
                .setDescriptionGravity(Gravity.START)
                .addAction(R.id.left_text_button, new TextViewAction(getContext())
                        .setText("Bắt đầu")
                        .setTextResourceColor(R.color.orange_button)
                        .setListener(new OnActionClickListener() {
                            @Override
                            public void onActionClicked(View view, Card card) {
                                startActivity(new Intent(getActivity(), RefFileConstrucActivity.class));
                            }
                        }))
                .endConfig()
                .build();

        // The adapter receives the cards in this order: card, card_tcvn, card_reference. A card
        // not added here never reaches the list.
        mListView.getAdapter().add(card);
        mListView.getAdapter().add(card_tcvn);
        mListView.getAdapter().add(card_reference);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mListView after view teardown, so a fragment kept without its view does not hold
        // the old list.
        ButterKnife.unbind(this);
    }

}
