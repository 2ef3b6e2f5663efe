package render

import android.view.View

/**
 * Sizes a render view for its video: by default the video fits inside the view with its aspect
 * ratio kept; [SCREEN_SCALE_MATCH_PARENT] fills the view, [SCREEN_SCALE_CENTER_CROP] covers it.
 */
class MeasureHelper {

    private var videoWidth = 0
    private var videoHeight = 0
    private var screenScale = SCREEN_SCALE_DEFAULT
    private var videoRotation = 0

    fun setVideoRotation(degree: Int) {
        videoRotation = degree
    }

    fun setVideoSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
    }

    fun setScreenScale(scale: Int) {
        screenScale = scale
    }

    /**
     * The measured width and height for the given measure specs.
     */
    fun doMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int): IntArray {
        var wSpec = widthMeasureSpec
        var hSpec = heightMeasureSpec
        if (videoRotation == 90 || videoRotation == 270) {
            wSpec = heightMeasureSpec
            hSpec = widthMeasureSpec
        }
        var width = View.MeasureSpec.getSize(wSpec)
        var height = View.MeasureSpec.getSize(hSpec)
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) {
            return intArrayOf(width, height)
        }
        when (screenScale) {
            SCREEN_SCALE_MATCH_PARENT -> Unit
            SCREEN_SCALE_CENTER_CROP -> {
                if (videoWidth * height > width * videoHeight) width = height * videoWidth / videoHeight
                else height = width * videoHeight / videoWidth
            }
            else -> {
                if (videoWidth * height > width * videoHeight) height = width * videoHeight / videoWidth
                else width = height * videoWidth / videoHeight
            }
        }
        return intArrayOf(width, height)
    }

    companion object {
        const val SCREEN_SCALE_DEFAULT = 0
        const val SCREEN_SCALE_MATCH_PARENT = 1
        const val SCREEN_SCALE_CENTER_CROP = 2
    }
}
