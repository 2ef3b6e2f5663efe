package com.lannevex.exolibrary.widget.controller

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lannevex.exolibrary.videoplayer.player.BaseVideoView
import videoplayer.VideoControlComponent
import videoplayer.VideoControlWrapper

/**
 * Full-screen controller for a feed of short videos: no controls of its own; a single tap
 * toggles play and pause, and the control components follow the player's state.
 */
class TikTokController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnMyDoubleTapListener {
        fun onSingleTapConfirmed(e: MotionEvent): Boolean
        fun onDoubleTap(e: MotionEvent): Boolean
    }

    private var wrapper: VideoControlWrapper? = null
    private val components = LinkedHashMap<VideoControlComponent, Boolean>()
    private var doubleTapListener: OnMyDoubleTapListener? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // The listener hears of the tap before the pause or resume it causes.
            doubleTapListener?.onSingleTapConfirmed(e)
            wrapper?.togglePlay()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return doubleTapListener?.onDoubleTap(e) ?: false
        }
    })

    fun setOnMyDoubleTapListener(listener: OnMyDoubleTapListener?) {
        doubleTapListener = listener
    }

    internal fun setVideoView(videoView: BaseVideoView) {
        val w = VideoControlWrapper(videoView)
        wrapper = w
        components.keys.forEach { it.attach(w) }
    }

    /**
     * isDependent: the component's view lives elsewhere (for example in a list item) and is not
     * added to this controller.
     */
    fun addControlComponent(component: VideoControlComponent, isDependent: Boolean) {
        components[component] = isDependent
        wrapper?.let { component.attach(it) }
        if (!isDependent) {
            val view = component.getView()
            (view.parent as? ViewGroup)?.removeView(view)
            addView(view, 0)
        }
    }

    fun removeControlComponent(component: VideoControlComponent) {
        val isDependent = components.remove(component) ?: return
        if (!isDependent) removeView(component.getView())
    }

    internal fun setPlayState(playState: Int) {
        components.keys.toList().forEach { it.onPlayStateChanged(playState) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }
}
