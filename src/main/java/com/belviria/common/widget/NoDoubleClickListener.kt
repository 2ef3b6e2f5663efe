/*
 * Forwards a click to onNoDoubleClick only when more than the given interval in ms has passed
 * since the last accepted click. Rejected clicks do not move the reference time.
 */
package com.belviria.common.widget

import android.view.View
import java.util.Calendar

abstract class NoDoubleClickListener(interval: Int) : View.OnClickListener {
    private var lastClickTime: Long = 0
    private var MIN_CLICK_DELAY_TIME = 0

    init {
        MIN_CLICK_DELAY_TIME = interval
    }

    override fun onClick(v: View) {
        val curClickTime = Calendar.getInstance().timeInMillis
        // The comparison is strict, and lastClickTime starts at 0, so the first click always
        // passes.
        if (curClickTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime

            com.belviria.common.utils.Log.e("NoDoubleClickListener", "response")
            onNoDoubleClick(v)
        }
    }

    abstract fun onNoDoubleClick(v: View)
}
