/*
 * Abstract RecyclerView touch listener that feeds every intercepted touch event to a gesture
 * detector without ever claiming the gesture itself.
 */
package com.mivotec.im.Interface;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnItemTouchListener implements RecyclerView.OnItemTouchListener {
    //手势检测
    private GestureDetectorCompat gestureDetector;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        if (gestureDetector == null) {
            // Built lazily on the first event because the detector needs the RecyclerView's
            // Context.
            gestureDetector = new GestureDetectorCompat(rv.getContext(), new GestureDetector.SimpleOnGestureListener());
        }
        gestureDetector.onTouchEvent(e);

        // Returning false leaves scrolling and child touches to RecyclerView.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
