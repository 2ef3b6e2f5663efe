package render

import android.view.View
import com.lannevex.exolibrary.videoplayer.player.VideoPlayer

/**
 * A view the video is drawn on.
 */
interface IRenderView {
    fun attachToPlayer(callback: VideoPlayer)
    fun setVideoSize(videoWidth: Int, videoHeight: Int)
    fun setVideoRotation(degree: Int)
    fun setScaleType(scaleType: Int)
    fun getView(): View
    fun release()
}
