package com.torvalia.gift.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The message tip of a {@link SlidingTabLayout2} tab: FlycoTabLayout's rounded badge view.
 */
public class MsgView extends com.flyco.tablayout.widget.MsgView {

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
