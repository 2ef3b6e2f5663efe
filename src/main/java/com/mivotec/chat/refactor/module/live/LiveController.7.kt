package com.mivotec.chat.refactor.module.live

import android.os.IBinder
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.livewidget.model.MultiPKStatus
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.refactor.module.live.liveView.PartyRoomBaseView
import com.mivotec.chat.refactor.module.live.viewModel.LiveRoomViewModel
import com.belviria.common.activity.webview.H5
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.AppsFlyerUtils
import com.belviria.common.utils.getDp
import com.torvalia.rtc.IAVChatService
import com.torvalia.rtc.RTCRoomService
import com.torvalia.rtc.model.LocalBinder
import com.model.FingerGuessingItem
import com.model.GiftHall
import com.model.RoomInBean
import com.model.RoomInInfo
import com.model.RoomUserListBean
import com.model.SuperPartyEntrance
import com.model.TalkUserList
import com.model.WishInfoEntity
import com.norravo.common.lifecycle.DifferentValueLiveData
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the live room's UI state as LiveData and connects it to the RTC service once that service
 * is bound. Many of these fields are DifferentValueLiveData instances.
 */
class LiveController(val activity: LiveActivity) {

    companion object

    var partyModel = false
    var startLive = false
    private var liveService: IAVChatService? = null
    /**
     * Actions waiting for the RTC service. onServiceConnected runs them once, in the order they
     * were added, and then clears the list.
     */
    private val afterServiceConnectedRunnableList = arrayListOf<() -> Unit>()

    val viewModel: LiveRoomViewModel

    private val liveStatusLiveData: DifferentValueLiveData<Status>
    private val pkStatusLiveData: DifferentValueLiveData<PKStatus>
    val liveModeLiveData: MutableLiveData<LiveMode>
    private val multiPKStatusLiveData: DifferentValueLiveData<MultiPKStatus>
    val roomInInfo = MutableLiveData<RoomInInfo>()
    val startFingerGuessingEntityLiveData = MutableLiveData<FingerGuessingItem?>()

    private val myMicOffLiveData = MutableLiveData<Boolean>()

    /**
     * 是否开启本地摄像头的标识位
     */
    private val openLocalVideoLiveData = MutableLiveData<Boolean>()
    private val tvTab0TextLiveData = MutableLiveData<String>()
    private val liveRankLiveData: DifferentValueLiveData<String>
    private val hourRankLiveData: DifferentValueLiveData<String>
    private val livePkRankLiveData: DifferentValueLiveData<String>
    val liveMsgBottomMargin: DifferentValueLiveData<Int>
    val talkUserListLiveData = MutableLiveData<TalkUserList?>()
    val roomUserListLiveData = MutableLiveData<RoomUserListBean.Data.SubData?>()
    val wishInfoEntityLiveData = MutableLiveData<WishInfoEntity?>()
    val gitHallLiveData = MutableLiveData<GiftHall?>()
    val superPartyEntranceLiveData = MutableLiveData<SuperPartyEntrance?>()

    /**
     * 直播间房间视频流模式: 不推摄像头:0 主播摄像头:1
     */
    private val masterVideo = DifferentValueLiveData<Int>()
    private lateinit var localPreview: FrameLayout
    private lateinit var remotePreview: FrameLayout
    private lateinit var pkRemotePreview: FrameLayout


    /**
     * The observers are kept as fields so that removeObserve can detach the exact instances that
     * were registered.
     */
    private val liveStatusObserver = Observer(::onLiveStatusObserved)

    private val pkStatusObserver = Observer(::onPkStatusObserved)

    private val masterVideoObserver = Observer(::onMasterVideoObserved)

    /**
     * In a party room, only the anchor encodes video, and only when local video is open. In other
     * rooms, video encoding is on exactly when the current user is the anchor.
     */
    private val liveModeObserver: Observer<LiveMode> = Observer { liveMode ->
        if (LiveRoomManager.isPartyRoom()) {
            if (LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {
                (liveService as? RTCRoomService)?.initVideoEncodeConfig(LiveRoomManager.getOpenLocalVideo())
            } else {
                (liveService as? RTCRoomService)?.initVideoEncodeConfig(false)
            }
        } else {
            (liveService as? RTCRoomService)?.initVideoEncodeConfig(LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString()))
        }
    }

    private val myMicOffObserver = Observer<Boolean> { micOff ->
        val button = activity.getMicButton()
        // Before room info exists there is no seat or role to check, so the mic button is left
        // unchanged.
        if (LiveRoomManager.getRoomInInfo() == null) {
            return@Observer
        }
        val partyRoom = LiveRoomManager.isPartyRoom()
        val userId = PreferenceManager.getInstance().userId
        if (partyRoom) {
            val bindBaseSeatView: PartyRoomBaseView? = activity.getBindBaseSeatView()
            // A user without a seat always sees the plain mic switch icon, whatever micOff holds.
            if (LiveRoomManager.getSeatIndexByUid(userId.toString()) == null) {
                //不在麦位
                button?.setImageResource(R.drawable.ic_live_room_mic_switch_icon)
            } else {
                if (micOff) {
                    button?.setImageResource(R.drawable.ic_live_room_mic_off_icon)
                } else {
                    button?.setImageResource(R.drawable.ic_live_room_mic_switch_icon)
                }
                bindBaseSeatView?.setSelfMicOff(micOff)
            }
        } else {
            if (LiveRoomManager.inAnchor(userId.toString())) {
                activity.updateLiveControllerMicOff(micOff)
                // While the anchor is in a PK that is not hosted by them, any mic change clears
                // the finger-guessing entry.
                if (LiveRoomManager.isPKingWithoutSelfHost()) {
                    startFingerGuessingEntityLiveData.postValue(null)
                }
            } else {
                button?.setImageResource(if (micOff) R.drawable.ic_live_room_mic_off_icon else R.drawable.ic_live_room_mic_switch_icon)
            }
            if (LiveRoomManager.isLianMaiing()) {
                if (LiveRoomManager.inLiveChannel(userId.toString()) || LiveRoomManager.inAnchor(userId.toString())) {
                    activity.getBindSingleSeatView()
                        ?.setSelfMicOff(micOff)
                }
            } else if (LiveRoomManager.isMultiPKing()) {
                activity.setSelfMicOff(micOff)
            } else if (LiveRoomManager.isPKingWithoutSelfHost()) {
                activity.setSelfMicOff(micOff)
            }
        }
    }

    private val roomInfoObserver: Observer<RoomInInfo?>
    private val remoteMicStateListLiveData: MutableLiveData<ConcurrentHashMap<Int, Boolean>>
    private val multiPKController = LiveMultiPkController(this)
    private var favInfoCache = HashMap<Int, Boolean>()


    init {
        this.viewModel = LiveRoomViewModel()
        this.liveStatusLiveData = DifferentValueLiveData();
        this.pkStatusLiveData = DifferentValueLiveData();
        this.liveModeLiveData = DifferentValueLiveData();
        this.multiPKStatusLiveData = DifferentValueLiveData();
        this.liveRankLiveData = DifferentValueLiveData();
        this.hourRankLiveData = DifferentValueLiveData();
        this.livePkRankLiveData = DifferentValueLiveData();
        this.liveMsgBottomMargin = DifferentValueLiveData();
        this.roomInfoObserver = Observer(::onRoomInfoObserved)
        this.remoteMicStateListLiveData = DifferentValueLiveData();
    }

    /**
     * 更新远端的麦克风图标显示/隐藏
     */
    private fun updateRemoteMicIcons() {
        // Each entry is handled by the first matching case only, checked in this order: room host,
        // then PK enemy, then multi-PK anchor, then party seat.
        remoteMicStateListLiveData.value?.entries?.forEach { entry ->
            val uid = entry.key
            val micEnabled = entry.value
            // 找到对应的房主麦克风图标, 并且依据麦克风状态(开关)更新图标显示状态(显示/隐藏)
            if ("$uid" == LiveRoomManager.getRoomId()) {
                val iconView: ImageView? = getHostBimaiIcon(micEnabled = micEnabled)
                // The icon marks a closed mic, so it is shown only when the mic is disabled.
                iconView?.visibility = if (micEnabled) View.GONE else View.VISIBLE
                return@forEach
            }

            // 在 PK 中, 则依据敌方房间 uid 获取图标控件对象, 并更新图标显示
            if (pkStatusLiveData.value != PKStatus.IDLE) {
                val enemyUid = LiveRoomManager.pkEnemyHost()
                if (enemyUid != null && uid == enemyUid) {// 正在跟敌方PK中
                    // When others are muted, the enemy mic icon stays hidden whatever its state.
                    if (LiveRoomManager.isMuteOther()) {// 是否静音他人
                        activity.getPKView()?.ivEnemyMicState?.visibility = View.GONE
                        return@forEach
                    }
                    activity.getPKView()?.ivEnemyMicState?.visibility = if (micEnabled) View.GONE else View.VISIBLE
                    return@forEach
                }
            }

            // 处于多人PK中
            if (multiPKStatusLiveData.value != MultiPKStatus.IDLE) {
                val multiAnchorInfoView = multiPKController.getAnchorInfoViewByUid(uid.toString())
                multiAnchorInfoView?.setMicOff(!micEnabled)
                return@forEach
            }

            // 处于派对房间中
            if (LiveRoomManager.isPartyRoom()) {// 更新指定的麦位禁麦图标状态(显示/隐藏)
                // A uid with no seat index has no icon to update.
                val index = getSeatIndexByUid("$uid") ?: return@forEach // 获取麦位索引
                val baseSeatViewBinding = seatViewBinding
                // Skips indexes beyond the seat views that currently exist, so getBimaiView is
                // never called out of range.
                if (baseSeatViewBinding == null || baseSeatViewBinding.getSeatViewArrSize() <= index) return@forEach // 只有已声明的麦位在有效范围内, 才能进行下一步操作
                // A seat whose mic-state view is tagged "1" always hides the icon, even if the mic
                // is off.
                if (baseSeatViewBinding.getMicStateView(index).tag == "1") {// 麦位状态标记为"1"时隐藏禁麦图标
                    baseSeatViewBinding.getBimaiView(index).visibility = View.GONE
                    return@forEach
                }

                // 禁麦标识图标UI刷新
                baseSeatViewBinding.getBimaiView(index).visibility = if (micEnabled) View.GONE else View.VISIBLE
            }
        }
    }

    private fun onServiceConnected(service: IBinder) {
        AVChatStatusLogHelper.writerLog("ServiceConnection roomService  onServiceConnected", 1)
        // A finishing activity ignores the connection. liveService stays null and the queued
        // actions never run.
        if (activity.isFinishing) {
            return
        }
        if (service is LocalBinder) {
            liveService = (service as LocalBinder).getRTCService()
            (liveService as? RTCRoomService)?.addLiveStatusObserver()
            // The preview that belongs to the current role is raised 1dp above the other one.
            if (startLive) {
                localLayout.elevation = getDp(1).toFloat()
                remoteLayout.elevation = 0f
            } else {
                localLayout.elevation = 0f
                remoteLayout.elevation = getDp(1).toFloat()
            }
            initVideoModel()
            // The preview layouts are lateinit, so they must be assigned before the service
            // connects.
            this.liveService!!.setPreviewLayouts(
                localPreview,
                remotePreview
            )
            this.liveService!!.setPKPreviewLayouts(pkRemotePreview)
            initLiveRoomService()

            // The service is registered here before the queued actions run, so those actions can
            // reach it through LiveRoomManager.
            LiveRoomManager.setLiveRoomService(liveService)
            afterServiceConnectedRunnableList.forEach {
                it.invoke()
            }
            afterServiceConnectedRunnableList.clear()
            liveService?.setMultiPKLayout(multiPKController.multiPkLayout)
            getDefaultBeauty()
        }
    }

    private fun onPkStatusObserved(status: PKStatus): Unit {
        handlePKStatusChanged(status)
    }

    private fun onRemoteMicStateListObserved(map: ConcurrentHashMap<Int, Boolean>): Unit {
        onRemoteMicStateListChanged()
    }

    private fun removeObserve() {
        liveStatusLiveData.removeObserver(liveStatusObserver)
        pkStatusLiveData.removeObserver(pkStatusObserver)
        masterVideo.removeObserver(masterVideoObserver)
        liveModeLiveData.removeObserver(liveModeObserver)
        myMicOffLiveData.removeObserver(myMicOffObserver)
        roomInInfo.removeObserver(roomInfoObserver)
    }

    /**
     * Responses for a room other than enterRoomId are dropped. A null response is still posted.
     * The PK info of the current room carries over. Fav flags are added or overwritten but never
     * cleared, and isFav == 1 counts as true.
     */
    private fun onRoomInfoLoaded(enterRoomId: String, info: RoomInInfo?): Unit {
        if (info == null || info.id == enterRoomId) {
            if (info != null) {// 沿用当前房间的pk信息
                info.pkInfoEntity = LiveRoomManager.getRoomInInfo()?.pkInfoEntity
            }
            roomInInfo.postValue(info)
            info?.multiFav?.forEach { user ->
                favInfoCache[user.uid] = user.isFav == 1
            }
        }
    }

    private fun onRoomInfoObserved(roomInInfo: RoomInInfo?): Unit {
        // resetLiveDataValues sets null, and a null room info is ignored here.
        if (roomInInfo == null) return

        handleHistoryMsg(roomInInfo.roomMsgHistory)

        val superParty = roomInInfo.superParty
        if (superParty != null) {
            superPartyEntranceLiveData.postValue(superParty)
        }
        val hall = roomInInfo.giftHall
        if (hall != null) {
            gitHallLiveData.postValue(hall)
        }
        // wishInfo is posted even when null, while a missing superParty or giftHall keeps its
        // previous value.
        wishInfoEntityLiveData.postValue(roomInInfo.wishInfo)


        // 非主播时, 依据房间设置屏蔽录屏
        if (!LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {
            // Viewers get recording blocked when screenRecording == 0. The anchor is never
            // restricted.
            activity.noScreenRecording(roomInInfo.screenRecording == 0)
        }
        return
    }


    /**
     * Every postValue here is applied later on the main thread. roomInInfo is set at once with
     * value, so this method must run on the main thread. Mic starts as off and masterVideo starts
     * as 1.
     */
    private fun resetLiveDataValues() {
        pkStatusLiveData.postValue(PKStatus.IDLE)
        liveStatusLiveData.postValue(Status.IDLE)
        liveModeLiveData.postValue(LiveMode.LIVE)
        roomInInfo.value = null
        startFingerGuessingEntityLiveData.postValue(null)
        myMicOffLiveData.postValue(true)
        openLocalVideoLiveData.postValue(true)
        tvTab0TextLiveData.postValue("")
        liveRankLiveData.postValue("")
        hourRankLiveData.postValue("")
        livePkRankLiveData.postValue("")
        liveMsgBottomMargin.postValue(0)
        talkUserListLiveData.postValue(null)
        roomUserListLiveData.postValue(null)
        wishInfoEntityLiveData.postValue(null)
        gitHallLiveData.postValue(null)
        superPartyEntranceLiveData.postValue(null)
        masterVideo.postValue(1)
        remoteMicStateListLiveData.postValue(ConcurrentHashMap())

        // UI 层面的复原(local与remote层view复原)
        initLayout(localLayout)
        initLayout(remoteLayout)
    }

    private fun roomIn(enterRoomId: String, data: RoomInBean, callback: () -> Unit) {
        PopLoading.hide()
        partyModel = false
        // Live mode is set only when entering someone else's room. Seat counts 4, 6, 9 and 16 map
        // to party modes. Any other count, or any other room type, falls back to LIVE.
        if (enterRoomId != PreferenceManager.getInstance().userId.toString()) {
            when (data.roomType) {
                null -> liveModeLiveData.postValue(LiveMode.LIVE)
                "party" -> {
                    when (data.seatCount) {
                        4 -> {
                            liveModeLiveData.postValue(LiveMode.PARTY_PERSON_4)
                        }
                        6 -> {
                            liveModeLiveData.postValue(LiveMode.PARTY_PERSON_6)
                        }
                        9 -> {
                            liveModeLiveData.postValue(LiveMode.PARTY_PERSON_9)
                        }
                        16 -> {
                            liveModeLiveData.postValue(LiveMode.PARTY_PERSON_16)
                        }
                        else -> liveModeLiveData.postValue(LiveMode.LIVE)
                    }
                }
                else -> liveModeLiveData.postValue(LiveMode.LIVE)
            }
        }
        LiveRoomManager.setRoomInInfo(data)
        enterRoomSuccess()
        requestRoomInfo(enterRoomId)
        viewModel.getUserInfo(enterRoomId, activity)
        getTalkUserList(enterRoomId)
        val service = LiveRoomManager.getLiveRoomService()
        val impl = service as? RTCRoomService
        val remoteFirstUids = impl?.remoteFirstUids
        // True when the RTC service already lists the room owner among its remote first uids.
        // enterRoomId must be numeric, or toInt throws.
        val containsFirst = impl != null
                && remoteFirstUids != null
                && remoteFirstUids.contains(enterRoomId.toInt())
        if (containsFirst && data.isInLive == "0" && enterRoomId.toInt() != PreferenceManager.getInstance().userId) {
            AVChatStatusLogHelper.writerLog("拉到了流，但是服务器返回的是结束状态", 1)
        }
        // The room shows as ended only if the server reports isInLive "0", the room is not the
        // user's own, and no stream from the owner has arrived. A stream that has arrived
        // overrides the server's ended status.
        if (data.isInLive == "0" && enterRoomId.toInt() != PreferenceManager.getInstance().userId && !containsFirst) {
            liveStatusLiveData.postValue(Status.LIVE_END)
            activity.hideGuide()
        } else {
            handleRoomIn(enterRoomId, data, callback)
            // A game link is opened only if it starts with "http" or contains "turntable", and
            // only when no room game id is set.
            if (data.game_link?.isNullOrEmpty() == false) {
                if (data.game_link!!.startsWith("http")
                    || data.game_link!!.contains("turntable")
                ) { //转盘借用H5跳转
                    if (LiveRoomManager.getRoomGameId().isEmpty()) {
                        val userID: String = PreferenceManager.getInstance().userId.toString()
                        H5.rotaryTable(data.game_link!!, userID)
                    }
                }
            }
            liveStatusLiveData.postValue(Status.LIVE)
        }
        LiveRoomManager.setRoomCover(data.roomCover)
        activity.setTheme(data.roomBackground)
        // Party anchor with the camera on: roomVideoState 1 turns local video off, sets
        // masterVideo to 0 and switches the camera off. If the camera was already off, masterVideo
        // is set to 0.
        if (LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())
            && data.roomType == "party"
        ) {
            if (LiveRoomManager.getOpenLocalVideo()) {
                LiveRoomManager.setOpenLocalVideo(data.roomVideoState != 1)
                if (data.roomVideoState == 1) {
                    masterVideo.postValue(0)
                    LiveRoomManager.getLiveRoomService()?.switchLocalVideo(LiveRoomManager.getOpenLocalVideo())
                } else {
                    masterVideo.postValue(1)
                }
            } else {
                masterVideo.postValue(0)
            }
        }

        // Only viewers log the watch event and start the stay timer.
        if (!LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {
            AppsFlyerUtils.addEvent("af_watch_live_success", HashMap())
            activity.stayRoomInMin()
        }
    }

    private fun onLiveStatusObserved(status: Status): Unit {
        handleLiveStatusChanged(status)
    }

    /**
     * Party rooms ignore this flag. A flag of 1 shows the local preview and any other value hides
     * it, while the camera follows getOpenLocalVideo either way.
     */
    private fun onMasterVideoObserved(flag: Int) {
        if (LiveRoomManager.isPartyRoom()) {
            return
        }
        if (flag == 1) {
            localPreview.visibility = View.VISIBLE
            localLayout.visibility = View.VISIBLE
        } else {
            localPreview.visibility = View.GONE
            localLayout.visibility = View.GONE
        }
        // 开启本地摄像头(预览)
        if (LiveRoomManager.getOpenLocalVideo()) {
            liveService?.switchLocalVideo(true)
        } else {
            liveService?.switchLocalVideo(false)
        }
    }
}
