/*
 * Logs PAGView playback events under one tag and hides the view passed in as soon as an animation
 * starts; update callbacks are ignored.
 */
package com.mivotec.chat.livewidget.view.effectsView

import android.view.View
import com.belviria.common.utils.Log
import org.libpag.PAGView

class PagListener (private val vbg: View) : PAGView.PAGViewListener {
    override fun onAnimationCancel(pagView: PAGView?) {
        Log.d("PAGViewListener", "onAnimationCancel")
    }

    override fun onAnimationEnd(pagView: PAGView?) {
        Log.d("PAGViewListener", "onAnimationEnd")
    }

    override fun onAnimationRepeat(pagView: PAGView?) {
        Log.d("PAGViewListener", "onAnimationRepeat")
    }

    override fun onAnimationStart(pagView: PAGView?) {
        Log.d("PAGViewListener", "onAnimationStart")
        // Nothing in this listener makes vbg visible again.
        vbg.visibility = View.GONE
    }

    override fun onAnimationUpdate(pagView: PAGView?) {
    }
}
