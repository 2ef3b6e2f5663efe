/*
 * Animated ripple view: circles grow from the view's centre while fading, and a new circle is
 * added at fixed intervals. A repeating ValueAnimator serves only as a per-frame tick. On each
 * tick the listener advances each wave's scale and alpha, drops waves in clear mode 1, adds a wave
 * when one is due, and invalidates. onDraw paints the waves and removes those that reached
 * endAlpha; the animation starts on attach and stops on detach, which also empties the list.
 */
package com.belviria.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CircularWaveView extends View {

    /**
     * One ripple. Its colour is copied from circleColor when it is created, so later colour
     * changes only affect new waves.
     */
    private class CircularWave {
        int alpha = 255;
        float scale = 0.4f;
        int color = circleColor;
    }

    private ValueAnimator animator;
    private Paint paint = new Paint();

    private long duration;
    private long lastAddCircularWave;
    private int circleCount;
    private float scaleStep;
    private int alphaStep;
    private List<CircularWave> circularWaves = new ArrayList<>();
    private List<CircularWave> clearWaves = new ArrayList<>();
    private int circleColor = Color.WHITE;
    private int endAlpha = 0;
    private int clearMode = 0;          // 清空模式，某些时候，需要对waves进行清空过滤操作，默认为0

    public CircularWaveView(Context context) {
        this(context, null);
    }

    public CircularWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        setDuration(2560);
        setCircleCount(6);
    }

    /**
     * The steps assume one tick per 16 ms. The default 2560 ms gives 160 ticks, so alpha drops by
     * (int)(1.59 + 0.5) = 2 per tick and scale grows by 0.00625, taking a wave from 0.4 to 1.0 in
     * 96 ticks.
     */
    private void updateStep() {
        alphaStep = (int) (255f / (duration / 16f) + 0.5f);
        scaleStep = 1f / (duration / 16f);
    }

    /**
     * clear mode
     */
    public void clearMode(int mode){
        this.clearMode = mode;
    };

    /**
     * Is animation playing
     */
    public boolean isAnimationPlaying() {
        return animator != null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();
        // The radius is scaled against half the longer side, so full-size circles can extend past
        // the shorter side.
        float maxR = Math.max(width, height) / 2;

        Iterator<CircularWave> iterator = circularWaves.iterator();
        while (iterator.hasNext()) {
            CircularWave wave = iterator.next();

            paint.setColor(wave.color);
            paint.setAlpha(wave.alpha);
            canvas.drawCircle(width / 2, height / 2, wave.scale * maxR, paint);

            // The tick clamps alpha to endAlpha, so this equality is what removes a faded wave.
            if (wave.alpha == endAlpha) {
                iterator.remove();
            }
        }
    }

    /**
     * Set circle(Circular wave) color
     */
    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    /**
     * Set circle(Circular wave) count
     */
    public void setCircleCount(int count) {
        this.circleCount = count;
        updateStep();
    }

    /**
     * Set the duration of the circle(Circular wave) animation
     */
    public void setDuration(long duration) {
        this.duration = duration;
        updateStep();
    }

    /**
     * Set the end transparency
     */
    public void setEndAlpha(int alpha) {
        this.endAlpha = alpha;
    }

    /**
     * Start animation
     */
    public void startAnimation() {
        stopAnimation();
        animator = ValueAnimator.ofFloat(0, 1.0f);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            for (CircularWave wave : circularWaves) {

                // Mode 1 marks waves past half size once the list holds at least circleCount - 1
                // waves. They are collected and removed after the loop, because removing inside
                // the for-each would throw ConcurrentModificationException.
                if(clearMode==1){
                    if(circularWaves.size()>= circleCount-1){
                        if(wave.scale>0.5f){
                            clearWaves.add(wave);
                        }
                    }
                }

                wave.scale += scaleStep;
                wave.alpha -= alphaStep;
                if (wave.alpha < endAlpha) {
                    wave.alpha = endAlpha;
                }

                if (wave.scale > 1.0f) {
                    wave.scale = 1.0f;

                }
            }

            /**
             * clear clearWaves
             */
            if(!clearWaves.isEmpty()){
                circularWaves.removeAll(clearWaves);
                clearWaves.clear();
            }

            long time = System.currentTimeMillis();
            // With the defaults a wave is added every 2560 / 6 = 426 ms; circleCount must not be
            // 0, or this long division throws ArithmeticException.
            if (time - lastAddCircularWave >= duration / circleCount) {
                circularWaves.add(new CircularWave());
                lastAddCircularWave = time;
            }

            invalidate();
        });
        animator.start();
    }

    /**
     * Stop animation
     */
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;

            circularWaves.clear();
            // Resetting to 0 makes the first tick after a restart add a wave at once.
            lastAddCircularWave = 0;
        }
    }

    public void setCircleColor(long toLong) {
        // Keeps the low 32 bits as the ARGB colour.
        circleColor = (int)toLong;
    }
}
