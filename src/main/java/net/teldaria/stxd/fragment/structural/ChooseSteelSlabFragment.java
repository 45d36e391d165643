/*
 * Shows, for one computed Slab, four lists of steel choices, one for each required area (As1, As2,
 * AsI, AsII), each under a header that gives the rounded area per metre and the span it runs
 * along. newInstance places the Slab in the arguments, onCreate reads it back, and onCreateView
 * binds the views through ButterKnife and fills each list from SteelMng.chooseSteelSlab. As1 and
 * AsI are paired with the slab's width (short side L1), and As2 and AsII with its length (long
 * side L2). A button opens a layout diagram through Boss.openImage.
 */
package net.teldaria.stxd.fragment.structural;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.teldaria.stxd.R;
import net.teldaria.stxd.recipe.overall.SteelMng;
import net.teldaria.stxd.recipe.slab.Slab;
import net.teldaria.stxd.support.Boss;
import net.teldaria.stxd.util.MathMng;

public class ChooseSteelSlabFragment extends Fragment {

    @Bind(R.id.mAs1)
    ListView lvAs1;
    @Bind(R.id.mAs2)
    ListView lvAs2;
    @Bind(R.id.mAsI)
    ListView lvAsI;
    @Bind(R.id.mAsII)
    ListView lvAsII;
    /**
     * The same four candidate values are passed to all four selections.
     */
    private double[] dias = new double[]{6, 8, 10, 12};
    Slab slab;

    public ChooseSteelSlabFragment() {
    }

    @OnClick(R.id.showDetail)
    void showDetailClicked() {
        Boss.openImage(getActivity(), R.drawable.image_slab_demon_steel, "Sơ đồ bố trí cốt thép sàn trường hợp tổng quát");
    }

    public static ChooseSteelSlabFragment newInstance(Slab slab) {
        Bundle args = new Bundle();
        args.putSerializable("slab", slab);
        ChooseSteelSlabFragment fragment = new ChooseSteelSlabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must come from newInstance, otherwise `slab` is null and onCreateView
        // fails.
        slab = (Slab) getArguments().getSerializable("slab");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plan_steel_slab, container, false);
        // Binding must happen before the lvAs fields are used below, since ButterKnife assigns
        // them here.
        ButterKnife.bind(this, view);

        // The header is added before setAdapter, which ListView requires on older platform
        // versions.
        TextView header_mAs1 = (TextView) getActivity().getLayoutInflater().inflate(R.layout.header_text_view, null);
        header_mAs1.setText("As1 = " + MathMng.roundNumber(slab.getResult().getmAs1()) + "mm\u00B2/1m bố trí theo cạnh ngắn L1 = " + slab.getSectionInfoSlab().getWidth() + "m");
        lvAs1.addHeaderView(header_mAs1);
        // The raw ArrayAdapter shows each element returned by chooseSteelSlab through its
        // toString.
        lvAs1.setAdapter(new ArrayAdapter(getContext(), android.R.layout
                .simple_list_item_1, android.R.id.text1, SteelMng.chooseSteelSlab(slab.getSectionInfoSlab().getWidth(), slab.getResult().getmAs1(), dias)));

        TextView header_mAs2 = (TextView) getActivity().getLayoutInflater().inflate(R.layout.header_text_view, null);
        // As2 uses the length (L2) for both the header and the selection, while As1 uses the
        // width.
        header_mAs2.setText("As2 = " + MathMng.roundNumber(slab.getResult().getmAs2()) + "mm\u00B2/1m bố trí theo cạnh dài L2 = " + slab.getSectionInfoSlab().getLength() + "m");
        lvAs2.addHeaderView(header_mAs2);
        lvAs2.setAdapter(new ArrayAdapter(getContext(), android.R.layout
                .simple_list_item_1, android.R.id.text1, SteelMng.chooseSteelSlab(slab.getSectionInfoSlab().getLength(), slab.getResult().getmAs2(), dias)));

        TextView header_mAsI = (TextView) getActivity().getLayoutInflater().inflate(R.layout.header_text_view, null);
        // AsI follows the same pattern as As1, against the width L1.
        header_mAsI.setText("AsI = " + MathMng.roundNumber(slab.getResult().getmAsI()) + "mm\u00B2/1m bố trí theo cạnh ngắn L1 = " + slab.getSectionInfoSlab().getWidth() + "m");
        lvAsI.addHeaderView(header_mAsI);
        lvAsI.setAdapter(new ArrayAdapter(getContext(), android.R.layout
                .simple_list_item_1, android.R.id.text1, SteelMng.chooseSteelSlab(slab.getSectionInfoSlab().getWidth(), slab.getResult().getmAsI(), dias)));

        TextView header_mAsII = (TextView) getActivity().getLayoutInflater().inflate(R.layout.header_text_view, null);
        // AsII follows the same pattern as As2, against the length L2.
        header_mAsII.setText("AsII = " + MathMng.roundNumber(slab.getResult().getmAsII()) + "mm\u00B2/1m bố trí theo cạnh dài L2 = " + slab.getSectionInfoSlab().getLength() + "m");
        lvAsII.addHeaderView(header_mAsII);
        lvAsII.setAdapter(new ArrayAdapter(getContext(), android.R.layout
                .simple_list_item_1, android.R.id.text1, SteelMng.chooseSteelSlab(slab.getSectionInfoSlab().getLength(), slab.getResult().getmAsII(), dias)));

        return view;
    }


}
