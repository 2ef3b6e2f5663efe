package com.belviria.common.utils;

import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the floating-heart animators: builds a random upward S-shaped path from the bottom of
 * the parent and a random tilt for each floating view.
 */
public abstract class AbstractPathAnimator {

    private final Random mRandom = new Random();
    protected final Config mConfig;

    public AbstractPathAnimator(Config config) {
        mConfig = config;
    }

    /**
     * A tilt between -15 and 15 degrees.
     */
    public float randomRotation() {
        return mRandom.nextFloat() * 30f - 15f;
    }

    /**
     * Two joined cubic curves from (initX, bottom - initY) upwards. The more animations run at
     * once (counter), the higher the path goes, so simultaneous hearts spread out.
     */
    public Path createPath(AtomicInteger counter, View view, int factor) {
        int startY = view.getHeight() - mConfig.initY;
        int length = counter.intValue() * 15 + mConfig.animLength * factor + mRandom.nextInt(Math.max(1, mConfig.animLengthRand));
        int bend = length / Math.max(1, mConfig.bezierFactor);
        int x1 = mConfig.xPointFactor + mRandom.nextInt(Math.max(1, mConfig.xRand));
        int x2 = mConfig.xPointFactor + mRandom.nextInt(Math.max(1, mConfig.xRand));
        int midY = startY - length / 2;
        int endY = startY - length;
        Path path = new Path();
        path.moveTo(mConfig.initX, startY);
        path.cubicTo(mConfig.initX, startY - bend, x1, midY + bend, x1, midY);
        path.moveTo(x1, midY);
        path.cubicTo(x1, midY - bend, x2, endY + bend, x2, endY);
        return path;
    }

    public abstract void start(View child, ViewGroup parent);

    /**
     * Sizes and distances in pixels, duration in milliseconds.
     */
    public static class Config {
        public int initX;
        public int initY;
        public int xRand;
        public int animLengthRand;
        public int bezierFactor;
        public int xPointFactor;
        public int animLength;
        public int heartWidth;
        public int heartHeight;
        public int animDuration;
    }
}
