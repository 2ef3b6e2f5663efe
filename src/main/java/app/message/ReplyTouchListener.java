/*
 * Handles touches on the reply popup. On release, a drag past the threshold hides the popup and
 * resets its scroll. A tap shorter than 100 ms passes the message to the click callback and hides
 * the popup. A longer press schedules a hide two seconds later. Every event is then forwarded to a
 * GestureDetector, created on the first touch, whose listener records the press time and position
 * and tracks the drag.
 */
package app.message;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class ReplyTouchListener implements View.OnTouchListener {
    private long downTime;
    final ReplyToast.ReplyPopupWindow popup;
    /**
     * Written by ReplyGestureListener: downY on each press, moved while scrolling.
     */
    float downY;
    boolean moved;
    private GestureDetector gestureDetector;

    ReplyTouchListener(ReplyToast.ReplyPopupWindow popupWindow) {
        moved = false;
        popup = popupWindow;
    }

    private void hidePopup() {
        popup.hide();
    }

    static void setDownTime(ReplyTouchListener listener, long time) {
        listener.downTime = time;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (moved) {
                popup.hide();
                ReplyToast.ReplyPopupWindow.getContentView(popup).setScrollY(0);
            } else {
                // For example, down at 1000 ms and up at 1080 ms gives 80, which is under 100, so
                // the callback fires.
                if (System.currentTimeMillis() - downTime < 100L) {
                    if(ReplyToast.ReplyPopupWindow.getCallback(popup) != null) {
                        ReplyToast.ReplyPopupWindow.getCallback(popup).invoke(ReplyToast.ReplyPopupWindow.getMessage(popup));
                    }
                    popup.hide();
                } else {
                    // A longer press leaves the popup visible for two more seconds and snaps the
                    // content back into place.
                    ReplyToast.ReplyPopupWindow.getHandler(popup).postDelayed(() -> hidePopup(), 2000L);
                    ReplyToast.ReplyPopupWindow.getContentView(popup).setScrollY(0);
                }
            }
        }

        // The detector is built from the popup's Context on the first touch; its result decides
        // whether this touch is consumed.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(ReplyToast.ReplyPopupWindow.getContext(popup), new ReplyGestureListener(this));
        }
        return gestureDetector.onTouchEvent(event);
    }

}
