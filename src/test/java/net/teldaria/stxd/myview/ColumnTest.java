/*
 * Robolectric tests of the Column view. Its constructor copies each integer attribute into a
 * private field, and these fields are read back here by reflection. Its measuring turns an exact
 * width into a height taken from the section's proportions.
 */
package net.teldaria.stxd.myview;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ColumnTest {

    @Test
    public void eachAttributeLandsInTheFieldItsIndexNames() {
        // Each attribute gets a distinct value, so swapping any two indexes shows up as a
        // mismatch.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(net.teldaria.stxd.R.attr.ColumnHeightn, "50")
                .addAttribute(net.teldaria.stxd.R.attr.ColumnWidthn, "30")
                .addAttribute(net.teldaria.stxd.R.attr.ColumnNumberFirstLeftBar, "3")
                .addAttribute(net.teldaria.stxd.R.attr.ColumnNumberSecondLeftBar, "4")
                .addAttribute(net.teldaria.stxd.R.attr.ColumnNumberSecondRightBar, "5")
                .addAttribute(net.teldaria.stxd.R.attr.ColumnNumberFirstRightBar, "6")
                .addAttribute(net.teldaria.stxd.R.attr.ColumnNumberTotalSteel, "8")
                .build();
        Column column = new Column(RuntimeEnvironment.getApplication(), attrs);
        // Fields are read by name, so renaming one breaks this test.
        assertEquals(50, (int) ReflectionHelpers.getField(column, "h"));
        assertEquals(30, (int) ReflectionHelpers.getField(column, "b"));
        assertEquals(3, (int) ReflectionHelpers.getField(column, "numberFirstLeftBar"));
        assertEquals(4, (int) ReflectionHelpers.getField(column, "numberSecondLeftBar"));
        assertEquals(5, (int) ReflectionHelpers.getField(column, "numberSecondRightBar"));
        assertEquals(6, (int) ReflectionHelpers.getField(column, "numberFirstRightBar"));
        assertEquals(8, (int) ReflectionHelpers.getField(column, "numberTotalSteel"));
    }

    @Test
    public void anExactWidthGivesTheSectionItsHeight() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(net.teldaria.stxd.R.attr.ColumnHeightn, "50")
                .addAttribute(net.teldaria.stxd.R.attr.ColumnWidthn, "30")
                .build();
        Column column = new Column(RuntimeEnvironment.getApplication(), attrs);
        // With the height left unspecified, the view sets its height from the width and section
        // alone.
        column.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // As at most 600 wide gives 240 by 200: five sixths of the width.
        assertEquals(600, column.getMeasuredWidth());
        assertEquals(500, column.getMeasuredHeight());
    }
}
