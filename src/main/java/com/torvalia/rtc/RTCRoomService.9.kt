package com.torvalia.rtc

import android.app.Service
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import io.agora.rtc2.IRtcEngineEventHandler
import java.util.HashMap
import java.util.HashSet

class RTCRoomService : Service(), IAVChatService {

    /** 记录第一帧过来的uid*/
    val remoteFirstUids = HashSet<Int>()
    private var previewRemoteUserId = 0

    private var previewPKUserId = 0

    //当前房间号
    private var currentRoomId: String = ""

    // 是否触发退出房间
    var isExitRoom: Boolean = false
        private set

    //是否上麦
    private var onMic = false

    private var localPreview: View? = null

    private var remotePreview: View? = null

    private var pkPreview: View? = null

    private var remotePreviewLayout: FrameLayout? = null

    private var localPreViewOpening: Boolean = false

    private var playRemoteCDNUrl: String? = null

    private var publishingCDN = false

    private var waitUpMic = false

    private var curRetryErrorCode = 0

    private var deviceErrorType: String = ""

    private val remoteVideoStatMap = HashMap<Int, IRtcEngineEventHandler.RemoteVideoStats>()

    val mRtcEventHandler: IRTCEventHandler = object : IRTCEventHandler {}

    private val remotePreviewUids = HashSet<Int>()

    private val cdnUpMicUids = HashSet<Int>()

    // 是否开启视频
    private var isOpenVideo: Boolean = true

    // 是否关闭麦克风
    private var closeMic: Boolean = false

    override fun joinAnotherChannel(userId: Int, channelID: String, token: String) {
        if (token.isEmpty()) {
            RTCHandle.rtcCommonBridge?.writerLogAV("加入频道失败，请检查getAgoraToken()方法返回数据", 1)
        } else {
            RTCHandle.rtcCommonBridge?.writerLogAV("去加入其他频道：$channelID", 1)
            RTCProvider.rtcProvider?.joinSecondChannel(token, channelID, userId)
            RTCProvider.rtcProvider?.enableAudioVolumeIndication(
                1000, 3, false, channelID
            )
            // Applied only when the current live room is the user's own room.
            if (RTCHandle.rtcLiveBridge?.roomId == RTCHandle.rtcCommonBridge?.myUserId.toString()) {
                RTCProvider.rtcProvider?.updateAudienceLatencyLevelEx(true, channelID)
            }
        }
        // Runs even when the token is empty and no second channel was joined. The channel id is
        // reused as the uid to mute.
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
        params: Array<Any?>,
        autoSubscribeAudio: Boolean
    ) {
        isExitRoom = false
        // Anyone in an avchat room counts as anchor, as does the owner of a live room (roomId
        // equals the user's own id).
        val isAnchor = roomId == userId.toString() || roomType == "avchat"
        checkRtcSdk(isAnchor)
        // Entering the room already joined, or any room while CDN mode is on, does nothing, but
        // isExitRoom is already cleared and checkRtcSdk has already run.
        if (RTCProvider.rtcProvider == null || currentRoomId == roomId || RTCProvider.isCDN) {
            return
        }
        // A non-empty currentRoomId means another channel is still joined. It is left and its
        // per-room state reset before the new room is set up, so two channels never share the same
        // handler.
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
        // The handler is registered before joinChannel so callbacks raised during the join are not
        // missed.
        RTCProvider.rtcProvider!!.addHandler(mRtcEventHandler)
        RTCProvider.rtcProvider?.createRoom(roomId)
        when (roomType) {
            "avchat" -> {
                RTCHandle.rtcCommonBridge?.writerLogAV("速配进房", 1)
                RTCHandle.rtcAVChatBridge?.isInAVChat = true
                RTCHandle.rtcLiveBridge?.setInLive(false)
                rtcConfig(0, roomId)
                RTCProvider.rtcProvider!!.setRole(true, roomId)
                switchLocalPreview(RTCHandle.rtcAVChatBridge?.isVideoChat ?: false)
                if (RTCHandle.rtcAVChatBridge?.isVideoChat == true) {
                    RTCProvider.rtcProvider!!.setVideoSource(true)
                    RTCProvider.rtcProvider!!.setAudioProfile(2)
                    RTCProvider.rtcProvider!!.setAudioScenario(0)
                    RTCProvider.rtcProvider!!.setDefaultAudioRoutetoSpeakerphone(true)
                    RTCProvider.rtcProvider!!.enableLocalVideo(true, roomId)
                } else if (RTCHandle.rtcAVChatBridge?.isAudioChat == true) {
                    RTCProvider.rtcProvider!!.setAudioProfile(2)
                    RTCProvider.rtcProvider!!.setAudioScenario(0)
                    RTCProvider.rtcProvider!!.setDefaultAudioRoutetoSpeakerphone(false)
                    RTCProvider.rtcProvider!!.enableLocalVideo(false, roomId)
                }

            }

            "live" -> {
                RTCHandle.rtcCommonBridge?.writerLogAV(
                    "======>>>>> enterRoom 直播进房 ${RTCProvider.rtcType} isParty:${RTCHandle.rtcLiveBridge?.isPartyRoom}  ${
                        if (userId.toString() != roomId) "观众"
                        else "主播 ${if (onMic) "在麦上" else " " + (if (RTCHandle.rtcLiveBridge?.micIsVideo() == true) "我在麦上开视频" else "")}"
                    }", 1
                )
                RTCHandle.rtcAVChatBridge?.isInAVChat = false
                RTCHandle.rtcLiveBridge?.setInLive(true)
                RTCProvider.rtcProvider!!.setRole(roomId == userId.toString(), roomId)
                // Live viewers never publish video. isOpenVideo stays false until exitRoom
                // restores the default or forceOpenVideo is called.
                if (roomId != userId.toString()) {
                    isOpenVideo = false
                }
                RTCProvider.rtcProvider!!.setAudioProfile(2)


                RTCProvider.rtcProvider!!.setDefaultAudioRoutetoSpeakerphone(true)
                RTCProvider.rtcProvider!!.setAudioScenario(
                    if (RTCHandle.rtcLiveBridge?.isPartyRoom == true) 2 else 1
                )

                // Volc applies local video only for the room owner, while Agora applies it for
                // everyone, viewers included (with isOpenVideo false).
                if (RTCProvider.isAgora || (RTCProvider.isVolc && roomId == userId.toString())) {
                    RTCProvider.rtcProvider?.enableLocalVideo(
                        isOpenVideo, roomId
                    )
                }
                // 接收音量大小的回调
                RTCProvider.rtcProvider!!.enableAudioVolumeIndication(
                    1000, 3, false, roomId
                )

                if (RTCProvider.isAgora && userId.toString() != roomId) {
                    startRemotePreview(roomId.toIntFix())
                }
            }
        }
        val result = RTCProvider.rtcProvider!!.joinChannel(
            params[0].toString(), roomId, userId, mRtcEventHandler, autoSubscribeAudio
        )
        // Recorded whatever result joinChannel returned, so a failed join still blocks re-entering
        // the same roomId until exitRoom clears it.
        currentRoomId = roomId
        RTCHandle.rtcCommonBridge?.writerLogAV(
            "进入房间(JoinChannel) result:$result roomId: " + roomId + ", userId: " + userId, 1
        )
        // For Agora, role, volume indication, channel profile and local video are applied again
        // after the join, using the isAnchor value rather than the per-branch role.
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
        // Only the first call after enterRoom does the teardown. Later calls only log until
        // enterRoom clears isExitRoom.
        if (RTCProvider.rtcProvider != null && !isExitRoom) {
            RTCHandle.rtcCommonBridge?.writerLogAV("退出房间(挂断) previewRemoteUserId $previewRemoteUserId $remotePreviewUids", 2)
            RTCProvider.rtcProvider?.leaveChannel(force)
            if (previewRemoteUserId != 0) {
                stopRemotePreview(previewRemoteUserId)
            }
            if (hasMicVideo()) {
                // Falls back to uid 0 when the playing uid is missing or not numeric.
                val uid = RTCHandle.rtcLiveBridge?.currentPlayingVideoUid()?.toIntOrNull() ?: 0
                RTCProvider.rtcProvider?.muteRemoteVideoStream(uid, true, currentRoomId)
                muteRemote(uid, true, currentRoomId)
                stopRemotePreview(uid)
            }
            previewRemoteUserId = 0
            if (previewPKUserId != 0) {
                stopPKPreview(previewPKUserId, null)
                remotePreviewLayout?.removeAllViews()
                // The PK channel is keyed by the PK user's id as a string.
                RTCProvider.rtcProvider?.leaveChannelEx(previewPKUserId.toString())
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
            // Restores the default so the next enterRoom starts with video on, unless the
            // live-viewer branch turns it off.
            isOpenVideo = true
            connectionLostTime = 0
        } else {
            RTCHandle.rtcCommonBridge?.writerLogAV("exitRoom被拦截 ${RTCProvider.rtcProvider == null} $isExitRoom", 1)
        }
    }

    /**
     * Only sets the flag. It takes effect at the next enableLocalVideo call made in enterRoom.
     */
    fun forceOpenVideo() {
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

    /**
     * These values are shared by every instance of the service, and exitRoom resets them for all
     * of them.
     */
    companion object {
        private var connectionLostTime: Long = 0

        private var effectRetryCount = 0
    }

}
