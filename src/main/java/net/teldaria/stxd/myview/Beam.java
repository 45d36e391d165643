/*
 * Draws a beam cross-section as an Android view: the concrete outline, an inset tie, up to two
 * rows of bar circles at the bottom and two at the top, and two size labels. The constructor reads
 * the real sizes and bar counts from layout attributes. onMeasure turns the measure spec into
 * designWidth and designHeight in pixels, and onDraw places everything from those two fields and
 * the dp constants multiplied by screen density. Each setter stores its value and then asks for a
 * new measure and draw.
 */
package net.teldaria.stxd.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import net.teldaria.stxd.R;

/**
 * Cross-section of a reinforced concrete beam.
 * Real measurements have an "n" at the end of their name, ex: widthn is the real width (in cm) set by users.
 * Drawing sizes are in dp and converted to pixels in onDraw().
 */
public class Beam extends View {
    /**Drawn radius of a steel bar, in dp*/
    private final float RADIUS_OF_STEEL = 5f;
    /**
     * Distance in dp from a concrete edge to the centre of a first-row bar, used both sideways and
     * vertically; a second row sits one more such distance inward.
     */
    private final float COVER_OF_STEEL = 18f;
    /**
     * Inset in dp of the tie rectangle from each edge of the concrete.
     */
    private final float COVER_OF_TIE = 12f;
    private final float ROUND_CORNER_OF_TIE = 5f;

    /**
     * These are color resource ids, not color values; onDraw resolves them through
     * getResources().getColor.
     */
    private final int COLOR_CONCRETE = R.color.black;
    private final int COLOR_TIE = R.color.blue;
    private final int COLOR_STEEL = R.color.red;
    private final int COLOR_TEXT = R.color.black;

    private final float TEXT_SIZE = 14f;/**In DP*/
    /**Screen density, to convert dp dimensions to pixels*/
    private float scale = getContext().getResources().getDisplayMetrics().density;

    /**
     * Drawing size in pixels, written only by onMeasure and read by onDraw; both stay zero until
     * the first measure pass.
     */
    private int designHeight, designWidth;

    private int heightn,    /**Real beam's height, in cm */
                widthn;     /**Real beam's width, in cm */

    /**
     * |•--------•--------•|
     * |          :        |
     * |- - - - - : - - - -|
     * |--------------------  TOP
     * |                   BOTTOM
     * |--------------------
     * |: : : : : : : : : : |
     * |•  •  •  •  •  •  •|
     */
    private int numberFirstBottomBar, numberSecondBottomBar,
            numberFirstTopBar, numberSecondTopBar;

    /**Paint objects for drawing*/
    private Paint paintConcrete, paintSteel, paintSteelTie, paintText;

    /**
     * Both real sizes must be set in the layout as integer strings: if one is missing, getString
     * returns null and Integer.parseInt throws NumberFormatException.
     */
    public Beam(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintConcrete = new Paint();
        paintSteel = new Paint();
        paintSteelTie = new Paint();
        paintText = new Paint();

        // The TypedArray is recycled in the finally block, so it is released even when parsing
        // throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Beam, 0, 0);
        try {
            heightn = Integer.parseInt(a.getString(R.styleable.Beam_BeamHeightn));
            widthn = Integer.parseInt(a.getString(R.styleable.Beam_BeamWidthn));
            numberFirstBottomBar = a.getInteger(R.styleable.Beam_NumberFirstBottomBar, 2);
            numberSecondBottomBar = a.getInteger(R.styleable.Beam_NumberSecondBottomBar, 0);
            numberFirstTopBar = a.getInteger(R.styleable.Beam_NumberFirstTopBar, 2);
            numberSecondTopBar = a.getInteger(R.styleable.Beam_NumberSecondTopBar, 0);

            // First rows keep at least two bars, and a second row is either empty (0) or has at
            // least two, so a second-row value of 1 becomes 2 while 0 stays 0 and draws no row.
            if (numberFirstBottomBar < 2) numberFirstBottomBar = 2;
            if (numberSecondBottomBar < 2 && numberSecondBottomBar != 0) numberSecondBottomBar = 2;
            if (numberFirstTopBar < 2) numberFirstTopBar = 2;
            if (numberSecondTopBar < 2 && numberSecondTopBar != 0) numberSecondTopBar = 2;

        } finally {
            a.recycle();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        /**Draw concrete*/
        paintConcrete.setStyle(Paint.Style.STROKE);
        paintConcrete.setAntiAlias(true);
        paintConcrete.setColor(getResources().getColor(COLOR_CONCRETE));
        paintConcrete.setStrokeWidth(1 * scale);
        canvas.drawRect(0,0, designWidth, designHeight, paintConcrete);

        /**Draw ties*/
        paintSteelTie.setStyle(Paint.Style.STROKE);
        paintSteelTie.setAntiAlias(true);
        paintSteelTie.setColor(getResources().getColor(COLOR_TIE));
        paintSteelTie.setStrokeJoin(Paint.Join.ROUND);
        paintSteelTie.setStrokeWidth(3 * scale);
        // The float drawRoundRect overload exists only from API 21, so older devices draw the tie
        // with square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(COVER_OF_TIE * scale, COVER_OF_TIE * scale,
                    designWidth - COVER_OF_TIE * scale, designHeight - COVER_OF_TIE * scale,
                    ROUND_CORNER_OF_TIE * scale, ROUND_CORNER_OF_TIE * scale, paintSteelTie);
        } else {
            canvas.drawRect(COVER_OF_TIE * scale, COVER_OF_TIE * scale,
                    designWidth - COVER_OF_TIE * scale, designHeight - COVER_OF_TIE * scale, paintSteelTie);
        }

        /**Draw steels*/
        paintSteel.setStyle(Paint.Style.FILL);
        paintSteel.setAntiAlias(true);
        paintSteel.setColor(getResources().getColor(COLOR_STEEL));
        //First bottom bar
        float distanceBetweenSteelFirstBottom = (designWidth - 2 * COVER_OF_STEEL * scale)
                                                    / (numberFirstBottomBar - 1);
        // Bars are spread evenly between the two side cover lines. With designWidth 300 px,
        // density 2 (cover 36 px) and 3 bars, the gap is (300 - 72) / 2 = 114, so centres fall at
        // x = 36, 150 and 264; two bars sit exactly on the cover lines.
        for (int i = 0; i < numberFirstBottomBar; i++) {
            canvas.drawCircle(COVER_OF_STEEL * scale + (i * distanceBetweenSteelFirstBottom),
                    designHeight - COVER_OF_STEEL * scale, RADIUS_OF_STEEL * scale, paintSteel);
        }
        //Second bottom bar
        float distanceBetweenSteelSecondBottom = (designWidth - 2 * COVER_OF_STEEL * scale)
                                                    / (numberSecondBottomBar - 1);
        // The second bottom row sits one cover distance above the first. When its count is 0 the
        // gap is still computed, but the loop never runs and no bar is drawn.
        for (int i = 0; i < numberSecondBottomBar; i++) {
            canvas.drawCircle(COVER_OF_STEEL * scale + (i * distanceBetweenSteelSecondBottom),
                    designHeight - 2 * COVER_OF_STEEL * scale,
                    RADIUS_OF_STEEL * scale, paintSteel);
        }
        //First top bar
        float distanceBetweenSteelFirstTop = (designWidth - 2 * COVER_OF_STEEL * scale)
                                                / (numberFirstTopBar - 1);
        // Top rows mirror the bottom ones from the top edge: the first row sits one cover distance
        // down and the second row two.
        for (int i = 0; i < numberFirstTopBar; i++) {
            canvas.drawCircle(COVER_OF_STEEL * scale + (i * distanceBetweenSteelFirstTop),
                        COVER_OF_STEEL * scale,
                        RADIUS_OF_STEEL * scale, paintSteel);
        }
        //Second top bar
        float distanceBetweenSteelSecondTop = (designWidth - 2 * COVER_OF_STEEL * scale)
                                                / (numberSecondTopBar - 1);
        for (int i = 0; i < numberSecondTopBar; i++) {
            canvas.drawCircle(COVER_OF_STEEL * scale + (i * distanceBetweenSteelSecondTop),
                    2 * COVER_OF_STEEL * scale,
                    RADIUS_OF_STEEL * scale, paintSteel);
        }

        /**Draw text n: this text will be drawn on the center of beam*/
        paintText.setStyle(Paint.Style.FILL);
        paintText.setAntiAlias(true);
        paintText.setColor(getResources().getColor(COLOR_TEXT));
        paintText.setTextSize(TEXT_SIZE * scale);
        // With centre alignment, the x passed to drawText is the middle of each label, so both
        // labels are centred on designWidth / 2, which is integer division.
        paintText.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("b = " + widthn +"cm", designWidth /2, designHeight /2, paintText);
        // The h label sits one text height plus 8 unscaled pixels below the baseline of the b
        // label.
        canvas.drawText("h = " + heightn +"cm", designWidth /2, designHeight /2 + paintText.getTextSize() + 8, paintText);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Each axis is sized on its own. EXACTLY takes the offered size. AT_MOST takes a third of
        // it, so 900 px available gives 300 px. UNSPECIFIED uses the real size in cm directly as
        // pixels, so a 30 cm width is drawn 30 px wide.
        if (widthMode == MeasureSpec.EXACTLY) {
            designWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            designWidth = widthSize / 3;
        } else {
            designWidth = widthn;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            designHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            designHeight = heightSize / 3;
        } else {
            designHeight = heightn;
        }

        // The measured size is exactly the design size, so onDraw's coordinates match the view
        // bounds.
        setMeasuredDimension(designWidth, designHeight);
    }

    public int getHeightn() {
        return heightn;
    }

    /**
     * Besides invalidate, requestLayout is needed because widthn and heightn set the view size
     * when measuring is UNSPECIFIED. The bar-count setters follow the same pattern.
     */
    public void setHeightn(int heightn) {
        this.heightn = heightn;
        invalidate();
        requestLayout();
    }

    public int getWidthn() {
        return widthn;
    }

    public void setWidthn(int widthn) {
        this.widthn = widthn;
        invalidate();
        requestLayout();
    }

    public int getNumberFirstTopBar() {
        return numberFirstTopBar;
    }

    /**
     * Unlike the constructor, this and the other bar-count setters store the count as given,
     * without raising it to at least two.
     */
    public void setNumberFirstTopBar(int numberFirstTopBar) {
        this.numberFirstTopBar = numberFirstTopBar;
        invalidate();
        requestLayout();
    }

    public int getNumberSecondTopBar() {
        return numberSecondTopBar;
    }

    public void setNumberSecondTopBar(int numberSecondTopBar) {
        this.numberSecondTopBar = numberSecondTopBar;
        invalidate();
        requestLayout();
    }

    public int getNumberFirstBottomBar() {
        return numberFirstBottomBar;
    }

    public void setNumberFirstBottomBar(int numberFirstBottomBar) {
        this.numberFirstBottomBar = numberFirstBottomBar;
        invalidate();
        requestLayout();
    }

    public int getNumberSecondBottomBar() {
        return numberSecondBottomBar;
    }

    public void setNumberSecondBottomBar(int numberSecondBottomBar) {
        this.numberSecondBottomBar = numberSecondBottomBar;
        invalidate();
        requestLayout();
    }
}
