/*
 * Runs the live-room and one-to-one call media session as an Android service, switching between
 * the Agora, Volc and CDN providers kept in RTCProvider. Clients bind, hand over preview layouts,
 * then call enterRoom, which runs checkRtcSdk, joins the channel and stores currentRoomId; later
 * calls such as upMic and startRemotePreview read that room id. SDK events reach mRtcEventHandler
 * and become Listener and RTCHandle bridge calls, mostly through executeMainIntensiveTask. A
 * main-looper handler drives the anchor-leave timeout, the no-face countdown and the SWITCH_SDK
 * poll. exitRoom resets per-room state, and resetResource drops views and listeners.
 */
package com.torvalia.rtc

import android.app.ActivityManager
import android.app.Service
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.torvalia.rtc.model.LocalBinder
import com.torvalia.rtc.model.TRTCNetStatistics
import com.ss.bytertc.engine.type.RemoteStreamStats
import io.agora.rtc2.IRtcEngineEventHandler
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import android.view.ViewGroup
import com.ss.bytertc.engine.live.ByteRTCStreamMixingEvent
import android.content.Intent
import android.os.Build
import android.graphics.PixelFormat
import android.view.WindowManager
import android.widget.Chronometer
import android.app.ForegroundServiceStartNotAllowedException
import android.content.pm.ServiceInfo
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.TextureView
import android.text.TextUtils
import android.os.IBinder
import android.view.ViewParent
import com.torvalia.rtc.RTCHandle.rtcAVChatBridge
import com.torvalia.rtc.RTCHandle.rtcCommonBridge
import com.torvalia.rtc.RTCHandle.rtcLiveBridge
import com.torvalia.rtc.RTCProvider.isVolc
import io.agora.rtc2.Constants
import com.torvalia.rtc.RTCProvider.rtcProvider
import java.io.File
import com.bytedance.labcv.demo.model.ComposerNode




class RTCRoomService: Service(), IAVChatService {



    /**
     * These flags live in the companion, so they belong to the process rather than to one service
     * instance and outlive a recreated service. started and needStop are reset both by stopped()
     * and by onDestroy.
     */
    companion object {
        /**
         * Caps retryInitEffect calls at 3 in debug builds and 5 otherwise. The counter goes back
         * to 0 in resetResource and exitRoom.
         */
        private val MAX_RETRY_EFFECT = if (BuildConfig.DEBUG) 3 else 5
        /**
         * lowFpsCount counts zero-fps reports during a chat, not necessarily consecutive ones, and
         * goes back to 0 when it reaches this value. So every second zero-fps report triggers the
         * hang-up check.
         */
        private val MAX_LOW_FPS = 2

        //leave 原因 --- 长时间未操作
        private const val ANCHOR_LEAVE_CODE = 1111
        /**
         * Handler message for the no-face countdown; faceNOEndTime holds how many more ticks
         * remain before the live is ended.
         */
        private const val ANCHOR_NO_FACE = 1112
        // avchat
        const val ROOM_TYPE_AVCHAT = "avchat"
        // live
        const val ROOM_TYPE_LIVE = "live"
        //sdk切换
        private const val SWITCH_SDK = 1113

        /**
         * Set true by connected() and false by connectionLost(). retryJoinChannel only leaves and
         * rejoins while it is false.
         */
        private var connectSuccess = false
        @Volatile
        private var started = false
        /**
         * If this is set before onStartCommand runs, the service calls stopSelf right after it
         * starts and then clears the flag.
         */
        var needStop = false
        /**
         * Kept in the companion and written by onLiveStatusChanged and bindService.
         * isNeedForegroundNotify reads it to decide whether the microphone foreground type is
         * requested.
         */
        private var isAnchorRole: Boolean = false
        private var liveStatusObserver: Observer<Any>? = null
        /**
         * 掉线开始时间
         */
        private var connectionLostTime: Long = 0
        private var effectRetryCount = 0
        private const val ANCHOR_LEAVE_LIMIT: Long = 10 * 60 * 1000
        const val APP_NOTIFICATION_ID = 100
        /**
         * The JVM name is changed so the property getter does not clash with the isStarted()
         * function, which has the same Kotlin name.
         */
        @get:JvmName("isStartedValue")
        val isStarted: Boolean
            get() {
                return started
            }

        // 退出service
        fun stopped() {
            started = false
            needStop = false
        }

        fun isStarted() = started
    }

    /**
     * Both lambdas are held in fields so that bindService registers, and onUnbind unregisters, the
     * very same instances.
     */
    private val callback: (Boolean) -> Unit = { networkChangedCallback(it) }
    private val appChangeListener: (Boolean) -> Unit = { appChangeListenerCallback(it) }

    // 是否触发退出房间
    var isExitRoom: Boolean = false
        /**
         * Only this class writes it: exitRoom sets it, and enterRoom, setCDNConfig and setExitRoom
         * change it. While it is true, a second exitRoom call is only logged.
         */
        private set

    /**
     * Counts automatic restarts of a failed CDN push for the same url. It resets when a different
     * url is started and after the third retry.
     */
    private var publishCDNUrlRetryCount = 0

    /**
     * Last Agora remote stats for each uid. onStreamSizeChange uses them to detect width or height
     * changes and to build the logged summary; leave and exit clear them.
     */
    private val remoteVideoStatMap = hashMapOf<Int, IRtcEngineEventHandler.RemoteVideoStats>()

    /**
     * Volc counterpart of the map above, keyed by the string uid of RemoteStreamStats.
     */
    private val remoteVideoStatMapVolc = hashMapOf<String, RemoteStreamStats>()

    private var lowFpsCount = 0
    ///////////////////////////////////////////////悬浮窗///////////////////////////////////////////
    //悬浮窗本地预览布局
    /**
     * 本地视频预览
     */
    private var localPreviewLayout: FrameLayout? = null
    /**
     * The view the SDK renders local capture into. setLocalPreview rebuilds it, and it moves
     * between the page layout and the float window.
     */
    private var localPreview: View? = null
    /**
     * 本地预览画面打开状态
     */
    private var localPreViewOpening: Boolean = false

    /**
     * initFloatView sets this when the local preview moves into the float window. The next
     * setPreviewLayouts call then puts the view back with closeFloatWindow instead of rebuilding
     * the layouts.
     */
    private var isShowFloat: Boolean = false
    // 多人互动 操作 cdn 成员遮罩 显示
    // micUserId to micview
    // 麦上用户 id, view
    var micUpAudioViewMap: HashMap<String, View?> = HashMap()

    // 多人互动 自己视图
    private var micVideoPreviewLayout: FrameLayout? = null
    /**
     * setMicVideoPreView builds this inside micVideoPreviewLayout when the local preview is
     * started into that layout.
     */
    private var micVideoPreview: View? = null
    // 多人互动 远端视图 预览
    /**
     * 远端视频预览
     */
    private var remotePreviewLayout: FrameLayout? = null//房间预览布局
    /**
     * Renders the room owner or the call peer. setRemotePreview replaces it with a new view on
     * every call, so older references no longer show anything.
     */
    private var remotePreview: View? = null

    // PK 自己视图
    private var pkPreviewLayout: FrameLayout? = null
    /**
     * Render view for the PK opponent; setPkView and startPKPreview recreate it.
     */
    private var pkPreview: View? = null
    // 用于 cdn 开启后视图初始化
    // 进房成功后上麦
    private var waitUpMic = false//连接sdk房间成功后上麦

    // 麦上用户进房后，重新播放其视频
    private var waitPreviewMicVideo1 = false //等待预览麦位视频1
    /**
     * checkRtcSdk raises both flags after an SDK switch while a seat video was showing. Flag 1 is
     * cleared in onUserJoined when that user rejoins and their video is rebound. While flag 2 is
     * set, showLiveRoomRemotePreview does not mute the current seat video.
     */
    private var waitPreviewMicVideo2 = false //等待预览麦位视频2
    // 进房成功后开始PK预览
    private var waitPkPreview = false/**是否等待回调在预览,一般用于pk**/

    /**
     * Message codes: ANCHOR_LEAVE_CODE ends the live at once, ANCHOR_NO_FACE runs the no-face
     * countdown, and SWITCH_SDK polls until the SDK switch has finished.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            ANCHOR_LEAVE_CODE -> listener?.liveEndTimeOut()
            // Each message shows the remaining count and decrements it. It queues itself again
            // every 2 s only while faceNum is 0, so a detected face halts the countdown without
            // resetting faceNOEndTime. With faceNOEndTime at 3, toasts show 3, 2 and 1, and the
            // fourth message ends the live.
            ANCHOR_NO_FACE -> {
                // 未检测到人脸，倒计时结束后关闭直播
                if (faceNOEndTime == 0) {
                    listener?.liveEndTimeOut()
                } else {
                    RTCHandle.rtcCommonBridge?.showToast("未检测到人脸，将在${faceNOEndTime}s后关闭直播")
                    faceNOEndTime--
                    if (faceNum == 0) {
                        it.target.sendEmptyMessageDelayed(ANCHOR_NO_FACE, 2000L)
                    }
                }
            }
            // Resolves once the concrete class of rtcProvider matches rtcType; any rtcType other
            // than agora or volc expects RTCCDNHandle. Until then it checks again every 200 ms, so
            // from here switchSdkCallback is only ever invoked with true.
            SWITCH_SDK -> {
                // 等待SDK切换完成后回调，未完成则继续轮询
                if (RTCProvider.rtcType == RTCProvider.RTC_AGORA) {
                    if (RTCProvider.rtcProvider is RTCAgoraHandle) {
                        // Cleared after use, so a later SWITCH_SDK message that also matches
                        // invokes nothing.
                        switchSdkCallback?.invoke(true)
                        switchSdkCallback = null
                    } else {
                        // Drops any pending poll first, so only one SWITCH_SDK message is ever
                        // queued while the provider is still the old type.
                        it.target.removeMessages(SWITCH_SDK)
                        it.target.sendEmptyMessageDelayed(SWITCH_SDK, 200L)
                    }
                } else if (RTCProvider.rtcType == RTCProvider.RTC_VOLC) {
                    if (RTCProvider.rtcProvider is RTCVolcHandle) {
                        switchSdkCallback?.invoke(true)
                        switchSdkCallback = null
                    } else {
                        it.target.removeMessages(SWITCH_SDK)
                        it.target.sendEmptyMessageDelayed(SWITCH_SDK, 200L)
                    }
                } else if (RTCProvider.rtcProvider is RTCCDNHandle) {
                    switchSdkCallback?.invoke(true)
                    switchSdkCallback = null
                } else {
                    it.target.removeMessages(SWITCH_SDK)
                    it.target.sendEmptyMessageDelayed(SWITCH_SDK, 200L)
                }
            }
        }
        // Returning true marks every message as handled by this callback.
        true
    }

    /**
     * 加入成功的RTC渠道
     */
    private var rtcJoinSuccess: String = ""

    // 观众PK 自己视图
    private var audiencePreview: View? = null

    // 观众PK 自己视图 通过uid 判断主播 1v1 还是 mPk
    private var previewRemoteUserId: Int = 0
    /**
     * Uid of the PK opponent now rendered in pkPreviewLayout, with 0 meaning none. startPKPreview
     * and stopPKPreview compare against it to choose between rebinding the same view, muting the
     * old stream first, or doing nothing.
     */
    private var previewPKUserId: Int = 0

    ////////////////////////////////////////////PK连麦///////////////////////////////////////////////
    private var multiPKLayouts: ArrayList<IAVChatService.MultiPKLayout> = arrayListOf()
    // 播放 cdn 流
    private var remotePreviewCDNPlayer: TextureVideoView? = null//pk连接remote渲染的播放view

    /**
     * Becomes true only when onRtmpStreamingStateChanged reports that the push started. It is
     * cleared on stop, on failure, on leaving and on exit. startPublishCDNStream and
     * stopPublishCDNStream read it to decide whether the current url must be removed first.
     */
    private var publishingCDN: Boolean = false
    /**
     * Latch so that rtcNetworkBad fires once each time the quality drops to 5; any other quality
     * value clears it.
     */
    private var curNetworkBad: Boolean = false

    // 切换SDK完成后的回调
    private var switchSdkCallback: ((Boolean) -> Unit)? = null

    private var liveCDNHelper: LiveCDNHelper? = null

    // 是否关闭麦克风
    private var closeMic: Boolean = false
    //是否上麦
    private var onMic = false//是否上麦了

    // 是否自定义视频数据
    private var customVideoCapture = false

    private var onStatisticsListener: ((TRTCNetStatistics) -> Unit)? =
        null

    /**
     * Receives the formatted stream summary, and only when the common bridge reports debug mode.
     */
    private var onStreamSizeListener: ((String) -> Unit)? = null

    /**
     * Last error that onError did not ignore. onLeaveChannel reads it to choose between a
     * retryable and a final enter-room failure, then sets it back to 0.
     */
    private  var curRetryErrorCode = 0

    private var audioFrameListener: ((ByteArray, Int, Int) -> Unit)? = null

    private var roomMsgReceiver: ((Int, String) -> Unit)? = null

    /**
     * 房间信令
     */
    private val roomMsgCharset = Charset.forName("UTF-8")

    //是否在后台
    var isBackground : Boolean = false
    // 用于 上麦后自己是否发布了 视频流
    // 是否开启视频
    private var isOpenVideo = false //是否开启本地摄像头
    //是否是移动端
    fun isMobile() : Boolean {
        return true
    }

    /**
     * Both are filled in onCreate. onLocalVideoStats then logs available and total memory in MB
     * from them; before onCreate they are null and the log shows 0M.
     */
    private var manager : ActivityManager? = null
    private var info : ActivityManager.MemoryInfo? =null

    /**
     * A code in this list makes onLeaveChannel clear currentRoomId and report onEnterRoomFailed as
     * retryable.
     */
    private val retryErrCode = arrayOf(1005, 1008, 1011, 119, 120, 109, 110)

    /**
     * For these codes onError returns without leaving the channel; 1052 is filtered out even
     * before it is logged.
     */
    private val ignoreErrCode = arrayOf(-2016, 0, 18, 1009, 1052, 135)


    /**
     * Set by onLocalDeviceError, or to join_channel_error by onLeaveChannel when an error code was
     * stored. A non-empty value makes onLeaveChannel report onEnterRoomFailed and then clear it.
     */
    private var deviceErrorType: String = "";
    /**
     * The url whose push publishCDNStreamTask started last. onRtmpStreamingStateChanged retries
     * only failures whose url equals it.
     */
    var currentPublishCDNUrl: String? = null
    /**
     * Cleared by onLeaveChannel and enterRoom. Its value is passed on to startPKPreview and
     * onPKSuccess, and a non-null value makes exitRoom and stopPKConnection tear down the CDN
     * player.
     */
    var playRemoteCDNUrl: String? = null
        private set

    /**
     * Last face count from onFacePositionChanged. While it is 0 the no-face countdown keeps
     * queuing itself.
     */
    private var faceNum: Int = 0

    // 未检测到人脸时关闭直播的倒计时秒数
    private var faceNOEndTime: Int = 0
    /****rtc事件端口****/
    private var audioVolumeIndicationListenerList : ArrayList<(ArrayList<IRTCEventHandler.AudioVolumeInfo>, totalVolume: Int) -> Unit> = arrayListOf()
    /**
     * 当前直播间 id
     */
    // 房间id
    /**
     * Must be assigned before getChannelName() or a default-channel remote start, or access throws
     * UninitializedPropertyAccessException.
     */
    //当前房间号
    private var currentRoomId: String = ""
    /**
     * Sets, so adding a uid that is already present leaves a single entry.
     */
    //-----------------------------远程视频相关----------------------------------
    val remotePreviewUids: HashSet<Int> = HashSet()/**正在预览的SDK用户**/
    // 声网是否已经回调过
    /** 记录第一帧过来的uid*/
    val remoteFirstUids: HashSet<Int> = HashSet()

    /**
     * Uids whose CDN stream addCDNUrlByUserId has already registered. A second call for the same
     * uid is skipped until removeCDNUrlByUserId, stopPKPreview, a leave or an exit clears it.
     */
    private val cdnUpMicUids: HashSet<Int> = HashSet()/**cdn上麦人员**/

    // rtc事件处理类
    val mRtcEventHandler: IRTCEventHandler = object : IRTCEventHandler {

        // Clearing connectionLostTime stops retryJoinChannel from counting outage time once the
        // link is back.
        override fun connected() {
            connectSuccess = true
            connectionLostTime = 0L
            RTCHandle.rtcLiveBridge?.connect()
        }

        // Starts the outage clock that retryJoinChannel compares against 20 minutes when the
        // network comes back.
        override fun connectionLost() {
            connectionLostTime = System.currentTimeMillis()
            connectSuccess = false
            RTCHandle.rtcLiveBridge?.connectionLost()
        }

        // Passes the same speaker list and total to every registered listener, in the order they
        // were added.
        override fun onAudioVolumeIndication(
            speakers: ArrayList<IRTCEventHandler.AudioVolumeInfo>,
            totalVolume: Int
        ) {
            audioVolumeIndicationListenerList.forEach { it.invoke(speakers, totalVolume) }
        }

        // When the owner of the current live room goes offline, a 10-minute ANCHOR_LEAVE_CODE
        // timer starts; onUserJoined for the owner cancels it, and if it fires, liveEndTimeOut
        // ends the live. The listener hears about every offline uid either way.
        override fun onUserOffline(uid: Int, reason: Int) {
            if (RTCHandle.rtcLiveBridge?.inLive() == true) {
                if (uid.toString() == RTCHandle.rtcLiveBridge?.getRoomId()) {
                    RTCHandle.rtcCommonBridge?.writerLogAV("主播" + uid + "退出房间", 1)
                    remoteVideoStatMap.remove(uid)
                    // Removing first keeps a single pending timer, so repeated offline events
                    // restart the 10 minutes instead of stacking several timers.
                    handler.removeMessages(ANCHOR_LEAVE_CODE)
                    handler.sendEmptyMessageDelayed(ANCHOR_LEAVE_CODE, 600000)
                }
            }
            RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                listener?.onUserOffline(uid, reason)
            }
        }

        // State 2 with reason 2, 4 or 6 counts as playing. The first playing event for a uid
        // notifies the listener 800 ms later and, for the room owner, starts the remote preview.
        // If remotePreviewLayout is null, that delayed block is never posted.
        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            val playing =
                (state == 2 && reason == 4) || (state == 2 && reason == 2) || (state == 2 && reason == 6)
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "远端用户" + uid + "视频流可用状态改变: " + state + ", 原因: " + reason + ", 耗时: " + elapsed + " " + playing + " " + remoteFirstUids,
                1
            )
            if (playing && !remoteFirstUids.contains(uid)) {
                remotePreviewLayout?.postDelayed({
                    listener?.onRemotePreviewSuccess(uid)
                    remoteFirstUids.add(uid)

                    // 主播的视频流可用时开始远端预览
                    if (RTCHandle.rtcLiveBridge?.getRoomId()?.toIntOrNull() == uid) {
                        startRemotePreview(uid)
                    }
                }, 800)
            }
            // Reason 3 only drops the cached stats. Reasons 5 and 7 also log whether it was the
            // owner or the seat video user who stopped.
            if (reason == 3) {
                remoteVideoStatMap.remove(uid)
            }
            // 原因: 5 关闭视频, 原因: 7 离开频道
            if (reason == 5 || reason == 7) {
                remoteVideoStatMap.remove(uid)
                // A missing room id becomes "0", so the owner check compares the uid against 0.
                val lroomId = RTCHandle.rtcLiveBridge?.getRoomId() ?: "0"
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

        // Only watched during an AV chat and only below 8 fps. Zero-fps reports count toward
        // MAX_LOW_FPS; when the count is reached, the call is exited unless the chat screen or its
        // float window is showing. Every report below 8 fps also logs memory.
        override fun onLocalVideoStats(sentFrameRate: Int) {
            if (RTCHandle.rtcAVChatBridge?.inAVChat() == true) {
                if (sentFrameRate < 8) {
                    if (sentFrameRate == 0) {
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

                    // getMemoryInfo fills the shared info object in place, and the log line below
                    // then reads from it.
                    manager?.getMemoryInfo(info)
                    RTCHandle.rtcCommonBridge?.writerLogAV(
                        "fps: " + sentFrameRate + " " + " memory： " + (info?.availMem ?: 0) / (1024 * 1024) + "M / " + (info?.totalMem ?: 0) / (1024 * 1024) + "M ",
                        1
                    )
                }
            }
        }

        override fun onNetworkQuality(state: Int) {
            if (!curNetworkBad && state == 5) {
                curNetworkBad = true
                RTCHandle.rtcLiveBridge?.rtcNetworkBad()
                RTCHandle.rtcCommonBridge?.writerLogAV("弱网 " + state, 1)
            } else if (state != 5) {
                curNetworkBad = false
            }
        }

        // State 0 with reason 5 is reported to the bridge as mic closed, and state 2 with reason 6
        // as mic opened. Any other pair is only logged.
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

        // After logging by role, the main task does the follow-up work. In a video chat it binds
        // the new uid to a fresh remote view. In a live room it reapplies the saved mute and
        // mic-off settings and, for non-Agora providers when inRoom is false for this user, starts
        // the owner's preview. After an SDK switch it also replays the waiting seat video.
        override fun onUserJoined(uid: Int, elapsed: Int) {
            if (RTCHandle.rtcAVChatBridge?.inAVChat() == true) {
                RTCHandle.rtcCommonBridge?.writerLogAV("用户" + uid + "已进房,正准备接通", 1)
            } else if (RTCHandle.rtcLiveBridge?.inLive() == true) {
                if (uid.toString() == RTCHandle.rtcLiveBridge?.getRoomId()) {
                    RTCHandle.rtcCommonBridge?.writerLogAV("主播" + uid + "已进房", 1)
                    // The owner is back, so the live-end timeout queued by onUserOffline is
                    // cancelled.
                    handler.removeMessages(ANCHOR_LEAVE_CODE)
                } else {
                    val pkEnemyHost = RTCHandle.rtcLiveBridge?.pkEnemyHost()
                    if (((pkEnemyHost != null) && (uid == pkEnemyHost)) && (RTCHandle.rtcLiveBridge?.isPk() == true)) {
                        // With multi-channel PK on a non-Agora provider, the opponent preview
                        // starts as soon as the opponent joins this channel.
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
            RTCHandle.rtcCommonBridge?.writerLogAV(uid.toString() + "已进房", 1)
            RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                listener?.onUserJoined(uid)

                if (RTCHandle.rtcAVChatBridge?.inAVChat() == true && RTCHandle.rtcAVChatBridge?.isVideoChat() == true) {
                    setRemotePreview()
                    rtcSDKStartRemote(uid.toString(), remotePreview)
                } else {
                    if (RTCHandle.rtcLiveBridge?.inLive() == true) {
                        // The listener's saved mute and mic-off choices are applied again each
                        // time a user joins the live room.
                        if (RTCHandle.rtcLiveBridge?.mute() == true) {
                            mute(true)
                        }
                        if (RTCHandle.rtcLiveBridge?.micOff() == true) {
                            RTCProvider.rtcProvider?.muteLocalAudioStream(
                                RTCHandle.rtcLiveBridge?.micOff() ?: false,
                                currentRoomId
                            )
                        }

                        if (RTCHandle.rtcLiveBridge?.inRoom(RTCHandle.rtcCommonBridge?.getMyUserId().toString()) == false) {
                            if (!RTCProvider.isAgora()) {
                                val roomId = RTCHandle.rtcLiveBridge?.getRoomId()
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
                    // Clearing flag 1 means the seat video is replayed only once after a switch.
                    // The view is rebuilt from the current provider and placed in
                    // localPreviewLayout.
                    waitPreviewMicVideo1 = false
                    localPreviewLayout?.removeAllViews()
                    audiencePreview = RTCProvider.rtcProvider?.createTextureView(remotePreviewLayout?.context)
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

        // Only the PK opponent host is acted on: its preview starts and its audio is unmuted
        // through muteRemote.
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

        // A non-ignored error leaves the channel and stores the code. The failure report itself
        // comes later from onLeaveChannel, which maps the code to a retryable or final
        // onEnterRoomFailed.
        override fun onError(err: Int) {
            if (err == 1052) return
            RTCHandle.rtcCommonBridge?.writerLogAV("房间内错误(拨号/接通失败)，错误码: $err", 1)
            if (ignoreErrCode.contains(err)) {
                return
            }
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
                // Adding the uid here stops onRemoteVideoStateChanged from announcing the same uid
                // a second time.
                if (!remoteFirstUids.contains(uid)) {
                    remoteFirstUids.add(uid)
                }
                listener?.onRemotePreviewSuccess(uid)
            }
        }

        // Also invoked directly by addCDNUrlByUserId, with the user id as the channel. It reports
        // success only for the live or call room, applies a mic-off requested before joining, and
        // remembers which non-CDN SDK joined. It then finishes a queued up-mic or PK preview.
        override fun onJoinChannelSuccess(channel: String?, uid: String, elapsed: Int) {
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "进房成功(拨号/接通成功)(JoinChannel) " + RTCProvider.rtcType + "，channel: " + channel + " " + RTCHandle.rtcLiveBridge?.getRoomId() + " uid: " + uid + " 耗时: " + elapsed + "ms",
                1
            )
            RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                if (channel == RTCHandle.rtcLiveBridge?.getRoomId() || channel == RTCHandle.rtcAVChatBridge?.getAVRoomId()) {
                    listener?.onEnterRoomSuccess()
                }
                //初始闭麦，进房后闭麦
                if (closeMic) {
                    if (RTCHandle.rtcCommonBridge?.getMyUserId().toString() != RTCHandle.rtcLiveBridge?.getRoomId()) {
                        if (channel == RTCHandle.rtcLiveBridge?.getRoomId()) {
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
                if (waitUpMic) {
                    upMic(localPreviewLayout)
                } else if (waitPkPreview) {
                    waitPkPreview = false
                    // A missing opponent becomes 0. startPKPreview then rejects it, after
                    // stopPKPreview has cleared any current opponent.
                    val pkEnemyHost = RTCHandle.rtcLiveBridge?.pkEnemyHost() ?: 0
                    // Stopping first resets previewPKUserId, so startPKPreview builds a new view
                    // instead of rebinding the old one.
                    stopPKPreview(pkEnemyHost, playRemoteCDNUrl)
                    startPKPreview(pkEnemyHost, playRemoteCDNUrl)
                }
            }
        }


        override fun onRejoinChannelSuccess(channel: String?, uid: String, elapsed: Int) {

        }

        // Clears per-channel tracking. Only if an error or a device failure was recorded does it
        // report onEnterRoomFailed and detach this handler; the report is retryable for codes in
        // retryErrCode, which also blanks currentRoomId.
        override fun onLeaveChannel() {
            remoteFirstUids.clear()
            cdnUpMicUids.clear()
            // 清除所有远端用户的分辨率统计
            remoteVideoStatMap.clear()
            publishingCDN = false
            playRemoteCDNUrl = null
            RTCHandle.rtcCommonBridge?.writerLogAV("退出房间成功", 1)
            if (curRetryErrorCode != 0) {
                // A stored join error always replaces any device error type with
                // join_channel_error.
                deviceErrorType = "join_channel_error"
            }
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
                // this is the handler object itself, so the provider stops delivering events to it
                // until enterRoom or startDefaultLocalPreview calls addHandler again.
                RTCProvider.rtcProvider?.removeHandler(this)
            }
        }

        // Leaves the channel only during an AV chat. The stored type is reported once
        // onLeaveChannel runs.
        override fun onLocalDeviceError(errorType: String) {
            if (RTCHandle.rtcAVChatBridge?.inAVChat() == true) {
                RTCProvider.rtcProvider?.leaveChannel()
            }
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
                // A null payload is delivered as an empty string; bytes are decoded as UTF-8.
                roomMsgReceiver?.invoke(streamId, if (data != null) String(data, roomMsgCharset) else "")
            }
        }

        // The new size is compared with the cached stats before they are stored, so changed is
        // true for a new uid or a width or height change. The summary covers every cached Agora
        // uid, or every Volc uid with a positive size. It is logged only when changed and not
        // "[]".
        override fun onStreamSizeChange(stats: Any) {
            val isAgora = stats is IRtcEngineEventHandler.RemoteVideoStats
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
                statStr = remoteVideoStatMapVolc.filter { (it.value.videoStats?.width ?: 0) > 0 && (it.value.videoStats?.height ?: 0) > 0 }.map { entity ->
                    getRemoteVideoStateChangeStrVolc(entity.value)
                }.toString()
            }
            // 仅调试模式下回调视频流信息
            if (RTCHandle.rtcCommonBridge?.debug() == true) {
                onStreamSizeListener?.invoke(statStr)
            }
            if (changed && statStr != "[]") {
                RTCHandle.rtcCommonBridge?.writerLogAV("视频流变化：$statStr", 1)
            }
        }

        override fun onTokenPrivilegeWillExpire() {
            RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                // Fetches a new token for the current room and provider type, then passes the
                // callback's first value to renewToken. A null value is only logged.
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
                // The started, failed and stopped states are matched against Volc mixing event
                // values on Volc, and against 2, 4 and 0 otherwise.
                if (state == (if (RTCProvider.isVolc()) ByteRTCStreamMixingEvent.STREAM_MIXING_START.value() else 2)) {
                    publishingCDN = true
                    RTCHandle.rtcCommonBridge?.writerLogAV(
                        "已开始CDN转推，errCode:" + errCode + "，转推地址:" + url,
                        1
                    )
                } else if (state == (if (RTCProvider.isVolc()) ByteRTCStreamMixingEvent.STREAM_MIXING_START_FAILED.value() else 4)) {
                    publishingCDN = false
                    // Only failures of the url being pushed now are retried, up to three times.
                    // After the third, the counter goes back to 0, so a later failure of the same
                    // url starts three more retries.
                    if (url != null && currentPublishCDNUrl != null) {
                        // 3次以内自动重试
                        if (url == currentPublishCDNUrl) {
                            if (publishCDNUrlRetryCount < 3) {
                                // startPublishCDNStream resets the counter only for a different
                                // url, so the increment after this call is kept.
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

            // PK success is reported when the relay runs with RELAY_OK, and failure on the failure
            // state with any other code. Other transitions are only logged.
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
            // faceNum is updated and logged only when it changes, but both bridges receive every
            // value.
            if (num != faceNum) {
                faceNum = num
                RTCHandle.rtcCommonBridge?.writerLogAV("onFacePositionChanged 人脸数变化: $faceNum", 1)
            }
            RTCHandle.rtcLiveBridge?.setFaceNum(num)
            RTCHandle.rtcAVChatBridge?.callbackFaceNum(num)
        }
    }

    /**
     * 注册的回调，回调会在主线程中执行
     */
    private var listener: IAVChatService.Listener? = null

    private val binder = LocalBinder()

    private var timerRunning = false

    // 七牛是否打开扬声器
    private var mDefaultSpeaker = true

    /**
     * For the audience, the bridge records the inverse of the switch result as staying on mic via
     * CDN. For anyone else, only a failure is logged, whatever item is.
     */
    private fun cdnToSdkRoomInCallback(item: Boolean, audience: Boolean) {
        if (audience) {
            RTCHandle.rtcLiveBridge?.setOnMicToCDN(!item)
        } else {
            RTCHandle.rtcCommonBridge?.writerLogAV("用户上麦，从cdn切换到sdk进房 失败", 1)
        }
    }

    /**
     * Resets the face count to 0 in both bridges. It runs on entering the background, on stopping
     * the local preview and on exit.
     */
    private fun clearFaceNum() {
        faceNum = 0
        RTCHandle.rtcLiveBridge?.setFaceNum(faceNum)
        RTCHandle.rtcAVChatBridge?.callbackFaceNum(faceNum)
    }

    private fun addLiveStatusObserverCallback(isAnchor: Boolean) {
        onLiveStatusChanged(isAnchor)
    }

    /**
     * On reconnect, retryJoinChannel decides whether the outage lasted long enough to rejoin.
     */
    private fun networkChangedCallback(isNetConnected: Boolean) {
        if (isNetConnected) {
            retryJoinChannel()
            RTCHandle.rtcCommonBridge?.writerLogAV("用户网络连接正常", 1)
        } else {
            RTCHandle.rtcCommonBridge?.writerLogAV("用户网络连接断开", 1)
        }
    }


    /**
     * On Android 8 and later, coming back to the foreground posts the call or live notification
     * again. The room owner stops sending local video while in the background. An audience member
     * without float stops receiving the video of the uid taken from currentRoomId while in the
     * background or in a party16 room.
     */
    private fun appChangeListenerCallback(isBackground: Boolean) {
        this.isBackground = isBackground
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isBackground) {
            if (RTCHandle.rtcAVChatBridge?.inAVChat() == true) {
                showAVChatNotification()
            } else if (RTCHandle.rtcLiveBridge?.inLive() == true) {
                showLiveNotification()
            }
        }
        if (RTCHandle.rtcLiveBridge?.getRoomId() == RTCHandle.rtcCommonBridge?.getMyUserId().toString()) {
            if (isBackground) {
                clearFaceNum()
            }
            RTCProvider.rtcProvider?.muteLocalVideoStream(
                isBackground, currentRoomId
            )
        } else {
            if (RTCHandle.rtcLiveBridge?.needFloat() == false) {
                RTCProvider.rtcProvider?.muteRemoteVideoStream(
                    currentRoomId.toIntFix(), isBackground || muteRemoteVideoValue(),
                    currentRoomId
                )
            }
        }
        RTCHandle.rtcCommonBridge
            ?.writerLogAV((if (isBackground) "切换到后台" else "切换到前台"), 1)
    }

    /**
     * Rejects uid 0, a missing provider or a missing layout. Then, on the main task, it switches
     * the call peer: it mutes and forgets the previous peer, rebuilds the remote view and binds
     * the new uid. A repeat call with the same uid changes nothing.
     */
    private fun avChatRemotePreview(userId: Int) {
        if (userId == 0) {
            RTCHandle.rtcCommonBridge?.writerLogAV("速配开始远端视频预览失败，远端用户不存在", 1)
            return
        }
        RTCProvider.rtcProvider
            ?: run {
                RTCHandle.rtcCommonBridge?.writerLogAV("速配开始远端视频预览失败，rtcProvider为null", 1)
                return
            }
        remotePreviewLayout ?: kotlin.run {
            RTCHandle.rtcCommonBridge?.writerLogAV("速配开始远端视频预览失败，因为预览View为null", 1)
            return
        }

        RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
            if (previewRemoteUserId != userId) {
                if (remotePreviewLayout != null) {
                    if (previewRemoteUserId != 0) {
                        RTCProvider.rtcProvider
                            ?.muteRemoteVideoStream(previewRemoteUserId, true, currentRoomId)
                        remotePreviewUids.remove(previewRemoteUserId)
                        RTCHandle.rtcCommonBridge?.writerLogAV("停止远端视频预览", 0)
                    }

                    RTCHandle.rtcCommonBridge?.writerLogAV("速配开始远端视频预览 setupRemoteVideo ", 1)
                    setRemotePreview()
                    rtcSDKStartRemote(userId.toString(), remotePreview)
                    RTCHandle.rtcCommonBridge?.writerLogAV("速配开始远端视频预览userId: $userId", 1)
                }
            }
            previewRemoteUserId = userId
        }
    }

    /**
     * Rebuilds the provider when serviceRtcType differs from the active rtcType, unless a switch
     * to it is already under way. The rebuild saves the video state, stops the local and PK
     * previews, leaves the mic, destroys the old provider and runs init(). It then restores the
     * mic and local preview and flags the seat video for replay. With no provider at all, it only
     * runs init().
     */
    private fun checkRtcSdk(isAnchor: Boolean? = false) {
        RTCHandle.rtcCommonBridge
            ?.writerLogAV("checkRtcSdk serviceRtcType:${RTCProvider.serviceRtcType} transitionRTCType ${RTCProvider.transitionRTCType}  rtcType:${RTCProvider.rtcType}", 1)
        RTCProvider.rtcProvider?.let {
            if (RTCProvider.rtcType != RTCProvider.serviceRtcType) {
                if (RTCProvider.transitionRTCType == RTCProvider.serviceRtcType) {
                    RTCHandle.rtcCommonBridge?.writerLogAV("checkRtcSdk 当前直播serviceRtcType:${RTCProvider.serviceRtcType} transitionRTCType ${RTCProvider.transitionRTCType}", 1)
                    return
                }
                RTCProvider.transitionRTCType = RTCProvider.serviceRtcType
                RTCHandle.rtcCommonBridge
                    ?.writerLogAV("checkRtcSdk 当前直播SDK:${RTCProvider.rtcType} transitionRTCType ${RTCProvider.transitionRTCType}", 1)
                stopLocalPreview()
                // Read before leaving, so the local preview can be restarted below for the owner
                // or the on-mic video user.
                isOpenVideo = RTCHandle.rtcLiveBridge?.openLocalVideo() ?: false
                previewPKUserId.takeIf { it != 0 }?.let { stopPKPreview(it, "") }
                pkPreviewLayout?.removeAllViews()

                // Drops the role before leaving; upMic below asks for it again on the new
                // provider.
                onMic.takeIf { it }?.let {
                    RTCProvider.rtcProvider?.setRole(false, currentRoomId)
                }
                pkPreview = null
                RTCProvider.rtcProvider?.leaveChannel()
                RTCProvider.rtcProvider?.removeHandler(mRtcEventHandler)
                RTCProvider.rtcProvider?.destroy()
                // Nulling it makes init() build a new handle through getRTCHandle(serviceRtcType).
                RTCProvider.rtcProvider = null

                remotePreviewUids.clear()
                remoteFirstUids.clear()
                // init() also sets currentRoomId to "". That lets a following enterRoom for the
                // same room pass its already-joined check and join on the new provider.
                init()
                remotePreview = null
                setRemotePreview()
                onMic.takeIf { it }?.let {
                    upMic()
                }

                if ((isAnchor == true || meMicVideo()) && isOpenVideo) {
                    startLocalPreview()
                }
                if (hasMicVideo() && audiencePreview != null) {
                    waitPreviewMicVideo1 = true
                    waitPreviewMicVideo2 = true
                }

            }
        } ?: run {
            RTCProvider.transitionRTCType = RTCProvider.serviceRtcType
            RTCHandle.rtcCommonBridge
                ?.writerLogAV("checkRtcSdk transitionRTCType ${RTCProvider.transitionRTCType}  ", 1)
            init()
        }
        RTCHandle.rtcCommonBridge?.writerLogAV("当前直播SDK:${RTCProvider.rtcType}", 1)
        if (RTCHandle.rtcCommonBridge?.debug() == true) {
            RTCHandle.rtcCommonBridge?.showToast("当前直播SDK: ${RTCProvider.rtcType}")
        }
    }


    /**
     * Reached from onStartCommand, onStart, onBind and onRebind, and returns at once when
     * fastAction reports true. Otherwise it registers the background and network callbacks,
     * records the role when the room floats, and posts the foreground notification when the app is
     * visible on Android 8 and later.
     */
    private fun bindService(intent: Intent?) {
        if (RTCHandle.rtcCommonBridge?.fastAction(1000, "bindService") == true) return;
        RTCHandle.rtcCommonBridge?.writerLogAV("绑定服务，设置前台通知", 1)

        RTCHandle.rtcCommonBridge
            ?.registerAppBackgroundStatusChangedCallback(appChangeListener)

        RTCHandle.rtcCommonBridge?.addNetworkChangedListener(callback)

        if (RTCHandle.rtcLiveBridge?.needFloat() == true) {
            isAnchorRole = RTCHandle.rtcLiveBridge?.isOnMicRole() ?: false
        }
        // An unknown background state counts as background, which skips the notification.
        isBackground = RTCHandle.rtcCommonBridge?.isAppBackground() ?: true
        if (!isBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (RTCHandle.rtcAVChatBridge?.inAVChat() == true) {
                showAVChatNotification()
            } else if (RTCHandle.rtcLiveBridge?.inLive() == true) {
                showLiveNotification()
            }
        }
    }

    // Moves the local preview out of its current container back into the local preview layout
    private fun closeFloatWindow() {
        // removeAllViews empties the float container. If localPreviewLayout is null, the preview
        // is left detached.
        if (localPreview?.parent != null && localPreview?.parent is FrameLayout) {
            (localPreview?.parent as FrameLayout).removeAllViews()
        }
        localPreviewLayout?.addView(localPreview, 0)
    }

    private fun downMicCallback() {
        listener?.showUpMicVideoView(false)
    }

    // Adds a hidden 1x1 texture view for the user's audio into the remote preview layout
    private fun getCDNAudioView(userId: String) {
        // The view is stored in micUpAudioViewMap, so removeCDNUrlByUserId can detach it later.
        // setupRemoteAudioCDN binds the user's audio to it.
        val view = RTCProvider.rtcProvider?.createTextureView(remotePreviewLayout?.context)
        view?.layoutParams = FrameLayout.LayoutParams(1, 1)
        view?.visibility = View.GONE
        micUpAudioViewMap[userId] = view
        (view?.parent as? FrameLayout)?.removeView(view)
        remotePreviewLayout?.addView(view)
    }


    /**
     *
     * 私有函数
     */
    private fun init() {
        // Order matters: the provider is created only if it is missing, then rtcType takes the
        // transition type, then the handle is initialised with mRtcEventHandler, the channel
        // profile and a config for smallModel 0. Any exception is logged and swallowed.
        currentRoomId = ""

        //SDK初始化
        try {
            if (RTCHandle.rtcCommonBridge != null) {
                RTCHandle.rtcCommonBridge?.writerLogAV(
                    "init  transitionRTCType:${RTCProvider.transitionRTCType}  rtcType:${RTCProvider.rtcType}", 1
                )
            }

            //兜底
            if (RTCProvider.rtcProvider == null) {
                // Built from serviceRtcType while rtcType comes from transitionRTCType;
                // checkRtcSdk makes the two equal before it calls init().
                RTCProvider.rtcProvider = RTCProvider.getRTCHandle(RTCProvider.serviceRtcType)
            }

            RTCProvider.rtcType = RTCProvider.transitionRTCType
            RTCProvider.rtcProvider!!.init(mRtcEventHandler)
            RTCProvider.rtcProvider!!.setChannelProfile()
            RTCProvider.rtcProvider!!.rtcConfig(0, "" + RTCHandle.rtcCommonBridge?.getMyUserId())

        } catch (e: Exception) {
            if (RTCHandle.rtcCommonBridge != null) {
                e.printStackTrace()
                RTCHandle.rtcCommonBridge?.writerLogAV("SDK初始化失败\n" + e.stackTraceToString(), 1)
            }
        }

        //清除日志
        RTCHandle.rtcCommonBridge?.clearLiveLog()
    }

    /**
     * 仅供初始化悬浮窗数据
     */
    private fun initFloatView(mView: View?) {
        // Sets the window format on the float root's parent, starts the call timer, sizes the
        // float local view to the screen's aspect ratio and moves localPreview into it. For
        // example, a 180 px wide slot on a 1080x2340 screen gets a height of 390. With no bridge
        // the height becomes 0.
        if (mView != null) {
            if (mView.parent is FrameLayout) {
                val frameParentLayout = mView.parent as FrameLayout
                // The parent must carry WindowManager.LayoutParams, as a window root does, or this
                // cast throws.
                val frameLp = frameParentLayout.layoutParams as WindowManager.LayoutParams
                frameLp.format = PixelFormat.RGB_565
            }

            // mView itself must be a FrameLayout for this cast.
            val mFloatRoot = mView as FrameLayout
            mFloatRoot.clipChildren = true

            mFloatRoot.setOnClickListener {
                RTCHandle.rtcAVChatBridge?.hideAvFloatWindow(this)
            }

            val mTimerView = mFloatRoot.findViewById<Chronometer>(R.id.chronometer)
            if (mTimerView != null) {
                this.startPlusTime(mTimerView)
            }

            val mFloatLocalView = mFloatRoot.findViewById<FrameLayout>(R.id.floatLocalView)
            // 按屏幕宽高比计算预览高度
            mFloatLocalView.layoutParams.height = (mFloatLocalView.layoutParams.width.toFloat() *
                    ((RTCHandle.rtcCommonBridge?.getScreenHeight()?.toFloat() ?: 0f) /
                            (RTCHandle.rtcCommonBridge?.getScreenWidth()?.toFloat() ?: 1f))).toInt()
            localPreviewLayout?.removeAllViews()
            (localPreview?.parent as? FrameLayout)?.removeAllViews()
            mFloatLocalView.addView(localPreview, 0)

            isShowFloat = true
            RTCHandle.rtcCommonBridge?.writerLogAV("initFloatView", 1)
        }
    }

    /**
     * Always false below Android 12. From 12 on it follows the anchor or on-mic role, which
     * decides whether showLiveNotification adds the microphone type.
     */
    private fun isNeedForegroundNotify(isAnchor: Boolean = isAnchorRole): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            false
        } else {
            isAnchor
        }
    }

    private fun liveRoomAudiencePreviewRemote(previewRemoteUserId: Int) {
        // Filters out uid 0, a missing provider, the user's own uid, a missing remote layout and
        // uids already being previewed, then hands off to showLiveRoomRemotePreview on the main
        // task.
        if (previewRemoteUserId == 0) {
            RTCHandle.rtcCommonBridge?.writerLogAV("直播间开始远端视频预览失败，远端用户不存在", 1)
            return
        } else if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("直播间开始远端视频预览失败，rtcProvider为null", 1)
            return
        } else if (previewRemoteUserId == RTCHandle.rtcCommonBridge?.getMyUserId()) {
            return
        } else if (remotePreviewLayout == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("直播间开始远端视频预览失败，因为预览View为null", 1)
            return
        } else if (remotePreviewUids.contains(previewRemoteUserId)) {
            return
        }

        RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
            showLiveRoomRemotePreview(previewRemoteUserId)
        }
    }

    private fun getMultiPKLayout(pkPreviewLayout: FrameLayout?): IAVChatService.MultiPKLayout? {
        // Matches the registered entry whose pkPreviewLayout is the given layout. It returns null,
        // and logs, when that layout was never registered through setMultiPKLayout.
        for (layout in multiPKLayouts) {
            if (layout.pkPreviewLayout == pkPreviewLayout) {
                return layout
            }
        }

        RTCHandle.rtcCommonBridge?.writerLogAV("getMultiPKLayoutByID:null", 1)
        return null
    }


    /**
     * True for a uid that is not cached yet, or whose width or height differs. Changes in bitrate
     * or fps do not count.
     */
    private fun getRemoteVideoStateChangeAgora(stats: IRtcEngineEventHandler.RemoteVideoStats): Boolean {
        var hasWidthHeightChange = true
        if (remoteVideoStatMap.containsKey(stats.uid)) {
            hasWidthHeightChange = (remoteVideoStatMap[stats.uid]?.width != stats.width || remoteVideoStatMap[stats.uid]?.height != stats.height)
        }
        return hasWidthHeightChange
    }

    private fun getRemoteVideoStateChangeStrAgora(stats: IRtcEngineEventHandler.RemoteVideoStats): String {
        // The user's own uid is shown as 自己. Each entry looks like "u:42 w:360 h:640 b:500kb
        // f:15fps" and ends with a newline.
        val uid = if (stats.uid == RTCHandle.rtcCommonBridge?.getMyUserId()) "自己" else stats.uid
        val width = stats.width
        val height = stats.height
        val bitrate = stats.receivedBitrate
        val fps = stats.rendererOutputFrameRate

        return "u:${uid}" + " w:${width}" + " h:${height}" + " b:${bitrate}" + "kb f:${fps}" + "fps" + "\n"
    }

    /**
     * When videoStats is missing, each field prints as null.
     */
    private fun getRemoteVideoStateChangeStrVolc(stats: RemoteStreamStats): String {
        val uid = stats.uid
        val width = stats.videoStats?.width
        val height = stats.videoStats?.height
        val bitrate = stats.videoStats?.receivedKBitrate
        val fps = stats.videoStats?.rendererOutputFrameRate


        return "u:${uid}" + " w:${width}" + " h:${height}" + " b:${bitrate}" + "kb f:${fps}" + "fps" + "\n"
    }

    /**
     * Same rule as the Agora check, keyed by the string uid; when both videoStats are missing, the
     * nulls compare as equal.
     */
    private fun getRemoteVideoStateChangeVolc(stats: RemoteStreamStats): Boolean {
        var hasWidthHeightChange = true
        if (remoteVideoStatMapVolc.containsKey(stats.uid)) {
            hasWidthHeightChange = (remoteVideoStatMapVolc[stats.uid]?.videoStats?.width != stats.videoStats?.width || remoteVideoStatMapVolc[stats.uid]?.videoStats?.height != stats.videoStats?.height)
        }
        return hasWidthHeightChange
    }

    private fun hasMicVideo(): Boolean {
        // True only when the bridge names a non-empty uid as the seat video now playing.
        if (RTCHandle.rtcLiveBridge?.currentPlayingVideoUid() != null) {
            val playUid = RTCHandle.rtcLiveBridge?.currentPlayingVideoUid()
            if (playUid != null && playUid.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    private fun muteRemoteVideoValue(): Boolean {
        // Party16 rooms keep remote video muted. rtcSDKStartRemote and the background handler read
        // this value.
        return RTCHandle.rtcLiveBridge?.isParty16() ?: false
    }

    // Shows the video of previewRemoteUserId: an audience member who is not on an anchor seat
    // watches in the local layout, everyone else in the remote layout.
    private fun showLiveRoomRemotePreview(previewRemoteUserId: Int) {
        // Either path first mutes and forgets the seat video that was playing, then builds a new
        // view and records the uid as the playing one before binding it. The remote-layout path
        // skips that mute while waitPreviewMicVideo2 is set, and it is the only path that stores
        // previewRemoteUserId.
        val isRoomOwner = previewRemoteUserId.toString() == RTCHandle.rtcLiveBridge?.getRoomId()
        if (!isRoomOwner &&
            RTCHandle.rtcLiveBridge?.inAnchor(RTCHandle.rtcCommonBridge?.getMyUserId().toString()) == false
        ) {
            // If localPreviewLayout is null, nothing is shown, yet the return below still skips
            // the remote-layout path.
            if (localPreviewLayout != null) {
                if (hasMicVideo()) {
                    RTCProvider.rtcProvider?.muteRemoteVideoStream(
                        RTCHandle.rtcLiveBridge?.currentPlayingVideoUid()?.toIntOrNull() ?: 0,
                        true,
                        currentRoomId
                    )
                    remotePreviewUids.remove(RTCHandle.rtcLiveBridge?.currentPlayingVideoUid()?.toIntOrNull() ?: 0)
                }
                localPreviewLayout!!.removeAllViews()
                val view = RTCProvider.rtcProvider?.createTextureView(remotePreviewLayout?.context)
                audiencePreview = view
                view!!.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                (audiencePreview?.parent as? FrameLayout)?.removeView(audiencePreview)
                localPreviewLayout!!.addView(audiencePreview)
                RTCHandle.rtcLiveBridge?.setCurrentPlayingVideoUid(previewRemoteUserId.toString())
                rtcSDKStartRemote(previewRemoteUserId.toString(), audiencePreview)
                RTCHandle.rtcCommonBridge?.writerLogAV("直播间观众开始预览$previewRemoteUserId 画面", 1)
            }
            return
        }
        if (remotePreviewLayout != null) {
            if (hasMicVideo() && !waitPreviewMicVideo2) {
                waitPreviewMicVideo2 = false
                RTCProvider.rtcProvider?.muteRemoteVideoStream(
                    RTCHandle.rtcLiveBridge?.currentPlayingVideoUid()?.toIntOrNull() ?: 0,
                    true,
                    currentRoomId
                )
                remotePreviewUids.remove(RTCHandle.rtcLiveBridge?.currentPlayingVideoUid()?.toIntOrNull() ?: 0)
            }
            if (RTCHandle.rtcLiveBridge?.inAnchor(previewRemoteUserId.toString()) == false) {
                RTCHandle.rtcLiveBridge?.setCurrentPlayingVideoUid(previewRemoteUserId.toString())
            }
            // The owner goes into the shared remotePreview view; any other uid gets its own view
            // that replaces the layout's content.
            if (previewRemoteUserId.toString() == RTCHandle.rtcLiveBridge?.getRoomId()) {
                setRemotePreview()
                rtcSDKStartRemote(previewRemoteUserId.toString(), remotePreview)
                this.previewRemoteUserId = previewRemoteUserId
            } else {
                remotePreviewLayout!!.removeAllViews()
                val view = RTCProvider.rtcProvider?.createTextureView(remotePreviewLayout?.context)
                audiencePreview = view
                view!!.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                (audiencePreview?.parent as? FrameLayout)?.removeView(audiencePreview)
                remotePreviewLayout!!.addView(audiencePreview)
                RTCHandle.rtcLiveBridge?.setCurrentPlayingVideoUid(previewRemoteUserId.toString())
                rtcSDKStartRemote(previewRemoteUserId.toString(), audiencePreview)
            }
            this.previewRemoteUserId = previewRemoteUserId
            RTCHandle.rtcCommonBridge?.writerLogAV("直播间开始预览$previewRemoteUserId 画面", 1)
        }
    }

    /**
     * Uses the same guards as the other preview paths, then replaces the layout's content with a
     * new view; only the owner's view is kept as remotePreview. The user's own uid is never bound
     * as a remote. startRemotePreviewTask records the uid in remotePreviewUids afterwards.
     */
    private fun partyRoomPreviewRemote(userId: Int, previewLayout: FrameLayout?) {
        if (userId == 0) {
            RTCHandle.rtcCommonBridge?.writerLogAV("party开始远端视频预览失败，远端用户不存在", 1)
            return
        }
        if (previewLayout == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("party开始远端视频预览失败，previewLayout为null", 1)
            return
        }
        if(RTCProvider.rtcProvider == null){
            RTCHandle.rtcCommonBridge?.writerLogAV("party开始远端视频预览失败，rtcProvider为null", 1)
            return
        }
        if (remotePreviewUids.contains(userId)) {
            return
        }

        if (userId != RTCHandle.rtcCommonBridge?.getMyUserId() ?: 0) {
            previewLayout.removeAllViews()
            val view = if (userId.toString() == RTCHandle.rtcLiveBridge?.getRoomId()) {
                RTCProvider.rtcProvider?.createTextureView(previewLayout.context).also { remotePreview = it }
            } else {
                RTCProvider.rtcProvider?.createTextureView(previewLayout.context)
            }
            view!!.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            previewLayout.addView(view)
            RTCHandle.rtcCommonBridge?.writerLogAV("party开始预览$userId 画面", 1)
            rtcSDKStartRemote(userId.toString(), view, currentRoomId)
        }
    }

    /**
     * Clears every view, layout, listener and PK slot reference; it neither leaves the channel nor
     * touches the provider. Nulling switchSdkCallback means a pending SWITCH_SDK check that later
     * matches invokes nothing.
     */
    private fun resetResource() {
        switchSdkCallback = null
        handler.removeMessages(ANCHOR_LEAVE_CODE)
        handler.removeCallbacks { }
        localPreviewLayout?.removeAllViews()
        remotePreviewLayout?.removeAllViews()
        localPreviewLayout = null
        remotePreviewLayout = null
        localPreview = null
        remotePreview = null
        audiencePreview = null
        listener = null
        onStatisticsListener = null
        audioFrameListener = null
        audioVolumeIndicationListenerList.clear()
        roomMsgReceiver = null
        pkPreviewLayout?.removeAllViews()
        pkPreviewLayout = null
        pkPreview = null
        remoteFirstUids.clear()
        effectRetryCount = 0
        multiPKLayouts.clear()
    }

    // After more than 20 minutes without a connection, leave and rejoin the Agora channel with a new token.
    private fun retryJoinChannel() {
        if(RTCProvider.isAgora() && connectionLostTime > 0) {
            // retryTime is in seconds. For example, 1500 s logs 25 min and passes the 1200 s
            // limit.
            val retryTime = (System.currentTimeMillis() - connectionLostTime) / 1000
            RTCHandle.rtcCommonBridge?.writerLogAV("断网时长 ${retryTime / 60} min", 1)
            if (!connectSuccess && retryTime > 60 * 20) {
                RTCProvider.rtcProvider?.leaveChannel()

                RTCHandle.rtcCommonBridge?.getRTCToken(
                    currentRoomId,
                    RTCProvider.RTC_AGORA
                ) { token, _, _ ->
                    if (token != null) {
                        RTCProvider.rtcProvider?.joinChannel(token, currentRoomId, RTCHandle.rtcCommonBridge?.getMyUserId() ?: 0, mRtcEventHandler, false)
                        // isOpenVideo is cleared first because switchLocalVideo returns early when
                        // the requested state already matches.
                        if (isOpenVideo) {
                            isOpenVideo = false
                            switchLocalVideo(true)
                        }
                        RTCHandle.rtcLiveBridge?.reScreenshotUpload()
                    }
                }
            }
        }
    }

    private fun meMicVideo(): Boolean {
        // True when the seat video now playing belongs to this user.
        return RTCHandle.rtcLiveBridge?.currentPlayingVideoUid()?.toIntOrNull() == RTCHandle.rtcCommonBridge?.getMyUserId()
    }

    /**
     * 订阅并渲染远端视频
     */
    private fun rtcSDKStartRemote(userId: String, preview: View?, channelName: String = currentRoomId) {
        // On Volc, the stream is first set to muteRemoteVideoValue() and then unmuted. After that
        // the view is bound, the listener gets onStartRemotePreview (in party rooms only for the
        // owner), and onRemotePreviewSuccess is queued. A null preview skips all of it.
        val startRemote: (View) -> Unit = { view ->
            if (RTCProvider.isVolc()) {
                RTCHandle.rtcCommonBridge?.writerLogAV(
                    "rtcSDKStartRemote volc 防止火山不走回调，先取消订阅，再订阅  手动取消订阅视频流 ",
                    1
                )
                RTCProvider.rtcProvider?.muteRemoteVideoStream(userId.toIntFix(), muteRemoteVideoValue(), channelName)
            }
            RTCProvider.rtcProvider?.muteRemoteVideoStream(userId.toIntFix(), false, channelName)
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "rtcSDKStartRemote userId $userId channelName:$channelName   remoteFirstUids:$remoteFirstUids",
                1
            )
            RTCProvider.rtcProvider?.setupRemoteVideo(userId, view, channelName)
            // 派对房只通知房主的远端预览
            if (RTCHandle.rtcLiveBridge?.isPartyRoom() != true || userId == RTCHandle.rtcLiveBridge?.getRoomId()) {
                listener?.onStartRemotePreview(userId.toIntFix())
            }
            RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                listener?.onRemotePreviewSuccess(userId.toIntFix())
            }
        }
        preview?.let(startRemote)
    }

    /**
     * 前台服务，直播业务功能
     */

    fun getLocalPreviewLayout(): FrameLayout? {
        return localPreviewLayout
    }

    fun setRemotePreviewLayout(viewLayout: FrameLayout) {
        // Builds a new remotePreview in this layout; no stream is bound to it here.
        remotePreviewLayout = viewLayout
        setRemotePreview()
    }

    fun setPkPreviewLayout(viewLayout: FrameLayout) {
        // Builds the PK view at once, unlike setPKPreviewLayouts, which only stores the layout.
        pkPreviewLayout = viewLayout
        setPkView()
    }

    override fun setListener(listener: IAVChatService.Listener) {
        this.listener = listener
    }

    fun isMirrorEnable(): Boolean {
        // The provider only gates the read. The flag itself comes from RtcKeyValue with false as
        // the default, and false is returned when there is no provider.
        var value = false
        RTCProvider.rtcProvider?.apply {
            value = RtcKeyValue.getBooleanValue(RtcConstant.MIRROR_VALUE, false)
        }
        return value
    }

    /**
     * 开启本地预览
     */
    override fun startLocalPreview(viewLayout: FrameLayout?) {
        // Goes ahead only when isOpenVideo is already true, so callers set it first
        // (forceOpenVideo, switchLocalVideo, setLocalPreviewLayouts). checkRtcSdk may rebuild the
        // provider. For non-Agora providers the preview starts 250 ms later on the main looper.
        rtcCommonBridge?.writerLogAV("本地视频预览 $isOpenVideo", 1)
        if (!isOpenVideo) {
            return
        }
        isOpenVideo = true
        checkRtcSdk()
        rtcProvider ?: let {
            rtcCommonBridge?.writerLogAV("本地视频预览失败，rtcProvider为null", 1)
            return
        }

        if (!RTCProvider.isAgora() || RTCProvider.rtcProvider == null) {
            Handler(
                Looper.getMainLooper()
            ).postDelayed({
                startDefaultLocalPreview(viewLayout)
            }, 250)
        } else {
            startDefaultLocalPreview(viewLayout)
        }
    }

    private fun localPreView(isShow: Boolean) {
        localPreviewLayout?.visibility = if (isShow) View.VISIBLE else View.GONE
        localPreview?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun getRoleType(): Int {
        var roleType = -1
        RTCProvider.rtcProvider?.apply {
            // Returns -1 when there is no provider or no stored role.
            roleType = RtcKeyValue.getIntValueRTC(RtcConstant.RTC_ROLE_TYPE_VALUE, -1)
        }
        return roleType
    }

    /**
     * 切换摄像头
     */
    override fun switchCamera() {
        if (RTCProvider.rtcProvider == null) {
            return
        }
        RTCProvider.rtcProvider?.switchCamera()
        RTCHandle.rtcCommonBridge?.writerLogAV("切换相机成功", 1)
    }

    fun isSpeaker(): Boolean {
        var value = false
        RTCProvider.rtcProvider?.apply {
            // The stored value defaults to true, but false is returned when there is no provider.
            value = RtcKeyValue.getBooleanValue(RtcConstant.SPEAKER_VALUE, true)
        }
        return value
    }

    /**
     * 前台服务 通知栏
     */
    private fun showLiveNotification() {
        // Requests media playback, plus the microphone type on Android 12 and later only for the
        // anchor or on-mic role with mic permission. Any exception from startForeground drops the
        // foreground state instead of propagating.
        val slNotification =
            (RTCHandle.rtcLiveBridge?.getLiveNotification(this))
        if (slNotification == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("Live notification 是空的 ${RTCHandle.rtcLiveBridge == null}", 1)
            return
        }
        // Android 12 及以上启动前台服务时传入服务类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val api =
                if (isNeedForegroundNotify() && RTCHandle.rtcCommonBridge?.hasUpMicPermission() == true) ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE else ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            try {
                RTCHandle.rtcCommonBridge?.writerLogAV("设置前台服务通知", 1)
                startForeground(100, slNotification, api)
            } catch (e: Exception) {
                RTCHandle.rtcCommonBridge?.writerLogAV("设置前台服务异常，停止前台服务通知", 1)
                // android 12 android.app.ForegroundServiceStartNotAllowedException
                stopForeground(STOP_FOREGROUND_REMOVE)
            }
        } else {
            RTCHandle.rtcCommonBridge?.writerLogAV("设置前台服务通知", 1)
            startForeground(100, slNotification)
        }
    }

    /**
     * rtcRoom Service前台服务 通知栏
     */
    private fun showAVChatNotification() {
        // Unlike the live version, the microphone type depends only on the permission, and only
        // ForegroundServiceStartNotAllowedException is caught.
        val avChatNotification = RTCHandle.rtcAVChatBridge?.getAVChatNotification(this)
        if (avChatNotification == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("AVChat notification 是空的 ${RTCHandle.rtcAVChatBridge == null}", 1)
            return
        }
        // Android 12 及以上启动前台服务时传入服务类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val api =
                if (RTCHandle.rtcCommonBridge?.hasUpMicPermission() == true) ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE else ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            try {
                RTCHandle.rtcCommonBridge?.writerLogAV("设置前台服务通知", 1)
                startForeground(100, avChatNotification, api)
            } catch (e: ForegroundServiceStartNotAllowedException) {
                RTCHandle.rtcCommonBridge?.writerLogAV("设置前台服务异常，停止前台服务通知", 1)
                // android 12 android.app.ForegroundServiceStartNotAllowedException
                stopForeground(STOP_FOREGROUND_REMOVE)
            }
        } else {
            RTCHandle.rtcCommonBridge?.writerLogAV("设置前台服务通知", 1)
            startForeground(100, avChatNotification)
        }
    }

    /**
     * 重新创建本地预览控件并加入布局
     */
    private fun setLocalPreview() {
        (localPreview?.parent as? FrameLayout)?.removeView(localPreview)
        // Agora gets a plain TextureView and other providers a view from createTextureView. The
        // view is placed at index 0, beneath the layout's other children. Without a layout context
        // nothing is built, and localPreview keeps its old, detached view.
        localPreviewLayout?.context?.let { context ->
            val view = if (RTCProvider.isAgora()) {
                TextureView(context)
            } else {
                RTCProvider.rtcProvider?.createTextureView(localPreviewLayout?.context)
            }
            localPreview = view
            view?.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            localPreviewLayout?.addView(localPreview, 0)
        }
        RTCHandle.rtcCommonBridge?.writerLogAV("设置预览布局 setLocalPreview", 1)
    }

    /**
     * Does nothing for the same layout unless force is set. A running preview is stopped and
     * restarted around the swap, and isOpenVideo is set because startLocalPreview returns early
     * without it.
     */
    private fun setLocalPreviewLayouts(localPreviewLayout: FrameLayout?, force: Boolean = false) {
        if (RTCProvider.rtcProvider == null) {
            checkRtcSdk()
        }
        if (this.localPreviewLayout != localPreviewLayout || force) {
            // 预览中切换布局时，先停止再重新开启
            val localPreViewOpening = this.localPreViewOpening
            if (localPreViewOpening) {
                stopLocalPreview()
            }
            this.localPreviewLayout = localPreviewLayout
            setLocalPreview()
            if (localPreViewOpening) {
                isOpenVideo = true
                startLocalPreview()
            }
        }
    }

    private fun setMicVideoPreView() {
        // Makes sure a provider exists, detaches the old mic view and builds a new one in
        // micVideoPreviewLayout, if that layout is set.
        if (RTCProvider.rtcProvider == null) {
            checkRtcSdk()
        }
        (micVideoPreview?.parent as? FrameLayout)?.removeView(micVideoPreview)
        micVideoPreviewLayout?.let { layout ->
            val view = RTCProvider.rtcProvider?.createTextureView(layout.context)
            micVideoPreview = view
            view?.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            layout.addView(micVideoPreview)
        }
    }

    private fun setPkView() {
        // Unlike setRemotePreview, this does not create a missing provider, so pkPreview becomes
        // null in that case.
        pkPreviewLayout?.removeAllViews()
        val view = RTCProvider.rtcProvider?.createTextureView(pkPreviewLayout?.context)
        pkPreview = view
        view?.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        (pkPreview?.parent as? FrameLayout)?.removeView(pkPreview)
        pkPreviewLayout?.addView(pkPreview)
    }

    private fun setRemotePreview() {
        // Creates the provider through checkRtcSdk if needed. The old view is removed from its
        // parent even when there is no layout to add the new one to.
        if (RTCProvider.rtcProvider == null) {
            checkRtcSdk()
        }
        (remotePreview?.parent as? FrameLayout)?.removeView(remotePreview)
        remotePreviewLayout?.let { layout ->
            val view = RTCProvider.rtcProvider?.createTextureView(layout.context)
            remotePreview = view
            view?.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            layout.addView(remotePreview)
        }
    }

    /**
     * 使用SDK自带的视频采集开启本地预览
     */
    private fun startDefaultLocalPreview(viewLayout: FrameLayout?) {
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("SDK自带视频采集失败，rtcProvider为null", 1)
            return
        }
        RTCHandle.rtcCommonBridge?.writerLogAV("开始SDK自带视频采集", 1)
        // On the main task: reattaches the event handler, binds a new local view in the mic layout
        // or in localPreviewLayout, turns on SDK capture and starts the preview. A non-owner who
        // is not in a call, with openLocalVideo false, returns before anything is enabled.
        RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
            RTCProvider.rtcProvider?.addHandler(mRtcEventHandler)
            customVideoCapture = false
            if (viewLayout != null && viewLayout == micVideoPreviewLayout) {
                setMicVideoPreView()
                if (micVideoPreview is TextureView) {
                    RTCProvider.rtcProvider?.setupLocalVideo(micVideoPreview as TextureView)
                }
            } else {
                val roomId = RTCHandle.rtcLiveBridge?.getRoomId()
                // 不是自己的房间，且不在音视频通话中、直播间不开启本地视频时不预览
                if (roomId != RTCHandle.rtcCommonBridge?.getMyUserId().toString()) {
                    if (RTCHandle.rtcAVChatBridge?.inAVChat() == false
                        && RTCHandle.rtcLiveBridge?.openLocalVideo() == false
                    ) {
                        return@executeMainIntensiveTask
                    }
                }
                setLocalPreview()
                if (localPreview is TextureView) {
                    RTCProvider.rtcProvider?.setupLocalVideo(localPreview as TextureView)
                }
            }
            RTCProvider.rtcProvider?.setVideoSource(false)
            isOpenVideo = true
            RTCProvider.rtcProvider?.enableLocalVideo(true, currentRoomId)
            RTCProvider.rtcProvider?.startLocalPreview()
        }
        // Set right away, before the queued task has run, and also when that task returns early.
        localPreViewOpening = true
    }

    // 从零开始正向计时
    private fun startPlusTime(timer: Chronometer) {
        // Shows elapsed whole seconds through DateUtils. base is set to now, so the count starts
        // at 0; for example, 75 s reads 01:15.
        timer.setOnChronometerTickListener { chronometer ->
            timer.text = DateUtils.formatElapsedTime((SystemClock.elapsedRealtime() - chronometer.base) / 1000)
        }
        timer.base = SystemClock.elapsedRealtime()
        timer.start()
    }

    fun addLiveStatusObserver() {
        // Registers at most one role observer; removeLiveStatusObserver must run before another
        // one can be added.
        if (liveStatusObserver == null) {
            liveStatusObserver = RTCHandle.rtcLiveBridge?.addLiveStatusObserverOfRole { value ->
                addLiveStatusObserverCallback(value)
            }
        }
    }

    /**
     * 计时器每次跳动时刷新通话时长，时长包含等待时间
     */
    private fun updatePlusTime(timer: Chronometer, chronometer: Chronometer) {
        // Adds the wait time to the running time. For example, 30000 ms elapsed plus 5000 ms of
        // waiting gives 35000 ms.
        val time = SystemClock.elapsedRealtime() - chronometer.base +
                (RTCHandle.rtcAVChatBridge?.avWaitTime() ?: 0L)
        RTCHandle.rtcAVChatBridge?.setFloatTime(time)
        timer.text = RTCHandle.rtcCommonBridge?.getElapseTimeForShow(time).toString()
    }

    private fun publishCDNStreamTask(publishCDNUrl: String) {
        // Runs from the 400 ms delayed post in startPublishCDNStream. The url is recorded here,
        // and the failure retry compares against it.
        RTCProvider.rtcProvider?.addPublishStreamUrl(publishCDNUrl, false)
        currentPublishCDNUrl = publishCDNUrl
        RTCHandle.rtcCommonBridge?.writerLogAV("正在开始CDN旁路转推，转推地址:$publishCDNUrl", 1)
    }

    private fun startRemotePreviewTask(previewRemoteUserId: Int, layout: FrameLayout?) {
        // Picks the preview path by mode: AV chat; party room, with the owner in
        // remotePreviewLayout and seats in the given layout; an anchor watching another user in
        // remotePreview; or audience. In live mode the uid is then recorded in remotePreviewUids,
        // whichever path ran.
        if (RTCHandle.rtcAVChatBridge?.inAVChat() == true) {
            avChatRemotePreview(previewRemoteUserId)
        } else if (RTCHandle.rtcLiveBridge?.inLive() == true) {
            if (RTCHandle.rtcLiveBridge?.isPartyRoom() == true) {
                if (previewRemoteUserId.toString() == RTCHandle.rtcLiveBridge?.getRoomId()) {
                    partyRoomPreviewRemote(previewRemoteUserId, remotePreviewLayout)
                    this.previewRemoteUserId = previewRemoteUserId
                } else {
                    partyRoomPreviewRemote(previewRemoteUserId, layout)
                }
            } else {
                val liveBridge = RTCHandle.rtcLiveBridge
                if (liveBridge != null &&
                    liveBridge.inAnchor(RTCHandle.rtcCommonBridge?.getMyUserId().toString()) &&
                    previewRemoteUserId != RTCHandle.rtcCommonBridge?.getMyUserId()
                ) {
                    setRemotePreview()
                    RTCHandle.rtcLiveBridge?.setCurrentPlayingVideoUid(previewRemoteUserId.toString())
                    rtcSDKStartRemote(previewRemoteUserId.toString(), remotePreview, currentRoomId)
                } else {
                    liveRoomAudiencePreviewRemote(previewRemoteUserId)
                }
            }
            if (!remotePreviewUids.contains(previewRemoteUserId)) {
                remotePreviewUids.add(previewRemoteUserId)
            }
        }
    }

    private fun stopPkCDN() {
        (remotePreviewCDNPlayer?.parent as? FrameLayout?)?.run {
            removeView(remotePreviewCDNPlayer)
        }
        liveCDNHelper?.destroy()
    }

    private fun onSDKRoomInResult(callback: (Boolean) -> Unit, roomInfo: String?) {
        // With a token, the cover is shown, the live room is entered again with that token, and
        // the SWITCH_SDK check resolves the callback once the provider matches. currentRoomId is
        // read as the argument before checkRtcSdk inside enterRoom blanks it. Without a token,
        // failure is reported at once.
        if (roomInfo != null) {
            listener?.showLiveCover()
            enterRoom(
                "live",
                currentRoomId,
                RTCHandle.rtcCommonBridge?.getMyUserId() ?: 0,
                arrayOf<Any>(roomInfo)
            )
            // Dropping any pending SWITCH_SDK first means several room-in results in quick
            // succession leave a single message, 200 ms after the last one.
            handler.removeMessages(SWITCH_SDK)
            handler.sendEmptyMessageDelayed(SWITCH_SDK, 200L)
        } else {
            callback(false)
        }
    }

    private fun onUpMicResult(previewLayout: FrameLayout?, success: Boolean) {
        // With permission on CDN, it switches to an SDK room and sets waitUpMic, so
        // onJoinChannelSuccess calls upMic again. When the joined SDK matches serviceRtcType, it
        // takes the role (first time only), applies the seat's video choice, informs the bridge,
        // restores mic-off and starts the seat's CDN push. Otherwise it waits for the join.
        if (success) {
            if (RTCHandle.rtcLiveBridge?.isPartyRoom() == true) {
                localPreviewLayout = previewLayout
            }
            if (RTCProvider.isCDN()) {
                cdnToSdkRoomIn(false)
                waitUpMic = true
            } else if (rtcJoinSuccess == RTCProvider.serviceRtcType) {
                waitUpMic = false
                if (!onMic) {
                    RTCProvider.rtcProvider!!.setRole(true, currentRoomId)
                    RTCProvider.rtcProvider!!.setAudioProfile(2)
                    RTCProvider.rtcProvider!!.setDefaultAudioRoutetoSpeakerphone(true)
                    rtcConfig(1, currentRoomId)
                }
                val micIsVideo = RTCHandle.rtcLiveBridge?.micIsVideo() ?: false
                switchLocalVideo(micIsVideo)
                RTCHandle.rtcCommonBridge?.writerLogAV(
                    (if (onMic) "用户移麦，视频开启状态： " else "用户上麦，视频开启状态： ") + micIsVideo,
                    1
                )
                RTCHandle.rtcLiveBridge?.upMic()
                if (!onMic) {
                    RTCProvider.rtcProvider?.muteLocalAudioStream(
                        RTCHandle.rtcLiveBridge?.micOff() == true,
                        currentRoomId
                    )
                }
                RTCHandle.rtcLiveBridge?.getMicPushStreamUrl()?.let {
                    startPublishCDNStream(it)
                }
                // Set last, so a later call is treated as a seat move and skips the role and audio
                // setup.
                onMic = true
            } else {
                waitUpMic = true
            }
        }
    }

    override fun addAudioVolumeIndicationListener(listener: (ArrayList<IRTCEventHandler.AudioVolumeInfo>, Int) -> Unit) {
        // Duplicates are ignored. Kotlin lambdas compare by identity, so the same instance must be
        // passed to remove.
        if (!audioVolumeIndicationListenerList.contains(listener)) {
            audioVolumeIndicationListenerList.add(listener)
        }
    }

    override fun addCDNUrlByUserId(userId: String, cdnUrl: String?, cdnAudioUrl: String?, isVideo: Boolean) {
        // Acts only on the CDN provider, once per uid. Audio-only users get a hidden view for
        // their audio. Video users are announced through onJoinChannelSuccess with their id as the
        // channel, which finishes any queued up-mic or PK preview.
        if (!cdnUpMicUids.contains(userId.toIntFix())) {
            if (RTCProvider.isCDN()) {
                cdnUpMicUids.add(userId.toIntFix())
                RTCHandle.rtcCommonBridge?.writerLogAV(
                    "cdn cdnUrl $userId -> $cdnUrl  audioCDN -> $cdnAudioUrl isVideo [$isVideo]",
                    2
                )
                RTCProvider.rtcProvider?.addCDNUrlByUserId(userId, cdnUrl, cdnAudioUrl)
                if (!isVideo) {
                    getCDNAudioView(userId)
                    RTCProvider.rtcProvider?.setupRemoteAudioCDN(userId, micUpAudioViewMap[userId])
                } else {
                    mRtcEventHandler.onJoinChannelSuccess(
                        userId,
                        RTCHandle.rtcCommonBridge?.getMyUserId().toString(),
                        0
                    )
                }
            }
        }
    }

    override fun cdnToSdkRoomIn(isPkPreview: Boolean) {
        // Acts only from CDN. serviceRtcType becomes the SDK that last joined successfully, so the
        // next checkRtcSdk rebuilds that provider; an empty rtcJoinSuccess falls back to agora
        // through the setter. The switch result is ignored.
        if (RTCProvider.isCDN()) {
            waitPkPreview = isPkPreview
            RTCProvider.serviceRtcType = rtcJoinSuccess
            switchSDKRoomIn(RTCProvider.serviceRtcType) { _ -> }
        }
    }

    fun clearRemoteUids() {
        cdnUpMicUids.clear()
        remotePreviewUids.clear()
    }

    override fun destroy() {
        // Detaches the handler and clears UI state but leaves the channel and the provider in
        // place; onDestroy follows this with RTCProvider.destroy().
        RTCHandle.rtcCommonBridge?.writerLogAV("结束", 2)
        RTCProvider.rtcProvider?.removeHandler(mRtcEventHandler)
        resetResource()
        playRemoteCDNUrl = null
        previewRemoteUserId = 0
        System.gc()
    }

    override fun downMic() {
        // Turning local video off also stops any CDN push. Then the bridge is told, the role is
        // dropped and the provider moves the mic.
        switchLocalVideo(false)
        RTCHandle.rtcCommonBridge?.executeMainIntensiveTask { }
        RTCHandle.rtcLiveBridge?.downMic()
        RTCProvider.rtcProvider?.setRole(false, currentRoomId)
        RTCHandle.rtcCommonBridge?.writerLogAV("用户下麦", 1)
        onMic = false
        RTCProvider.rtcProvider?.moveMic()
    }

    override fun joinAnotherChannel(userId: Int, channelID: String, token: String) {
        // An empty token is only logged, but the opponent mute at the end still runs, with the
        // channel id parsed as the uid (0 when it is not numeric). On success it joins the extra
        // channel and enables volume reports there. The room owner also gets the audience latency
        // setting for that channel.
        if (token.isEmpty()) {
            RTCHandle.rtcCommonBridge?.writerLogAV("加入频道失败，请检查getAgoraToken()方法返回数据", 1)
        } else {
            RTCHandle.rtcCommonBridge?.writerLogAV("去加入其他频道：$channelID", 1)
            RTCProvider.rtcProvider?.joinSecondChannel(token, channelID, userId)
            RTCProvider.rtcProvider?.enableAudioVolumeIndication(
                1000, 3, false, channelID
            )
            if (RTCHandle.rtcLiveBridge?.getRoomId() == RTCHandle.rtcCommonBridge?.getMyUserId().toString()) {
                RTCProvider.rtcProvider?.updateAudienceLatencyLevelEx(true, channelID)
            }
        }
        muteRemote(channelID.toIntFix(), RTCHandle.rtcLiveBridge?.mute() ?: false, channelID)
    }

    /**
     * 加入房间
     * @param roomType 房间类型,live:直播房间,avchat:1v1房间
     * @param roomId 房间id
     * @param userId
     * @param params 第一项为token
     * @param autoSubscribeAudio 是否自动订阅音频
     */
    override fun enterRoom(
        roomType: String,
        roomId: String,
        userId: Int,
        params: Array<Any>,
        autoSubscribeAudio: Boolean
    ) {
        // The caller counts as anchor when it owns the room or is in a call. After checkRtcSdk,
        // the join is skipped when there is no provider, the room is already joined, or the
        // provider is CDN. A room joined earlier is left first.
        isExitRoom = false
        val isAnchor = roomId == userId.toString() || roomType == "avchat"
        checkRtcSdk(isAnchor)
        if (RTCProvider.rtcProvider == null || currentRoomId == roomId || RTCProvider.isCDN) {
            return
        }
        if (!TextUtils.isEmpty(currentRoomId)) {
            RTCHandle.rtcCommonBridge?.writerLogAV("退出房间(准备接通/通话结束) $currentRoomId", 1)
            RTCProvider.rtcProvider!!.removeHandler(mRtcEventHandler)
            RTCProvider.rtcProvider!!.leaveChannel()
            playRemoteCDNUrl = null
            publishingCDN = false
            currentRoomId = ""
            localPreViewOpening = false
            isOpenVideo = false
        }
        // The handler is attached before createRoom and joinChannel, so events from the join reach
        // it.
        RTCProvider.rtcProvider!!.addHandler(mRtcEventHandler)
        RTCProvider.rtcProvider?.createRoom(roomId)
        when (roomType) {
            "avchat" -> {
                RTCHandle.rtcCommonBridge?.writerLogAV("速配进房", 1)
                RTCHandle.rtcAVChatBridge?.setInAVChat(true)
                RTCHandle.rtcLiveBridge?.setInLive(false)
                rtcConfig(0, roomId)
                RTCProvider.rtcProvider!!.setRole(true, roomId)
                switchLocalPreview(RTCHandle.rtcAVChatBridge?.isVideoChat() ?: false)
                if (RTCHandle.rtcAVChatBridge?.isVideoChat() == true) {
                    RTCProvider.rtcProvider!!.setVideoSource(true)
                    RTCProvider.rtcProvider!!.setAudioProfile(2)
                    RTCProvider.rtcProvider!!.setAudioScenario(0)
                    RTCProvider.rtcProvider!!.setDefaultAudioRoutetoSpeakerphone(true)
                    RTCProvider.rtcProvider!!.enableLocalVideo(true, roomId)
                } else if (RTCHandle.rtcAVChatBridge?.isAudioChat() == true) {
                    RTCProvider.rtcProvider!!.setAudioProfile(2)
                    RTCProvider.rtcProvider!!.setAudioScenario(0)
                    RTCProvider.rtcProvider!!.setDefaultAudioRoutetoSpeakerphone(false)
                    RTCProvider.rtcProvider!!.enableLocalVideo(false, roomId)
                }

            }

            "live" -> {
                RTCHandle.rtcCommonBridge?.writerLogAV(
                    "======>>>>> enterRoom 直播进房 ${RTCProvider.rtcType} isParty:${RTCHandle.rtcLiveBridge?.isPartyRoom()}  ${
                        if (userId.toString() != roomId) "观众"
                        else "主播 ${if (onMic) "在麦上" else " " + (if (RTCHandle.rtcLiveBridge?.micIsVideo() == true) "我在麦上开视频" else "")}"
                    }", 1
                )
                RTCHandle.rtcAVChatBridge?.setInAVChat(false)
                RTCHandle.rtcLiveBridge?.setInLive(true)
                // Only the owner gets setRole(true). Audience members also have isOpenVideo
                // cleared, so enableLocalVideo below receives false.
                RTCProvider.rtcProvider!!.setRole(roomId == userId.toString(), roomId)
                if (roomId != userId.toString()) {
                    isOpenVideo = false
                }
                RTCProvider.rtcProvider!!.setAudioProfile(2)


                RTCProvider.rtcProvider!!.setDefaultAudioRoutetoSpeakerphone(true)
                RTCProvider.rtcProvider!!.setAudioScenario(
                    if (RTCHandle.rtcLiveBridge?.isPartyRoom() == true) 2 else 1
                )

                // Agora always gets enableLocalVideo, Volc only for the owner, and CDN never
                // reaches this point.
                if (RTCProvider.isAgora || (RTCProvider.isVolc && roomId == userId.toString())) {
                    RTCProvider.rtcProvider?.enableLocalVideo(
                        isOpenVideo, roomId
                    )
                }
                // 接收音量大小的回调
                RTCProvider.rtcProvider!!.enableAudioVolumeIndication(
                    1000, 3, false, roomId
                )

                // Agora audience members start the owner's preview before joining; other providers
                // do it in onUserJoined.
                if (RTCProvider.isAgora && userId.toString() != roomId) {
                    startRemotePreview(roomId.toIntFix())
                }
            }
        }
        // An empty params array throws ArrayIndexOutOfBoundsException here.
        val result = RTCProvider.rtcProvider!!.joinChannel(
            params[0].toString(), roomId, userId, mRtcEventHandler, autoSubscribeAudio
        )
        // Recorded right after joinChannel whatever its result, so later calls, and a repeat
        // enterRoom for this room, see it.
        currentRoomId = roomId
        RTCHandle.rtcCommonBridge?.writerLogAV(
            "进入房间(JoinChannel) result:$result roomId: " + roomId + ", userId: " + userId, 1
        )
        // On Agora, the role, volume reports, channel profile and local video are applied again
        // after the join.
        if (RTCProvider.isAgora) {
            RTCProvider.rtcProvider?.setRole(isAnchor, roomId)
            RTCProvider.rtcProvider!!.enableAudioVolumeIndication(
                1000, 3, false, roomId
            )
            RTCProvider.rtcProvider!!.setChannelProfile(roomId)


            RTCProvider.rtcProvider?.enableLocalVideo(isOpenVideo, roomId)
        }

        // 房间内禁播外放
        if (!isAnchor) {
            muteRemote(roomId.toIntFix(), RTCHandle.rtcLiveBridge?.mute() ?: false, roomId)
        }
    }

    override fun exitRoom(force: Boolean) {
        // Runs once per room: isExitRoom blocks repeats until enterRoom or setCDNConfig clears it.
        // It leaves the channel, stops the remote, seat, PK and CDN views and the local preview,
        // goes off mic and resets room state. isOpenVideo ends as true.
        if (RTCProvider.rtcProvider != null && !isExitRoom) {
            RTCHandle.rtcCommonBridge?.writerLogAV("退出房间(挂断) previewRemoteUserId $previewRemoteUserId $remotePreviewUids", 2)
            RTCProvider.rtcProvider?.leaveChannel(force)
            if (previewRemoteUserId != 0) {
                // Runs before remotePreviewUids is cleared below, because stopRemotePreview skips
                // uids that are not in that set.
                stopRemotePreview(previewRemoteUserId)
            }
            if (hasMicVideo()) {
                val uid = RTCHandle.rtcLiveBridge?.currentPlayingVideoUid()?.toIntOrNull() ?: 0
                RTCProvider.rtcProvider?.muteRemoteVideoStream(uid, true, currentRoomId)
                muteRemote(uid, true, currentRoomId)
                stopRemotePreview(uid)
            }
            previewRemoteUserId = 0
            if (previewPKUserId != 0) {
                val pkUserId = previewPKUserId
                stopPKPreview(pkUserId, null)
                remotePreviewLayout?.removeAllViews()
                // The PK opponent's extra channel is named after its uid.
                RTCProvider.rtcProvider?.leaveChannelEx(pkUserId.toString())
            }
            if (playRemoteCDNUrl != null) {
                stopPkCDN()
            }
            stopLocalPreview()
            publishingCDN = false
            RTCProvider.rtcProvider?.removeHandler(mRtcEventHandler)
            remotePreviewUids.clear()
            remoteFirstUids.clear()
            cdnUpMicUids.clear()
            remoteVideoStatMap.clear()
            localPreview = null
            remotePreview = null
            pkPreview = null
            // downMic uses currentRoomId, so it runs before the room id is blanked below.
            if (onMic) {
                downMic()
            }
            waitUpMic = false
            clearFaceNum()
            isExitRoom = true
            effectRetryCount = 0
            currentRoomId = ""
            curRetryErrorCode = 0
            deviceErrorType = ""
            closeMic = false
            isOpenVideo = true
            connectionLostTime = 0
        } else {
            RTCHandle.rtcCommonBridge?.writerLogAV("exitRoom被拦截 ${RTCProvider.rtcProvider == null} $isExitRoom", 1)
        }
    }

    fun forceOpenVideo() {
        // Lets the next startLocalPreview pass its isOpenVideo check.
        isOpenVideo = true
    }

    // 开启/关闭外放
    override fun handsFree(handsFree: Boolean) {
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("设置AudioRoute失败，rtcProvider为null", 1)
            return
        }
        RTCProvider.rtcProvider!!.setEnableSpeakerphone(handsFree)
        if (handsFree) {
            RTCHandle.rtcCommonBridge?.writerLogAV("开启免提", 1)
        } else {
            RTCHandle.rtcCommonBridge?.writerLogAV("关闭免提", 1)
        }
    }


    override fun micOff(off: Boolean) {
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("本地音频设置失败，rtcProvider为null", 1)
            return
        }
        // Repeated calls with the same value are only logged and not sent to the provider.
        if (closeMic == off) {
            RTCHandle.rtcCommonBridge?.writerLogAV("麦克风已经是 $off 状态了", 1)
            return
        }
        closeMic = off
        RTCProvider.rtcProvider!!.muteLocalAudioStream(off, currentRoomId)
        if (off) {
            RTCHandle.rtcCommonBridge?.writerLogAV("rtcservice 关闭麦克风", 1)
        } else {
            RTCHandle.rtcCommonBridge?.writerLogAV("rtcservice 开启麦克风", 1)
        }
    }

    // 调节录音音量，0 为静音（多人PK闭麦时主播端使用）
    override fun adjustRecordingSignalVolume(volume: Int) {
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("录音音量设置失败，rtcProvider为null", 1)
            return
        }
        RTCProvider.rtcProvider!!.adjustRecordingSignalVolume(volume)
        RTCHandle.rtcCommonBridge?.writerLogAV("rtcservice 录音音量 $volume", 1)
    }

    fun miniRoom() {
        // Tears down video for the minimized room while staying in the channel. The local preview,
        // owner, PK opponent and seat video are unbound and muted; under Agora multi-channel PK
        // the opponent is muted in its own channel. Then resetResource drops the views.
        RTCHandle.rtcCommonBridge?.writerLogAV("最小化直播间", 2)
        stopLocalPreview()
        removeRemotePreview(RTCHandle.rtcLiveBridge?.getRoomId()?.toIntFix() ?: 0, currentRoomId)
        if (previewPKUserId != 0) {
            // pk跨频道时，对端主播的流在以其uid命名的频道中
            val isMultiChannel = RTCHandle.rtcLiveBridge?.isPKMultiChannelEnabled() == true && RTCProvider.rtcType == RTCProvider.RTC_AGORA
            if (isMultiChannel) {
                RTCProvider.rtcProvider?.muteRemoteVideoStream(previewPKUserId, true, previewPKUserId.toString())
            } else {
                RTCProvider.rtcProvider?.muteRemoteVideoStream(previewPKUserId, true, currentRoomId)
            }
            removeRemotePreview(previewPKUserId, if (isMultiChannel) previewPKUserId.toString() else currentRoomId)
        }
        if (hasMicVideo() && audiencePreview != null) {
            // The !! relies on hasMicVideo() having just confirmed a non-empty uid.
            val micUid = RTCHandle.rtcLiveBridge?.currentPlayingVideoUid()!!.toIntFix()
            RTCProvider.rtcProvider?.muteRemoteVideoStream(micUid, true, currentRoomId)
            removeRemotePreview(micUid, currentRoomId)
            remotePreviewUids.remove(micUid)
        }
        resetResource()
        previewRemoteUserId = 0
        System.gc()
    }

    override fun mute(mute: Boolean) {
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("静音设置失败，rtcProvider为null", 1)
            return
        }
        RTCProvider.rtcProvider!!.muteAllRemoteAudioStreams(mute, currentRoomId);

        if (RTCHandle.rtcLiveBridge?.isPKMultiChannelEnabled() == true && RTCProvider.rtcType == RTCProvider.RTC_AGORA) {
            // 此场景为主房静音行为，如果pk pk跨频道开播，需要将对端PK主播的流单独静音
            val pkEnemyHost = RTCHandle.rtcLiveBridge?.pkEnemyHost()
            pkEnemyHost?.let {
                RTCProvider.rtcProvider!!.muteRemoteAudioStream(it, mute, it.toString())
            }
        }
        RTCHandle.rtcCommonBridge?.writerLogAV(if (mute) "mute 已静音" else "mute 已解除静音", 1)
    }

    override fun muteRemote(userId: Int, mute: Boolean, channelName: String) {
        // An empty channel name is resolved here. The PK opponent maps to its own channel under
        // Agora multi-channel PK, and everyone else to currentRoomId; for example, opponent 5001
        // in that mode is muted in channel "5001".
        var curChannelName = channelName
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("静音${userId} 设置失败，rtcProvider为null", 1)
            return
        }
        if (curChannelName.isEmpty()) {
            val enemyHost = RTCHandle.rtcLiveBridge?.pkEnemyHost()?.toInt()
            if (enemyHost != null && userId == enemyHost) { // enemy host
                curChannelName = if (RTCHandle.rtcLiveBridge?.isPKMultiChannelEnabled() == true && RTCProvider.rtcType == RTCProvider.RTC_AGORA) userId.toString() else currentRoomId
            } else {
                curChannelName = currentRoomId
            }
        }
        RTCProvider.rtcProvider!!.muteRemoteAudioStream(userId, mute, curChannelName)
        RTCHandle.rtcCommonBridge?.writerLogAV((if (mute) " muteRemote 已静音: " else "muteRemote 已解除静音: ") + "${userId} ${curChannelName}", 1)
    }

    override fun muteRemoteVideoStream(userId: Int, mute: Boolean, channelName: String) {
        RTCProvider.rtcProvider?.muteRemoteVideoStream(userId, mute, channelName)
    }

    override fun preloadRTCVoice(soundId: Int, path: String) {
        RTCProvider.rtcProvider?.preloadRTCVoice(soundId, path)
    }

    override fun onCreate() {
        super.onCreate()

        // The memory objects are set up for the low-fps log, and checkRtcSdk creates the provider
        // if none exists.
        manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        info = ActivityManager.MemoryInfo()

        checkRtcSdk()

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        RTCHandle.rtcCommonBridge?.writerLogAV("RoomService onStartCommand", 1)
        bindService(intent)
        // Marks the service started. If needStop was set beforehand, the service stops itself at
        // once and the flag is cleared.
        started = true
        checkRtcSdk()
        if (needStop) {
            stopSelf()
            needStop = false
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onStart(intent: Intent?, startId: Int) {
        // The default onStartCommand calls onStart, so each start reaches bindService twice.
        super.onStart(intent, startId)

        RTCHandle.rtcCommonBridge?.writerLogAV("RoomService onStart", 1)
        bindService(intent)
    }

    override fun onBind(intent: Intent?): IBinder {
        bindService(intent)
        // Gives the binder this service, so the bound client can reach it.
        binder.setRTCService(this)
        return binder
    }

    override fun onRebind(intent: Intent?) {
        bindService(intent)

        binder.setRTCService(this)

        // When the live room is not floating, rtcConfig is applied again with 1 during PK and 0
        // otherwise.
        if (RTCHandle.rtcLiveBridge?.needFloat() == false) { // 直播间没打开悬浮
            rtcConfig(if (RTCHandle.rtcLiveBridge?.pkEnemyHost() != null) 1 else 0, currentRoomId)
        }
        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Releases UI state and foreground status and unregisters the callbacks. Returning true
        // makes the system call onRebind for later binds.
        resetResource()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }

        //移除对app前后台及网络状态的监听
        RTCHandle.rtcCommonBridge?.unRegisterAppBackgroundStatusChangedCallback(appChangeListener)
        RTCHandle.rtcCommonBridge?.removeNetworkChangedListener(callback)

        return true

    }

    fun onAVChatStatusChanged() {
        // An unknown background state counts as background, so the notification is skipped.
        isBackground = RTCHandle.rtcCommonBridge?.isAppBackground() ?: true

        if (!isBackground) {
            if (RTCHandle.rtcAVChatBridge?.inAVChat() == true) {
                showAVChatNotification()
            }
        }
    }

    fun onLiveStatusChanged(isAnchorRole: Boolean) {
        // Writes the shared companion flag that isNeedForegroundNotify reads when choosing the
        // foreground types.
        RTCRoomService.isAnchorRole = isAnchorRole
        isBackground = RTCHandle.rtcCommonBridge?.isAppBackground() ?: true

        if (!isBackground) {
            showLiveNotification()
        }
    }

    fun onFilterValueChanged(cur: Float) {
        RTCProvider.rtcProvider?.onFilterValueChanged(cur)
    }

    fun onStickerSelect(sticker: String, isSave: Boolean = true) {
        RTCProvider.rtcProvider?.onStickerSelect(sticker, isSave)
        RTCHandle.rtcCommonBridge?.writerLogAV("更新贴纸完成 $sticker", 1)
    }

    override fun onDestroy() {
        // Drops the foreground state, clears the binder's reference, then destroy() and
        // RTCProvider.destroy() release the handler and the provider. Finally the companion flags
        // are reset.
        RTCHandle.rtcCommonBridge?.writerLogAV("服务关闭", 1)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        binder.setRTCService(null)
        super.onDestroy()
        stopForeground(true)
        destroy()
        RTCProvider.destroy()

        started = false
        needStop = false
    }

    override fun pkStartEnemy() {
        // Acts only with scroll-room multi enabled and the Agora provider. In same-channel PK, the
        // opponent's video in the main room is unbound and muted.
        if (RTCHandle.rtcLiveBridge?.isScrollRoomMultiEnabled() != true) return;
        if (RTCProvider.rtcType != RTCProvider.RTC_AGORA) return;

        RTCHandle.rtcLiveBridge?.pkEnemyHost()?.let { enemyHost ->
            if (RTCHandle.rtcLiveBridge?.isPKMultiChannelEnabled() != true) { // pk同频道模式
                RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                    removeRemotePreview(enemyHost, currentRoomId);
                    RTCProvider.rtcProvider!!.muteRemoteVideoStream(enemyHost, true, currentRoomId);
                }
            } else if (RTCProvider.rtcType != RTCProvider.RTC_AGORA) { // pk跨频道模式
                RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
                    startPKPreview(enemyHost, playRemoteCDNUrl)
                }
            }
            RTCHandle.rtcCommonBridge?.writerLogAV("开始拉PK对方主播${enemyHost}的流", 1)
        }
    }

    override fun removeAudioVolumeIndicationListener(listener: (ArrayList<IRTCEventHandler.AudioVolumeInfo>, totalVolume: Int) -> Unit) {
        if (audioVolumeIndicationListenerList.contains(listener)) {
            audioVolumeIndicationListenerList.remove(listener)
        }
    }

    override fun removeCDNUrlByUserId(userId: String) {
        // Undoes addCDNUrlByUserId: it forgets the uid, stops its CDN stream and detaches its
        // hidden audio view.
        if (!RTCProvider.isCDN()) {
            return
        }
        RTCHandle.rtcCommonBridge?.writerLogAV("cdn remove cdnUrl $userId  ", 2)
        cdnUpMicUids.remove(userId.toIntFix())
        RTCProvider.rtcProvider?.stopCDN(userId)
        val parent: ViewParent? = micUpAudioViewMap[userId]?.parent
        val group: ViewGroup? = parent as? FrameLayout
        group?.removeView(micUpAudioViewMap[userId])
        micUpAudioViewMap.remove(userId)
    }

    fun removeLiveStatusObserver() {
        val observer = liveStatusObserver
        if (observer != null) {
            RTCHandle.rtcLiveBridge?.removeLiveStatusObserverOfRole(observer)
            liveStatusObserver = null
        }
    }

    fun removeRemotePreview(userId: Int, channelName: String) {
        // Passes a null view to setupRemoteVideo for the uid, then forgets the uid in both sets
        // and in whichever preview or PK slot held it.
        rtcProvider?.setupRemoteVideo(userId.toString(), null, channelName)
        remotePreviewUids.remove(userId)
        remoteFirstUids.remove(userId)
        if (userId == previewRemoteUserId) {
            previewRemoteUserId = 0
        }
        if (userId == previewPKUserId) {
            previewPKUserId = 0
        }
        rtcCommonBridge?.writerLogAV("停止远端用户${userId}视频预览", 1)
    }

    fun requestCamera() {
        // Volc only, and only if the room wants local video. It restarts the preview and, if a
        // push was running, starts it again on the saved url, because stopLocalPreview stops the
        // push and nulls currentPublishCDNUrl.
        if (isVolc()) {
            rtcLiveBridge?.openLocalVideo()?.takeIf { it }?.let {
                // Remember the publishing state before the preview is restarted
                val isPublishingCDN = publishingCDN
                val url = if (isPublishingCDN) currentPublishCDNUrl ?: "" else ""
                stopLocalPreview()
                isOpenVideo = true
                startLocalPreview()
                if (isPublishingCDN && !TextUtils.isEmpty(url)) {
                    startPublishCDNStream(url)
                }
            }
        }
    }

    fun resetMultiPKLayout() {
        // For each registered PK slot, clears the view. If an opponent was shown, it mutes that
        // opponent's video and audio in its own channel, forgets it and leaves that channel.
        multiPKLayouts.forEach {
            it.pkPreview = null
            it.pkPreviewLayout?.removeAllViews()
            val previewPKUserId = it.previewPKUserId
            if (previewPKUserId != 0) {
                muteRemoteVideoStream(true, previewPKUserId, previewPKUserId.toString())
                muteRemote(previewPKUserId, true, previewPKUserId.toString())
                remotePreviewUids.remove(previewPKUserId)
                rtcProvider?.leaveChannelEx(previewPKUserId.toString())
                rtcCommonBridge?.writerLogAV("resetMultiPKLayout 停止预览对方主播${previewPKUserId}", 1)
            }
            it.previewPKUserId = 0
        }
    }

    fun restartSpeedDating() {
        if (rtcProvider?.isFont() == false) {
            switchCamera()
        }
    }

    override fun retryInitEffect() {
        // Stops after MAX_RETRY_EFFECT attempts; resetResource and exitRoom reset the count.
        if (effectRetryCount >= MAX_RETRY_EFFECT) {
            return
        }
        effectRetryCount++
        rtcProvider?.retryInitEffect()
    }

    fun rtcConfig(smallModel: Int, channelName: String) = rtcProvider?.rtcConfig(smallModel, channelName)

    /**
     *  截图并上传
     */
    override fun screenshotUpload(interval: Int, channelName: String, originalFrame: Boolean) {
        // An interval of 0 turns this off. Otherwise the provider captures for this user in the
        // given channel.
        if (interval == 0) {
            return
        }
        rtcProvider?.screenshotUpload(interval, rtcCommonBridge?.getMyUserId() ?: 0, channelName, originalFrame)
    }

    override fun setAudioFrameListener(listener: ((ByteArray, Int, Int) -> Unit)?) {
        this.audioFrameListener = listener
    }

    override fun setCDNConfig(roomid: String) {
        // Prepares a room watched over CDN: it clears the per-room sets, makes sure of the
        // provider, initialises it with the handler again and calls onUserJoined for the owner
        // uid. currentRoomId is assigned afterwards, so that onUserJoined logic sees the previous
        // value.
        isExitRoom = false
        remotePreviewUids.clear()
        remoteFirstUids.clear()
        cdnUpMicUids.clear()
        checkRtcSdk()

        rtcProvider?.init(mRtcEventHandler)

        mRtcEventHandler.onUserJoined(roomid.toIntFix(), 0)
        currentRoomId = roomid
    }

    /**
     * 特效
     */
    fun setComposeNodes(nodes: Array<String>) {
        rtcProvider?.setVideoEffectNodes(nodes)
    }

    fun setExitRoom(isExitRoom: Boolean) {
        this.isExitRoom = isExitRoom
    }

    fun setFilter(file: File?) {
        rtcProvider?.setVideoEffectColorFilter(file)
    }

    fun setOnStatisticsListener(listener: (TRTCNetStatistics) -> Unit) {
        this.onStatisticsListener = listener
    }

    /**
     * 设置本地预览View
     */
    override fun setLocalPreviewLayout(localPreviewLayout: FrameLayout) {
        setLocalPreviewLayouts(localPreviewLayout, false)
    }

    override fun setMultiPKLayout(pkPreviewLayouts: ArrayList<IAVChatService.MultiPKLayout>) {
        // Stores the caller's own list. getMultiPKLayout and the multi-PK methods change the
        // fields of its entries.
        multiPKLayouts = pkPreviewLayouts
    }

    override fun setPKPreviewLayouts(pkPreviewLayout: FrameLayout) {
        // Only stores the layout; startPKPreview builds the view when it is needed.
        if (this.pkPreviewLayout != pkPreviewLayout) {
            this.pkPreviewLayout = pkPreviewLayout
        }
    }

    fun setOnStreamSizeListener(listener: (String) -> Unit) {
        this.onStreamSizeListener = listener
    }

    override fun setParameters(parameters: String) {
        rtcProvider?.setParameters(parameters)
    }

    /**
     * 设置预览View
     */
    override fun setPreviewLayouts(localPreviewLayout: FrameLayout, remotePreviewLayout: FrameLayout) {
        setPreviewLayouts(localPreviewLayout, remotePreviewLayout, false)
    }

    override fun setRoomMsgReceiver(receiver: ((Int, String) -> Unit)?) {
        this.roomMsgReceiver = receiver
    }

    override fun setRtcJoinSuccess(value: String) {
        this.rtcJoinSuccess = value
    }

    override fun setRtcVoiceFile(type: Int, path: String) {
        rtcProvider?.setRtcVoiceFile(type, path)
    }

    override fun showFloatWindow() {
        // The bridge shows the window and passes back a view. The local preview restarts into it
        // when it is a FrameLayout, or into localPreviewLayout when the cast gives null.
        rtcAVChatBridge?.showAvFloatWindow {
            startLocalPreview(it as? FrameLayout)
        }
    }

    /**
     *  直播间开始预览多人连麦对方主播
     */
    override fun startMultiPKPreview(userId: Int, pkPreviewLayout: FrameLayout) {
        // Ignored during a switch, while transitionRTCType is not yet rtcType. Works like
        // startPKPreview, but for each registered slot and always in the opponent's own channel:
        // the same opponent is rebound to the slot's view, while a different one is muted first
        // and then a new view is bound.
        rtcCommonBridge?.writerLogAV("startMultiPKPreview ${RTCProvider.transitionRTCType != RTCProvider.rtcType} ${RTCProvider.rtcType} $userId", 1)
        if (RTCProvider.transitionRTCType != RTCProvider.rtcType) {
            return
        }
        if (userId == 0) {
            rtcCommonBridge?.writerLogAV("开始对方主播视频预览失败，对方主播不存在", 1)
            return
        }
        if (userId.toString() == rtcLiveBridge?.getRoomId()) {
            rtcCommonBridge?.writerLogAV("开始对方主播视频预览失败，对方主播uid错误", 1)
            return
        }
        rtcProvider ?: let {
            rtcCommonBridge?.writerLogAV("开始对方主播视频预览失败，rtcProvider为null", 1)
            return
        }

        // Inside run, previewPKUserId and pkPreview refer to the slot's fields, not to this
        // service's fields of the same names.
        getMultiPKLayout(pkPreviewLayout)?.run {
            if (previewPKUserId != 0) {
                if (previewPKUserId == userId) {
                    rtcSDKStartRemote(userId.toString(), pkPreview, userId.toString())
                    previewPKUserId = userId
                    return
                } else {
                    rtcProvider!!.muteRemoteVideoStream(previewPKUserId, true, previewPKUserId.toString())
                    remotePreviewUids.remove(previewPKUserId)
                }
            }
            pkPreviewLayout.removeAllViews()

            pkPreview = rtcProvider?.createTextureView(pkPreviewLayout.context)
            pkPreview!!.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

            (pkPreview?.parent as? FrameLayout)?.removeView(pkPreview)
            pkPreviewLayout.addView(pkPreview)

            muteRemoteVideoStream(false, userId, userId.toString())
            rtcSDKStartRemote(userId.toString(), pkPreview, userId.toString())
            previewPKUserId = userId
            rtcCommonBridge?.writerLogAV("直播间开始预览多人连麦对方主播" + userId + " 画面", 1)
        } ?: let {
            rtcCommonBridge?.writerLogAV("开始对方主播视频预览失败，因为预览View为null", 1)
        }
    }

    /**
     *  直播间开始PK
     */
    override fun startPKConnection(userId: Int, srcToken: String, destToken: String) {
        // Needs a nonzero uid, a provider and a PK layout before the provider starts the
        // connection with both tokens.
        if (userId == 0) {
            rtcCommonBridge?.writerLogAV("开始PK失败，远端用户不存在", 1)
            return
        }
        rtcProvider ?: let {
            rtcCommonBridge?.writerLogAV("开始PK失败，rtcProvider为null", 1)
            return
        }

        pkPreviewLayout ?: let {
            rtcCommonBridge?.writerLogAV("开始PK失败，因为预览pkPreviewLayout为null", 1)
            return
        }

        rtcProvider?.startPKConnection(userId, srcToken, destToken)
        rtcCommonBridge?.writerLogAV("直播间开始PK,对方主播：${userId}", 1)
    }


    override fun startPKPreview(userId: Int, appId: String?) {
        // Skipped during a switch. The channel is the opponent's uid under Agora multi-channel PK
        // and currentRoomId otherwise. The same opponent is rebound to the existing view; a
        // different one is muted in its channel and dropped, then a new view is built in
        // pkPreviewLayout and bound.
        RTCHandle.rtcCommonBridge?.writerLogAV(
            "startPKPreview " + (RTCProvider.transitionRTCType != RTCProvider.rtcType) + " " + RTCProvider.rtcType + " " + userId,
            1
        )
        if (RTCProvider.transitionRTCType != RTCProvider.rtcType) {
            return
        }
        if (userId == 0) {
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "开始对方主播视频预览失败，对方主播不存在",
                1
            )
            return
        }
        val userIdText = userId.toString()
        if (userIdText == RTCHandle.rtcLiveBridge?.getRoomId()) {
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "开始对方主播视频预览失败，对方主播uid错误",
                1
            )
            return
        }
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "开始对方主播视频预览失败，rtcProvider为null",
                1
            )
            return
        }
        if (pkPreviewLayout == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "开始对方主播视频预览失败，因为预览View为null",
                1
            )
            return
        }
        if (previewPKUserId != 0) {
            if (previewPKUserId == userId) {
                rtcSDKStartRemote(
                    userIdText,
                    pkPreview,
                    if (RTCHandle.rtcLiveBridge?.isPKMultiChannelEnabled() == true && RTCProvider.rtcType == RTCProvider.RTC_AGORA) userId.toString() else currentRoomId
                )
                previewPKUserId = userId
                return
            }
            if (RTCHandle.rtcLiveBridge?.isPKMultiChannelEnabled() == true && RTCProvider.rtcType == RTCProvider.RTC_AGORA) {
                RTCProvider.rtcProvider!!.muteRemoteVideoStream(
                    previewPKUserId,
                    true,
                    previewPKUserId.toString()
                )
            } else {
                RTCProvider.rtcProvider!!.muteRemoteVideoStream(
                    previewPKUserId,
                    true,
                    currentRoomId
                )
            }
            remotePreviewUids.remove(previewPKUserId)
        }
        pkPreviewLayout!!.removeAllViews()
        pkPreview = RTCProvider.rtcProvider?.createTextureView(pkPreviewLayout?.context)
        pkPreview!!.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val container = pkPreview?.parent as? FrameLayout
        container?.removeView(pkPreview)
        pkPreviewLayout!!.addView(pkPreview)
        rtcSDKStartRemote(
            userIdText,
            pkPreview,
            if (RTCHandle.rtcLiveBridge?.isPKMultiChannelEnabled() == true && RTCProvider.rtcType == RTCProvider.RTC_AGORA) userId.toString() else currentRoomId
        )
        previewPKUserId = userId
        RTCHandle.rtcCommonBridge?.writerLogAV(
            "直播间开始预览对方主播" + userId + " 画面",
            1
        )
    }

    override fun startPublishCDNStream(publishCDNUrl: String) {
        // Empty urls are ignored. A running push is removed first, the retry count resets unless
        // the url equals currentPublishCDNUrl, and the add runs 400 ms later. For example,
        // switching from A to B while A is publishing removes A, nulls the url, resets the count
        // and adds B after 400 ms.
        if (publishCDNUrl.isEmpty()) {
            return
        }
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "未开始CDN旁路转推，rtcProvider为null",
                1
            )
            return
        }
        if (publishingCDN) {
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "正在停止当前的CDN旁路转推",
                1
            )
            RTCProvider.rtcProvider!!.removePublishStreamUrl(currentPublishCDNUrl, currentRoomId)
            currentPublishCDNUrl = null
        }
        if (currentPublishCDNUrl == null || currentPublishCDNUrl != publishCDNUrl) {
            publishCDNUrlRetryCount = 0
        }
        handler.postDelayed(
            { publishCDNStreamTask(publishCDNUrl) },
            400
        )
    }

    override fun startRemotePreview(userId: Int, previewLayout: FrameLayout?) {
        // Skipped entirely while the live room floats; otherwise the work is queued to the main
        // task.
        if (RTCHandle.rtcLiveBridge != null && RTCHandle.rtcLiveBridge?.needFloat() == true) {
            return
        }
        RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
            startRemotePreviewTask(
                userId,
                previewLayout
            )
        }
    }

    override fun stopLocalPreview(viewLayout: FrameLayout?) {
        // Stops the CDN push and empties the mic layout when viewLayout is micVideoPreviewLayout,
        // or the local layout otherwise. Then it stops capture, disables local video and unbinds
        // the local view. Errors from removing views are swallowed. isOpenVideo ends false, which
        // blocks startLocalPreview until it is set again.
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "停止本地视频预览失败，rtcProvider为null",
                1
            )
            return
        }
        stopPublishCDNStream()
        RTCHandle.rtcCommonBridge?.writerLogAV("停止本地视频预览", 1)
        if (viewLayout == null || viewLayout != micVideoPreviewLayout) {
            try {
                if (localPreview != null && localPreviewLayout != null) localPreviewLayout!!.removeView(
                    localPreview
                )
                localPreviewLayout?.removeAllViews()
            } catch (e: Exception) {
            }

            if (RTCProvider.isVolc) {
                if (localPreview != null && localPreviewLayout != null) localPreviewLayout!!.removeView(
                    localPreview
                )
            }
        } else {
            try {
                if (micVideoPreview != null && micVideoPreviewLayout != null) micVideoPreviewLayout?.removeView(
                    micVideoPreview
                )
                micVideoPreviewLayout?.removeAllViews()
            } catch (e: Exception) {
            }

            if (RTCProvider.isVolc) {
                if (micVideoPreview != null && micVideoPreviewLayout != null) micVideoPreviewLayout?.removeView(
                    micVideoPreview
                )
            }
        }
        RTCProvider.rtcProvider?.stopLocalPreview()
        isOpenVideo = false
        clearFaceNum()
        RTCProvider.rtcProvider!!.enableLocalVideo(false, currentRoomId)
        RTCProvider.rtcProvider?.setupLocalVideo(null)
        localPreViewOpening = false
    }

    override fun stopMultiPKPreview(userId: Int) {
        // Clears every slot showing this uid and mutes its video in its own channel; it does not
        // leave that channel.
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "停止对方主播视频预览失败，rtcProvider为null",
                1
            )
            return
        }
        val multiPKLayouts = this.multiPKLayouts.filter {
            it.previewPKUserId == userId
        }
        multiPKLayouts.forEach {
            //清理布局
            it.pkPreviewLayout?.removeAllViews()
            //清理之前设置的
            it.pkPreview = null
            it.previewPKUserId = 0
            muteRemoteVideoStream(true, userId, userId.toString())
            remotePreviewUids.remove(userId)
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "多人PK 停止对方主播 " + userId + " 视频预览",
                1
            )
        }
    }

    override fun stopPKConnection() {
        // Stops the provider's PK connection and tears down the CDN player when a remote CDN url
        // is set.
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("停止PK失败，rtcProvider为null", 1)
            return
        }
        RTCProvider.rtcProvider!!.stopPKConnection()
        if (playRemoteCDNUrl != null) {
            stopPkCDN()
        }
        RTCHandle.rtcCommonBridge?.writerLogAV("直播间结束PK", 1)
    }

    override fun stopPKPreview(userId: Int, appId: String?) {
        // Acts for uid 0 or the current opponent. On CDN it stops that uid's CDN stream; otherwise
        // it mutes the opponent's video in its channel, returning before the layout is touched
        // when there is no opponent. Then the PK layout is emptied and previewPKUserId is reset.
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "停止对方主播视频预览失败，rtcProvider为null",
                1
            )
            return
        }
        if (userId == 0 || userId == previewPKUserId) {
            if (RTCProvider.isCDN) {
                cdnUpMicUids.remove(userId)
                RTCProvider.rtcProvider?.stopCDN(userId.toString())
            } else {
                if (previewPKUserId == 0) return
                if (RTCHandle.rtcLiveBridge?.isPKMultiChannelEnabled() == true && RTCProvider.rtcType == RTCProvider.RTC_AGORA) {
                    RTCProvider.rtcProvider?.muteRemoteVideoStream(
                        previewPKUserId, true, previewPKUserId.toString()
                    )
                } else {
                    RTCProvider.rtcProvider?.muteRemoteVideoStream(previewPKUserId, true, currentRoomId)
                }
            }
            pkPreviewLayout?.removeAllViews()
            RTCHandle.rtcCommonBridge?.writerLogAV("pkPreviewLayout?.removeAllViews()", 1)
            remotePreviewUids.remove(previewPKUserId)
            previewPKUserId = 0
        }
        RTCHandle.rtcCommonBridge?.writerLogAV("PK 停止对方主播视频预览", 1)
    }

    fun stopPartyRemoteView(userId: Int) {
        stopRemotePreview(userId, remotePreviewLayout)
    }

    /**
     * 停止 推本地流 到CDN
     */
    override fun stopPublishCDNStream() {
        // Acts only while publishingCDN is true; publishingCDN itself is cleared later, by the
        // stop state in onRtmpStreamingStateChanged.
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("停止CDN旁路转推失败，rtcProvider为null", 1)
            return
        }
        if (!publishingCDN) {
            RTCHandle.rtcCommonBridge?.writerLogAV("无需停止CDN旁路转推，因为没有开始转推", 1)
            return
        }
        RTCProvider.rtcProvider!!.removePublishStreamUrl(currentPublishCDNUrl, currentRoomId)
        currentPublishCDNUrl = null
        RTCHandle.rtcCommonBridge?.writerLogAV("正在停止CDN旁路转推", 1)
    }

    /**
     * 停止远端视频预览
     */
    override fun stopRemotePreview(userId: Int, previewLayout: FrameLayout?) {
        // Acts only for uids in remotePreviewUids. Non-Volc providers mute the video. In live mode
        // it empties the given layout; with none, it empties the remote layout for an anchor or
        // for the owner's uid, and the local layout for a seat video seen by the audience.
        // removeRemotePreview then unbinds the uid.
        if (userId == 0) {
            RTCHandle.rtcCommonBridge?.writerLogAV("停止远端视频预览失败，远端用户不存在", 1)
            return
        }
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("停止远端视频预览失败，rtcProvider为null", 1)
            return
        }
        if (!remotePreviewUids.contains(userId)) {
            return
        }
        if (!RTCProvider.isVolc) {
            RTCProvider.rtcProvider?.muteRemoteVideoStream(userId, true, currentRoomId)
        }
        if (RTCHandle.rtcLiveBridge?.inLive() == true) {
            if (previewLayout != null) {
                previewLayout.removeAllViews()
            } else {
                // 自己是主播或远端用户是房主时清理远端预览，否则清理本地预览
                val isAnchor = RTCHandle.rtcLiveBridge?.inAnchor(RTCHandle.rtcCommonBridge?.getMyUserId().toString()) == true
                if (isAnchor || userId.toString() == RTCHandle.rtcLiveBridge?.getRoomId()) {
                    remotePreviewLayout?.removeAllViews()
                    RTCHandle.rtcCommonBridge?.writerLogAV("remotePreviewLayout?.removeAllViews()", 1)
                } else {
                    localPreviewLayout?.removeAllViews()
                }
            }
        }
        remotePreviewUids.remove(userId)
        if (userId == previewRemoteUserId) {
            previewRemoteUserId = 0
        }
        removeRemotePreview(userId, currentRoomId)
        RTCHandle.rtcCommonBridge?.writerLogAV("停止远端用户${userId}视频预览", 1)
    }

    /**
     * 切换RTC的房间状态
     */
    override fun switchSDKRoomIn(roomService: String, callback: (Boolean) -> Unit) {
        // The callback is stored, so a newer call replaces an older pending one. Already on the
        // target SDK, the callback is resolved by a SWITCH_SDK check 1000 ms later. Otherwise a
        // token for the target type goes to onSDKRoomInResult.
        switchSdkCallback = callback;
        val curRtcType = RTCProvider.rtcType
        RTCHandle.rtcCommonBridge?.writerLogAV("从 $curRtcType 切换到 $roomService 进房 $currentRoomId", 1)
        if (RTCProvider.rtcType == roomService) {
            // 已是目标SDK，延迟发送切换消息
            handler.removeMessages(SWITCH_SDK)
            handler.sendEmptyMessageDelayed(SWITCH_SDK, 1000L)
            return
        }
        RTCHandle.rtcCommonBridge?.getRTCToken(currentRoomId, roomService) { token, _, _ ->
            onSDKRoomInResult(callback, token)
        }
    }

    /**
     * 切换本地视频流
     */
    override fun switchLocalVideo(open: Boolean) {
        // Does nothing when the state already matches. Opening marks this user as the playing seat
        // video, and closing stops the preview and the push. Either way, a configured push url
        // restarts the CDN push.
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("用户切换本地视频开关失败，rtcProvider为null", 1)
            return
        }
        if (open == isOpenVideo) {
            RTCHandle.rtcCommonBridge?.writerLogAV("当前视频状态已经是 $isOpenVideo 无需切换", 1)
            return
        }
        RTCHandle.rtcCommonBridge?.writerLogAV("用户切换本地视频 $open", 1)
        if (open) {
            isOpenVideo = true
            startLocalPreview()
            RTCHandle.rtcLiveBridge?.setCurrentPlayingVideoUid(RTCHandle.rtcCommonBridge?.getMyUserId().toString())
        } else {
            isOpenVideo = false
            stopLocalPreview()
        }

        if (!RTCHandle.rtcLiveBridge?.getPushStreamUrl().isNullOrEmpty()) {
            startPublishCDNStream(RTCHandle.rtcLiveBridge?.getPushStreamUrl() ?: "")
        }
    }


    /**
     * 切换本地镜像
     */
    override fun switchMirror() {
        RTCProvider.rtcProvider?.switchMirror()
    }

    override fun switchLocalMicVideo(open: Boolean) {
    }

    /**
     * 本地预览
     */
    fun switchLocalPreview(open:Boolean) {
        // Starts only when no preview is running and a layout exists, and stops only a running
        // preview; it goes by localPreViewOpening, not by isOpenVideo.
        RTCHandle.rtcCommonBridge?.writerLogAV("切换本地预览(开启视频)：$open  localPreViewOpening: $localPreViewOpening", 1)
        if (open) {
            // 开启预览
            if (!localPreViewOpening) {
                if (localPreviewLayout != null) {
                    RTCHandle.rtcCommonBridge?.writerLogAV("开始本地视频预览", 1)
                    startDefaultLocalPreview(null)
                } else {
                    RTCHandle.rtcCommonBridge?.writerLogAV("未开始本地视频预览，因为预览View为null", 1)
                }
            }
        } else {
            // 停止预览
            if (localPreViewOpening) {
                stopLocalPreview()
            }
        }
    }

    /**
     * 用户上麦
     */
    override fun upMic(previewLayout: FrameLayout?, channelName: String?) {
        // Rejects a channel other than the current room when a room is set. The permission result
        // goes to onUpMicResult. While waitUpMic is set, onJoinChannelSuccess calls this with only
        // the layout.
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("用户上麦失败，rtcProvider为null", 1)
            return
        }
        if (channelName != null && currentRoomId.length > 0 && channelName != currentRoomId) {
            RTCHandle.rtcCommonBridge?.writerLogAV("不是当前房间，拦截上麦 $channelName $currentRoomId", 1)
            return
        }
        RTCHandle.rtcCommonBridge?.upMicPermission { success ->
            onUpMicResult(previewLayout, success)
        }
    }

    /**
     * 发送房间消息
     */
    override fun sendRoomMsg(msgId: Int, msg: String) {
    }

    /**
     * 增加特效
     */
    fun updateComposeNode(node: ComposerNode) {
        RTCProvider.rtcProvider?.updateComposeNode(node)
    }

    /**
     * 设置音效模式
     */
    override fun setAudioMode(audioMode: IAVChatService.AudioMode) {
        return
    }

    /**
     * 销毁相机
     */
    override fun destroyCamera() {
        return
    }

    /**
     * The mute flag comes first here, unlike the interface method muteRemoteVideoStream(userId,
     * mute, channelName).
     */
    fun muteRemoteVideoStream(mute: Boolean, uid: Int, channelName: String) {
        RTCProvider.rtcProvider?.muteRemoteVideoStream(uid, mute, channelName)
    }

    /**
     * 设置远端预览View
     */
    override fun setPreviewLayouts(remotePreviewLayout: FrameLayout) {
        // The same layout is a no-op. Otherwise the watched uid is stopped, a view is built in the
        // new layout and the same uid is started again. The uid is saved first because
        // stopRemotePreview resets previewRemoteUserId.
        if (this.remotePreviewLayout == remotePreviewLayout) {
            return
        }
        val userId = previewRemoteUserId
        if (userId != 0) {
            stopRemotePreview(userId)
        }
        this.remotePreviewLayout = remotePreviewLayout
        setRemotePreview()
        if (userId != 0) {
            startRemotePreview(userId)
        }
    }

    override fun setMicVideoPreviewLayouts(micVideoPreviewLayout: FrameLayout) {
    }

    /**
     * 设置本地和远端预览View
     */
    private fun setPreviewLayouts(
        localPreviewLayout: FrameLayout?,
        remotePreviewLayout: FrameLayout?,
        force: Boolean
    ) {
        // Coming back from the float window only moves the local view back and rebuilds the remote
        // view, without restarting any stream. Otherwise the local layout is swapped, then the
        // remote one, as in the single-layout version.
        if (isShowFloat) {
            isShowFloat = false
            RTCHandle.rtcCommonBridge?.writerLogAV("closeFloatWindow 恢复页面预览", 1)
            this.localPreviewLayout = localPreviewLayout
            closeFloatWindow()
            listener?.onLocalPreviewSuccess()
            this.remotePreviewLayout = remotePreviewLayout
            setRemotePreview()
            return
        }
        setLocalPreviewLayouts(localPreviewLayout, force)
        if (this.remotePreviewLayout == remotePreviewLayout) {
            return
        }
        val userId = previewRemoteUserId
        if (userId != 0) {
            stopRemotePreview(userId)
        }
        this.remotePreviewLayout = remotePreviewLayout
        setRemotePreview()
        if (userId != 0) {
            startRemotePreview(userId)
        }
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

}
