/*
 * Gives a LivePrepareView as this fragment's root view on the screen shown before a live stream
 * starts.
 */
package com.mivotec.chat.refactor.module.live.fragment

import android.view.View

import com.mivotec.chat.refactor.module.live.liveView.LivePrepareView

/**
 * 开直播prepare fragment
 */
class LivePrepareFragment : BaseLiveFragment() {
    /**
     * If context is null on first access, this stays null for the fragment's lifetime.
     */
    private val prepareView by lazy {
        context?.let { LivePrepareView(it) }
    }

    override fun getRootView(): View? {
        return prepareView
    }
}
