/*
 * Lets the user enter a rectangular beam section, its forces and material grades, then computes
 * the required reinforcement and shows it. onViewCreated fills the two grade spinners, whose
 * selections overwrite the strength fields, and attaches text watchers that redraw cvBeam and warn
 * about out-of-range input. calculate reads the inputs and the current strength fields into a
 * Beam, runs calStraightSteel, and then either hides the results or fills the result views. The
 * stored beam is later handed to the host activity through openPlanSteel. An EventBus event opens
 * a bottom menu sheet, and the subscription exists only between onStart and onStop.
 */
package net.teldaria.stxd.fragment.structural;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.MenuSheetView;
import com.gc.materialdesign.views.ButtonRectangle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import net.teldaria.stxd.R;
import net.teldaria.stxd.eventbus.MessageEventDesignBeam;
import net.teldaria.stxd.recipe.beam.Beam;
import net.teldaria.stxd.recipe.beam.SectionInfoBeam;
import net.teldaria.stxd.recipe.overall.ForceInfo;
import net.teldaria.stxd.recipe.overall.MaterialInfo;
import net.teldaria.stxd.support.Announce;
import net.teldaria.stxd.support.BangTra;
import net.teldaria.stxd.support.Boss;
import net.teldaria.stxd.util.MathMng;

public class DesignBeamFragment extends Fragment {
    @Bind(R.id.width) EditText width;
    @Bind(R.id.height) EditText height;
    @Bind(R.id.cover) EditText cover;
    @Bind(R.id.cover_comp) EditText coverComp;
    @Bind(R.id.moment) EditText moment;
    @Bind(R.id.shear) EditText shear;
    @Bind(R.id.rs_As) TextView rsAs;
    @Bind(R.id.rs_Asc) TextView rsAsc;
    @Bind(R.id.rs_ratio) TextView rsRatio;
    @Bind(R.id.rs_b) TextView rsB;
    @Bind(R.id.rs_h) TextView rsH;
    @Bind(R.id.rs_a) TextView rsA;
    @Bind(R.id.rs_ac) TextView rsAc;
    @Bind(R.id.rs_m) TextView rsM;
    @Bind(R.id.rs_q) TextView rsQ;
    @Bind(R.id.rs_grade_concrete) TextView rsGradeConc;
    @Bind(R.id.rs_grade_steel) TextView rsGradeSte;
    @Bind(R.id.grade_concrete) MaterialSpinner spConcrete;
    @Bind(R.id.grade_steel) MaterialSpinner spSteel;
    @Bind(R.id.container_result) ScrollView containerResult;
    @Bind(R.id.cv_beam) net.teldaria.stxd.myview.Beam cvBeam;
    @Bind(R.id.adView) AdView mAdView;
    @Bind(R.id.bottomsheet) BottomSheetLayout bottomSheet;
    @Bind(R.id.planSteel) ButtonRectangle btnPlanSte;
    @BindString(R.string.support_explain_image_beam)   String explain;
    /**
     * Set only by calculate and replaced on every run that gets past the empty-input check; it is
     * null until then, and openPlanSteel passes whatever it holds.
     */
    private Beam beam;
    public interface OnOpenPlanSteelBeam { void setOnOpenPlanSteelBeam(Beam b);}
    /**
     * Assigned in onAttach from the host context, which must implement the interface.
     */
    OnOpenPlanSteelBeam onOpenPlanSteelBeam;
    /**
     * Hands the last computed beam to the host activity; the button is made visible only by a
     * successful calculate.
     */
    @OnClick(R.id.planSteel) public void openPlanSteel(){
        onOpenPlanSteelBeam.setOnOpenPlanSteelBeam(beam);
    }
    /**
     * Strengths passed to MaterialInfo on each calculate; these start values are used until the
     * user picks a spinner item, after which the listeners in onViewCreated overwrite them.
     */
    private float mRb = 11.5f, mRbt=8.5f, mRs=280, mRsc = 280;
    /**
     * Used only in the result labels, not in the computation.
     */
    private String gradeConcrete ="B20",
            gradeSteel = "CII,A-II";
    /**
     * Parses the four section values and the forces with MathMng, builds SectionInfoBeam,
     * ForceInfo and MaterialInfo into a new Beam, and lets calStraightSteel decide whether results
     * are shown.
     */
    @OnClick(R.id.calculate) public void calculate(){
        float h ,b ,a ,ac ;
        // shear is left out of the required list, so it may be blank; a blank shear becomes 0
        // below.
        EditText [] list = {width, height, cover, coverComp, moment};
        if (!Boss.isEmptyEditText(getContext(), list)){
            h = MathMng.parseToFloat(height.getText().toString());
            b = MathMng.parseToFloat(width.getText().toString());
            a = MathMng.parseToFloat(cover.getText().toString());
            ac = MathMng.parseToFloat(coverComp.getText().toString());
            SectionInfoBeam sectionInfo = new SectionInfoBeam(h,b,a,ac);
            ForceInfo forceInfo;
            if (!shear.getText().toString().equals("")){
                forceInfo = new ForceInfo(MathMng.parseToFloat(moment.getText().toString()),
                        MathMng.parseToFloat(shear.getText().toString()));
            } else {
                forceInfo = new ForceInfo(MathMng.parseToFloat(moment.getText().toString()),0);
            }
            // Reads the strength fields at call time, so a spinner change affects only the next
            // calculate, not results already on screen.
            MaterialInfo materialInfo = new MaterialInfo(mRb, mRbt, mRs, mRsc);
            beam = new Beam(sectionInfo,forceInfo,materialInfo);
            // A false result hides both the result panel and the plan-steel button, so a failed
            // run leaves no earlier result or button visible.
            if (!beam.calStraightSteel()) {
                containerResult.setVisibility(View.INVISIBLE);
                btnPlanSte.setVisibility(View.INVISIBLE);
                Announce.show(getContext(),"Không thỏa mãn hàm lượng cốt thép!");
            } else {
                btnPlanSte.setVisibility(View.VISIBLE);
                containerResult.setVisibility(View.VISIBLE);
                // The labels echo the raw field text rather than the parsed numbers, so a blank
                // shear prints as an empty Q value.
                rsB.setText("b = " + width.getText().toString() + "cm");
                rsH.setText("h = " + height.getText().toString() + "cm");
                rsA.setText("a = " + cover.getText().toString() + "cm");
                rsAc.setText("a' = " + coverComp.getText().toString() + "cm");
                rsM.setText("M = " + moment.getText().toString() + "KNm");
                rsQ.setText("Q = " + shear.getText().toString() + "KN");
                rsGradeConc.setText("Mac Bê tông: " + gradeConcrete);
                rsGradeSte.setText("Mac Thép: " + gradeSteel);
                // "CK": section needs compression reinforcement as well
                if (beam.getTypeOfDesign().equals("CK")){
                    rsAsc.setVisibility(View.VISIBLE);
                    Announce.show(getContext(),"Đây là bài toán cốt kép");
                } else {
                    Announce.show(getContext(),"Đây là bài toán cốt đơn");
                    rsAsc.setVisibility(View.GONE);
                }
                rsAs.setText("As = " + MathMng.roundNumber(beam.getResult().getmAs()) + "mm\u00B2");
                // The As' text is filled in both branches; only its visibility depends on the
                // design type.
                rsAsc.setText("As' = " + MathMng.roundNumber(beam.getResult().getmAsc()) + "mm\u00B2");
                // The ratio is scaled to percent before rounding: a ratio of 0.0125 gives 100.0 ×
                // 0.0125 = 1.25, which goes to MathMng.roundNumber and is shown with a % sign.
                rsRatio.setText("\u00B5 = " + MathMng.roundNumber(100.0 * beam.getResult().getRatio()) + "%");
            }
        } else {
            // Reached when Boss.isEmptyEditText returns true for the required list; results are
            // hidden as in the failed-design case.
            containerResult.setVisibility(View.INVISIBLE);
            btnPlanSte.setVisibility(View.INVISIBLE);
            Announce.show(getContext(), "Bạn phải nhập giá trị đầu vào!");
        }
    }

    /**
     * The arguments are an empty Bundle; the fragment takes no parameters, and all inputs come
     * from its views.
     */
    public static DesignBeamFragment newInstance() {
        Bundle args = new Bundle();
        DesignBeamFragment fragment = new DesignBeamFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_design_beam, container, false);
        // Binding must come before loadAd, since mAdView and the other view fields stay null until
        // ButterKnife.bind assigns them.
        ButterKnife.bind(this, root);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Boss.hideKeyboard(getActivity());
        return root;
    }
    /**
     * Fails fast when the host does not implement OnOpenPlanSteelBeam, rethrowing the cast failure
     * with the host's name; onAttach runs before onCreateView, so the listener is set before any
     * button exists.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        try {
            onOpenPlanSteelBeam = (OnOpenPlanSteelBeam) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnOpenPlanSteelBeam");
        }
    }
    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        spConcrete.setItems(BangTra.TEN_MAC_BETONG);
        // These start indices are not tied to the field defaults by any code; the fields change
        // only when onItemSelected runs.
        spConcrete.setSelectedIndex(2);
        spConcrete.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                mRb = BangTra.GIA_TRI_CAP_DO_BEN[position];
                // mRbt is reset to the same constant whichever concrete item is picked; only mRb
                // follows the position into BangTra.GIA_TRI_CAP_DO_BEN.
                mRbt = 8.5f;
                gradeConcrete = item;
            }
        });
        spSteel.setItems(BangTra.TEN_MAC_THEP);
        spSteel.setSelectedIndex(1);
        spSteel.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // The same position indexes both steel arrays, so they must stay in the order of
                // BangTra.TEN_MAC_THEP.
                mRs = BangTra.GIA_TRI_CUONG_DO_KEO_COT_THEP[position];
                mRsc = BangTra.GIA_TRI_CUONG_DO_NEN_COT_THEP[position];
                gradeSteel = item;
            }
        });
        width.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                double value = 0;
                if (!s.toString().equals("")){
                    value = MathMng.parseToDouble(s.toString());
                }
                // Redraws the section preview on every keystroke; empty text maps to 0 and the
                // double is truncated, so typing 25.8 sets a width of 25.
                cvBeam.setWidthn((int) value);
            }
            @Override public void afterTextChanged(Editable s) {
                double value = 0;
                if (!s.toString().equals("")){
                    value = MathMng.parseToDouble(s.toString());
                }
                // Checked after the edit settles; empty text counts as 0 and is compared like any
                // other value.
                if (value < BangTra.CT_CHIEU_RONG_DAM_MIN) {
                    Announce.show(getContext(),"Chiều rộng dầm phải lớn hơn hoặc bằng 11cm");
                }
            }
        });
        height.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                double value = 0;
                if (!s.toString().equals("")){
                    value = MathMng.parseToDouble(s.toString());
                }
                // The same preview update as for width: blank gives 0, decimals are truncated, and
                // no range check follows.
                cvBeam.setHeightn((int) value);
            }
            @Override public void afterTextChanged(Editable s) {

            }
        });
        cover.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                double value = 0;
                if (!s.toString().equals("")){
                    value = MathMng.parseToDouble(s.toString());
                }
                // Both bounds are inclusive, so values equal to CT_GIA_THIET_A_MIN or
                // CT_GIA_THIET_A_MAX pass without a warning; the warning is only shown, and the
                // input is kept either way.
                if (!(value <= BangTra.CT_GIA_THIET_A_MAX && value >= BangTra.CT_GIA_THIET_A_MIN)){
                    Announce.show(getContext(),"a nên nằm trong khoảng 3 ÷ 6 (cm)");
                }
            }
        });
        shear.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override public void afterTextChanged(Editable s) {
               // Runs on every edit of shear, so each keystroke shows the notice again; calculate
               // still uses the shear value itself.
               Announce.show(getContext(),"Phiên bản hiện tại chưa hỗ trợ tính cốt đai");
            }
        });
    }

    private void showMenuSheet(MenuSheetView.MenuType menuType) {
        MenuSheetView menuSheetView = new MenuSheetView(getContext(), menuType, "Lựa chọn...",
                new MenuSheetView.OnMenuItemClickListener() {
            @Override public boolean onMenuItemClick(MenuItem item) {
                // The sheet is closed first, whichever item was tapped.
                if (bottomSheet.isSheetShowing()) {
                    bottomSheet.dismissSheet();
                }
                switch (item.getItemId()) {
                    case R.id.menu_bottom_id_explain:
                        Boss.openImage(getActivity(), R.drawable.section_beam_detail, explain);
                        break;
                    case R.id.menu_bottom_id_save:
                        Announce.show(getActivity(), getString(R.string.not_support_current_version));
                        break;
                }
                // Returns true for every item, including ids the switch does not match, so the
                // click counts as handled.
                return true;
            }
        });

        menuSheetView.inflateMenu(R.menu.menu_design_conc_beam);
        bottomSheet.showWithSheetView(menuSheetView);
    }
    @Subscribe
    public void onKeyCodeMenuEvent(MessageEventDesignBeam eventDesignBeam) {
        // Ignores the event while a sheet is already open, so repeated events do not stack new
        // sheets.
        if (!bottomSheet.isSheetShowing()) {
            showMenuSheet(MenuSheetView.MenuType.LIST);
        }
    }

    /**
     * Registration here and unregistration in onStop pair up, so onKeyCodeMenuEvent fires only
     * while the fragment is started.
     */
    @Override public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override public void onStop() {
        // Unregisters before super.onStop, so no event reaches the fragment once it is stopping.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
