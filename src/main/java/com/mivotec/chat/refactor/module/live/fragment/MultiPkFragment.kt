/*
 * Hosts a LiveMultiPKView as the root view and destroys it when the fragment is being removed.
 */
package com.mivotec.chat.refactor.module.live.fragment

import android.view.View

import com.mivotec.chat.livewidget.view.pk.LiveMultiPKView

/**
 * 多人PK fragment
 */
class MultiPkFragment : BaseLiveFragment() {
    val multiPKView by lazy {
        context?.let {
            LiveMultiPKView(it)
        }
    }
    var pkId: String? = null

    override fun getRootView(): View? {
        return multiPKView
    }

    override fun onPause() {
        super.onPause()
        // Only a pause caused by removal destroys the view, so an ordinary pause leaves it alive.
        if (isRemoving)
            multiPKView?.destroy()
    }
}
