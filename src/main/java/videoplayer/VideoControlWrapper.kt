package videoplayer

import com.lannevex.exolibrary.videoplayer.player.BaseVideoView

/**
 * What a control component may drive: the video view its controller is attached to.
 */
class VideoControlWrapper(private val videoView: BaseVideoView) {

    fun togglePlay() {
        if (videoView.isPlaying()) videoView.pause() else videoView.resume()
    }
}
