/*
 * Runs a two-way slab calculation screen. It takes the dimensions, cover, static and dynamic
 * loads, concrete and steel grades and a support scheme, and shows moments and steel areas. The
 * spinner listeners set up in onViewCreated store strengths and the scheme index in fields, which
 * calculate reads later. calculate looks up coefficients for the ratio length/width from the table
 * chosen by that index, then builds a Slab from the material, section, factor and force data and
 * writes its results into the bound text views. The host context must implement OnPlanSteelSlab,
 * which onAttach enforces, and the plan steel button hands the latest slab to it.
 */
package net.teldaria.stxd.fragment.structural;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gc.materialdesign.views.ButtonRectangle;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;

import net.teldaria.stxd.R;
import net.teldaria.stxd.adapter.TypeSlabAdapter;
import net.teldaria.stxd.models.slabs.FactorLookUpSlab;
import net.teldaria.stxd.models.slabs.SlabDb1;
import net.teldaria.stxd.models.slabs.SlabDb10;
import net.teldaria.stxd.models.slabs.SlabDb11;
import net.teldaria.stxd.models.slabs.SlabDb2;
import net.teldaria.stxd.models.slabs.SlabDb3;
import net.teldaria.stxd.models.slabs.SlabDb4;
import net.teldaria.stxd.models.slabs.SlabDb5;
import net.teldaria.stxd.models.slabs.SlabDb6;
import net.teldaria.stxd.models.slabs.SlabDb7;
import net.teldaria.stxd.models.slabs.SlabDb8;
import net.teldaria.stxd.models.slabs.SlabDb9;
import net.teldaria.stxd.models.slabs.TypeSlabModel;
import net.teldaria.stxd.recipe.overall.ForceInfo;
import net.teldaria.stxd.recipe.overall.MaterialInfo;
import net.teldaria.stxd.recipe.slab.SectionInfoSlab;
import net.teldaria.stxd.recipe.slab.Slab;
import net.teldaria.stxd.support.Announce;
import net.teldaria.stxd.support.BangTra;
import net.teldaria.stxd.support.Boss;
import net.teldaria.stxd.support.sqlite.LookUpTable;
import net.teldaria.stxd.util.MathMng;

public class SlabTwoWayFragment extends Fragment {

    /**
     * The bound fields are package-private because the view binder assigns them directly; they are
     * null until onCreateView has run the binding.
     */
    @Bind(R.id.width)
    MaterialEditText width;
    @Bind(R.id.length)
    MaterialEditText length;
    @Bind(R.id.depth)
    MaterialEditText depth;
    @Bind(R.id.cover)
    MaterialEditText cover;
    @Bind(R.id.staticLoad)
    MaterialEditText staticLoad;
    @Bind(R.id.dynamicLoad)
    MaterialEditText dynamicLoad;
    @Bind(R.id.grade_concrete)
    MaterialSpinner spConcrete;
    @Bind(R.id.grade_steel)
    MaterialSpinner spSteel;
    /**
     * A plain Spinner backed by TypeSlabAdapter; its position is the scheme index that
     * handleChooseTypeSlab turns into a coefficient table.
     */
    @Bind(R.id.typeSlab)
    Spinner spTypeSlab;
    @Bind(R.id.rs_ratio)
    TextView rsRatio;
    @Bind(R.id.rs_m11)
    TextView rsM11;
    @Bind(R.id.rs_m12)
    TextView rsM12;
    @Bind(R.id.rs_k11)
    TextView rsK11;
    @Bind(R.id.rs_k12)
    TextView rsK12;
    @Bind(R.id.rs_M1)
    TextView rsM1;
    @Bind(R.id.rs_MI)
    TextView rsMI;
    @Bind(R.id.rs_M2)
    TextView rsM2;
    @Bind(R.id.rs_MII)
    TextView rsMII;
    @Bind(R.id.rs_As1)
    TextView rsAs1;
    @Bind(R.id.rs_AsI)
    TextView rsAsI;
    @Bind(R.id.rs_As2)
    TextView rsAs2;
    @Bind(R.id.rs_AsII)
    TextView rsAsII;
    /**
     * calculate hides this button at the start of every run and shows it again only when the slab
     * passes both checks.
     */
    @Bind(R.id.planSteel)
    ButtonRectangle planSteelBtn;
    @Bind(R.id.container_result)
    LinearLayout containerResult;
    @Bind(R.id.parentScroll)
    ScrollView parentScroll;

    private TypeSlabAdapter typeSlabAdapter;
    /**
     * These values apply until a grade spinner listener overwrites them, and calculate reads
     * whatever is current when it builds MaterialInfo.
     */
    private float mRb = 11.5F;
    private float mRbt = 8.5F;
    private float mRs = 280F;
    private float mRsc = 280F;// Cường độ chịu nén của cốt thép
    private String gradeConcrete = "B20";
    private String gradeSteel = "CII,A-II";
    /**
     * The selected scheme index, kept by the type spinner listener and read only when calculate
     * runs.
     */
    private int pos = 0;
    private ArrayList<TypeSlabModel> listTypeSlabs = new ArrayList<>();
    /**
     * Replaced on each calculation by handleChooseTypeSlab; a position outside 0 to 10 leaves the
     * previous value, or null if none was set yet.
     */
    private FactorLookUpSlab factorLookUpSlab;
    /**
     * Holds the slab from the most recent calculation that got past the empty-input check,
     * including one that failed the later checks.
     */
    private Slab slab;
    private OnPlanSteelSlab onOpenPlanSteelSlab;

    public SlabTwoWayFragment() {
    }

    /**
     * Implemented by the host context, which receives the computed slab to open the steel plan.
     */
    public interface OnPlanSteelSlab {
        void setOnOpenPlanSteelSlab(Slab slab);
    }

    /**
     * Passes the current slab to the host; the button is made visible only after a successful
     * calculation, so the slab then holds computed steel areas.
     */
    @OnClick(R.id.planSteel)
    void planSteelClicked() {
        onOpenPlanSteelSlab.setOnOpenPlanSteelSlab(this.slab);
    }

    /**
     * Validates the inputs, looks up coefficients, computes forces and, when allowed, steel areas,
     * and updates the result views. Every outcome either fills in the results or shows one of
     * three messages.
     */
    @OnClick(R.id.calculate)
    void calculate() {

        // Every field that is parsed below goes through the empty check.
        EditText[] list = new EditText[]{
                width,
                length,
                depth,
                cover,
                staticLoad,
                dynamicLoad
        };

        // The calculation runs only when the check reports no empty field; otherwise the user is
        // told to enter inputs.
        if (!Boss.isEmptyEditText(getContext(), list)) {

            // The results are shown up front and hidden again in either failure branch, and the
            // plan button stays hidden until the steel step has run.
            containerResult.setVisibility(View.VISIBLE);
            planSteelBtn.setVisibility(View.GONE);

            double l1 = MathMng.parseToDouble(width.getText().toString());
            double l2 = MathMng.parseToDouble(length.getText().toString());
            // Width is l1 and length is l2, so a 4 by 6 panel gives 6 / 4 = 1.5. A zero width
            // gives Infinity or NaN in double arithmetic and does not throw.
            double ratioL2L1 = l2 / l1;

            /**
             * Tra bảng tìm hệ số
             */
            handleChooseTypeSlab(pos, ratioL2L1);

            /**
             * Injected hệ số vào textView
             */
            rsRatio.setText("l2/l1 = " + factorLookUpSlab.getRatio());
            rsM11.setText("m11 = " + factorLookUpSlab.getM11());
            rsM12.setText("m12 = " + factorLookUpSlab.getM12());
            rsK11.setText("k11 = " + factorLookUpSlab.getK11());
            rsK12.setText("k12 = " + factorLookUpSlab.getK12());

            // The constructor takes length first, then width, depth and cover, which is the
            // reverse of the l1 and l2 order used above.
            SectionInfoSlab sectionInfoSlab = new SectionInfoSlab(
                    MathMng.parseToFloat(length.getText().toString()),
                    MathMng.parseToFloat(width.getText().toString()),
                    MathMng.parseToFloat(depth.getText().toString()),
                    MathMng.parseToFloat(cover.getText().toString())
            );

            ForceInfo forceInfo = new ForceInfo();
            forceInfo.setStaticLoad(MathMng.parseToDouble(staticLoad.getText().toString()));
            forceInfo.setDynamicLoad(MathMng.parseToDouble(dynamicLoad.getText().toString()));

            // Captures the strengths as they stand now, so a later spinner change affects only the
            // next calculation.
            MaterialInfo materialInfo = new MaterialInfo(mRb, mRbt, mRs, mRsc);

            slab = new Slab(
                    materialInfo,
                    sectionInfoSlab,
                    factorLookUpSlab,
                    forceInfo);

            // When calForce returns false, the slab is treated as one-way and the result area is
            // hidden.
            if (slab.calForce()) {
                // This runs before isCanCal is read; its return value is not used here.
                slab.isCrack();
                // When isCanCal is false, the section fails in a brittle way, and the message
                // suggests a thicker slab or higher Rb and Rs.
                if (!slab.isCanCal()) {
                    Announce.show(getContext(), "Phá hoại giòn, tăng chiều dày sàn hoặc tăng " +
                            "Rb, Rs");
                    containerResult.setVisibility(View.GONE);
                } else {
                    Boss.hideKeyboard(getActivity());
                    // The keyboard is hidden before the page scrolls to the bottom, so the results
                    // are not covered.
                    parentScroll.fullScroll(ScrollView.FOCUS_DOWN);
                    planSteelBtn.setVisibility(View.VISIBLE);
                    // calSteel must run before getResult is read below, because the steel areas
                    // come from it.
                    slab.calSteel();

                    //show result on screen;
                    rsM1.setText("M1 = " + MathMng.roundNumber(slab.getResultForceSlab().getM1()) + " kNm");
                    rsMI.setText("MI = " + MathMng.roundNumber(slab.getResultForceSlab().getMI()) + " kNm");
                    rsM2.setText("M2 = " + MathMng.roundNumber(slab.getResultForceSlab().getM2()) + " kNm");
                    rsMII.setText("MII = " + MathMng.roundNumber(slab.getResultForceSlab().getMII()) + " kNm");
                    rsAs1.setText("As1 = " + MathMng.roundNumber(slab.getResult().getmAs1()) + " mm²/1m");
                    rsAsI.setText("AsI = " + MathMng.roundNumber(slab.getResult().getmAsI()) + " mm²/1m");
                    rsAs2.setText("As2 = " + MathMng.roundNumber(slab.getResult().getmAs2()) + " mm²/1m");
                    rsAsII.setText("AsII = " + MathMng.roundNumber(slab.getResult().getmAsII()) + " mm²/1m");
                }
            } else {
                Announce.show(getContext(), "Sàn làm việc dạng bản loại dầm, một phương");
                containerResult.setVisibility(View.GONE);
            }
        } else {
            Announce.show(getContext(), "Bạn phải nhập giá trị đầu vào!");
        }
    }


    /**
     * Creates the fragment with an empty argument Bundle; nothing in this class reads its
     * arguments.
     */
    public static SlabTwoWayFragment newInstance() {
        Bundle args = new Bundle();
        SlabTwoWayFragment fragment = new SlabTwoWayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast once here; a host without the interface fails at attach time
        // with a message naming it, not later on a click.
        try {
            onOpenPlanSteelSlab = (OnPlanSteelSlab) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnPlanSteelSlab");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_two_way_slab, container, false);
        // Binds every annotated field and both click handlers, so the view setup in onViewCreated
        // can use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /*
         * Khởi tạo giá trị cho spinner mác bêtông
         */
        spConcrete.setItems(BangTra.TEN_MAC_BETONG);
        // The defaults are set by index; these indices must stay within the item arrays of
        // BangTra.
        spConcrete.setSelectedIndex(2);
        spConcrete.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // The position indexes arrays in BangTra that parallel the name list, so the names
                // and values must stay in the same order. mRbt is set to the same 8.5 for every
                // grade.
                mRb = BangTra.GIA_TRI_CAP_DO_BEN[position];
                mRbt = 8.5F;
                gradeConcrete = item;
            }
        });

        /*
         * Khởi tạo giá trị cho spinner mác thép
         */
        spSteel.setItems(BangTra.TEN_MAC_THEP);
        spSteel.setSelectedIndex(1);
        spSteel.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Tensile and compressive steel strengths come from two arrays indexed by the same
                // position as TEN_MAC_THEP.
                mRs = BangTra.GIA_TRI_CUONG_DO_KEO_COT_THEP[position];
                mRsc = BangTra.GIA_TRI_CUONG_DO_NEN_COT_THEP[position];
                gradeSteel = item;
            }
        });

        /**
         * Khởi tạo giá trị cho spinnerTypeSlab
         */
        addDataToListTypeSlab();
        typeSlabAdapter = new TypeSlabAdapter(
                getContext(),
                R.layout.spinner_rows_type_slab,
                listTypeSlabs
        );

        spTypeSlab.setAdapter(typeSlabAdapter);
        spTypeSlab.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Only the index is stored; the lookup happens when calculate is pressed, so
                // changing the scheme does not update results already shown.
                pos = position;
                Log.i("pos: ", String.valueOf(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Maps a scheme position to its coefficient table and finds the factors for the given ratio.
     * Position n uses SlabDb(n+1), so position 3 uses SlabDb4, the fourth scheme in the list.
     */
    private void handleChooseTypeSlab(int position, double ratioL2L1) {
        switch (position) {
            case 0:
                factorLookUpSlab = new LookUpTable<SlabDb1>().
                        findFactorSlab(SlabDb1.class, ratioL2L1);
                break;
            case 1:
                factorLookUpSlab = new LookUpTable<SlabDb2>()
                        .findFactorSlab(SlabDb2.class, ratioL2L1);
                break;
            case 2:
                factorLookUpSlab = new LookUpTable<SlabDb3>()
                        .findFactorSlab(SlabDb3.class, ratioL2L1);
                break;
            case 3:
                factorLookUpSlab = new LookUpTable<SlabDb4>()
                        .findFactorSlab(SlabDb4.class, ratioL2L1);
                break;
            case 4:
                factorLookUpSlab = new LookUpTable<SlabDb5>()
                        .findFactorSlab(SlabDb5.class, ratioL2L1);
                break;
            case 5:
                factorLookUpSlab = new LookUpTable<SlabDb6>()
                        .findFactorSlab(SlabDb6.class, ratioL2L1);
                break;
            case 6:
                factorLookUpSlab = new LookUpTable<SlabDb7>()
                        .findFactorSlab(SlabDb7.class, ratioL2L1);
                break;
            case 7:
                factorLookUpSlab = new LookUpTable<SlabDb8>()
                        .findFactorSlab(SlabDb8.class, ratioL2L1);
                break;
            case 8:
                factorLookUpSlab = new LookUpTable<SlabDb9>()
                        .findFactorSlab(SlabDb9.class, ratioL2L1);
                break;
            case 9:
                factorLookUpSlab = new LookUpTable<SlabDb10>()
                        .findFactorSlab(SlabDb10.class, ratioL2L1);
                break;
            case 10:
                factorLookUpSlab = new LookUpTable<SlabDb11>()
                        .findFactorSlab(SlabDb11.class, ratioL2L1);
                break;
            // An unknown position leaves factorLookUpSlab unchanged.
            default:
                break;
        }
    }

    /**
     * Khởi tạo dữ liệu cho spinnerTypeSlab
     */
    private void addDataToListTypeSlab() {
        // The list is cleared first because it is a field that survives view recreation, and
        // refilling it without clearing would duplicate the eleven entries. Their order must match
        // the cases in handleChooseTypeSlab.
        listTypeSlabs.clear();
        listTypeSlabs.add(new TypeSlabModel("Sơ đồ 1", R.drawable.image_so_do_san_1,
                "4 biên khớp"));
        listTypeSlabs.add(new TypeSlabModel("Sơ đồ 2", R.drawable.image_so_do_san_2,
                "1 biên ngàm theo cạnh dài và 3 biên khớp liền kề nhau"));
        listTypeSlabs.add(new TypeSlabModel("Sơ đồ 3", R.drawable.image_so_do_san_3,
                "1 biên ngàm theo cạnh ngắn và 3 biên khớp liền kề nhau"));
        listTypeSlabs.add(new TypeSlabModel("Sơ đồ 4", R.drawable.image_so_do_san_4,
                "2 biên ngàm theo cạnh dài và 2 biên khớp theo cạnh ngắn đối diện nhau"));
        listTypeSlabs.add(new TypeSlabModel("Sơ đồ 5", R.drawable.image_so_do_san_5,
                "2 biên ngàm theo cạnh ngắn và 2 biên khớp theo cạnh dài đối diện nhau"));
        listTypeSlabs.add(new TypeSlabModel("Sơ đồ 6", R.drawable.image_so_do_san_6,
                "2 biên ngàm và 2 biên khớp liền kề nhau"));
        listTypeSlabs.add(new TypeSlabModel("Sơ đồ 7", R.drawable.image_so_do_san_7,
                "3 biên ngàm và 1 biên khớp theo cạnh ngắn"));
        listTypeSlabs.add(new TypeSlabModel("Sơ đồ 8", R.drawable.image_so_do_san_8,
                "3 biên ngàm và 1 biên khớp theo cạnh dài"));
        listTypeSlabs.add(new TypeSlabModel("Sơ đồ 9", R.drawable.image_so_do_san_9,
                "4 biên ngàm"));
        listTypeSlabs.add(new TypeSlabModel("Sơ đồ 10", R.drawable.image_so_do_san_10,
                "3 biên ngàm và 1 biên tự do theo cạnh dài"));
        listTypeSlabs.add(new TypeSlabModel("Sơ đồ 11", R.drawable.image_so_do_san_11,
                "3 biên ngàm và 1 biên tự do theo cạnh ngắn"));
    }

}
