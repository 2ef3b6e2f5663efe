package com.torvalia.rtc

import android.app.Service
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Chronometer
import android.widget.FrameLayout
import com.ss.bytertc.engine.type.RemoteStreamStats
import io.agora.rtc2.IRtcEngineEventHandler

class RTCRoomService : Service(), IAVChatService {
    private var listener: IAVChatService.Listener? = null

    // rtc事件处理类
    private lateinit var mRtcEventHandler: IRTCEventHandler

    // 房间id
    private var currentRoomId: String = ""

    private var faceNum: Int = 0

    // 未检测到人脸时关闭直播的倒计时秒数
    private var faceNOEndTime: Int = 0

    // 切换SDK完成后的回调
    private var switchSdkCallback: ((Boolean) -> Unit)? = null

    ////////////////////////////////////////////PK连麦///////////////////////////////////////////////
    private var multiPKLayouts: ArrayList<IAVChatService.MultiPKLayout> = arrayListOf()

    ///////////////////////////////////////////////悬浮窗///////////////////////////////////////////
    //悬浮窗本地预览布局
    private var localPreviewLayout: FrameLayout? = null

    private var localPreview: View? = null

    private var remotePreviewLayout: FrameLayout? = null

    private val remoteVideoStatMap = HashMap<Int, IRtcEngineEventHandler.RemoteVideoStats>()

    private val remoteVideoStatMapVolc = HashMap<String, RemoteStreamStats>()

    private val remotePreviewUids = HashSet<Int>()//记录远端用户预览任务执行

    private var isShowFloat: Boolean = false

    /**
     * Message codes: 1111 ends the live at once, 1112 runs the no-face countdown, and 1113 polls
     * until the SDK switch has finished.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            1111 -> listener?.liveEndTimeOut()
            1112 -> {
                // 未检测到人脸，倒计时结束后关闭直播
                if (faceNOEndTime == 0) {
                    listener?.liveEndTimeOut()
                } else {
                    RTCHandle.rtcCommonBridge?.showToast("未检测到人脸，将在${faceNOEndTime}s后关闭直播")
                    faceNOEndTime--
                    if (faceNum == 0) {
                        // The countdown only continues while no face is seen. With faceNOEndTime =
                        // 3, toasts show 3, 2 and 1 at 2 s intervals, and the next tick ends the
                        // live. A face appearing stops further ticks.
                        it.target.sendEmptyMessageDelayed(1112, 2000L)
                    }
                }
            }
            1113 -> {
                // 等待SDK切换完成后回调，未完成则继续轮询
                if (RTCProvider.rtcType == RTCProvider.RTC_AGORA) {
                    if (RTCProvider.rtcProvider is RTCAgoraHandle) {
                        // The callback is cleared after it runs, so one switch reports completion
                        // only once.
                        switchSdkCallback?.invoke(true)
                        switchSdkCallback = null
                    } else {
                        // Drops any pending poll first, so only one 1113 message is ever queued
                        // while the provider is still the old type.
                        it.target.removeMessages(1113)
                        it.target.sendEmptyMessageDelayed(1113, 200L)
                    }
                } else if (RTCProvider.rtcType == RTCProvider.RTC_VOLC) {
                    if (RTCProvider.rtcProvider is RTCVolcHandle) {
                        switchSdkCallback?.invoke(true)
                        switchSdkCallback = null
                    } else {
                        it.target.removeMessages(1113)
                        it.target.sendEmptyMessageDelayed(1113, 200L)
                    }
                } else if (RTCProvider.rtcProvider is RTCCDNHandle) {
                    switchSdkCallback?.invoke(true)
                    switchSdkCallback = null
                } else {
                    it.target.removeMessages(1113)
                    it.target.sendEmptyMessageDelayed(1113, 200L)
                }
            }
        }
        true
    }

    companion object {
        /**
         * Held in the companion, so the role is shared by every service instance and outlives a
         * single service.
         */
        private var isAnchorRole: Boolean = false
    }


    /**
     *
     * 私有函数
     */
    private fun init() {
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
                // The fallback provider must exist before the !! calls below. rtcType is then
                // taken from transitionRTCType before the provider is initialised.
                RTCProvider.rtcProvider = RTCProvider.getRTCHandle(RTCProvider.serviceRtcType)
            }

            RTCProvider.rtcType = RTCProvider.transitionRTCType
            RTCProvider.rtcProvider!!.init(mRtcEventHandler)
            RTCProvider.rtcProvider!!.setChannelProfile()
            RTCProvider.rtcProvider!!.rtcConfig(0, "" + RTCHandle.rtcCommonBridge?.myUserId)

        } catch (e: Exception) {
            // Init failures are only logged when the bridge exists. Log clearing below runs
            // whether or not init succeeded.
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
        if (mView != null) {
            if (mView.parent is FrameLayout) {
                val frameParentLayout = mView.parent as FrameLayout
                // Assumes the parent's params are window params, so the window pixel format can be
                // set to RGB_565.
                val frameLp = frameParentLayout.layoutParams as WindowManager.LayoutParams
                frameLp.format = PixelFormat.RGB_565
            }

            // mView must be a FrameLayout, or this cast throws.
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
                    ((RTCHandle.rtcCommonBridge?.screenHeight?.toFloat() ?: 0f) /
                            (RTCHandle.rtcCommonBridge?.screenWidth?.toFloat() ?: 1f))).toInt()
            localPreviewLayout?.removeAllViews()
            (localPreview?.parent as? FrameLayout)?.removeAllViews()
            mFloatLocalView.addView(localPreview, 0)

            isShowFloat = true
            RTCHandle.rtcCommonBridge?.writerLogAV("initFloatView", 1)
        }
    }

    /**
     * Only on API 31 (S) and above does an anchor need the foreground notification.
     */
    private fun isNeedForegroundNotify(isAnchor: Boolean = isAnchorRole): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            false
        } else {
            isAnchor
        }
    }

    private fun liveRoomAudiencePreviewRemote(previewRemoteUserId: Int) {
        // A uid of 0 means there is no remote user. Own uid and uids already in remotePreviewUids
        // are skipped so no preview task runs twice.
        if (previewRemoteUserId == 0) {
            RTCHandle.rtcCommonBridge?.writerLogAV("直播间开始远端视频预览失败，远端用户不存在", 1)
            return
        } else if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("直播间开始远端视频预览失败，rtcProvider为null", 1)
            return
        } else if (previewRemoteUserId == RTCHandle.rtcCommonBridge?.myUserId) {
            return
        } else if (remotePreviewLayout == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("直播间开始远端视频预览失败，因为预览View为null", 1)
            return
        } else if (remotePreviewUids.contains(previewRemoteUserId)) {
            return
        }

        RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
            liveRoomAudiencePreviewRemoteTask(previewRemoteUserId, this)
        }
    }

    private fun getMultiPKLayout(pkPreviewLayout: FrameLayout?): IAVChatService.MultiPKLayout? {
        for (layout in multiPKLayouts) {
            // The first layout whose preview view equals the argument wins.
            if (layout.pkPreviewLayout == pkPreviewLayout) {
                return layout
            }
        }

        RTCHandle.rtcCommonBridge?.writerLogAV("getMultiPKLayoutByID:null", 1)
        return null
    }


    private fun getRemoteVideoStateChangeAgora(stats: IRtcEngineEventHandler.RemoteVideoStats): Boolean {
        // An uid not seen before counts as changed. Only width and height are compared; bitrate
        // and fps are ignored.
        var hasWidthHeightChange = true
        if (remoteVideoStatMap.containsKey(stats.uid)) {
            hasWidthHeightChange = (remoteVideoStatMap[stats.uid]?.width != stats.width || remoteVideoStatMap[stats.uid]?.height != stats.height)
        }
        return hasWidthHeightChange
    }

    private fun getRemoteVideoStateChangeStrAgora(stats: IRtcEngineEventHandler.RemoteVideoStats): String {
        val uid = if (stats.uid == RTCHandle.rtcCommonBridge?.myUserId) "自己" else stats.uid
        val width = stats.width
        val height = stats.height
        val bitrate = stats.receivedBitrate
        val fps = stats.rendererOutputFrameRate

        // Example: "u:123 w:720 h:1280 b:800kb f:15fps\n". Own uid shows as "自己".
        return "u:${uid}" + " w:${width}" + " h:${height}" + " b:${bitrate}" + "kb f:${fps}" + "fps" + "\n"
    }

    private fun getRemoteVideoStateChangeStrVolc(stats: RemoteStreamStats): String {
        val uid = stats.uid
        val width = stats.videoStats?.width
        val height = stats.videoStats?.height
        val bitrate = stats.videoStats?.receivedKBitrate
        val fps = stats.videoStats?.rendererOutputFrameRate


        // Missing videoStats prints "null" in each field.
        return "u:${uid}" + " w:${width}" + " h:${height}" + " b:${bitrate}" + "kb f:${fps}" + "fps" + "\n"
    }

    private fun getRemoteVideoStateChangeVolc(stats: RemoteStreamStats): Boolean {
        var hasWidthHeightChange = true
        if (remoteVideoStatMapVolc.containsKey(stats.uid)) {
            hasWidthHeightChange = (remoteVideoStatMapVolc[stats.uid]?.videoStats?.width != stats.videoStats?.width || remoteVideoStatMapVolc[stats.uid]?.videoStats?.height != stats.videoStats?.height)
        }
        return hasWidthHeightChange
    }

    private fun hasMicVideo(): Boolean {
        if (RTCHandle.rtcLiveBridge?.currentPlayingVideoUid() != null) {
            val playUid = RTCHandle.rtcLiveBridge?.currentPlayingVideoUid()
            // Only a non-empty playing uid counts as mic video.
            if (playUid != null && playUid.isNotEmpty()) {
                return true
            }
        }
        return false
    }

}
