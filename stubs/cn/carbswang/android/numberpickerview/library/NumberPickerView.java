// Stand-in for cn.carbswang.android's NumberPickerView (not served): the framework's NumberPicker does a number
// picker's work (a wheel of values, min/max, displayed values, a tap above or below the middle or a fling steps it,
// a tap on the middle types a value), which the birthday sheet's GregorianLunarCalendarView uses.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {
    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
