/*
 * Supplies a PartyRoom16View as the root view of the 16-person room fragment, created lazily from
 * the context.
 */
package com.mivotec.chat.refactor.module.live.fragment

import android.view.View

import com.mivotec.chat.refactor.module.live.liveView.PartyRoom16View

/**
 * 16人连麦房间
 */
class Party16Fragment : BaseLiveFragment() {
    /**
     * Returns null if the fragment has no context when first read.
     */
    val party16View by lazy {
        context?.let { PartyRoom16View(it) }
    }
    var roomId: String? = null

    override fun getRootView(): View? {
        return party16View
    }
}
