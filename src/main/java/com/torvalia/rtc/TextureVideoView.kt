package com.torvalia.rtc

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.TextureView

/**
 * TextureView a CDN player renders into. A TextureView stretches the video to its own size, so
 * [updateTextureViewSize] sets a transform that scales the video to cover the view, keeping its
 * aspect ratio and cropping the overflow around the centre.
 */
class TextureVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {

    /**
     * videoWidth/videoHeight: the view's size in px; videoSizeWidth/videoSizeHeight: the video's
     * frame size. Nothing changes while any of them is 0.
     */
    fun updateTextureViewSize(
        videoWidth: Int,
        videoHeight: Int,
        videoSizeWidth: Float,
        videoSizeHeight: Float
    ) {
        if (videoWidth <= 0 || videoHeight <= 0 || videoSizeWidth <= 0f || videoSizeHeight <= 0f) return
        val viewWidth = videoWidth.toFloat()
        val viewHeight = videoHeight.toFloat()
        // The texture is first stretched to the view; undo that, then scale up to cover.
        val cover = maxOf(viewWidth / videoSizeWidth, viewHeight / videoSizeHeight)
        val scaleX = videoSizeWidth * cover / viewWidth
        val scaleY = videoSizeHeight * cover / viewHeight
        val matrix = Matrix()
        matrix.setScale(scaleX, scaleY, viewWidth / 2f, viewHeight / 2f)
        setTransform(matrix)
    }
}
