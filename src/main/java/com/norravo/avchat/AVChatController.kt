/*
 * Runs one audio or video call screen: it binds to the RTC room service, places the local and
 * remote preview cards in the given container, and moves the call through AVChatManager's status
 * LiveData. The entry points answerMode, call and beforeStartSpeedDating are held by
 * postAfterServiceConnected until onServiceConnected has set avChatService. After that, sdkRoomIn
 * gets a config and a token and enters the SDK room, datingIn posts room-dating-in and subscribes
 * the returned topics, and chatStart reports the connection, whose success calls onChatStarted to
 * set CHATTING and start the repeating chat-in check through handler. MsgCenter messages feed the
 * same path. A switch to IDLE reaches handleSpeedStatus, which either restarts speed dating or
 * unbinds, stops the service and finishes the activity. Which card is full screen is encoded only
 * in the remote card's elevation.
 */
package com.norravo.avchat

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.data.getSpValue
import com.belviria.common.extension.launchWithMainDispatcher
import com.belviria.common.extension.onClick
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.pop.AlertDialog
import com.belviria.common.pop.SelectDialog
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.troll.exception.ApiException
import com.belviria.common.utils.AppsFlyerUtils
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.Log
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.torvalia.rtc.IAVChatService
import com.torvalia.rtc.RTCHandle
import com.torvalia.rtc.RTCProvider
import com.torvalia.rtc.RTCRoomService
import com.torvalia.rtc.model.LocalBinder
import com.bytedance.labcv.demo.ui.fragment.effect.EffectPanelDialog
import com.model.AVChatAvatar
import com.model.ChatConnectModel
import com.model.ChatStartModel
import com.model.MqttChatToModel
import com.model.ReceiveData
import com.model.RoomDatingIn
import com.model.StartDatingModel
import com.model.TRTCSDKConfig
import com.norravo.avchat.api.service.AVChatApiService
import com.norravo.common.RtcConfig
import com.norravo.common.effect.EffectStickerHandler
import com.norravo.common.lifecycle.DifferentValueLiveData
import com.norravo.common.view.PreviewLayoutMover
import kotlinx.coroutines.Job
import org.json.JSONObject

/**
 * Construction has side effects. It starts binding the service, builds the beauty panel, inserts
 * three views into the container, attaches observers tied to the activity lifecycle and registers
 * a MsgCenter receiver. One instance therefore belongs to one activity.
 */
class AVChatController(
    internal val activity: AVChatNewActivity,
    container: ConstraintLayout
) {

    companion object {
        /**
         * Mode values for answerMode. Mode 1 plays the dating ring and publishes both avatars.
         * Mode 2 clears the avatar. Both modes then run the same room entry and answer path, and
         * any other value does nothing after the avatar is cleared.
         */
        const val ANSWER_SPEED_DATING_MODE = 1
        const val ANSWER_MODE = 2
        private const val TAG = "AVChatController"
        /**
         * Duration in ms used by every fade and zoom animation in this class, including the
         * placeholder fades and the card switches.
         */
        private const val ANIMATION_DURATION = 400L
        private val animationInterpolator = AccelerateInterpolator()

        /**
         * Horizontal inset of the small card. zoomPreviewLayout negates it, so the shrunken card
         * moves left away from the right edge. It is also passed to PreviewLayoutMover as the drag
         * margin.
         */
        private val smallPreviewLayoutTranslateMarginX = ScreenUtil.dp2px(16).toFloat()

        /**
         * Vertical inset of the small card. It adds the status bar height so the shrunken card
         * sits below the status bar. It is computed once, when the companion object is first used.
         */
        private val smallPreviewLayoutTranslateMarginY =
            ScreenUtil.dp2px(40).toFloat() + ScreenUtil.statusBarHeight

        /**
         * The what code of handler messages that trigger a chat-in check. obj carries the remote
         * uid.
         */
        private const val MSG_WHAT_CHAT_IN = 203
    }

    //监听的消息类型
    private val msgType = arrayOf(
        "chat_start",
        "chat_end",
        "chat_refuse",
        "alert",
        "video_screenshot_notice"
    )
    /**
     * Drops the second argument and forwards the type and the payload. handleMsg returns false on
     * every path shown, so this receiver reports false to MsgCenter for every message.
     */
    private val msgReceiver: (String, String, ReceiveData) -> Boolean =  { type, _, msg ->
        handleMsg(type , msg)
    }
    /**
     * Full-screen view at 2dp elevation whose empty click handler consumes touches under it. It is
     * hidden once the local preview succeeds or the room is entered for audio, and shown again by
     * finishActivity.
     */
    private var globalMaskView: View? = null
    private var localPreviewLayout: CardView? = null
    private var remotePreviewLayout: CardView? = null
    private var localPreviewPlaceholder: ImageView? = null
    private var remotePreviewPlaceholder: ImageView? = null
    /**
     * Image inside the remote card. Only showMaskRemoteObserver toggles it, from
     * AVChatManager.isShowMaskRemote.
     */
    private var ivNoShowBg:ImageView? = null
    private var localPreview: FrameLayout? = null
    private var remotePreview: FrameLayout? = null
    private var remoteCover: View? = null
    /**
     * Tint layer in the local card. setLocalPlaceholder switches it between black60 for audio
     * placeholders and black03 otherwise.
     */
    private var transparentMaskView: View? = null
    /**
     * Coroutine that schedules the first chat-in message. startChatInCheck replaces it and
     * onChatEnded cancels it.
     */
    private var checkChatInJob: Job? = null
    /**
     * MSG_WHAT_CHAT_IN messages carry the remote uid as an Int in obj. Handling one sends the
     * chat-in check (coin/chat-in), whose answer queues the next message after its retry_mtime. The
     * check therefore repeats until removeMessages runs on IDLE or in enterRoomFail.
     */
    internal val handler: Handler = Handler(Looper.getMainLooper()){msg ->
        if (msg.what == MSG_WHAT_CHAT_IN) {
            // The Int cast matches startChatInCheck, which passes the remote uid as obj.
            startChatInCheckAction(msg.obj as Int)
        }
        // Returning true marks the message as handled, so the Handler does not fall back to its
        // own handleMessage.
        true
    }

    /**
     * Set when answering in mode 1 so the next non-calling status change leaves the dating ring
     * playing once. handleStatusChanged clears it on that change.
     */
    private var playDatingCallIn = false
    /**转场动画正在执行的标志位*/
    private var zoomingAnimation = false
    /**
     * Gate for onRemotePreviewSuccess: once true, later remote successes skip the layout and fade
     * work until resetPreViewCover clears it.
     */
    private var showRemoteWomenFrame = false
    /**
     * Counts room entry retries. onEnterRoomSuccess resets it to 0, and enterRoomFail retries only
     * while it is below 5, so five retries in a row at most.
     */
    private var sdkErrCount = 0

    /**
     * Actions waiting for the service binding. They run in insertion order when onServiceConnected
     * arrives. A disconnect or unbindService drops them without running them.
     */
    private val afterServiceConnectedRunnableList = ArrayList<() -> Unit>()

    /**
     * Binding callbacks arrive on the main thread, so onServiceConnected can touch views directly.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            this@AVChatController.onServiceConnected(service)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            AVChatStatusLogHelper.writerLog("视频聊天服务异常关闭")
            Log.e(TAG, "ServiceConnection onServiceDisconnected")
            // Marks the service as stopped before clearing references, so a later bindService sees
            // it as not started and starts it again.
            RTCRoomService.stopped()
            // Queued actions are dropped only when a service had been connected. If the disconnect
            // comes first, the queue is kept.
            if (avChatService != null) {
                avChatService = null
                afterServiceConnectedRunnableList.clear()
                AVChatManager.AVChatService = null
            }
            // The dialog is not cancelable, so the only way out is the button, which runs the
            // activity's close action.
            AlertDialog.Builder(activity)
                .setMessage(TranslateResource.getStringResources("avchat_service_error_tips"))
                .setButtonText(R.string.ok)
                .setCancelable(false)
                .setListener { which, _ ->
                    if (which == AlertDialog.ACTION_BUTTON_CLICKED) {
                        activity.actionCloseClick()
                    }
                }.build().show()
        }
    }

    /**
     * Topics returned by the last room-dating-in. Each datingIn unsubscribes and replaces the
     * whole set, and the NONE teardown in handleSpeedStatus unsubscribes and empties it.
     */
    internal val datingTopics = HashSet<String>()

    //"1" 接听, "0" 拨打
    internal var answer = "0"

    /**
     * micOff receives true after sdkRoomIn posts true and false once onChatStarted posts false.
     * The audio mic LiveData feeds the same call through audioMicObserver.
     */
    private val micObserver = Observer<Boolean> {
        avChatService?.micOff(it)
    }

    private val audioMicObserver = Observer<Boolean> {
        avChatService?.micOff(it)
    }
    /**
     * Fed by avChatMuteLiveData. sdkRoomIn posts true on entry and onChatStarted posts false.
     */
    private val muteObserver = Observer<Boolean> {
        avChatService?.mute(it)
    }


    private val speakerObserver = Observer<Boolean> {
        avChatService?.handsFree(it)
    }

    /**
     * Every status value, including a repeat of the same one, runs the sound, touch and teardown
     * logic in handleStatusChanged.
     */
    private val avChatStatusObserver = Observer<AVChatManager.Status> { status ->
        handleStatusChanged(status)
    }
    /**
     * Only logs dating status changes. The decisions on dating status are made where it is read,
     * in handleSpeedStatus and the entry points.
     */
    private val datingStatusObserver = Observer<AVChatManager.SpeedDatingStatus> {
        AVChatStatusLogHelper.writerLog("主播速配状态切换为: ${it.name}")
    }

    /**
     * Shows or hides ivNoShowBg to follow the shared isShowMaskRemote flag.
     */
    private val showMaskRemoteObserver = Observer<Boolean> {
        if(it) {
            ivNoShowBg?.visibility  = View.VISIBLE
        }else {
            ivNoShowBg?.visibility  = View.GONE
        }
    }

    /**
     * Lists and downloads stickers for the beauty panel. Its stickersParent plus the sticker name
     * forms the path given to onStickerSelect.
     */
    private val effectStickerHandler = EffectStickerHandler()

    /**
     * Set in onServiceConnected and cleared by a disconnect or by unbindService. While it is null,
     * entry points queue their work and the other callers skip it through safe calls or early
     * returns.
     */
    var avChatService: IAVChatService? = null

    /**
     * Delay in ms before the first chat-in message. call() overwrites it, so with 3000 the first
     * check runs about 3 s after onChatStarted.
     */
    private var retryTime = 3000L
    /**
     * Room id from the latest call(). Queued call actions read this field rather than their own
     * argument, so the latest id wins.
     */
    private var callRoomId = ""
    /**
     * The result lambda handed to AVChatManager.continueCall. It is kept so teardown can pass it
     * to resetChatToCallback, and it is nulled after use.
     */
    private var chatToCallback: ((Int, ChatConnectModel) -> Unit)? = null

    init {
        // Binding comes first. Its connection arrives later on the main thread, by which time the
        // views below exist for setPreviewLayouts.
        bindService()
        initEffect()
        initCacheGlobalMaskView()
        // Creates the cards and looks up the inner views that onServiceConnected needs with !!.
        initCachePreviewLayout(container)
        (globalMaskView?.parent as? ViewGroup)?.removeView(globalMaskView)
        (localPreviewLayout?.parent as? ViewGroup)?.removeView(localPreviewLayout)
        (remotePreviewLayout?.parent as? ViewGroup)?.removeView(remotePreviewLayout)
        // Each insert at index 1 pushes the earlier ones up, leaving remote, local and mask in
        // that order from index 1. Elevation then decides the visual stacking.
        container.addView(globalMaskView, 1)
        container.addView(localPreviewLayout, 1)
        container.addView(remotePreviewLayout, 1)

        // The local placeholder covers the card until the camera preview reports success.
        setLocalPlaceholder(true)
        observeLiveData()
        // Registered last so that handleMsg finds the views and observers already in place.
        MsgCenter.registerMsgReceiver(msgReceiver, *msgType)
    }

    /**
     * Parses the inner JSON, using "{}" when it is absent. The sender and receiver uids, and the
     * sender's nickname and avatar, are dereferenced with !!, so a missing field throws
     * NullPointerException and a non-numeric uid throws NumberFormatException. The receiver's name
     * and avatar default to empty strings.
     */
    private fun adapterMqttChatModel(bean: ReceiveData):MqttChatToModel{
        val data = JSONUtil.fromJSON(bean.data?.data ?: "{}", MqttChatToModel.Data::class.java)!!
        val model = MqttChatToModel(
            uid = bean.from?.getUidValue()?.toInt()!!,
            nickname = bean.from?.nickname!!,
            avatar = bean.from?.avatar!!,
            toUid = bean.to?.getUidValue()?.toInt()!!,
            toAvatar = bean.to?.avatar ?:"",
            toNickname = bean.to?.nickname ?:"",
            type = data.type ?: "",
            msgId = bean.msg_id.toString(),
            data = data,
        )
        return model
    }

    /**
     * Answer path after the SDK room is ready: room-dating-in for the chat room, then chat_start
     * to the remote uid. chatStart does its own success and failure handling, so the callback is
     * empty.
     */
    private fun answerProcess(
        chatConnectModel: ChatConnectModel
    ) {
        datingIn(chatConnectModel.chatRoomId) {
            chatStart(chatConnectModel.remoteUid) {
            }
        }
    }

    /**
     * [answerMode]
     * 接听视频通话
     * [chatConnectModel] 通话信息（房间号、唯一id等）
     * [mode]
     *  1 接听速配通话
     *  2 接听正常通话
     */
    fun answerMode(mode: Int, chatConnectModel: ChatConnectModel) {
        // Runs now if the service is bound, otherwise after onServiceConnected.
        postAfterServiceConnected {
            //接听模式
            answer = "1"
            AVChatManager.remoteUid = chatConnectModel.remoteUid
            // An empty coinChatId keeps the id AVChatManager already holds.
            if(chatConnectModel.coinChatId.isNotEmpty()){
                AVChatManager.coinChatId = chatConnectModel.coinChatId
            }
            if (mode == ANSWER_SPEED_DATING_MODE) {
                //速配模式
                playDatingCallIn = true
                AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.DATING_CALL_IN)
                AVChatManager.avchatAvatar.value =AVChatAvatar(chatConnectModel.avatar,chatConnectModel.toAvatar)
            }else {
                AVChatManager.avchatAvatar.value =null
            }

            if(mode ==ANSWER_SPEED_DATING_MODE || mode == ANSWER_MODE) {
                // The cover is reset for every state except BEFORE_SPEED_DATING, so the remote
                // placeholder shows again until the new remote preview succeeds.
                if (AVChatManager.datingStatusLiveData.value != AVChatManager.SpeedDatingStatus.BEFORE_SPEED_DATING) {
                    resetPreViewCover()
                }
                // If the room is already joined, the answer goes straight to datingIn. This is
                // needed because sdkRoomIn does not call back when the target room is already
                // joined.
                if (!TextUtils.isEmpty(AVChatManager.roomId) && AVChatManager.inRoom(chatConnectModel.chatRoomId)) {
                    answerProcess(chatConnectModel)
                } else {
                    sdkRoomIn(chatConnectModel.chatRoomId) {
                        answerProcess(chatConnectModel)
                    }
                }
            }
        }
    }

    //接听、呼叫成功后返回ChatStart
    private fun chatStart(
        toUid: Int, callback: (BaseResponse<ChatStartModel>?) -> Unit
    ) {
        // Tells the server this side is connected. answer comes from answerMode or call, and the
        // room and coin chat ids come from AVChatManager. If getService returns null, nothing is
        // sent and the callback never runs.
        RetrofitManager.getService(AVChatApiService::class.java)?.startChatcoin(
            mapOf(
                "answer" to answer,
                "chat_room_id" to AVChatManager.roomId,
                "coin_chat_id" to AVChatManager.coinChatId,
                "type" to AVChatManager.avChatType,
                "dot_create_from" to if (AVChatManager.isVideoChat) CreateInType.CALL_POP_CHAT.value else CreateInType.CALL_POP_VOICE_CHAT.value,
                "to_uid" to toUid.toString(),
            )
        )?.let { call ->
            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<ChatStartModel>>() {
                override fun onNextEvent(t: BaseResponse<ChatStartModel>) {
                    // Success needs both the success code and a non-null body. Anything else takes
                    // the failure branch.
                    if (t.code == BaseResponse.CODE_SUCCESS && t.data != null) {
                        AppsFlyerUtils.addEvent("af_av_chat_success", hashMapOf<String, Any>())
                        AVChatStatusLogHelper.writerLog(
                            "速配流程：调用chat_start成功，说明自己已接通", 1
                        )
                        Log.d(TAG,"coinChatId: "+t.data?.coinChatId)
                        // A coinChatId from the server replaces the one set by answerMode.
                        t.data?.coinChatId?.let {
                            AVChatManager.coinChatId = it
                        }
                        // An empty URL makes onChatStarted skip the CDN push.
                        val cdnUrl = t.data?.pushStreamUrl ?: ""
                        onChatStarted(toUid, cdnUrl)
                        MsgCenter.sendIntent(
                            Intent("answerIncomingTelegram")
                                .putExtra("uid", AVChatManager.remoteUid)
                        )
                    } else {
                        MsgCenter.sendIntent(
                            Intent("answerCallFailed")
                                .putExtra(
                                    "uid", AVChatManager.remoteUid
                                )
                        )
                        // Setting IDLE runs handleStatusChanged at once, which stops the chat-in
                        // check and may tear the screen down.
                        AVChatManager.avChatStatusLiveData.value = AVChatManager.Status.IDLE
                        // The generic toast appears only when the server sent no errMsg.
                        if (t.errMsg.isEmpty()) {
                            ToastUtils.showToast(TranslateResource.getStringResources("chat_start_fail_tips"))
                        }
                    }
                    callback(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    MsgCenter.sendIntent(
                        Intent("answerCallFailed")
                            .putExtra(
                                "uid", AVChatManager.remoteUid
                            )
                    )
                    AVChatManager.avChatStatusLiveData.value = AVChatManager.Status.IDLE
                    // ApiException errors get no toast here. Other errors, such as network
                    // failures, show the generic failure text.
                    if(e !is ApiException){
                        ToastUtils.showToast(TranslateResource.getStringResources("chat_start_fail_tips"))
                    }

                    callback(null)
                }
            }, true, activity, Lifecycle.Event.ON_DESTROY)
        }
    }

    /**
     * Leaves the current match but stays in speed dating mode. endRoomDating is sent without
     * waiting for its reply, and the heartbeat is told the dating room is 0.
     */
    fun backSpeedPrepare() {
        AVChatStatusLogHelper.writerLog("速配流程：回到速配准备状态", 1)
        RetrofitManager.getService(AVChatApiService::class.java)?.endRoomDating()?.let { call ->
            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                override fun onNextEvent(t: BaseResponse<String>) {
                }
            }, true, activity, Lifecycle.Event.ON_DESTROY)
        }
        MsgCenter.sendIntent(Intent("heartBeatChanged").putExtra("datingRoomId", 0))
        // Dating status is set before IDLE, so the IDLE run of handleSpeedStatus sees
        // BEFORE_SPEED_DATING and keeps the activity open.
        AVChatManager.datingStatusLiveData.value = AVChatManager.SpeedDatingStatus.BEFORE_SPEED_DATING
        AVChatManager.avChatStatusLiveData.value = AVChatManager.Status.IDLE
    }

    fun beforeStartSpeedDating() {
        postAfterServiceConnected {
            // Setting IDLE here goes through handleSpeedStatus with the current dating status
            // before the room entry below.
            AVChatManager.avChatStatusLiveData.value = AVChatManager.Status.IDLE
            AVChatManager.remoteUid = 0
            resetPreViewCover()
            // With no room id, sdkRoomIn enters the user's own dating room.
            sdkRoomIn {
                AVChatStatusLogHelper.writerLog("beforeStartSpeedDating准备开始速配")
            }
        }
    }

    private fun bindService() {
        AVChatStatusLogHelper.writerLog("bindRoomService  avChat")
        // Set before binding so the rest of the app sees a call in progress even while the service
        // is still connecting.
        AVChatManager.inAVChat = true
        val intent = Intent(activity,  RTCRoomService::class.java)
        //判断activity在前台 还是在后台
        val appIsBackground = ActivityList.appIsBackground()
        intent.putExtra("isBackground",appIsBackground)
        // Starts the service only if it is not running. On Android O and later it is not started
        // from the background. In every case the bind below still creates it.
        if (!RTCRoomService.isStarted){
            //do not start service if in background
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                 if(!appIsBackground){
                     activity.startService(intent)
                 }
            }else{
                activity.startService(intent)
            }
        }
        // Cancels a stop that stopService recorded while the service was not started.
        RTCRoomService.needStop = false
        //Binder to service
        activity.bindService(
             intent,
            connection,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Outgoing call. beCalledId, retryTime and callRoomId are stored at once, and the rest waits
     * for the service binding.
     */
    fun call(toUid: Int ,retryTime: Long,roomId: String) {
        AVChatManager.beCalledId = toUid
        this.retryTime = retryTime
        this.callRoomId = roomId
        postAfterServiceConnected {
            // removeCall runs before isCalling is read, and the calling branch runs only if
            // isCalling is still true afterwards.
            AVChatManager.removeCall()
            if(AVChatManager.isCalling){
                //进入呼叫通话界面
                answer = "0"
                if (AVChatManager.datingStatusLiveData.value == AVChatManager.SpeedDatingStatus.NONE) {
                        resetPreViewCover()
                }
                // The room and chat_start steps run only when the first argument is 5, no chat is
                // active and a room id came back. The callback is released on every invocation.
                val call = { retrySuccess: Int, chatConnectModel: ChatConnectModel ->
                    if (retrySuccess == 5 && !AVChatManager.isChatting && chatConnectModel.chatRoomId.isNotEmpty()) {
                        datingIn(chatConnectModel.chatRoomId) {
                            chatStart( toUid) {
                            }
                        }
                    }
                    AVChatManager.resetChatToCallback(chatToCallback)
                    chatToCallback = null
                }
                chatToCallback = call
                AVChatManager.continueCall(toUid, retryTime, call)
                // Joins the call's room early when a room id is known and not yet joined. An empty
                // id skips the join.
                if (roomId.isNotEmpty() && !AVChatManager.inRoom(roomId)) {
                    sdkRoomIn(callRoomId) {
                    }
                }
            }
        }
    }

    /**
     * Stops waiting for a match without leaving speed dating mode. The order BEFORE_SPEED_DATING
     * then IDLE keeps the activity open, as in backSpeedPrepare.
     */
    private fun closeSpeed() {
        AVChatStatusLogHelper.writerLog("速配流程：结束速配等待", 1)
        RetrofitManager.getService(AVChatApiService::class.java)?.endRoomDating()?.let { call ->
            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                override fun onNextEvent(t: BaseResponse<String>) {
                }
            }, true, activity, Lifecycle.Event.ON_DESTROY)
        }
        AVChatManager.datingStatusLiveData.value = AVChatManager.SpeedDatingStatus.BEFORE_SPEED_DATING
        AVChatManager.avChatStatusLiveData.value = AVChatManager.Status.IDLE
    }

    /**
     * 1. 发送进房通知
     */
    private fun datingIn(
        chatRoomId: String, callback: (RoomDatingIn) -> Unit
    ) {
        //1. 进入CONNECT房间
        val params = mutableMapOf(
            "chat_room_id" to chatRoomId,
        )
        // Without a service from getService nothing is sent, and neither callback nor failure
        // handling runs.
        RetrofitManager.getService(BaseApiService::class.java)?.sendDatingIn(params)?.let { call ->
            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<RoomDatingIn>>() {
                override fun onNextEvent(t: BaseResponse<RoomDatingIn>) {
                    (AVChatManager.roomDatingInLiveData as DifferentValueLiveData<RoomDatingIn?>).value = t.data
                    // An empty string is stored when the response has no room_id.
                    AVChatManager.chatRoomId = t.data?.room_id ?: ""
                    //订阅专属消息
                    MsgCenter.unSubscribe(*datingTopics.toTypedArray())
                    datingTopics.clear()
                    t.data?.datingChatTopic?.let {
                        // The list is cast to MutableList, so the addAll copies its entries into
                        // datingTopics.
                        datingTopics.addAll(it as MutableList<String>)
                    }
                    MsgCenter.subscribe(*datingTopics.toTypedArray())
                    // With null data the topics are still cleared and resubscribed as empty, and
                    // the callback does not run.
                    t.data?.let {
                        AVChatStatusLogHelper.writerLog("room-dating-in success", 1)
                        callback.invoke(it)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // On error the status goes to IDLE, the call is reported as failed for the
                    // remote uid, and the incoming popup state is reset.
                    AVChatManager.avChatStatusLiveData.value = AVChatManager.Status.IDLE
                    MsgCenter.sendIntent(
                        Intent("answerCallFailed")
                            .putExtra(
                                "uid", AVChatManager.remoteUid
                            )
                    )
                    AVChatStatusLogHelper.writerLog("room-dating-in invoke error: ${e.message}", 1)
                    IncomingTelegramHandler.resetIncoming()
                }
            }, true, null, Lifecycle.Event.ON_DESTROY)
        }
    }

    /**
     * Called on room entry failure. With retry set, it re-enters up to five times. After that, or
     * without retry, the call ends. Example: failures 1 to 5 arrive with sdkErrCount at 0 to 4 and
     * retry, and the sixth falls through.
     */
    private fun enterRoomFail(
        retry: Boolean = false, enterRoomId: String = "", code: String = ""
    ) {
        if (retry && sdkErrCount < 5) {
            AVChatStatusLogHelper.writerLog("进房失败，正在重试 $sdkErrCount")
            sdkErrCount++
            val roomId = enterRoomId.ifEmpty {
                // An empty enterRoomId retries the room AVChatManager last entered.
                AVChatManager.roomId
            }
            // Cleared before retrying. sdkRoomIn sets it again only once a token arrives.
            AVChatManager.roomId = ""
            sdkRoomIn(roomId) {
                AVChatStatusLogHelper.writerLog("进房失败后，重试进房成功")
            }
            return
        }

        // For userGender 2 the call is ended on the server with the failure code and a restart
        // dialog is shown. For other users the screen just closes.
        if (PreferenceManager.instance.userGender == 2) {
            AVChatManager.showDeviceErrorDialog = true

            AVChatManager.removeCall()
            // Stops the repeating chat-in check so it does not keep running for a failed call.
            handler.removeMessages(MSG_WHAT_CHAT_IN)

            AVChatManager.coinChatEnd(AVChatManager.remoteUid, AVChatManager.coinChatId, code,null)

            SelectDialog.Builder(activity).setMessageGravity(Gravity.CENTER).setMessage(
                    TranslateResource.getStringResources(
                        "call_abnormality_prompt"
                    )
                ).setPositiveButtonText(TranslateResource.getStringResources("restart_app"))
                .setPositiveButtonTextColor(R.color.red_FF3167).setNegativeButtonText(
                    TranslateResource.getStringResources(
                        "op_server_cancel"
                    )
                ).setListener { which, _ ->
                    AVChatManager.showDeviceErrorDialog = false
                    // Both buttons finish the activity, and only the positive button restarts the
                    // app.
                    activity.finishAVChatNewActivity()
                    if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                        ActivityList.exitAppAndRestart("用户自己点击重启")
                    }
                }.build().show()
        } else {
            activity.actionCloseClick()
        }
    }

    /**
     * Observers are removed first, so the status changes caused by chatEnd below do not run
     * handleStatusChanged on this controller. Running animations are cancelled and the mask covers
     * the screen.
     */
    private fun finishActivity() {
        removeObserver()
        //取消转场动画
        localPreviewLayout?.animate()?.cancel()
        remotePreviewLayout?.animate()?.cancel()
        globalMaskView?.visibility = View.VISIBLE
        // A chat is ended on the server only when the status is CHATTING. Calling and idle states
        // need nothing here.
        if (AVChatManager.avChatStatusLiveData.value == AVChatManager.Status.CHATTING) {
            activity.chatEnd(AVChatManager.remoteUid, AVChatManager.coinChatId,"",null)
        }

    }

    /**
     * The remote card is the small one for audio calls, for userGender 2 or when cName is "mimi".
     * Otherwise the local card is small.
     */
    private fun getSmallLayout(): CardView? {
        return if(AVChatManager.isAudioChat || PreferenceManager.instance.userGender == 2 || CommonApp.getConfigProvider()?.cName == "mimi"){
            //如果是男用户，小窗口是远程的
             remotePreviewLayout
        }else {
            localPreviewLayout
        }
    }

    private fun getSpeedDatingRoomConfig(
        callback: (TRTCSDKConfig.Data?) -> Unit
    ) {
        // A cached config saved under trtc_sdk_config is used only if it belongs to the current
        // user. Otherwise datingStartInfo is fetched. The fetched config is not written back here.
        val sdkConfigData = activity.getSpValue("trtc_sdk_config", "") as String
        Log.d("dating/start-info", sdkConfigData)
        val sdkConfig = if (sdkConfigData.isNotEmpty()) {
            JSONUtil.fromJSON(sdkConfigData, TRTCSDKConfig.Data::class.java)
        } else {
            null
        }

        if (sdkConfig != null && sdkConfig.uid == PreferenceManager.instance.userId) {
            callback(sdkConfig)
            return
        }

        // If getService returns null, the callback never runs and sdkRoomIn waits with no failure
        // handling.
        RetrofitManager.getService(BaseApiService::class.java)?.datingStartInfo()?.let { call ->
            RetrofitManager.performRequest(call, object : NetSubscriber<TRTCSDKConfig>() {
                override fun onNextEvent(t: TRTCSDKConfig) {
                    callback(t.data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    callback(null)
                }
            }, true, null, Lifecycle.Event.ON_DESTROY)
        }


    }

    /**
     * Messages in the video_chat category are left alone. Each branch that reaches the UI checks
     * the activity state or moves the work to the main dispatcher.
     */
    private fun handleMsg(
        type: String,
        msg: ReceiveData
    ): Boolean {
        if (msg.category == "video_chat") {
            return false
        }
        when (type) {
            "video_screenshot_notice" -> {
                // Acts only while the activity is alive, and the message must carry data.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    try {
                        if (msg.data?.data.isNullOrEmpty()) {
                            return false
                        }
                        // A screenshot notice counts only when to_uid equals the current user and
                        // a chat is active. JSON errors are caught below.
                        if (JSONObject(msg.data?.data ?: "").optString("to_uid") == PreferenceManager.instance.userId.toString() && AVChatManager.isChatting) {
                            activity.screenShot(true, msg.data?.text ?: "")
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()

                    }
                } else {
                    return false
                }
            }
            "chat_start" -> {
                AVChatStatusLogHelper.writerLog("速配流程：收到chat_start消息，说明对方已接通", 1)
                // The pending call is removed before the chatting check, so a duplicate chat_start
                // during a chat only clears the call.
                AVChatManager.removeCall()
                if (AVChatManager.isChatting) {
                    return false
                }

                //接听信息
                val mqttChatToModel = adapterMqttChatModel(msg)
                val uid = mqttChatToModel.uid
                val chatRoomId = mqttChatToModel.data.chatRoomId?:""
                LoggUtil.logDebug("handleMsg chatRoomId: $chatRoomId")
                // The network steps run on the main dispatcher because datingIn and chatStart set
                // LiveData values directly.
                this.activity.launchWithMainDispatcher {
                    datingIn(chatRoomId){
                        chatStart(uid){

                        }
                    }
                }
            }
            "alert" -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // A running chat ends first. actionClose("") takes the non-click branch and
                    // calls chatEnd without a dialog.
                    if (AVChatManager.isChatting) {
                        actionClose("")
                    }
                    AlertDialog.Builder(activity).setTitle(
                            TranslateResource.getStringResources(
                                "system_warning"
                            )
                        ).setTitleTextColor(Color.parseColor("#F4333C"))
                        .setTitleImg(R.drawable.icon_jinggao).setMessage(msg.data?.text ?: "")
                        .setButtonText(
                            TranslateResource.getStringResources(
                                "text_i_know"
                            )
                        ).build().show()
                } else {
                    return false
                }
            }
            "chat_end" -> {
                AVChatStatusLogHelper.writerLog("速配流程：收到chat_end消息，说明对方已挂断", 1)
                try {
                    // An optional text field in the data is shown as a toast. Bad JSON is caught,
                    // and the hang-up below runs anyway.
                    if (!msg.data?.data.isNullOrEmpty()) {
                        val text = JSONObject(msg.data?.data ?: "").optString("text")
                        activity.launchWithMainDispatcher {
                            if (text.isNotEmpty()) {
                                ToastUtils.showToast(text)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                activity.launchWithMainDispatcher {
                    AVChatStatusLogHelper.writerLog("视频聊天对方挂断")
                    // The remote uid comes from AVChatManager, not from the message.
                    onChatEnded(AVChatManager.remoteUid)
                }
            }
            "chat_refuse" -> {
                AVChatStatusLogHelper.writerLog("速配流程：收到chat_refuse消息，说明对方拒接", 1)
                AVChatManager.removeCall()
                // The status drop to IDLE comes 300 ms later, through remoteUserRefuse.
                activity.launchWithMainDispatcher { remoteUserRefuse() }
            }
            else -> {

            }
        }
        return false
    }

    /**
     * Runs on IDLE and from actionClose. SPEED_DATING starts a new match, NONE tears everything
     * down and finishes the activity, and any other state such as BEFORE_SPEED_DATING keeps the
     * screen open.
     */
    private fun handleSpeedStatus() {

        when (AVChatManager.datingStatusLiveData.value) {
            AVChatManager.SpeedDatingStatus.SPEED_DATING -> {
                restartSpeedDating()
            }
            AVChatManager.SpeedDatingStatus.NONE -> {
                // Teardown order: stop the heartbeat, drop the topics and the receiver, leave the
                // room, unbind before stopping the service, reset the shared manager, release the
                // call callback, then finish.
                MsgCenter.sendIntent(Intent("heartBeatChanged").putExtra("room_id", ""))
                //取消订阅消息 释放频道
                MsgCenter.unSubscribe(*datingTopics.toTypedArray())
                datingTopics.clear()
                MsgCenter.unRegisterMsgReceiver(msgReceiver)
                avChatService?.exitRoom()
                unbindService()
                stopService()
                AVChatManager.reset()
                chatToCallback?.let {
                    AVChatManager.resetChatToCallback(it)
                    chatToCallback = null
                }

                finishActivity()
                activity.finishAVChatNewActivity()

            }
            else -> {

            }
        }
    }

    /**
     * Sound: the connecting ring plays while calling, and other states stop it unless the dating
     * ring flag is set. The flag lasts one change. Example: answerMode mode 1 plays
     * DATING_CALL_IN, and the next non-calling change keeps it and clears the flag. Touch
     * listeners are cleared every time and come back only in CHATTING.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun handleStatusChanged(status: AVChatManager.Status) {
        if(AVChatManager.isCalling){
            AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING)
        }else{
            if (!playDatingCallIn) {
                AVChatSoundPlayer.instance().stop()
            }
            playDatingCallIn = false
        }
        // A finishing activity skips the layout and teardown work below, including the final log
        // line.
        if(activity.isFinishing) return
        localPreviewLayout?.setOnTouchListener(null)
        remotePreviewLayout?.setOnTouchListener(null)
        when (status) {
            AVChatManager.Status.IDLE -> {
                AVChatManager.removeCall()
                handler.removeMessages(MSG_WHAT_CHAT_IN)
                // Each return to IDLE resets the call type to video and reapplies the saved
                // sticker through the shared service.
                AVChatManager.avChatType = "video"
                (AVChatManager.AVChatService as? RTCRoomService)?.apply {
                    onStickerSelect(RTCHandle.getEffectSticker() ?:"")
                }
                activity.screenShot(false,"")
                handleSpeedStatus()

            }
            AVChatManager.Status.CHATTING -> {
                AVChatManager.removeCall()
                AVChatManager.closeRechargeTime = 0
                // An audio chat in speed dating turns off the local camera preview and shows the
                // placeholder instead.
                if (AVChatManager.isAudioChat && AVChatManager.datingStatusLiveData.value != AVChatManager.SpeedDatingStatus.NONE) {
                    (avChatService!! as? RTCRoomService)?.switchLocalPreview(false)
                    setLocalPlaceholder(true)
                    globalMaskView?.visibility = View.GONE
                }

                IncomingTelegramHandler.cancelAvChatToPopupWindow()

                //发送心跳
                MsgCenter.sendIntent(
                    Intent("heartBeatChanged")
                        .putExtra("datingRoomId", AVChatManager.roomId)
                )

                // A card can be dragged only while it is the small one and no zoom is running. The
                // local card is small when isBigPreviewLocal is false. The remote card uses the
                // opposite check.
                localPreviewLayout?.setOnTouchListener { view, event ->
                    if (zoomingAnimation || isBigPreviewLocal()) {
                        return@setOnTouchListener false
                    }
                    PreviewLayoutMover.onTouchEvent(
                        view,
                        event,
                        smallPreviewLayoutTranslateMarginX,
                        smallPreviewLayoutTranslateMarginY
                    )
                }
                remotePreviewLayout?.setOnTouchListener { view, event ->
                    if (zoomingAnimation || !isBigPreviewLocal()) {
                        return@setOnTouchListener false
                    }
                    PreviewLayoutMover.onTouchEvent(
                        view,
                        event,
                        smallPreviewLayoutTranslateMarginX,
                        smallPreviewLayoutTranslateMarginY
                    )
                }
            }
            // If a new call arrives during speed dating, the dating room is ended on the server.
            // The reply is ignored.
            AVChatManager.Status.INCOMING -> {
                //如果是速配因为对方发起了新的通话
                if (AVChatManager.datingStatusLiveData.value == AVChatManager.SpeedDatingStatus.SPEED_DATING) {
                    RetrofitManager.getService(AVChatApiService::class.java)?.endRoomDating()
                        ?.let { call ->
                            RetrofitManager.performRequest(
                                call, object : NetSubscriber<BaseResponse<String>>() {
                                    override fun onNextEvent(t: BaseResponse<String>) {

                                    }
                                },
                                true, activity, Lifecycle.Event.ON_DESTROY
                            )
                        }
                }
            }
            else -> {

            }
        }
        AVChatStatusLogHelper.writerLog(
            "视频聊状态切换为: ${status.name} ${AVChatManager.datingStatusLiveData.value}"
        )
    }


    /**
     * The listener is installed once per binding, before any room entry, so room callbacks reach
     * this controller. Several callbacks are empty.
     */
    private fun initAVChatService() {
        avChatService!!.setListener(object : IAVChatService.Listener {

            override fun onLocalPreviewFail(code: Int) {
                // Only codes 0 and 5 show the camera toast and the placeholder. Other codes are
                // ignored.
                if (code == 0 || code == 5) {
                    ToastUtils.showToast(TranslateResource.getStringResources("camera_occupied"))
                    this@AVChatController.activity.launchWithMainDispatcher {
                        setLocalPlaceholder(true)
                    }
                }
            }

            override fun onLocalPreviewSuccess() {
                AVChatStatusLogHelper.writerLog("onLocalPreviewSuccess", 1)

                // Fades out the local placeholder and lifts the touch-blocking mask.
                setLocalPlaceholder(false)
                globalMaskView?.visibility = View.GONE

            }

            override fun onRemotePreviewSuccess(uid: Int) {
                Log.d("AAAA" , "远端预览成功 ${showRemoteWomenFrame}")
                // The body runs only on the first remote success after the cover was last
                // reset; resetPreViewCover clears the flag.
                if (!showRemoteWomenFrame) {
                    showRemoteWomenFrame = true
                    if(CommonApp.getConfigProvider()?.cName == "mimi"){
                        val left = if (!AVChatManager.isAudioChat && PreferenceManager.instance.userGender != 2) {
                            if (CommonApp.getConfigProvider()?.cName != "mimi") remotePreviewLayout else localPreviewLayout
                        } else {
                            localPreviewLayout
                        }
                        val right = getSmallLayout()
                        val margin = 4.getDp().toFloat()
                        // The left card is flat and the right card gets 4dp. isBigPreviewLocal
                        // reads the remote card's elevation, so these values decide which card
                        // counts as big.
                        left?.elevation = 0f
                        right?.elevation = margin
                        left?.visibility = View.VISIBLE
                        right?.visibility = View.VISIBLE
                        // For userGender 1 the remote card animates to full size. Otherwise the
                        // small card is shrunk into the corner.
                        if (PreferenceManager.instance.userGender == 1) {
                            switchBigPreviewLayout(remotePreviewLayout!!)
                        } else {
                            showSmallLayout()
                        }
                        AVChatStatusLogHelper.writerLog("onRemotePreviewSuccess r:${remotePreviewLayout?.elevation} ${remotePreviewLayout?.visibility} l:${localPreviewLayout?.elevation} ${localPreviewLayout?.visibility}",1)
                    }
                    AVChatManager.isShowSuccessAnim.value = false
                    remotePreviewPlaceholder?.animate()?.cancel()
                    // Fades out the remote placeholder and cover. Any earlier fade is cancelled
                    // first, so they do not run at the same time.
                    remotePreviewPlaceholder?.animate()?.alpha(0f)?.setDuration(ANIMATION_DURATION)?.setInterpolator(animationInterpolator)?.start()
                    remoteCover?.animate()?.cancel()
                    remoteCover?.animate()?.alpha(0f)?.setDuration(ANIMATION_DURATION)?.setInterpolator(animationInterpolator)?.start()
                }
            }

            override fun onPKSuccess(s: String?) {

            }

            override fun onPKFailed(needRetry: Boolean) {
            }


            override fun liveEndTimeOut() {

            }

            override fun onEnterRoomFailed(needRetry: Boolean, code: String) {
                AVChatStatusLogHelper.writerLog(
                    "进房失败，onCallFailed，${if (needRetry) "准备重试" else "无需重试"} code:${code}"
                )
                // No room id is passed, so a retry re-enters AVChatManager.roomId.
                enterRoomFail(needRetry, code = code)
                globalMaskView?.visibility = View.GONE
            }

            override fun onEnterRoomSuccess() {
                // A successful entry resets the retry budget. Audio shows the placeholder and
                // lifts the mask, while video raises the success animation flag.
                sdkErrCount = 0
                if (AVChatManager.isAudioChat) {
                    setLocalPlaceholder(true)
                    globalMaskView?.visibility = View.GONE
                } else {
                    AVChatManager.isShowSuccessAnim.value = true
                }
            }

            override fun onStartRemotePreview(uid: Int) {

            }

            override fun onRemotePreviewError(uid: Int) {

            }

            override fun onUserJoined(uid: Int) {

            }

            override fun onUserOffline(uid: Int, reason: Int) {
            }

            override fun showLiveCover() {

            }

            override fun showUpMicVideoView(show: Boolean) {

            }
        })
    }


    /**
     * The empty click handler with focusable and clickable makes the view consume taps, so nothing
     * under the mask reacts until it is hidden.
     */
    private fun initCacheGlobalMaskView() {
        if (globalMaskView == null) {
            globalMaskView = View(activity).apply {
                isFocusable = true
                isClickable = true
                onClick {

                }
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                elevation = ScreenUtil.dp2px(2).toFloat()
            }
        }
    }

    private fun initCachePreviewLayout(container: ConstraintLayout) {
        if (localPreviewLayout == null) {
            // The card is inflated without attaching it, and init adds it at a fixed index.
            localPreviewLayout = LayoutInflater.from(activity)
                .inflate(R.layout.avchat_local_preview_layout, container, false) as CardView
            localPreview = localPreviewLayout!!.findViewById(R.id.localPreview)
            localPreviewPlaceholder =
                localPreviewLayout!!.findViewById(R.id.localPreviewPlaceholder)
            localPreviewPlaceholder?.setImageResource(CommonApp.getUiProvider()?.defaultRoomCover?: R.drawable.pic_switch_room_cover)
            transparentMaskView = localPreviewLayout!!.findViewById<View>(R.id.transparentMaskView)
            //点击放大
            localPreviewLayout!!.onClick {
                if (zoomingAnimation) {
                    return@onClick
                }
                if (!isBigPreviewLocal()
                ) {
                    switchBigPreviewLayout(it)
                }
            }
        }

        if (remotePreviewLayout == null) {
            remotePreviewLayout = LayoutInflater.from(activity)
                .inflate(R.layout.avchat_remote_preview_layout, container, false) as CardView
            remotePreview = remotePreviewLayout!!.findViewById(R.id.remotePreview)
            remotePreviewPlaceholder =
                remotePreviewLayout!!.findViewById(R.id.remotePreviewPlaceholder)
            remoteCover = remotePreviewLayout!!.findViewById(R.id.remoteCover)
            remotePreviewPlaceholder?.setImageResource(CommonApp.getUiProvider()?.defaultRoomCover?: R.drawable.pic_switch_room_cover)

            // The mirror case: the remote card grows only when the local card is big.
            remotePreviewLayout!!.onClick {
                if (zoomingAnimation) {
                    return@onClick
                }
                if (isBigPreviewLocal()
                ) {
                    switchBigPreviewLayout(it)
                }
            }
            ivNoShowBg = remotePreviewLayout!!.findViewById(R.id.ivNoShowBg)

        }
    }

    private fun initEffect() {
        // The panel's lambdas read avChatService when they are called, so effect changes made
        // before the binding or after the unbind are not applied.
        AVChatManager.beautySettingsDialog = EffectPanelDialog(activity,
            { nodes: Array<String> ->
                (avChatService as? RTCRoomService)?.apply {
                    setComposeNodes(nodes)
                }
            },
            { node-> (avChatService as? RTCRoomService)?.apply {
                    updateComposeNode(node)
                }
            },
            { file->
                (avChatService as? RTCRoomService)?.apply {
                    setFilter(file)
                }
            },
            { f->
                (avChatService as? RTCRoomService)?.apply {
                    onFilterValueChanged(f)
                }
            },
            { iconRes, imageView ->
                ImageLoader.displayImage(activity,iconRes,imageView,false,168,168,false)
            },
            { iconRes, imageView->
                ImageLoader.displayAnimatedWebp(activity,iconRes,imageView ,false)
            },
            {
                // The sticker list is loaded asynchronously and pushed into the panel if it still
                // exists.
                effectStickerHandler.getStickerList { list ->
                    AVChatManager.beautySettingsDialog?.let {
                        (it as EffectPanelDialog).setStickerData(list)
                    }
                }
            },
            { bean->
                val file = bean?.file
                // A null sticker or an empty file clears the sticker.
                if (bean == null || file.isNullOrEmpty()) {
                    (avChatService as? RTCRoomService)?.apply {
                        onStickerSelect("")
                    }
                }else {
                    // The panel marks the sticker as current whether or not the download succeeds,
                    // and only a successful download applies the local path to the service.
                    effectStickerHandler.downloadSticker(bean){
                        AVChatManager.beautySettingsDialog?.let { dialog ->
                            (dialog as EffectPanelDialog).setCurSticker(bean)
                        }
                        if (it){
                            LoggUtil.logDebug("贴纸下载成功 ${bean.title}")
                            (avChatService as? RTCRoomService)?.apply {
                                onStickerSelect(effectStickerHandler.stickersParent + "/" + bean.name)
                            }
                        }else{
                            LoggUtil.logDebug("贴纸下载失败 ${bean.title}")
                        }
                    }
                }

            },
            { resId->TranslateResource.getStringResources(resId) },
            RTCHandle.getEffectValue(),
            { composerNodeSparseArray->RTCHandle.setEffectValue(composerNodeSparseArray) },
            OtherUtils.isRtl()
        )
        ((AVChatManager.AVChatService as? RTCRoomService)?.apply {
            // Binding is asynchronous, so this instance's service is not connected yet. The saved
            // sticker is applied through whatever service AVChatManager holds.
            onStickerSelect(RTCHandle.getEffectSticker() ?:"")
        })
    }

    /**
     * A raised remote card means it is the small overlay, so local is big. Example: after
     * switchBigPreviewLayout(remote) the remote elevation is 0 and this returns false.
     */
    private fun isBigPreviewLocal() = remotePreviewLayout?.elevation != 0f

    /**
     * Cleanup runs on ON_PAUSE while finishing, not on destroy, and the lifecycle observer removes
     * itself first so it runs once. ON_RESUME resumes the service.
     */
    private fun observeLiveData() {
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner, event: Lifecycle.Event
            ) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    avChatService?.onResume()
                } else if (event == Lifecycle.Event.ON_PAUSE && activity.isFinishing) {
                    activity.lifecycle.removeObserver(this)
                    finishActivity()
                }
            }

        })
        // The LiveData observers are bound to the activity lifecycle, and finishActivity also
        // removes them earlier through removeObserver.
        AVChatManager.avChatMicLiveData.observe(activity, micObserver)
        AVChatManager.avChatMuteLiveData.observe(activity, muteObserver)
        AVChatManager.avChatAudioMicLiveData.observe(activity, audioMicObserver)
        AVChatManager.avChatSpeakerLiveData.observe(activity, speakerObserver)
        AVChatManager.avChatStatusLiveData.observe(activity, avChatStatusObserver)
        AVChatManager.datingStatusLiveData.observe(activity, datingStatusObserver)
        AVChatManager.isShowMaskRemote.observe(activity,showMaskRemoteObserver)
    }

    /**
     * Without a service it returns before the status changes, so the call stays in its previous
     * state.
     */
    private fun onChatStarted(toUid: Int, publishCDNUrl: String) {
        if (avChatService == null) {
            Log.d("AAAA" , "avChatService为null")
            return
        }
        // postValue defers the CHATTING dispatch to a later main loop pass, unlike the setValue
        // calls elsewhere.
        AVChatManager.avChatStatusLiveData.postValue(AVChatManager.Status.CHATTING)
        MsgCenter.sendIntent(
            Intent("heartBeatChanged").putExtra("room_id", AVChatManager.roomId)
        )
        // Schedules the first chat-in message retryTime ms from now.
        startChatInCheck(toUid)
        when {
            publishCDNUrl.isNotEmpty() -> {
                avChatService!!.startPublishCDNStream(publishCDNUrl)
            }
        }

        // Posts false to mute and mic, undoing the true values that sdkRoomIn posted on entry.
        AVChatManager.avChatMuteLiveData.postValue(false)
        AVChatManager.avChatMicLiveData.postValue(false)
        AVChatStatusLogHelper.writerLog(
            "onChatStarted已接通, uid: ${PreferenceManager.instance.userId}, remoteUid: ${AVChatManager.remoteUid}, roomId: ${AVChatManager.roomId}",
            1
        )

    }


    /**
     * 与service绑定后的操作
     */
    private fun onServiceConnected(service: IBinder) {
        // A binding that completes while finishing is ignored, and the queued actions stay
        // pending.
        if (activity.isFinishing) return
        avChatService = (service as LocalBinder).rtcService
        // The listener and the preview views are set before the queued actions run, because those
        // actions may enter a room right away.
        initAVChatService()
        avChatService!!.setPreviewLayouts(localPreview!!,remotePreview!!)
        AVChatManager.AVChatService = avChatService

        // Actions run in the order they were queued, then the list is emptied.
        afterServiceConnectedRunnableList.forEach {
            it.invoke()
        }
        afterServiceConnectedRunnableList.clear()
        (avChatService as? RTCRoomService)?.onAVChatStatusChanged()
    }

    /**
     * Runs immediately when bound. Otherwise the action waits in the queue that onServiceConnected
     * drains.
     */
    private fun postAfterServiceConnected(runnable: () -> Unit) {
        if (avChatService != null) {
            LoggUtil.logDebug("avChatService")
            runnable()
        } else {
            afterServiceConnectedRunnableList.add(runnable)
        }
    }

    fun actionClose(action: String) {
        Log.d("AAAAAA","$action actionClose status= ${AVChatManager.avChatStatusLiveData.value}")
        // An "other hangup" action does nothing here.
        if(action == "other hangup") return
        // Branch order matters. The float window wins over every state, then idle, speed dating,
        // calling and chatting, and only the first matching branch runs.
        if (AVChatManager.isShowFloatWindow) {
            activity.finish()
            avChatService?.showFloatWindow()
        } else if (AVChatManager.isIdle) {
             // In BEFORE_SPEED_DATING, closing switches to NONE so handleSpeedStatus tears down.
             // In SPEED_DATING it starts a new match instead.
             if (AVChatManager.datingStatusLiveData.value == AVChatManager.SpeedDatingStatus.BEFORE_SPEED_DATING) {
                 AVChatManager.datingStatusLiveData.value = AVChatManager.SpeedDatingStatus.NONE
             }
            handleSpeedStatus()
         } else if (AVChatManager.isSpeedDating) {

            SelectDialog.Builder(activity).setMessageGravity(Gravity.CENTER).setMessage(
                    TranslateResource.getStringResources("did_stop_av_chat")
                ).setListener { which, _ ->
                    if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                        closeSpeed()
                    }
                }.build().show()
        } else if (AVChatManager.isCalling) {
            AVChatManager.chatCancel()

        } else if (AVChatManager.isChatting) {

            if (action == "click") {
                // A random chat needs userGender 1 and a RANDOM_BTN origin. It changes the dialog
                // texts and makes both buttons end the chat.
                val isRandomChat = PreferenceManager.instance.userGender == 1 &&
                        AVChatManager.createdFrom == CreateInType.RANDOM_BTN.value
                // Set before the dialog, so it stays true even when the user cancels.
                AVChatManager.activelyClose = true
                SelectDialog.Builder(activity)
                    .setMessage(
                        TranslateResource.getStringResources(
                            if (isRandomChat) "vichat_whether_leave" else "vichat_turnoff_phone"
                        )
                    ).setNegativeButtonText(
                        TranslateResource.getStringResources(
                            if (isRandomChat) "vichat_leaving" else "agentweb_cancel"
                        )
                    ).setPositiveButtonText(
                        TranslateResource.getStringResources(
                            if (isRandomChat) "vichat_next" else "agentweb_ok"
                        )
                    ).setListener { which, _ ->
                        if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                            if (isRandomChat) {
                                // A random chat also opens the random invite route 1 s after the
                                // chat ends.
                                handler.postDelayed({
                                    CommonApp.getIBridgeListener()?.routeUrl(activity, "lannevex://random/invite")
                                }, 1000)
                            }
                            activity.chatEnd(AVChatManager.remoteUid, AVChatManager.coinChatId,
                                "",
                                null,
                                action
                            )
                        } else if (which == SelectDialog.ACTION_NEGATIVE_BUTTON_CLICKED && isRandomChat) {
                            // For a random chat the negative button also ends the chat, without
                            // opening the route. For other chats it only dismisses.
                            activity.chatEnd(AVChatManager.remoteUid, AVChatManager.coinChatId,
                                "",
                                null,
                                action
                            )
                        }
                    }.build().show()
            } else {
                // Any action other than "click", such as the empty action from an alert message,
                // ends the chat with no dialog.
                activity.chatEnd(AVChatManager.remoteUid, AVChatManager.coinChatId,"",null,action)
            }


        }
    }

    /**
     * 通话结束（对方挂断、主动挂断或 chat-in 无结果）：停止 chat-in 检查和 CDN 推流，恢复远端封面，
     * 状态回到 IDLE；handleStatusChanged 再按速配状态收尾关页或重新匹配。
     */
    internal fun onChatEnded(toUid: Int) {
        // Removes queued chat-in messages and cancels the job that may still be about to queue
        // one.
        handler.removeMessages(MSG_WHAT_CHAT_IN)
        checkChatInJob?.cancel()
        avChatService?.stopPublishCDNStream()
        resetPreViewCover()
        AVChatStatusLogHelper.writerLog(
            "onChatEnded已挂断, uid: ${PreferenceManager.instance.userId}, remoteUid: $toUid, roomId: ${AVChatManager.roomId}",
            1
        )
        // setValue dispatches IDLE synchronously, so handleStatusChanged runs before this returns.
        AVChatManager.avChatStatusLiveData.value = AVChatManager.Status.IDLE
    }

    internal fun remoteUserRefuse() {
        // IDLE is set after 300 ms, on the main looper.
        handler.postDelayed({
            AVChatManager.avChatStatusLiveData.value = AVChatManager.Status.IDLE
        }, 300)
    }

    private fun removeObserver() {
        AVChatManager.avChatMicLiveData.removeObserver(micObserver)
        AVChatManager.avChatMuteLiveData.removeObserver(muteObserver)
        AVChatManager.avChatAudioMicLiveData.removeObserver(audioMicObserver)
        AVChatManager.avChatSpeakerLiveData.removeObserver(speakerObserver)
        AVChatManager.avChatStatusLiveData.removeObserver(avChatStatusObserver)
        AVChatManager.datingStatusLiveData.removeObserver(datingStatusObserver)
        AVChatManager.isShowMaskRemote.removeObserver(showMaskRemoteObserver)
    }

    /**
     * Cancels the fades and restores full opacity. Clearing the flag lets the next remote preview
     * success run the layout and fades again.
     */
    private fun resetPreViewCover() {
        showRemoteWomenFrame = false
        remoteCover?.animate()?.cancel()
        remoteCover?.alpha = 1f
        remotePreviewPlaceholder?.animate()?.cancel()
        remotePreviewPlaceholder?.alpha = 1f
    }

    private fun restartSpeedDating() {
        if (avChatService == null) {
            Log.d("AAAA","avChatService为null")
            return
        }
        // With no self room id, or with it already joined, the local preview is turned on and
        // matching starts now. Otherwise the room is joined first. The service's
        // restartSpeedDating below runs at once in both cases, before any room join finishes.
        if (TextUtils.isEmpty(AVChatManager.selfRoomId) || AVChatManager.inRoom(
                AVChatManager.selfRoomId
            )
        ) {
            (avChatService!! as? RTCRoomService)?.switchLocalPreview(true)
            startSpeedDatingProcess()
        } else {
            sdkRoomIn {
                startSpeedDatingProcess()
            }
        }
        (avChatService!! as? RTCRoomService)?.restartSpeedDating()
    }

    private fun startSpeedDatingProcess() {
        // The matching request's reply is ignored here.
        RetrofitManager.getService(AVChatApiService::class.java)?.roomStartDating()
            ?.let { call ->
                RetrofitManager.performRequest(
                    call,
                    object : NetSubscriber<BaseResponse<StartDatingModel>>() {
                        override fun onNextEvent(t: BaseResponse<StartDatingModel>) {
                        }
                    },
                    true,
                    null,
                    Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * Gets the config, then joins roomId or, when that is empty, the user's own dating room. If
     * that room is already joined, nothing more runs: neither the callback nor failure handling.
     */
    private fun sdkRoomIn(
        roomId: String = "", callback: () -> Unit
    ) {
        //1. 获取自己的房间号，uid，token
        getSpeedDatingRoomConfig {
            if (it != null) {
                // selfRoomId is refreshed from every config, even when a different room is then
                // joined.
                AVChatManager.selfRoomId = it.datingRoomId.toString()
                val newRoomId = roomId.ifEmpty { (AVChatManager.selfRoomId) }
                if (!AVChatManager.inRoom(newRoomId)) {
                    if (avChatService != null) {
                        //2. 获取自己的token
                        RtcConfig.getRTCToken(newRoomId, RTCProvider.serviceRtcType) { token, _, _ ->
                            if (!activity.isFinishing) {
                                //3. 进自己的CONNECT房间
                                if (token != null) {
                                    // roomId is set before enterRoom, so inRoom checks made before
                                    // onEnterRoomSuccess already see the room.
                                    AVChatManager.roomId = newRoomId
                                    CommonApp.getLiveBridge()?.setRoomCurrentPlayingVideoUid("")
                                    avChatService!!.enterRoom(
                                        "avchat",
                                        newRoomId,
                                        PreferenceManager.instance.userId,
                                        arrayOf<Any>(token)
                                    )
                                    // Mic and mute are posted true on entry, and onChatStarted
                                    // posts false.
                                    AVChatManager.avChatMicLiveData.postValue(true)
                                    AVChatManager.avChatMuteLiveData.postValue(true)
                                    // The callback runs right after enterRoom is requested, not
                                    // after onEnterRoomSuccess.
                                    callback()
                                } else {
                                    AVChatStatusLogHelper.writerLog("进房失败，原因：AGORA_TEST异常")
                                    // A missing token retries this same room through
                                    // enterRoomFail.
                                    enterRoomFail(true, newRoomId)
                                }
                            }
                        }
                    } else {
                        AVChatStatusLogHelper.writerLog("进房失败，原因：avChatService == null")
                        // Failures with no bound service or no config do not retry and go straight
                        // to ending the call.
                        enterRoomFail()
                    }
                }
            } else {
                AVChatStatusLogHelper.writerLog("进房失败，原因：DATING_START_INFO异常")
                enterRoomFail()
            }
        }
    }

    /**
     * Showing: an audio call puts the remote cover image behind a dark black60 tint, and video
     * uses the default room cover with black03. Hiding fades the placeholder out.
     */
    private fun setLocalPlaceholder(show: Boolean) {
        if (show) {
            if(AVChatManager.isAudioChat) {
                // The image loads asynchronously and is applied only if a drawable arrives.
                ImageLoader.loadImage(activity, AVChatManager.remoteCover){
                    if (it != null) {localPreviewPlaceholder?.setImageDrawable(it)}
                }
                transparentMaskView?.setBackgroundColor(ResourcesCompat.getColor(activity.resources, R.color.black60, null))
            }else {
                localPreviewPlaceholder?.apply {
                    ImageLoader.displayImage(activity,CommonApp.getUiProvider()?.defaultRoomCover?:R.drawable.pic_switch_room_cover,this)
                }
                transparentMaskView?.setBackgroundColor(ResourcesCompat.getColor(activity.resources, R.color.black03, null))
            }

            // Any running fade is cancelled so full opacity is not overwritten by a fade-out that
            // was already running.
            localPreviewPlaceholder?.animate()?.cancel()
            localPreviewPlaceholder?.alpha = 1f
        } else {
            transparentMaskView?.setBackgroundColor(ResourcesCompat.getColor(activity.resources, R.color.black03, null))
            localPreviewPlaceholder?.animate()?.cancel()
            localPreviewPlaceholder?.animate()?.alpha(0f)?.setDuration(ANIMATION_DURATION)?.setInterpolator(animationInterpolator)?.start()

        }
    }

    /**
     * Publishes the zoom state for the matching card, with value true meaning zoomed in. Other
     * views are ignored.
     */
    private fun setSwitchZoomIn(preViewLayout: View, zoomOut: Boolean) {
        if (preViewLayout == localPreviewLayout) {
            AVChatManager.localLayoutZoomInLiveData.value = !zoomOut
        } else if (preViewLayout == remotePreviewLayout) {
            AVChatManager.remoteLayoutZoomInLiveData.value = !zoomOut
        }
    }

    private fun showSmallLayout() {
        AVChatStatusLogHelper.writerLog("showSmallLayout")
        val smallLayout = getSmallLayout()
        // In an audio call the small card is hidden. Otherwise it is made visible and shrunk into
        // the corner.
        if( AVChatManager.isAudioChat){
            smallLayout?.visibility = View.GONE
        }else{
            smallLayout?.let {
                if (!smallLayout.isShown) {
                    smallLayout.visibility = View.VISIBLE
                }
            }
            // The shrink is animated unless userGender is 1 and cName is "mimi". smallLayout is
            // dereferenced with !!.
            zoomPreviewLayout(smallLayout!!, true, PreferenceManager.instance.userGender != 1 || CommonApp.getConfigProvider()?.cName != "mimi")
        }
    }

    private fun startChatInCheck(toUid: Int) {
        // Cancelling the old job does not remove a message it already sent. onChatEnded and the
        // IDLE branch do that through removeMessages.
        checkChatInJob?.cancel()
        checkChatInJob = activity.launchWithMainDispatcher {
            handler.sendMessageDelayed(handler.obtainMessage(MSG_WHAT_CHAT_IN, toUid), retryTime)
        }
    }

    private fun stopService() {
        AVChatStatusLogHelper.writerLog("stopRoomService avChat")
        try {
            val intent = Intent(activity, RTCRoomService::class.java)
            // If the service was never started, needStop is recorded instead, and bindService
            // clears it again.
            if (RTCRoomService.isStarted) {
                activity.stopService(intent)
            } else {
                RTCRoomService.needStop = true
            }
        }catch (e:Throwable){
            Log.printStackTrace(e)
        }
    }

    /**
     * Enlarges zoomInPreviewLayout and shrinks the other card. Views that are neither card are
     * ignored. Example: tapping the small remote card while local is big scales remote to 1 and
     * flattens it, then local jumps to 0.28 in the top-right corner, fades in from alpha 0 and is
     * raised to 4dp.
     */
    private fun switchBigPreviewLayout(zoomInPreviewLayout: View) {
        val layout: View = if (zoomInPreviewLayout == localPreviewLayout) {
            remotePreviewLayout!!
        } else if (zoomInPreviewLayout == remotePreviewLayout) {
            localPreviewLayout!!
        } else {
            return
        }
        // The grow step is animated, and the other card is shrunk at once only in the end
        // callback, so the two never scale at the same time.
        zoomPreviewLayout(zoomInPreviewLayout, false, true
        ) {
            zoomInPreviewLayout.elevation = 0f
            zoomPreviewLayout(layout, true, false)
            layout.alpha = 0f
            layout.elevation = ScreenUtil.dp2px(4).toFloat()
            layout.animate().cancel()
            layout.animate().alpha(1f).setDuration(ANIMATION_DURATION).start()
            AVChatStatusLogHelper.writerLog("zoomPreviewLayout r:${remotePreviewLayout?.elevation}  l:${localPreviewLayout?.elevation}", 1)
        }
    }

    private fun unbindService() {
        AVChatStatusLogHelper.writerLog("unBindRoomService avChat")
        try {
            // unbindService throws IllegalArgumentException when the connection is not registered,
            // and the catch absorbs that.
            activity.unbindService(connection)
        }catch (e:Throwable){
            Log.printStackTrace(e)
        }
        // Pending actions are dropped and both service references are cleared, so later entry
        // points queue their work instead of calling a dead service.
        afterServiceConnectedRunnableList.clear()
        avChatService = null
        AVChatManager.AVChatService = null
    }

    /**
     * Posted so the view has been measured before the pivot reads its width. Zooming out scales to
     * 0.28 around the top-right corner. The corner radius is divided by the scale: 8dp / 0.28 is
     * about 28.6dp before scaling, which shows as 8dp. The method returns whether the post was
     * queued.
     */
    private fun zoomPreviewLayout(
        preViewLayout: View,
        zoomOut: Boolean,
        animate: Boolean,
        callback: () -> Unit = {}
    ): Boolean {
        return preViewLayout.post {
            val scale: Float
            val translateX: Float
            val translateY: Float
            val radius: Float
            if (zoomOut) {
                scale = 0.28f
                //除以scale，缩放后圆角半径显示为8dp
                radius = ScreenUtil.dp2px(8).toFloat() / scale
                translateX = -smallPreviewLayoutTranslateMarginX
                translateY = smallPreviewLayoutTranslateMarginY
            } else {
                scale = 1f
                radius = 0f
                translateX = 0f
                translateY = 0f
            }
            // The pivot at the right edge and top keeps the shrunk card pinned at the top right.
            // Then the offsets move it inward and below the status bar.
            preViewLayout.pivotX = preViewLayout.width.toFloat()
            preViewLayout.pivotY = 0f
            if (!zoomOut) {
                // Zooming in reports the new state at the start and again at the end. Zooming out
                // reports only after the animation.
                setSwitchZoomIn(preViewLayout, zoomOut)
            }
            if (animate) {
                // While this flag is true, taps and drags on both cards are ignored. The end
                // action clears it.
                zoomingAnimation = true
                preViewLayout.animate().scaleX(scale).scaleY(scale)
                    .translationX(translateX)
                    .translationY(translateY).setDuration(ANIMATION_DURATION)
                    .setInterpolator(animationInterpolator).withEndAction {
                        (preViewLayout as CardView).radius = radius
                        callback()
                        setSwitchZoomIn(preViewLayout, zoomOut)
                        zoomingAnimation = false
                    }.start()
            } else {
                // Without animation the same values are applied at once, and the callback runs in
                // the same posted block.
                preViewLayout.scaleX = scale
                preViewLayout.scaleY = scale
                preViewLayout.translationX = translateX
                preViewLayout.translationY = translateY
                (preViewLayout as CardView).radius = radius
                callback()
                setSwitchZoomIn(preViewLayout, zoomOut)
            }
        }
    }
}
