/*
 * Shows a list of seven cards, each with a title, a description and one text button that opens its
 * own activity. Android calls onCreateView first, which inflates the layout and has ButterKnife
 * fill mListView. onViewCreated runs next, builds the cards and adds them to the list's adapter,
 * so it relies on that binding already being done. onDestroyView unbinds, which sets mListView to
 * null, so the field can be used only while the view exists. A tap on a card's button starts that
 * card's activity from the host that getActivity returns at the moment of the tap.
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
import net.teldaria.stxd.activity.software.AsdActivity;
import net.teldaria.stxd.activity.software.AutocadActivity;
import net.teldaria.stxd.activity.software.EtabsActivity;
import net.teldaria.stxd.activity.software.RevitActivity;
import net.teldaria.stxd.activity.software.SafeActivity;
import net.teldaria.stxd.activity.software.Sap2000Activity;
import net.teldaria.stxd.activity.software.XsteelActivity;

public class SoftwareFragment extends Fragment {

    /**
     * Attaches an empty argument Bundle. No code here reads arguments, so the Bundle only ensures
     * that getArguments returns a non-null value.
     */
    public static SoftwareFragment newInstance() {
        Bundle args = new Bundle();
        SoftwareFragment fragment = new SoftwareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The view binder fills this field during onCreateView, and ButterKnife.unbind sets it to null
     * in onDestroyView. Any use outside that window dereferences null.
     */
    @Bind(R.id.material_listview)
    MaterialListView mListView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. With true, inflate would return container instead of the new view.
        View view = inflater.inflate(R.layout.fragment_software, container, false);
        // Binding has to happen here, before onViewCreated, because that method reads mListView
        // straight away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every card follows the same chain. It uses the basic buttons layout, start-aligned title
        // and description, and one TextViewAction attached to the view with id left_text_button.
        // Only the title, the description and the target activity differ. endConfig leaves the
        // provider settings and returns to the builder so that build can produce the Card. A new
        // card needs the whole chain, and R.id.left_text_button must exist in
        // material_basic_buttons_card for the action to have a view to attach to.
        Card card_sap2000 = new Card.Builder(getContext())
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_basic_buttons_card)
                .setTitle("SAP2000")
                .setTitleGravity(Gravity.START)
                .setDescription("Hướng dẫn sử dụng Sap2000")
                .setDescriptionGravity(Gravity.START)
                .addAction(R.id.left_text_button, new TextViewAction(getContext())
                        .setText("Học nào")
                        .setTextResourceColor(R.color.orange_button)
                        .setListener(new OnActionClickListener() {
                            @Override
                            public void onActionClicked(View view, Card card) {
                                // The listener runs only when the button is tapped, so getActivity
                                // is read at tap time rather than when the card is built.
                                startActivity(new Intent(getActivity(), Sap2000Activity.class));
                            }
                        }))
                .endConfig()
                .build();
        Card card_etabs = new Card.Builder(getContext())
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_basic_buttons_card)
                .setTitle("ETABS")
                .setTitleGravity(Gravity.START)
                .setDescription("Hướng dẫn sử dụng Etabs")
                .setDescriptionGravity(Gravity.START)
                .addAction(R.id.left_text_button, new TextViewAction(getContext())
                        .setText("Học nào")
                        .setTextResourceColor(R.color.orange_button)
                        .setListener(new OnActionClickListener() {
                            @Override
                            public void onActionClicked(View view, Card card) {
                                // Works like the first card's listener, with the target class as
                                // the only change.
                                startActivity(new Intent(getActivity(), EtabsActivity.class));
                            }
                        }))
                .endConfig()
                .build();
        Card card_safe = new Card.Builder(getContext())
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_basic_buttons_card)
                .setTitle("SAFE")
                .setTitleGravity(Gravity.START)
                .setDescription("Hướng dẫn sử dụng Safe")
                .setDescriptionGravity(Gravity.START)
                .addAction(R.id.left_text_button, new TextViewAction(getContext())
                        .setText("Học nào")
                        .setTextResourceColor(R.color.orange_button)
                        .setListener(new OnActionClickListener() {
                            @Override
                            public void onActionClicked(View view, Card card) {
                                startActivity(new Intent(getActivity(), SafeActivity.class));
                            }
                        }))
                .endConfig()
                .build();
        Card card_cad = new Card.Builder(getContext())
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_basic_buttons_card)
                .setTitle("AUTOCAD")
                .setTitleGravity(Gravity.START)
                .setDescription("Hướng dẫn sử dụng Autocad")
                .setDescriptionGravity(Gravity.START)
                .addAction(R.id.left_text_button, new TextViewAction(getContext())
                        .setText("Học nào")
                        .setTextResourceColor(R.color.orange_button)
                        .setListener(new OnActionClickListener() {
                            @Override
                            public void onActionClicked(View view, Card card) {
                                startActivity(new Intent(getActivity(), AutocadActivity.class));
                            }
                        }))
                .endConfig()
                .build();
        Card card_revit = new Card.Builder(getContext())
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_basic_buttons_card)
                .setTitle("REVIT")
                .setTitleGravity(Gravity.START)
                .setDescription("Hướng dẫn sử dụng Revit")
                .setDescriptionGravity(Gravity.START)
                .addAction(R.id.left_text_button, new TextViewAction(getContext())
                        .setText("Học nào")
                        .setTextResourceColor(R.color.orange_button)
                        .setListener(new OnActionClickListener() {
                            @Override
                            public void onActionClicked(View view, Card card) {
                                startActivity(new Intent(getActivity(), RevitActivity.class));
                            }
                        }))
                .endConfig()
                .build();
        Card card_xsteel = new Card.Builder(getContext())
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_basic_buttons_card)
                .setTitle("XSTEEL TEKLA")
                .setTitleGravity(Gravity.START)
                .setDescription("Hướng dẫn sử dụng Xsteel Tekla")
                .setDescriptionGravity(Gravity.START)
                .addAction(R.id.left_text_button, new TextViewAction(getContext())
                        .setText("Học nào")
                        .setTextResourceColor(R.color.orange_button)
                        .setListener(new OnActionClickListener() {
                            @Override
                            public void onActionClicked(View view, Card card) {
                                startActivity(new Intent(getActivity(), XsteelActivity.class));
                            }
                        }))
                .endConfig()
                .build();
        // Has the longest title and description of the seven. It is built with the same layout and
        // gravity settings as the others.
        Card card_asd = new Card.Builder(getContext())
                .withProvider(new CardProvider())
                .setLayout(R.layout.material_basic_buttons_card)
                .setTitle("AUTOCAD STRUCTURAL DETAILING")
                .setTitleGravity(Gravity.START)
                .setDescription("Hướng dẫn sử dụng Autocad Structural Detailing")
                .setDescriptionGravity(Gravity.START)
                .addAction(R.id.left_text_button, new TextViewAction(getContext())
                        .setText("Học nào")
                        .setTextResourceColor(R.color.orange_button)
                        .setListener(new OnActionClickListener() {
                            @Override
                            public void onActionClicked(View view, Card card) {
                                startActivity(new Intent(getActivity(), AsdActivity.class));
                            }
                        }))
                .endConfig()
                .build();

        //After creating and configuring the card, we just add to the adapter
        mListView.getAdapter().add(card_sap2000);
        // Each card is added exactly once, in the order sap2000, etabs, safe, cad, revit, xsteel,
        // asd. A card built above but left out of these calls never reaches the list.
        mListView.getAdapter().add(card_etabs);
        mListView.getAdapter().add(card_safe);
        mListView.getAdapter().add(card_cad);
        mListView.getAdapter().add(card_revit);
        mListView.getAdapter().add(card_xsteel);
        // onViewCreated runs again each time the fragment's view is created, so all seven cards
        // are built anew for each new list view.
        mListView.getAdapter().add(card_asd);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mListView through the binder after the superclass has handled view teardown. The
        // fragment instance can outlive its view, for example on the back stack, and keeping the
        // field set would hold the old view hierarchy in memory.
        ButterKnife.unbind(this);
    }
}
