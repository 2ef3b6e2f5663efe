/*
 * Shrinks an activity window that hosts a WebView into a small floating box that can be dragged,
 * and restores it again. windowCollapse records the window's gravity, offset and sizes the first
 * time it runs, resizes the WebView's parent and moves the window near a corner. windowDragEvent
 * moves the collapsed window by finger movement within screen limits, and windowExpand puts back
 * the recorded size and offset. isCollapse gates all three so each acts only in the matching
 * state, and windowExpand relies on sizes recorded by an earlier collapse.
 */
package com.belviria.common.activity.webview

import android.app.Activity
import android.util.Size
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import androidx.core.view.postDelayed
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.getDp

class WebViewWindowDelegate : IWebViewWindow {

    override var isCollapse = false
    /**
     * Both sizes are captured on the first collapse only and reused for every later collapse and
     * expand.
     */
    private lateinit var windowSize: Size
    private lateinit var webSize: Size
    /**
     * A reusable buffer that getLocationOnScreen fills with the window's on-screen position.
     */
    private val initialXY = IntArray(2)
    /**
     * With end or bottom gravity, a larger offset moves the window away from that edge, so these
     * flags flip the sign of the drag deltas.
     */
    private var isEnd = false
    private var isBottom = false
    private var windowX = 0
    private var windowY = 0

    /**
     * The last raw touch position, used to compute how far each move event went.
     */
    private var x = 0
    private var y = 0

    /**
     * Below Android 12 the decor view is hidden for 290 ms while the layout changes. Horizontally
     * the offset is half the free width minus 10dp, mirrored for RTL; for example a width of 1080
     * with w=300 and 10dp=30px gives 390-30=360.
     */
    private fun collapse(window: Window, width: Int, height: Int) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
            window.decorView.visibility = View.GONE
            // Show the window again once the layout change has settled
            window.decorView.postDelayed(290) {
                window.decorView.visibility = View.VISIBLE
            }
        }
        val x = getDp(10)
        val y = getDp(79)
        val attributes = window.attributes
        val collapseX = if (window.decorView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            -(windowSize.width - width) / 2 + x
        } else {
            (windowSize.width - width) / 2 - x
        }
        attributes.x = collapseX
        // With bottom gravity the offset is 79dp; otherwise it is half the free height minus 79dp.
        attributes.y = if (isBottom) {
            y
        } else {
            (windowSize.height - height) / 2 - y
        }
        window.attributes = attributes
        window.setLayout(width, height)
    }

    /**
     * Returns at once after the first run, so the values recorded before the first collapse
     * survive repeated collapses. webSize is taken from the WebView's parent, or from the WebView
     * when it has no parent.
     */
    private fun setInitialValue(window: Window, webView: WebView) {
        if (::windowSize.isInitialized) return
        isEnd = window.attributes.gravity and Gravity.END == Gravity.END
        isBottom = window.attributes.gravity and Gravity.BOTTOM == Gravity.BOTTOM
        windowX = window.attributes.x
        windowY = window.attributes.y
        windowSize = Size(window.decorView.width, window.decorView.height)
        (webView.parent?.run {
            this as ViewGroup
            webSize = Size(width, height)
        } ?: webView.run {
            this as ViewGroup
            webSize = Size(width, height)
        })
    }

    /**
     * The same parent-or-WebView target as setInitialValue. A view without layout params throws a
     * NullPointerException.
     */
    private fun size(webView: WebView, width: Int, height: Int) {
        (webView.parent?.run {
            this as ViewGroup
        } ?: webView.run {
            this as ViewGroup
        }).also { PgView ->
            PgView.layoutParams?.also {
                it.width = width
                it.height = height
                PgView.layoutParams = it
            } ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        }
    }

    /**
     * This is ignored when the window is already collapsed or the context is not an Activity.
     * FLAG_NOT_TOUCH_MODAL lets touches outside the small window pass to windows behind it.
     */
    override fun windowCollapse(webView: WebView, width: Int, height: Int) {
        if (isCollapse) return
        (webView.context as? Activity)?.also { activity ->
            (activity.window)?.also { window ->
                setInitialValue(window, webView)
                size(webView, width, height)
                collapse(window, width, height)
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                )
                isCollapse = true
            }
        }
    }

    /**
     * ACTION_DOWN stores the touch point, and ACTION_MOVE applies the delta since the last event.
     * The stored point is updated even when a move is rejected. X is accepted only while the left
     * edge stays within 0 to windowWidth-decorWidth, and Y only between the status bar and the
     * window height minus the decor height minus 50dp. For example, a 20px move right with isEnd
     * lowers attributes.x by 20.
     */
    override fun windowDragEvent(window: Window, ev: MotionEvent?) {
        if (!isCollapse) return
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                x = ev!!.rawX.toInt()
                y = ev.rawY.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val movedX: Int = (ev!!.rawX.toInt() - x)
                val movedY: Int = (ev.rawY.toInt() - y)
                x = ev.rawX.toInt()
                y = ev.rawY.toInt()
                val layoutParams = window.attributes
                window.decorView.getLocationOnScreen(initialXY)
                val xLimit = windowSize.width - window.decorView.width
                val x = initialXY[0] + movedX
                if (x in 0..xLimit)
                    layoutParams.x = if (isEnd) layoutParams.x - movedX else layoutParams.x + movedX
                val yUpLimit = ScreenUtil.statusBarHeight
                val yDownLimit = windowSize.height - window.decorView.height - getDp(50)
                val y = initialXY[1] + movedY
                if (y in yUpLimit..yDownLimit)
                    layoutParams.y =
                        if (isBottom) layoutParams.y - movedY else layoutParams.y + movedY
                window.attributes = layoutParams
            }
        }
    }

    /**
     * Restores the parent size, offset and full window size from the first collapse, and clears
     * FLAG_NOT_TOUCH_MODAL so the window again takes all touches.
     */
    override fun windowExpand(webView: WebView) {
        if (!isCollapse) return
        (webView.context as? Activity)?.also { activity ->
            (activity.window)?.also { window ->
                size(webView, webSize.width, webSize.height)
                val attributes = window.attributes
                attributes.x = windowX
                attributes.y = windowY
                window.attributes = attributes
                window.setLayout(windowSize.width, windowSize.height)
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                isCollapse = false
            }
        }
    }
}
