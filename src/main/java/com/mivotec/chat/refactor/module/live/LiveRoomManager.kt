/*
 * Keeps process-wide state for the current live room in one singleton: room ids and info, mic and
 * talk state, PK and multi-PK state, RTC channel modes and per-user mute and video sets. Each
 * status reader first asks liveDataController for a LiveData value and copies any non-null value
 * into a cached field. The cached field is what it returns. While needFloat is true, status writes
 * go straight to those fields; otherwise they are posted to the controller's LiveData. Leaving a
 * room runs exitTalk, then the service's exitRoom, then reset, which clears nearly every field
 * here.
 */
package com.mivotec.chat.refactor.module.live

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.livewidget.model.MultiPKStatus
import com.mivotec.chat.livewidget.model.PKMultiChannelMode
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.model.ScrollRoomMode
import com.mivotec.chat.livewidget.model.Status
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.torvalia.rtc.IAVChatService
import com.torvalia.rtc.RTCHandle
import com.torvalia.rtc.RTCProvider
import com.torvalia.rtc.RTCRoomService
import com.torvalia.rtc.toIntFix
import com.model.MiniGameList
import com.model.MultiPKEntity
import com.model.PkInfoEntity
import com.model.RoomInBean
import com.model.RoomVideoConfig
import com.model.SeatListDataItem
import com.model.TalkUserList
import com.norravo.common.RtcConfig
import java.util.concurrent.ConcurrentHashMap

/**
 * 直播间全局状态管理单例：房间信息、连麦、PK、多人PK 及 RTC 频道相关状态。
 */
@SuppressLint("StaticFieldLeak")
object LiveRoomManager {

    const val FANS_TICKET_ID = "259"
    /**
     * Message code handled by handler below; delayHideBackRoom schedules it.
     */
    const val HANDLE_MSG_CLEAR_BACK_ROOM_DATA = 199
    /** RTC 角色：观众（与 Agora CLIENT_ROLE_AUDIENCE 同值），主播/麦上为 1 */
    const val ROLE_AUDIENCE = 2
    const val CHECK_PK_STATE_RUNNING = 1

    // ==================== 直播/PK状态 ====================

    private var pkStatus: PKStatus = PKStatus.IDLE

    /**
     * A non-null LiveData value wins and is cached, so the field holds the last value seen there.
     * With no controller, or a null LiveData value, it returns whatever setPkStatus, pkComplete or
     * reset last stored.
     */
    fun pkStatus(): PKStatus {
        val c = liveDataController?.pkStatusLiveData?.value
        if (c != null) pkStatus = c
        return pkStatus
    }

    /**
     * Only writes the cache; any non-null value in the controller's pkStatusLiveData replaces it
     * on the next pkStatus() read.
     */
    fun setPkStatus(status: PKStatus) { pkStatus = status }

    private var multiPKStatus: MultiPKStatus = MultiPKStatus.IDLE

    /**
     * Same sync rule as pkStatus(): a non-null LiveData value replaces the cached field, which is
     * what multiConnectionFinish writes in float mode.
     */
    fun multiPKStatus(): MultiPKStatus {
        val c = liveDataController?.multiPKStatusLiveData?.value
        if (c != null) multiPKStatus = c
        return multiPKStatus
    }

    /**
     * The getter replaces the field only when the LiveData status has a different value property.
     * The setter runs onSetLiveStatus with the new status before storing it, so that hook sees the
     * incoming status, not the old one.
     */
    var liveStatus: Status = Status.IDLE
        get() {
            val c = liveDataController?.liveStatusLiveData?.value
            if (c != null && field.value != c.value) field = c
            return field
        }
        set(value) { onSetLiveStatus(value); field = value }

    private var liveMode: LiveMode? = null

    /**
     * Returns null until either the controller's liveModeLiveData or the field holds a mode; reset
     * and reStart clear only the field.
     */
    fun liveMode(): LiveMode? {
        val c = liveDataController?.liveModeLiveData?.value
        if (c != null) liveMode = c
        return liveMode
    }

    // ==================== 房间基础信息 ====================

    private var reTryToken = 0
    /**
     * Renamed for the JVM so the property getter does not clash with the getRoomInInfo() function;
     * writes go through setRoomInInfo.
     */
    @get:JvmName("roomInInfoValue")
    var roomInInfo: RoomInBean? = null
        private set
    /**
     * Source of getRoomId(); reset sets it to an empty string rather than null.
     */
    var destRoomId: String? = null
    var multiPKEntity: MultiPKEntity? = null
    var pkInfoEntity: PkInfoEntity? = null
    /** 观看时查到的PK信息，PK进行中(watchRoomPKStatus)时转为 pkInfoEntity */
    var pkInfoUser: PkInfoEntity? = null
    var watchRoomPKStatus: Int = 0
    var seatListDataItem: SeatListDataItem? = null
    /**
     * Both maps store the uid as key and value; a key being present means that user's audio
     * (volumeMap) or video (videoMap) is closed.
     */
    val volumeMap: HashMap<String, String> = hashMapOf()
    val videoMap: HashMap<String, String> = hashMapOf()
    var miniGame: MiniGameList? = null
    var showPkSendFlowerWonGiftAnimList: MutableList<Boolean> = mutableListOf()
    /**
     * Cleared in reset.
     */
    val micStateList = ConcurrentHashMap<Int, Boolean>()

    /**
     * Never returns null; inAnchor compares this with a uid, so an empty id never matches a real
     * user id.
     */
    fun getRoomId(): String = destRoomId ?: ""

    var chatRoomId: String = ""
    /** Kotlin callers read the room id as a property; it is getRoomId(). */
    @get:JvmName("roomIdValue")
    val roomId: String get() = getRoomId()

    /**
     * inRoom compares against this value; reset and reStart empty it.
     */
    var sdkRoomId: String = ""
    /** The same SDK room id under the name some callers use (Java: getSDKRoomId/setSDKRoomId). */
    var SDKRoomId: String
        get() = sdkRoomId
        set(value) { sdkRoomId = value }
    /** 非观众进房时记录的当前房间（观众记在 destRoomId） */
    var currRoomId: String = ""
    var appStart: Boolean = false
    var watchLiveStartSendSocket: Boolean = false
    /**
     * The setter is renamed so that the explicit setRoomCover function can keep the plain JVM
     * name.
     */
    @set:JvmName("roomCoverValue")
    var roomCover: String = ""
    fun setRoomCover(cover: String) { roomCover = cover }
    var resetRoom: String = ""

    var screenshotOriginalFrame: String = "1"
    var onMic: Boolean = false
    @set:JvmName("micOffValue")
    var micOff: Boolean = false
    fun setMicOff(off: Boolean) { micOff = off }
    var videoCall: Boolean = false
    var upMic: Boolean = false
    /**
     * Getter renamed so that the isOnMicToCDN() function can exist with the plain JVM name; the
     * same pattern is used for isMuteOther.
     */
    @get:JvmName("isOnMicToCDNValue")
    var isOnMicToCDN: Boolean = false
    fun isOnMicToCDN(): Boolean = isOnMicToCDN
    @get:JvmName("isMuteOtherValue")
    var isMuteOther: Boolean = false
    fun isMuteOther(): Boolean = isMuteOther
    var rtcConnected: Boolean = false
    /**
     * Failure counter for the token retry loop in connectPk.
     */
    private var sdkPKRetry: Int = 0
    var currentPlayingVideoUid: String = ""
    /**
     * backRoomId and backRoomAvatar are emptied by clearBackRoomData, which the handler calls
     * 40000 ms after delayHideBackRoom.
     */
    var enableBackRoom: Boolean = false
    var backRoomId: String = ""
    var backRoomAvatar: String = ""
    var pk_id: String = ""
    var roomType: String = ""
    var prepareRoomType: String = ""
    /**
     * Both accessors are renamed, leaving getRoomGameId/setRoomGameId to the explicit functions.
     */
    @get:JvmName("roomGameIdValue") @set:JvmName("roomGameIdValue")
    var roomGameId: String = ""
    fun getRoomGameId(): String = roomGameId
    fun setRoomGameId(id: String) { roomGameId = id }
    /**
     * Message topics that pkComplete unsubscribes and then sets to null.
     */
    var pkTopic: MutableList<String>? = null
    var showRoomIn: Boolean = true
    @set:JvmName("inLiveValue")
    var inLive: Boolean = false
    fun setInLive(live: Boolean) { inLive = live }
    /**
     * When true, status changes write the cached fields instead of posting LiveData, and
     * onSetLiveStatus notifies the RTC and message services; closeFloatingLayer resets it to
     * false.
     */
    var needFloat = false
    var handleLocalSeat: Boolean = false
    @set:JvmName("otherFunctionUserCameraValue")
    var otherFunctionUserCamera: Boolean = false
    fun setOtherFunctionUserCamera(use: Boolean) { otherFunctionUserCamera = use }
    var shieldPkHostVideo: Boolean = false
    var shieldPkHostAudio: Boolean = false

    fun setIsMuteOther(b: Boolean) { isMuteOther = b }

    /** PK对手主播ID */
    fun pkEnemyHost(): Int? = pkInfoEntity?.info2?.user?.id?.toIntOrNull()

    /** 判断是否是主播自己 */
    fun inAnchor(uid: String): Boolean = getRoomId() == uid

    /** 是否是主播直播状态 */
    fun isLiving(uid: String): Boolean =
        inAnchor(uid) && liveStatus == Status.LIVE

    // ==================== 弹幕/特效开关 ====================

    var bulletOff = ""
    /**
     * These switches, with bulletOff, are reloaded from PreferenceManager each time setRoomInInfo
     * runs; roomHornOff is read from the key loudspeaker_off.
     */
    var roomInOff = ""
    var drawLogOff = ""
    var giftOff = ""
    var roomRoadOff = ""
    var roomHornOff = ""

    // ==================== 单播相关 ====================

    var faceNum = 0
    var wantTalk = false
    var mute = false
    /**
     * Both accessors renamed so the explicit getter and setter functions keep the plain JVM names.
     */
    @get:JvmName("openLocalVideoValue") @set:JvmName("openLocalVideoValue")
    var openLocalVideo = false
    fun getOpenLocalVideo(): Boolean = openLocalVideo
    fun setOpenLocalVideo(open: Boolean) { openLocalVideo = open }
    /**
     * Cleared in reset.
     */
    val muteRemoteMap = HashMap<Int, Boolean>()

    // ==================== 多人PK / 推流配置 ====================

    var enablePreload = "0"
    var teamOrder = 1
    /**
     * Setter renamed to leave setCurRemoteBitRate to the function; reset empties the value.
     */
    @set:JvmName("curRemoteBitRateValue")
    var curRemoteBitRate = ""
    fun setCurRemoteBitRate(rate: String) { curRemoteBitRate = rate }
    /**
     * Keyed by uid string; multiConnectionFinish and reset clear both maps.
     */
    val shieldMultiPkHostVideo = ConcurrentHashMap<String, Boolean>()
    val shieldMultiPkHostAudio = ConcurrentHashMap<String, Boolean>()
    /**
     * With the default BOTH, both isMultiChannelEnabled and isChannelMediaRelayEnabled are true
     * until setPKMultiChannelMode narrows the mode.
     */
    var pkStreamMode: String = PKMultiChannelMode.BOTH.value
    var scrollRoomMode: String = ScrollRoomMode.SCROLL_SINGLE_CHANNEL.value
    var videoPushConfig: RoomVideoConfig.LiveVideoConfig = RoomVideoConfig.LiveVideoConfig().apply {
        bitrate = 650
        frameRate = 15
        videoDimensions = 360
    }
    var showDes = false
    /**
     * Computed once when the object is first loaded. With a fold width of 1080: 1080 / 2f / 2 * 3
     * = 810.
     */
    val pkWindowHeight = (ScreenUtil.getFoldWidth() / 2f / 2 * 3).toInt()
    /**
     * Integer division happens before the multiply: width 1000 gives 1000 / 9 = 111, then 111 * 8
     * = 888.
     */
    val multiPKWindowHeight = ScreenUtil.getFoldWidth() / 9 * 8
    /**
     * Converted from dp once at object init, so later density changes are not picked up.
     */
    val pkWindowMarginTop = ScreenUtil.dp2px(147.5f)
    val pkMultiWindowMarginTop = ScreenUtil.dp2px(126.5f)

    // ==================== Controller + Service ====================

    private var liveController: LiveController? = null
    val roomMsgViewLiveData = MutableLiveData<Int>()

    /**
     * Renamed accessors leave get/setLiveRoomService to the functions. Assigning a non-null
     * service refreshes inLive from RTCRoomService.isStarted(); assigning null leaves inLive
     * unchanged.
     */
    @get:JvmName("liveRoomServiceValue") @set:JvmName("liveRoomServiceValue")
    var liveRoomService: IAVChatService? = null
        set(value) {
            if (value != null) inLive = RTCRoomService.isStarted()
            field = value
        }

    fun getLiveRoomService(): IAVChatService? = liveRoomService
    fun setLiveRoomService(service: IAVChatService?) { liveRoomService = service }

    /**
     * Stores the fallback controller used by liveDataController when no LiveActivity is found;
     * resetRoomUI clears it.
     */
    fun setLiveController(liveController: LiveController) {
        this.liveController = liveController
    }

    /** 优先取最上层直播页的 LiveController，没有时使用已设置的 */
    val liveDataController: LiveController?
        get() {
            // Takes the last LiveActivity in ActivityList's list as the top page. It returns null
            // only when there is neither such a page with a controller nor a fallback. Every
            // status getter pays for this lookup.
            val simpleName = LiveActivity::class.java.simpleName
            val activities = ActivityList.findActivity(simpleName)
            var controller: LiveController? = null
            if (activities.isNotEmpty()) {
                controller = (activities[activities.size - 1] as? LiveActivity)?.liveController
            }
            return controller ?: liveController
        }

    /** 是否启用多频道（由 pkStreamMode 判断） */
    fun isMultiChannelEnabled(): Boolean =
        pkStreamMode == PKMultiChannelMode.BOTH.value ||
                pkStreamMode == PKMultiChannelMode.MULTI_CHANNEL_ONLY.value

    private fun isChannelMediaRelayEnabled(): Boolean =
        pkStreamMode == PKMultiChannelMode.BOTH.value ||
                pkStreamMode == PKMultiChannelMode.CHANNEL_MEDIA_RELAY_ONLY.value

    fun isScrollRoomMultiEnabled(): Boolean =
        scrollRoomMode == ScrollRoomMode.SCROLL_MULTI_CHANNEL.value

    var pkMultiChannelMode: String
        get() = pkStreamMode
        set(value) = setPKMultiChannelMode(value)

    /**
     * Any value other than MULTI_CHANNEL_ONLY or BOTH becomes CHANNEL_MEDIA_RELAY_ONLY. For
     * example, an empty string gives relay-only, so isMultiChannelEnabled() turns false.
     */
    fun setPKMultiChannelMode(value: String) {
        pkStreamMode = if (value != PKMultiChannelMode.MULTI_CHANNEL_ONLY.value &&
            value != PKMultiChannelMode.BOTH.value
        ) PKMultiChannelMode.CHANNEL_MEDIA_RELAY_ONLY.value else value
        AVChatStatusLogHelper.writerLog("设置pk开关:$pkStreamMode", 1)
    }

    /**
     * Only SCROLL_MULTI_CHANNEL is kept; every other input, empty included, becomes single
     * channel.
     */
    fun setScrollMode(value: String) {
        scrollRoomMode = if (value == ScrollRoomMode.SCROLL_MULTI_CHANNEL.value) {
            AVChatStatusLogHelper.writerLog("上下滑动：预加载，多渠道进房", 1)
            ScrollRoomMode.SCROLL_MULTI_CHANNEL.value
        } else {
            AVChatStatusLogHelper.writerLog("上下滑动：单渠道", 1)
            ScrollRoomMode.SCROLL_SINGLE_CHANNEL.value
        }
    }

    // ==================== Handler ====================

    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == HANDLE_MSG_CLEAR_BACK_ROOM_DATA) {
            // Runs on the main looper when the delayed message fires, clearing back-room data and
            // then posting false so the UI hides the back-room entry.
            clearBackRoomData()
            AVChatStatusLogHelper.writerLog("清空返回上一个房间的数据", 1)
            liveDataController?.backRoomStateLiveData?.postValue(false)
        }
        // Returning true marks every message as handled, including codes other than the clear
        // message.
        true
    }

    fun clearBackRoomData() { backRoomId = ""; backRoomAvatar = "" }
    /**
     * Removing first means repeated calls restart the 40000 ms countdown instead of queueing
     * several clears.
     */
    fun delayHideBackRoom() {
        handler.removeMessages(HANDLE_MSG_CLEAR_BACK_ROOM_DATA)
        handler.sendEmptyMessageDelayed(HANDLE_MSG_CLEAR_BACK_ROOM_DATA, 40000)
    }

    /**
     * Acts only in float mode and derives the on-mic role from the incoming status rather than
     * from liveStatus.
     */
    private fun onSetLiveStatus(status: Status) {
        if (needFloat) {
            val onMicRole = isOnMicRole(status)
            (liveRoomService as? RTCRoomService)?.onLiveStatusChanged(onMicRole)
            MsgCenter.binderService?.onLiveStatusChanged()
        }
    }

    private fun updateNotificationEffectSwitch() {
        roomInOff = PreferenceManager.getInstance().getString("room_in_off")
        drawLogOff = PreferenceManager.getInstance().getString("draw_log_off")
        bulletOff = PreferenceManager.getInstance().getString("bullet_off")
        giftOff = PreferenceManager.getInstance().getString("gift_off")
        roomRoadOff = PreferenceManager.getInstance().getString("room_road_off")
        roomHornOff = PreferenceManager.getInstance().getString("loudspeaker_off")
    }

    // ==================== 房间进出 ====================

    fun closeFloatingLayer() {
        // exitRoom runs while needFloat is still true, so the liveStatus = IDLE inside reset still
        // notifies the RTC and message services before float mode ends.
        if (needFloat) {
            exitRoom()
            FloatingLayer.close()
            needFloat = false
            FloatingLayer.unRegisterMiniRoomReceiver()
        }
    }

    /**
     * exitTalk must run before reset, because it reads liveStatus and the room id, which reset
     * clears. It passes false so the server call does not wait for a reply to update local state.
     */
    fun exitRoom() {
        exitTalk(false)
        liveRoomService?.exitRoom()
        reset()
    }

    fun retryInitEffect() {
        liveRoomService?.retryInitEffect()
    }

    private fun hideLiveFragments() {
        if (liveController?.liveStatusLiveData?.value != Status.LIVE_END) {
            val simpleName = LiveActivity::class.java.simpleName
            val activities = ActivityList.findActivity(simpleName)
            if (activities.isNotEmpty()) {
                (activities.first() as? LiveActivity)?.hideFragments()
            }
        }
    }

    // ==================== 连麦系统 ====================

    fun exitTalk(needCallBack: Boolean = true) {
        // In party rooms, only TALK sends a down-mic request. In other rooms, TALK sends a
        // down-mic request and WANT_TALK cancels the queued request. Every other status does
        // nothing.
        var status = liveStatus
        if (isPartyRoom()) {
            if (status == Status.TALK) downMic2Server(needCallBack)
        } else if (status == Status.TALK) {
            downMic2Server(needCallBack)
        } else if (status == Status.WANT_TALK) {
            cancelWaitMic()
        }
    }

    /**
     * The request body carries id = room id, uid = current user and created_from = "agree".
     */
    fun downMic2Server(needCallBack: Boolean = true) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["id"] = getRoomId()
        map["uid"] = PreferenceManager.getInstance().userId.toString()
        map["created_from"] = "agree"

        // With a callback, local state (status back to LIVE, seat cleared, local video off,
        // service downMic, new talk list) changes only after the server answers successfully.
        if (needCallBack) {
            RetrofitManager.getService(BaseApiService::class.java)?.endTalk(map)?.let { call ->
                RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<TalkUserList>>() {
                    override fun onError(e: Throwable) { super.onError(e) }
                    override fun onNextEvent(t: BaseResponse<TalkUserList>) {
                        // Float mode writes the field directly; otherwise the LiveData is updated
                        // and the field syncs on the next read.
                        if (needFloat) liveStatus = Status.LIVE
                        else liveDataController?.liveStatusLiveData?.postValue(Status.LIVE)
                        seatListDataItem = null
                        openLocalVideo = false
                        liveDataController?.openLocalVideoLiveData?.postValue(openLocalVideo)
                        liveRoomService?.downMic()
                        t.data?.let { liveDataController?.talkUserListLiveData?.postValue(it) }
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
            }
        } else {
            // Without a callback, the RTC role is switched locally first and the server request's
            // result is ignored.
            RTCProvider.rtcProvider?.setRole(false, getRoomId())
            openLocalVideo = false
            seatListDataItem = null

            RetrofitManager.getService(BaseApiService::class.java)?.endTalk(map)?.let { call ->
                RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<TalkUserList>>() {
                    override fun onError(e: Throwable) { super.onError(e) }
                    override fun onNextEvent(t: BaseResponse<TalkUserList>) {}
                }, true, null, Lifecycle.Event.ON_DESTROY)
            }
        }
    }

    /**
     * Same request body as downMic2Server without created_from; the response is ignored.
     */
    fun cancelWaitMic() {
        val map: MutableMap<String, String> = mutableMapOf()
        map["id"] = getRoomId()
        map["uid"] = PreferenceManager.getInstance().userId.toString()
        RetrofitManager.getService(BaseApiService::class.java)?.endWantTalk(map)?.let { call ->
            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<TalkUserList>>() {
                override fun onNextEvent(t: BaseResponse<TalkUserList>) {}
            }, true, null, Lifecycle.Event.ON_DESTROY)
        }
    }

    /**
     * WANT_TALK counts as on-mic. The anchor counts only while LIVE. For example, the anchor in
     * IDLE gets false, so inAudience() is true and currentRole is 2.
     */
    fun isOnMicRole(status: Status = liveStatus): Boolean {
        return status == Status.WANT_TALK || status == Status.TALK ||
                (inAnchor(PreferenceManager.getInstance().userId.toString()) && status == Status.LIVE)
    }

    fun isLiveRoom(): Boolean = liveMode() == LiveMode.LIVE

    /** 既不是主播也不在麦上（含申请上麦）即为观众 */
    fun inAudience(): Boolean =
        !inAnchor(PreferenceManager.getInstance().userId.toString()) && !isOnMicRole()

    /**
     * 1 for the anchor while live, or for any user on or queued for the mic; ROLE_AUDIENCE
     * otherwise.
     */
    val currentRole: Int
        get() = if (inAudience()) ROLE_AUDIENCE else 1

    /** 派对房麦位号；未加载麦位列表或不在麦位时为 null */
    fun getSeatIndexByUid(uid: String?): Int? = liveDataController?.getSeatIndexByUid(uid)

    /** 直播间（非派对房）是否有用户在连麦 */
    fun isLianMaiing(): Boolean = !isPartyRoom() &&
            liveDataController?.talkUserListLiveData?.value?.talkUserListData?.isNotEmpty() == true

    /** uid 是否在直播间的连麦频道（麦上用户列表）中 */
    fun inLiveChannel(uid: String): Boolean =
        liveDataController?.talkUserListLiveData?.value?.talkUserListData?.any {
            // Matches either the uid string or the numeric id rendered as a string.
            it.uid == uid || it.id.toString() == uid
        } == true

    fun inPK(): Boolean = pkStatus() != PKStatus.IDLE

    fun isMultiPKing(): Boolean = multiPKStatus() != MultiPKStatus.IDLE

    /** 双主播PK（含惩罚阶段）；单屏PK（_SINGLE）由主播一人进行，不算 */
    fun isPKingWithoutSelfHost(): Boolean =
        pkStatus() == PKStatus.PK || pkStatus() == PKStatus.PUNISH

    /** 派对房主播视频打开时，主播画面铺满，麦位区需要让出底部 */
    fun enableFlipFullMaster(): Boolean =
        isPartyRoom() && liveDataController?.masterVideo?.value == 1

    /**
     * JvmName keeps the property getter from clashing with the isPartyRoom() function.
     */
    @get:JvmName("isPartyRoomValue")
    val isPartyRoom: Boolean get() = isPartyRoom()

    fun isPartyRoom(): Boolean =
        liveMode() == LiveMode.PARTY_PERSON_4 ||
                liveMode() == LiveMode.PARTY_PERSON_6 || liveMode() == LiveMode.PARTY_PERSON_9 ||
                liveMode == LiveMode.PARTY_PERSON_16

    // ==================== PK 系统 ====================

    fun sdkStartPK() {
        // Only the initiating anchor connects: info1 must be both this room and the current user,
        // and an enemy id must parse to an Int.
        val info1Id = pkInfoEntity?.info1?.user?.id
        val destHost = pkEnemyHost()
        if (info1Id == getRoomId() && destHost != null &&
            info1Id == PreferenceManager.getInstance().userId.toString()) {
            val url = pkInfoEntity?.info2?.user?.livePlayUrl
            // Falls back to RTC_AGORA when the PK entity names no server. If the running SDK
            // differs, the SDK is switched first, with the switch guarded by a 500 ms double-click
            // check.
            val rtcType = pkInfoEntity?.roomServer ?: RTCProvider.RTC_AGORA
            AVChatStatusLogHelper.writerLog("sdkStartPK pk 事件 -> $rtcType $url", 1)
            RTCProvider.serviceRtcType = rtcType
            if (RTCProvider.rtcType == rtcType) {
                handleConnectPk(destHost)
            } else if (!OtherUtils.isFastDoubleClick(500, "switchSDKRoomIn")) {
                liveRoomService?.switchSDKRoomIn(rtcType) { success ->
                    if (success) {
                        handleConnectPk(destHost)
                        if (needFloat) liveRoomService?.startPKPreview(destHost, "")
                    }
                }
            }
        } else if (RTCProvider.rtcType == RTCProvider.RTC_AGORA && isMultiChannelEnabled()) {
            pkEnemyHost()?.let { joinAnotherChannel(it) }
        }
    }

    /**
     * Agora without multi-channel uses the relay path in connectPk; every other combination,
     * including non-Agora SDKs, joins the enemy channel.
     */
    private fun handleConnectPk(destUid: Int) {
        if (RTCProvider.rtcType == RTCProvider.RTC_AGORA && !isMultiChannelEnabled()) {
            connectPk(destUid)
        } else {
            joinAnotherChannel(destUid)
        }
    }

    /**
     * The source token is for this room with uid 0. The destination token is requested only inside
     * the first callback, with the current user id, so both tokens exist before startPKConnection.
     */
    private fun connectPk(destUid: Int) {
        if (RTCProvider.rtcType == RTCProvider.RTC_AGORA &&
            !isChannelMediaRelayEnabled() || pkEnemyHost() == null) return
        RtcConfig.getRTCToken(getRoomId(), RTCProvider.rtcType,
            false, false, 0) { srcToken, _, _ ->
            RtcConfig.getRTCToken(destUid.toString(), RTCProvider.rtcType,
                false, false, PreferenceManager.getInstance().userId) { destToken, _, _ ->
                if (srcToken.isNullOrEmpty() || destToken.isNullOrEmpty()) {
                    // A missing token retries the whole sdkStartPK flow. The sixth failure logs
                    // and stops. The counter is cleared after a successful start or when it stops.
                    sdkPKRetry++
                    if (sdkPKRetry > 5) {
                        AVChatStatusLogHelper.writerLog("开始PK失败，请检查getAgoraToken()方法返回数据", 1)
                        sdkPKRetry = 0
                        return@getRTCToken
                    }
                    sdkStartPK()
                    return@getRTCToken
                }
                AVChatStatusLogHelper.writerLog("开始PK，srcToken $srcToken destToken $destToken", 1)
                liveRoomService?.startPKConnection(destUid, srcToken, destToken)
                // Cleared after a successful start so later PKs get a fresh retry budget.
                sdkPKRetry = 0
            }
        }
    }

    /**
     * Checks the flat user list first, then team t1, then team t2; false if multiPKEntity is null.
     */
    fun isAnchorMultiPk(uid: String): Boolean {
        multiPKEntity?.users?.firstOrNull { it.id.toString() == uid }?.let { return true }
        multiPKEntity?.t1?.users?.let { users ->
            if (users.firstOrNull { it.id.toString() == uid } != null) return true
        }
        multiPKEntity?.t2?.users?.let { users ->
            if (users.firstOrNull { it.id.toString() == uid } != null) return true
        }
        return false
    }

    fun isAnchorMultiPkEscaped(uid: String): Boolean {
        // Same search order as isAnchorMultiPk, but the user must also have escape == 1.
        multiPKEntity?.users?.firstOrNull { it.id.toString() == uid && it.escape == 1 }?.let { return true }
        multiPKEntity?.t1?.users?.let { users ->
            if (users.firstOrNull { it.id.toString() == uid && it.escape == 1 } != null) return true
        }
        multiPKEntity?.t2?.users?.let { users ->
            if (users.firstOrNull { it.id.toString() == uid && it.escape == 1 } != null) return true
        }
        return false
    }

    /**
     * Looks for this room's own anchor entry (id equals the room id) in any list, and checks
     * whether that entry's blockVoice holds uid. For example, uid "123" becomes 123 via toIntFix
     * before the contains check.
     */
    fun isAnchorMultiPkMuted(uid: String): Boolean {
        val entity = multiPKEntity ?: return false
        if (entity.users?.any {
                it.id.toString() == getRoomId() && it.blockVoice?.contains(uid.toIntFix()) == true
            } == true) return true
        if (entity.t1?.users?.any {
                it.id.toString() == getRoomId() && it.blockVoice?.contains(uid.toIntFix()) == true
            } == true) return true
        if (entity.t2?.users?.any {
                it.id.toString() == getRoomId() && it.blockVoice?.contains(uid.toIntFix()) == true
            } == true) return true
        return false
    }

    /**
     * Topics are unsubscribed even when PK is already IDLE; the rest of the teardown runs only
     * while a PK is active.
     */
    fun pkComplete(pkInfoEntity: PkInfoEntity? = null, needResetStatus: Boolean = true) {
        pkTopic?.let { topic ->
            MsgCenter.unSubscribe(*topic.toTypedArray())
            pkTopic = null
        }
        if (pkStatus() == PKStatus.IDLE) return
        // Leaves the extra channel named after the bridge's enemy id, or passes an empty id when
        // the bridge reports none.
        val enemyReal = RTCHandle.rtcLiveBridge?.pkEnemyHost()
        enemyReal?.let { RTCProvider.rtcProvider?.leaveChannelEx(it.toString()) }
            ?: RTCProvider.rtcProvider?.leaveChannelEx("")
        LiveStatusLogHelper.writerLog("PK完成 " + pkEnemyHost(), 2)
        // Single-screen PK statuses skip hiding the live fragments.
        if (!(pkStatus() == PKStatus.PK_SINGLE || pkStatus() == PKStatus.PUNISH_SINGLE)) {
            hideLiveFragments()
        }
        if (pkEnemyHost() != null) {
            liveRoomService?.muteRemote(pkEnemyHost() ?: 0, true)
        }
        val enemyHost = pkEnemyHost()
        // Rebuilds the remote mic map without the enemy anchor and posts the copy; with no enemy
        // id every entry is kept.
        val map = ConcurrentHashMap<Int, Boolean>()
        liveDataController?.remoteMicStateListLiveData?.let { liveData ->
            liveData.value?.forEach { (uid, state) ->
                if (enemyHost == null || uid != enemyHost) map[uid] = state
            }
            liveData.postValue(map)
        }
        getRoomInInfo()?.pkInfoEntity?.stage = "0"
        // A passed entity clears the stored one only when the pkIds match. For example, passing
        // pkId A while B is stored keeps B. Passing nothing always clears it.
        if (pkInfoEntity != null) {
            if (pkInfoEntity.pkId == this@LiveRoomManager.pkInfoEntity?.pkId) {
                this@LiveRoomManager.pkInfoEntity = null
            }
        } else {
            this@LiveRoomManager.pkInfoEntity = null
        }
        // In float mode the field is always reset. Otherwise IDLE is posted only if
        // needResetStatus is true, and with false the status is left unchanged.
        if (needFloat) pkStatus = PKStatus.IDLE
        else if (needResetStatus) liveDataController?.pkStatusLiveData?.postValue(PKStatus.IDLE)
    }

    fun livePkCancel() {
        RetrofitManager.getService(BaseApiService::class.java)?.livePkCancel()?.let { call ->
            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                override fun onNextEvent(t: BaseResponse<String>) {}
            }, true, null, Lifecycle.Event.ON_DESTROY)
        }
    }

    // ==================== 多人PK / 频道 ====================

    fun isCloseUserVolume(uid: String): Boolean = volumeMap.keys.any { TextUtils.equals(it, uid) }
    /**
     * Linear scan of keys with TextUtils.equals, which also treats two nulls as equal.
     */
    fun isCloseUserVideo(uid: String): Boolean = videoMap.keys.any { TextUtils.equals(it, uid) }
    fun inRoom(roomId: String): Boolean = roomId == this.sdkRoomId

    /**
     * close = true adds the uid as key and value. close = false removes the matching key; keys are
     * unique, so stopping after the first match loses nothing.
     */
    fun openOrCloseUserVideo(uid: String, close: Boolean) {
        if (close) {
            videoMap[uid] = uid
            return
        }
        val iterator = videoMap.entries.iterator()
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().key, uid)) {
                iterator.remove()
                break
            }
        }
    }

    /**
     * Same add or remove rule as openOrCloseUserVideo, applied to the audio map.
     */
    fun openOrCloseUserVolume(uid: String, close: Boolean) {
        if (close) {
            volumeMap[uid] = uid
            return
        }
        val iterator = volumeMap.entries.iterator()
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().key, uid)) {
                iterator.remove()
                break
            }
        }
    }

    /**
     * Agora uses the first guest token and its uid. Volc uses a token for the current user. Any
     * other SDK type does nothing.
     */
    fun joinAnotherChannel(channelID: Int) {
        if (RTCProvider.rtcType == RTCProvider.RTC_AGORA) {
            RtcConfig.getRTCGuestToken { rtcToken ->
                rtcToken?.guestToken?.get(0)?.let { guest ->
                    liveRoomService?.joinAnotherChannel(
                        guest.uid.toIntFix(), channelID.toString(), guest.token)
                }
            }
        } else if (RTCProvider.rtcType == RTCProvider.RTC_VOLC) {
            RtcConfig.getRTCToken(channelID.toString(), RTCProvider.rtcType,
                false, false, PreferenceManager.getInstance().userId) { mToken, _, _ ->
                if (mToken == null && reTryToken < 2) {
                    reTryToken++
                    handler.postDelayed({ joinAnotherChannel(channelID) }, 1000)
                } else {
                    reTryToken = 0
                    if (mToken != null) {
                        liveRoomService?.joinAnotherChannel(
                            PreferenceManager.getInstance().userId, channelID.toString(), mToken)
                    }
                }
            }
        }
    }

    /**
     * The topic is unsubscribed and the shield maps are cleared whatever the status is; the layout
     * and state teardown runs only while a multi-PK is active.
     */
    fun multiConnectionFinish(needResetStatus: Boolean = true) {
        multiPKEntity?.topic?.let { MsgCenter.unSubscribe(it) }
        if (multiPKStatus() != MultiPKStatus.IDLE) {
            (liveRoomService as? RTCRoomService)?.resetMultiPKLayout()
            hideLiveFragments()
            LiveStatusLogHelper.writerLog("多人PK连线完成", 2)
            multiPKEntity = null
            if (needFloat) multiPKStatus = MultiPKStatus.IDLE
            else if (needResetStatus) liveDataController?.multiPKStatusLiveData?.postValue(MultiPKStatus.IDLE)
            liveDataController?.remoteMicStateListLiveData?.let { liveData ->
                val map = ConcurrentHashMap<Int, Boolean>()
                // Drops only this room's own uid from the remote mic map, then posts the rebuilt
                // copy.
                liveData.value?.forEach { (uid, state) -> if (uid.toString() != getRoomId()) map[uid] = state }
                liveData.postValue(map)
            }
        }
        shieldMultiPkHostVideo.clear(); shieldMultiPkHostAudio.clear()
    }

    // ==================== 房间信息 ====================

    fun getRoomInInfo(): RoomInBean? = roomInInfo

    /**
     * roomType is taken from the bean only while it is still empty, so later room infos never
     * overwrite it; neither reset nor reStart empties it.
     */
    fun setRoomInInfo(roomInBean: RoomInBean) {
        roomInInfo = roomInBean
        if (roomType.isEmpty()) {
            if (!roomInBean.roomType.isNullOrEmpty()) {
                roomType = roomInBean.roomType!!
            }
        }
        updateNotificationEffectSwitch()
    }

    // ==================== 重置 ====================

    fun reStart() {
        // Clears a smaller set than reset: destRoomId, subscriptions, videoMap, mute flags and the
        // fallback controller are kept. The liveStatus assignment still runs onSetLiveStatus.
        miniGame = null
        showPkSendFlowerWonGiftAnimList.clear()
        showDes = false
        pk_id = ""
        sdkRoomId = ""
        chatRoomId = ""
        roomCover = ""
        resetRoom = ""
        roomInInfo = null
        pkInfoEntity = null
        seatListDataItem = null
        volumeMap.clear()
        currentPlayingVideoUid = ""
        pkStatus = PKStatus.IDLE
        liveStatus = Status.IDLE
        liveMode = null
    }

    /**
     * resetRoomUI runs first and drops the fallback controller, so the later liveDataController
     * calls reach only a LiveActivity's controller.
     */
    fun reset() {
        resetRoomUI()
        destRoomId = ""
        // Chat topics are unsubscribed here, before roomInInfo is set to null below.
        roomInInfo?.roomChatTopic?.let { topics ->
            MsgCenter.unSubscribe(*topics.toTypedArray())
        }
        RTCHandle.rtcLiveBridge?.setOnMicToCDN(false)
        miniGame = null
        showDes = false
        inLive = false
        mute = false
        isMuteOther = false
        pk_id = ""
        sdkRoomId = ""
        chatRoomId = ""
        roomCover = ""
        resetRoom = ""
        curRemoteBitRate = ""
        roomInInfo = null
        pkInfoEntity = null
        seatListDataItem = null
        volumeMap.clear()
        videoMap.clear()
        muteRemoteMap.clear()
        shieldPkHostVideo = false
        shieldPkHostAudio = false
        shieldMultiPkHostAudio.clear()
        shieldMultiPkHostVideo.clear()
        currentPlayingVideoUid = ""
        pkStatus = PKStatus.IDLE
        // Assigning through the property runs onSetLiveStatus, so float mode notifies the services
        // of IDLE.
        liveStatus = Status.IDLE
        liveMode = null
        micOff = false
        // Resets the controller's LiveData after the fields, so the getters do not later copy
        // stale non-null values back.
        liveDataController?.resetLiveData()
        micStateList.clear()
        liveDataController?.closeAllDialog()
    }

    fun resetRoomUI() {
        showPkSendFlowerWonGiftAnimList.clear()
        liveController = null
    }
}
