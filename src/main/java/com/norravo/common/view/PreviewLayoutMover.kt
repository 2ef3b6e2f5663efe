/*
 * Lets a view be dragged by touch while keeping it inside its parent's bounds minus the given
 * margins, and on release slides it horizontally to the nearer side. The caller must feed the
 * whole gesture, starting with ACTION_DOWN, into onTouchEvent. The down event stores the starting
 * translation and raw pointer position for that view. Move events only reposition the view once
 * the pointer has passed a small threshold, and up or cancel either clicks the view or ends the
 * drag, then animates the snap. Per-gesture state lives in a map keyed by view, and one location
 * buffer is shared by all views.
 */
package com.norravo.common.view

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

object PreviewLayoutMover {

    /**
     * An entry is added on down and removed on up or cancel, so a move with no preceding down is
     * ignored.
     */
    private val viewParams = HashMap<View, Params>()
    /**
     * Scratch buffer reused by every call, refilled by getLocationInWindow before each read.
     */
    private val location = IntArray(2)

    /**
     * Always returns true, so the view keeps receiving the rest of the gesture.
     */
    fun onTouchEvent(v: View, event: MotionEvent, marginX: Float, marginY: Float): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                viewParams[v] = Params(
                    initTx = v.translationX,
                    initTy = v.translationY,
                    downX = event.rawX,
                    downY = event.rawY,
                )
            }
            MotionEvent.ACTION_MOVE -> {
                val params = viewParams[v]
                if (params != null) {
                    if (!params.moved) {
                        // The threshold is half the system touch slop, for example 8 px when the
                        // slop is 16. Once moved becomes true it stays true for the rest of the
                        // gesture.
                        val slop = ViewConfiguration.get(v.context).scaledTouchSlop / 2
                        params.moved =
                            abs(event.rawX - params.downX) >= slop || abs(event.rawY - params.downY) >= slop
                    }
                    if (params.moved) {
                        // The target is based on the pointer's total travel from the down
                        // position, so it does not drift with the view's own movement.
                        var tX = params.initTx + (event.rawX - params.downX)
                        var tY = params.initTy + (event.rawY - params.downY)
                        val moveX = tX - v.translationX
                        val moveY = tY - v.translationY
                        // Window coordinates already include the current translation, so moveX and
                        // moveY are the extra shift being applied.
                        v.getLocationInWindow(location)
                        // Keep the view inside the parent, respecting the margins
                        if (location[0] + moveX < marginX) {
                            // Example: with location 30, marginX 20 and moveX -15, the new left
                            // edge would be 15, which is less than 20. So tX becomes translationX
                            // - 10, leaving the edge exactly at the margin.
                            tX = v.translationX + marginX - location[0]
                        } else if (location[0] + v.width * v.scaleX + moveX > (v.parent as ViewGroup).width - marginX) {
                            // The right and bottom checks use the scaled size, so a scaled view is
                            // clamped by its visible extent.
                            tX = v.translationX +
                                    (v.parent as ViewGroup).width -
                                    marginX -
                                    (location[0] + v.width * v.scaleX)
                        }
                        if (location[1] + moveY < marginY) {
                            tY = v.translationY + marginY - location[1]
                        } else if (location[1] + v.height * v.scaleY + moveY > (v.parent as ViewGroup).height - marginY) {
                            tY = v.translationY +
                                    (v.parent as ViewGroup).height -
                                    marginY -
                                    (location[1] + v.height * v.scaleY)
                        }
                        v.translationX = tX
                        v.translationY = tY
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val params = viewParams.remove(v)
                if (params != null) {
                    // A gesture that never passed the threshold counts as a tap. The snap below
                    // still runs afterwards.
                    if (!params.moved) {
                        v.performClick()
                    } else {
                        v.animate().cancel()
                    }

                    // Snap to the nearer horizontal edge
                    v.getLocationInWindow(location)
                    val leftEdge = location[0].toFloat()
                    val rightEdge =
                        (v.parent as ViewGroup).width.toFloat() - (location[0] + v.width * v.scaleX)

                    // The target shifts the view so the gap to the chosen side equals the margin.
                    val target = if (leftEdge < rightEdge) {
                        v.translationX - (leftEdge - marginX)
                    } else {
                        v.translationX + (rightEdge - marginX)
                    }

                    // The duration grows linearly with the distance to travel. Example: with
                    // parent width 1000, margin 20 and leftEdge 260, it is 200*240/480 + 0.5 =
                    // 100.5, which becomes 100 ms.
                    val duration: Long = if (leftEdge < rightEdge) {
                        (200 * (leftEdge - marginX) / ((v.parent as ViewGroup).width / 2f - marginX) + 0.5f).toLong()
                    } else {
                        (200 * (rightEdge - marginX) / ((v.parent as ViewGroup).width / 2f - marginX) + 0.5f).toLong()
                    }
                    // A negative duration means the view already sits inside the margin, and no
                    // animation is started.
                    if (duration >= 0) {
                        v.animate().apply {
                            setDuration(duration)
                            translationX(target)
                        }.start()
                    }
                }
            }
        }
        return true
    }

    private data class Params(
        val initTx: Float,
        val initTy: Float,
        val downX: Float,
        val downY: Float,
        var moved: Boolean =false,
    )

}
