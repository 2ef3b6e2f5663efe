/*
 * Text view that paints its text with a two-colour linear gradient, either horizontal or vertical,
 * read from XML attributes or set with setColors. Each draw renders the text twice: first with the
 * view's shadow and no shader, then over it with the gradient and no shadow.
 */
package com.belviria.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.res.AttrResources;

public class CustomGradientTextView extends AppCompatTextView {
    private int[] mColors = new int[]{};


    private boolean isHorizontal;


    public CustomGradientTextView(Context context) {
        super(context);
        initAttrs(context,null);
    }

    public CustomGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context,attrs);
    }

    public CustomGradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs);
    }

    private void initAttrs(Context context,AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,  AttrResources.CustomGradientTextView);
        // Any orientation value other than "2", including a missing one, means horizontal.
        isHorizontal = !"2".equals(typedArray.getString( AttrResources.CustomGradientTextView_orientation));
        // Both defaults have zero alpha, so without colour attributes the gradient is transparent.
        int start = typedArray.getColor( AttrResources.CustomGradientTextView_fromColor, 0xffffff);
        int end = typedArray.getColor( AttrResources.CustomGradientTextView_toColor, 0);

        mColors=new int[]{start,end};
        typedArray.recycle();
        //color will change with shade,never mind what color is defined
        setTextColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint tp = getPaint();
        //shadow
        tp.setShadowLayer(getShadowRadius(), getShadowDx(), getShadowDy(), getShadowColor());
        // Clears the gradient left from the previous frame so the shadow pass uses the plain text
        // colour.
        tp.setShader(null);
        super.onDraw(canvas);

        tp.clearShadowLayer();
        if (isHorizontal) {
            tp.setShader(new LinearGradient(0, 0, getWidth(), 0, mColors, null, Shader.TileMode.REPEAT));
        } else {
            tp.setShader(new LinearGradient(0, 0, 0, getHeight(), mColors, null, Shader.TileMode.REPEAT));
        }
        super.onDraw(canvas);

    }

    public void setColors(int[] colors) {
        // The copy keeps later edits to the caller's array from changing the gradient.
        // LinearGradient needs at least two colours when the next draw builds it.
        mColors = colors.clone();
        invalidate();
    }
}
