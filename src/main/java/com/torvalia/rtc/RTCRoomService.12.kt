package com.torvalia.rtc

import android.app.Service
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.util.ArrayList
import java.util.HashSet

/**
 * Keeps the preview layouts and views for local, remote, PK and mic video, plus CDN publish state.
 * A single PK peer is tracked in previewPKUserId, where 0 means none. Delayed work is posted on
 * the main looper.
 */
class RTCRoomService : Service(), IAVChatService {
    private var remotePreviewLayout: FrameLayout? = null
    private var localPreviewLayout: FrameLayout? = null
    private var pkPreviewLayout: FrameLayout? = null
    private var micVideoPreviewLayout: FrameLayout? = null
    private var localPreViewOpening = false
    private var pkPreview: View? = null
    private var localPreview: View? = null
    private var micVideoPreview: View? = null
    /**
     * 0 means no PK peer is being previewed; both userId == 0 checks rely on this.
     */
    private var previewPKUserId = 0
    private var currentPublishCDNUrl: String? = null
    private var publishCDNUrlRetryCount = 0
    private var playRemoteCDNUrl: String? = null
    private var publishingCDN = false
    /**
     * Bound to the main looper, so delayed CDN publishing runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var currentRoomId: String = ""
    private val remotePreviewUids = HashSet<Int>()
    private val cdnUpMicUids = HashSet<Int>()
    private var isOpenVideo = false
    private var multiPKLayouts = ArrayList<IAVChatService.MultiPKLayout>()

    override fun startPKPreview(userId: Int, appId: String?) {
        RTCHandle.rtcCommonBridge?.writerLogAV(
            "startPKPreview " + (RTCProvider.transitionRTCType != RTCProvider.rtcType) + " " + RTCProvider.rtcType + " " + userId,
            1
        )
        // Nothing is set up while transitionRTCType differs from rtcType. The log line above
        // records that comparison.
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
        // Rejects a peer uid that equals the current room id.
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
            // Same peer again: the remote stream is restarted on the existing pkPreview without
            // creating a new view.
            if (previewPKUserId == userId) {
                rtcSDKStartRemote(
                    userIdText,
                    pkPreview,
                    if (RTCHandle.rtcLiveBridge?.isPKMultiChannelEnabled() == true && RTCProvider.rtcType == RTCProvider.RTC_AGORA) userId.toString() else currentRoomId
                )
                previewPKUserId = userId
                return
            }
            // With PK multi-channel on Agora, the peer's uid is the channel id; otherwise
            // currentRoomId. Muting and starting must use the same rule.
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
        // addView throws if the child already has a parent, so any existing parent is detached
        // first.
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
        // An empty URL is ignored and leaves any running publish untouched.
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
        // The active URL is removed before a new one is scheduled. Clearing it forces the retry
        // count reset below.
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
        // Publishing runs 400 ms later on the main looper, after the removal above has been
        // issued.
        handler.postDelayed(
            { publishCDNStreamDelayed(publishCDNUrl, this) },
            400
        )
    }

    override fun startRemotePreview(userId: Int, previewLayout: FrameLayout?) {
        // No remote preview is started while needFloat() is true.
        if (RTCHandle.rtcLiveBridge != null && RTCHandle.rtcLiveBridge?.needFloat() == true) {
            return
        }
        RTCHandle.rtcCommonBridge?.executeMainIntensiveTask {
            startRemotePreviewOnMain(
                this,
                userId,
                previewLayout
            )
        }
    }

    override fun stopLocalPreview(viewLayout: FrameLayout?) {
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "停止本地视频预览失败，rtcProvider为null",
                1
            )
            return
        }
        // Stopping the local preview also stops CDN publishing.
        stopPublishCDNStream()
        RTCHandle.rtcCommonBridge?.writerLogAV("停止本地视频预览", 1)
        // A null layout or any layout other than micVideoPreviewLayout clears the local preview.
        // The mic layout clears the mic preview.
        if (viewLayout == null || viewLayout != micVideoPreviewLayout) {
            // Removal errors are swallowed so the provider shutdown steps below still run.
            try {
                if (localPreview != null && localPreviewLayout != null) localPreviewLayout!!.removeView(
                    localPreview
                )
                localPreviewLayout?.removeAllViews()
            } catch (e: Exception) {
            }

            // On Volc, removal is repeated outside the try.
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
        // Uses !!, but rtcProvider was checked non-null at the top.
        RTCProvider.rtcProvider!!.enableLocalVideo(false, currentRoomId)
        RTCProvider.rtcProvider?.setupLocalVideo(null)
        localPreViewOpening = false
    }

    override fun stopMultiPKPreview(userId: Int) {
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "停止对方主播视频预览失败，rtcProvider为null",
                1
            )
            return
        }
        // Shadows the field. Every layout showing this uid is cleared, so the mute and set removal
        // run once per match and never when nothing matches.
        val multiPKLayouts = this.multiPKLayouts.filter {
            it.previewPKUserId == userId
        }
        multiPKLayouts.forEach {
            //清理布局
            it.pkPreviewLayout?.removeAllViews()
            //清理之前设置的
            it.pkPreview = null
            it.previewPKUserId = 0
            // Multi-PK mutes on a channel named by the peer's uid.
            muteRemoteVideoStream(true, userId, userId.toString())
            remotePreviewUids.remove(userId)
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "多人PK 停止对方主播 " + userId + " 视频预览",
                1
            )
        }
    }

    override fun stopPKConnection() {
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV("停止PK失败，rtcProvider为null", 1)
            return
        }
        RTCProvider.rtcProvider!!.stopPKConnection()
        // The PK CDN playback is stopped only when a remote CDN URL was set.
        if (playRemoteCDNUrl != null) {
            stopPkCDN()
        }
        RTCHandle.rtcCommonBridge?.writerLogAV("直播间结束PK", 1)
    }

    override fun stopPKPreview(userId: Int, appId: String?) {
        if (RTCProvider.rtcProvider == null) {
            RTCHandle.rtcCommonBridge?.writerLogAV(
                "停止对方主播视频预览失败，rtcProvider为null",
                1
            )
            return
        }
        // A userId of 0 stops whichever peer is current.
        if (userId == 0 || userId == previewPKUserId) {
            if (RTCProvider.isCDN) {
                // In CDN mode the passed userId, not previewPKUserId, is removed and stopped.
                cdnUpMicUids.remove(userId)
                RTCProvider.rtcProvider?.stopCDN(userId.toString())
            } else {
                // Non-CDN mode with no current peer returns early and skips the final log.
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
}
