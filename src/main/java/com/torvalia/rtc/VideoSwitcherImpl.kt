package com.torvalia.rtc

import android.view.TextureView
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcConnection
import io.agora.rtc2.RtcEngineEx
import io.agora.rtc2.video.VideoCanvas

/**
 * Agora's multi-connection engine behind [VideoSwitcher]: rooms are preloaded by channel, one is
 * joined at a time through its own connection, and each connection reports to the IRTCEventHandler
 * it was joined (or preloaded) with. Results are Agora's: 0 is success.
 */
class VideoSwitcherImpl(private val engine: RtcEngineEx) : VideoSwitcher {

    /** One connection the switcher knows: preloaded only, or joined. */
    private class Entry(val connection: RtcConnection, val handler: ConnectionEventHandler) {
        var joined = false
    }

    // Insertion order is the preload order, so the oldest preload is dropped first.
    private val entries = LinkedHashMap<String, Entry>()
    private var preloadCount = 3

    private fun entryOf(connection: RtcConnection, listener: IRTCEventHandler?): Entry {
        val entry = entries.getOrPut(connection.channelId) {
            Entry(connection, ConnectionEventHandler(listener))
        }
        if (listener != null) entry.handler.target = listener
        return entry
    }

    private fun trimPreloads() {
        val preloaded = entries.values.filter { !it.joined }
        preloaded.take((preloaded.size - preloadCount).coerceAtLeast(0)).forEach {
            entries.remove(it.connection.channelId)
        }
    }

    override fun setupLocalVideo(container: VideoSwitcher.VideoCanvasContainer) {
        val view = TextureView(container.container.context)
        container.container.addView(view, container.viewIndex.coerceIn(0, container.container.childCount))
        engine.setupLocalVideo(VideoCanvas(view, container.renderMode, container.uid))
        removeOnDestroy(container, view) { engine.setupLocalVideo(VideoCanvas(null, container.renderMode, container.uid)) }
    }

    override fun unloadConnections() {
        entries.values.filter { it.joined }.forEach { engine.leaveChannelEx(it.connection) }
        entries.clear()
    }

    override fun joinChannel(
        token: String,
        connection: RtcConnection,
        mediaOptions: ChannelMediaOptions,
        eventListener: IRTCEventHandler
    ): Int {
        val entry = entryOf(connection, eventListener)
        // Already in this channel: only the options change.
        if (entry.joined) return engine.updateChannelMediaOptionsEx(mediaOptions, entry.connection)
        val result = engine.joinChannelEx(token, entry.connection, mediaOptions, entry.handler)
        entry.joined = result == 0
        return result
    }

    override fun leaveChannel(connection: RtcConnection, force: Boolean): Boolean {
        val entry = entries[connection.channelId] ?: return false
        val left = !entry.joined || engine.leaveChannelEx(entry.connection) == 0
        entry.joined = false
        // Without force the channel stays preloaded for a quick return.
        if (force) entries.remove(connection.channelId) else trimPreloads()
        return left
    }

    override fun updateHandler(connection: RtcConnection, eventListener: IRTCEventHandler) {
        entryOf(connection, eventListener)
    }

    override fun preloadConnection(connection: RtcConnection, token: String, handler: IRTCEventHandler) {
        entryOf(connection, handler)
        engine.preloadChannel(token, connection.channelId, connection.localUid)
        trimPreloads()
    }

    override fun preloadConnections(connections: List<RtcConnection>, token: String) {
        connections.forEach {
            entryOf(it, null)
            engine.preloadChannel(token, it.channelId, it.localUid)
        }
        trimPreloads()
    }

    override fun setupRemoteVideo(connection: RtcConnection, container: VideoSwitcher.VideoCanvasContainer) {
        val view = TextureView(container.container.context)
        container.container.addView(view, container.viewIndex.coerceIn(0, container.container.childCount))
        engine.setupRemoteVideoEx(VideoCanvas(view, container.renderMode, container.uid), connection)
        removeOnDestroy(container, view) {
            engine.setupRemoteVideoEx(VideoCanvas(null, container.renderMode, container.uid), connection)
        }
    }

    /** Renders [userId] of a joined connection into [preview]; false when the channel is not joined. */
    override fun setupRemoteVideoEx(connection: RtcConnection, userId: String, preview: View?): Boolean {
        val entry = entries[connection.channelId]?.takeIf { it.joined } ?: return false
        val uid = userId.toIntOrNull() ?: return false
        return engine.setupRemoteVideoEx(VideoCanvas(preview, Constants.RENDER_MODE_HIDDEN, uid), entry.connection) == 0
    }

    override fun setPreloadCount(count: Int) {
        preloadCount = count.coerceAtLeast(0)
        trimPreloads()
    }

    override fun muteRemoteVideoStream(uid: Int, muted: Boolean, rtcConnection: RtcConnection): Boolean {
        val entry = entries[rtcConnection.channelId]?.takeIf { it.joined } ?: return false
        return engine.muteRemoteVideoStreamEx(uid, muted, entry.connection) == 0
    }

    override fun muteRemoteAudioStream(uid: Int, muted: Boolean, rtcConnection: RtcConnection): Boolean {
        val entry = entries[rtcConnection.channelId]?.takeIf { it.joined } ?: return false
        return engine.muteRemoteAudioStreamEx(uid, muted, entry.connection) == 0
    }

    // The view leaves its container, and the engine lets go of it, when the owner is destroyed.
    private fun removeOnDestroy(container: VideoSwitcher.VideoCanvasContainer, view: View, unbind: () -> Unit) {
        container.lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    unbind()
                    container.container.removeView(view)
                }
            }
        })
    }

    /** Passes the events of one connection on to the handler it was joined with. */
    private class ConnectionEventHandler(var target: IRTCEventHandler?) : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            target?.onJoinChannelSuccess(channel, uid.toString(), elapsed)
        }

        override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            target?.onRejoinChannelSuccess(channel, uid.toString(), elapsed)
        }

        override fun onLeaveChannel(stats: RtcStats?) {
            target?.onLeaveChannel()
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            target?.onUserJoined(uid, elapsed)
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            target?.onUserOffline(uid, reason)
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            target?.onRemoteVideoStateChanged(uid, state, reason, elapsed)
        }

        override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            target?.onRemoteAudioStateChanged(uid, state, reason, elapsed)
        }

        override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
            target?.onFirstRemoteVideoFrame(uid, width, height, elapsed)
        }

        override fun onRemoteVideoStats(stats: RemoteVideoStats?) {
            if (stats != null) target?.onStreamSizeChange(stats)
        }

        override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) {
            val list = ArrayList<IRTCEventHandler.AudioVolumeInfo>()
            speakers?.forEach { speaker ->
                list.add(IRTCEventHandler.AudioVolumeInfo().apply {
                    // channelId carries the speaker's uid as text, as the main channel reports it.
                    setChannelId(speaker.uid.toString())
                    setUid(speaker.uid)
                    setVad(speaker.vad)
                    setVolume(speaker.volume)
                })
            }
            target?.onAudioVolumeIndication(list, totalVolume)
        }

        override fun onTokenPrivilegeWillExpire(token: String?) {
            target?.onTokenPrivilegeWillExpire()
        }

        override fun onError(err: Int) {
            target?.onError(err)
        }
    }
}
