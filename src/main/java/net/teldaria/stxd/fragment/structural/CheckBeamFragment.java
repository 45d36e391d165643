/*
 * Collects a beam section's dimensions, concrete and steel grades, and bar counts and diameters,
 * then computes and shows a moment from them. Listeners registered in onViewCreated copy each text
 * edit and spinner pick into fields. Count changes also push bar totals to the cvBeam drawing
 * through updateSteelOnView, and the width and height fields resize that drawing as they are
 * typed. Pressing calculate builds a SectionInfoBeam and MaterialInfo from the stored fields, runs
 * Beam.calAbilityForced and writes the scaled moment to a shimmering text view, while two buttons
 * swap between the bottom-steel and top-steel input panels. onCreateView must bind the views
 * before onViewCreated registers listeners on them.
 */
package net.teldaria.stxd.fragment.structural;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import net.teldaria.stxd.R;
import net.teldaria.stxd.recipe.beam.Beam;
import net.teldaria.stxd.recipe.beam.SectionInfoBeam;
import net.teldaria.stxd.recipe.overall.MaterialInfo;
import net.teldaria.stxd.support.Announce;
import net.teldaria.stxd.support.BangTra;
import net.teldaria.stxd.support.Boss;
import net.teldaria.stxd.util.MathMng;

public class CheckBeamFragment extends Fragment {
    @Bind(R.id.width)
    EditText width;
    @Bind(R.id.height)
    EditText height;
    @Bind(R.id.cover)
    EditText cover;
    @Bind(R.id.cover_comp)
    EditText coverComp;
    @Bind(R.id.sp_number_steel_bottom_1)
    MaterialSpinner spNumberSteelBottom1;
    @Bind(R.id.sp_dia_steel_bottom_1)
    MaterialSpinner spDiaSteelBottom1;
    @Bind(R.id.sp_number_steel_bottom_11)
    MaterialSpinner spNumberSteelBottom11;
    @Bind(R.id.sp_dia_steel_bottom_11)
    MaterialSpinner spDiaSteelBottom11;
    @Bind(R.id.sp_number_steel_bottom_2)
    MaterialSpinner spNumberSteelBottom2;
    @Bind(R.id.sp_dia_steel_bottom_2)
    MaterialSpinner spDiaSteelBottom2;
    @Bind(R.id.sp_number_steel_bottom_21)
    MaterialSpinner spNumberSteelBottom21;
    @Bind(R.id.sp_dia_steel_bottom_22)
    MaterialSpinner spDiaSteelBottom22;
    @Bind(R.id.sp_number_steel_top_1)
    MaterialSpinner spNumberSteelTop1;
    @Bind(R.id.sp_dia_steel_top_1)
    MaterialSpinner spDiaSteelTop1;
    @Bind(R.id.sp_number_steel_top_11)
    MaterialSpinner spNumberSteelTop11;
    @Bind(R.id.sp_dia_steel_top_11)
    MaterialSpinner spDiaSteelTop11;
    @Bind(R.id.sp_number_steel_top_2)
    MaterialSpinner spNumberSteelTop2;
    @Bind(R.id.sp_dia_steel_top_2)
    MaterialSpinner spDiaSteelTop2;
    @Bind(R.id.sp_number_steel_top_21)
    MaterialSpinner spNumberSteelTop21;
    @Bind(R.id.sp_dia_steel_top_22)
    MaterialSpinner spDiaSteelTop22;
    @Bind(R.id.grade_concrete)
    MaterialSpinner spConcrete;
    @Bind(R.id.grade_steel)
    MaterialSpinner spSteel;
    /**
     * cvBeam is the app's own net.teldaria.stxd.myview.Beam drawing view, written fully qualified
     * because the imported Beam names the calculation class.
     */
    @Bind(R.id.cv_beam)
    net.teldaria.stxd.myview.Beam cvBeam;
    @Bind(R.id.forward_to_top_steel)
    ImageButton forwardToTopSteel;
    @Bind(R.id.back_to_bottom_steel)
    ImageButton backToBottomSteel;
    @Bind(R.id.container_plan_steel_top)
    ScrollView containerPlanSteelTop;
    @Bind(R.id.container_plan_steel)
    ScrollView containerPlanSteel;
    @Bind(R.id.resultMoment)
    ShimmerTextView myShimmerTextView;
    /**
     * Material strengths handed to MaterialInfo on each calculate. These initial values stand
     * until the concrete or steel spinner reports a pick, and every concrete pick sets mRbt to 8.5
     * again.
     */
    private float mRb = 11.5f, mRbt = 8.5f;
    private float mRs = 280, mRsc = 280;
    private String gradeConcrete = "B20";
    private String gradeSteel = "CII,A-II";
    /**
     * Bar counts and diameters as picked in the spinners, parsed from the item text into bytes.
     * Suffixes 1 and 11 feed the drawing's first bottom and top bars, and 2 and 21 feed the
     * second; only groups 1 and 11 enter calculate.
     */
    private byte number_steel_bottom_1 = 2;
    private byte number_steel_top_1 = 2;
    private byte dia_steel_bottom_1 = 6;
    private byte dia_steel_bottom_2 = 6;
    private byte dia_steel_bottom_11 = 6;
    private byte dia_steel_bottom_22 = 6;

    /**
     * No initializer, so these counts start at 0 and stay 0 until their spinner is used.
     */
    private byte number_steel_bottom_11;
    private byte number_steel_bottom_2;
    private byte number_steel_bottom_21;

    private byte dia_steel_top_1 = 6;
    private byte dia_steel_top_2 = 6;
    private byte dia_steel_top_11 = 6;
    private byte dia_steel_top_22 = 6;

    private byte number_steel_top_11;
    private byte number_steel_top_2 = 2;
    private byte number_steel_top_21;

    /**
     * Per-row totals pushed to cvBeam; each is the sum of two byte counts, computed in int so it
     * cannot wrap.
     */
    private int numberSteelBottom1, numberSteelBottom2;
    private int numberSteelTop1, numberSteelTop2;

    /**
     * Replaced by a new Beam on every calculate that passes the empty-field check.
     */
    private Beam beam;
    /**
     * Created in onCreateView; onPause and onStop cancel it and onResume restarts it on the same
     * text view.
     */
    private Shimmer shimmer;

    private double result_top, result_bottom;

    /**
     * Shows the top-steel panel and hides the bottom one, using GONE rather than INVISIBLE so the
     * hidden panel takes no layout space. The binder's debounced click listener calls it.
     */
    @OnClick(R.id.forward_to_top_steel)
    public void forwardToTopSteel() {
        containerPlanSteel.setVisibility(View.GONE);
        containerPlanSteelTop.setVisibility(View.VISIBLE);
    }

    /**
     * Inverse of forwardToTopSteel. Because each of the two methods sets both panels, exactly one
     * panel is visible after either runs.
     */
    @OnClick(R.id.back_to_bottom_steel)
    public void backToBottomSteel() {
        containerPlanSteel.setVisibility(View.VISIBLE);
        containerPlanSteelTop.setVisibility(View.GONE);
    }

    /**
     * Runs only when Boss.isEmptyEditText reports false for the four dimension fields. Otherwise
     * it shows a message through Announce and leaves the previous result on screen.
     */
    @OnClick(R.id.calculate)
    public void calculate() {
        EditText[] list = {width, height, cover, coverComp}; // edit texts that must not be empty
        if (!Boss.isEmptyEditText(getContext(), list)) {

            // Each steel area is the sum of MathMng.calTotalAreaSteel over groups 1 and 11. A
            // group whose count is still 0 is passed to calTotalAreaSteel all the same.
            double areaBottomSteel = MathMng.calTotalAreaSteel(number_steel_bottom_1, dia_steel_bottom_1) + MathMng.calTotalAreaSteel(number_steel_bottom_11, dia_steel_bottom_11);
            double areaTopSteel = MathMng.calTotalAreaSteel(number_steel_top_1, dia_steel_top_1) + MathMng.calTotalAreaSteel(number_steel_top_11, dia_steel_top_11);

            // SectionInfoBeam takes height before width. The four texts are parsed with
            // MathMng.parseToFloat, and the diameters passed come from the same two groups used
            // for the areas.
            SectionInfoBeam sectionInfo = new SectionInfoBeam(MathMng.parseToFloat(height.getText().toString()),
                    MathMng.parseToFloat(width.getText().toString()),
                    MathMng.parseToFloat(cover.getText().toString()),
                    MathMng.parseToFloat(coverComp.getText().toString()),
                    dia_steel_bottom_1, dia_steel_bottom_11,
                    dia_steel_top_1, dia_steel_top_11,
                    areaBottomSteel, areaTopSteel);

            // Uses the strengths current at click time, so a grade picked after the last calculate
            // takes effect only on the next one.
            MaterialInfo materialInfo = new MaterialInfo(mRb, mRbt, mRs, mRsc);

            // A fresh Beam is built each time, so nothing from an earlier run carries over. Its
            // result and factors are read only after calAbilityForced has run on it.
            beam = new Beam(sectionInfo, materialInfo);

            beam.calAbilityForced();

            // The moment is divided by 1,000,000 and then passed to MathMng.roundNumber before
            // being shown with the KNm label. For example, a moment of 45,000,000 becomes 45.0
            // ahead of rounding.
            String rs = "M = " + MathMng.roundNumber(beam.getResult().getMoment() / 1000000d) + "KNm";
            myShimmerTextView.setText(rs);
            // These logcat lines write the unscaled moment and the two factors; they do not change
            // the displayed text.
            Log.i("chiu luc: ", beam.getResult().getMoment() + "KNm");
            Log.i("anpha: ", beam.getFactor().getAnpha() + "");
            Log.i("xi: ", beam.getFactor().getXi() + "");

        } else {
            Announce.show(getContext(), "Bạn phải nhập giá trị đầu vào!");
        }
    }

    /**
     * Factory that attaches an empty argument Bundle; nothing in this class reads arguments.
     */
    public static CheckBeamFragment newInstance() {
        Bundle args = new Bundle();
        CheckBeamFragment fragment = new CheckBeamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_beam, container, false);
        ButterKnife.bind(this, view);
        // One Shimmer is created per created view and started at once; onResume restarts this same
        // instance.
        shimmer = new Shimmer();
        shimmer.start(myShimmerTextView);
        Boss.hideKeyboard(getActivity());
        // Makes the forward button visible in code, whatever the layout sets.
        forwardToTopSteel.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Registers all input listeners once the views are bound. The listeners write straight into
     * the fields that calculate and updateSteelOnView read, so the input state lives in this
     * fragment rather than being read back from the views.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Grade names and their strengths sit in BangTra arrays indexed by spinner position, so
        // the name and value arrays must share order and length. setSelectedIndex runs before the
        // listener is attached, so mRb keeps 11.5 until the user picks a grade.
        spConcrete.setItems(BangTra.TEN_MAC_BETONG);
        spConcrete.setSelectedIndex(2);
        spConcrete.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                mRb = BangTra.GIA_TRI_CAP_DO_BEN[position];
                mRbt = 8.5f;
                gradeConcrete = item;
            }
        });

        spSteel.setItems(BangTra.TEN_MAC_THEP);
        spSteel.setSelectedIndex(1);
        spSteel.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Tensile and compressive strengths come from two arrays at the same position;
                // picking index 1 reads element 1 of both.
                mRs = BangTra.GIA_TRI_CUONG_DO_KEO_COT_THEP[position];
                mRsc = BangTra.GIA_TRI_CUONG_DO_NEN_COT_THEP[position];

                gradeSteel = item;
            }
        });

        // Width edits resize the drawing on every keystroke. afterTextChanged warns whenever the
        // parsed value is below BangTra.CT_CHIEU_RONG_DAM_MIN, so the warning can appear on
        // intermediate values while the user types. Empty text is compared as 0.
        width.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text counts as 0, and so does a lone "." (see MathMng.parseToDouble). The
                // drawing gets the truncated int, so 25.7 becomes 25.
                double width = 0;
                if (!s.toString().equals(""))
                    width = MathMng.parseToDouble(s.toString());
                cvBeam.setWidthn((int) width);

            }

            @Override
            public void afterTextChanged(Editable s) {
                double width = 0;
                if (!s.toString().equals(""))
                    width = MathMng.parseToDouble(s.toString());
                if (width < BangTra.CT_CHIEU_RONG_DAM_MIN) {
                    Announce.show(getContext(), "Chiều rộng dầm phải lớn hơn hoặc bằng 11cm");
                }
            }
        });

        // Height only redraws: it is truncated to int for cvBeam.setHeightn, as width is, and gets
        // no range check.
        height.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double height = 0;
                if (!s.toString().equals(""))
                    height = MathMng.parseToDouble(s.toString());
                cvBeam.setHeightn((int) height);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Warns when the cover exceeds 2.5 times the larger of bottom diameters 1 and 11, read at
        // typing time. With diameters 6 and 10 the limit is 2.5 × 10 = 25, so 25 passes and 25.5
        // warns. Changing a diameter later does not rerun this check.
        cover.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                double cover = 0;
                if (!s.toString().equals(""))
                    cover = MathMng.parseToDouble(s.toString());
                if (!(cover <= (2.5 * Math.max(dia_steel_bottom_1, dia_steel_bottom_11)))) {
                    Announce.show(getContext(), "Lớp bảo vệ cốt thép không đảm bảo!");
                }
            }
        });

        // Applies the same rule as cover, but against top diameters 1 and 11.
        coverComp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                double cover = 0;
                if (!s.toString().equals(""))
                    cover = MathMng.parseToDouble(s.toString());
                if (!(cover <= (2.5 * Math.max(dia_steel_top_1, dia_steel_top_11)))) {
                    Announce.show(getContext(), "Lớp bảo vệ cốt thép không đảm bảo!");
                }
            }
        });

        // Count spinners parse their item text with Byte.parseByte, so every BangTra.SO_LUONG_THEP
        // entry must be a whole number in byte range or the pick throws NumberFormatException.
        // Each count change calls updateSteelOnView to redraw the totals.
        spNumberSteelBottom1.setItems(BangTra.SO_LUONG_THEP);
        spNumberSteelBottom1.setSelectedIndex(2);
        spNumberSteelBottom1.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                number_steel_bottom_1 = Byte.parseByte((String) item);
                updateSteelOnView();
            }
        });

        // Diameter picks only store the value. The drawing is not redrawn, and the cover checks do
        // not rerun until their text changes.
        spDiaSteelBottom1.setItems(BangTra.DUONG_KINH_THEP);
        spDiaSteelBottom1.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                dia_steel_bottom_1 = Byte.parseByte((String) item);
            }
        });

        // No setSelectedIndex here, and the field stays 0 until the user picks, whatever the
        // spinner first displays.
        spNumberSteelBottom11.setItems(BangTra.SO_LUONG_THEP);
        spNumberSteelBottom11.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                number_steel_bottom_11 = Byte.parseByte((String) item);
                updateSteelOnView();
            }
        });

        spDiaSteelBottom11.setItems(BangTra.DUONG_KINH_THEP);
        spDiaSteelBottom11.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                dia_steel_bottom_11 = Byte.parseByte((String) item);
            }
        });

        spNumberSteelBottom2.setItems(BangTra.SO_LUONG_THEP);
        spNumberSteelBottom2.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                number_steel_bottom_2 = Byte.parseByte((String) item);
                updateSteelOnView();
            }
        });

        spDiaSteelBottom2.setItems(BangTra.DUONG_KINH_THEP);
        spDiaSteelBottom2.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                dia_steel_bottom_2 = Byte.parseByte((String) item);
            }
        });

        spNumberSteelBottom21.setItems(BangTra.SO_LUONG_THEP);
        spNumberSteelBottom21.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                number_steel_bottom_21 = Byte.parseByte((String) item);
                updateSteelOnView();
            }
        });

        // The diameter for the second bottom group is stored in dia_steel_bottom_22, beside the
        // count field number_steel_bottom_21.
        spDiaSteelBottom22.setItems(BangTra.DUONG_KINH_THEP);
        spDiaSteelBottom22.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                dia_steel_bottom_22 = Byte.parseByte((String) item);
            }
        });

        spNumberSteelTop1.setItems(BangTra.SO_LUONG_THEP);
        spNumberSteelTop1.setSelectedIndex(2);
        spNumberSteelTop1.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                number_steel_top_1 = Byte.parseByte((String) item);
                updateSteelOnView();
            }
        });

        spDiaSteelTop1.setItems(BangTra.DUONG_KINH_THEP);
        spDiaSteelTop1.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                dia_steel_top_1 = Byte.parseByte((String) item);
            }
        });

        spNumberSteelTop11.setItems(BangTra.SO_LUONG_THEP);
        spNumberSteelTop11.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                number_steel_top_11 = Byte.parseByte((String) item);
                updateSteelOnView();
            }
        });

        spDiaSteelTop11.setItems(BangTra.DUONG_KINH_THEP);
        spDiaSteelTop11.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                dia_steel_top_11 = Byte.parseByte((String) item);
            }
        });

        spNumberSteelTop2.setItems(BangTra.SO_LUONG_THEP);
        spNumberSteelTop2.setSelectedIndex(2);
        spNumberSteelTop2.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                number_steel_top_2 = Byte.parseByte((String) item);
                updateSteelOnView();
            }
        });

        spDiaSteelTop2.setItems(BangTra.DUONG_KINH_THEP);
        spDiaSteelTop2.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                dia_steel_top_2 = Byte.parseByte((String) item);
            }
        });

        spNumberSteelTop21.setItems(BangTra.SO_LUONG_THEP);
        spNumberSteelTop21.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                number_steel_top_21 = Byte.parseByte((String) item);
                updateSteelOnView();
            }
        });

        spDiaSteelTop22.setItems(BangTra.DUONG_KINH_THEP);
        spDiaSteelTop22.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                dia_steel_top_22 = Byte.parseByte((String) item);
            }
        });

    }

    /**
     * Cancels the shimmer when the fragment stops. onStop always follows onPause, so the cancel
     * here repeats the one already made there.
     */
    @Override
    public void onStop() {
        super.onStop();
        shimmer.cancel();
    }

    /**
     * Cancels the shimmer as the fragment leaves the foreground; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        shimmer.cancel();
    }

    /**
     * Restarts the animation on the same text view; the null check skips the restart when
     * onCreateView has not yet created a shimmer.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (shimmer != null)
            shimmer.start(myShimmerTextView);
    }

    /**
     * Adds the two count groups of each row and pushes the four totals to cvBeam. For example,
     * number_steel_bottom_1 = 2 and number_steel_bottom_11 = 3 give numberSteelBottom1 = 5. Only
     * the count listeners call it, so the drawing keeps its own initial counts until the first
     * count pick.
     */
    private void updateSteelOnView() {
        numberSteelBottom1 = number_steel_bottom_1 + number_steel_bottom_11;
        numberSteelBottom2 = number_steel_bottom_2 + number_steel_bottom_21;

        numberSteelTop1 = number_steel_top_1 + number_steel_top_11;
        numberSteelTop2 = number_steel_top_2 + number_steel_top_21;

        cvBeam.setNumberFirstBottomBar(numberSteelBottom1);
        cvBeam.setNumberSecondBottomBar(numberSteelBottom2);
        cvBeam.setNumberFirstTopBar(numberSteelTop1);
        cvBeam.setNumberSecondTopBar(numberSteelTop2);
    }
}
