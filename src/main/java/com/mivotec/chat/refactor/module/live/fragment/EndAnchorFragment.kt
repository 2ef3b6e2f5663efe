/*
 * Shows a LiveEndAnchorView as this fragment's root view when the anchor's live room ends.
 */
package com.mivotec.chat.refactor.module.live.fragment

import android.view.View

import com.mivotec.chat.refactor.module.live.liveView.LiveEndAnchorView

/**
 * 结束直播间fragment——主播
 */
class EndAnchorFragment : BaseLiveFragment() {
    /**
     * Stays null if there is no context on first access, because lazy keeps that result.
     */
    private val endAnchorView by lazy {
        context?.let { LiveEndAnchorView(it) }
    }

    override fun getRootView(): View? {
        return endAnchorView
    }
}
