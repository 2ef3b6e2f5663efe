package com.torvalia.rtc

import android.app.Service
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import java.util.HashMap
import java.util.HashSet

// This file is an excerpt of RTCRoomService. It covers the service's app-background and network
// callbacks, the remote and local preview handling, the SDK check and switch, and the CDN audio view.
// Members of the class used here whose declarations or bodies are in other parts:
// private val mRtcEventHandler: IRTCEventHandler
// private fun hasMicVideo(): Boolean
// private fun init()
// private fun meMicVideo(): Boolean
// private fun muteRemoteVideoValue(): Boolean
// private fun retryJoinChannel()
// fun rtcSDKStartRemote(s: String, view: View?, s1: String = ...)
// private fun setRemotePreview()
// private fun showAVChatNotification()
// private fun showLiveNotification()
// fun stopPKPreview(userId: Int, s: String?)
// fun onLiveStatusChanged(isAnchorRole: Boolean)
// fun muteRemoteVideoStream(userId: Int, mute: Boolean, channelName: String)
class RTCRoomService : Service(), IAVChatService {
    companion object {
        private var isAnchorRole = false
    }

    private var audiencePreview: View? = null
    private var faceNum = 0
    private var isBackground = false
    private var listener: IAVChatService.Listener? = null
    private var localPreview: View? = null
    private var localPreviewLayout: FrameLayout? = null
    private var onMic = false
    private var pkPreview: View? = null
    private var pkPreviewLayout: FrameLayout? = null
    private var previewPKUserId = 0
    private var previewRemoteUserId = 0
    private var remotePreview: View? = null
    private var remotePreviewLayout: FrameLayout? = null
    private var currentRoomId: String = ""
    private val remotePreviewUids = HashSet<Int>()
    private val remoteFirstUids = HashSet<Int>()
    private var micUpAudioViewMap = HashMap<String, View?>()
    private var isOpenVideo = false //是否开启本地摄像头

    private var waitPreviewMicVideo1 = false //等待预览麦位视频1
    private var waitPreviewMicVideo2 = false //等待预览麦位视频2

    /**
     * Kept as fields so registration and any later removal use the same function instance.
     */
    private val callback: (Boolean) -> Unit = { networkChangedCallback(it) }
    private val appChangeListener: (Boolean) -> Unit = { appChangeListenerCallback(it) }

    private fun cdnToSdkRoomInCallback(item: Boolean, audience: Boolean) {
        if (audience) {
            RTCHandle.rtcLiveBridge?.setOnMicToCDN(!item)
        } else {
            RTCHandle.rtcCommonBridge?.writerLogAV("用户上麦，从cdn切换到sdk进房 失败", 1)
        }
    }

    private fun clearFaceNum() {
        faceNum = 0
        RTCHandle.rtcLiveBridge?.setFaceNum(faceNum)
        RTCHandle.rtcAVChatBridge?.callbackFaceNum(faceNum)
    }

    private fun addLiveStatusObserverCallback(isAnchor: Boolean) {
        onLiveStatusChanged(isAnchor)
    }

    private fun networkChangedCallback(isNetConnected: Boolean) {
        if (isNetConnected) {
            retryJoinChannel()
            RTCHandle.rtcCommonBridge?.writerLogAV("用户网络连接正常", 1)
        } else {
            RTCHandle.rtcCommonBridge?.writerLogAV("用户网络连接断开", 1)
        }
    }


    private fun appChangeListenerCallback(isBackground: Boolean) {
        this.isBackground = isBackground
        // Notifications are re-shown only on Android O and later when returning to the foreground,
        // and AV chat wins over live.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isBackground) {
            if (RTCHandle.rtcAVChatBridge?.inAVChat() == true) {
                showAVChatNotification()
            } else if (RTCHandle.rtcLiveBridge?.inLive() == true) {
                showLiveNotification()
            }
        }
        // The room id equals this user's id, so it is this user's own room: local video is muted
        // while in the background.
        if (RTCHandle.rtcLiveBridge?.roomId == RTCHandle.rtcCommonBridge?.myUserId.toString()) {
            if (isBackground) {
                // The face count is reset only when entering the background.
                clearFaceNum()
            }
            RTCProvider.rtcProvider?.muteLocalVideoStream(
                isBackground, currentRoomId
            )
        } else {
            // Remote video is muted in the background, or when muteRemoteVideoValue asks for it,
            // and the room id serves as both user id and channel.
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

    private fun avChatRemotePreview(userId: Int) {
        // 0 means no remote user, and it is also the "no preview" value of previewRemoteUserId.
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

        // The layout is checked again inside the task because it can change before the task runs.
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
            // Set even when the layout was null, so a later call for the same user does nothing.
            previewRemoteUserId = userId
        }
    }

    private fun checkRtcSdk(isAnchor: Boolean? = false) {
        RTCHandle.rtcCommonBridge
            ?.writerLogAV("checkRtcSdk serviceRtcType:${RTCProvider.serviceRtcType} transitionRTCType ${RTCProvider.transitionRTCType}  rtcType:${RTCProvider.rtcType}", 1)
        RTCProvider.rtcProvider?.let {
            // A switch happens only when the active SDK type differs from the one the service
            // wants; otherwise the provider is kept.
            if (RTCProvider.rtcType != RTCProvider.serviceRtcType) {
                // A switch to this type is already recorded, so the call returns and the engine is
                // never torn down twice for the same target.
                if (RTCProvider.transitionRTCType == RTCProvider.serviceRtcType) {
                    RTCHandle.rtcCommonBridge?.writerLogAV("checkRtcSdk 当前直播serviceRtcType:${RTCProvider.serviceRtcType} transitionRTCType ${RTCProvider.transitionRTCType}", 1)
                    return
                }
                // Recorded before teardown, so a call that arrives while this switch runs stops at
                // the check above.
                RTCProvider.transitionRTCType = RTCProvider.serviceRtcType
                RTCHandle.rtcCommonBridge
                    ?.writerLogAV("checkRtcSdk 当前直播SDK:${RTCProvider.rtcType} transitionRTCType ${RTCProvider.transitionRTCType}", 1)
                stopLocalPreview()
                // Read before the provider is destroyed, so the local camera can be restarted on
                // the new engine.
                isOpenVideo = RTCHandle.rtcLiveBridge?.openLocalVideo() ?: false
                previewPKUserId.takeIf { it != 0 }?.let { stopPKPreview(it, "") }
                pkPreviewLayout?.removeAllViews()

                // Only a user on mic is dropped to the audience role before leaving, and upMic
                // later restores the mic on the new engine.
                onMic.takeIf { it }?.let {
                    RTCProvider.rtcProvider?.setRole(false, currentRoomId)
                }
                pkPreview = null
                RTCProvider.rtcProvider?.leaveChannel()
                RTCProvider.rtcProvider?.removeHandler(mRtcEventHandler)
                RTCProvider.rtcProvider?.destroy()
                // Nulled after destroy so init builds a fresh provider.
                RTCProvider.rtcProvider = null

                // These ids refer to streams of the destroyed engine.
                remotePreviewUids.clear()
                remoteFirstUids.clear()
                init()
                remotePreview = null
                setRemotePreview()
                onMic.takeIf { it }?.let {
                    upMic()
                }

                if ((isAnchor == true || meMicVideo()) && isOpenVideo) {
                    startLocalPreview()
                }
                // The flags are only raised here; with no audience preview they keep their current
                // values.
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


    private fun bindService(intent: Intent) {
        // When fastAction reports true, the whole bind is skipped, listener registration included.
        if (RTCHandle.rtcCommonBridge?.fastAction(1000, "bindService") == true) return;
        RTCHandle.rtcCommonBridge?.writerLogAV("绑定服务，设置前台通知", 1)

        RTCHandle.rtcCommonBridge
            ?.registerAppBackgroundStatusChangedCallback(appChangeListener)

        RTCHandle.rtcCommonBridge?.addNetworkChangedListener(callback)

        if (RTCHandle.rtcLiveBridge?.needFloat() == true) {
            isAnchorRole = RTCHandle.rtcLiveBridge?.isOnMicRole() ?: false
        }
        // When the state is unknown the app counts as background, so no notification is shown.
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
        // A view has only one parent, so it must leave its container before addView; this clears
        // every child of that container.
        if (localPreview?.parent != null && localPreview?.parent is FrameLayout) {
            (localPreview?.parent as FrameLayout).removeAllViews()
        }
        // Index 0 puts the preview below any other children.
        localPreviewLayout?.addView(localPreview, 0)
    }

    private fun downMicCallback() {
        listener?.showUpMicVideoView(false)
    }

    // Adds a hidden 1x1 texture view for the user's audio into the remote preview layout
    private fun getCDNAudioView(userId: String) {
        val view = RTCProvider.rtcProvider?.createTextureView(remotePreviewLayout?.context)
        // 1x1 and GONE, so the audio view takes no visible space.
        view?.layoutParams = FrameLayout.LayoutParams(1, 1)
        view?.visibility = View.GONE
        micUpAudioViewMap[userId] = view
        (view?.parent as? FrameLayout)?.removeView(view)
        remotePreviewLayout?.addView(view)
    }
}
