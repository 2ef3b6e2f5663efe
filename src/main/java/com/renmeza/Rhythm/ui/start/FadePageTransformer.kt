/*
 * Scales each page up and fades it as it moves away from the centre. Pages beyond ±1 are
 * invisible.
 */
package com.renmeza.Rhythm.ui.start

import android.view.View
import kotlin.math.abs

class FadePageTransformer : ABaseTransformer() {
    override fun onTransform(page: View?, position: Float) {
        var scale = position
        // A position of 0.5 or -0.5 both give scale 1.5, and so alpha 0.5.
        if (position > 0) scale++
        else scale = abs(1 - position)
        page?.scaleX = scale
        page?.scaleY = scale
        page?.pivotX = page.width * .5f;
        page?.pivotY = page.height * .5f;
        page?.alpha = if (position < -1f || position > 1f) {
            0f;
        } else {
            1 - (scale - 1); //根据position透明变化
        }
    }

}
