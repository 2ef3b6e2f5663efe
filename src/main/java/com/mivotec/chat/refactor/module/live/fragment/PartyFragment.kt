/*
 * Supplies a PartyRoomView as the root view of the 4-person room fragment, created lazily from the
 * context.
 */
package com.mivotec.chat.refactor.module.live.fragment

import android.view.View

import com.mivotec.chat.refactor.module.live.liveView.PartyRoomView

/**
 * 4人连麦房间
 */
class PartyFragment : BaseLiveFragment() {
    /**
     * Returns null if the fragment has no context when first read.
     */
    val partyView by lazy {
        context?.let { PartyRoomView(it) }
    }
    var roomId: String? = null

    override fun getRootView(): View? {
        return partyView
    }
}
