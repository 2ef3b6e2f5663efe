// Stand-in for the FlycoTabLayout fork's MyTabView (the served io.github.h07000223:flycoTabLayout 3.0.0 lacks
// it): the container of one tab (title and message badge), named only as a binding's root type. A plain
// RelativeLayout, as the stock library's tab layout is.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MyTabView extends RelativeLayout {
    public MyTabView(Context context) {
        super(context);
    }

    public MyTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
