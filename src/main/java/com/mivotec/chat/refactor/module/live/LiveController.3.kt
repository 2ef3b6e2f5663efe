package com.mivotec.chat.refactor.module.live

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mivotec.chat.livewidget.model.MultiPKStatus
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.refactor.module.live.viewModel.LiveRoomViewModel
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.RetrofitManager.Companion.performRequest
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.isNotNull
import com.belviria.common.utils.toIntFix
import com.torvalia.rtc.IAVChatService
import com.torvalia.rtc.RTCHandle
import com.torvalia.rtc.RTCProvider
import com.torvalia.rtc.RTCRoomService
import com.bytedance.labcv.BytedEffect
import com.bytedance.labcv.demo.presenter.EffectDataDefaultProvider
import com.bytedance.labcv.demo.ui.fragment.effect.BeautyParams
import com.model.GiftHall
import com.model.TalkUserList
import com.norravo.common.effect.EffectApiService
import com.norravo.common.lifecycle.DifferentValueLiveData

class LiveController(private val activity: LiveActivity) {

    private val viewModel = ViewModelProvider(activity)[LiveRoomViewModel::class.java]
    private var liveService: IAVChatService? = null
    private val liveStatusLiveData = DifferentValueLiveData<Status>()
    private val pkStatusLiveData = DifferentValueLiveData<PKStatus>()
    private val multiPKStatusLiveData = DifferentValueLiveData<MultiPKStatus>()
    /**
     * Construction fails with an error unless liveActionFragment already exists.
     */
    private val multiPKController = LiveMultiPkController(
        activity.binding.liveContent, pkStatusLiveData, multiPKStatusLiveData,
        CarouselViewHelper(
            activity.liveActionFragment?.binding ?: error("live action fragment is null")
        ),
        activity.client,
    )
    private val myMicOffLiveData = MutableLiveData<Boolean>()
    private var wantMic = false

    companion object

    private val talkUserListLiveData = MutableLiveData<TalkUserList>()

    /**
     * Unlike exitLiveRoom, this keeps the RTC provider and the service binding.
     */
    internal fun endLive() {
        ActivityList.getTopWebWindow()?.finish()
        ActivityList.getTopActivity()?.let {
            if (it.javaClass.simpleName == "MyWebActivity") {
                it.finish()
            }
            if (it.javaClass.simpleName == "MyWebTransparentActivity") {
                it.finish()
            }
        }
        unSubscribeMqtt()
        // postValue allows this from any thread, and observers get the value later on the main
        // thread.
        liveStatusLiveData.postValue(Status.LIVE_END)
        liveService?.let {
            it.exitRoom()
            it.destroy()
        }
    }

    internal fun endLive2Server(closeType: Int, callBack: (Boolean) -> Unit) {
        // Every close type except 3 sends the heartbeat change with an empty room_id.
        if (closeType != 3) {
            MsgCenter.sendIntent(Intent("heartBeatChanged").putExtra("room_id", ""))
        }
        // the current call partner's id, reported only for stop reason 3
        val callPartnerId = if ((CommonApp.avChatBridge?.callerId() ?: 0) > 0) {
            CommonApp.avChatBridge?.callerId()
        } else {
            CommonApp.avChatBridge?.beCallerId()
        }
        // out is "1" only for close type 1. For example, close type 3 with callerId 0 and
        // beCallerId 42 sends out "0" and trans_dating "42". Other types send "0".
        val map = mapOf(
            "id" to LiveRoomManager.roomId,
            "out" to (if (closeType == 1) 1 else 0).toString(),
            "trans_dating" to (if (closeType == 3) {
                callPartnerId
            } else {
                0
            }).toString()
        )
        // If no service is returned, no request is made and callBack is never invoked.
        RetrofitManager.getService(BaseApiService::class.java)?.endLive(map)
            ?.performRequest(
                EndLive2ServerSubscriber(callBack, callBack),
                true,
                null,
                Lifecycle.Event.ON_DESTROY,
            )
    }

    private fun enterRoomFail() {
        actionClose(2)
    }

    private fun enterRoomSuccess() {
        subscribeMqtt()
        // Only the audience side sends the heartbeat change with this room id.
        if (LiveRoomManager.inRoom(PreferenceManager.getInstance().userId.toString())) {
            LiveStatusLogHelper.writerLog("主播进入直播间，开播状态")
        } else {
            LiveStatusLogHelper.writerLog("观众进入直播间")
            MsgCenter.sendIntent(
                Intent("heartBeatChanged").putExtra("room_id", LiveRoomManager.roomId)
            )
        }
        activity.onScrollable()
    }

    /**
     * Teardown order: the call is cancelled, then PK and talk are ended, then the RTC room. Room
     * state is reset last.
     */
    private fun exitLiveRoom() {
        if (CommonApp.avChatBridge?.isCalling() == true) {
            CommonApp.avChatBridge?.chatCancel()
        }
        LiveRoomManager.pkComplete()
        LiveRoomManager.exitTalk()
        ActivityList.getTopWebWindow()?.finish()
        ActivityList.getTopActivity()?.let {
            if (it.javaClass.simpleName == "MyWebActivity") {
                it.finish()
            }
            if (it.javaClass.simpleName == "MyWebTransparentActivity") {
                it.finish()
            }
        }
        LiveStatusLogHelper.writerLog("退出直播间，关闭页面")
        // The provider, service binding and service are released only when a live service exists.
        liveService?.let {
            it.exitRoom()
            it.destroy()
            RTCProvider.destroy()
            unbindService()
            stopService()
        }
        MsgCenter.sendIntent(Intent("heartBeatChanged").putExtra("room_id", ""))
        LiveRoomManager.reset()
        try {
            val fragments = activity.supportFragmentManager.fragments
            // Fragments are removed only while the activity is alive. The commit runs
            // synchronously and is allowed after state has been saved.
            if (fragments.isNotEmpty() && !activity.isFinishing && !activity.isDestroyed) {
                val trans = activity.supportFragmentManager.beginTransaction()
                fragments.forEach {
                    trans.remove(it)
                }
                trans.commitNowAllowingStateLoss()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Order decides which layout wins: pre-live, then party room, then any PK state other than
     * IDLE, then live only when multi PK is IDLE. An active multi PK keeps its layout. Dialogs are
     * closed in every case.
     */
    private val foldCallBack: () -> Unit = {
        if (liveStatusLiveData.value == Status.BEFORE_LIVE) {
            initVideoModel()
        } else if (LiveRoomManager.isPartyRoom()) {
            switchPartyModel(true)
        } else if (pkStatusLiveData.value != PKStatus.IDLE) {
            switchPKModel()
        } else if (multiPKStatusLiveData.value == MultiPKStatus.IDLE) {
            switchLiveModel()
        }
        closeAllDialog()
    }

    private fun getDefaultBeauty() {
        // A score of 0 means none is cached yet. The score is saved only on success, so a failed
        // request is retried on the next call.
        if (PreferenceManager.getInstance().deviceScore == 0) {
            RetrofitManager.getService(EffectApiService::class.java)
                ?.getBeautyParams(if (BytedEffect.isLowDevice()) "1" else "2")
                ?.performRequest(object : NetSubscriber<BaseResponse<BeautyParams>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNextEvent(response: BaseResponse<BeautyParams>) {
                        response.data?.let {
                            // Effects are enabled only when close is 0.
                            RTCHandle.setEnableEffect(it.close == 0)
                            EffectDataDefaultProvider().setDefaultLive(it)
                        }
                        // Effect values are initialised even when the response has no data.
                        RTCHandle.initEffectValue(true)
                        PreferenceManager.getInstance().deviceScore = BytedEffect.getLocalDeviceScore()
                        LiveStatusLogHelper.writerLog("缓存设备分：${PreferenceManager.getInstance().deviceScore}")
                        // The effect is re-applied only while the beauty settings dialog exists.
                        if (getBeautySettingsDialog() != null) {
                            initEffect()
                        }
                    }

                }, true, null, Lifecycle.Event.ON_DESTROY)
        }
    }

    private fun getTalkUserList(id: String) {
        viewModel.getTalkUserList(id, activity) { roomId, response ->
            if (LiveRoomManager.roomId.isNotEmpty() && LiveRoomManager.roomId != roomId) {
                AVChatStatusLogHelper.writerLog("房间号发生变化，麦位丢弃不处理！${LiveRoomManager.roomId} $roomId", 1)
                return@getTalkUserList
            }
            AVChatStatusLogHelper.writerLog(
                "更新麦位数据 ${response.talkUserListData?.map { it.uid }}",
                1,
            )
            talkUserListLiveData.postValue(response)
            // When the list was fetched for the user's own id, only the list is published and this
            // user's mic state is left alone.
            if (id == PreferenceManager.getInstance().userId.toString()) {
                return@getTalkUserList
            }
            // If this user is missing from the seat list, or the list is null, the mic is taken
            // down. Otherwise the status becomes TALK.
            if (response.talkUserListData?.filter { it.uid == PreferenceManager.getInstance().userId.toString() }.isNullOrEmpty()) {
                LiveRoomManager.liveRoomService?.downMic()
            } else {
                liveStatusLiveData.value = Status.TALK
            }
            // wantMic is a one-shot request. It is cleared before the seat click so a later list
            // update does not click again.
            if (wantMic && talkUserListLiveData.value?.isNotNull() == true) {
                wantMic = false
                activity.partyView?.randomSeatClick()
            }
        }
    }

    private val giftHallObserver = Observer<GiftHall?> { giftHall ->
        if (giftHall != null) {
            activity.liveActionFragment?.binding?.liveRoomView?.updateGiftHall(giftHall)
        }
    }

    private fun handleHistoryMsg(roomHistoryList: String?) {
        // Null or blank history is skipped. Parsing runs as an IO task.
        if (roomHistoryList.isNullOrBlank()) {
            return
        }
        AsyncTaskUtil.executeIOIntensiveTask(activity, HandleHistoryMsgTask(roomHistoryList, this))
    }

    private fun handleMultiPKStatusChanged(status: MultiPKStatus) {
        when (status) {
            MultiPKStatus.IDLE -> {
                (LiveRoomManager.liveRoomService as? RTCRoomService)?.let {
                    it.onStickerSelect(RTCHandle.effectSticker ?: "")
                }
                switchLiveModel()
                LiveRoomManager.multiPKEntity?.let {
                    LiveRoomManager.multiConnectionFinish()
                }
                // Comparing room id with the user's own id tells the host apart. A host with the
                // mic off gets the icon outside party rooms. Everyone else gets it when the remote
                // host's mic is off.
                if (PreferenceManager.getInstance().userId.toString() == LiveRoomManager.roomId
                    && myMicOffLiveData.value == true
                ) {
                    if (!LiveRoomManager.isPartyRoom()) {
                        getHostBimaiIcon()?.visibility = View.VISIBLE
                    }
                } else {
                    if (!isRemoteMicEnabled(LiveRoomManager.roomId.toIntFix())) {
                        getHostBimaiIcon()?.visibility = View.VISIBLE
                    }
                }
            }

            MultiPKStatus.PK -> {
                val hostRoomService = LiveRoomManager.multiPKEntity?.roomServer
                    ?: RTCProvider.RTC_AGORA
                RTCProvider.serviceRtcType = hostRoomService.ifEmpty { RTCProvider.RTC_AGORA }
                // The multi PK layout is applied at once only when the current, transition and
                // service RTC types all match. Otherwise the SDK room is switched first, and the
                // layout is applied only if that switch reports success.
                if (RTCProvider.rtcType == RTCProvider.transitionRTCType
                    && RTCProvider.transitionRTCType == RTCProvider.serviceRtcType
                ) {
                    multiPKController.switchMultiPkMode()
                } else {
                    liveService?.switchSDKRoomIn(hostRoomService) {
                        if (it) {
                            multiPKController.switchMultiPkMode()
                        }
                    }
                }
                if (LiveRoomManager.roomId == PreferenceManager.getInstance().userId.toString()) {
                    if (myMicOffLiveData.value == true) {
                        getHostBimaiIcon()?.visibility = View.VISIBLE
                    }
                }
            }

            MultiPKStatus.CONNECTION -> {
                val hostRoomService = LiveRoomManager.multiPKEntity?.roomServer
                    ?: RTCProvider.RTC_AGORA
                RTCProvider.serviceRtcType = hostRoomService.ifEmpty { RTCProvider.RTC_AGORA }
                // Posting defers the connection handling until after the current main-thread work.
                activity.binding.root.post {
                    handleMultiPKStatusChangedPost(hostRoomService)
                }
            }
        }
    }

}
