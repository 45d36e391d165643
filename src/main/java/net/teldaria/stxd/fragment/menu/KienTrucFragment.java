/*
 * Menu page that shows three cards in a material list. An image card opens CTChiTietActivity, a
 * card with the tcvn image opens TcKtActitivy, and a reference card opens RefFileArchiActivity.
 * The list view is bound in onCreateView, filled in onViewCreated and released in onDestroyView.
 * The add calls at the end fix the display order.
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
import net.teldaria.stxd.activity.architech.CTChiTietActivity;
import net.teldaria.stxd.activity.architech.RefFileArchiActivity;
import net.teldaria.stxd.activity.architech.TcKtActitivy;

public class KienTrucFragment extends Fragment {

    /**
     * Package-private so the binder can assign it; it is valid only between onCreateView and
     * onDestroyView.
     */
    @Bind(R.id.material_listview)
    MaterialListView mListView;

    /**
     * Empty arguments bundle; the fragment needs no parameters and stays recreatable through its
     * no-argument constructor.
     */
    public static KienTrucFragment newInstance() {
        Bundle args = new Bundle();

        KienTrucFragment fragment = new KienTrucFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager inserts the
        // returned view there itself.
        View view = inflater.inflate(R.layout.fragment_kientruc, container, false);
        // Must run before onViewCreated, which reads mListView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only card here with a title color, read from colorPrimary through getResources(), which
        // needs the fragment attached to an activity. The image layout shows the
        // avatar_cau_tao_kien_truc drawable, and the left button opens CTChiTietActivity.
        Card card = new Card.Builder(getContext())
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_image_with_buttons_card)
                .setTitle("CẤU TẠO KIẾN TRÚC")
                .setTitleColor(getResources().getColor(R.color.colorPrimary))
                .setTitleGravity(Gravity.START)
                .setDescription("Trình bày cấu tạo các chi tiết kiến trúc dân dụng")
                .setDescriptionGravity(Gravity.START)
                .setDrawable(R.drawable.avatar_cau_tao_kien_truc)
                .addAction(R.id.left_text_button, new TextViewAction(getContext())
                        .setText("Xem")
                        .setTextResourceColor(R.color.orange_button)
                        .setListener(new OnActionClickListener() {
                            @Override
                            public void onActionClicked(View view, Card card) {
                                // Explicit intent built from the host activity; no extras are
                                // sent.
                                startActivity(new Intent(getActivity(), CTChiTietActivity.class));
                            }
                        }))
                .endConfig()
                .build();
        // Empty title with the tcvn drawable, like the standards card in the other menu, but this
        // button opens TcKtActitivy.
        Card card_tcvn = new Card.Builder(getContext())
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_image_with_buttons_card)
                .setTitle("")
                .setTitleGravity(Gravity.START)
                .setDescription("Các tiêu chuẩn xây dựng Việt Nam trong lĩnh vực kiến trúc")
                .setDescriptionGravity(Gravity.START)
                .setDrawable(R.drawable.tcvn)
                .addAction(R.id.left_text_button, new TextViewAction(getContext())
                        .setText("Xem")
                        .setTextResourceColor(R.color.orange_button)
                        .setListener(new OnActionClickListener() {
                            @Override
                            public void onActionClicked(View view, Card card) {
                                startActivity(new Intent(getActivity(), TcKtActitivy.class));
                            }
                        }))
                .endConfig()
                .build();
        // Basic buttons layout with no image; the button opens RefFileArchiActivity.
        Card card_reference = new Card.Builder(getContext())
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_basic_buttons_card)
                .setTitle("CÔNG TRÌNH THAM KHẢO")
                .setTitleGravity(Gravity.START)
                .setDescription("File bản vẽ kiến trúc bộ phân và công trình đã làm để mọi người tham khảo")
                .setDescriptionGravity(Gravity.START)
                .addAction(R.id.left_text_button, new TextViewAction(getContext())
                        .setText("Bắt đầu")
                        .setTextResourceColor(R.color.orange_button)
                        .setListener(new OnActionClickListener() {
                            @Override
                            public void onActionClicked(View view, Card card) {
                                startActivity(new Intent(getActivity(), RefFileArchiActivity.class));
                            }
                        }))
                .endConfig()
                .build();

        // Each add appends, so this order is the top-to-bottom order on screen; the cards are
        // added again whenever onViewCreated runs for a new view.
        mListView.getAdapter().add(card);
        mListView.getAdapter().add(card_tcvn);
        mListView.getAdapter().add(card_reference);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mListView after teardown, so the fragment does not keep the destroyed list alive.
        ButterKnife.unbind(this);
    }
}
