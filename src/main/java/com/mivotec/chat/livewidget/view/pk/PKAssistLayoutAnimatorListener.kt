/*
 * Removes the given view from the given layout when an animation ends, posting the removal to the
 * layout's queue; the start, cancel and repeat callbacks do nothing.
 */
package com.mivotec.chat.livewidget.view.pk

import android.animation.Animator
import android.view.View

class PKAssistLayoutAnimatorListener(val layout: PKAssistLayout, val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        layout.post {
            layout.removeView(view)
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
