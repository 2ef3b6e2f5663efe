/*
 * A GridView that lays out all of its rows at full height instead of scrolling, by replacing the
 * height constraint in onMeasure with a very large AT_MOST bound. Each of the three constructors
 * also sets both spacing fields to 5 dp converted to pixels. Touch handling is passed straight to
 * GridView.
 */
package com.renmeza.Rhythm.ui.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

import com.belviria.common.utils.ScreenUtil;

public class NoScrollGridView extends GridView {

    private float downX = -1, downY = -1;
    private float cellSpacingX;
    private float cellSpacingY;

    public NoScrollGridView(Context context) {
        super(context);
        cellSpacingX = ScreenUtil.INSTANCE.dp2px(5);
        cellSpacingY = ScreenUtil.INSTANCE.dp2px(5);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不限制，展开全部内容
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The AT_MOST spec built above lets GridView grow to the total height of its rows. The
        // size is shifted right by 2 because MeasureSpec keeps the mode in the top two bits,
        // leaving 30 bits for the size.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cellSpacingX = ScreenUtil.INSTANCE.dp2px(5);
        cellSpacingY = ScreenUtil.INSTANCE.dp2px(5);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        cellSpacingX = ScreenUtil.INSTANCE.dp2px(5);
        cellSpacingY = ScreenUtil.INSTANCE.dp2px(5);
    }

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
    }

    public interface OnTouchInvalidPositionListener {
    }
}
