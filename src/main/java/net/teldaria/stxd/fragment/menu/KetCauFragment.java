/*
 * Menu page of cards built with the material list library. onViewCreated builds the cards and then
 * appends five of them to the list; their left text buttons open CTKetCauActivity, BeamActivity,
 * SlabActivity, TcKcActitivy and RefFileStrucActivity, in that on-screen order. mListView is set
 * by ButterKnife in onCreateView and cleared in onDestroyView. All card building therefore depends
 * on onViewCreated running between those two callbacks, which the fragment lifecycle guarantees.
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
import net.teldaria.stxd.activity.structural.BeamActivity;
import net.teldaria.stxd.activity.structural.CTKetCauActivity;
import net.teldaria.stxd.activity.structural.RefFileStrucActivity;
import net.teldaria.stxd.activity.structural.SlabActivity;
import net.teldaria.stxd.activity.structural.TcKcActitivy;
import net.teldaria.stxd.support.Announce;

/**
 * Holds no state besides the bound list view; every card is rebuilt from constants each time a
 * view is created.
 */
public class KetCauFragment extends Fragment {

    /**
     * Package-private so the binder class in this package can assign it directly; it is non-null
     * only between onCreateView and onDestroyView.
     */
    @Bind(R.id.material_listview)
    MaterialListView mListView;

    /**
     * Returns a fragment with an empty arguments bundle, and nothing is read back from it.
     * Building through the no-argument constructor keeps the fragment recreatable by the
     * framework.
     */
    public static KetCauFragment newInstance() {
        Bundle args = new Bundle();

        KetCauFragment fragment = new KetCauFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would make that later add fail.
        View view = inflater.inflate(R.layout.fragment_ketcau, container, false);
        // Sets mListView from the inflated view; onViewCreated depends on it being non-null.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs right after onCreateView returns, with mListView already bound; it runs again whenever
     * the view is recreated, for example when the fragment comes back from the back stack, and
     * then builds a fresh set of cards.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every card follows one pattern: a provider, a layout, a title and a description aligned
        // to the start, and one TextViewAction bound to the left_text_button id in that layout,
        // whose listener starts the target screen. This card opens CTKetCauActivity.
        Card card_cautao = new Card.Builder(getContext())
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_basic_buttons_card)
                .setTitle("CẤU TẠO TRONG KẾT CẤU")
                .setTitleGravity(Gravity.START)
                .setDescription("Cấu tạo các bộ phận trong thiết kế kết cấu như cách bố trí thép, kích thước ...")
                .setDescriptionGravity(Gravity.START)
                .addAction(R.id.left_text_button, new TextViewAction(getContext())
                        .setText("Bắt đầu")
                        .setTextResourceColor(R.color.orange_button)
                        .setListener(new OnActionClickListener() {
                            @Override
                            public void onActionClicked(View view, Card card) {
                                // Explicit intent with the host activity as context; no extras are
                                // passed, so each card's target receives nothing from this menu.
                                startActivity(new Intent(getActivity(), CTKetCauActivity.class));
                            }
                        }))
                .endConfig()
                .build();
        // Same pattern as the card above; its button opens BeamActivity.
        Card card_calBeam = new Card.Builder(getContext())
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_basic_buttons_card)
                .setTitle("TÍNH TOÁN DẦM BTCT")
                .setTitleGravity(Gravity.START)
                .setDescription("Thiết kế cốt thép và kiểm tra khả năng chịu lực của tiết diện dầm")
                .setDescriptionGravity(Gravity.START)
                .addAction(R.id.left_text_button, new TextViewAction(getContext())
                        .setText("Bắt đầu")
                        .setTextResourceColor(R.color.orange_button)
                        .setListener(new OnActionClickListener() {
                            @Override
                            public void onActionClicked(View view, Card card) {
                                startActivity(new Intent(getActivity(), BeamActivity.class));
                            }
                        }))
                .endConfig()
                .build();
        // Same pattern again; its button opens SlabActivity.
        Card card_calSlab = new Card.Builder(getContext())
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_basic_buttons_card)
                .setTitle("TÍNH TOÁN SÀN BTCT")
                .setTitleGravity(Gravity.START)
                .setDescription("Tính nội lực và cốt thép sàn hai phương theo sơ đồ liên kết")
                .setDescriptionGravity(Gravity.START)
                .addAction(R.id.left_text_button, new TextViewAction(getContext())
                        .setText("Bắt đầu")
                        .setTextResourceColor(R.color.orange_button)
                        .setListener(new OnActionClickListener() {
                            @Override
                            public void onActionClicked(View view, Card card) {
                                startActivity(new Intent(getActivity(), SlabActivity.class));
                            }
                        }))
                .endConfig()
                .build();
        // Built but not shown in the list yet
        Card card_calWind = new Card.Builder(getContext())
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_basic_buttons_card)
                .setTitle("TÍNH TOÁN TẢI TRỌNG GIÓ")
                .setTitleGravity(Gravity.START)
                .setDescription("Tính toán tải trọng gió tĩnh và gió động")
                .setDescriptionGravity(Gravity.START)
                .addAction(R.id.left_text_button, new TextViewAction(getContext())
                        .setText("Bắt đầu")
                        .setTextResourceColor(R.color.orange_button)
                        .setListener(new OnActionClickListener() {
                            @Override
                            public void onActionClicked(View view, Card card) {
                                Announce.show(getContext(), "Đang hoàn thiện");
                            }
                        }))
                .endConfig()
                .build();
        // Built but not shown in the list yet
        Card card_calParallelColumn = new Card.Builder(getContext())
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_basic_buttons_card)
                .setTitle("TÍNH TOÁN CỘT BTCT")
                .setTitleGravity(Gravity.START)
                .setDescription("Tính toán cột đúng tâm, lệch tâm phẳng và lệch tâm xiên")
                .setDescriptionGravity(Gravity.START)
                .addAction(R.id.left_text_button, new TextViewAction(getContext())
                        .setText("Bắt đầu")
                        .setTextResourceColor(R.color.orange_button)
                        .setListener(new OnActionClickListener() {
                            @Override
                            public void onActionClicked(View view, Card card) {
                                Announce.show(getContext(), "Đang hoàn thiện");
                            }
                        }))
                .endConfig()
                .build();
        // Uses the image-with-buttons layout and the tcvn drawable, with the title left empty; its
        // button label differs from the other cards, and the button opens TcKcActitivy.
        Card card_tcvn = new Card.Builder(getContext())
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_image_with_buttons_card)
                .setTitle("")
                .setTitleGravity(Gravity.START)
                .setDescription("Các tiêu chuẩn xây dựng Việt Nam trong lĩnh vực kết cấu")
                .setDescriptionGravity(Gravity.START)
                .setDrawable(R.drawable.tcvn)
                .addAction(R.id.left_text_button, new TextViewAction(getContext())
                        .setText("Xem")
                        .setTextResourceColor(R.color.orange_button)
                        .setListener(new OnActionClickListener() {
                            @Override
                            public void onActionClicked(View view, Card card) {
                                startActivity(new Intent(getActivity(), TcKcActitivy.class));
                            }
                        }))
                .endConfig()
                .build();

        // Same basic buttons layout as the first three cards, with no image; the button opens
        // RefFileStrucActivity.
        Card card_reference = new Card.Builder(getContext())
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_basic_buttons_card)
                .setTitle("CÔNG TRÌNH THAM KHẢO")
                .setTitleGravity(Gravity.START)
                .setDescription("File bản vẽ kết cấu bộ phân và công trình đã làm để mọi người tham khảo")
                .setDescriptionGravity(Gravity.START)
                .addAction(R.id.left_text_button, new TextViewAction(getContext())
                        .setText("Bắt đầu")
                        .setTextResourceColor(R.color.orange_button)
                        .setListener(new OnActionClickListener() {
                            @Override
                            public void onActionClicked(View view, Card card) {
                                startActivity(new Intent(getActivity(), RefFileStrucActivity.class));
                            }
                        }))
                .endConfig()
                .build();

        // Each add appends, so these five calls set the top-to-bottom order on screen; reorder
        // them to reorder the menu. The standards card sits between the slab card and the
        // reference card.
        mListView.getAdapter().add(card_cautao);
        mListView.getAdapter().add(card_calBeam);
        mListView.getAdapter().add(card_calSlab);
        mListView.getAdapter().add(card_tcvn);
        mListView.getAdapter().add(card_reference);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mListView through the binder after the view is torn down, so the fragment does not
        // keep the old list view alive. Any access to mListView before the next onCreateView would
        // throw.
        ButterKnife.unbind(this);
    }
}
