/*
 * Draws an image span centred on the middle of its text line and, on click, passes a link from a
 * JSON object onward. getSize sets the line's font metrics so the drawable fits centred on that
 * middle, and draw translates the drawable to the same point, reusing it through a weak reference.
 */
package com.belviria.common.utils.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.belviria.common.activity.webview.H5;
import com.norravo.common.model.ClickableImageSpan;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class CenterImageSpan extends ClickableImageSpan {

    private Context context;
    /**
     * Text middle from the most recent draw; it stays 0 until draw has run.
     */
    private float centerY = 0;

    public CenterImageSpan(Context context, Bitmap bitmap, int verticalAlignment) {
        super(context, bitmap, verticalAlignment);
    }

    public CenterImageSpan(Context context, JSONObject params, Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
        this.context = context;
        this.params = params;
    }

    private JSONObject params;

    public CenterImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    /**
     * Calls getDrawable again and re-caches the result when the weak reference is empty or has
     * been cleared.
     */
    private Drawable getCachedDrawable() {
        WeakReference<Drawable> reference = this.mDrawableRef;
        Object drawable = null;
        if (reference != null) {
            drawable = reference.get();
        }
        if (drawable == null) {
            drawable = getDrawable();
            this.mDrawableRef = new WeakReference(drawable);
        }
        return (Drawable) drawable;
    }

    private WeakReference<Drawable> mDrawableRef;

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        try {
            Drawable drawable = getCachedDrawable();
            if (drawable == null) {
                return;
            }
            canvas.save();
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // With y 100, ascent -40 and descent 10 the middle is 100 + 10 - 25 = 85; a drawable
            // 30 tall is then shifted to 85 - 15 = 70.
            centerY = y + fontMetrics.descent - (fontMetrics.descent - fontMetrics.ascent) / 2.0F;
            canvas.translate(x, this.centerY - (drawable.getBounds().bottom - drawable.getBounds().top) / 2.0F);
            drawable.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public float getCenterY() {
        return centerY;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            Rect bounds = drawable.getBounds();
            if (fm != null) {
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                float descent = fontMetrics.descent;
                float ascent = fontMetrics.ascent;
                float drawableHeight = bounds.bottom - bounds.top;
                // Ascent -40 and descent 10 give textCenter -15, so a drawable 30 tall sets ascent
                // and top to -30, and descent and bottom to 0.
                float textCenter = ascent + (descent - ascent) / 2.0F;
                float halfHeight = drawableHeight / 2.0F;
                fm.ascent = ((int) (textCenter - halfHeight));
                fm.top = fm.ascent;
                fm.descent = ((int) (textCenter + halfHeight));
                fm.bottom = fm.descent;
            }
            // The reported width is bounds.right; with no drawable the span takes no width.
            return bounds.right;
        }
        return 0;
    }


    @Override
    public void onClick(View widget) {
        // Only the constructor taking params sets this field; the other constructors leave it
        // null, so clicks do nothing.
        if (params != null && params.has("link")) {
            H5.INSTANCE.url(params.optString("link"));
        }
    }

}
