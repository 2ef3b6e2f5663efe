package videoplayer

import android.view.View
import android.view.animation.Animation

/**
 * A part of a video controller's UI that follows the player's state.
 */
interface VideoControlComponent {
    fun attach(controlWrapper: VideoControlWrapper)
    fun getView(): View
    fun onVisibilityChanged(isVisible: Boolean, anim: Animation?)
    fun onPlayStateChanged(playState: Int)
    fun onPlayerStateChanged(playerState: Int)
    fun setProgress(duration: Int, position: Int)
    fun onLockStateChanged(isLocked: Boolean)
}
