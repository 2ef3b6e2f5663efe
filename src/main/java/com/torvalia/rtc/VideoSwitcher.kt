/*
 * Declares a video layer that works per Agora RtcConnection. It can preload connections with a
 * token, join and leave each one, and keep its event handler up to date. It binds local and remote
 * renders into containers tied to a lifecycle, and mutes a uid's audio or video on one connection.
 */
package com.torvalia.rtc

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.RtcConnection

interface VideoSwitcher {
    /**
     * When callers pass only the owner, container and uid, viewIndex defaults to 0 and renderMode
     * to 1.
     */
    data class VideoCanvasContainer(
        val lifecycleOwner: LifecycleOwner,
        val container: ViewGroup,
        val uid: Int,
        val viewIndex: Int = 0,
        val renderMode: Int = 1,
    )

    fun setupLocalVideo(container: VideoCanvasContainer)
    fun unloadConnections()
    fun joinChannel(token: String, connection: RtcConnection, mediaOptions: ChannelMediaOptions, eventListener: IRTCEventHandler): Int
    fun leaveChannel(connection: RtcConnection, force: Boolean): Boolean;
    fun updateHandler(
        connection: RtcConnection,
        eventListener: IRTCEventHandler
    )

    fun preloadConnection(connection: RtcConnection, token: String, handler: IRTCEventHandler)
    fun preloadConnections(connections: List<RtcConnection>, token: String)
    fun setupRemoteVideo(connection: RtcConnection, container: VideoCanvasContainer)
    fun setupRemoteVideoEx(
        connection: RtcConnection,
        userId: String,
        preview: View?
    ): Boolean
    fun setPreloadCount(count: Int)
    fun muteRemoteVideoStream(uid: Int,muted: Boolean,rtcConnection: RtcConnection):Boolean
    fun muteRemoteAudioStream(uid: Int,muted: Boolean,rtcConnection: RtcConnection):Boolean
}
