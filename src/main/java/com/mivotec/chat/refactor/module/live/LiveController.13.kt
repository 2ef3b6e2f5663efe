package com.mivotec.chat.refactor.module.live

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.belviria.common.data.PreferenceManager
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.Log
import com.belviria.common.utils.dp
import com.torvalia.rtc.IAVChatService
import com.torvalia.rtc.RTCProvider
import com.torvalia.rtc.RTCRoomService
import java.util.concurrent.ConcurrentHashMap

class LiveController(internal val activity: LiveActivity) {

    var liveService: IAVChatService? = null

    var wantMic = false

    private val roomTopic = ArrayList<String>()
    private val remoteMicStateListLiveData =
        MutableLiveData<ConcurrentHashMap<Int, Boolean>>(ConcurrentHashMap())

    var favInfoCache: HashMap<Int, Boolean> = HashMap()

    private val afterServiceConnectedRunnableList = ArrayList<() -> Unit>()
    private lateinit var pkRemotePreviewTitle: TextView
    private lateinit var pkRemotePreviewEye: ImageView

    private lateinit var upMicClose: ImageView

    private lateinit var upMicRemoteClose: ImageView

    lateinit var localLayout: ConstraintLayout
    lateinit var remoteLayout: ConstraintLayout

    private var startLive: Boolean = false

    fun showPKHostVideo(show: Boolean) {
        val enemyUserId = LiveRoomManager.pkInfoEntity?.info2?.user?.id?.toIntOrNull()
        // 双方房间服务不一致时 停止预览需要传入对方的音频拉流地址
        val selfRoomServer =
            if (LiveRoomManager.pkInfoEntity?.info1?.user?.roomServer.isNullOrEmpty()) RTCProvider.RTC_AGORA else LiveRoomManager.pkInfoEntity?.info1?.user?.roomServer
        val enemyRoomServer =
            if (LiveRoomManager.pkInfoEntity?.info2?.user?.roomServer.isNullOrEmpty()) RTCProvider.RTC_AGORA else LiveRoomManager.pkInfoEntity?.info2?.user?.roomServer

        if (show) {
            AsyncTaskUtil.executeMainIntensiveTask(activity) {
                // This passes the opponent's raw room server, which may be null or empty, not the
                // Agora-defaulted value above.
                val remoteRoomServer = LiveRoomManager.pkInfoEntity?.info2?.user?.roomServer
                LiveRoomManager.liveRoomService?.startPkRemotePreView(enemyUserId, remoteRoomServer)
            }
            hidePKRemotePreviewRoomCover()
            pkRemotePreviewEye.visibility = View.GONE
            pkRemotePreviewTitle.visibility = View.GONE
        } else {
            val audioPlayUrl = LiveRoomManager.pkInfoEntity?.info2?.user?.audioPlayUrl
            // With no parsable opponent id, no stop call is made, but the cover is still shown
            // below.
            enemyUserId?.let {
                // Empty room servers count as Agora on both sides, so an empty server and Agora
                // compare equal and the opponent's audio URL is not passed.
                if (selfRoomServer != enemyRoomServer) {
                    AVChatStatusLogHelper.writerLog("stopPKPreview 使用CDN拉Pk音频流 -> host room_server [$selfRoomServer]  enemy room_server: [$enemyRoomServer]", 1)
                    LiveRoomManager.liveRoomService?.stopPKPreview(it, audioPlayUrl)
                } else {
                    LiveRoomManager.liveRoomService?.stopPKPreview(it, null)
                }
            }
            setPkRemotePreviewRoomDefaultCover()
            showPKRemotePreviewRoomCover()
            pkRemotePreviewEye.visibility = View.VISIBLE
            pkRemotePreviewTitle.visibility = View.GONE
            AVChatStatusLogHelper.writerLog("PK 显示 showPKHostVideo 封面", 1)
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    fun showUpMicVideo() {
        // Old touch listeners are removed before the new small window is chosen.
        remoteLayout.setOnTouchListener(null)
        localLayout.setOnTouchListener(null)

        if (LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {
            /*自己是主播 管理员 本地上麦时一个大视窗一个小视窗*/
            upMicClose.visibility = View.GONE
            upMicRemoteClose.visibility = View.VISIBLE

            localLayout.visibility = View.VISIBLE
            localLayout.elevation = 1.dp.toFloat()

            remoteLayout.visibility = View.VISIBLE
            // The layout with the higher elevation (4dp over 1dp) is drawn on top and is also the
            // one shrunk into the small window. Anchors shrink the remote view, audiences their
            // local view.
            remoteLayout.elevation = 4.dp.toFloat()
            zoomOutLocalPreviewLayout(remoteLayout)
        } else {
            /*自己是观众 本地上麦时一个大视窗一个小视窗 大视窗显示的是主播或者管理员的*/
            upMicClose.visibility = View.VISIBLE
            upMicRemoteClose.visibility = View.GONE

            localLayout.visibility = View.VISIBLE
            localLayout.elevation = 4.dp.toFloat()

            remoteLayout.visibility = View.VISIBLE
            remoteLayout.elevation = 1.dp.toFloat()

            zoomOutLocalPreviewLayout(localLayout)
        }
    }


    fun stopService() {
        try {
            val intent = Intent(activity, RTCRoomService::class.java)
            // If the service has not started yet, stopService is not called. The isNeedStop flag
            // is set instead.
            if (RTCRoomService.isStarted) {
                activity.stopService(intent)
            } else {
                RTCRoomService.isNeedStop = true
            }
        } catch (e: Throwable) {
            // Failures are only logged and never reach the caller.
            Log.printStackTrace(e)
        }
    }


    /*取消订阅消息*/
    fun unSubscribeMqtt() {
        //取消订阅消息
        MsgCenter.unSubscribe(*roomTopic.toTypedArray())
        // Clearing the list means a second call sends no repeat unsubscribes for room topics.
        roomTopic.clear()
        LiveRoomManager.pkTopic?.run {
            MsgCenter.unSubscribe(*this.toTypedArray())
            LiveRoomManager.pkTopic = null
        }
        // Unlike pkTopic, this topic is not cleared, so each call unsubscribes it again.
        LiveRoomManager.multiPKEntity?.topic?.run {
            MsgCenter.unSubscribe(this)
        }
    }

    /*更新麦状态*/
    fun updateRemoteMicState() {
        if (LiveRoomManager.micStateList.isNotEmpty()) {
            // Pending mic states are merged into the existing map in place and then cleared, so
            // each one is applied only once.
            remoteMicStateListLiveData.value?.putAll(LiveRoomManager.micStateList)
            LiveRoomManager.micStateList.clear()
        }
    }

    fun watchLive(
        roomId: String,
        roomCover: String,
        roomServer: String,
        livePlayType: String,
        wantMic: Boolean
    ) {
        this.wantMic = wantMic
        startLive = false
        LiveRoomManager.destRoomId = roomId
        // Callbacks still pending from an earlier watchLive are dropped, so only this request
        // continues once the service connects.
        afterServiceConnectedRunnableList.clear()
        postAfterServiceConnected {
            liveService?.let {
                when {
                    it.getAvChatState(roomId) == RTCRoomService.AV_CHAT_STATE_LIVE -> {
                        /*快速删除预览界面*/
                        it.rePreviewAVChatLive(roomId) {
                            // Retries read the current wantMic field, not the argument of the
                            // first call.
                            watchLive(
                                roomId,
                                roomCover,
                                roomServer,
                                livePlayType,
                                this@LiveController.wantMic
                            )
                        }
                    }
                    // The state is looked up by roomCover here, not roomId. When live, the PK
                    // watch is stopped before the call is retried.
                    it.getAvChatState(roomCover) == RTCRoomService.AV_CHAT_STATE_LIVE -> {
                        it.stopPKWatchLive(roomId) {
                            watchLive(
                                roomId,
                                roomCover,
                                roomServer,
                                livePlayType,
                                this@LiveController.wantMic
                            )
                        }
                    }
                    else -> {
                        val liveInfo = LiveRoomManager.liveInfoEntity
                        llog("${liveInfo?.is_guess}   ${liveInfo?.is_pk}")
                        // PK rooms without guessing fetch PK info and go through pkWatchLive
                        // instead of startWatchLive.
                        if (liveInfo?.is_pk == 1 && liveInfo.is_guess != 1) {
                            MsgCenter.pkInfo(UidRoomIdModel(roomId)) { infoEntity, e ->
                                if (infoEntity == null) {
                                    // Without PK info the whole call is retried, and this repeats
                                    // with no limit until pkInfo returns an entity.
                                    watchLive(
                                        roomId,
                                        roomCover,
                                        roomServer,
                                        livePlayType,
                                        this@LiveController.wantMic
                                    )
                                } else {
                                    LiveRoomManager.pkInfoEntity = infoEntity
                                    pkWatchLive(roomId, roomCover)
                                }
                            }
                        } else {
                            it.startWatchLive(roomId, roomCover, roomServer, livePlayType) {
                                // Audiences record the room as destination. Anyone else makes it
                                // the current room.
                                if (LiveRoomManager.inAudience()) LiveRoomManager.destRoomId =
                                    roomId else LiveRoomManager.currRoomId = roomId
                                LiveRoomManager.appStart = true
                                LiveRoomManager.watchLiveStartSendSocket = true
                                startLive = true
                                postAfterServiceConnected {
                                    liveService?.let { service ->
                                        checkCacheFromLiveInfo(liveInfo?.isGuess, liveInfo?.isPk)
                                        bindCall()
                                        if (LiveRoomManager.watchRoomPKStatus == LiveRoomManager.CHECK_PK_STATE_RUNNING) {
                                            activity.realOnPKBegin()
                                            // A null pkInfoUser leaves the let block early, so
                                            // initPKState and delayGuessBeginOver are both
                                            // skipped.
                                            LiveRoomManager.pkInfoEntity =
                                                LiveRoomManager.pkInfoUser ?: return@let
                                            activity.initPKState(
                                                liveInfo?.user_info?.roomType, true, true
                                            )
                                        }
                                        service.delayGuessBeginOver(
                                            LiveRoomManager.guessBeginEntity?.begin_over_time.toTimestamp()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } ?: kotlin.run {
                // With no service bound, startLive is reset and the whole request is queued again.
                startLive = false
                watchLive(roomId, roomCover, roomServer, livePlayType, this@LiveController.wantMic)
            }
        }
    }

    companion object

}
