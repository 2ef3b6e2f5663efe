/*
 * Feeds gesture events from the reply popup back into its ReplyTouchListener. A press records the
 * time and y position and cancels pending hide and dismiss runnables. An upward drag scrolls the
 * popup content by the distance moved and flags the touch as moved once the drag passes 10 dp.
 */
package app.message;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.belviria.common.utils.ScreenUtil;

class ReplyGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ReplyTouchListener touchListener;

    ReplyGestureListener(ReplyTouchListener listener) {
        touchListener = listener;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        ReplyTouchListener.setDownTime(touchListener, System.currentTimeMillis());
        touchListener.downY = event.getY();
        // Clearing every handler message stops the five-second auto-dismiss and any delayed hide
        // while the finger is down.
        ReplyToast.ReplyPopupWindow.getHandler(touchListener.popup).removeCallbacksAndMessages((Object) null);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent first, MotionEvent current, float distanceX, float distanceY) {
        float y = current.getY();
        // A positive distance means the finger moved up; for example, down at 200 and now at 170
        // gives 30, which counts as moved once it exceeds 10 dp in pixels.
        int distance = (int) (touchListener.downY - y);
        ReplyTouchListener listener = touchListener;
        listener.moved = distance > ScreenUtil.INSTANCE.dp2px(10);

        // Downward drags leave the scroll untouched, so the content only slides upward.
        if (distance > 0) {
            View contentView = ReplyToast.ReplyPopupWindow.getContentView(touchListener.popup);
            contentView.setScrollY(distance);
        }
        return false;
    }
}
