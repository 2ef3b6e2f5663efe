/*
 * Runs a full-screen audio or video call screen whose behavior is picked by an integer action code
 * in the launching intent. The companion's start and connect check the dating cover state and
 * media permissions, then launch with extras. onCreate and onNewIntent both pass the intent to
 * parseIntent, which creates the AVChatController and dispatches to the speed dating, incoming,
 * outgoing or chat-start flow. Call state is shared through AVChatManager: its status LiveData
 * drives the wake lock and the action fragment, and handleFinish resets that state unless the
 * float window is showing. When a live room must be left first, controller work waits 1000 ms.
 */
package com.norravo.avchat

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import android.view.WindowManager

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.base.BaseFragment
import com.belviria.common.base.RootActivity
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.base.event.MsgEvent
import com.belviria.common.constants.ActivityPermissionRequest
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.data.getSpValue
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.pop.AlertDialog
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.utils.ActionHeartBeat
import com.belviria.common.utils.AssetsPreLoader
import com.belviria.common.utils.HeadsetPlugHandler
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.Log
import com.belviria.common.utils.PermissionUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getLifecycleOwner
import com.lzf.easyfloat.EasyFloat
import com.model.ChatConnectModel
import com.model.TRTCSDKConfig
import com.norravo.avchat.api.service.DatingListApiService
import com.norravo.avchat.databinding.ActivityAvchatNewBinding
import com.norravo.common.dialog.BeautyDownloadDialog

/**
 * 视频聊天页面
 */
class AVChatNewActivity : RootActivity() {

    /**
     * One effects instance is made with the activity and added to topFragmentContainer in both
     * branches of initView.
     */
    private val avChatEffectsFragment = AVChatEffectsFragment()
    private lateinit var binding: ActivityAvchatNewBinding
    /**
     * Built lazily, only when a beauty progress event arrives before the assets finish loading; a
     * false result from the dialog closes the chat through actionCloseClick.
     */
    private val beautyDownloadDialog by lazy {
        BeautyDownloadDialog().apply {
            callback = {
                if (!it) {
                    actionCloseClick()
                }
            }
        }
    }
    /**
     * Only initController assigns this, and parseIntent sometimes delays that call, so every use
     * goes through a safe call.
     */
    private var avChatController: AVChatController? = null
    /**
     * Proximity wake lock created in onCreate and set to null in handleFinish, after which
     * setWakeLock does nothing.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private var avChatVideoActionFragment: BaseFragment? = null
    private var avChatAudioActionFragment: BaseFragment? = null
    private var showNetworkDialog = false
    private val headsetPlugHandler: HeadsetPlugHandler by lazy {
        HeadsetPlugHandler(this)
    }

    /**
     * change observer
     */
    private val avChatStatusObserver = Observer<AVChatManager.Status> {
        // Example: CHATTING requests the wake lock and shows the action fragment; IDLE releases
        // the lock and leaves the fragment as it is, since setActionFragment acts only on true.
        val isChatting = (it == AVChatManager.Status.CHATTING)
        setWakeLock(isChatting)

        val isShowFragment = isChatting || it == AVChatManager.Status.CALLING || it == AVChatManager.Status.INCOMING
        setActionFragment(isShowFragment)
    }

    /**
     * Run 5000 ms after screenShot(true) through goneTipsTask.
     */
    private val goneTips: () -> Unit = {
        if (binding.tipsLayout.visibility == View.VISIBLE) {
            binding.tipsLayout.isVisible = false
        }
    }

    // 同一个Runnable实例，保证removeCallbacks能够移除已post的任务
    private val goneTipsTask = Runnable { goneTips() }

    @SuppressLint("InvalidWakeLockTag")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so it is in place when the base activity sets up.
        setAnimationEnable(false)
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate AVChatNewActivity name: $this")
        val callModel = intent.getStringExtra("callModel")
        // A missing or empty model means "video"; this must be set before initView, which reads
        // isVideoChat to choose the action fragment.
        AVChatManager.avChatType = if (callModel.isNullOrEmpty()) "video" else callModel
        setSwipeBackEnable(false)
        // Called before setContentView, as setCaptureAllowOrNot requires; it adds FLAG_SECURE and
        // FLAG_SHOW_WHEN_LOCKED.
        setCaptureAllowOrNot()
        binding = ActivityAvchatNewBinding.inflate(layoutInflater)
        setContentView()
        initView()
        hideStatusBar()
        val powerManager = CommonApp.application.getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "AVChatNewActivity")
        AVChatManager.currentActivityInstance = this
        // The observer is tied to this activity's lifecycle and is also removed explicitly in
        // handleFinish.
        AVChatManager.avChatStatusLiveData.observe(this, avChatStatusObserver)
        // a message during the call puts the dot on the more panel's messages item, as the room's more panel does
        LiveDataBus.get().with("message_receive", MsgEvent::class.java).observe(this) {
            // The total unread count is mapped to a boolean, so any count above zero posts true.
            CommonApp.imBridge?.getTotalUnread { AVChatManager.unreadDotLiveData.postValue(it > 0) }
        }
        parseIntent(intent)
        handleDownloadBeauty()
        // When the config provider's cName equals "mimi", the bridge's call window is hidden.
        if (CommonApp.configProvider?.cName == "mimi") {
            CommonApp.iBridgeListener?.hideCallWindow()
        }
        initBluetooth()
        // Tells the message service that the status changed; onPause does the same when the
        // activity is finishing.
        MsgCenter.binderService?.onLiveStatusChanged()
    }

    private fun parseIntent(intent: Intent) {
        // A missing extra gives -1, which skips the type update below and matches no branch of the
        // when.
        val action = intent.getIntExtra(PARAM_ACTION_INT, -1)
        // The controller is made now except in three cases that make it later inside postDelayed:
        // ACTION_CALL while in a live room, ACTION_CHAT_START, and ACTION_INCOMING_TELEGRAM while
        // idle. Example: action 5 skips this and creates the controller 1000 ms later.
        if (!(action == ACTION_CALL && CommonApp.liveBridge?.inLive() == true) && action != ACTION_CHAT_START && !(action == ACTION_INCOMING_TELEGRAM && AVChatManager.isIdle)) {
            initController()
        }
        if (action >= 0) {
            val callModel = intent.getStringExtra("callModel")
            AVChatManager.avChatType = if (callModel.isNullOrEmpty()) "video" else callModel.toString()
        }
        // Each parsed intent dismisses the "TRTC" float window before dispatching.
        closeFloatWindow()
        when (action) {
            ACTION_START_SPEED_DATING -> {
                AVChatManager.createdFrom = ""
                // Posted to the decor view so the call runs on a later main-loop pass, after
                // onCreate's setup has finished.
                window.decorView.post {
                    avChatController?.beforeStartSpeedDating()
                }
            }
            ACTION_INCOMING_TELEGRAM -> {
                //被动极速约会初始化
                AVChatManager.avWaitTime = 0L
                //悬浮窗回归重置时间
                AVChatManager.floatTime = 0L
                // A missing "data" extra is passed on as an empty string.
                val bean = IncomingTelegramHandler
                    .adapterMqttChatModel(intent.getStringExtra("data") ?: "")
                AVChatManager.updateCallersId(bean.uid, bean.toUid)
                val convert = ChatConnectModel()
                convert.remoteUid = bean.uid
                convert.uid = bean.toUid.toString()
                convert.avatar = bean.avatar
                convert.toAvatar = bean.toAvatar
                convert.chatRoomId = bean.data.chatRoomId ?: ""
                convert.coinChatId = bean.data.coinChatId
                // If the manager is neither speed dating nor idle, only the caller ids above are
                // updated and the incoming request is not answered.
                when {
                    AVChatManager.isSpeedDating -> {
                        updateStatusLiveData(AVChatManager.Status.INCOMING)
                        window.decorView.post {
                            //此处是被动极速约会，断开当前约会（如果是），然后接受当前被动连接
                            avChatController?.answerMode(ACTION_START_SPEED_DATING, convert)
                        }
                    }
                    AVChatManager.isIdle -> {
                        updateStatusLiveData(AVChatManager.Status.INCOMING)
                        quiteLiveRoom()
                        // The live room is left first; after 1000 ms the controller, skipped at
                        // the top, is created and answers in ACTION_CALL mode.
                        window.decorView.postDelayed({
                            initController()
                            //此处是被动极速约会，空闲状态下接受通知
                            avChatController?.answerMode(ACTION_CALL, convert)
                        }, 1000)
                    }
                }
            }
            ACTION_CALL -> {
                //主动呼叫初始化
                AVChatManager.avWaitTime = 0L
                //悬浮窗回归重置时间
                AVChatManager.floatTime = 0L
                // A missing toUid becomes 0.
                val toUid = intent.getIntExtra("toUid", 0)
                AVChatManager.createdFrom = intent.getStringExtra("createdFrom") ?: ""
                val chatFrom = intent.getStringExtra("chatFrom") ?: ""
                val dotFrom = intent.getStringExtra("dot_create_from") ?: ""
                // In a live room the call is delayed 1000 ms after leaving it, and the controller
                // is created in that callback. Otherwise the controller already exists from the
                // check at the top.
                if (CommonApp.liveBridge?.inLive() == true) {
                    quiteLiveRoom()
                    window.decorView.postDelayed({
                        initController()
                        chatCall(toUid, dotFrom, chatFrom)
                    }, 1000)
                } else {
                    chatCall(toUid, dotFrom, chatFrom)
                }
            }
            ACTION_CHAT_START -> {
                // 视频聊天状态
                updateStatusLiveData(AVChatManager.Status.INCOMING)
                // A missing payload falls back to "{}" before it is parsed into a
                // ChatConnectModel.
                val data = intent.getStringExtra("data") ?: "{}"
                val model = JSONUtil.fromJSON(data, ChatConnectModel::class.java)
                AVChatManager.createdFrom = intent.getStringExtra("createdFrom") ?: ""
                quiteLiveRoom()
                window.decorView.postDelayed({
                    initController()
                    avChatController?.answerMode(ACTION_CALL, model!!)
                }, 1000)
            }
        }
    }

    private fun chatCall(toUid: Int, dotFrom: String, chatFrom: String) {
        // Calls are placed only from the idle or speed dating states; in any other state this does
        // nothing. CALLING is set at once, so the observer shows the action fragment.
        if (AVChatManager.isIdle || AVChatManager.isSpeedDating) {
            updateStatusLiveData(AVChatManager.Status.CALLING)
            window.decorView.post {
                // If isFilePathExist is true, the call is cancelled when beCalledId is 0 and
                // placed otherwise. If it is false, the ringing sound is stopped, and the status
                // goes back to IDLE only when isNetError is true.
                AVChatManager.checkCall(toUid, AVChatManager.avChatType, AVChatManager.createdFrom, chatFrom, dotFrom) { isFilePathExist, waitTime, chatRoomId, needEndBeforeCall, isNetError ->
                    if (isFilePathExist) {
                        if (AVChatManager.beCalledId == 0) {
                            AVChatManager.chatCancel()
                        } else {
                            avChatController?.call(toUid, waitTime, chatRoomId)
                        }
                    } else {
                        if (isNetError) {
                            updateStatusLiveData(AVChatManager.Status.IDLE)
                        }
                        AVChatSoundPlayer.instance().stop()
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents tagged from "notify" are ignored, so tapping the notification does not re-run
        // parseIntent on the ongoing call.
        if ("notify" == intent.getStringExtra("from")) {
            return
        }
        Log.d(TAG, "onNewIntent AVChatNewActivity name: $this")
        // Stored so that later getIntent calls see the newest intent.
        setIntent(intent)
        parseIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Screen-on and the wake lock are dropped while the page is not in front. Cleanup runs
        // here only when the activity is finishing.
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setWakeLock(false)
        if (isFinishing) {
            handleFinish()
            MsgCenter.binderService?.onLiveStatusChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores keep-screen-on and asks for the wake lock, which setWakeLock grants only for
        // audio chats, then refreshes the heartbeat with the DATING type and the current roomId.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setWakeLock(true)
        ActionHeartBeat.refreshCreateIn(CreateInType.DATING.value, AVChatManager.roomId)
    }

    /**
     * Back does nothing, so the page can only close through the close actions or
     * finishAVChatNewActivity.
     */
    override fun onBackPressed() {
        //忽略返回键
    }

    /**
     * 结束运行
     */
    fun finishAVChatNewActivity() {
        // While the device error dialog is showing, this returns without finishing.
        if (AVChatManager.showDeviceErrorDialog) {
            return
        }
        handleFinish()
        // Sends a "chatHangUp" intent with the remote uid through MsgCenter before the transition
        // finish.
        MsgCenter.sendIntent(Intent("chatHangUp").putExtra("uid", AVChatManager.remoteUid))
        finishAfterTransition()
    }

    /**
     * 主动挂断
     */
    fun chatEnd(toUid: Int, coinChatId: String, errCode: String, answer: String?, action: String = "") {
        // Order: end the coin chat with the server, write two log lines, then let the controller
        // react to the end for toUid.
        AVChatManager.coinChatEnd(toUid, coinChatId, errCode, answer, action)
        AVChatStatusLogHelper.writerLog("视频聊天主动挂断errCode：$errCode")
        AVChatStatusLogHelper.writerLog("速配流程：调用chat-end，说明主动挂断", 1)
        avChatController?.onChatEnded(toUid)
    }

    /**
     * 处理finish
     */
    private fun handleFinish() {
        val list = supportFragmentManager.fragments
        if (list.isNotEmpty()) {
            // Every fragment is removed in one synchronous commit that allows state loss, so
            // removal still goes through after the state has been saved.
            val ft = supportFragmentManager.beginTransaction()
            list.forEach {
                ft.remove(it)
            }
            ft.commitNowAllowingStateLoss()
        }
        AVChatManager.avChatStatusLiveData.removeObserver(avChatStatusObserver)
        // While the float window shows, both status values are kept so the call can go on in it;
        // otherwise they are reset to IDLE and NONE.
        if (!AVChatManager.isShowFloatWindow) {
            AVChatManager.avChatStatusLiveData.value = AVChatManager.Status.IDLE
            AVChatManager.datingStatusLiveData.value = AVChatManager.SpeedDatingStatus.NONE
        }
        AVChatSoundPlayer.instance().stop()
        setWakeLock(false)
        wakeLock = null
        // connectFromLive is set by quiteLiveRoom when the user was the live room's anchor; the
        // live is restarted here and the flag is cleared.
        if (AVChatManager.connectFromLive) {
            CommonApp.liveBridge?.startLive(this)
            AVChatManager.connectFromLive = false
        }
    }

    /**
     * 设置状态
     */
    private fun updateStatusLiveData(newStatus: AVChatManager.Status) {
        // LiveData.value is set synchronously, so it must be called on the main thread, and active
        // observers such as avChatStatusObserver run right away.
        AVChatManager.avChatStatusLiveData.value = newStatus
    }

    /**
     * 蓝牙耳机监听
     */
    private fun initBluetooth() {
        // Only on Android 12 (API 31, S) and above. The handler follows the lifecycle, and on a
        // connected headset it requests the bluetooth permission; the grant result is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getLifecycleOwner(this)?.lifecycle?.addObserver(headsetPlugHandler)
            headsetPlugHandler.init {
                AVChatStatusLogHelper.writerLog("是否连接蓝牙耳机：$it")
                if (it) {
                    //申请蓝牙权限
                    PermissionUtil.requestPermissions(
                        TranslateResource.getStringResources("permission_bluetooth_hint"),
                        ActivityPermissionRequest.BLUETOOTH
                    ) {
                        //用户授权结果
                        AVChatStatusLogHelper.writerLog("蓝牙权限获取结果：$it")
                    }
                }
            }
        }
    }

    /**
     * 初始化控制器
     */
    private fun initController() {
        // Repeat calls keep the first controller, which draws into binding.contentLayout.
        if (avChatController == null) {
            avChatController = AVChatController(this, binding.contentLayout)
        }
    }

    /**
     * 设置是否能够截屏
     */
    private fun setCaptureAllowOrNot() {
        // 需要在setContentView()前调用
        this.window!!.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * 初始化界面View
     */
    private fun initView() {
        // Uses the provider's default cover when one is set, otherwise the bundled drawable.
        binding.avChatBgImg.setImageResource(CommonApp.uiProvider?.defaultRoomCover
            ?: R.drawable.pic_switch_room_cover)
        // Committed with commitNow so both fragments are attached before onCreate goes on.
        if (AVChatManager.isVideoChat) {
            //视频
            avChatVideoActionFragment = AVChatVideoActionFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.avChatFragmentContainer, avChatVideoActionFragment!!)
                .add(R.id.topFragmentContainer, avChatEffectsFragment)
                .commitNowAllowingStateLoss()
        } else {
            //语音
            avChatAudioActionFragment = AVChatAudioActionFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.avChatFragmentContainer, avChatAudioActionFragment!!)
                .add(R.id.topFragmentContainer, avChatEffectsFragment)
                .commitNowAllowingStateLoss()
        }
    }

    /**
     * 设置是否亮屏
     */
    @SuppressLint("WakelockTimeout")
    private fun setWakeLock(open: Boolean) {
        // The lock is held only when open is true and the chat is audio. Example: a video chat
        // with open = true releases any held lock.
        if (!open || !AVChatManager.isAudioChat) {
            if (wakeLock?.isHeld == true) {
                wakeLock!!.release()
            }
        } else {
            // With wakeLock null, isHeld is null, so neither branch acts.
            if (wakeLock?.isHeld == false) {
                wakeLock?.acquire()
            }
        }
    }

    /**
     * 设置操作Fragment
     */
    private fun setActionFragment(isShow: Boolean) {
        // False does nothing: fragments are never removed here. The isAdded checks stop an already
        // attached fragment from being replaced again.
        if (isShow) {
            if (AVChatManager.isAudioChat) {
                if (avChatAudioActionFragment?.isAdded == true) {
                    return
                }
                if (avChatAudioActionFragment == null) {
                    avChatAudioActionFragment = AVChatAudioActionFragment()
                }
                supportFragmentManager.beginTransaction().replace(R.id.avChatFragmentContainer, avChatAudioActionFragment!!).commitAllowingStateLoss()
            } else {
                if (avChatVideoActionFragment?.isAdded == true) {
                    return
                }
                if (avChatVideoActionFragment == null) {
                    avChatVideoActionFragment = AVChatVideoActionFragment()
                }
                supportFragmentManager.beginTransaction().replace(R.id.avChatFragmentContainer, avChatVideoActionFragment!!).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Shows or hides the tips banner with the translated text for the given key, or for
     * "notice_protect_privacy" when the key is empty. Showing schedules a hide after 5000 ms;
     * hiding cancels that pending task.
     */
    fun screenShot(show: Boolean, text: String) {
        binding.tipsLayout.isVisible = show
        binding.tipsLayout.text = TranslateResource.getStringResources(text.ifEmpty { "notice_protect_privacy" })
        if (show) {
            binding.tipsLayout.postDelayed(goneTipsTask, 5000L)
        } else {
            binding.tipsLayout.removeCallbacks(goneTipsTask)
        }
    }

    /**
     * 关闭聊天
     */
    @JvmOverloads
    fun actionCloseClick(action: String = "") {
        // Makes the controller first, so closing still works when parseIntent delayed its
        // creation.
        if (avChatController == null) {
            initController()
        }
        avChatController?.actionClose(action)
    }

    /**
     * 隐藏私信界面
     */
    fun hideRoomMessageView() {
        // The fragment tagged "privateLetterFragment" is hidden, not removed, so it keeps its
        // state.
        val privateLetterFragment = supportFragmentManager.findFragmentByTag("privateLetterFragment")
        if (privateLetterFragment != null) {
            supportFragmentManager.beginTransaction().hide(privateLetterFragment).commitAllowingStateLoss()
        }
    }

    /**
     * 网络请求异常
     */
    private fun showNetErrorDialog() {
        if (!showNetworkDialog) {
            showNetworkDialog = true
            AlertDialog.Builder(this).setMessage(TranslateResource.getStringResources("network_environment_poor"))
                .setButtonText(TranslateResource.getStringResources("text_i_know"))
                .setCancelable(false)
                .setListener { position, _ ->
                    when (position) {
                        AlertDialog.ACTION_BUTTON_CLICKED -> {
                            actionCloseClick()
                        }
                    }
                }.build().show()
        }
    }

    /**
     * 监听美颜下载进度
     */
    private fun handleDownloadBeauty() {
        LiveDataBus.get().with("beauty_download_progress", Int::class.java)
            .observe(this) {
                // Every progress event posts a check, and the dialog is shown only while
                // AssetsPreLoader reports the beauty assets unfinished.
                binding.root.post {
                    if (!AssetsPreLoader.beautyLoadFinish) {
                        beautyDownloadDialog.show(supportFragmentManager, "BeautyDownloadDialog")
                    }
                }
            }
    }

    private fun closeFloatWindow() {
        // Dismisses the float window tagged "TRTC" and clears the manager's flag, so handleFinish
        // no longer treats the call as moved to the float window.
        EasyFloat.dismiss("TRTC")
        AVChatManager.isShowFloatWindow = false
    }

    private fun setContentView() {
        setContentView(binding.root)
    }

    private fun quiteLiveRoom() {
        if (CommonApp.liveBridge?.inLive() == true) {
            // Records whether the current user is the live room's anchor before closing it with
            // code 3, so handleFinish can restart the live.
            AVChatManager.connectFromLive = CommonApp.liveBridge?.inAnchor(PreferenceManager.getInstance().userId.toString()) == true
            CommonApp.liveBridge?.closeLiveActivity(3)
        }
    }

    /**
     * Passes the request to the controller, if there is one.
     */
    fun stopSpeedWaiting() {
        avChatController?.backSpeedPrepare()
    }

    /**
     * Action codes sent in the "action" extra. Code 4 matches no branch in parseIntent, so it only
     * creates the controller, sets the call type and closes the float window.
     */
    companion object {
        const val TAG = "AVChatNewActivity"
        const val PARAM_ACTION_INT = "action"
        const val ACTION_START_SPEED_DATING = 1 //开始视频约会
        const val ACTION_CALL = 2 //主动连接
        const val ACTION_INCOMING_TELEGRAM = 3 //被动连接
        const val ACTION_FLOAT_WINDOW = 4 //悬浮窗准备恢复
        const val ACTION_CHAT_START = 5 //视频聊天主动连接

        @JvmOverloads
        fun connect(context: Context, action: Int, callerId: Int = 0, data: String = "", startFromService: Boolean = false, callModel: String = "video") {
            // Uses the defaults unless overridden: no caller, no data, activity context, video
            // model.
            startWithPermissionCheck(context, startFromService, action, callerId, data, callModel)
        }

        fun start(context: Context) {
            // An anchor who is live now is shown a toast and nothing starts; otherwise the live
            // activity is closed before dating begins.
            if (CommonApp.liveBridge?.inLive() == true) {
                if (CommonApp.liveBridge?.inAnchor(PreferenceManager.getInstance().userId.toString()) == true) {
                    if (CommonApp.liveBridge?.isLiveIng() == true) {
                        ToastUtils.showToast(TranslateResource.getStringResources("on_live_now"))
                        return
                    }
                }
                CommonApp.liveBridge?.closeLiveActivity()
            }
            // Per-user preference flag; the value 1 connects directly and skips the server check.
            val isHavePass =
                CommonApp.application.getSpValue("show_dating_cover_pass_uid_${PreferenceManager.getInstance().userId}", 0)
            if (isHavePass == 1) {
                connect(context, ACTION_START_SPEED_DATING)
            } else {
                //根据返回结果判断是否需要设置约会封面，然后再执行连接
                val apiService = RetrofitManager.getService(DatingListApiService::class.java)
                val call = apiService?.datingStartInfo()
                if (call != null) {
                    RetrofitManager.performRequest(call, object : NetSubscriber<Any>() {

                        override fun onError(e: Throwable) {
                            super.onError(e)
                        }

                        override fun onNextEvent(t: Any) {
                            val result = t as BaseResponse<*>
                            if (result.data != null) {
                                val data = result.data as TRTCSDKConfig.Data?
                                val context = ActivityList.getTopActivity() ?: return
                                // States "3" and "1" connect. Any other state opens the cover
                                // page, with showDialog true when the state is "0" or the cover is
                                // empty.
                                if ("3" == data?.datingCoverCheckState || "1" == data?.datingCoverCheckState) {
                                    connect(context, ACTION_START_SPEED_DATING)
                                } else {
                                    context.startActivity(
                                        Intent(context, MyDatingCoverActivity::class.java).putExtra("showDialog",
                                            "0" == data?.datingCoverCheckState || data?.datingCover.isNullOrEmpty())
                                    )
                                }
                            }
                        }
                    }, true)
                }
            }
        }

        private fun startWithPermissionCheck(context: Context, startFromService: Boolean, action: Int, callerId: Int, data: String, callModel: String) {
            // An empty model becomes "video". Video asks for START_VIDEO with the speed dating
            // hint; any other model asks for SEND_VOICE with the audio hint.
            val newCallModel = callModel.ifEmpty { "video" }
            //申请音视频权限
            PermissionUtil.requestPermissions(
                TranslateResource.getStringResources(if (newCallModel == "video") "start_speed_dating_permission_denied_hint" else "permission_audio"), if (newCallModel == "video")
                    ActivityPermissionRequest.START_VIDEO else ActivityPermissionRequest.SEND_VOICE
            ) {
                if (it) {
                    Intent(context, AVChatNewActivity::class.java).apply {
                        putExtra("callModel", newCallModel)
                        if (startFromService) {
                            // Required when the context is a service rather than an activity.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        // Extras are added only when they are positive or non-empty, so the
                        // receiver falls back to its defaults, such as action -1 or data "{}".
                        if (action > 0) {
                            putExtra(PARAM_ACTION_INT, action)
                        }
                        if (callerId > 0) {
                            putExtra("uid", callerId)
                        }
                        if (data.isNotEmpty()) {
                            putExtra("data", data)
                        }
                        // createdFrom and chatFrom are copied from the manager at launch time and
                        // read back in parseIntent.
                        if (AVChatManager.createdFrom.isNotEmpty()) {
                            putExtra("createdFrom", AVChatManager.createdFrom)
                        }
                        if (AVChatManager.chatFrom.isNotEmpty()) {
                            putExtra("chatFrom", AVChatManager.chatFrom)
                        }
                        CommonApp.liveBridge?.closeFloatingLayer()
                        // Slide-in and slide-out animations are applied through the launch options
                        // bundle.
                        val options = ActivityOptions.makeCustomAnimation(CommonApp.application.applicationContext, R.anim.slide_in_right, R.anim.slide_out_right)
                        context.startActivity(this, options.toBundle())
                    }
                }
            }
        }
    }
}
