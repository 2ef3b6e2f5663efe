/*
 * Shows a LiveEndAudienceView as this fragment's root view when the live room ends for a viewer.
 */
package com.mivotec.chat.refactor.module.live.fragment

import android.view.View

import com.mivotec.chat.refactor.module.live.liveView.LiveEndAudienceView

/**
 * 结束直播间fragment——观众
 */
class EndAudienceFragment : BaseLiveFragment() {
    /**
     * Is null if context is missing on first access, and lazy then keeps returning null.
     */
    private val endAudienceView by lazy {
        context?.let { LiveEndAudienceView(it) }
    }

    override fun getRootView(): View? {
        return endAudienceView
    }
}
