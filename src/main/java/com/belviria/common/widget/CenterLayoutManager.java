/*
 * Layout manager whose smooth scrolls end with the target item centred in the RecyclerView, moving
 * at 100 ms per inch.
 */
package com.belviria.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

	public CenterLayoutManager(Context context) {
		super(context);
	}

	public CenterLayoutManager(Context context, int vertical, boolean reverseLayout) {
		super(context, vertical, reverseLayout);
	}

	public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
		CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
		centerSmoothScroller.setTargetPosition(position);
		startSmoothScroll(centerSmoothScroller);
	}

	private static class CenterSmoothScroller extends LinearSmoothScroller {

		CenterSmoothScroller(Context context) {
			super(context);
		}

		@Override
		public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
			// Distance from the view's centre to the box's centre, ignoring snapPreference: a box
			// 0–1000 and a view at 800–1000 give 500 - 900 = -400.
			return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
		}

		@Override
		protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
			// At 480 dpi each pixel takes about 0.21 ms.
			return 100f / displayMetrics.densityDpi;
		}
	}
}
