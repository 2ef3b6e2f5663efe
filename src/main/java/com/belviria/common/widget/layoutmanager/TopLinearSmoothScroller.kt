/*
 * A vertical smooth scroller that lines the target item up with the start of the list.
 */
package com.belviria.common.widget.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class TopLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
