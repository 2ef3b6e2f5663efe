package com.zenroro.facemlkit.base

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * View laid over the camera preview; it knows the size of the frames the detector sees and
 * whether they are mirrored (front camera), so results can be placed on the preview.
 */
class GraphicOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var imageWidth = 0
        private set
    var imageHeight = 0
        private set
    var isImageFlipped = false
        private set

    fun setImageSourceInfo(imageWidth: Int, imageHeight: Int, isFlipped: Boolean) {
        this.imageWidth = imageWidth
        this.imageHeight = imageHeight
        this.isImageFlipped = isFlipped
        postInvalidate()
    }
}
