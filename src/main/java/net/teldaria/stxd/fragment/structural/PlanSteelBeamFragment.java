/*
 * Shows the reinforcement needed for a beam that was already designed and lets the user choose bar
 * counts and diameters for bottom and top steel. It then checks bar spacing and totals the chosen
 * steel area. newInstance stores the Beam in the arguments and onCreate reads it back. After the
 * layout is bound, onViewCreated fills in the required values and wires every spinner. Each count
 * spinner updates a byte field and then calls updateSteelOnView and updateCheckResult, while each
 * diameter spinner calls only updateCheckResult. Bottom and top inputs live in two ScrollViews,
 * and only one is visible at a time.
 */
package net.teldaria.stxd.fragment.structural;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import net.teldaria.stxd.R;
import net.teldaria.stxd.recipe.beam.Beam;
import net.teldaria.stxd.support.Announce;
import net.teldaria.stxd.support.BangTra;
import net.teldaria.stxd.support.Boss;
import net.teldaria.stxd.util.MathMng;

/**
 * All selections live in the byte fields below, which persist only for this fragment instance.
 * Counts and diameters per layer are split into a row 1 pair (_1, _11) and a row 2 pair (_2, _21
 * with diameter _22).
 */
public class PlanSteelBeamFragment extends Fragment {

    private static final double PI = Math.PI;
    /**
     * Starts at 2 to match the spinner, which is set to index 2 before its listener is attached.
     * Selecting that index therefore triggers no update from this fragment.
     */
    private byte number_steel_bottom_1 = 2;
    private byte number_steel_top_1 = 2;
    /**
     * Read from the arguments in onCreate. onViewCreated and every update dereference it, so the
     * fragment must be created through newInstance.
     */
    Beam beam;
    @Bind(R.id.cv_beam)
    net.teldaria.stxd.myview.Beam cvBeam;
    @Bind(R.id.rs_As)
    TextView rsAs;
    @Bind(R.id.rs_Asc)
    TextView rsAsc;
    @Bind(R.id.rs_ratio)
    TextView rsRatio;
    @Bind(R.id.sp_number_steel_bottom_1)
    MaterialSpinner spNumberSteelBottom1;
    @Bind(R.id.sp_dia_steel_bottom_1)
    MaterialSpinner spDiaSteelBottom1;
    @Bind(R.id.sp_number_steel_bottom_11)
    MaterialSpinner spNumberSteelBottom11;
    @Bind(R.id.sp_dia_steel_bottom_11)
    MaterialSpinner spDiaSteelBottom11;
    /**
     * Per-row bar totals that updateSteelOnView derives from the two count fields of each row.
     * They hold no independent state.
     */
    private int numberSteelBottom1;
    private int numberSteelBottom2;
    private int numberSteelTop1;
    private int numberSteelTop2;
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
    /**
     * Every diameter starts at 6, and the spinners get no setSelectedIndex call, so these defaults
     * drive the first check and area until the user picks a diameter.
     */
    private byte dia_steel_bottom_1 = 6;
    private byte dia_steel_bottom_2 = 6;
    private byte dia_steel_bottom_11 = 6;
    private byte dia_steel_bottom_22 = 6;
    private byte dia_steel_top_1 = 6;
    private byte dia_steel_top_2 = 6;
    private byte dia_steel_top_11 = 6;
    private byte dia_steel_top_22 = 6;
    /**
     * The second bar group in each row, and the bottom row 2 count, start at 0. A group
     * contributes no area until a count is chosen for it.
     */
    private byte number_steel_bottom_11;
    private byte number_steel_bottom_2;
    private byte number_steel_bottom_21;
    private byte number_steel_top_11;
    private byte number_steel_top_2 = 2;
    private byte number_steel_top_21;
    @Bind(R.id.check_result_bottom)
    TextView checkResultBottom;
    @Bind(R.id.check_result_top)
    TextView checkResultTop;
    @Bind(R.id.container_plan_steel_top)
    ScrollView containerPlanSteelTop;
    @Bind(R.id.container_plan_steel)
    ScrollView containerPlanSteel;
    @Bind(R.id.forward_to_top_steel)
    ImageButton forwardToTopSteel;
    @Bind(R.id.back_to_bottom_steel)
    ImageButton backToBottomSteel;

    /**
     * Computed steel areas for the bottom and top layers. They are written only when the spacing
     * check passes.
     */
    private double result_bottom;
    private double result_top;

    /**
     * Swaps the bottom-steel container for the top-steel one. GONE on the hidden container removes
     * it from the layout, so the visible one takes its place.
     */
    @OnClick(R.id.forward_to_top_steel)
    public void forwardToTopSteel() {
        containerPlanSteel.setVisibility(View.GONE);
        containerPlanSteelTop.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.back_to_bottom_steel)
    public void backToBottomSteel() {
        containerPlanSteel.setVisibility(View.VISIBLE);
        containerPlanSteelTop.setVisibility(View.GONE);
    }


    /**
     * Passes the beam through the argument Bundle under the "beam" key, which requires Beam to be
     * Serializable. onCreate reads the same key back.
     */
    public static PlanSteelBeamFragment newInstance(Beam mBeam) {
        Bundle args = new Bundle();
        args.putSerializable("beam", mBeam);
        PlanSteelBeamFragment fragment = new PlanSteelBeamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast back from the Bundle. getArguments() is non-null only when the fragment was created
        // through newInstance.
        beam = (Beam) getArguments().getSerializable("beam");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plan_steel_beam, container, false);
        // Binding must happen before onViewCreated runs, since that method uses every bound field
        // immediately.
        ButterKnife.bind(this, view);
        Boss.hideKeyboard(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the "CK" design type exposes the forward button and the top result. INVISIBLE hides
        // both while keeping their space, so for other types the top container stays unreachable.
        if (beam.getTypeOfDesign().equals("CK")) {
            forwardToTopSteel.setVisibility(View.VISIBLE);
            checkResultTop.setVisibility(View.VISIBLE);
        } else {
            forwardToTopSteel.setVisibility(View.INVISIBLE);
            checkResultTop.setVisibility(View.INVISIBLE);
        }

        // Section height and width are truncated to int for the drawing. For example, 30.7 becomes
        // 30.
        cvBeam.setHeightn((int) beam.getSectionInfo().getH());
        cvBeam.setWidthn((int) beam.getSectionInfo().getB());
        rsAs.setText("As = " + MathMng.roundNumber(beam.getResult().getmAs()) + "mm\u00B2");
        // The compression area line is shown only for a positive getmAsc(). Zero or negative hides
        // it with GONE, so no blank line is left behind.
        if (beam.getResult().getmAsc() > 0) {
            rsAsc.setVisibility(View.VISIBLE);
            rsAsc.setText("As' = " + MathMng.roundNumber(beam.getResult().getmAsc()) + "mm\u00B2");
        } else {
            rsAsc.setVisibility(View.GONE);
        }
        // The ratio is multiplied by 100 before rounding so it displays as a percentage. For
        // example, 0.0125 shows as 1.25 after rounding.
        rsRatio.setText("\u00B5 = " + MathMng.roundNumber(beam.getResult().getRatio() * 100) + "%");
        // Runs once with the field defaults before any spinner is wired. With defaults 2ø6 bottom
        // and 2ø6 plus 2ø6 top, this gives bottom 56.55 and top 113.1.
        updateCheckResult();

        spNumberSteelBottom1.setItems(BangTra.SO_LUONG_THEP);
        spNumberSteelBottom1.setSelectedIndex(2);
        spNumberSteelBottom1.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Item text must parse as a byte. The count is stored before updateSteelOnView
                // reads it and before updateCheckResult redraws both layers.
                number_steel_bottom_1 = Byte.parseByte(item);
                updateSteelOnView();
                updateCheckResult();
            }
        });
        spDiaSteelBottom1.setItems(BangTra.DUONG_KINH_THEP);
        spDiaSteelBottom1.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Diameter changes do not change bar counts, so only the check and area text are
                // refreshed here.
                dia_steel_bottom_1 = Byte.parseByte(item);
                updateCheckResult();
            }
        });

        spNumberSteelBottom11.setItems(BangTra.SO_LUONG_THEP);
        spNumberSteelBottom11.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                number_steel_bottom_11 = Byte.parseByte(item);
                updateSteelOnView();
                updateCheckResult();
            }
        });
        spDiaSteelBottom11.setItems(BangTra.DUONG_KINH_THEP);
        spDiaSteelBottom11.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                dia_steel_bottom_11 = Byte.parseByte(item);
                updateCheckResult();
            }
        });

        spNumberSteelBottom2.setItems(BangTra.SO_LUONG_THEP);
        spNumberSteelBottom2.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                number_steel_bottom_2 = Byte.parseByte(item);
                updateSteelOnView();
                updateCheckResult();
            }
        });
        spDiaSteelBottom2.setItems(BangTra.DUONG_KINH_THEP);
        spDiaSteelBottom2.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                dia_steel_bottom_2 = Byte.parseByte(item);
                updateCheckResult();
            }
        });

        spNumberSteelBottom21.setItems(BangTra.SO_LUONG_THEP);
        spNumberSteelBottom21.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                number_steel_bottom_21 = Byte.parseByte(item);
                updateSteelOnView();
                updateCheckResult();
            }
        });
        spDiaSteelBottom22.setItems(BangTra.DUONG_KINH_THEP);
        spDiaSteelBottom22.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                dia_steel_bottom_22 = Byte.parseByte(item);
                updateCheckResult();
            }
        });


        spNumberSteelTop1.setItems(BangTra.SO_LUONG_THEP);
        spNumberSteelTop1.setSelectedIndex(2);
        spNumberSteelTop1.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                number_steel_top_1 = Byte.parseByte(item);
                updateSteelOnView();
                updateCheckResult();
            }
        });
        spDiaSteelTop1.setItems(BangTra.DUONG_KINH_THEP);
        spDiaSteelTop1.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                dia_steel_top_1 = Byte.parseByte(item);
                updateCheckResult();
            }
        });

        spNumberSteelTop11.setItems(BangTra.SO_LUONG_THEP);
        spNumberSteelTop11.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                number_steel_top_11 = Byte.parseByte(item);
                updateSteelOnView();
                updateCheckResult();
            }
        });
        spDiaSteelTop11.setItems(BangTra.DUONG_KINH_THEP);
        spDiaSteelTop11.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                dia_steel_top_11 = Byte.parseByte(item);
                updateCheckResult();
            }
        });

        spNumberSteelTop2.setItems(BangTra.SO_LUONG_THEP);
        // number_steel_top_2 starts at 2, the count that index 2 displays.
        spNumberSteelTop2.setSelectedIndex(2);
        spNumberSteelTop2.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                number_steel_top_2 = Byte.parseByte(item);
                updateSteelOnView();
                updateCheckResult();
            }
        });
        spDiaSteelTop2.setItems(BangTra.DUONG_KINH_THEP);
        spDiaSteelTop2.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                dia_steel_top_2 = Byte.parseByte(item);
                updateCheckResult();
            }
        });

        spNumberSteelTop21.setItems(BangTra.SO_LUONG_THEP);
        spNumberSteelTop21.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                number_steel_top_21 = Byte.parseByte(item);
                updateSteelOnView();
                updateCheckResult();
            }
        });
        spDiaSteelTop22.setItems(BangTra.DUONG_KINH_THEP);
        spDiaSteelTop22.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                dia_steel_top_22 = Byte.parseByte(item);
                updateCheckResult();
            }
        });
    }

    /**
     * Checks the clear spacing of bottom row 1 and, if it is enough, recomputes both layer areas
     * and their summary text. On a failed check only a message is passed to Announce.show, and the
     * previous areas and texts stay as they were.
     */
    private void updateCheckResult() {
        DecimalFormat df = new DecimalFormat("#.##");
        // CEILING rounding, combined with the "#.##" pattern, always rounds up to two decimals and
        // drops trailing zeros. For example, 113.0973 formats as "113.1".
        df.setRoundingMode(RoundingMode.CEILING);
        double b = beam.getSectionInfo().getB();
        // The larger diameter in bottom row 1 sets both the cover and the minimum clear gap.
        int maxDia = Math.max(dia_steel_bottom_1, dia_steel_bottom_11);
        // The cover is taken as 2.5 bar diameters. For example, 6 mm bars give 15.
        double cover = 2.5 * maxDia;
        // b is multiplied by 10 before the cover on both sides and one bar diameter are
        // subtracted. The remainder is split over the gaps between bars in row 1. With b = 20 and
        // 2ø6: (200 − 30 − 6) / 1 = 164. A row 1 total of one bar makes the divisor zero, giving
        // infinity, which passes. A total of zero makes it −1 and fails.
        double distanceBetweenSteel = (10 * b - 2 * cover - dia_steel_bottom_1) / (number_steel_bottom_1 + number_steel_bottom_11 - 1);
        double clearDistance = distanceBetweenSteel - maxDia;
        // Continuing the example, 164 − 6 = 158 is at least 6, so the areas are computed. A gap
        // below one bar diameter shows the warning with the gap rounded up.
        if (clearDistance < maxDia) {
            Announce.show(getContext(), "Không đảm bảo khoảng cách thông thủy, " + df.format(clearDistance) + "mm");
        } else {
            // Sums count × π × (d/2)² over the four bottom groups. Dividing by 2.0 keeps the byte
            // diameters in floating point. For example, 2ø6 gives 2 × π × 9 ≈ 56.55.
            result_bottom = number_steel_bottom_1 * PI * (dia_steel_bottom_1 / 2.0) * (dia_steel_bottom_1 / 2.0) +
                    number_steel_bottom_2 * PI * (dia_steel_bottom_2 / 2.0) * (dia_steel_bottom_2 / 2.0) +
                    number_steel_bottom_11 * PI * (dia_steel_bottom_11 / 2.0) * (dia_steel_bottom_11 / 2.0) +
                    number_steel_bottom_21 * PI * (dia_steel_bottom_22 / 2.0) * (dia_steel_bottom_22 / 2.0);
            // The summary lists row 1 as the _1 + _11 groups and row 2 as the _2 + _21 groups,
            // followed by the total area.
            checkResultBottom.setText("Lớp dưới:" +
                    "\n\tHàng 1: " +
                    number_steel_bottom_1 + "ø" + dia_steel_bottom_1 +
                    "+" +
                    number_steel_bottom_11 + "ø" + dia_steel_bottom_11 +
                    "\n\tHàng 2: " +
                    number_steel_bottom_2 + "ø" + dia_steel_bottom_2 +
                    "+" +
                    number_steel_bottom_21 + "ø" + dia_steel_bottom_22 +
                    "\n\tAs = " +
                    df.format(result_bottom) + "mm\u00B2");
            // Same formula for the top layer, even though its bar spacing is never checked. The
            // defaults 2ø6 in rows 1 and 2 give 4 × π × 9 ≈ 113.1.
            result_top = number_steel_top_1 * PI * (dia_steel_top_1 / 2.0) * (dia_steel_top_1 / 2.0) +
                    number_steel_top_2 * PI * (dia_steel_top_2 / 2.0) * (dia_steel_top_2 / 2.0) +
                    number_steel_top_11 * PI * (dia_steel_top_11 / 2.0) * (dia_steel_top_11 / 2.0) +
                    number_steel_top_21 * PI * (dia_steel_top_22 / 2.0) * (dia_steel_top_22 / 2.0);
            checkResultTop.setText("Lớp trên:" +
                    "\n\tHàng 1: " +
                    number_steel_top_1 + "ø" + dia_steel_top_1 +
                    "+" +
                    number_steel_top_11 + "ø" + dia_steel_top_11 +
                    "\n\tHàng 2: " +
                    number_steel_top_2 + "ø" + dia_steel_top_2 +
                    "+" +
                    number_steel_top_21 + "ø" + dia_steel_top_22 +
                    "\n\tAsc = " +
                    df.format(result_top) + "mm\u00B2");
        }
    }


    /**
     * Pushes per-row bar totals to the beam drawing. It is called only from the count listeners,
     * so the drawing gets counts only after the first count selection; onViewCreated sets just its
     * size.
     */
    private void updateSteelOnView() {
        // Each row total adds both of that row's groups. For example, 2 + 3 bottom row 1 bars draw
        // 5.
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
