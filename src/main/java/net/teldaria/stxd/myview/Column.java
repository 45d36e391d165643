/*
 * Renders a column cross-section from XML attributes or setters. The constructor reads the
 * dimensions and bar counts once. onMeasure derives the drawing size from the available width and
 * from whether h equals b, and onDraw paints everything inside that size. Four row helpers place
 * bars on vertical lines at fixed insets from the left and right edges, and two more fill the top
 * and bottom edges between the corners. Setters store a value, then request a redraw and a
 * re-measure, so a change shows on the next layout pass.
 */
package net.teldaria.stxd.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import net.teldaria.stxd.R;

/**
 * Draws a rectangular column section: the concrete outline, a rounded tie inset by COVER_OF_TIE,
 * steel bars as filled circles, and the b and h labels. All drawing uses designWidth and
 * designHeight as set in onMeasure, and every dp constant is multiplied by the screen density.
 */
public class Column extends View {
    /**
     * Bar counts per row. Zero means the row is not drawn, because the helper loop then runs no
     * times.
     */
    private int h, b, numberFirstLeftBar, numberSecondLeftBar, numberFirstRightBar, numberSecondRightBar, numberTotalSteel;
    private Paint paintConcrete;
    private Paint paintText;
    private int designWidth, designHeight;
    /**
     * COVER_OF_STEEL is the inset of the outer bar rows, and twice it is the inset of the second
     * rows. Bar centers on the outer rows therefore sit 6 dp inside the tie line at COVER_OF_TIE.
     */
    private final float
            RADIUS_OF_STEEL = 5,
            COVER_OF_STEEL = 18,
            COVER_OF_TIE = 12,
            ROUND_CORNER_OF_TIE = 5;

    /**
     * These hold color resource ids, not color values; onDraw resolves them through
     * getResources().getColor on every draw.
     */
    private final int
            COLOR_CONCRETE = R.color.black,
            COLOR_TIE = R.color.blue,
            COLOR_STEEL = R.color.red,
            COLOR_TEXT = R.color.black;

    private final float TEXT_SIZE = 14;
    private Paint paintSteelTie;
    private Paint paintSteel;
    /**
     * Pixels per dp from the display metrics, read once in the constructor.
     */
    private float scale;


    public Column(Context context, AttributeSet attrs) {
        super(context, attrs);
        scale = getContext().getResources().getDisplayMetrics().density;

        //khoi tao cac doi tuong paint
        paintConcrete = new Paint();
        paintSteel = new Paint();
        paintSteelTie = new Paint();
        paintText = new Paint();

        // Attributes are read by their R.styleable.Column names.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Column, 0, 0);

        try {
            // Height and width are read as strings and parsed, so both attributes must be present
            // and hold integer text. Otherwise Integer.parseInt throws and inflation of the view
            // fails.
            h = Integer.parseInt(typedArray.getString(R.styleable.Column_ColumnHeightn));
            b = Integer.parseInt(typedArray.getString(R.styleable.Column_ColumnWidthn));
            numberFirstLeftBar = typedArray.getInteger(R.styleable.Column_ColumnNumberFirstLeftBar, 0);
            numberSecondLeftBar = typedArray.getInteger(R.styleable.Column_ColumnNumberSecondLeftBar, 0);
            numberFirstRightBar = typedArray.getInteger(R.styleable.Column_ColumnNumberFirstRightBar, 0);
            numberSecondRightBar = typedArray.getInteger(R.styleable.Column_ColumnNumberSecondRightBar, 0);
            numberTotalSteel = typedArray.getInteger(R.styleable.Column_ColumnNumberTotalSteel, 0);

            //dam bao rang so thanh thep it nhat = 2
            numberFirstLeftBar = (numberFirstLeftBar < 2 && numberFirstLeftBar != 0) ? 2 : numberFirstLeftBar;
            // As in the line above, a row count of 1 or a negative count becomes 2, and zero stays
            // zero. Two bars give a row a bar at each end and keep the spacing divisor numberSteel
            // - 1 away from zero.
            numberSecondLeftBar = (numberSecondLeftBar < 2 && numberSecondLeftBar != 0) ? 2 : numberSecondLeftBar;
            numberFirstRightBar = (numberFirstRightBar < 2 && numberFirstRightBar != 0) ? 2 : numberFirstRightBar;
            numberSecondRightBar = (numberSecondRightBar < 2 && numberSecondRightBar != 0) ? 2 : numberSecondRightBar;
            // A non-zero total below 4 becomes 4, the smallest value the extra-steel block in
            // onDraw accepts.
            numberTotalSteel = (numberTotalSteel < 4 && numberTotalSteel != 0) ? 4 : numberTotalSteel;
        } finally {
            // Recycling in finally releases the TypedArray even when parsing throws.
            typedArray.recycle();
        }
    }

    /**
     * Draws in layers: outline, tie, the four explicit bar rows, any bars from numberTotalSteel,
     * then the labels, so the text is painted over the bars. All paint settings are reapplied on
     * each draw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //ve mat cat be tong
        paintConcrete.setStyle(Paint.Style.STROKE);
        paintConcrete.setAntiAlias(true);
        paintConcrete.setColor(getResources().getColor(COLOR_CONCRETE));
        paintConcrete.setStrokeWidth(1 * scale);
        canvas.drawRect(0, 0, designWidth, designHeight, paintConcrete);

        paintSteelTie.setStyle(Paint.Style.STROKE);
        paintSteelTie.setAntiAlias(true);
        paintSteelTie.setColor(getResources().getColor(COLOR_TIE));
        paintSteelTie.setStrokeJoin(Paint.Join.ROUND);
        paintSteelTie.setStrokeWidth(3 * scale);
        // The float drawRoundRect overload exists only from API 21; earlier versions get square
        // tie corners from drawRect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            canvas.drawRoundRect(COVER_OF_TIE * scale, COVER_OF_TIE * scale, designWidth - COVER_OF_TIE * scale, designHeight - COVER_OF_TIE * scale, ROUND_CORNER_OF_TIE * scale, ROUND_CORNER_OF_TIE * scale, paintSteelTie);
        } else {
            canvas.drawRect(COVER_OF_TIE * scale, COVER_OF_TIE * scale, designWidth - COVER_OF_TIE * scale, designHeight - COVER_OF_TIE * scale, paintSteelTie);
        }

        //ve thep
        paintSteel.setStyle(Paint.Style.FILL);
        paintSteel.setAntiAlias(true);
        paintSteel.setColor(getResources().getColor(COLOR_STEEL));
        // The explicit rows are drawn whatever numberTotalSteel holds, so setting both draws both
        // sets of bars.
        drawFirstLeftSteel(canvas, numberFirstLeftBar);
        drawFirstRightSteel(canvas, numberFirstRightBar);
        drawSecondSteelRight(canvas, numberSecondRightBar);
        drawSecondLeftSteel(canvas, numberSecondLeftBar);

        //ve them thep (neu co)
        if (numberTotalSteel >= 4 && numberTotalSteel % 2 == 0){
            // Integer division rounds the total down to a multiple of 4, and half of that goes to
            // each side; the rest is split between top and bottom. Example: 10 gives 10 / 4 = 2,
            // then 2 * 4 * 0.5 = 4 per side and between = 10 - 8 = 2, so one bar goes at the top
            // and one at the bottom. A total of 8 gives 4 per side and none between, and an odd
            // total skips this block.
            int left = (int) (numberTotalSteel / 4 * 4 * 0.5);
            int right = (int)(numberTotalSteel / 4 * 4 * 0.5);
            int between = numberTotalSteel - left - right;
            drawFirstLeftSteel(canvas, left);
            drawFirstRightSteel(canvas, right);
            drawSteelBetweenTop(canvas, between / 2);
            drawSteelBetweenBottom(canvas, between / 2);
            Log.i("left: ", "" + left);
            Log.i("right: ", "" + right);
            Log.i("between: ", "" + between);
        }

        //ve chu b va h
        paintText.setStyle(Paint.Style.FILL);
        paintText.setAntiAlias(true);
        paintText.setColor(getResources().getColor(COLOR_TEXT));
        paintText.setTextSize(TEXT_SIZE * scale);
        paintText.setTextAlign(Paint.Align.CENTER);
        // designWidth / 2 is integer division; with center alignment the b label is centered
        // horizontally, with its baseline at mid-height.
        canvas.drawText("b = " + b + "cm", designWidth / 2, designHeight / 2, paintText);
        // The h line's baseline is one text size plus 8 pixels lower, and the 8 is not multiplied
        // by scale; at density 1 that is 22 px below the b line.
        canvas.drawText("h = " + h + "cm", designWidth / 2 , designHeight / 2 + paintText.getTextSize() + 8, paintText);
    }

    /**
     * Example at density 1 with designHeight 300 and 3 bars: the spacing is (300 - 36) / 2 = 132,
     * so the bars sit at y 18, 150 and 282.
     */
    private void drawSecondLeftSteel(Canvas canvas, int numberSteel) {
        // The bars sit at twice the steel cover, one cover inward from drawFirstLeftSteel's row.
        // With zero bars the divisor is -1, but the loop does not run, so nothing is drawn.
        float distanceBetweenSteelSecondLeft = (designHeight - 2*COVER_OF_STEEL*scale)/ (numberSteel - 1);
        for (int i = 0; i < numberSteel; i++){
            canvas.drawCircle(2 * COVER_OF_STEEL * scale,
                    COVER_OF_STEEL * scale + i * distanceBetweenSteelSecondLeft,
                    RADIUS_OF_STEEL * scale, paintSteel);
        }
    }

    /**
     * Spacing treats the two corner positions as bars too, giving n + 1 gaps; only the inner n
     * bars are drawn, each shifted by one gap. Example at density 1, width 240, one bar: the gap
     * is (240 - 36) / 2 = 102, so the bar lands at x 120, the middle.
     */
    private void drawSteelBetweenTop(Canvas canvas, int numberSteel) {
        float distance = (designWidth - 2 * COVER_OF_STEEL * scale) / (numberSteel + 2 - 1);
        for (int i = 0; i < numberSteel; i++){
            canvas.drawCircle(COVER_OF_STEEL * scale + i * distance + distance,
                    COVER_OF_STEEL * scale,
                    RADIUS_OF_STEEL * scale, paintSteel);
        }
    }

    /**
     * Same spacing as drawSteelBetweenTop, placed on the bottom cover line at designHeight minus
     * the cover.
     */
    private void drawSteelBetweenBottom(Canvas canvas, int numberSteel) {
        float distance = (designWidth - 2 * COVER_OF_STEEL * scale) / (numberSteel + 2 - 1);
        for (int i = 0; i < numberSteel; i++){
            canvas.drawCircle(COVER_OF_STEEL * scale + i * distance + distance,
                    designHeight - COVER_OF_STEEL * scale,
                    RADIUS_OF_STEEL * scale, paintSteel);
        }
    }

    /**
     * Mirror of drawSecondLeftSteel: same vertical spacing, at twice the cover in from the right
     * edge.
     */
    private void drawSecondSteelRight(Canvas canvas, int numberSteel){
        float distanceBetweenSteelSecondRight = (designHeight - 2*COVER_OF_STEEL*scale)/ (numberSteel - 1);
        for (int i = 0; i < numberSteel; i++){
            canvas.drawCircle(designWidth - 2 * COVER_OF_STEEL * scale,
                    COVER_OF_STEEL * scale + i * distanceBetweenSteelSecondRight,
                    RADIUS_OF_STEEL * scale, paintSteel);
        }
    }

    /**
     * Outermost right row, one cover from the right edge. Its first and last bars land on the top
     * and bottom cover lines, which the between helpers leave empty.
     */
    private void drawFirstRightSteel(Canvas canvas, int numberSteel) {
        float distanceBetweenSteelFirstRight = (designHeight - 2*COVER_OF_STEEL*scale)/ (numberSteel - 1);
        for (int i = 0; i < numberSteel; i++){
            canvas.drawCircle(designWidth - COVER_OF_STEEL * scale,
                    COVER_OF_STEEL * scale + i * distanceBetweenSteelFirstRight,
                    RADIUS_OF_STEEL * scale, paintSteel);
        }
    }

    /**
     * Outermost left row. The spacing (designHeight - 2 * cover) / (n - 1) puts the first bar on
     * the top cover line and the last on the bottom one.
     */
    private void drawFirstLeftSteel(Canvas canvas, int numberSteel) {
        float distanceBetweenSteelFirstLeft = (designHeight - 2*COVER_OF_STEEL*scale)/ (numberSteel - 1);
        for (int i = 0; i < numberSteel; i++){
            canvas.drawCircle(COVER_OF_STEEL * scale,
                    COVER_OF_STEEL * scale + i * distanceBetweenSteelFirstLeft,
                    RADIUS_OF_STEEL * scale, paintSteel);
        }
    }

    /**
     * Only the width spec decides the size, and the height follows from the width. In EXACTLY mode
     * the given width is used as is: 300 gives 300 by 300 when h == b, otherwise 300 by 250.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Example: AT_MOST widthSize 600 gives a width of 240 and a height of 240 when h == b,
        // otherwise 200; the other modes keep that height to width proportion. In UNSPECIFIED
        // mode, b is used directly as the pixel width.
        if (widthMode == MeasureSpec.EXACTLY) {
            designWidth = widthSize;
            designHeight = (h == b) ? designWidth : (int) (designWidth * 2.5 / 3);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            designWidth = (int) (widthSize / 2.5);
            designHeight = (h == b) ? (int)(widthSize / 2.5) : widthSize / 3;
        } else {
            designWidth = b;
            designHeight = (h == b) ? designWidth : (int) (designWidth * 2.5 / 3);
        }
        // designWidth and designHeight are kept in fields because onDraw and every helper lay out
        // from them rather than from getWidth and getHeight.
        setMeasuredDimension(designWidth, designHeight);
    }

    public int getH() {
        return h;
    }

    /**
     * requestLayout is needed because onMeasure chooses a square shape only when h equals b.
     */
    public void setH(int h) {
        this.h = h;
        invalidate();
        requestLayout();
    }

    public int getB() {
        return b;
    }

    /**
     * Changing b can change the aspect ratio in every mode, and the measured width itself in
     * UNSPECIFIED mode.
     */
    public void setB(int b) {
        this.b = b;
        invalidate();
        requestLayout();
    }

    public int getNumberFirstLeftBar() {
        return numberFirstLeftBar;
    }

    /**
     * The bar-count setters store the value as given, then redraw and re-layout.
     */
    public void setNumberFirstLeftBar(int numberFirstLeftBar) {
        this.numberFirstLeftBar = numberFirstLeftBar;
        invalidate();
        requestLayout();
    }

    public int getNumberSecondLeftBar() {
        return numberSecondLeftBar;
    }

    public void setNumberSecondLeftBar(int numberSecondLeftBar) {
        this.numberSecondLeftBar = numberSecondLeftBar;
        invalidate();
        requestLayout();
    }

    public int getNumberSecondRightBar() {
        return numberSecondRightBar;
    }

    public void setNumberSecondRightBar(int numberSecondRightBar) {
        this.numberSecondRightBar = numberSecondRightBar;
        invalidate();
        requestLayout();
    }

    public int getNumberFirstRightBar() {
        return numberFirstRightBar;
    }

    public void setNumberFirstRightBar(int numberFirstRightBar) {
        this.numberFirstRightBar = numberFirstRightBar;
        invalidate();
        requestLayout();
    }

    public int getNumberTotalSteel() {
        return numberTotalSteel;
    }

    /**
     * onDraw uses this total only when it is even and at least 4.
     */
    public void setNumberTotalSteel(int numberTotalSteel) {
        this.numberTotalSteel = numberTotalSteel;
        invalidate();
        requestLayout();
    }
}
