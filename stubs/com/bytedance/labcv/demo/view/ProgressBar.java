// Stand-in for the effect SDK demo's slider ProgressBar (vendor SDK, not served): holds a progress in 0..1
// (-1..1 when negativeable), reports user drags and programmatic changes to its listener.
package com.bytedance.labcv.demo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ProgressBar extends View {
    public interface OnProgressChangedListener {
        void onProgressChanged(ProgressBar progressBar, float progress, boolean isFormUser);
    }

    private float progress;
    private boolean negativeable;
    private OnProgressChangedListener listener;

    public ProgressBar(Context context) {
        super(context);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        setProgress(progress, false);
    }

    public boolean getNegativeable() {
        return negativeable;
    }

    public void setNegativeable(boolean negativeable) {
        this.negativeable = negativeable;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() <= 0) return false;
        float ratio = event.getX() / getWidth();
        setProgress(negativeable ? ratio * 2 - 1 : ratio, true);
        return true;
    }

    private void setProgress(float value, boolean fromUser) {
        float min = negativeable ? -1f : 0f;
        float clamped = Math.max(min, Math.min(1f, value));
        if (clamped == progress) return;
        progress = clamped;
        invalidate();
        if (listener != null) listener.onProgressChanged(this, clamped, fromUser);
    }
}
