package com.norravo.avchat

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.exception.ApiException
import com.belviria.common.utils.JSONUtil
import com.model.AVChatAvatar
import com.model.ChatConnectModel
import com.model.ChatInModel
import com.model.ChatStartModel
import com.model.RoomDatingIn
import com.norravo.avchat.api.service.AVChatApiService
import com.norravo.common.lifecycle.DifferentValueLiveData
import com.torvalia.rtc.IAVChatService
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * 1v1 视频/语音通话的全局状态：通话状态、速配状态、对方与房间、计费单号，以及呼叫、接通、挂断走的
 * coin/chat-* 接口。界面（AVChatNewActivity、AVChatController 和各个 widget）只观察这里的 LiveData。
 */
object AVChatManager {

    /** 通话状态 */
    enum class Status {
        IDLE,
        CALLING,
        INCOMING,
        CHATTING,
        SPEED_DATING
    }

    /** 速配状态 */
    enum class SpeedDatingStatus {
        NONE,
        BEFORE_SPEED_DATING,
        SPEED_DATING
    }

    /** 呼出时对方的资料，呼叫界面从这里取 */
    data class CallingUserInfo(
        val datingCover: String?,
        val avatar: String?,
        val nickname: String?,
        val age: String?,
        val gender: String?,
        val country: String?
    )

    /** chat-to 轮询回来的状态：对方已接通 */
    const val CHAT_TO_CONNECTED = 5
    /** chat-to 轮询回来的状态：呼叫已结束（拒接、取消或超时） */
    const val CHAT_TO_ENDED = 7
    /** coin/chat-start 没给间隔时，chat-to / chat-in 的重试间隔（毫秒） */
    private const val DEFAULT_RETRY_TIME = 3000L

    private val handler = Handler(Looper.getMainLooper())

    val avChatStatusLiveData: MutableLiveData<Status> = DifferentValueLiveData(Status.IDLE)
    val datingStatusLiveData: MutableLiveData<SpeedDatingStatus> = DifferentValueLiveData(SpeedDatingStatus.NONE)
    val remoteUidLiveData: MutableLiveData<Int> = DifferentValueLiveData(0)
    val avChatMuteLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val avChatMicLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val avChatAudioMicLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val avChatSpeakerLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    val avChatKanTaLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    val localMaskViewStateShowLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val localLayoutZoomInLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val remoteLayoutZoomInLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val isShowMaskRemote: MutableLiveData<Boolean> = MutableLiveData(false)
    val isShowSuccessAnim: MutableLiveData<Boolean> = MutableLiveData(false)
    val isShowChangeBtnLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val isFloatWindowLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val noCoinLiveData: MutableLiveData<String> = MutableLiveData("")
    val chatInLiveData: MutableLiveData<ChatInModel> = MutableLiveData()
    val videoChatJiaLiveData: MutableLiveData<String> = MutableLiveData()
    val unreadDotLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val avchatAvatar: MutableLiveData<AVChatAvatar> = MutableLiveData()
    /** room/dating-in 的结果，由 AVChatController 写入 */
    val roomDatingInLiveData: LiveData<RoomDatingIn> = DifferentValueLiveData()

    /** 对方 uid，同时推给 remoteUidLiveData */
    var remoteUid: Int = 0
        set(value) {
            field = value
            setOnMain(remoteUidLiveData, value)
        }
    /** 当前 RTC 房间 */
    var roomId: String = ""
    /** 本人速配房间 */
    var selfRoomId: String = ""
    /** room/dating-in 返回的聊天房间，发消息用 */
    var chatRoomId: String = ""
    /** coin 计费单号 */
    var coinChatId: String = ""
    /** 呼出的对方 uid，0 表示没有呼出 */
    var beCalledId: Int = 0
    /** 呼入的对方 uid，0 表示没有呼入 */
    var callerId: Int = 0
    var createdFrom: String = ""
    var createdDotFrom: String = ""
    var chatFrom: String = ""
    /** 发起呼叫的入口（call、match、pop_chat ...） */
    var callFrom: String = ""
    /** "video" 或 "voice" */
    var avChatType: String = "video"
    var callingUserInfo: CallingUserInfo? = null
    var remoteCover: String? = null
    var inAVChat: Boolean = false
    var isShowFloatWindow: Boolean = false
        set(value) {
            field = value
            setOnMain(isFloatWindowLiveData, value)
        }
    var floatTime: Long = 0L
    var avWaitTime: Long = 0L
    var closeRechargeTime: Long = 0L
    var showDeviceErrorDialog: Boolean = false
    var activelyClose: Boolean = false
    var connectFromLive: Boolean = false
    var magiskStateIsOpen: Boolean = false
    /** 1 表示开启了视频聊 */
    var videoChatSwitch: Int = 1
    var AVChatService: IAVChatService? = null
    var beautySettingsDialog: Dialog? = null
    var privateLetterFragment: Fragment? = null
    private var faceNum: Int = 0
    /** RTC 识别到的人脸数 */
    var faceCallback: (Int) -> Unit = { num -> faceNum = num }

    private var activityRef: WeakReference<AppCompatActivity>? = null
    var currentActivityInstance: AppCompatActivity?
        get() = activityRef?.get()
        set(value) {
            activityRef = if (value == null) null else WeakReference(value)
        }

    private var chatToCallback: ((Int, ChatConnectModel) -> Unit)? = null
    private var callRunnable: Runnable? = null

    val isIdle: Boolean get() = avChatStatusLiveData.value == Status.IDLE
    val isCalling: Boolean get() = avChatStatusLiveData.value == Status.CALLING
    val isChatting: Boolean get() = avChatStatusLiveData.value == Status.CHATTING
    val isSpeedDating: Boolean get() = avChatStatusLiveData.value == Status.SPEED_DATING
    val isVideoChat: Boolean get() = avChatType != "voice"
    val isAudioChat: Boolean get() = avChatType == "voice"

    fun getFaceNum(): Int = faceNum

    /** 主线程上直接设值，其它线程（MQTT 回调）post */
    private fun <T> setOnMain(liveData: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = value else liveData.postValue(value)
    }

    fun inRoom(roomId: String): Boolean = roomId.isNotEmpty() && roomId == this.roomId

    fun updateCallersId(callerId: Int, beCalledId: Int) {
        this.callerId = callerId
        this.beCalledId = beCalledId
    }

    /**
     * 发起呼叫：记下对方资料与来源，打开通话页（ACTION_CALL）。正在通话或呼叫中时 callback 得到
     * (false, true)，即对方或自己忙。
     */
    fun call(
        context: Context,
        toUid: Int,
        datingCover: String? = "",
        avatar: String? = "",
        nickname: String? = "",
        age: String = "18",
        gender: String? = "",
        countryNumber: String? = "",
        type: String = "video",
        source: String = "",
        chatFrom: String = "",
        inType: String = "",
        cType: String = "call",
        callback: (success: Boolean?, isBusy: Boolean?) -> Unit = { _, _ -> }
    ) {
        if (!isIdle && !isSpeedDating) {
            AVChatStatusLogHelper.writerLog("call $toUid 忽略，当前状态 ${avChatStatusLiveData.value}")
            callback(false, true)
            return
        }
        callingUserInfo = CallingUserInfo(datingCover, avatar, nickname, age, gender, countryNumber)
        beCalledId = toUid
        createdFrom = source
        this.chatFrom = chatFrom
        createdDotFrom = inType
        callFrom = cType
        avChatType = type.ifEmpty { "video" }
        val intent = Intent(context, AVChatNewActivity::class.java)
            .putExtra(AVChatNewActivity.PARAM_ACTION_INT, AVChatNewActivity.ACTION_CALL)
            .putExtra("toUid", toUid)
            .putExtra("callModel", avChatType)
            .putExtra("createdFrom", source)
            .putExtra("chatFrom", chatFrom)
            .putExtra("dot_create_from", inType)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        callback(true, false)
    }

    fun checkCall(
        toUid: Int, type: String, createdFrom: String, dotFrom: String,
        callback: (success: Boolean, retryTime: Long, chatRoomId: String, needEndBeforeCall: Boolean, isNetError: Boolean) -> Unit
    ) = checkCall(toUid, type, createdFrom, "", dotFrom, callback)

    /**
     * coin/chat-start：服务端确认可以呼叫（余额、对方状态）并建计费单。成功时记下 coinChatId 并给出
     * 呼叫房间；服务端拒绝时提示原因；网络错误时 isNetError 为 true。
     */
    fun checkCall(
        toUid: Int, type: String, createdFrom: String, chatFrom: String, dotFrom: String,
        callback: (success: Boolean, retryTime: Long, chatRoomId: String, needEndBeforeCall: Boolean, isNetError: Boolean) -> Unit
    ) {
        val call = RetrofitManager.getService(AVChatApiService::class.java)?.startChatcoin(
            mapOf(
                "to_uid" to toUid.toString(),
                "type" to type,
                "created_from" to createdFrom,
                "chat_from" to chatFrom,
                "dot_create_from" to dotFrom
            )
        )
        if (call == null) {
            callback(false, 0L, "", false, true)
            return
        }
        RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<ChatStartModel>>() {
            override fun onNextEvent(t: BaseResponse<ChatStartModel>) {
                val model = t.data
                model?.coinChatId?.takeIf { it.isNotEmpty() }?.let { coinChatId = it }
                val chatRoomId = model?.msg?.data?.chatRoomId ?: ""
                AVChatStatusLogHelper.writerLog("checkCall $toUid 成功 coinChatId $coinChatId chatRoomId $chatRoomId")
                callback(true, DEFAULT_RETRY_TIME, chatRoomId, false, false)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                AVChatStatusLogHelper.writerLog("checkCall $toUid 失败 ${e.message}")
                if (e is ApiException) {
                    if (!e.errorMsg.isNullOrEmpty()) ToastUtils.showToast(e.errorMsg)
                    callback(false, 0L, "", false, false)
                } else {
                    callback(false, 0L, "", false, true)
                }
            }
        }, true)
    }

    /**
     * 呼叫等待中：每 retryTime 毫秒问一次 coin/chat-to，对方接通时 callback 得到 5 和连接信息，
     * 呼叫结束时得到 7。removeCall 停止轮询。
     */
    fun continueCall(toUid: Int, retryTime: Long, callback: (Int, ChatConnectModel) -> Unit) {
        chatToCallback = callback
        removeCall()
        val delay = if (retryTime > 0) retryTime else DEFAULT_RETRY_TIME
        val runnable = object : Runnable {
            override fun run() {
                if (!isCalling || beCalledId != toUid) return
                val call = RetrofitManager.getService(AVChatApiService::class.java)?.chatTo(
                    mapOf(
                        "to_uid" to toUid.toString(),
                        "coin_chat_id" to coinChatId,
                        "type" to avChatType
                    )
                ) ?: return
                val self = this
                RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                    override fun onNextEvent(t: BaseResponse<String>) {
                        val data = t.data ?: ""
                        val status = runCatching { JSONObject(data).optInt("status") }.getOrDefault(0)
                        if (callRunnable !== self) return
                        when (status) {
                            CHAT_TO_CONNECTED -> chatToCallback?.invoke(
                                status, JSONUtil.fromJSON(data, ChatConnectModel::class.java) ?: ChatConnectModel()
                            )
                            CHAT_TO_ENDED -> chatToCallback?.invoke(status, ChatConnectModel())
                            else -> if (callRunnable === self) handler.postDelayed(self, delay)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (callRunnable === self) handler.postDelayed(self, delay)
                    }
                }, true)
            }
        }
        callRunnable = runnable
        handler.postDelayed(runnable, delay)
    }

    /** 停止呼叫等待的轮询 */
    fun removeCall() {
        callRunnable?.let { handler.removeCallbacks(it) }
        callRunnable = null
    }

    /** 只在传入的是当前登记的回调时才清掉它 */
    fun resetChatToCallback(callback: ((Int, ChatConnectModel) -> Unit)?) {
        if (callback != null && chatToCallback === callback) {
            chatToCallback = null
        }
    }

    /**
     * 对方已接通（直播间里呼出时 chat-to 返回 5）：打开通话页按 ACTION_CHAT_START 进房开聊。
     * 页面不在前台时从 Application 起，带 NEW_TASK。
     */
    fun chatStart(connectModel: ChatConnectModel) {
        removeCall()
        if (connectModel.remoteUid > 0) remoteUid = connectModel.remoteUid
        if (connectModel.coinChatId.isNotEmpty()) coinChatId = connectModel.coinChatId
        val data = JSONUtil.toJSON(connectModel)
        val top = ActivityList.getTopActivity()
        if (top != null) {
            AVChatNewActivity.connect(top, AVChatNewActivity.ACTION_CHAT_START, data = data, callModel = avChatType)
        } else {
            AVChatNewActivity.connect(CommonApp.application, AVChatNewActivity.ACTION_CHAT_START, data = data, startFromService = true, callModel = avChatType)
        }
    }

    /** 呼出方取消：coin/chat-cancel，状态回到 IDLE */
    fun chatCancel() {
        removeCall()
        val toUid = beCalledId
        RetrofitManager.getService(AVChatApiService::class.java)?.chatCancel(
            mapOf("to_uid" to toUid.toString(), "coin_chat_id" to coinChatId, "type" to avChatType)
        )?.let { call ->
            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                override fun onNextEvent(t: BaseResponse<String>) {
                }
            }, true)
        }
        AVChatStatusLogHelper.writerLog("chatCancel $toUid")
        beCalledId = 0
        avChatStatusLiveData.value = Status.IDLE
    }

    /** 被叫方拒接：coin/video-invite-action action=refuse */
    fun chatRefuse() {
        RetrofitManager.getService(AVChatApiService::class.java)?.videoInviteAction(
            mapOf("to_uid" to callerId.toString(), "coin_chat_id" to coinChatId, "action" to "refuse")
        )?.let { call ->
            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                override fun onNextEvent(t: BaseResponse<String>) {
                }
            }, true)
        }
        updateCallersId(0, 0)
    }

    /** 来电弹窗关闭：coin/pop-chat-cancel */
    fun popCancel(reason: String, toUid: String) {
        RetrofitManager.getService(AVChatApiService::class.java)?.popChatCancel(
            mapOf("to_uid" to toUid, "type" to reason, "coin_chat_id" to coinChatId)
        )?.let { call ->
            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                override fun onNextEvent(t: BaseResponse<String>) {
                }
            }, true)
        }
    }

    fun videoInviteCancel(toUid: String, callback: ((String) -> Unit)?) {
        val call = RetrofitManager.getService(AVChatApiService::class.java)
            ?.videoInviteCancel(mapOf("to_uid" to toUid)) ?: return
        RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
            override fun onNextEvent(t: BaseResponse<String>) {
                callback?.invoke(t.data ?: "")
            }
        }, true)
    }

    /** 挂断：coin/chat-end，errCode 为空表示主动挂断 */
    fun coinChatEnd(toUid: Int, coinChatId: String, errCode: String, answer: String?, action: String = "") {
        val params = mutableMapOf(
            "to_uid" to toUid.toString(),
            "coin_chat_id" to coinChatId,
            "type" to avChatType,
            "room_id" to roomId,
            "err_code" to errCode
        )
        if (answer != null) params["answer"] = answer
        if (action.isNotEmpty()) params["action"] = action
        RetrofitManager.getService(AVChatApiService::class.java)?.coinChatEnd(params)?.let { call ->
            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                override fun onNextEvent(t: BaseResponse<String>) {
                }
            }, true)
        }
    }

    /** 通话结束后重新上报免打扰设置（dating/living-config） */
    fun updateLiveConfig() {
        val dnd = if (CommonApp.liveBridge?.inLive() == true) 1 else 0
        RetrofitManager.getService(AVChatApiService::class.java)?.liveConfig(dnd)?.let { call ->
            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                override fun onNextEvent(t: BaseResponse<String>) {
                }
            }, true)
        }
    }

    fun retryInitEffect() {
        AVChatService?.retryInitEffect()
    }

    /** 一次通话（或速配）结束后清空状态 */
    fun reset() {
        removeCall()
        roomId = ""
        chatRoomId = ""
        coinChatId = ""
        beCalledId = 0
        callerId = 0
        createdFrom = ""
        createdDotFrom = ""
        chatFrom = ""
        callFrom = ""
        callingUserInfo = null
        remoteCover = null
        inAVChat = false
        isShowFloatWindow = false
        activelyClose = false
        avWaitTime = 0L
        floatTime = 0L
        chatInLiveData.value = null
        (roomDatingInLiveData as DifferentValueLiveData<RoomDatingIn?>).value = null
        avChatStatusLiveData.value = Status.IDLE
        datingStatusLiveData.value = SpeedDatingStatus.NONE
    }
}
