package com.mivotec.chat.refactor.module.live

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.model.PkType
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.module.live.viewModel.LiveRoomViewModel
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.RetrofitManager.Companion.performRequest
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.troll.exception.ApiException
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.belviria.common.utils.toIntFix
import com.torvalia.rtc.IAVChatService
import com.torvalia.rtc.RTCProvider
import com.torvalia.rtc.RTCRoomService
import com.model.FingerGuessingItem
import com.model.GiftHall
import com.model.RoomInBean
import com.model.RoomInInfo
import com.model.RoomUserListBean
import com.model.SuperPartyEntrance
import com.model.TalkUserList
import com.model.TaskStatus
import com.model.WishInfoEntity
import com.norravo.common.lifecycle.DifferentValueLiveData
import java.util.concurrent.ConcurrentHashMap

class LiveController(private val activity: LiveActivity) {

    /**
     * These blocks wait here for the service. postAfterServiceConnected adds to this list only
     * while liveService is null.
     */
    private val afterServiceConnectedRunnableList: ArrayList<() -> Unit> = ArrayList()

    var beautySettingsDialog: AppCompatDialog? = null
    private var liveService: IAVChatService? = null

    private val viewModel: LiveRoomViewModel = ViewModelProvider(activity)[LiveRoomViewModel::class.java]

    private val liveStatusLiveData: DifferentValueLiveData<Status> = DifferentValueLiveData()
    private val pkStatusLiveData = DifferentValueLiveData<PKStatus>()
    val liveModeLiveData = MutableLiveData<LiveMode>()
    val roomInInfo = MutableLiveData<RoomInInfo>()
    private val startFingerGuessingEntityLiveData = MutableLiveData<FingerGuessingItem>()
    private val myMicOffLiveData =  MutableLiveData<Boolean>()
    private val openLocalVideoLiveData =  MutableLiveData<Boolean>()
    private val closeMicVideoLiveData =  MutableLiveData<Boolean>()
    private val tvTab0TextLiveData = MutableLiveData<String>()
    private val taskStatusLiveData = MutableLiveData<TaskStatus>()
    private val userListLiveData = MutableLiveData<ArrayList<RoomUserListBean.Data.SubData.User>>()
    private val liveRankLiveData = DifferentValueLiveData<String?>()   //本场排行榜
    private val hourRankLiveData = DifferentValueLiveData<String?>()    //全服排行榜
    private val livePkRankLiveData = DifferentValueLiveData<String?>()    //pk排名
    private val liveMsgBottomMargin = DifferentValueLiveData<Int?>()    //消息列表高度
    private val talkUserListLiveData= MutableLiveData<TalkUserList>()
    private val roomUserListLiveData = MutableLiveData<RoomUserListBean.Data.SubData>()
    private val wishInfoEntityLiveData =  MutableLiveData<WishInfoEntity>()
    private val gitHallLiveData =  MutableLiveData<GiftHall>()
    private val superPartyEntranceLiveData = MutableLiveData<SuperPartyEntrance>()
    private val masterVideo = DifferentValueLiveData<Int>()

    private val remoteMicStateListLiveData = MutableLiveData<ConcurrentHashMap<Int, Boolean>>()//远端语音状态列表

    private lateinit var upMicRemoteClose: ImageView

    private lateinit var pkRemotePreviewRoomCover: ImageView   //PK对方
    private lateinit var pkRemotePreviewTitle: TextView
    private lateinit var pkRemotePreviewEye: ImageView

    private lateinit var remotePreviewPlaceholder: ImageView

    var callBack: ((pkType: PkType) -> Unit)? = null
    var wantMic: Boolean = false
        private set

    fun getTalkUserListLiveData(): MutableLiveData<TalkUserList> {
        return talkUserListLiveData
    }
    fun getTaskStatusLiveData(): MutableLiveData<TaskStatus> {
        return taskStatusLiveData
    }

    fun getTvTab0TextLiveData(): MutableLiveData<String> {
        return tvTab0TextLiveData
    }

    fun getUserListLiveData(): MutableLiveData<ArrayList<RoomUserListBean.Data.SubData.User>> {
        return userListLiveData
    }


    fun getWishInfoEntityLiveData(): MutableLiveData<WishInfoEntity> {
        return wishInfoEntityLiveData
    }

    /**
     * 隐藏上麦视频区域
     */
    fun hideUpMicVideo() {
        closeMicVideoLiveData.postValue(true)//关闭麦位视频
        // An empty uid marks that no mic video is playing.
        LiveRoomManager.currentPlayingVideoUid = ""
        // The anchor keeps the local view on top and hides the remote one. Others hide the local
        // view and raise the remote one.
        if (LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {
            localLayout.elevation = getDp(1)
            remoteLayout.elevation = 0f
            remoteLayout.visibility = View.GONE
            upMicRemoteClose.visibility = View.GONE
        } else {
            localLayout.visibility = View.GONE
            localLayout.elevation = 0f
            remoteLayout.elevation = getDp(1)
        }
    }

    /**
     * 获取远端或本地用户上麦收麦状态
     */
    fun isRemoteMicEnabled(uid: Int): Boolean {
        // A uid missing from the map, or no map at all, counts as mic enabled.
        val map = remoteMicStateListLiveData.value
        if (map != null) {
            for ((key, value) in map) {
                if (key == uid) {
                    return value
                }
            }
        }
        //默认开
        return true
    }

    /**
     * 活动最小化
     */
    fun miniRoom() {
        LiveStatusLogHelper.writerLog("最小化直播间，关闭页面")
        // With no PK status posted yet, the floating layer starts from IDLE.
        FloatingLayer.pkStatus = pkStatusLiveData.value ?: PKStatus.IDLE
        FloatingLayer.registerMiniRoomReceiver()
        activity.liveActionFragment?.layout?.let {
            talkUserListLiveData.value?.let { talkUserList ->
                liveService?.let { service ->
                    service as (RTCRoomService)
                    // Only seats with video "1" are muted and have their preview removed. This
                    // runs before the service is minimised and unbound below, while liveService is
                    // still set.
                    talkUserList.seatListData?.forEach {
                        if (it.video == "1") {
                            RTCProvider.rtcProvider!!.muteRemoteVideoStream(it.uid.toIntFix(), true, LiveRoomManager.roomId)
                            service.removeRemotePreview(it.uid.toIntFix(), LiveRoomManager.roomId)   //移除所有麦位上的预览界面
                        }
                    }
                }
            }
        }
        liveService?.let {
            (it as RTCRoomService).miniRoom()
            unbindService()
        }
        // The mic states are copied into LiveRoomManager.micStateList before this page closes. The
        // list is cleared first so no uid from an earlier room remains.
        val list = LiveRoomManager.micStateList
        list.clear()
        remoteMicStateListLiveData.value?.let { list.putAll(it) }
    }


    fun onDestroy() {
        // These two callbacks are the ones registered in init. Keep registration and removal
        // paired.
        ActivityList.unRegisterOnFoldCallback(foldCallBack)
        ActivityList.unRegisterAppBackgroundStatusChangedCallback(appChangeListener)
        (liveService as? RTCRoomService)?.removeLiveStatusObserver()
    }

    /**
     * Runs the block right away when the service is connected. Otherwise it is queued in
     * afterServiceConnectedRunnableList.
     */
    fun postAfterServiceConnected(runnable: () -> Unit) {
        if (liveService != null) {
            LoggUtil.logDebug("avChatService")
            runnable.invoke()
            return
        }
        afterServiceConnectedRunnableList.add(runnable)
    }

    fun removeLiveDataObservers() {
        liveStatusLiveData.removeObservers(activity)
        pkStatusLiveData.removeObservers(activity)
        liveModeLiveData.removeObservers(activity)
        roomInInfo.removeObservers(activity)
        startFingerGuessingEntityLiveData.removeObservers(activity)
        myMicOffLiveData.removeObservers(activity)
        openLocalVideoLiveData.removeObservers(activity)
        tvTab0TextLiveData.removeObservers(activity)
        taskStatusLiveData.removeObservers(activity)
        userListLiveData.removeObservers(activity)
        roomUserListLiveData.removeObservers(activity)
        wishInfoEntityLiveData.removeObservers(activity)
        gitHallLiveData.removeObservers(activity)
        superPartyEntranceLiveData.removeObservers(activity)
        talkUserListLiveData.removeObservers(activity)
        remoteMicStateListLiveData.removeObservers(activity)
        liveRankLiveData.removeObservers(activity)
        hourRankLiveData.removeObservers(activity)
        livePkRankLiveData.removeObservers(activity)
        liveMsgBottomMargin.removeObservers(activity)
        masterVideo.removeObservers(activity)
        // The PK callback is dropped together with the observers.
        callBack = null
    }

    /**
     * 请求房间信息
     */
    fun requestRoomInfo(enterRoomId: String) {
        // The room can change while this request is in flight, so the result is kept only if
        // enterRoomId is still the current room.
        viewModel.getRoomInfo(enterRoomId, activity) { roomInInfo ->
            if (enterRoomId == LiveRoomManager.roomId) {
                LoggUtil.logDebug("roomInfo: $roomInInfo")
                this.roomInInfo.postValue(roomInInfo.data)
            } else {
                AVChatStatusLogHelper.writerLog("房间已变更，请求房间信息丢弃不处理 当前房间id:${LiveRoomManager.roomId} enterRoomId:$enterRoomId", 1)
            }
        }
    }

    /**
     * 重置页面live数据
     */
    fun resetLiveData() {
        // The setValue calls for tvTab0TextLiveData and taskStatusLiveData need the main thread.
        // Those two apply at once, while every postValue here lands later.
        activity.runOnUiThread {

            activity.liveCoreFragment?.resetData()

            userListLiveData.postValue(arrayListOf())
            wishInfoEntityLiveData.postValue(null)


            hideUpMicVideo()

            roomUserListLiveData.postValue(null)
            roomInInfo.postValue(null)

            liveRankLiveData.postValue(null)
            hourRankLiveData.postValue(null)
            livePkRankLiveData.postValue(null)

            liveStatusLiveData.postValue(Status())

            pkStatusLiveData.postValue(PKStatus.IDLE)
            liveModeLiveData.postValue(LiveMode.TXT)

            pkRemotePreviewTitle?.text = ""
            pkRemotePreviewEye?.visibility = View.GONE
            setPkRemotePreviewRoomDefaultCover()
            // The existing TalkUserList is changed in place and the same instance is posted again,
            // so observers of talkUserListLiveData are still notified.
            talkUserListLiveData.value?.apply {
                onMicCount = 0
                fillCount = 0
                maxRobots = 0
                seatListData = null
            }
            talkUserListLiveData.postValue(talkUserListLiveData.value)
            tvTab0TextLiveData.value = ""
            taskStatusLiveData.value = TaskStatus("0", "", "", "")
        }
    }

    /**
     * Assigned in init, which sits after this and appChangeListener so both exist before
     * registration.
     */
    private val foldCallBack: () -> Unit

    /**
     * 入房
     * @param roomId 要进入的房间，默认为自己
     * @param roomServer 房间的sdk服务类型，（声网，网宿）许有回调返回，如果没有保持默认即可
     * @param livePlayType 拉流的sdk，(cdn)返回服务端决定
     * @param callback sdk完成后的回调
     */
    fun sdkRoomIn(roomId: String, roomServer: String, livePlayType: String, callback: () -> Unit) {
        // An empty roomId means your own room.
        val roomId = if (TextUtils.isEmpty(roomId)) PreferenceManager.getInstance().userId.toString() else roomId
        LiveRoomManager.showRoomIn = !LiveRoomManager.inRoom(roomId)
        //进房条件 livePlayType 有传回的播放类型  livePlayType 不能等于roomServer  roomId！=自己  没有在连麦cdn的房间

        val needChangeLivePlayType =
            livePlayType.isNotEmpty() && (livePlayType != roomServer || livePlayType == RTCProvider.RTC_CDN)
        val needEnterRoom = roomId != PreferenceManager.getInstance().userId.toString() && !LiveRoomManager.isOnMicToCDN

        // Only when both hold is the SDK join below skipped. It is also skipped when roomServer is
        // empty.
        val canEnterRoom = needChangeLivePlayType && needEnterRoom

        if (roomServer.isNotEmpty() && !canEnterRoom) {
            RTCProvider.serviceRtcType = roomServer
            // Same SDK room: only the remote preview is restarted, with no leave and rejoin.
            if (LiveRoomManager.sdkRoomId == roomId) {
                /**
                 * 加入同一个房间，仅仅开启预览
                 */
                liveService?.startRemotePreview(roomId.toInt())
            } else {
                /**
                 * 确定播放类型，离开之前的房间，加入现在的房间
                 */
                sdkEnterRoom(roomId) {}
            }
        }
        /**
         * 如果是同一个房间，不需要拉取房间信息，直接回调
         */
        if (LiveRoomManager.sdkRoomId == roomId && LiveRoomManager.roomInInfo != null) {
            roomIn(roomId, LiveRoomManager.roomInInfo!!, callback)
            return
        }
        val map = mapOf(
            Pair("id", roomId)
        )

        RetrofitManager.getService(BaseApiService::class.java)?.roomIn(map)
            ?.performRequest(
                object : NetSubscriber<BaseResponse<RoomInBean>>() {
                    // Every failure ends in enterRoomFail. A toast is shown only for ApiException.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (e is ApiException) {
                            ToastUtils.showToast(TranslateResource.getStringResources(e.errorMsg))
                        }
                        LiveStatusLogHelper.writerLog("进房失败，原因：room/in异常 ${e.message}")
                        enterRoomFail()
                    }

                    override fun onNextEvent(t: BaseResponse<RoomInBean>) {
                        // The response can arrive after the page is finishing, so it is dropped
                        // then.
                        if (activity == null || activity.isFinishing || activity.isDestroyed) {
                            return
                        }

                        // A response without data stops here, and neither roomIn nor callback
                        // runs.
                        val data = t.data ?: return
                        LiveRoomManager.pkMultiChannelMode = data.pkStreamChannel ?: ""

                        // Entering your own room keeps the current serviceRtcType. Other rooms
                        // take the server's roomServer, falling back to RTC_AGORA.
                        if (roomId != PreferenceManager.getInstance().userId.toString()) {
                            RTCProvider.serviceRtcType = data.roomServer ?: RTCProvider.RTC_AGORA
                            AVChatStatusLogHelper.writerLog("api 进房，返回roomServer：${data.roomServer} pkStreamMode:${LiveRoomManager.pkStreamMode}", 1)
                        }
                        // An empty LiveRoomManager.roomId means no room is current yet. Otherwise
                        // a reply for a room that is no longer current is dropped.
                        if (LiveRoomManager.roomId.isNotEmpty() && LiveRoomManager.roomId != roomId) {
                            AVChatStatusLogHelper.writerLog("api 进房，返回roomId:$roomId  当前房间：${LiveRoomManager.roomId} 丢弃不处理", 1)
                            return
                        }
                        roomIn(roomId, data, callback)
                    }
                }, true, activity, Lifecycle.Event.ON_DESTROY
            )
    }

    /**
     * 重置PK背景
     */
    fun setCoverDefault() {
        //重置预览
        if (::pkRemotePreviewRoomCover.isInitialized) {
            pkRemotePreviewRoomCover.tag = ""
            setPkRemotePreviewRoomDefaultCover()
            pkRemotePreviewRoomCover.visibility = View.GONE
        }
        if (::pkRemotePreviewTitle.isInitialized) {
            pkRemotePreviewTitle.text = ""
        }
        if (::pkRemotePreviewEye.isInitialized) {
            pkRemotePreviewEye.visibility = View.GONE
        }
        if (::remotePreviewPlaceholder.isInitialized) {
            // The placeholder is loaded at 80% of screen size, e.g. 1080x2400 gives 864x1920.
            ImageLoader.displayImage(
                activity,
                CommonApp.uiProvider?.defaultRoomCover
                    ?: DrawableIds.pic_switch_room_cover, remotePreviewPlaceholder, (ScreenUtil.getScreenWidth() * 0.8).toInt(), (ScreenUtil.getScreenHeight() * 0.8).toInt(), true
            )
            // Alpha 0 keeps the placeholder laid out but invisible.
            remotePreviewPlaceholder.alpha = 0f
        }
    }

    private val appChangeListener: (isBackground: Boolean) -> Unit

    init {
        // Reposting the current mode on a fold change makes its observers lay out again.
        foldCallBack = {liveModeLiveData.postValue(liveModeLiveData.value)}
        ActivityList.regiesterOnFoldCallback(foldCallBack)// 首次进入的时候注册
        // Going to background passes 80 to startAudioMixing, and returning passes 110.
        appChangeListener = { isBack ->
            if (isBack) {
                //音频降低
                AvChatRtcEngineHelper.startAudioMixing(80.toIntFix())
            } else {
                AvChatRtcEngineHelper.startAudioMixing(110.toIntFix())
            }
        }
        ActivityList.register(appChangeListener)
        LoggUtil.logDebug("init LiveController")

        // The floating layer reconnects only when no service is bound. canStartMiniFloating is
        // cleared before the service is started.
        FloatingLayer.miniRoomConnectToService = {
            if (liveService == null) {
                LoggUtil.logDebug("miniRoomConnectToService activity=${activity}")
                activity.canStartMiniFloating = false
                activity.startService()
                activity.connectToService()
            }
        }
    }

    companion object

}
