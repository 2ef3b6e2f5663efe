/*
 * Services that the RTC module needs from the host app: app ids, the current user id, asynchronous
 * token fetching, task dispatch, screen size, network and background-state listeners, toasts,
 * logging, notifications, and media3 ExoPlayer playback. Each listener is added and removed in
 * pairs by passing the same function value.
 */
package com.torvalia.rtc

import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.BaseMediaSource

interface IRTCommonBridge {


    fun getAgoraAppId(): String
    fun getVolcAppId(): String
    fun getMyUserId(): Int
    /**
     * The token, signature and RTC version arrive through the callback rather than as a return
     * value. update defaults to false.
     */
    fun getRTCToken(
        roomId: String,
        roomServer: String,
        update: Boolean = false,
        callBack: (token: String, signature: String, rtcVersion: String) -> Unit
    )

    /**
     * The task callbacks return Unit, so any result has to be passed on through state that the
     * lambda captures.
     */
    fun executeIOTask(callBack: () -> Unit)
    fun executeMainIntensiveTask(callBack: () -> Unit)
    fun getScreenWidth(): Int
    fun getScreenHeight(): Int
    fun getEffectResource()

    /**
     * To unregister, a caller must pass the same function value that was registered.
     */
    fun addNetworkChangedListener(callBack: (connected: Boolean) -> Unit)
    fun removeNetworkChangedListener(callBack: (connected: Boolean) -> Unit)

    fun isAppBackground(): Boolean
    /**
     * Paired with unRegisterAppBackgroundStatusChangedCallback, which takes the same function
     * value.
     */
    fun registerAppBackgroundStatusChangedCallback(callBack: (background: Boolean) -> Unit)
    fun unRegisterAppBackgroundStatusChangedCallback(callBack: (background: Boolean) -> Unit)

    fun showToast(str: String)

    fun writerLogAV(string: String, logAt: Int)
    fun writerLogEffect(string: String, logAt: Int)
    fun clearLiveLog()

    fun debug(): Boolean
    fun fastAction(time: Int, tag: String): Boolean

    fun getCommonNotification(context: Context): NotificationCompat.Builder
    fun getElapseTimeForShow(milliseconds: Long): String
    fun hasUpMicPermission(): Boolean
    fun upMicPermission(callBack: (Boolean) -> Unit)

    fun getExoPlayer(context: Context): ExoPlayer
    /**
     * Builds a media3 source for the URL, treating it as live when isLiveStream is true. It may
     * return null, so callers must check the result before handing it to the ExoPlayer.
     */
    fun getMediaItem(url: String, isLiveStream: Boolean, context: Context): BaseMediaSource?
}
