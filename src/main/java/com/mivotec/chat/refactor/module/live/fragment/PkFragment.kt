/*
 * Hosts a LivePKView as the root view. It destroys the view when the fragment is removed during a
 * pause, and again when its view is destroyed.
 */
package com.mivotec.chat.refactor.module.live.fragment

import android.view.View

import com.mivotec.chat.livewidget.view.pk.LivePKView

/**
 * PK fragment
 */
class PkFragment : BaseLiveFragment() {
    val pkView by lazy {
        context?.let {
            LivePKView(it)
        }
    }
    var pkId: String? = null

    override fun getRootView(): View? {
        return pkView
    }

    /**
     * destroy is called before the superclass tears down the view.
     */
    override fun onDestroyView() {
        pkView?.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Removal causes destroy to run already at pause, before onDestroyView.
        if (isRemoving) pkView?.destroy()
    }
}
