package com.torvalia.rtc

import android.app.ActivityManager
import android.app.Service
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torvalia.rtc.model.LocalBinder
import com.torvalia.rtc.model.TRTCNetStatistics
import com.ss.bytertc.engine.live.ByteRTCStreamMixingEvent
import com.ss.bytertc.engine.type.RemoteStreamStats
import io.agora.rtc2.IRtcEngineEventHandler
import java.nio.charset.Charset
import java.util.HashSet

/**
 * An Android Service implementing IAVChatService. RTC engine events arrive through
 * mRtcEventHandler, and most listener callbacks are posted through executeMainIntensiveTask.
 */
class RTCRoomService : Service(), IAVChatService {

    /**
     * 注册的回调，回调会在主线程中执行
     */
    private var listener: IAVChatService.Listener? = null

    private val binder = LocalBinder()

    companion object {
        // Only started is volatile. The other flags have no such visibility guarantee across
        // threads.
        @Volatile
        private var started = false
        var needStop = false
        private var connectSuccess = false
        private val MAX_LOW_FPS = 2
        /**
         * 掉线开始时间
         */
        private var connectionLostTime = 0L

        fun isStarted() = started

        // Clears both the started and the needStop flags.
        fun stopped() {
            started = false
            needStop = false
        }
    }

    /**
     * 用于延迟关闭画面及相机
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            // 10分钟后关闭画面及相机
            1111 -> {
                exitRoom()
            }
        }
        // Returning false lets Handler.handleMessage run as well; a plain Handler does nothing in
        // it.
        false
    }

    /**
     * 房间信令
     */
    private val roomMsgCharset = Charset.forName("UTF-8")
    private var roomMsgReceiver: ((Int, String) -> Unit)? = null

    /**
     * 是否已退出房间
     */
    private var isExitRoom = true

    private var lowFpsCount = 0

    private var manager: ActivityManager? = null
    private var info: ActivityManager.MemoryInfo? = null

    /**
     * Errors in this list are reported as retryable through onEnterRoomFailed(true, ...) and clear
     * currentRoomId. Any other non-ignored error is reported as not retryable.
     */
    private val retryErrCode = arrayOf(1005, 1008, 1011, 119, 120, 109, 110)

    private val ignoreErrCode = arrayOf(-2016, 0, 18, 1009, 1052, 135)
    private var curRetryErrorCode = 0
    private var deviceErrorType = ""

    private var currentRoomId = ""
    var currentPublishCDNUrl :String ?= null
    private var curNetworkBad = false
    var playRemoteCDNUrl: String? = null
        private set
    private var publishCDNUrlRetryCount = 0
    private var publishingCDN = false
    val remotePreviewUids = HashSet<Int>()
    val remoteFirstUids = HashSet<Int>()
    private val cdnUpMicUids = HashSet<Int>()

    private var onStreamSizeListener: ((String) -> Unit)? = null
    /**
     * Agora stats are keyed by Int uid and Volc stats by String uid. onLeaveChannel clears only
     * the Agora map.
     */
    private val remoteVideoStatMap = HashMap<Int, IRtcEngineEventHandler.RemoteVideoStats>()
    private val remoteVideoStatMapVolc = HashMap<String, RemoteStreamStats>()

    /**
     * 加入成功的RTC渠道
     */
    private var rtcJoinSuccess = ""
    private var isOpenVideo = true
    private var closeMic = false

    private var localPreviewLayout: FrameLayout? = null
    private var remotePreviewLayout: FrameLayout? = null
    private var remotePreview: View? = null

    private val mRtcEventHandler: IRTCEventHandler = object : IRTCEventHandler {

        override fun connected() {
            connectSuccess = true
            connectionLostTime = 0L
            RTCHandle.rtcLiveBridge?.connect()
        }

        override fun connectionLost() {
            // A connectionLostTime of 0 means connected. Otherwise it holds the loss time in epoch
            // milliseconds.
            connectionLostTime = System.currentTimeMillis()
            connectSuccess = false
            RTCHandle.rtcLiveBridge?.connectionLost()
        }

        override fun onAudioVolumeIndication(
            speakers: ArrayList<IRTCEventHandler.AudioVolumeInfo>,
            totalVolume: Int
        ) {
            audioVolumeIndicationListenerList.forEach { it.invoke(speakers, totalVolume) }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            if (RTCHandle.rtcLiveBridge?.inLive() == true) {
                if (uid.toString() == RTCHandle.rtcLiveBridge?.roomId) {
                    RTCHandle.rtcCommonBridge?.writerLogAV("主播" + uid + "退出房间", 1)
                    remoteVideoStatMap.remove(uid)
                    handler.removeMessages(1111)
                    // 600000 ms is 10 minutes. Pending messages are removed first so only one
                    // delayed exit is queued, and the host rejoining cancels it in onUserJoined.
                    handler.sendEmptyMessageDelayed(1111, 600000)
                }
            }
            // The listener is notified for every uid that goes offline, not only the host.
            RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                listener?.onUserOffline(uid, reason)
            }
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            // A stream counts as playing only for state 2 with reason 2, 4 or 6.
            val playing =
                (state == 2 && reason == 4) || (state == 2 && reason == 2) || (state == 2 && reason == 6)
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "远端用户" + uid + "视频流可用状态改变: " + state + ", 原因: " + reason + ", 耗时: " + elapsed + " " + playing + " " + remoteFirstUids,
                1
            )
            if (playing && !remoteFirstUids.contains(uid)) {
                // The uid is added to remoteFirstUids only when the delayed task runs. If
                // remotePreviewLayout is null, nothing is posted and the uid stays unmarked.
                remotePreviewLayout?.postDelayed({
                    listener?.onRemotePreviewSuccess(uid)
                    remoteFirstUids.add(uid)

                    // 主播的视频流可用时开始远端预览
                    if (RTCHandle.rtcLiveBridge?.roomId?.toIntOrNull() == uid) {
                        startRemotePreview(uid)
                    }
                }, 800)
            }
            if (reason == 3) {
                remoteVideoStatMap.remove(uid)
            }
            // 原因: 5 关闭视频, 原因: 7 离开频道
            if (reason == 5 || reason == 7) {
                remoteVideoStatMap.remove(uid)
                val lroomId = RTCHandle.rtcLiveBridge?.roomId ?: "0"
                // With no live room id this compares against 0.
                if (uid == lroomId.toIntFix()) {
                    RTCHandle.rtcCommonBridge?.writerLogAV(
                        "主播" + uid + if (reason == 5) "关闭视频" else "离开频道",
                        1
                    )
                } else {
                    if (uid == RTCHandle.rtcLiveBridge?.currentPlayingVideoUid()?.toIntOrNull()) {
                        RTCHandle.rtcCommonBridge?.writerLogAV("麦上用户" + uid + if (reason == 5) "关闭视频" else "离开频道", 1)
                    }
                }
            }
        }

        override fun onLocalVideoStats(sentFrameRate: Int) {
            if (RTCHandle.rtcAVChatBridge?.inAVChat() == true) {
                if (sentFrameRate < 8) {
                    if (sentFrameRate == 0) {
                        // The counter only grows on a 0 fps report and is only reset when it
                        // reaches MAX_LOW_FPS. For example, reports of 0, 5, 0 reach 2 on the
                        // third report.
                        lowFpsCount++
                        if (lowFpsCount >= MAX_LOW_FPS) {
                            lowFpsCount = 0
                            if (RTCHandle.rtcAVChatBridge?.hasAvChatActivity() == true || RTCHandle.rtcAVChatBridge?.isShowFloatWindow() == true) {
                                RTCHandle.rtcCommonBridge?.writerLogAV(
                                    "fps=0 在视频聊页面 ", 1
                                )
                            } else {
                                RTCHandle.rtcCommonBridge?.writerLogAV(
                                    "fps=0 不在视频聊页面 挂断，停止相机",
                                    1
                                )
                                RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                                    exitRoom()
                                }
                            }
                        }
                    }

                    manager?.getMemoryInfo(info)
                    RTCHandle.rtcCommonBridge?.writerLogAV(
                        "fps: " + sentFrameRate + " " + " memory： " + (info?.availMem ?: 0) / (1024 * 1024) + "M / " + (info?.totalMem ?: 0) / (1024 * 1024) + "M ",
                        1
                    )
                }
            }
        }

        override fun onNetworkQuality(state: Int) {
            // Weak network, state 5, is reported once per entry. Any other state rearms the
            // report.
            if (!curNetworkBad && state == 5) {
                curNetworkBad = true
                RTCHandle.rtcLiveBridge?.rtcNetworkBad()
                RTCHandle.rtcCommonBridge?.writerLogAV("弱网 " + state, 1)
            } else if (state != 5) {
                curNetworkBad = false
            }
        }

        override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            // 关闭直播间音频
            if (state == 0 && reason == 5) {
                RTCHandle.rtcCommonBridge?.writerLogAV("远端用户" + uid + "音频流可用状态改变: 闭麦", 1)
                RTCHandle.rtcLiveBridge?.remoteMicStateChanged(uid, false)
            } else if (state == 2 && reason == 6) {
                RTCHandle.rtcCommonBridge?.writerLogAV("远端用户" + uid + "音频流可用状态改变: 开麦", 1)
                RTCHandle.rtcLiveBridge?.remoteMicStateChanged(uid, true)
            } else {
                RTCHandle.rtcCommonBridge?.writerLogAV("远端用户" + uid + "音频流可用状态改变: " + state + ", 原因: " + reason + ", 耗时: " + elapsed, 1)
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            if (RTCHandle.rtcAVChatBridge?.inAVChat() == true) {
                RTCHandle.rtcCommonBridge?.writerLogAV("用户" + uid + "已进房,正准备接通", 1)
            } else if (RTCHandle.rtcLiveBridge?.inLive() == true) {
                if (uid.toString() == RTCHandle.rtcLiveBridge?.roomId) {
                    RTCHandle.rtcCommonBridge?.writerLogAV("主播" + uid + "已进房", 1)
                    handler.removeMessages(1111)
                } else {
                    val pkEnemyHost = RTCHandle.rtcLiveBridge?.pkEnemyHost()
                    if (((pkEnemyHost != null) && (uid == pkEnemyHost)) && (RTCHandle.rtcLiveBridge?.isPk() == true)) {
                        if ((RTCHandle.rtcLiveBridge?.isPKMultiChannelEnabled() == true) && (RTCProvider.rtcType != RTCProvider.RTC_AGORA)) {
                            RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                                startPKPreview(uid, playRemoteCDNUrl)
                            }
                        }
                        RTCHandle.rtcCommonBridge?.writerLogAV(
                            "PK对方主播" + uid + "进房",
                            1
                        )
                    } else {
                        RTCHandle.rtcCommonBridge?.writerLogAV(
                            "用户" + uid + "已进房",
                            1
                        )
                    }
                }
            }
            // This log line is written for every join, whatever the mode.
            RTCHandle.rtcCommonBridge?.writerLogAV(uid.toString() + "已进房", 1)
            RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                listener?.onUserJoined(uid)

                // Video AV chat takes precedence. The live branch runs only when it does not
                // apply.
                if (RTCHandle.rtcAVChatBridge?.inAVChat() == true && RTCHandle.rtcAVChatBridge?.isVideoChat() == true) {
                    setRemotePreview()
                    rtcSDKStartRemote(uid.toString(), remotePreview)
                } else {
                    if (RTCHandle.rtcLiveBridge?.inLive() == true) {
                        if (RTCHandle.rtcLiveBridge?.mute() == true) {
                            mute(true)
                        }
                        if (RTCHandle.rtcLiveBridge?.micOff() == true) {
                            RTCProvider.rtcProvider?.muteLocalAudioStream(
                                RTCHandle.rtcLiveBridge?.micOff() ?: false,
                                currentRoomId
                            )
                        }

                        // A null bridge gives null, not false, and skips this branch. Non-Agora
                        // providers start the host's remote preview here.
                        if (RTCHandle.rtcLiveBridge?.inRoom(RTCHandle.rtcCommonBridge?.myUserId.toString()) == false) {
                            if (!RTCProvider.isAgora()) {
                                val roomId = RTCHandle.rtcLiveBridge?.roomId
                                if (roomId != null && roomId == uid.toString()) {
                                    startRemotePreview(roomId.toIntFix())
                                }
                            }
                        }
                    }
                }
                // 麦上用户进房后，重新播放其视频
                if (waitPreviewMicVideo1 && RTCHandle.rtcLiveBridge?.currentPlayingVideoUid() == uid.toString()
                ) {
                    waitPreviewMicVideo1 = false
                    localPreviewLayout?.removeAllViews()
                    audiencePreview = RTCProvider.rtcProvider?.createTextureView(remotePreviewLayout?.context)
                    // The !! requires the provider to return a view. It is created with
                    // remotePreviewLayout's context but added to localPreviewLayout.
                    audiencePreview!!.layoutParams =
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    (audiencePreview?.parent as? FrameLayout)?.removeView(audiencePreview)
                    localPreviewLayout?.addView(audiencePreview)
                    rtcSDKStartRemote(
                        RTCHandle.rtcLiveBridge?.currentPlayingVideoUid() ?: "",
                        audiencePreview
                    )
                }
            }
        }

        override fun onUserJoinedEx(uid: Int, elapsed: Int) {
            RTCHandle.rtcCommonBridge?.writerLogAV("onUserJoinedEx uid=" + uid + "，elapsed=" + elapsed, 1)
            val pkEnemyHost = RTCHandle.rtcLiveBridge?.pkEnemyHost()
            if (pkEnemyHost != null && uid == pkEnemyHost) {
                RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                    startPKPreview(uid, playRemoteCDNUrl)
                    muteRemote(uid, false)
                }
            }
        }

        override fun onWarning(warn: Int) {
            RTCHandle.rtcCommonBridge?.writerLogAV("房间内警告，警告码: $warn", 1)
        }

        override fun onError(err: Int) {
            // 1052 returns before the log line, so it is never logged. The other ignored codes are
            // logged but keep the channel.
            if (err == 1052) return
            RTCHandle.rtcCommonBridge?.writerLogAV("房间内错误(拨号/接通失败)，错误码: $err", 1)
            if (ignoreErrCode.contains(err)) {
                return
            }
            // The leave triggers onLeaveChannel, which reads curRetryErrorCode to report the
            // failure and to decide whether it is retryable.
            RTCProvider.rtcProvider?.leaveChannel()
            curRetryErrorCode = err
        }

        override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "本地预览首帧视频画面到达(未开启自定义视频采集)，表示已接通并且预览正常，可以回调。width:" + width + ", height:" + height,
                1
            )
            RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                listener?.onLocalPreviewSuccess()
            }
        }

        override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "远端预览首帧视频画面到达，表示已接通并且预览正常，可以回调。 " + remoteFirstUids + " userId:" + uid + ", width:" + width + ", height:" + height + ", 耗时: " + elapsed,
                1
            )
            RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                if (!remoteFirstUids.contains(uid)) {
                    remoteFirstUids.add(uid)
                }
                listener?.onRemotePreviewSuccess(uid)
            }
        }

        override fun onJoinChannelSuccess(channel: String?, uid: String, elapsed: Int) {
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "进房成功(拨号/接通成功)(JoinChannel) " + RTCProvider.rtcType + "，channel: " + channel + " " + RTCHandle.rtcLiveBridge?.roomId + " uid: " + uid + " 耗时: " + elapsed + "ms",
                1
            )
            RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                // The enter-room callback fires only for the live room or the AV chat room
                // channel. The steps below run for any joined channel.
                if (channel == RTCHandle.rtcLiveBridge?.roomId || channel == RTCHandle.rtcAVChatBridge?.avRoomId) {
                    listener?.onEnterRoomSuccess()
                }
                //初始闭麦，进房后闭麦
                if (closeMic) {
                    // A non-host applies the initial mic-off only when joining the live room
                    // channel. The host applies it on any channel. The flag is cleared once
                    // applied.
                    if (RTCHandle.rtcCommonBridge?.myUserId.toString() != RTCHandle.rtcLiveBridge?.roomId) {
                        if (channel == RTCHandle.rtcLiveBridge?.roomId) {
                            closeMic = false
                            micOff(true)
                        }
                    } else {
                        closeMic = false
                        micOff(true)
                    }
                }
                // 记录RTC-加入成功的渠道
                if (RTCProvider.rtcType != RTCProvider.RTC_CDN) {
                    rtcJoinSuccess = RTCProvider.rtcType
                }
                // A pending up-mic takes precedence over a pending PK preview in the same join.
                if (waitUpMic) {
                    upMic(localPreviewLayout)
                } else if (waitPkPreview) {
                    waitPkPreview = false
                    val pkEnemyHost = RTCHandle.rtcLiveBridge?.pkEnemyHost() ?: 0
                    // The preview is stopped before it is started so an existing one is restarted.
                    // A missing PK host falls back to uid 0.
                    stopPKPreview(pkEnemyHost, playRemoteCDNUrl)
                    startPKPreview(pkEnemyHost, playRemoteCDNUrl)
                }
            }
        }


        override fun onRejoinChannelSuccess(channel: String?, uid: String, elapsed: Int) {

        }

        override fun onLeaveChannel() {
            // Per-channel state is reset so the next join starts with no first-frame uids, no CDN
            // publish and no play URL.
            remoteFirstUids.clear()
            cdnUpMicUids.clear()
            // 清除所有远端用户的分辨率统计
            remoteVideoStatMap.clear()
            publishingCDN = false
            playRemoteCDNUrl = null
            RTCHandle.rtcCommonBridge?.writerLogAV("退出房间成功", 1)
            // A nonzero error code from onError always overrides a device error type from
            // onLocalDeviceError, so the failure is reported as "join_channel_error".
            if (curRetryErrorCode != 0) {
                deviceErrorType = "join_channel_error"
            }
            // An empty deviceErrorType means a normal leave: no failure is reported and this
            // handler stays registered. Otherwise the failure is reported on the main thread, and
            // the error code is checked and both error fields are reset inside that task, not
            // here.
            if (deviceErrorType.isNotEmpty()) {
                RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                    if (retryErrCode.contains(curRetryErrorCode)) {
                        currentRoomId = ""
                        listener?.onEnterRoomFailed(true, deviceErrorType)
                    } else {
                        listener?.onEnterRoomFailed(false, deviceErrorType)
                    }
                    curRetryErrorCode = 0
                    deviceErrorType = ""
                }
                // Here this is the event handler object, so no further engine events reach this
                // service after a failed join until the handler is registered again.
                RTCProvider.rtcProvider?.removeHandler(this)
            }
        }

        override fun onLocalDeviceError(errorType: String) {
            if (RTCHandle.rtcAVChatBridge?.inAVChat() == true) {
                RTCProvider.rtcProvider?.leaveChannel()
            }
            // The error is only stored here and is reported when onLeaveChannel arrives. Outside
            // AV chat no leave is requested at this point.
            deviceErrorType = errorType
        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "远端用户" + uid + "音频流可用状态改变: " + " muted: " + muted + " " + (if (muted) "闭麦" else "开麦"),
                1
            )
            RTCHandle.rtcLiveBridge?.remoteMicStateChanged(uid, !muted)
        }

        override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
            RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                // Stream data is decoded as UTF-8. Null data is delivered as an empty string.
                roomMsgReceiver?.invoke(streamId, if (data != null) String(data, roomMsgCharset) else "")
            }
        }

        override fun onStreamSizeChange(stats: Any) {
            val isAgora = stats is IRtcEngineEventHandler.RemoteVideoStats
            // changed is computed before this event's stats are stored in the maps below.
            var changed = if (isAgora) {
                getRemoteVideoStateChangeAgora(stats as IRtcEngineEventHandler.RemoteVideoStats)
            } else if (stats is RemoteStreamStats) {
                getRemoteVideoStateChangeVolc(stats)
            } else {
                false
            }
            var statStr = ""
            if (isAgora) {
                remoteVideoStatMap[(stats as IRtcEngineEventHandler.RemoteVideoStats).uid] = stats
                statStr = remoteVideoStatMap.map { entity ->
                    getRemoteVideoStateChangeStrAgora(entity.value)
                }.toString()
            } else if (stats is RemoteStreamStats) {
                remoteVideoStatMapVolc[stats.uid] = stats
                // Only Volc streams with positive width and height are listed. The Agora map lists
                // every stored uid.
                statStr = remoteVideoStatMapVolc.filter { (it.value.videoStats?.width ?: 0) > 0 && (it.value.videoStats?.height ?: 0) > 0 }.map { entity ->
                    getRemoteVideoStateChangeStrVolc(entity.value)
                }.toString()
            }
            // 仅调试模式下回调视频流信息
            if (RTCHandle.rtcCommonBridge?.debug() == true) {
                onStreamSizeListener?.invoke(statStr)
            }
            // "[]" is the toString of an empty list, so nothing is logged when no stream
            // qualifies.
            if (changed && statStr != "[]") {
                RTCHandle.rtcCommonBridge?.writerLogAV("视频流变化：$statStr", 1)
            }
        }

        override fun onTokenPrivilegeWillExpire() {
            RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                // If the provider result is null, the failure is only logged and the token is not
                // renewed.
                RTCHandle.rtcCommonBridge?.getRTCToken(currentRoomId, RTCProvider.rtcType, true) { rtcProvider, _, _ ->
                    if (rtcProvider == null) {
                        RTCHandle.rtcCommonBridge?.writerLogAV("更新rtc频道token失败，原因：AGORA_TEST异常", 1)
                    } else {
                        RTCProvider.rtcProvider?.renewToken(rtcProvider)
                        RTCHandle.rtcCommonBridge?.writerLogAV("更新rtc频道token", 1)
                    }
                }
            }
        }

        override fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int) {
            RTCHandle.rtcCommonBridge?.writerLogAV("CDN转推回调，errCode:" + errCode + "，state:" + state + "，转推地址:" + url, 1)
            RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                // Volc reports stream mixing events. Other providers use 2, 4 and 0, which are
                // handled here as started, failed and stopped.
                if (state == (if (RTCProvider.isVolc()) ByteRTCStreamMixingEvent.STREAM_MIXING_START.value() else 2)) {
                    publishingCDN = true
                    RTCHandle.rtcCommonBridge?.writerLogAV(
                        "已开始CDN转推，errCode:" + errCode + "，转推地址:" + url,
                        1
                    )
                } else if (state == (if (RTCProvider.isVolc()) ByteRTCStreamMixingEvent.STREAM_MIXING_START_FAILED.value() else 4)) {
                    publishingCDN = false
                    // Only failures of the current publish URL are retried. Failures 1 to 3 each
                    // restart the stream. The fourth gives up and resets the count to 0, so a
                    // fifth failure starts retrying again.
                    if (url != null && currentPublishCDNUrl != null) {
                        // 3次以内自动重试
                        if (url == currentPublishCDNUrl) {
                            if (publishCDNUrlRetryCount < 3) {
                                startPublishCDNStream(url)
                                ++publishCDNUrlRetryCount
                                RTCHandle.rtcCommonBridge?.writerLogAV("CDN转推失败，errCode:" + errCode + ", 正在重试", 1)
                            } else {
                                publishCDNUrlRetryCount = 0
                                RTCHandle.rtcCommonBridge?.writerLogAV("CDN转推失败，errCode:" + errCode + ", 已重试3次，不再重试", 1)
                            }
                        }
                    }
                } else if (state == (if (RTCProvider.isVolc()) ByteRTCStreamMixingEvent.STREAM_MIXING_STOP.value() else 0)) {
                    // Only a stop that follows an active publish is logged, but the flag is always
                    // cleared.
                    if (publishingCDN) {
                        RTCHandle.rtcCommonBridge?.writerLogAV("已停止CDN转推, errCode:$errCode", 1)
                    }
                    publishingCDN = false
                }
            }
        }

        override fun onRtcStats(stats: TRTCNetStatistics) {
        }

        override fun onChannelMediaRelayEvent(code: Int) {
            RTCHandle.rtcCommonBridge?.writerLogAV("PK转发事件码: $code", 1)
        }

        override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
            RTCHandle.rtcCommonBridge?.writerLogAV("PK转发状态改变: $state, 原因: $code", 1)

            // PK success needs RUNNING with RELAY_OK. Failure is reported only when the code is
            // not RELAY_OK.
            if (state == io.agora.rtc2.Constants.RELAY_STATE_RUNNING
                && code == io.agora.rtc2.Constants.RELAY_OK) {
                RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                    listener?.onPKSuccess(playRemoteCDNUrl)
                }
            }
            if (state == io.agora.rtc2.Constants.RELAY_STATE_FAILURE
                && code != io.agora.rtc2.Constants.RELAY_OK) {
                RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                    listener?.onPKFailed(true)
                }

            }
        }

        override fun onFacePositionChanged(num: Int) {
            // Only changes are logged, but both bridges get the face count on every event.
            if (num != faceNum) {
                faceNum = num
                RTCHandle.rtcCommonBridge?.writerLogAV("onFacePositionChanged 人脸数变化: $faceNum", 1)
            }
            RTCHandle.rtcLiveBridge?.setFaceNum(num)
            RTCHandle.rtcAVChatBridge?.callbackFaceNum(num)
        }
    }

    private var faceNum: Int = 0
    private var faceNOEndTime = 10

    private val appChangeListener = { isBackground: Boolean ->
        if (RTCProvider.rtcType == RTCProvider.RTC_AGORA) {
            RTCProvider.rtcProvider?.muteLocalVideoStream(isBackground)
        }
    }

    private val callback: (Boolean) -> Unit = { _ -> }

    private var audioVolumeIndicationListenerList = ArrayList<(ArrayList<IRTCEventHandler.AudioVolumeInfo>, Int) -> Unit>()

    private var multiPKLayouts = ArrayList<IAVChatService.MultiPKLayout>()

    // 进房成功后上麦
    private var waitUpMic = false
    // 进房成功后开始PK预览
    private var waitPkPreview = false

    // 麦上用户进房后，重新播放其视频
    private var waitPreviewMicVideo1 = false

    /** 远端回播的预览 */
    private var audiencePreview: View ?= null

    // 麦上用户 id, view
    var micUpAudioViewMap = HashMap<String, View>()

}
