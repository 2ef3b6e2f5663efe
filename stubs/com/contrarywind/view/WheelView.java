// Stand-in for Android-PickerView's com.contrarywind.view.WheelView (not served): a View shell, named only
// as a field type in generated bindings.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
