/*
 * Implements PAGView.PAGViewListener for the PK start animation on LivePKView; only the animation
 * end is handled.
 */
package com.mivotec.chat.livewidget.view.pk

import androidx.core.view.isVisible
import org.libpag.PAGView

class PkStarAnimationListener(private val livePKView: LivePKView) : PAGView.PAGViewListener {
    override fun onAnimationStart(pagView: PAGView?) {

    }

    override fun onAnimationEnd(pagView: PAGView?) {
        // Hiding the PAG view when playback ends keeps the finished animation from staying on
        // screen over the PK layout.
        livePKView.binding.pagStartAnimation.isVisible = false
    }

    override fun onAnimationCancel(pagView: PAGView?) {

    }

    override fun onAnimationRepeat(pagView: PAGView?) {

    }

    override fun onAnimationUpdate(pagView: PAGView?) {

    }
}
