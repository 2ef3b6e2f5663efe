/*
 * Raises a view's bottom margin while the soft keyboard covers the window and restores it
 * afterwards. assistActivity builds an instance that registers a global layout listener on the
 * decor view, and the captured listener keeps that instance reachable. On each layout pass,
 * possiblyResizeChildOfContent compares the bottom of the visible frame with the root view height.
 * It rewrites the margin only when that bottom has changed.
 */
package com.belviria.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Moves the bottom margin of the given view up while the soft keyboard is shown,
 * and restores it when the keyboard is hidden.
 */
class AndroidBug5497Workaround private constructor(activity: Activity, marginView: View) {
    private var moveViewLayoutParams: ConstraintLayout.LayoutParams?
    private val mChildOfContent: View
    private var usableHeightPrevious: Int = 0
    private val originalMarginBottom: Int
    private var moveView: View? = null

    init {
        moveView = marginView
        // Only ConstraintLayout parameters are kept; with any other layout this is null, and the
        // margin is never touched.
        moveViewLayoutParams = if (moveView != null) {
            moveView!!.layoutParams as? ConstraintLayout.LayoutParams
        } else {
            null
        }
        originalMarginBottom = moveViewLayoutParams?.bottomMargin ?: 0

        val content = activity.findViewById<View>(android.R.id.content) as FrameLayout
        mChildOfContent = content.getChildAt(0)
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        return r.bottom
    }

    private fun getNavigationBarHeight(context: Context): Int {
        val hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey()
        if (!hasMenuKey) {
            // Returns 0 when the device has a permanent menu key or when the system dimension is
            // missing.
            val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                return context.resources.getDimensionPixelSize(resourceId)
            }
        }
        return 0
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        // usableHeightPrevious starts at 0, so the first layout pass always runs this block.
        if (usableHeightNow != usableHeightPrevious) {
            val usableHeightSansKeyboard = mChildOfContent.rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // If more than a quarter of the root height is hidden, the keyboard counts as shown;
            // e.g. root 2000 and bottom 1200 give 800 > 500, so the margin becomes 800 minus the
            // navigation bar height.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // keyboard probably just became visible
                if (moveViewLayoutParams != null) {
                    moveViewLayoutParams!!.bottomMargin = heightDifference - getNavigationBarHeight(mChildOfContent.context)
                    moveView?.layoutParams = moveViewLayoutParams
                }
            } else {
                // keyboard probably just became hidden
                if (moveViewLayoutParams != null) {
                    // Restores the margin read at construction, not any value set later by other
                    // code.
                    moveViewLayoutParams!!.bottomMargin = originalMarginBottom
                    moveView?.layoutParams = moveViewLayoutParams
                }
            }
            usableHeightPrevious = usableHeightNow
        }
    }

    companion object {

        fun assistActivity(activity: Activity, marginView: View) {
            AndroidBug5497Workaround(activity, marginView)
        }
    }
}
