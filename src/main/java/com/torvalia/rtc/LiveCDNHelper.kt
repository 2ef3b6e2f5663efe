/*
 * Plays remote users' streams from CDN URLs with one ExoPlayer per uid, each drawing into that
 * uid's TextureVideoView. startCDN builds and starts a player, attaches a listener from
 * getListener and arms a timeout runnable from getRunnable. When the player reaches READY, the
 * listener cancels that timeout. If the stream times out or errors, the helper destroys the player
 * and calls startCDN again, up to MAX_AGAIN times. All maps are keyed by uid and touched from the
 * main-looper handler and player callbacks; stop, destroy and the mute methods undo parts of what
 * startCDN set up.
 */
package com.torvalia.rtc

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.PlaybackException
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer

class LiveCDNHelper() {

    companion object {
        /**
         * Milliseconds (30 s) a started stream has to reach READY before its timeout runnable
         * restarts it.
         */
        const val FAIL_TIME = 30000L
        /**
         * Upper bound on againPlayCount: retries stop once the counter reaches 3.
         */
        const val MAX_AGAIN = 3
    }

private var exoPlayer: HashMap<Int, ExoPlayer?> = HashMap()
    private var playerView: HashMap<Int, TextureVideoView?> = HashMap()

    private var playerListener: HashMap<Int, Player.Listener?> = HashMap()
    /**
     * Set to true by startCDN and cleared on the first READY, so onFirstRemoteVideoFrame fires
     * once per start.
     */
    private var firstStateReadyMap: HashMap<Int, Boolean> = HashMap()
    /**
     * Main-looper handler, so timeout runnables run on the main thread.
     */
    private val handle = Handler(Looper.getMainLooper())
    private var mRunnableMap: HashMap<Int, Runnable> = HashMap()
    /**
     * One counter shared by every uid: a READY on any uid resets it, and retries on any uid raise
     * it.
     */
    var againPlayCount = 0

    private fun getListener(uid:Int,playerView: TextureVideoView?, url: String?, eventHandle: IRTCEventHandler?, isVideo: Boolean = true): Player.Listener {
        return object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                RTCHandle.rtcCommonBridge?.writerLogAV("拉CDN流 状态-> [$playbackState] uid-> [${uid}]", 1)
                when (playbackState) {
                    Player.STATE_ENDED -> {
                        // A finished stream is reported as that uid going offline, with reason
                        // code 999.
                        eventHandle?.onUserOffline(uid, 999)
                    }
                    Player.STATE_READY -> {
                        if (isVideo && playerView != null && firstStateReadyMap[uid] == true) {
                            firstStateReadyMap[uid] = false
                            // Width and height come from the view's measured size, not from the
                            // decoded video.
                            eventHandle?.onFirstRemoteVideoFrame(uid, playerView.measuredWidth, playerView.measuredHeight, 0)
                        }
                        againPlayCount = 0
                        // Reaching READY cancels this uid's pending timeout, so no restart
                        // happens.
                        mRunnableMap[uid]?.let { handle.removeCallbacks(it) }
                    }
                    else -> {
                        //do nothing
                    }
                }
            }
            override fun onPlayerError(error: PlaybackException) {
                RTCHandle.rtcCommonBridge?.let { it.writerLogAV("拉CDN流 error-> [${error.cause?.message ?: error.message}] uid-> [${uid}] 重试第 $againPlayCount 次", 1) }
                // Example: with the counter at 0, three errors restart the stream three times
                // (counter 1, 2, 3); a fourth error is only logged.
                if (againPlayCount < MAX_AGAIN) {
                    againPlayCount++
                    destroy(uid)
                    startCDN(uid,playerView, url, eventHandle)
                }
            }
            override fun onRenderedFirstFrame() {
                RTCHandle.rtcCommonBridge?.writerLogAV("：onRenderedFirstFrame", 1)
            }
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                // Rescales the texture view to fit the new video dimensions into the view's
                // current measured size.
                playerView?.updateTextureViewSize(
                    videoWidth = playerView.measuredWidth,
                    videoHeight = playerView.measuredHeight,
                    videoSizeWidth = videoSize.width.toFloat(),
                    videoSizeHeight = videoSize.height.toFloat()
                )
                RTCHandle.rtcCommonBridge?.writerLogAV("视频宽高：width: [${videoSize.width}] height:[${videoSize.height}]", 1)
            }
        }.let {
            //，更新 存储  listener 列表
             playerListener[uid] = it
            return@let it
        }
    }

    private fun getRunnable(uid :Int,playerView: TextureVideoView?, url: String?, eventHandle: IRTCEventHandler?):Runnable {
        return Runnable {
            // Counts as a retry, the same as an error does, then rebuilds this uid's player from
            // scratch.
            againPlayCount++
            destroy(uid)
            startCDN(uid,playerView, url, eventHandle)
            RTCHandle.rtcCommonBridge?.writerLogAV("拉CDN流 time out [$FAIL_TIME] again uid-> [${uid}] 重试第 $againPlayCount 次", 1)
        }
    }

    /**
     * 销毁播放器
     */
    fun destroy(uid: Int? = null) {
        RTCHandle.rtcCommonBridge?.writerLogAV("CDN 播放器销毁 $uid", 1)
        // With no uid, every player is stopped and released and the maps are emptied;
        // firstStateReadyMap is not cleared.
        if(uid == null) {
            exoPlayer.forEach {
                stop(it.key,true)
            }
            exoPlayer.clear()
            playerView.clear()
            playerListener.clear()
            //移除callback的队列
            mRunnableMap.forEach{
                handle.removeCallbacks(it.value)
            }
            // Also drops any other callbacks or messages still queued on this handler.
            handle.removeCallbacksAndMessages(null)

            mRunnableMap.clear() //移除队列
        }else{
            stop(uid,true)
            //移除指定的uid
            mRunnableMap[uid]?.let {
                handle.removeCallbacks(it)
            }
        }
    }

    fun muteAllRemoteAudioStreams(muted: Boolean){
        // Nothing to change when no player exists.
        if(exoPlayer.isEmpty()) return
        exoPlayer.forEach {
            it.value?.volume = if (muted) 0f else 1f
        }
    }

    /**
     *  将指定 uid 的 CDN 播放器音量设为 0（静音）或 1
     */
    fun muteRemoteAudioStream(uid: Int, muted: Boolean){
        if(exoPlayer.isEmpty()) return
        exoPlayer[uid]?.volume = if (muted) 0f else 1f
    }

    /**
     *  解除指定 uid 播放器的画面绑定并移除其监听
     */
    fun muteRemoteVideoStream(uid: Int){
        // Unbinds the view, listener and timeout but leaves the player in exoPlayer, so it keeps
        // playing and the audio volume calls still reach it.
        exoPlayer[uid]?.clearVideoTextureView(playerView[uid])
        playerListener[uid]?.let { player -> exoPlayer[uid]?.removeListener(player) }
        mRunnableMap[uid]?.let { handle.removeCallbacks(it) }
        this.playerView.remove(uid)
        this.playerListener.remove(uid)
        return
    }

    /**
     * 开始播放器
     */
    fun startCDN(uid:Int,playerView: TextureVideoView?, url: String?, eventHandle: IRTCEventHandler?, isVideo: Boolean = true) {
        // Needs both a view and a non-empty URL; otherwise it returns without touching any state.
        if (playerView == null || url.isNullOrEmpty()) return
        try {
            // Clears this uid's old player, view binding and listener before a new player replaces
            // it.
            stop(uid) //每次播放前先停止该 uid 旧的播放器
            // The bridge may return null; the later safe calls then do nothing, and no timeout
            // guards that case.
            exoPlayer[uid] = RTCHandle.rtcCommonBridge?.getExoPlayer(playerView.context)
            this.playerView[uid] = playerView
            exoPlayer[uid]?.setVideoTextureView(playerView)
            exoPlayer[uid]?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            RTCHandle.rtcCommonBridge?.writerLogAV("开始拉CDN流 uid $uid URL $url", 1)
            // Set before the listener is attached, so the first READY can see it.
            firstStateReadyMap[uid] = true
            exoPlayer[uid]?.addListener(getListener(uid,playerView, url, eventHandle, isVideo))
            RTCHandle.rtcCommonBridge?.getMediaItem(url, true, playerView.context)?.let {
                exoPlayer[uid]?.setMediaSource(it)
            }
            // Starts playback 100 ms into the media.
            exoPlayer[uid]?.seekTo(100)
            exoPlayer[uid]?.prepare()
            exoPlayer[uid]?.play()
            // The timeout is armed only while retries remain. At counter 3, a restart plays with
            // no timeout.
            if (againPlayCount < MAX_AGAIN) {
                if(mRunnableMap[uid]!=null){
                    handle.removeCallbacks(mRunnableMap[uid]!!)
                    mRunnableMap.remove(uid)
                }
                getRunnable(uid,playerView,url,eventHandle).also { runnable ->
                    handle.postDelayed(runnable, FAIL_TIME)
                    mRunnableMap[uid] = runnable
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            RTCHandle.rtcCommonBridge?.writerLogAV("拉CDN流  ${uid}" + " 异常 ${e.message}", 1)
            // A failure during setup is reported as media relay state 3 with code 0.
            eventHandle?.onChannelMediaRelayStateChanged(3, 0)
        }
    }

    /**
     * 停止播放器
     */
    fun stop(uid: Int? = null, isRelease: Boolean = false) {
        RTCHandle.rtcCommonBridge?.writerLogAV("CDN 播放器 stop $uid", 1)
        try {
            // With no uid, the players are stopped (and released if asked), but the maps are left
            // as they are.
            if(uid == null){
                exoPlayer.forEach {
                    it.value?.stop()
                    if(isRelease) it.value?.release()
                }
            }else{
                exoPlayer[uid]?.clearVideoTextureView(playerView[uid])
                playerListener[uid]?.let { player -> exoPlayer[uid]?.removeListener(player) }
                exoPlayer[uid]?.stop()
                // Only the non-release path removes the player from exoPlayer.
                if (isRelease)
                    exoPlayer[uid]?.release()
                else exoPlayer.remove(uid)?.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun updateVideoSize(viewWidth: Int, viewHeight: Int) {
        // Refits every bound view to the given size; a uid with no player uses a 0×0 video size.
        playerView.keys.forEach { uid ->
            playerView[uid]?.updateTextureViewSize(
                videoWidth = viewWidth,
                videoHeight = viewHeight,
                videoSizeWidth = exoPlayer[uid]?.videoSize?.width?.toFloat() ?: 0f,
                videoSizeHeight = exoPlayer[uid]?.videoSize?.height?.toFloat() ?: 0f
            )
        }
    }
}
