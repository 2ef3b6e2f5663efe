package com.mivotec.chat.refactor.module.live

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.collection.ArraySet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.livewidget.model.MultiPKStatus
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.model.PkType
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.refactor.StringIds
import com.mivotec.chat.refactor.module.live.viewModel.LiveRoomViewModel
import com.belviria.common.base.ActivityList
import com.belviria.common.constants.ActivityPermissionRequest
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.pop.AlertDialog
import com.belviria.common.utils.Log
import com.belviria.common.utils.PermissionUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.torvalia.rtc.IAVChatService
import com.torvalia.rtc.RTCRoomService
import com.model.FingerGuessingItem
import com.model.GiftHall
import com.model.RoomInInfo
import com.model.RoomUserListBean
import com.model.SuperPartyEntrance
import com.model.TalkUserList
import com.model.TaskStatus
import com.model.WishInfoEntity
import com.norravo.common.effect.EffectStickerHandler
import com.norravo.common.lifecycle.DifferentValueLiveData
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class LiveController constructor(
    private val activity: LiveActivity,
    container: ConstraintLayout
) {

    companion object {
        private const val TAG = "LiveController"
        private const val ANIMATION_DURATION = 200L
        private val animationInterpolator = AccelerateInterpolator()
    }

    /**
     * Retries only on a switch to the foreground, and only while no bind has been made and no
     * service is connected.
     */
    private val appChangeListener: (isBackground: Boolean) -> Unit = { isBackground ->
        if (!isBackground && !LiveRoomManager.inLive && liveService == null) {
            AVChatStatusLogHelper.writerLog("app切换到前台运行，启动服务", 1)
            bindService()
        }
    }

    private val effectStickerHandler: EffectStickerHandler = EffectStickerHandler()

    private var callBack: ((PkType) -> Unit)? = null

    lateinit var localLayout: ConstraintLayout
    private lateinit var localPreview: FrameLayout
    private lateinit var localPreviewPlaceholder: ImageView
    private lateinit var upMicClose: ImageView
    private lateinit var upMicRemoteClose: ImageView
    lateinit var remoteLayout: ConstraintLayout
    private lateinit var remotePreview: FrameLayout
    private lateinit var remotePreviewPlaceholder: ImageView
    private lateinit var pkRemoteLayout: ConstraintLayout
    private lateinit var pkRemotePreview: FrameLayout
    private lateinit var pkRemotePreviewEye: ImageView
    private lateinit var pkRemotePreviewRoomCover: ImageView
    private lateinit var pkRemotePreviewTitle: TextView

    private var startLive = false
    private var partyModel = false
    private var sdkErrCount = 0
    private var stickerEmpty = false
    private var wantMic = false

    private val zoomOutPercent = 0.28f
    /**
     * Converted from dp to pixels once, when the controller is constructed.
     */
    private val smallPreviewLayoutTranslateMarginX: Float =
        ScreenUtil.dp2px(16)
    private val smallPreviewLayoutTranslateMarginY: Float =
        ScreenUtil.dp2px(120)


    private val liveStatusObserver: Observer<Status> = Observer { status -> onLiveStatus(status) }
    private val pkStatusObserver: Observer<PKStatus> = Observer { status -> onPkStatus(status) }
    private val multiPkStatusObserver: Observer<MultiPKStatus> =
        Observer { status -> onMultiPkStatus(status) }
    private val masterVideoObserver: Observer<Int> =
        Observer { status -> onMasterVideo(status) }
    private val myMicOffObserver: Observer<Boolean> = Observer { flag -> onMyMicOff(flag) }
    private val liveModeObserver: Observer<LiveMode> = Observer { mode -> onLiveMode(mode) }
    private val roomInfoObserver: Observer<RoomInInfo> = Observer { info -> onRoomInfo(info) }
    private val wishInfoEntityObserver: Observer<WishInfoEntity> =
        Observer { entity -> onWishInfoEntity(entity) }
    private val giftHallObserver: Observer<GiftHall> = Observer { hall -> onGiftHall(hall) }
    private val superPartyEntranceObserver: Observer<SuperPartyEntrance> =
        Observer { it -> onSuperPartyEntrance(it) }

    private val remoteMicStateListObserver: Observer<ConcurrentHashMap<Int, Boolean>> =
        Observer { map -> onRemoteMicStateList(map) }


    private val multiPKController: LiveMultiPkController = LiveMultiPkController(activity, this, container)


    private var favInfoCache = HashMap<Int, Boolean>()
    private var roomCover = ""

    private var pkRemoteShowUid: ArraySet<String> = ArraySet()

    private val  viewModel: LiveRoomViewModel = activity.viewModel

    var liveService: IAVChatService? = null
    private val afterServiceConnectedRunnableList = ArrayList<() -> Unit>()

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            this@LiveController.onServiceConnected(service)
        }

        // The system calls this when the service connection is lost, not after unbindService. Both
        // this controller and LiveRoomManager drop their service references, so later calls
        // through liveService?. become no-ops.
        override fun onServiceDisconnected(name: ComponentName) {
            LiveStatusLogHelper.writerLog("直播间服务异常关闭")
            Log.e(TAG, "ServiceConnection onServiceDisconnected")

            RTCRoomService.stopped()
            if (liveService != null) {
                (liveService as? RTCRoomService)?.removeLiveStatusObserver()
                liveService = null
                // Entries queued for the lost connection are dropped, so they cannot run against a
                // later connection.
                afterServiceConnectedRunnableList.clear()
                LiveRoomManager.liveRoomService = null
            }
            // The dialog is not cancelable, so the user must press the button. Only button index 0
            // closes the room.
            if (!activity.isFinishing) {
                AlertDialog.Builder(activity)
                    .setMessage(StringIds.live_service_error_tips)
                    .setButtonText(StringIds.ok)
                    .setCancelable(false)
                    .setListener { index: Int, _: Boolean ->
                        if (index == 0) {
                            actionClose()
                        }
                    }.build().show()
            }
        }
    }

    private val liveStatusLiveData: DifferentValueLiveData<Status> =
        DifferentValueLiveData(Status.IDLE)
    private val pkStatusLiveData: DifferentValueLiveData<PKStatus> =
        DifferentValueLiveData(PKStatus.IDLE)
    private val liveModeLiveData: MutableLiveData<LiveMode> = MutableLiveData()
    private val multiPKStatusLiveData: DifferentValueLiveData<MultiPKStatus> = DifferentValueLiveData(MultiPKStatus.IDLE)
    private val roomInInfo = MutableLiveData<RoomInInfo>()
    private val startFingerGuessingEntityLiveData: MutableLiveData<FingerGuessingItem> =
        MutableLiveData()
    private val myMicOffLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val openLocalVideoLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val closeMicVideoLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val tvTab0TextLiveData: MutableLiveData<String> = MutableLiveData()

    private val taskStatusLiveData: MutableLiveData<TaskStatus> = MutableLiveData()
    private val userListLiveData: MutableLiveData<ArrayList<RoomUserListBean.Data.SubData.User>> =
        MutableLiveData()
    private val liveRankLiveData: DifferentValueLiveData<String> =
        DifferentValueLiveData("")
    private val hourRankLiveData: DifferentValueLiveData<String> =
        DifferentValueLiveData("")
    private val livePkRankLiveData: DifferentValueLiveData<String> =
        DifferentValueLiveData("")

    private val liveMsgBottomMargin: DifferentValueLiveData<Int> =
        DifferentValueLiveData(0)


    private val talkUserListLiveData: MutableLiveData<TalkUserList> = MutableLiveData()
    private val roomUserListLiveData: MutableLiveData<RoomUserListBean.Data.SubData> =
        MutableLiveData()

    /**
     * 愿望单
     */
    private val wishInfoEntityLiveData: MutableLiveData<WishInfoEntity> = MutableLiveData()

    private val gitHallLiveData: MutableLiveData<GiftHall> = MutableLiveData()
    private var beautySettingsDialog: AppCompatDialog? = null

    private val superPartyEntranceLiveData: MutableLiveData<SuperPartyEntrance> = MutableLiveData()
    /**
     * Starts at 1 and not at a null value.
     */
    private val masterVideo: DifferentValueLiveData<Int> = DifferentValueLiveData(1)

    private val remoteMicStateListLiveData: MutableLiveData<ConcurrentHashMap<Int, Boolean>> =
        MutableLiveData(ConcurrentHashMap())


    private val backRoomStateLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val foldCallBack: () -> Unit = {
        onFoldCallBack()
    }


    /**
     * Property initializers and init blocks run in textual order. roomTopic is declared below and
     * is still unset while these calls run. The lateinit views exist only after initView, and
     * bindService runs before it.
     */
    init {
        bindService()
        initView(container)
        observeLiveData()
        ActivityList.registerOnFoldCallback(foldCallBack)
    }

    private val roomTopic = ArrayList<String>()


    /**
     * Behaviour depends on the current live status. Statuses that match neither group only
     * unsubscribe, and the activity stays open.
     */
    private fun closeLive(stopReason: Int) {
        when (liveStatusLiveData.value) {
            Status.BEFORE_LIVE, Status.IN_LIVE, Status.LIVE_COST -> {
                // The local preview is stopped only in BEFORE_LIVE. That is the state
                // requestStartLivePermission sets after opening it.
                if (liveStatusLiveData.value == Status.BEFORE_LIVE) {
                    liveService?.stopLocalPreview()
                }
                // exitRoom is skipped when the current user is an anchor in LiveRoomManager.
                if (!LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())) {
                    liveService?.exitRoom()
                }
                LiveRoomManager.reset()
                LiveRoomManager.micOff = false
                // The service is unbound before it is stopped, and the activity is finished last,
                // after the manager state has been reset.
                unbindService()
                stopService()
                activity.finish()
            }

            Status.PAUSE, Status.PAUSE_COST, Status.PAUSE_BACKGROUND -> {
                // When the user is in the room, the end action is picked in priority order:
                // multi-PK first, then PK, then party room, then regular live.
                if (LiveRoomManager.inRoom(PreferenceManager.instance.userId.toString())) {
                    if (multiPKStatusLiveData.value != MultiPKStatus.IDLE) {
                        endActionMultiPk(stopReason)
                    } else if (pkStatusLiveData.value != PKStatus.IDLE) {
                        endActionPK(stopReason)
                    } else {
                        if (LiveRoomManager.isPartyRoom()) {
                            endActionParty(stopReason)
                        } else {
                            endActionLive(stopReason)
                        }
                    }
                } else {
                    if (multiPKStatusLiveData.value != MultiPKStatus.IDLE) {
                        LiveRoomManager.multiConnectionFinish()
                    }
                    unSubscribeMqtt()
                    exitLiveRoom()
                    LiveRoomManager.micOff = false
                    activity.finish()
                }
            }
            else -> unSubscribeMqtt()
        }
    }

    /* Asks for the video permissions, then opens the local preview and sets up audio processing */
    private fun requestStartLivePermission() {
        PermissionUtil.requestPermissions(
            TranslateResource.getStringResources(StringIds.start_speed_dating_permission_denied_hint),
            ActivityPermissionRequest.START_VIDEO
        ) { granted: Boolean ->
            if (granted) {
                // The target room id is the user's own id, so the user broadcasts into their own
                // room.
                LiveRoomManager.destRoomId = PreferenceManager.instance.userId.toString()
                (liveService as? RTCRoomService)?.forceOpenVideo()
                liveService?.startLocalPreview()
                LiveRoomManager.SDKRoomId = ""
                // The three flags always get the same value: true when the "noise_suppress_open"
                // preference is empty, false otherwise.
                if (PreferenceManager.instance.getString("noise_suppress_open").isEmpty()) {
                    LiveRoomManager.liveRoomService?.setParameters("{\"che.audio.aec.enable\":true}")
                    LiveRoomManager.liveRoomService?.setParameters("{\"che.audio.ans.enable\":true}")
                    LiveRoomManager.liveRoomService?.setParameters("{\"che.audio.agc.enable\":true}")
                } else {
                    LiveRoomManager.liveRoomService?.setParameters("{\"che.audio.aec.enable\":false}")
                    LiveRoomManager.liveRoomService?.setParameters("{\"che.audio.ans.enable\":false}")
                    LiveRoomManager.liveRoomService?.setParameters("{\"che.audio.agc.enable\":false}")
                }
                // BEFORE_LIVE is set only after the preview starts. If permission is denied, the
                // room is closed instead.
                liveStatusLiveData.value = Status.BEFORE_LIVE
            } else {
                actionClose()
            }
        }
    }

    /**
     * Starting a service while the app is in the background throws on Android O and later, so on
     * those versions the start is attempted only in the foreground. In the background it is
     * skipped and appChangeListener is registered to retry. Below O the start is always attempted.
     */
    private fun bindService() {
        val intent = Intent(activity, RTCRoomService::class.java)
        val isBackground: Boolean = ActivityList.appIsBackgroundAccurate()
        intent.putExtra("isBackground", isBackground)
        // needStop is cleared on every bind attempt, including when the service is already
        // running.
        RTCRoomService.needStop = false
        if (!RTCRoomService.isStarted) {
            var result: ComponentName? = null
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    result = activity.startService(intent)
                } else {
                    if (!isBackground) {
                        result = activity.startService(intent)
                    } else {
                        AVChatStatusLogHelper.writerLog("app后台运行，无法启动服务,监测前后台状态", 1)
                        ActivityList.registerAppBackgroundStatusChangedCallback(appChangeListener)
                    }
                }
            } catch (e: Exception) {
                LiveStatusLogHelper.writerLog("启动rtcservice失败 catch ${e.cause}")
                e.printStackTrace()
            }
            // The service is bound only when startService returned a component, or in the else
            // branch when it was already running. After a failed or skipped start, nothing is
            // bound and liveService stays null.
            if (result != null) {
                // inLive is set before binding. appChangeListener checks it so that it does not
                // start and bind a second time.
                LiveRoomManager.inLive = true
                activity.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            } else {
                LiveStatusLogHelper.writerLog("启动rtcservice失败 ${RTCRoomService.isStarted} "+
                        "isBackground:$isBackground")
            }
        } else {
            LiveRoomManager.inLive = true
            activity.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }


}
