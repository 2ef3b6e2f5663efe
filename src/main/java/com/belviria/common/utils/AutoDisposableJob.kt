/*
 * Ties a coroutine Job to a View's attachment: Job calls go to the wrapped job, which is cancelled
 * when the view detaches, or at once if it is unattached at construction.
 */
package com.belviria.common.utils

import android.view.View
import kotlinx.coroutines.Job

class AutoDisposableJob(private val view: View, private val wrapped: Job): Job by wrapped, View.OnAttachStateChangeListener {

    init {
        if (isViewAttached()) {
            view.addOnAttachStateChangeListener(this)
        } else {
            cancel()
        }
        invokeOnCompletion {
            // Listener removal is posted to the view's queue rather than run inside the completion
            // callback.
            view.post {
                view.removeOnAttachStateChangeListener(this)
            }
        }
    }

    private fun isViewAttached(): Boolean {
        return view.isAttachedToWindow || view.windowToken != null
    }

    override fun onViewAttachedToWindow(v: View) {

    }

    override fun onViewDetachedFromWindow(v: View) {
        cancel()
        view.removeOnAttachStateChangeListener(this)
    }


}
