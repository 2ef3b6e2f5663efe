/*
 * ViewFlipper that rolls from the current view to a newly added one. It then discards the older
 * views so only the latest stays.
 */
package com.belviria.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ViewFlipper
import app.res.AnimationResources

class UpRollView : ViewFlipper {

    /**
     * Views added through setView, oldest first.
     */
    private val list = mutableListOf<View>()

    private var content: Context? = null

    private var Interval = 200

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        content = context
        flipInterval = Interval
        setInAnimation(context, AnimationResources.room_anim_in)
        setOutAnimation(context, AnimationResources.room_anim_out)
    }

    fun setInterval(Interval: Int) {
        this.Interval = Interval
        this.flipInterval = Interval
    }

    /**
     * Calls are dropped while flipping. A second view starts flipping, and 300 ms later every view
     * except the newest is removed and flipping stops. With the default 200 ms interval, one flip
     * is scheduled before that cleanup.
     */
    fun setView(view: View) {
        if (isFlipping) {
            return
        }
        addView(view)
        list.add(view)
        if (list.size > 1) {
            startFlipping()
            postDelayed({
                while (list.size > 1) {
                    removeView(list[0])
                    list.removeAt(0)
                }
                stopFlipping()
            }, 300)
        }
    }


}
