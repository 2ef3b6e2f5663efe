/*
 * Floats a view across its parent along a generated path. start adds the view, asks createPath for
 * a path and runs a FloatAnimation that moves, rotates, scales and fades the view. When the
 * animation ends, the view is removed on the main thread. mCounter counts animations in flight: it
 * rises on start, falls on end, and is passed to createPath.
 */
package com.belviria.common.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import java.util.concurrent.atomic.AtomicInteger;

public class PathAnimator extends AbstractPathAnimator {

	private Handler mHandler;

	/**
	 * Live animation count, shared across calls to start and read by createPath.
	 */
	private final AtomicInteger mCounter = new AtomicInteger(0);

	public PathAnimator(Config config) {
		super(config);

		// A main-looper handler lets onAnimationEnd post the removeView call, so the view is
		// removed after the end callback has returned rather than during it.
		mHandler = new Handler(Looper.getMainLooper());
	}

	@Override
	public void start(final View view, final ViewGroup parent) {
		parent.addView(view, new ViewGroup.LayoutParams(mConfig.heartWidth, mConfig.heartHeight));
		final Path path = createPath(mCounter, parent, 2);

		float rotation = randomRotation();

		Animation pathAnimation = new FloatAnimation(path, rotation, parent, view);
		pathAnimation.setDuration(mConfig.animDuration);
		pathAnimation.setInterpolator(new LinearInterpolator());
		pathAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						parent.removeView(view);
					}
				});

				mCounter.decrementAndGet();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
				mCounter.incrementAndGet();
			}
		});
		pathAnimation.setInterpolator(new LinearInterpolator());
		view.startAnimation(pathAnimation);
	}

	static class FloatAnimation extends Animation {
		private PathMeasure mPm;

		private float mDistance;

		private float mRotation;

		private View mView;

		/**
		 * The path length is measured once and reused every frame. The parent is given a hardware
		 * layer.
		 */
		public FloatAnimation(Path path, float rotation, View parentView, View targetView) {
			mPm = new PathMeasure(path, false);
			mDistance = mPm.getLength();
			mView = targetView;
			mRotation = rotation;
			parentView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			final Matrix matrix = t.getMatrix();
			// Maps progress to a point at that fraction of the path length; POSITION_MATRIX_FLAG
			// puts only translation into the matrix, with no tangent rotation.
			mPm.getMatrix(mDistance * interpolatedTime, matrix, PathMeasure.POSITION_MATRIX_FLAG);

			mView.setRotation(mRotation * interpolatedTime);

			// Progress is read on a fixed 3000-unit timeline whatever the configured duration.
			// Scale grows from 0.2 to 1.1 over the first 200 units, settles to 1 by 300, then
			// stays at 1. Example: interpolatedTime 0.05 gives 150, and remap yields 0.75 × 0.9 +
			// 0.2 = 0.875.
			final float currentTime = interpolatedTime * 3000;

			float scale = 1;

			if (currentTime < 200) {
				scale = remap(interpolatedTime, 0, 200f / 3000, 0.2f, 1.1f);
			} else if (currentTime < 300) {
				scale = remap(interpolatedTime, 200f / 3000, 300f / 3000, 1.1f, 1);
			}

			mView.setScaleX(scale);
			mView.setScaleY(scale);

			// Opacity falls linearly from 1 to 0 over the run.
			t.setAlpha(1 - interpolatedTime);
		}
	}

	private static float remap(double value, double inMin, double inMax, double outMin, double outMax) {
		return scale(value, inMin, inMax, outMin, outMax);
	}

	/**
	 * Linear map from [inMin, inMax] onto [outMin, outMax]; it divides by zero if inMin equals
	 * inMax.
	 */
	private static float scale(double value, double inMin, double inMax, double outMin, double outMax) {
		return (float) ((value - inMin) / (inMax - inMin) * (outMax - outMin) + outMin);
	}
}
