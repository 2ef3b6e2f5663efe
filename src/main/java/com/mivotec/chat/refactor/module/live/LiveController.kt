/*
 * Runs the video side of a live room for one LiveActivity. It starts and binds the RTC room
 * service and inflates the remote, local up-mic and PK preview layouts into the given container.
 * It then rearranges those layouts as the live, 1v1 PK, multi-PK and party states held in its
 * LiveData change. Entering a room goes watchLive → roomIn2 → sdkRoomIn → roomIn request → roomIn
 * → handleRoomIn → sdkEnterRoom. Leaving goes actionClose → closeLive → an endAction method →
 * endLive2Server and endLive. State is shared with the LiveRoomManager singleton, and service work
 * waits in postAfterServiceConnected until the binding connects.
 */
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
import androidx.lifecycle.Lifecycle
import com.belviria.CommonApp
import com.belviria.common.pop.SelectDialog
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager.Companion.performRequest
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.isNotNull
import com.belviria.common.utils.toIntFix
import com.belviria.common.utils.performRequest
import com.torvalia.rtc.RTCHandle
import com.bytedance.labcv.demo.model.ComposerNode
import com.torvalia.rtc.RTCProvider
import com.bytedance.labcv.BytedEffect
import com.bytedance.labcv.demo.presenter.EffectDataDefaultProvider
import com.bytedance.labcv.demo.ui.fragment.effect.BeautyParams
import com.norravo.common.effect.EffectApiService
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.bytedance.labcv.demo.ui.fragment.effect.EffectPanelDialog
import com.model.RoomInBean
import java.io.File
import android.util.SparseArray
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.constraintlayout.widget.ConstraintSet
import com.belviria.common.ToastUtils
import com.belviria.common.pop.PopLoading
import com.bytedance.labcv.demo.ui.fragment.effect.EffectStickerBean
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.mivotec.chat.refactor.R
import com.mivotec.chat.refactor.databinding.LiveAnchorPreviewLayoutBinding
import com.mivotec.chat.refactor.databinding.LiveUpMicPreviewLayoutBinding
import com.mivotec.chat.refactor.databinding.PkAnchorPreviewLayoutBinding
import com.belviria.common.extension.onClick
import com.belviria.common.utils.JSONUtil
import org.json.JSONArray
import org.json.JSONObject
import com.mivotec.chat.refactor.module.live.liveView.PartyRoomBaseView
import com.belviria.common.activity.webview.H5
import com.belviria.common.utils.AppsFlyerUtils
import com.belviria.common.utils.getDp
import com.torvalia.rtc.model.LocalBinder
import com.mivotec.chat.refactor.DrawableIds
import com.norravo.common.RtcConfig
import com.belviria.common.utils.dp
import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.PointF
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET
import kotlin.jvm.functions.Function0
import androidx.fragment.app.DialogFragment
import com.belviria.common.extension.gone
import com.belviria.common.pop.ConfirmDialog
import com.belviria.common.pop.PopMenuView
import android.text.TextUtils
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.troll.exception.ApiException

/**
 * Construction does three things in a fixed order (see init): it requests the service binding,
 * inflates the three preview layouts into container, and registers the LiveData observers. The
 * activity must already hold its viewModel, because the viewModel property reads it while the
 * object is built.
 */
class LiveController constructor(
    val activity: LiveActivity,
    container: ConstraintLayout
) {

    companion object {
        private const val TAG = "LiveController"
        private const val ANIMATION_DURATION = 200L
        /**
         * One shared interpolator for every 200 ms fade of the room cover, the local placeholder
         * and the PK cover in this class.
         */
        private val animationInterpolator = AccelerateInterpolator()
        /**
         * Smallest gaps a zoomed-out preview keeps from the screen edges; the same margins the
         * small preview starts with.
         */
        private val MIN_MARGIN_LEFT: Float = ScreenUtil.dp2px(16).toFloat()
        private val MIN_MARGIN_RIGHT: Float = ScreenUtil.dp2px(16).toFloat()
        private val MIN_MARGIN_TOP: Float = ScreenUtil.dp2px(120).toFloat()

        private fun getEffectString(resId: Int): String {
            return TranslateResource.getStringResources(resId)
        }

        /**
         * Passes the beauty panel's slider values straight to RTCHandle. It is handed to
         * EffectPanelDialog in initEffect as its value callback.
         */
        private fun applyEffectValue(composerNodeSparseArray: SparseArray<ComposerNode>) {
            RTCHandle.setEffectValue(composerNodeSparseArray)
        }
    }

    /**
     * Registered by bindService only when Android O or later would not let a background app start
     * the service. On the next switch to the foreground it binds again, but only if no earlier
     * start set LiveRoomManager.inLive and no connection produced liveService. It is removed only
     * in onDestroy, so the same checks run on every later switch to the foreground.
     */
    private val appChangeListener: (isBackground: Boolean) -> Unit = { isBackground ->
        if (!isBackground && !LiveRoomManager.inLive && liveService == null) {
            AVChatStatusLogHelper.writerLog("app切换到前台运行，启动服务", 1)
            bindService()
        }
    }

    /**
     * Loads the sticker list and downloads single stickers for the beauty panel. Its
     * stickersParent folder is the base of the sticker path built in onStickerDownloaded.
     */
    private val effectStickerHandler: EffectStickerHandler = EffectStickerHandler()

    /**
     * Within this class it is only ever cleared, in removeLiveDataObservers.
     */
    var callBack: ((PkType) -> Unit)? = null

    lateinit var localLayout: ConstraintLayout
    private lateinit var localPreview: FrameLayout
    private lateinit var localPreviewPlaceholder: ImageView
    private lateinit var upMicClose: ImageView
    private lateinit var upMicRemoteClose: ImageView
    lateinit var remoteLayout: ConstraintLayout
    private lateinit var remotePreview: FrameLayout
    private lateinit var remotePreviewPlaceholder: ImageView
    /**
     * pk 远端预览
     */
    /**
     * 远端预览视图
     */
    private lateinit var pkRemoteLayout: ConstraintLayout
    private lateinit var pkRemotePreview: FrameLayout
    private lateinit var pkRemotePreviewEye: ImageView

    private lateinit var pkRemotePreviewRoomCover: ImageView   //PK对方
    private lateinit var pkRemotePreviewTitle: TextView

    /**
     * Set by beforeStartLive. onServiceConnected reads it to put the local layout above the remote
     * one when the user starts a live instead of watching one.
     */
    var startLive = false
    /**
     * Guard for switchPartyModel: once true, later calls return early unless fold is passed.
     * roomIn and the BEFORE_LIVE status reset it to false, so the next room gets its layout again.
     */
    var partyModel = false
    /**
     * Counts SDK failures since the last successful entry. onEnterRoomFailed retries only while it
     * is below 5, and onEnterRoomSuccess resets it to 0.
     */
    private var sdkErrCount: Int = 0
    private var stickerEmpty = false
    /**
     * Set by watchLive and consumed once by getTalkUserList. That method clears it and clicks a
     * random free seat in the party view once the seat list has arrived.
     */
    var wantMic: Boolean = false
        private set

    /**
     * Scale of the small draggable preview. A layout 1080 px wide shows as 1080 × 0.28 = 302.4 px.
     */
    private val zoomOutPercent = 0.28f
    /**
     * Offsets applied from the top-left pivot when the preview shrinks. They are added again on
     * ACTION_UP, so a dropped preview keeps these gaps on top of the corner point from
     * getNearestBound.
     */
    private val smallPreviewLayoutTranslateMarginX: Float =
        ScreenUtil.dp2px(16).toFloat()
    private val smallPreviewLayoutTranslateMarginY: Float =
        ScreenUtil.dp2px(120).toFloat()

    private val liveStatusObserver = Observer<Status> {
        handleStatusChanged(it)
    }

    /**
     * Observers are kept in fields so that removeObserve can pass the very same instances to
     * removeObserver.
     */
    private val pkStatusObserver = Observer(::onPkStatusObserved)

    private val multiPkStatusObserver = Observer<MultiPKStatus> {
        handleMultiPKStatusChanged(it)
    }

    private val masterVideoObserver = Observer(::onMasterVideoObserved)

    private val myMicOffObserver = Observer<Boolean> {
        onMyMicOffChanged(it)
    }

    /**
     * The emitted mode is not used. switchPartyModel reads liveModeLiveData.value itself, so a
     * mode change and a LIVE status both lead to the same layout pass.
     */
    private val liveModeObserver = Observer<LiveMode> {
        switchPartyModel()
    }

    private val roomInfoObserver: Observer<RoomInInfo?> = Observer(::onRoomInfoObserved)

    /**
     * A null wish info, as posted by resetLiveData and resetLiveDataValues, leaves the view
     * showing what it had.
     */
    private val wishInfoEntityObserver = Observer<WishInfoEntity?> {
        it?.let {
            activity.liveActionFragment?.binding?.liveRoomView?.upWishInfoEntity(it)
        }
    }

    /**
     * Null gift hall values leave the view's current gift hall in place; only real values are
     * pushed down.
     */
    private val giftHallObserver = Observer<GiftHall?> { giftHall ->
        if (giftHall != null) {
            activity.liveActionFragment?.binding?.liveRoomView?.updateGiftHall(giftHall)
        }
    }

    /**
     * Same rule as the gift hall: a null entrance is ignored and the last one stays on screen.
     */
    private val superPartyEntranceObserver = Observer<SuperPartyEntrance?> { superPartyEntrance ->
        if (superPartyEntrance != null) {
            activity.liveActionFragment?.binding?.liveRoomView?.setSuperPartyEntrance(
                superPartyEntrance
            )
        }
    }

    /**
     * The emitted map is ignored; the handler reads remoteMicStateListLiveData.value again.
     */
    private val remoteMicStateListObserver = Observer<ConcurrentHashMap<Int, Boolean>> {
        updateRemoteMicIcons()
    }


    /**
     * Built during construction, before init runs, so it exists when the first status observers
     * fire. Its multi-PK layout is handed to the service in onServiceConnected.
     */
    val multiPKController: LiveMultiPkController = LiveMultiPkController(activity, this, container)


    /**
     * Filled by onRoomInfoLoaded from multiFav: each uid maps to true when isFav is 1, else false.
     * Entries are overwritten but never removed.
     */
    var favInfoCache = HashMap<Int, Boolean>()
    /**
     * Cover URL passed to the latest roomIn2. For a viewer, switchPartyModel prefers it over the
     * party host's avatar and the default cover.
     */
    private var roomCover = ""

    /**
     * Uids whose remote preview succeeded while the volc provider was active and the PK host video
     * was not shielded. switchPKModel reads it to hide the PK cover at once; the set is emptied
     * when PK goes back to IDLE.
     */
    private var pkRemoteShowUid: ArraySet<String> = ArraySet()

    /**
     * The activity's view model, read once at construction; all room, seat and user requests go
     * through it.
     */
    val viewModel: LiveRoomViewModel = activity.viewModel

    /**
     * Set in onServiceConnected from the LocalBinder and copied into LiveRoomManager. It is
     * cleared by unbindService and by an unexpected disconnect. While it is null, every
     * liveService?. call in this class is silently skipped.
     */
    var liveService: IAVChatService? = null
    /**
     * Work waiting for the service. postAfterServiceConnected fills it and onServiceConnected runs
     * it in order, then clears it. Unbinding or a disconnect drops it without running it.
     */
    private val afterServiceConnectedRunnableList = ArrayList<() -> Unit>()

    /**
     * Shared by bindService and unbindService. The same instance must be used for both or Android
     * cannot match the binding.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            this@LiveController.onServiceConnected(service)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            LiveStatusLogHelper.writerLog("直播间服务异常关闭")
            Log.e(TAG, "ServiceConnection onServiceDisconnected")

            // The service is marked stopped and the references are dropped. Queued work is
            // discarded, so it will not run against a later binding.
            RTCRoomService.stopped()
            if (liveService != null) {
                (liveService as? RTCRoomService)?.removeLiveStatusObserver()
                liveService = null
                afterServiceConnectedRunnableList.clear()
                LiveRoomManager.liveRoomService = null
            }
            // The dialog needs a live activity. Its only button goes through actionClose, so the
            // normal stop path for the current live status still runs.
            if (!activity.isFinishing) {
                AlertDialog.Builder(activity)
                    .setMessage(StringIds.live_service_error_tips)
                    .setButtonText(StringIds.ok)
                    .setCancelable(false)
                    .setListener { index: Int, _: Boolean ->
                        if (index == AlertDialog.ACTION_BUTTON_CLICKED) {
                            actionClose()
                        }
                    }.build().show()
            }
        }
    }

    /**
     * 当前直播间状态
     */
    val liveStatusLiveData: DifferentValueLiveData<Status> =
        DifferentValueLiveData(Status.IDLE)
    /**
     * pk 状态
     */
    val pkStatusLiveData: DifferentValueLiveData<PKStatus> =
        DifferentValueLiveData(PKStatus.IDLE)
    /**
     * 直播间模式
     */
    val liveModeLiveData: MutableLiveData<LiveMode> = MutableLiveData()
    /**
     * 多人互动直播  pk 状态
     */
    val multiPKStatusLiveData: DifferentValueLiveData<MultiPKStatus> = DifferentValueLiveData(MultiPKStatus.IDLE)
    /**
     * 直播间信息 live room in info
     */
    val roomInInfo = MutableLiveData<RoomInInfo>()
    /**
     * 开始猜拳
     */
    val startFingerGuessingEntityLiveData: MutableLiveData<FingerGuessingItem> =
        MutableLiveData()
    /**
     * 闭麦操作
     */
    val myMicOffLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * 是否开启本地摄像头的标识位
     */
    /**
     * 开关相机操作
     */
    val openLocalVideoLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * hideUpMicVideo posts true here each time the up-mic video area is hidden, so seat views can
     * close their video.
     */
    val closeMicVideoLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val tvTab0TextLiveData: MutableLiveData<String> = MutableLiveData()

    val taskStatusLiveData: MutableLiveData<TaskStatus> = MutableLiveData()
    val userListLiveData: MutableLiveData<ArrayList<RoomUserListBean.Data.SubData.User>> =
        MutableLiveData()
    val liveRankLiveData: DifferentValueLiveData<String> =
        DifferentValueLiveData("")
    val hourRankLiveData: DifferentValueLiveData<String> =
        DifferentValueLiveData("")
    val livePkRankLiveData: DifferentValueLiveData<String> =
        DifferentValueLiveData("")

    val liveMsgBottomMargin: DifferentValueLiveData<Int> =
        DifferentValueLiveData(0)


    val talkUserListLiveData: MutableLiveData<TalkUserList> = MutableLiveData()
    val roomUserListLiveData: MutableLiveData<RoomUserListBean.Data.SubData> =
        MutableLiveData()

    /**
     * 愿望单
     */
    val wishInfoEntityLiveData: MutableLiveData<WishInfoEntity> = MutableLiveData()

    val gitHallLiveData: MutableLiveData<GiftHall> = MutableLiveData()
    /**
     * Built by initEffect on first need and then kept. getBeautySettingDialog returns it, and it
     * stays null if building failed.
     */
    var beautySettingsDialog: AppCompatDialog? = null

    val superPartyEntranceLiveData: MutableLiveData<SuperPartyEntrance> = MutableLiveData()
    /**
     * 1 shows the local preview layout and 0 hides it; onMasterVideoObserved applies this outside
     * party rooms. For a party host, roomIn sets it from the room's video state. roomIn2 reads it
     * to decide whether a party viewer sees the room cover.
     */
    val masterVideo: DifferentValueLiveData<Int> = DifferentValueLiveData(1)

    /**
     * Maps uid to mic enabled. updateRemoteMicState merges in states saved by miniRoom.
     * isRemoteMicEnabled treats a uid with no entry as enabled.
     */
    val remoteMicStateListLiveData: MutableLiveData<ConcurrentHashMap<Int, Boolean>> =
        MutableLiveData(ConcurrentHashMap())


    val backRoomStateLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Registered in init and removed in onDestroy. When the fold state changes, the layouts are
     * laid out again for ScreenUtil.getFoldWidth, checked in this order: the setup screen, a party
     * room (forced past the partyModel guard), an active 1v1 PK, and finally plain live when
     * multi-PK is idle. During multi-PK no layout is redone here. Open dialogs are closed in every
     * case.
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


    /**
     * Order matters. The binding connects asynchronously, so the preview views inflated next exist
     * before onServiceConnected hands them to the service, and LiveRoomManager gets this
     * controller before any callback needs it.
     */
    init {
        bindService()
        initView(container)
        observeLiveData()
        ActivityList.registerOnFoldCallback(foldCallBack)
    }

    /**
     * Declared after the init block, so it is set only after init has run. Nothing called
     * synchronously from init may touch it.
     */
    private val roomTopic = ArrayList<String>()


    /**
     * Behaviour depends on the current live status; a room not yet live (IDLE: the camera refused
     * before going live, a room that failed to load) closes as one before its live. Statuses that
     * match neither group only unsubscribe, and the activity stays open.
     */
    private fun closeLive(stopReason: Int) {
        when (liveStatusLiveData.value) {
            // The room is not live yet. On the setup screen the local preview stops, and the RTC
            // room is left unless the user is the anchor. Then LiveRoomManager is reset and the
            // service unbound and stopped before finishing, with no server call.
            Status.IDLE, Status.BEFORE_LIVE, Status.IN_LIVE, Status.LIVE_COST -> {
                if (liveStatusLiveData.value == Status.BEFORE_LIVE) {
                    liveService?.stopLocalPreview()
                }
                if (!LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())) {
                    liveService?.exitRoom()
                }
                LiveRoomManager.reset()
                LiveRoomManager.micOff = false
                unbindService()
                stopService()
                activity.finish()
            }

            // The room is live or paused. When LiveRoomManager.inRoom holds for my user id, one
            // end path is chosen in this order: multi-PK first, then 1v1 PK, then party, then
            // plain live.
            Status.LIVE, Status.PAUSE, Status.PAUSE_COST, Status.PAUSE_BACKGROUND -> {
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
                    // For someone not in the room, any multi-PK connection is finished first. Then
                    // topics are dropped and exitLiveRoom tears down the RTC side before the
                    // activity finishes.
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
        // The granted path aims at my own room, forces video on and opens the local preview, then
        // moves the status to BEFORE_LIVE; the status observer then hides the host mic icon. A
        // refusal closes through actionClose while the status is still IDLE, which finishes the
        // activity.
        PermissionUtil.requestPermissions(
            TranslateResource.getStringResources(StringIds.start_speed_dating_permission_denied_hint),
            ActivityPermissionRequest.START_VIDEO
        ) { granted: Boolean ->
            if (granted) {
                LiveRoomManager.destRoomId = PreferenceManager.instance.userId.toString()
                (liveService as? RTCRoomService)?.forceOpenVideo()
                liveService?.startLocalPreview()
                // Clears SDKRoomId, which sdkEnterRoom sets only after a successful entry.
                LiveRoomManager.SDKRoomId = ""
                // The three audio processing switches follow the stored "noise_suppress_open"
                // preference. All three are enabled when it is empty and all three are disabled
                // when it holds any value.
                if (PreferenceManager.instance.getString("noise_suppress_open").isEmpty()) {
                    LiveRoomManager.liveRoomService?.setParameters("{\"che.audio.aec.enable\":true}")
                    LiveRoomManager.liveRoomService?.setParameters("{\"che.audio.ans.enable\":true}")
                    LiveRoomManager.liveRoomService?.setParameters("{\"che.audio.agc.enable\":true}")
                } else {
                    LiveRoomManager.liveRoomService?.setParameters("{\"che.audio.aec.enable\":false}")
                    LiveRoomManager.liveRoomService?.setParameters("{\"che.audio.ans.enable\":false}")
                    LiveRoomManager.liveRoomService?.setParameters("{\"che.audio.agc.enable\":false}")
                }
                // Set directly, not posted, so the BEFORE_LIVE handling runs before this callback
                // returns.
                liveStatusLiveData.value = Status.BEFORE_LIVE
            } else {
                actionClose()
            }
        }
    }

    /**
     * Binding needs a running service. It happens only after a successful start (a non-null
     * ComponentName) or when RTCRoomService reports it is already started, and both of these set
     * LiveRoomManager.inLive. Below Android O the service is always started. On O and later a
     * background app skips the start and waits for appChangeListener instead.
     */
    private fun bindService() {
        val intent = Intent(activity, RTCRoomService::class.java)
        val isBackground: Boolean = ActivityList.appIsBackgroundAccurate()
        // Tells the service whether the app was in the background when the start was asked for.
        intent.putExtra("isBackground", isBackground)
        // Cancels a stop that stopService left pending for a service that had not started yet.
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
            // An exception or a skipped background start leaves result null. That case is only
            // logged, and nothing is bound.
            if (result != null) {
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


    /**
     * 结束直播
     * stopReason：0 主动关播，2 sdkError，3 主播离开直播间，接通视频来电，
     * 5 在直播间异常回到首页导致的退出直播，其余按异常结束处理
     * endPKType：1 同时结束PK，2 同时结束多人PK（仅 mimi）
     */
    private fun endActionLive(stopReason: Int, endPKType: Int = 0) {
        // Only the anchor ending a LIVE room by choice (reason 0) is asked to confirm. Every other
        // caller ends at once through the else branch.
        if (stopReason == 0 &&
            LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString()) &&
            liveStatusLiveData.value == Status.LIVE
        ) {
            // 主播主动关播前先确认
            SelectDialog.Builder(activity)
                .setMessage(TranslateResource.getStringResources("sure_close_room"))
                .setNegativeButtonText(TranslateResource.getStringResources("cancel"))
                .setPositiveButtonText(TranslateResource.getStringResources("ok"))
                .setListener { which, _ ->
                    if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                        // When cName is "mimi", ending with endPKType 1 also completes the 1v1 PK
                        // and stops its link, and endPKType 2 finishes the multi-PK connection.
                        // Other configurations skip this.
                        if (CommonApp.configProvider?.cName == "mimi") {
                            if (endPKType == 1) {
                                LiveRoomManager.pkComplete()
                                LiveRoomManager.liveRoomService?.stopPKConnection()
                            } else if (endPKType == 2) {
                                LiveRoomManager.multiConnectionFinish()
                            }
                        }
                        // The server is told first, with the result ignored. Then endLive posts
                        // LIVE_END and exits the RTC room. The activity itself stays open on this
                        // path.
                        endLive2Server(stopReason) { }
                        endLive()
                        LiveStatusLogHelper.writerLog("结束直播")
                    }
                }.build().show()
        } else {
            if (CommonApp.configProvider?.cName == "mimi") {
                if (endPKType == 1) {
                    LiveRoomManager.pkComplete()
                    LiveRoomManager.liveRoomService?.stopPKConnection()
                } else if (endPKType == 2) {
                    LiveRoomManager.multiConnectionFinish()
                }
            }
            endLive2Server(stopReason) { }
            endLive()
            // Reasons 2 and 3 finish the activity, and 3 also turns mic-off back to false. Reason
            // 5 and any other reason only reset LiveRoomManager and keep the activity open.
            when (stopReason) {
                2 -> {
                    LiveStatusLogHelper.writerLog("sdk原因 报错退出直播间")
                    LiveRoomManager.reset()
                    activity.finish()
                }

                3 -> {
                    LiveStatusLogHelper.writerLog("主播离开直播间，接通视频来电")
                    LiveRoomManager.reset()
                    LiveRoomManager.setMicOff(false)
                    activity.finish()
                }

                5 -> {
                    LiveStatusLogHelper.writerLog("在直播间异常回到首页导致的退出直播 live")
                    LiveRoomManager.reset()
                }

                else -> {
                    LiveRoomManager.reset()
                    LiveStatusLogHelper.writerLog("异常结束直播 $stopReason")
                }
            }
        }
    }

    /**
     * 结束多人PK，需要传给我们 action_type：quitRoom
     */
    private fun endActionMultiPk(stopReason: Int) {
        // A positive reason sends quitRoom with no prompt and ends the live once the request
        // answers, whether it succeeds or fails. If the service or the call is null, endActionLive
        // never runs. A missing multiPKEntity sends an empty pk_room_id.
        if (stopReason > 0) {
            LiveStatusLogHelper.writerLog("异常结束多人PK")
            RetrofitManager.getService(BaseApiService::class.java)?.let { service ->
                service.changeMultiPkStatus(
                    mapOf(
                        "action_type" to "quitRoom",
                        "pk_room_id" to (LiveRoomManager.multiPKEntity?.pkRoomId ?: "")
                    )
                )?.let { call ->
                    RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                        override fun onNextEvent(t: BaseResponse<String>) = endActionLive(stopReason, 2)

                        override fun onError(e: Throwable) = endActionLive(stopReason, 2)
                    }, true, null, Lifecycle.Event.ON_DESTROY)
                }
            }
        } else {
            // Ending by choice: "mimi" goes straight to endActionLive with endPKType 2. Other
            // configurations ask in a dialog on the top activity, and nothing happens unless that
            // activity is a LiveActivity.
            LiveStatusLogHelper.writerLog("结束多人PK")
            LiveStatusLogHelper.writerLog("主动结束PK")
            if (CommonApp.configProvider?.cName == "mimi") {
                endActionLive(stopReason, 2)
            } else {
                val topActivity = ActivityList.topActivity
                if (topActivity != null) {
                    if (topActivity !is LiveActivity) {
                        return
                    }
                    SelectDialog.Builder(topActivity)
                        .setTitle(
                            TranslateResource.getStringResources(
                                if (multiPKStatusLiveData.value == MultiPKStatus.PK) "multipk_pking_quit" else "multipk_team_quit"
                            )
                        )
                        .setMessage(TranslateResource.getStringResources("multipk_quit_connecting"))
                        .setNegativeButtonText(TranslateResource.getStringResources("multipk_quit_pkingcancel"))
                        .setPositiveButtonText(TranslateResource.getStringResources("multipk_quit_pkingconfirm"))
                        .setListener { which, _ ->
                            if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                                // Confirming only asks the server to quit the multi-PK room; the
                                // answer is ignored and the live itself keeps running.
                                RetrofitManager.getService(BaseApiService::class.java)?.let { service ->
                                    service.changeMultiPkStatus(
                                        mapOf(
                                            "action_type" to "quitRoom",
                                            "pk_room_id" to (LiveRoomManager.multiPKEntity?.pkRoomId ?: "")
                                        )
                                    )?.let { call ->
                                        RetrofitManager.performRequest(call, { }, true, null, Lifecycle.Event.ON_DESTROY)
                                    }
                                }
                            }
                        }.build().show()
                }
            }
        }
    }

    /**
     * 结束PK
     * stopReason：1 后台强制关播（违规等），2 sdkError，3 接通视频来电，
     * 5 在直播间异常回到首页导致的退出直播
     */
    private fun endActionPK(stopReason: Int) {
        // For positive reasons the teardown runs once livePkQuit answers, whether it succeeds or
        // fails. Only reasons 3 and 5 also end the live and finish the activity. Reasons 1, 2 and
        // others only log.
        if (stopReason > 0) {
            LiveStatusLogHelper.writerLog("异常结束PK")
            val onQuit: (Any?) -> Unit = {
                LiveRoomManager.pkComplete()
                LiveRoomManager.liveRoomService?.stopPKConnection()
                when (stopReason) {
                    1 -> LiveStatusLogHelper.writerLog("PK已结束，后台强制关播（违规等）")

                    2 -> LiveStatusLogHelper.writerLog("PK已结束，sdkError")

                    3 -> {
                        endLive2Server(stopReason) { }
                        endLive()
                        LiveStatusLogHelper.writerLog("主动结束PK，主播接通视频来电")
                        LiveRoomManager.reset()
                        LiveRoomManager.setMicOff(false)
                        activity.finish()
                    }

                    5 -> {
                        LiveStatusLogHelper.writerLog("在直播间异常回到首页导致的退出直播 pk")
                        endLive2Server(stopReason) { }
                        endLive()
                        LiveRoomManager.reset()
                        LiveRoomManager.setMicOff(false)
                        activity.finish()
                    }

                    else -> LiveStatusLogHelper.writerLog("PK已结束，其他未定义原因")
                }
            }
            viewModel.livePkQuit(activity, onQuit) { onQuit(null) }
        } else {
            // Ending by choice: "mimi" finishes the PK locally and then ends the whole live
            // through endActionLive with endPKType 1.
            LiveStatusLogHelper.writerLog("主动结束PK")
            if (CommonApp.configProvider?.cName == "mimi") {
                LiveRoomManager.pkComplete()
                LiveRoomManager.liveRoomService?.stopPKConnection()
                endActionLive(stopReason, 1)
            } else {
                // The negative button ("resolutely_quit") is the quitting choice. The PK is
                // finished locally only after livePkQuit succeeds, a failure changes nothing, and
                // the live goes on either way.
                SelectDialog.Builder(activity)
                    .setTitle(TranslateResource.getStringResources("ok_to_exit_pk"))
                    .setMessage(TranslateResource.getStringResources("exit_pk_lose_game"))
                    .setNegativeButtonText(TranslateResource.getStringResources("resolutely_quit"))
                    .setPositiveButtonText(TranslateResource.getStringResources("think_again"))
                    .setListener { which, _ ->
                        if (which == SelectDialog.ACTION_NEGATIVE_BUTTON_CLICKED) {
                            viewModel.livePkQuit(activity, {
                                LiveRoomManager.pkComplete()
                                LiveRoomManager.liveRoomService?.stopPKConnection()
                            }, { })
                        }
                    }.build().show()
            }
        }
    }

    /**
     * 结束派对
     * stopReason：1 后台强制关播（违规等），2 sdkError，3 主播离开party，接通视频来电，
     * 5 在直播间异常回到首页导致的退出直播
     */
    private fun endActionParty(stopReason: Int) {
        // Any positive reason ends the party on the server and locally at once. Only reasons 3 and
        // 5 also reset LiveRoomManager, turn mic-off back to false and finish the activity.
        if (stopReason > 0) {
            endLive2Server(stopReason) { }
            endLive()
            when (stopReason) {
                1 -> LiveStatusLogHelper.writerLog("派对已结束，后台强制关播（违规等）")

                2 -> LiveStatusLogHelper.writerLog("派对已结束，sdkError")

                3 -> {
                    LiveStatusLogHelper.writerLog("主播离开party，接通视频来电")
                    LiveRoomManager.reset()
                    LiveRoomManager.setMicOff(false)
                    activity.finish()
                }

                5 -> {
                    LiveStatusLogHelper.writerLog("在直播间异常回到首页导致的退出直播 party")
                    LiveRoomManager.reset()
                    LiveRoomManager.setMicOff(false)
                    activity.finish()
                }

                else -> LiveStatusLogHelper.writerLog("派对已结束，其他未定义原因")
            }
        } else {
            // Reason 0, or a negative one, asks first. After confirming, endLive runs right after
            // the request is sent, without waiting for it, and the callback only logs success.
            SelectDialog.Builder(activity)
                .setMessage(TranslateResource.getStringResources("sure_end_party"))
                .setNegativeButtonText(TranslateResource.getStringResources("cancel"))
                .setPositiveButtonText(TranslateResource.getStringResources("ok"))
                .setListener { which, _ ->
                    if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                        endLive2Server(stopReason) { success ->
                            if (success) {
                                LiveStatusLogHelper.writerLog("派对已结束，主动关闭")
                            }
                        }
                        endLive()
                    }
                }.build().show()
        }
    }

    /**
     * Ends the live locally without unbinding. It closes web pages stacked over the room, matched
     * by class simple name, drops the topic subscriptions, posts LIVE_END, and exits and destroys
     * the RTC room. Callers report the end to the server separately through endLive2Server.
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
        // Posted, not set, so handleStatusChanged(LIVE_END) runs on a later main-thread pass,
        // after the service below has already been told to exit and destroy.
        liveStatusLiveData.postValue(Status.LIVE_END)
        liveService?.let {
            it.exitRoom()
            it.destroy()
        }
    }

    /**
     * Reports the close to the server with the current room id. "out" is "1" only for closeType 1,
     * and "trans_dating" carries the call partner only for closeType 3, else "0". Example:
     * closeType 3 with callerId 0 and beCallerId 42 sends out "0" and trans_dating "42"; closeType
     * 1 sends out "1" and trans_dating "0".
     */
    internal fun endLive2Server(closeType: Int, callBack: (Boolean) -> Unit) {
        if (closeType != 3) {
            MsgCenter.sendIntent(Intent("heartBeatChanged").putExtra("room_id", ""))
        }
        // the current call partner's id, reported only for stop reason 3
        val callPartnerId = if ((CommonApp.avChatBridge?.callerId() ?: 0) > 0) {
            CommonApp.avChatBridge?.callerId()
        } else {
            CommonApp.avChatBridge?.beCallerId()
        }
        // callerId wins when it is above 0; a null or zero callerId falls back to beCallerId.
        val map = mapOf(
            "id" to LiveRoomManager.roomId,
            "out" to (if (closeType == 1) 1 else 0).toString(),
            "trans_dating" to (if (closeType == 3) {
                callPartnerId
            } else {
                0
            }).toString()
        )
        // callBack is given to EndLive2ServerSubscriber twice. With no service instance nothing is
        // sent, and callBack is not called.
        RetrofitManager.getService(BaseApiService::class.java)?.endLive(map)
            ?.performRequest(
                EndLive2ServerSubscriber(callBack, callBack),
                null,
                Lifecycle.Event.ON_DESTROY,
            )
    }

    /**
     * Every entry failure ends up here and closes with reason 2. What that does depends on the
     * live status at that moment (see closeLive): for IDLE it finishes the activity.
     */
    private fun enterRoomFail() {
        actionClose(2)
    }

    /**
     * Runs from roomIn after the room/in data is stored. It subscribes the room topics and, when
     * inRoom is false for my id, points the heartbeat at this room before scrolling is enabled.
     */
    private fun enterRoomSuccess() {
        subscribeMqtt()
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
     * Full teardown when leaving someone else's room. It cancels a running call, finishes PK and
     * talk state and closes web pages. It then destroys the RTC room and provider, unbinds and
     * stops the service, clears the heartbeat room and resets LiveRoomManager.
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
        // Provider destruction, unbinding and stopping run only while a service is connected;
        // without one only LiveRoomManager state is cleared below.
        liveService?.let {
            it.exitRoom()
            it.destroy()
            RTCProvider.destroy()
            unbindService()
            stopService()
        }
        MsgCenter.sendIntent(Intent("heartBeatChanged").putExtra("room_id", ""))
        LiveRoomManager.reset()
        // Fragments are removed with commitNowAllowingStateLoss only while the activity is neither
        // finishing nor destroyed. A NullPointerException in this step is caught and printed.
        try {
            val fragments = activity.supportFragmentManager.fragments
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
     * Runs only while no device score is cached (deviceScore 0), and asks for level "1" on low-end
     * devices and "2" otherwise. A successful answer turns effects on when close is 0, stores the
     * defaults, sets up the effect values and caches the local score, so later calls skip the
     * request unless that score is 0. Errors go only to the base handler.
     */
    private fun getDefaultBeauty() {
        if (PreferenceManager.getInstance().deviceScore == 0) {
            RetrofitManager.getService(EffectApiService::class.java)
                ?.getBeautyParams(if (BytedEffect.isLowDevice()) "1" else "2")
                ?.performRequest(object : NetSubscriber<BaseResponse<BeautyParams>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNextEvent(response: BaseResponse<BeautyParams>) {
                        response.data?.let {
                            // close == 0 enables effects; any other value disables them.
                            RTCHandle.setEnableEffect(it.close == 0)
                            EffectDataDefaultProvider().setDefaultLive(it)
                        }
                        RTCHandle.initEffectValue(true)
                        PreferenceManager.getInstance().deviceScore = BytedEffect.getLocalDeviceScore()
                        LiveStatusLogHelper.writerLog("缓存设备分：${PreferenceManager.getInstance().deviceScore}")
                        if (beautySettingsDialog != null) {
                            initEffect()
                        }
                    }

                }, null, Lifecycle.Event.ON_DESTROY)
        }
    }

    private fun getTalkUserList(id: String) {
        // Loads the seat list for a room. Answers for a room other than the current one are
        // dropped, and a blank current room id accepts any answer.
        viewModel.getTalkUserList(id, activity) { roomId, response ->
            if (LiveRoomManager.roomId.isNotEmpty() && LiveRoomManager.roomId != roomId) {
                AVChatStatusLogHelper.writerLog("房间号发生变化，麦位丢弃不处理！${LiveRoomManager.roomId} $roomId", 1)
                return@getTalkUserList
            }
            AVChatStatusLogHelper.writerLog(
                "更新麦位数据 ${response.talkUserListData?.map { it.uid }}",
                1,
            )
            // Set at once (this runs on the main thread): the seats and the seat wish below read it now.
            talkUserListLiveData.value = response
            // For my own room the seat data is only stored; the mic and status checks below apply
            // to rooms of others.
            if (id == PreferenceManager.getInstance().userId.toString()) {
                return@getTalkUserList
            }
            // filter followed by isNullOrEmpty is also true when the server sent no seat list, so
            // a missing list counts as not seated and leads to downMic.
            if (response.talkUserListData?.filter { it.uid == PreferenceManager.getInstance().userId.toString() }.isNullOrEmpty()) {
                LiveRoomManager.liveRoomService?.downMic()
            } else {
                liveStatusLiveData.value = Status.TALK
            }
            // The wanted mic is consumed here, after the seat list is stored, so randomSeatClick
            // sees the new seats.
            if (wantMic && talkUserListLiveData.value?.isNotNull() == true) {
                wantMic = false
                activity.getPartyView()?.randomSeatClick()
            }
        }
    }

    /**
     * Null or blank history is skipped. Otherwise parsing runs as an IO task tied to the activity,
     * with this controller passed along.
     */
    private fun handleHistoryMsg(roomHistoryList: String?) {
        if (roomHistoryList.isNullOrBlank()) {
            return
        }
        AsyncTaskUtil.executeIOIntensiveTask(activity, HandleHistoryMsgTask(roomHistoryList, this))
    }

    private fun handleMultiPKStatusChanged(status: MultiPKStatus) {
        when (status) {
            // IDLE restores the current sticker, lays out plain live, and finishes the connection
            // if a multi-PK entity is still held. The host mic icon then shows when the room is
            // mine and my mic is off (not in party rooms), or when the host's remote mic is
            // disabled.
            MultiPKStatus.IDLE -> {
                (LiveRoomManager.liveRoomService as? RTCRoomService)?.let {
                    it.onStickerSelect(RTCHandle.effectSticker ?: "")
                }
                switchLiveModel()
                LiveRoomManager.multiPKEntity?.let {
                    LiveRoomManager.multiConnectionFinish()
                }
                if (PreferenceManager.getInstance().userId.toString() == LiveRoomManager.roomId
                    && myMicOffLiveData.value == true
                ) {
                    if (!LiveRoomManager.isPartyRoom()) {
                        getHostBimaiIcon(false)?.visibility = View.VISIBLE
                    }
                } else {
                    if (!isRemoteMicEnabled(LiveRoomManager.roomId.toIntFix())) {
                        getHostBimaiIcon(false)?.visibility = View.VISIBLE
                    }
                }
            }

            // The host's room server (RTC_AGORA when missing, and an empty value also maps to it)
            // becomes serviceRtcType. When the current, transition and service types all match,
            // the layout switches at once; otherwise it switches only after switchSDKRoomIn
            // reports success.
            MultiPKStatus.PK -> {
                val hostRoomService = LiveRoomManager.multiPKEntity?.roomServer
                    ?: RTCProvider.RTC_AGORA
                RTCProvider.serviceRtcType = hostRoomService.ifEmpty { RTCProvider.RTC_AGORA }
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
                        getHostBimaiIcon(false)?.visibility = View.VISIBLE
                    }
                }
            }

            // CONNECTION sets the service type the same way, but the switch is posted to the root
            // view, so it runs on a later main-loop pass after the current work is done.
            MultiPKStatus.CONNECTION -> {
                val hostRoomService = LiveRoomManager.multiPKEntity?.roomServer
                    ?: RTCProvider.RTC_AGORA
                RTCProvider.serviceRtcType = hostRoomService.ifEmpty { RTCProvider.RTC_AGORA }
                activity.binding.root.post {
                    handleMultiPKStatusChangedPost(hostRoomService)
                }
            }
        }
    }

    /**
     * Drives the live room: reacts to live and PK status changes, room entry,
     * the preview cover views and the beauty effect panel.
     */

    private fun handleMultiPKStatusChangedPost(hostRoomService: String) {
        // Same choice as for PK: switch directly when all three RTC types match, otherwise wait
        // for a successful switchSDKRoomIn.
        if (RTCProvider.rtcType == RTCProvider.transitionRTCType && RTCProvider.transitionRTCType == RTCProvider.serviceRtcType) {
            multiPKController.switchConnectionMode()
        } else {
            liveService?.switchSDKRoomIn(hostRoomService) {
                if (it) {
                    multiPKController.switchConnectionMode()
                }
            }
        }

        if (LiveRoomManager.roomId == PreferenceManager.getInstance().userId.toString()    // 是我多人PK开始
            && myMicOffLiveData.value == true
        ) { // 显示上麦图标
            getHostBimaiIcon(false)?.visibility = View.VISIBLE
        }
    }

    /**
     * IDLE restores the sticker and, outside party rooms, the solo layout, and forgets which PK
     * uids had shown video. PK and PUNISH get the split layout. The _SINGLE variants only hide
     * other views, since switchPKModel returns early for them.
     */
    private fun handlePKStatusChanged(liveMode: PKStatus) {
        when (liveMode) {
            PKStatus.IDLE -> {
                (LiveRoomManager.liveRoomService as? RTCRoomService)?.onStickerSelect(RTCHandle.effectSticker ?: "")
                if (!LiveRoomManager.isPartyRoom()) {
                    switchLiveModel()
                }
                pkRemoteShowUid.clear()
            }

            PKStatus.PK, PKStatus.PUNISH -> {
                switchPKModel()
            }

            PKStatus.PK_SINGLE, PKStatus.PUNISH_SINGLE -> {
                switchPKModel(true)
            }
        }
    }

    /**
     * After the work for each status, every change is also reported to MsgCenter.binderService,
     * including statuses with no case of their own.
     */
    private fun handleStatusChanged(it: Status) {
        when (it) {
            Status.IDLE -> {
                (LiveRoomManager.liveRoomService as? RTCRoomService)?.onStickerSelect(RTCHandle.effectSticker ?: "")
            }

            Status.LIVE -> {
                // LIVE lays out the main video for the current live mode through switchPartyModel.
                switchPartyModel()
            }

            Status.BEFORE_LIVE -> {
                partyModel = false
                getHostBimaiIcon(true)?.visibility = View.GONE
            }

            // TALK works only outside party rooms and once localLayout exists. It puts me on the
            // mic and unmutes me in three places: the LiveData, the service and LiveRoomManager.
            Status.TALK -> if (!LiveRoomManager.isPartyRoom()) {
                if (::localLayout.isInitialized && !LiveRoomManager.isPartyRoom()) {
                    AVChatStatusLogHelper.writerLog("Status.TALK 状态上麦")
                    liveService?.upMic()
                    myMicOffLiveData.postValue(false)
                    LiveRoomManager.liveRoomService?.micOff(false)
                    LiveRoomManager.setMicOff(false)
                }
            }

            // LIVE_END hides the guide and the host mic icon and closes any up-mic video.
            Status.LIVE_END -> {
                activity.hideGuide()
                getHostBimaiIcon(true)?.visibility = View.GONE
                closeUpMicVideo()
            }

            else -> {

            }
        }
        MsgCenter.binderService?.onLiveStatusChanged()
    }

    /**
     * Continues entry with room/in data, and is ignored if the current room changed while the data
     * was loading. Afterwards it either plays by CDN, reuses the SDK room already joined, or
     * enters the SDK room through sdkEnterRoom.
     */
    private fun handleRoomIn(enterRoomId: String, data: RoomInBean, callback: () -> Unit) {
        AVChatStatusLogHelper.writerLog(
            "handleRoomIn ${enterRoomId} ${LiveRoomManager.roomId} ${data?.roomType} ", 1
        )
        if (enterRoomId != LiveRoomManager.roomId) {
            return
        }
        var isOnLine = !data.livePlayType.isNullOrEmpty() && (data.livePlayType != data.roomServer || data?.livePlayType == RTCProvider.RTC_CDN) && (enterRoomId != PreferenceManager.getInstance().userId.toString())
                && !LiveRoomManager.isOnMicToCDN()

        // Set to the room's own server before the CDN branch replaces it with RTC_CDN, so
        // setRtcJoinSuccess gets the room server.
        RTCProvider.serviceRtcType =
            data.roomServer ?: RTCProvider.RTC_AGORA
        if (isOnLine) {
            LiveRoomManager.setInLive(true)
            liveService?.setRtcJoinSuccess(RTCProvider.serviceRtcType)
            RTCProvider.serviceRtcType = RTCProvider.RTC_CDN
            liveService?.setCDNConfig(enterRoomId)
            liveService?.addCDNUrlByUserId(
                enterRoomId,
                data.livePlayUrl,
                data.audioPlayUrl
            )
        }

        // A missing screenshot interval becomes 0, and original frames are used only when
        // screenshotOriginalFrame is "1".
        liveService?.screenshotUpload(
            data.screenShotInterval ?: 0,
            enterRoomId,
            LiveRoomManager.screenshotOriginalFrame == "1"
        )
        // Already in this SDK room: only the remote preview starts, and for a party viewer only
        // while masterVideo is 1; then the callback runs. Otherwise sdkEnterRoom enters and calls
        // the callback itself after entry.
        if (LiveRoomManager.sdkRoomId == enterRoomId) {
            if (LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString()) || !LiveRoomManager.isPartyRoom() || masterVideo.value == 1) {
                AVChatStatusLogHelper.writerLog("handleRoomIn ${liveService == null} $enterRoomId", 1)
                liveService?.startRemotePreview(enterRoomId.toInt())
            }
            callback.invoke()
        } else if (isOnLine) {
            callback.invoke()
            liveService?.startRemotePreview(enterRoomId.toIntFix())
        } else {
            sdkEnterRoom(enterRoomId, callback)
        }
    }


    /**
     * The slide variant fades out over 200 ms, then sets GONE, and tags the cover "hide". That tag
     * stops a late cover load in switchPKModel from showing it again, and setCoverDefault clears
     * it.
     */
    private fun hidePKRemotePreviewRoomCover(slide: Boolean = false) {
        if (slide) {
            pkRemotePreviewRoomCover.animate().cancel()
            pkRemotePreviewRoomCover.animate().alpha(0f).setDuration(200).withEndAction { pkRemotePreviewRoomCover.visibility = View.GONE }
                .setInterpolator(animationInterpolator).start()
            pkRemotePreviewRoomCover.setTag("hide")
        } else {
            pkRemotePreviewRoomCover.visibility = View.GONE
        }
    }

    /**
     * Only fades alpha to 0. The placeholder stays VISIBLE, so showRoomCover can fade it back in.
     */
    private fun hideRoomCover() {
        remotePreviewPlaceholder.animate().cancel()
        remotePreviewPlaceholder.animate().alpha(0f).setDuration(200).setInterpolator(animationInterpolator)
            .start()
    }

    /**
     * Builds the beauty panel once and wires its callbacks to the connected RTCRoomService;
     * without a service they do nothing. An exception while building is logged and leaves the
     * dialog null, so the next getBeautySettingDialog tries again. After a new build the stored
     * sticker is applied again.
     */
    private fun initEffect() {
        try {
            if (beautySettingsDialog != null) return
            beautySettingsDialog = EffectPanelDialog(
                activity,
                { t ->
                    (liveService as? RTCRoomService)?.setComposeNodes(t)
                }, { t ->
                    (liveService as? RTCRoomService)?.updateComposeNode(t)
                }, { file: File? ->
                    (liveService as? RTCRoomService)?.setFilter(file)
                }, { t ->
                    (liveService as? RTCRoomService)?.onFilterValueChanged(t.toFloat())
                }, { path: Any?, imageView: ImageView ->
                    ImageLoader.displayImage(
                        activity, path, imageView, false, 168, 168, false
                    )
                }, { path: Any?, imageView: ImageView ->
                    ImageLoader.displayAnimatedWebp(activity, path, imageView, false)
                }, {
                    // The sticker list is loaded only when the panel asks for it, and is then
                    // pushed into the panel.
                    effectStickerHandler.getStickerList {
                        (beautySettingsDialog as EffectPanelDialog?)?.setStickerData(it)
                    }
                }, {
                    // A null bean, or one without a file, clears the sticker. Otherwise the
                    // sticker is downloaded and applied on the UI thread, only if the download
                    // succeeded.
                    if (it == null || it.file.isNullOrEmpty()) {
                        (liveService as? RTCRoomService)?.onStickerSelect("")
                    } else {
                        effectStickerHandler.downloadSticker(it) { suc ->
                            activity.runOnUiThread {
                                if (suc) {
                                    it.file?.let { path ->
                                        (liveService as? RTCRoomService)?.onStickerSelect(path)
                                    }
                                }
                            }
                        }
                    }
                }, { type ->
                    TranslateResource.getStringResources(type)
                }, RTCHandle.effectValue, { composerNodeSparseArray ->
                    applyEffectValue(composerNodeSparseArray)
                }, OtherUtils.isRtl
            )
        } catch (e: Exception) {
            CrashStatusLogHelper.writerLog("初始化美颜窗口异常\n${e.cause?.toString()}")
        }

        (LiveRoomManager.liveRoomService as? RTCRoomService)?.onStickerSelect(RTCHandle.effectSticker ?: "")

    }

    /**
     * Called from onServiceConnected before queued work runs, so the listener is in place for any
     * room entry that work starts.
     */
    private fun initLiveRoomService() {
        // Only in debug-log builds does the remote stream size go to onRemoteBitRateChanged; the
        // cast here expects an RTCRoomService.
        if (CommonApp.debugLog) {
            (liveService as RTCRoomService).setOnStreamSizeListener { str ->
                onRemoteBitRateChanged(str)
            }
        }
        liveService!!.setListener(object : IAVChatService.Listener {
            // Only party rooms react: the joining user's seat cover is shown until that user's
            // video arrives.
            override fun onStartRemotePreview(userId: Int) {
                if (LiveRoomManager.isPartyRoom) {
                    AVChatStatusLogHelper.writerLog("party 显示 $userId 封面", 1)
                    showPartySeatCover(userId.toString(), true)
                }
            }

            override fun showLiveCover() {
                showRoomCover()
            }

            // Only forwarded while LiveRoomManager.inLive is set.
            override fun showUpMicVideoView(show: Boolean) {
                if (LiveRoomManager.inLive) {
                    activity.showUpMicVideoView(show)
                }
            }

            // Starts the PK preview for the opponent's numeric user id with the given stream id. A
            // missing or non-numeric id does nothing.
            override fun onPKSuccess(streamId: String?) {
                LiveRoomManager.pkInfoEntity
                    ?.info2
                    ?.user
                    ?.id
                    ?.toIntOrNull()
                    ?.let {
                        LiveRoomManager.liveRoomService?.startPKPreview(it, streamId)
                    }
            }

            // Retries only when the SDK asks for it and OtherUtils.isFastDoubleClick does not flag
            // a repeat within 1000 ms under the "PKConnect" key.
            override fun onPKFailed(needRetry: Boolean) {
                if (needRetry && !OtherUtils.isFastDoubleClick(1000, "PKConnect")) {
                    LiveRoomManager.sdkStartPK()
                }
            }

            // Only users who are not the anchor are moved to LIVE_END on this timeout.
            override fun liveEndTimeOut() {
                if (!LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {
                    liveStatusLiveData.postValue(Status.LIVE_END)
                }
            }

            // Fades out the local placeholder. While talking or wanting to talk outside a party
            // room, my uid becomes the playing video and the up-mic layout appears.
            override fun onLocalPreviewSuccess() {
                Log.d("AAAA", "本地预览成功")
                if (localPreviewPlaceholder.alpha != 0.0f) {
                    localPreviewPlaceholder.animate().cancel()
                    localPreviewPlaceholder.animate().alpha(0.0f)
                        .setDuration(200).setInterpolator(animationInterpolator).start()
                }
                if (liveStatusLiveData.value == Status.TALK || liveStatusLiveData.value == Status.WANT_TALK) {
                    if (!LiveRoomManager.isPartyRoom) {
                        LiveRoomManager.currentPlayingVideoUid =
                            PreferenceManager.getInstance().userId.toString()
                        showUpMicVideo()
                    }
                }
            }

            // Only codes -1, 0, 1 and 5 close the room, with a toast and reason 2; other codes are
            // ignored.
            override fun onLocalPreviewFail(code: Int) {
                if (code == -1 || code == 0 || code == 1 || code == 5) {
                    ToastUtils.showToast(TranslateResource.getStringResources("camera_occupied"))
                    closeLive(2)
                }
            }

            override fun onRemotePreviewSuccess(userId: Int) {
                Log.d("AAAA", "远端预览成功：$userId")
                // With a floating window active, the remote video is muted right away and the
                // service's remote uids are cleared.
                if (LiveRoomManager.needFloat) {
                    // 如果有悬浮窗则把流暂停
                    (LiveRoomManager.liveRoomService as? RTCRoomService)?.clearRemoteUids()
                    (LiveRoomManager.liveRoomService as? RTCRoomService)?.muteRemoteVideoStream(
                        userId, true,
                        LiveRoomManager.roomId
                    )
                }
                // The host's own video hides the main room cover.
                if (LiveRoomManager.roomId == userId.toString()) {
                    AVChatStatusLogHelper.writerLog("live 隐藏 $userId 封面", 1)
                    if (remotePreviewPlaceholder.alpha != 0.0f) {
                        hideRoomCover()
                    }
                }
                // An up-mic video from someone other than the anchor shows the two-window layout.
                // The anchor's room cover is hidden, or for viewers the local placeholder.
                if (!LiveRoomManager.isPartyRoom && LiveRoomManager.currentPlayingVideoUid.isNotEmpty() && !LiveRoomManager.inAnchor(
                        LiveRoomManager.currentPlayingVideoUid
                    )
                ) {
                    showUpMicVideo()
                    if (LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {
                        if (remotePreviewPlaceholder.alpha != 0.0f) {
                            hideRoomCover()
                        }
                    } else {
                        if (localPreviewPlaceholder.alpha != 0.0f) {
                            localPreviewPlaceholder.animate().cancel()
                            localPreviewPlaceholder.animate().alpha(0.0f)
                                .setDuration(200).setInterpolator(animationInterpolator).start()
                        }
                    }
                }
                // During PK, the opponent's video hides the PK cover, eye and title, unless the PK
                // host video is shielded.
                if (pkStatusLiveData.value != PKStatus.IDLE) {
                    if (LiveRoomManager.pkInfoEntity?.info2?.user?.id == userId.toString()) {
                        if (!LiveRoomManager.shieldPkHostVideo) {
                            hidePKRemotePreviewRoomCover(true)
                            if (pkRemotePreviewEye.isShown || pkRemotePreviewTitle.isShown) {
                                pkRemotePreviewEye.visibility = View.GONE
                                pkRemotePreviewTitle.visibility = View.GONE
                            }
                            AVChatStatusLogHelper.writerLog("pk 隐藏 $userId 封面", 1)
                        }
                    }
                }
                if (multiPKStatusLiveData.value != MultiPKStatus.IDLE) {
                    multiPKController.onRemotePreviewSuccess(userId)
                }
                // Remembered only on volc, so a later switchPKModel can hide the PK cover at once
                // for this uid.
                if (RTCProvider.isVolc() && !LiveRoomManager.shieldPkHostVideo) {
                    pkRemoteShowUid.add(userId.toString())
                }
                if (LiveRoomManager.isPartyRoom) {
                    AVChatStatusLogHelper.writerLog("party 隐藏 $userId 封面", 1)
                    showPartySeatCover(userId.toString(), false)
                }
            }

            override fun onRemotePreviewError(userId: Int) {
            }

            // Success clears the failure count used for the five-retry limit.
            override fun onEnterRoomSuccess() {
                sdkErrCount = 0
                PopLoading.hide()
            }

            // In TALK a failure retries the mic (in party rooms only while upMic is set);
            // otherwise it retries the room entry. Retries happen while sdkErrCount is below 5.
            // The count starts at 0, grows after each failure and is reset by success, so five
            // failures in a row retry and the sixth gives up. Giving up in TALK leaves the seat on
            // the server; otherwise the room closes with reason 2.
            override fun onEnterRoomFailed(needRetry: Boolean, code: String) {
                if (liveStatusLiveData.value == Status.TALK) {
                    // 如果是上麦失败类型
                    if (needRetry && sdkErrCount < 5) {
                        AVChatStatusLogHelper.writerLog("${LiveRoomManager.isPartyRoom} 重试进房 Status.TALK 状态上麦")
                        if (LiveRoomManager.isPartyRoom) {
                            if (LiveRoomManager.upMic) {
                                liveService?.upMic()
                            }
                        } else {
                            liveService?.upMic()
                        }
                    } else {
                        LiveRoomManager.downMic2Server()
                        LiveStatusLogHelper.writerLog("上麦失败，onEnterRoomFailed")
                        ToastUtils.showToast(TranslateResource.getStringResources("link_mic_failed"))
                    }
                } else {
                    if (needRetry && sdkErrCount < 5) {
                        sdkEnterRoom(enterRoomId = LiveRoomManager.roomId) {
                            LiveStatusLogHelper.writerLog("sdk出错重新进房")
                        }
                    } else {
                        LiveStatusLogHelper.writerLog("进房失败，onEnterRoomFailed code:$code")
                        enterRoomFail()
                    }
                }
                // Incremented after the retry decision, so the count checked above is the number
                // of earlier failures.
                sdkErrCount++
                PopLoading.hide()
            }

            override fun onUserJoined(uid: Int) {
            }

            override fun onUserOffline(uid: Int, reason: Int) {
            }
        })
    }

    /**
     * 适配折叠屏宽度
     */
    private fun initLayout(layout: ConstraintLayout) {
        // Pins the layout to all four parent edges with no margins, at full height and the fold
        // width. This undoes PK, party and zoom placements.
        val params = layout.layoutParams
        if (params is ConstraintLayout.LayoutParams) {
            params.startToStart = ConstraintSet.PARENT_ID
            params.endToEnd = ConstraintSet.PARENT_ID
            params.topToTop = ConstraintSet.PARENT_ID
            params.bottomToBottom = ConstraintSet.PARENT_ID
            params.topMargin = 0
            params.marginStart = 0
            params.marginEnd = 0
            params.bottomMargin = 0
            params.startToEnd = ConstraintSet.UNSET
            params.endToStart = ConstraintSet.UNSET
            params.horizontalChainStyle = -1
            params.height = MATCH_PARENT
            params.width = ScreenUtil.getFoldWidth()
            layout.layoutParams = params
        } else {
            // Layout params of another type are replaced by new ConstraintLayout params built from
            // the old width and height. A missing value becomes 0, and both are then overwritten
            // below.
            val newLayoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams(layout.layoutParams?.width ?: 0, layout.layoutParams?.height ?: 0)
            )
            newLayoutParams.startToStart = ConstraintSet.PARENT_ID
            newLayoutParams.endToEnd = ConstraintSet.PARENT_ID
            newLayoutParams.topToTop = ConstraintSet.PARENT_ID
            newLayoutParams.bottomToBottom = ConstraintSet.PARENT_ID
            newLayoutParams.topMargin = 0
            newLayoutParams.marginStart = 0
            newLayoutParams.marginEnd = 0
            newLayoutParams.bottomMargin = 0
            newLayoutParams.startToEnd = ConstraintSet.UNSET
            newLayoutParams.endToStart = ConstraintSet.UNSET
            newLayoutParams.horizontalChainStyle = -1
            newLayoutParams.height = MATCH_PARENT
            newLayoutParams.width = ScreenUtil.getFoldWidth()
            layout.layoutParams = newLayoutParams
        }
    }

    /**
     * Marks the bean as the panel's current sticker, then applies the file at stickersParent plus
     * "/" plus the bean's name, only on success. A failure is only logged.
     */
    private fun onStickerDownloaded(bean: EffectStickerBean, succ: Boolean) {
        beautySettingsDialog?.let {
            (it as EffectPanelDialog).setCurSticker(bean)
        }
        if (succ) {
            CrashStatusLogHelper.writerLog("贴纸下载成功 " + bean.title)
            (liveService as? RTCRoomService)?.onStickerSelect(
                effectStickerHandler.stickersParent
                    .toString() + "/" + bean.name
            )
        } else {
            CrashStatusLogHelper.writerLog("贴纸下载失败 " + bean.title)
        }
    }


    /**
     * Resets only the layout that carries the main video: the local one on the setup screen, the
     * remote one otherwise.
     */
    private fun initVideoModel() {
        if (liveStatusLiveData.value == Status.BEFORE_LIVE) {
            initLayout(localLayout)
        } else {
            initLayout(remoteLayout)
        }
    }

    /**
     * Each layout is inserted at index 0, so the last added comes first. The drawing order becomes
     * PK, local, remote, and elevations set later decide which one covers the others.
     */
    private fun initView(content: ConstraintLayout) {
        LiveAnchorPreviewLayoutBinding.inflate(activity.layoutInflater).also {
            remoteLayout = it.root
            // LiveRoomManager gets its reference to this controller here, before the binding can
            // connect.
            LiveRoomManager.setLiveController(this)

            // The soon-back view is removed when the activity was opened to go live.
            if (activity.isToLive) {
                remoteLayout.removeView(it.liveAnchorSoonBackView)
            }

            content.addView(remoteLayout, 0)
            remotePreview = it.livePreview
            remotePreviewPlaceholder = it.livePreviewPlaceholder
            upMicRemoteClose = it.upMicClose
            upMicRemoteClose.onClick {
                closeUpMicVideo()
            }
        }

        LiveUpMicPreviewLayoutBinding.inflate(activity.layoutInflater).also {
            localLayout = it.root
            content.addView(localLayout, 0)
            localPreview = it.localPreview
            localPreviewPlaceholder = it.localPreviewPlaceholder
            upMicClose = it.upMicClose
            upMicClose.onClick {
                closeUpMicVideo()
            }
        }

        // The PK cover starts with the default image before any PK info is known.
        PkAnchorPreviewLayoutBinding.inflate(activity.layoutInflater).also {
            pkRemoteLayout = it.root
            content.addView(pkRemoteLayout, 0)
            pkRemotePreview = it.pkPreview
            pkRemotePreviewRoomCover = it.pkPreviewRoomCover
            setPkRemotePreviewRoomDefaultCover()
            pkRemotePreviewEye = it.pkPreviewIcon
            pkRemotePreviewTitle = it.pkPreviewText
        }
    }

    //本地用户进入房间
    fun localUserRoomIn() {
        // Builds a system message announcing my entry and hands it to MsgCenter as if it had been
        // received. This happens at most once per showRoomIn flag. When my room invisibility is
        // not 0, or the bridge has no room info, only the flag is cleared.
        var roomInMsg: JSONObject

        if (CommonApp.liveBridge?.roomInfo?.user?.isRoomInvisible?.toIntFix() == 0) {
            roomInMsg = JSONObject()
            // msg_id is the md5 of the current time in milliseconds, so two builds in the same
            // millisecond share an id.
            roomInMsg.put("msg_id", OtherUtils.md5Code(System.currentTimeMillis().toString()))
            roomInMsg.put("type", "system")
            roomInMsg.put("lang", PreferenceManager.getInstance().appLanguage)
            roomInMsg.put("category", "room")
            roomInMsg.put("chat_relation_type", 1)
            roomInMsg.put("unread", 0)
            roomInMsg.put("is_push", 0)

            val dataMsg = JSONObject()
            dataMsg.put("action", "room_in")

            val fromDataMsg = JSONObject()
            fromDataMsg.put("msg_show", "normal")
            fromDataMsg.put("text", "message_joined_room")

            val customDataMsg = JSONObject()
            val nicknameDataMsg = JSONObject()
            nicknameDataMsg.put("text", PreferenceManager.getInstance().userNickName)
            nicknameDataMsg.put("action", "example://user_card?uid=${PreferenceManager.getInstance().userId}")
            customDataMsg.put("nickname", nicknameDataMsg)

            fromDataMsg.put("custom", customDataMsg)

            dataMsg.put("data", fromDataMsg)
            roomInMsg.put("data", dataMsg)

            val toMsg = JSONObject()
            toMsg.put("room_id", CommonApp.liveBridge?.roomId)
            roomInMsg.put("to", toMsg)

            val fromMsg = JSONObject()
            // The sender block copies my profile from the bridge's room info. Optional parts such
            // as honor tags, anonymity, ward, vip and limo appear only when present. avatar_frame
            // and theme are always written, possibly empty.
            CommonApp.liveBridge?.roomInfo?.let {
                fromMsg.put("is_new_usr", it.user.isNewUsr)
                fromMsg.put("uid", it.user.uid)
                fromMsg.put("nice_number", it.user.nice_number)
                fromMsg.put("nickname", it.user.nickname)
                fromMsg.put("avatar", it.user.avatar)
                fromMsg.put("gender", PreferenceManager.getInstance().userGender)
                fromMsg.put("live_level", it.user.liveLevel)
                fromMsg.put("wealth_level", it.user.wealthLevel)
                fromMsg.put("lucky_level", it.user.luckyLevel)
                fromMsg.put("recent_wealth_level", it.user.recentWealthLevel)
                fromMsg.put("rich_level", it.user.richLevel)
                fromMsg.put("room_show_in", 1)
                fromMsg.put("top_level", it.user.topLevel)
                fromMsg.put("club_name", it.user.clubName)
                fromMsg.put("club_level", it.user.clubLevel)
                fromMsg.put("is_admin", it.user.is_admin)
                fromMsg.put("game_max_fastthree", it.user.gameMaxFastthree)
                fromMsg.put("game_max_fruit", it.user.gameMaxFruit)
                fromMsg.put("game_max_goldenflower", it.user.gameMaxGoldenFlower)
                fromMsg.put("game_max_slotgame", it.user.gameMaxSlotGame)

                it.user.honorTags?.let { honorTags ->
                    fromMsg.put("honor_tags", JSONArray(JSONUtil.listToJsonArray(honorTags).toString()))
                }
                it.user.anonymity?.let { anonymity ->
                    val anonymityMsg = JSONObject()
                    anonymityMsg.put("name_number", anonymity.nameNumber)
                    anonymityMsg.put("avatar", anonymity.avatar)
                    fromMsg.put("anonymity", anonymityMsg)
                }

                // An empty object is written even when the user has no avatar frame.
                val avatarFrameMsg = JSONObject()
                it.user.avatarFrame?.let { avatarFrame ->
                    avatarFrameMsg.put("name", avatarFrame.name)
                    avatarFrameMsg.put("image", avatarFrame.image)
                    avatarFrameMsg.put("image_pag", avatarFrame.image_pag)
                }
                fromMsg.put("avatar_frame", avatarFrameMsg)
                fromMsg.put("theme", JSONObject())
                it.user.wardData?.let { wardData ->
                    val wardDataMsg = JSONObject()
                    wardDataMsg.put("name", wardData.name)
                    wardDataMsg.put("level", wardData.level)
                    wardDataMsg.put("end_at", wardData.endAt)
                    wardDataMsg.put("end_day", wardData.endDay)

                    fromMsg.put("ward_data", wardDataMsg)
                }

                it.user.vipData?.let { vipData ->
                    val vipMsg = JSONObject()
                    vipMsg.put("name", vipData.name)
                    vipMsg.put("level", vipData.level)
                    vipMsg.put("end_at", vipData.endAt)
                    fromMsg.put("vip_data", vipMsg)
                }
                it.user.limo?.let { limo ->
                    val limoMsg = JSONObject()
                    limoMsg.put("name", limo.name)
                    limoMsg.put("image", limo.image)
                    limoMsg.put("animation_android", limo.animationAndroid)
                    limoMsg.put("animation_ios", limo.animationIos)
                    limoMsg.put("video_effect_540p", limo.videoEffect540p)
                    limoMsg.put("video_effect_1080p", limo.videoEffect1080p)

                    limoMsg.put("pag_resource", limo.pagResource)
                    limoMsg.put("cartoon_pag", limo.cartoonPag)
                    limoMsg.put("sound", limo.sound)
                    limoMsg.put("animation_android_time", limo.animationAndroidTime)
                    limoMsg.put("animation_ios_time", limo.animationIosTime)
                    limoMsg.put("sound_time", limo.soundTime)
                    limoMsg.put("expensive", limo.expensive)
                    limoMsg.put("ride", limo.ride)
                    fromMsg.put("limo", limoMsg)
                }
            }
            roomInMsg.put("from", fromMsg)

            // The message is delivered only while the bridge still wants a room-in shown, and the
            // flag is switched off right after, so a second call stays silent.
            CommonApp.liveBridge?.let {
                if (it.showRoomIn()) {
                    MsgCenter.handleReceivedMsg(roomInMsg.toString())
                    CommonApp.liveBridge?.setShowRoomIn(false)
                }
            }
        } else {
            CommonApp.liveBridge?.setShowRoomIn(false)
        }
    }

    /**
     * Observers use the activity as owner. A lifecycle observer also unregisters itself and the
     * stored observers at ON_PAUSE, but only when the activity is finishing.
     */
    private fun observeLiveData() {
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Waiting for ON_PAUSE with isFinishing stops status handling before the views are
                // torn down.
                if (event == Lifecycle.Event.ON_PAUSE && activity.isFinishing) {
                    activity.lifecycle.removeObserver(this)
                    removeObserve()
                }
            }
        })

        liveStatusLiveData.observe(activity, liveStatusObserver)
        pkStatusLiveData.observe(activity, pkStatusObserver)
        multiPKStatusLiveData.observe(activity, multiPkStatusObserver)
        masterVideo.observe(activity, masterVideoObserver)
        liveModeLiveData.observe(activity, liveModeObserver)
        myMicOffLiveData.observe(activity, myMicOffObserver)
        roomInInfo.observe(activity, roomInfoObserver)
        remoteMicStateListLiveData.observe(activity, remoteMicStateListObserver)
        wishInfoEntityLiveData.observe(activity, wishInfoEntityObserver)
        gitHallLiveData.observe(activity, giftHallObserver)
        superPartyEntranceLiveData.observe(activity, superPartyEntranceObserver)
    }

    /**
     * Only the anchor's own mic state drives the host icon here; everyone else is ignored.
     */
    private fun onMyMicOffChanged(off: Boolean) {
        if (!LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {
            return
        }

        if (off) {
            // Mic muted: show the host's mic-off icon, except in party rooms
            if (!LiveRoomManager.isPartyRoom()) {
                getHostBimaiIcon(false)?.visibility = View.VISIBLE
            }
        } else {
            // Mic enabled: hide the host's mic icon
            getHostBimaiIcon(true)?.visibility = View.GONE
        }
    }

    // Stores the remote bit rate and shows it in the live room view of the top LiveActivity
    private fun onRemoteBitRateChanged(str: String) {
        LiveRoomManager.setCurRemoteBitRate(str)
        (ActivityList.topActivity as? LiveActivity)?.liveActionFragment?.binding?.liveRoomView?.showRemoteInfo(str)
    }




    /**
     * 更新远端的麦克风图标显示/隐藏
     */
    private fun updateRemoteMicIcons() {
        // Each entry goes to the first case that fits, in this order: room host, PK opponent, any
        // multi-PK anchor, party seat. Entries that fit none change nothing.
        remoteMicStateListLiveData.value?.entries?.forEach { entry ->
            val uid = entry.key
            val micEnabled = entry.value
            // 找到对应的房主麦克风图标, 并且依据麦克风状态(开关)更新图标显示状态(显示/隐藏)
            if ("$uid" == LiveRoomManager.getRoomId()) {
                // micEnabled is passed through so that, in multi-PK, getHostBimaiIcon updates the
                // anchor view itself. In that case it returns null and the next line does nothing.
                val iconView: ImageView? = getHostBimaiIcon(micEnabled = micEnabled)
                iconView?.visibility = if (micEnabled) View.GONE else View.VISIBLE
                return@forEach
            }

            // 在 PK 中, 则依据敌方房间 uid 获取图标控件对象, 并更新图标显示
            if (pkStatusLiveData.value != PKStatus.IDLE) {
                val enemyUid = LiveRoomManager.pkEnemyHost()
                if (enemyUid != null && uid == enemyUid) {// 正在跟敌方PK中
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
                val index = getSeatIndexByUid("$uid") ?: return@forEach // 获取麦位索引
                val baseSeatViewBinding = getSeatViewBinding()
                if (baseSeatViewBinding == null || baseSeatViewBinding.getSeatViewArrSize() <= index) return@forEach // 只有已声明的麦位在有效范围内, 才能进行下一步操作
                if (baseSeatViewBinding.getMicStateView(index).tag == "1") {// 麦位状态标记为"1"时隐藏禁麦图标
                    baseSeatViewBinding.getBimaiView(index).visibility = View.GONE
                    return@forEach
                }

                // 禁麦标识图标UI刷新
                baseSeatViewBinding.getBimaiView(index).visibility = if (micEnabled) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Ignored when the activity is finishing or the binder is not a LocalBinder. The steps run in
     * order so queued work finds everything ready: store the service, set layer order, hand over
     * the preview layouts, install the listener, publish the service to LiveRoomManager, then run
     * and clear the queue.
     */
    private fun onServiceConnected(service: IBinder) {
        AVChatStatusLogHelper.writerLog("ServiceConnection roomService  onServiceConnected", 1)
        if (activity.isFinishing) {
            return
        }
        if (service is LocalBinder) {
            liveService = (service as LocalBinder).getRTCService()
            (liveService as? RTCRoomService)?.addLiveStatusObserver()
            // Starting a live puts the local layout 1 dp above the remote one; watching does the
            // opposite.
            if (startLive) {
                localLayout.elevation = getDp(1).toFloat()
                remoteLayout.elevation = 0f
            } else {
                localLayout.elevation = 0f
                remoteLayout.elevation = getDp(1).toFloat()
            }
            initVideoModel()
            // The preview containers are the FrameLayouts from initView, so the service renders
            // into views this controller later moves and scales.
            this.liveService!!.setPreviewLayouts(
                localPreview,
                remotePreview
            )
            this.liveService!!.setPKPreviewLayouts(pkRemotePreview)
            initLiveRoomService()

            LiveRoomManager.setLiveRoomService(liveService)
            // Runs in the order posted, and the queue is emptied only after all have run.
            afterServiceConnectedRunnableList.forEach {
                it.invoke()
            }
            afterServiceConnectedRunnableList.clear()
            liveService?.setMultiPKLayout(multiPKController.getMultiPkLayout())
            // Started last, so a beauty answer that arrives can use the connected service.
            getDefaultBeauty()
        }
    }

    private fun onPkStatusObserved(status: PKStatus): Unit {
        handlePKStatusChanged(status)
    }

    /**
     * Same handling as remoteMicStateListObserver; the map argument is not read.
     */
    private fun onRemoteMicStateListObserved(map: ConcurrentHashMap<Int, Boolean>): Unit {
        updateRemoteMicIcons()
    }

    /**
     * Removes six of the stored observers. The others stay until LiveData drops them when the
     * activity is destroyed.
     */
    private fun removeObserve() {
        liveStatusLiveData.removeObserver(liveStatusObserver)
        pkStatusLiveData.removeObserver(pkStatusObserver)
        masterVideo.removeObserver(masterVideoObserver)
        liveModeLiveData.removeObserver(liveModeObserver)
        myMicOffLiveData.removeObserver(myMicOffObserver)
        roomInInfo.removeObserver(roomInfoObserver)
    }

    /**
     * Accepts the info only when it is null or belongs to enterRoomId. The PK info of the room
     * currently held is copied onto the new object so it survives the refresh, and multiFav
     * refreshes favInfoCache.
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

    /**
     * Sends one room info out to its parts. Super party and gift hall go only when present, wish
     * info even when null, and lucky boxes as an empty list when missing.
     */
    private fun onRoomInfoObserved(roomInInfo: RoomInInfo?): Unit {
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
        wishInfoEntityLiveData.postValue(roomInInfo.wishInfo)
        // The room's lucky boxes go to its lucky box view, which shows the first to start and opens their list.
        activity.liveActionFragment?.binding?.liveRoomView?.viewBinding()?.luckyBoxView
            ?.initData(roomInInfo.luckyBoxes.orEmpty(), LiveRoomManager.roomId)
        // Her treasure box task in the room goes to its box view, which counts it down and draws its prize.
        activity.liveActionFragment?.binding?.liveRoomView?.viewBinding()?.boxTaskView?.updateTreasureTask(roomInInfo.treasureTask)


        // 非主播时, 依据房间设置屏蔽录屏
        if (!LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {
            // Recording is blocked when screenRecording is 0 and allowed for any other value.
            activity.noScreenRecording(roomInInfo.screenRecording == 0)
        }
        return
    }


    /**
     * Puts every LiveData back to its starting value. All use postValue except roomInInfo, which
     * is set at once, so this must run on the main thread. Both layouts are then pinned full
     * screen again.
     */
    private fun resetLiveDataValues() {
        pkStatusLiveData.postValue(PKStatus.IDLE)
        liveStatusLiveData.postValue(Status.IDLE)
        liveModeLiveData.postValue(LiveMode.LIVE)
        // Set directly so that an observer posting later cannot see the old room info after this
        // reset.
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

    /**
     * Applies room/in data. For rooms of others, the mode comes from roomType and seatCount: party
     * with 4, 6, 9 or 16 seats selects the matching party mode, and any other seat count, type or
     * a null type selects LIVE. For my own room the mode stays as it is.
     */
    private fun roomIn(enterRoomId: String, data: RoomInBean, callback: () -> Unit) {
        PopLoading.hide()
        partyModel = false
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
        // setRoomInInfo runs before enterRoomSuccess, whose subscribeMqtt reads the topics from
        // LiveRoomManager.roomInInfo.
        LiveRoomManager.setRoomInInfo(data)
        enterRoomSuccess()
        requestRoomInfo(enterRoomId)
        viewModel.getUserInfo(enterRoomId, activity)
        getTalkUserList(enterRoomId)
        val service = LiveRoomManager.getLiveRoomService()
        val impl = service as? RTCRoomService
        val remoteFirstUids = impl?.remoteFirstUids
        // containsFirst is true when the room's uid is already in the service's remoteFirstUids.
        val containsFirst = impl != null
                && remoteFirstUids != null
                && remoteFirstUids.contains(enterRoomId.toInt())
        if (containsFirst && data.isInLive == "0" && enterRoomId.toInt() != PreferenceManager.getInstance().userId) {
            AVChatStatusLogHelper.writerLog("拉到了流，但是服务器返回的是结束状态", 1)
        }
        // The room is shown as ended only when the server says it is not live (isInLive "0"), it
        // is not my room, and the uid is not in remoteFirstUids. When a stream was already
        // received, the room keeps playing and the mismatch is just logged.
        if (data.isInLive == "0" && enterRoomId.toInt() != PreferenceManager.getInstance().userId && !containsFirst) {
            liveStatusLiveData.postValue(Status.LIVE_END)
            activity.hideGuide()
        } else {
            handleRoomIn(enterRoomId, data, callback)
            // A game link that starts with http or contains turntable opens through
            // H5.rotaryTable, and only when no room game id is set yet.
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
            // Posting LIVE makes the status observer call switchPartyModel, which lays out the
            // video for the mode posted above.
            liveStatusLiveData.postValue(Status.LIVE)
        }
        LiveRoomManager.setRoomCover(data.roomCover)
        activity.setTheme(data.roomBackground)
        // For a party host with local video on, roomVideoState 1 turns the camera off and sets
        // masterVideo to 0, and any other state keeps video with 1. If local video was already
        // off, masterVideo is 0 whatever the room says.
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

        // Viewers only: the watch event is logged to AppsFlyer and the activity starts its stay
        // timer.
        if (!LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {
            AppsFlyerUtils.addEvent("af_watch_live_success", HashMap())
            activity.stayRoomInMin()
        }
    }

    private fun onLiveStatusObserved(status: Status): Unit {
        handleStatusChanged(status)
    }

    /**
     * Party rooms ignore the flag here. Flag 1 shows the local preview and its layout, and any
     * other value hides both. The camera follows getOpenLocalVideo separately, so a hidden layout
     * may still have the camera running.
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
            // The camera is switched every time the flag is emitted, even when the value did not
            // change.
            liveService?.switchLocalVideo(true)
        } else {
            liveService?.switchLocalVideo(false)
        }
    }

    /**
     * Fades the main room cover in over 200 ms from whatever alpha it has.
     */
    private fun showRoomCover() {

        remotePreviewPlaceholder.animate().cancel()
        remotePreviewPlaceholder.animate().alpha(1f).setDuration(200L).setInterpolator(
            animationInterpolator).start()

    }

    /**
     * Needs a connected service and a room id that is still current; otherwise nothing happens and
     * callback never runs. A token reply for a room that changed meanwhile ends with
     * enterRoomFail, and so does a null token. On success SDKRoomId is set after enterRoom, and
     * then callback runs.
     */
    private fun sdkEnterRoom(enterRoomId: String, callback: () -> Unit) {
        LiveStatusLogHelper.writerLog("sdkEnterRoom ${liveService == null}")
        if (liveService != null) {

            AVChatStatusLogHelper.writerLog("sdkEnterRoom enterRoomId：${enterRoomId} ${LiveRoomManager.roomId}", 1)
            if (enterRoomId != LiveRoomManager.roomId) {
                return
            }
            // The token is fetched for the current serviceRtcType, so that value must already be
            // set for this room.
            RtcConfig.getRTCToken(
                enterRoomId,
                RTCProvider.serviceRtcType,
                callback = { open, roomId, _ ->
                    // Ignore the result once the activity is gone
                    if (activity.isFinishing || activity.isDestroyed) return@getRTCToken
                    if (LiveRoomManager.roomId.isNotEmpty() && LiveRoomManager.roomId != roomId) {
                        // 直播间状态变更-> 房间号变更
                        AVChatStatusLogHelper.writerLog("房间号发生变化，sdkEnterRoom回调丢弃不处理！${LiveRoomManager.roomId} $roomId", 1)
                        LiveStatusLogHelper.writerLog("进房失败，原因：房间号发生变化")
                        enterRoomFail()
                        return@getRTCToken
                    }

                    if (open != null) {


                        // Cleared so that no up-mic video from the previous room counts as playing
                        // in the new one.
                        LiveRoomManager.currentPlayingVideoUid = ""
                        liveService!!.enterRoom(
                            "live",
                            enterRoomId,
                            PreferenceManager.instance.userId,
                            arrayOf(open)
                        )
                        // Set only after enterRoom was called, so sdkRoomIn and handleRoomIn treat
                        // later requests for this id as the same room.
                        LiveRoomManager.SDKRoomId = enterRoomId
                        callback()
                    } else {
                        LiveStatusLogHelper.writerLog("进房失败，原因：AGORA_TEST异常")
                        enterRoomFail()
                    }
                } )
        }
    }

    /**
     * Loads the default PK cover at 80% of screen size: a 1080 × 2340 screen asks for 864 × 1872.
     */
    private fun setPkRemotePreviewRoomDefaultCover() {
        ImageLoader.displayImage(
            activity,
            DrawableIds.img_sp_mrbg,
            pkRemotePreviewRoomCover,
            (ScreenUtil.getScreenWidth() * 0.8).toInt(),
            (ScreenUtil.getScreenHeight() * 0.8).toInt(),
            true
        )
    }

    /**
     * The slide variant shows the cover at alpha 0 and fades it to 1 over 200 ms. Neither variant
     * resets the "hide" tag.
     */
    private fun showPKRemotePreviewRoomCover(slide:Boolean = false) {
        if (slide) {
            pkRemotePreviewRoomCover.visibility = View.VISIBLE
            pkRemotePreviewRoomCover.alpha = 0f

            pkRemotePreviewRoomCover.animate().cancel()
            pkRemotePreviewRoomCover.animate().alpha(1f).setDuration(200L).setInterpolator(
                animationInterpolator).start()
        } else {
            pkRemotePreviewRoomCover.alpha = 1f
            pkRemotePreviewRoomCover.visibility = View.VISIBLE
        }
    }

    /**
     * Outside party rooms, for uids without a seat, or for seat indexes beyond the party view's
     * count, nothing changes.
     */
    private fun showPartySeatCover(uid: String?, show: Boolean) {
        if (LiveRoomManager.isPartyRoom) {
            val index = getSeatIndexByUid(uid)
            if (index != null) {
                val seatBinding = getSeatViewBinding()
                if (seatBinding != null && seatBinding.getSeatViewArrSize() > index) {
                    seatBinding.getCoverView(index)?.visibility =
                        if (show) View.VISIBLE else View.GONE
                }
            }
        }


    }

    /**
     * Drops and clears the old topics first, so roomTopic holds only the current room's topics.
     * With no topics it still calls subscribe, with an empty list.
     */
    private fun subscribeMqtt() {
        unSubscribeMqtt()
        val ss = LiveRoomManager.roomInInfo?.roomChatTopic
        ss?.let {
            roomTopic.addAll(it)
        }
        MsgCenter.subscribe(*roomTopic.toTypedArray())

    }


    /**
     * Returns the screen to solo live. Mic states saved by miniRoom are merged in, the multi-PK
     * preview is hidden, and the host mic icon is shown where due. PK state is then finished, and
     * the matching full-screen layout is restored.
     */
    private fun switchLiveModel() {

        // Merged first so the isRemoteMicEnabled check below sees the restored states.
        this.updateRemoteMicState()
        AVChatStatusLogHelper.writerLog("switchLiveModel 切换直播模式 ${RTCProvider.rtcType}", 1)

        multiPKController.hidePkPreview()

        // 自己房间，麦位关闭，切换角色，更新远端音频状态
        val isMyRoom = LiveRoomManager.roomId == PreferenceManager.instance.userId.toString()
        if (isMyRoom && myMicOffLiveData.value == true) {
            getHostBimaiIcon(false)?.visibility = View.VISIBLE // 切换角色后，显示连麦图标
        } else {
            // 他人房间，麦位关闭，切换角色，更新远端音频状态
            val remoteMicrophoneOff = !isRemoteMicEnabled(LiveRoomManager.roomId.toIntFix())
            if (remoteMicrophoneOff) getHostBimaiIcon(false)?.visibility = View.VISIBLE // 切换角色后，显示连麦图标
        }

        // Called before the role split below, so PK state is finished for both anchor and viewer.
        LiveRoomManager.pkComplete()


        // The anchor resets the RTC config to 0, stops the PK link and takes the full screen with
        // the local layout. A viewer takes it with the remote layout and leaves the opponent's
        // extra channel.
        if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())) {// 主播本场角色
            (LiveRoomManager.liveRoomService as? RTCRoomService)?.rtcConfig(
                0,
                LiveRoomManager.roomId
            )

            // 直播PK，下线
            LiveRoomManager.liveRoomService?.stopPKConnection()

            initLayout(localLayout)
        } else {
            initLayout(remoteLayout)

            // 本场用户为观众，PK结束后，退出pk房间
            RTCProvider.rtcProvider?.leaveChannelEx(LiveRoomManager.pkEnemyHost().toString())
        }

        // CDN playback also resets the config to 0, whatever the role.
        if (RTCProvider.isCDN()) {
            (LiveRoomManager.liveRoomService as? RTCRoomService)?.rtcConfig(
                0,
                LiveRoomManager.roomId
            )
        }

        // The PK layout is hidden and dropped to elevation 0 so it cannot cover the solo video.
        pkRemoteLayout.visibility = View.GONE
        pkRemoteLayout.elevation = 0f
    }

    /**
     * 切换pk模式
     */
    private fun switchPKModel(isSinglePK: Boolean = false) {
        // For an anchor, nothing happens while the transition RTC type differs from the current
        // one. Viewers go on either way.
        val rtcType = RTCProvider.rtcType
        RTCProvider.apply {
            if (RTCProvider.transitionRTCType != RTCProvider.rtcType) {
                if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())) {
                    return
                }
            }
        }

        // In my own room with my mic off, the host mic icon is shown for the PK view.
        if (LiveRoomManager.roomId == PreferenceManager.instance.userId.toString()) {
            if (myMicOffLiveData.value == true) {
                val childAt = getHostBimaiIcon(false)
                childAt?.visibility = View.VISIBLE
            }

        }

        AVChatStatusLogHelper.writerLog("PK switchPKModel 切换PK模式 $rtcType isSinglePK:$isSinglePK ", 1)

        // In multi-seat modes (any mode but LIVE) the party view is hidden, except for the single
        // PK variant.
        if (liveModeLiveData.value != LiveMode.LIVE && !isSinglePK) {
            AVChatStatusLogHelper.writerLog("当前视图模式是PartyView，先隐藏PartyView", 1)
            activity.getPartyView()?.visibility = View.GONE
        }

        // A running multi-PK is hidden and its connection finished with false before the 1v1
        // layout is built.
        if (multiPKStatusLiveData.value != MultiPKStatus.IDLE) {
            AVChatStatusLogHelper.writerLog("当前视图模式是 MultiPKView，先隐藏MultiPKView", 1)
            activity.getMultiPKView()?.visibility = View.GONE
            LiveRoomManager.multiConnectionFinish(false)
        }
        multiPKController.hidePkPreview()

        // Single PK stops here: other views are hidden, but no split layout is built.
        if (isSinglePK) return
        //显示pk 预览
        if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())) { //本人为主播
            // Split layout: my video as anchor takes the left half, fold width / 2 wide,
            // pkWindowHeight tall and pkWindowMarginTop plus the status bar from the top. It is
            // chained packed to the PK layout on the right. Example: fold width 1080 gives two 540
            // px halves.
            val rightLayoutParams = localLayout.layoutParams as ConstraintLayout.LayoutParams
            rightLayoutParams.apply {
                width = ScreenUtil.getFoldWidth() / 2
                height = LiveRoomManager.pkWindowHeight
                startToStart = 0
                endToEnd = -1
                endToStart = pkRemoteLayout.id
                bottomToBottom = pkRemoteLayout.id
                topToTop = 0
                horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                topMargin = LiveRoomManager.pkWindowMarginTop+ScreenUtil.getStatusBarHeight()
            }

            localLayout.layoutParams = rightLayoutParams
            // With no up-mic video playing, the anchor's remote layout is hidden.
            if(LiveRoomManager.currentPlayingVideoUid.isEmpty()){
                //如果远端无流则remote 不显示
                remoteLayout.visibility = View.GONE
            } else {
                remoteLayout.visibility = View.VISIBLE
            }
            if(!RTCProvider.isCDN()){
                (LiveRoomManager.liveRoomService as? RTCRoomService)?.rtcConfig(1,LiveRoomManager.roomId)
            }
        } else {
            // Viewer side: the host video in the remote layout takes the left half, with the same
            // size and margins as the anchor's local layout.
            val leftLayoutParams = remoteLayout.layoutParams as ConstraintLayout.LayoutParams
            leftLayoutParams.apply {
                width = ScreenUtil.getFoldWidth() / 2
                height = LiveRoomManager.pkWindowHeight
                startToStart = 0
                endToEnd = -1
                topToTop = 0
                endToStart = pkRemoteLayout.id
                bottomToBottom = pkRemoteLayout.id
                horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                topMargin = LiveRoomManager.pkWindowMarginTop + ScreenUtil.getStatusBarHeight()
            }
            remoteLayout.layoutParams = leftLayoutParams
            // The viewer's local layout is hidden only when no up-mic video plays and local video
            // is off.
            if(LiveRoomManager.currentPlayingVideoUid.isEmpty() && !LiveRoomManager.openLocalVideo){
                //如果远端无流且未开启本地视频则local 不显示
                localLayout.visibility = View.GONE
            } else {
                localLayout.visibility = View.VISIBLE
            }
        }
        // Under CDN playback the config is set to 1 for every role; anchors not on CDN already did
        // this above.
        if(RTCProvider.isCDN()){
            (LiveRoomManager.liveRoomService as? RTCRoomService)?.rtcConfig(1,LiveRoomManager.roomId)
        }

        // escape 1 shows the default cover with the "ran away" title and no eye icon, instead of
        // the opponent's cover.
        if(LiveRoomManager.pkInfoEntity?.info2?.escape==1){
            pkRemotePreviewEye.visibility = View.GONE
            setPkRemotePreviewRoomDefaultCover()
            showPKRemotePreviewRoomCover()
            pkRemotePreviewTitle.visibility = View.VISIBLE
            pkRemotePreviewTitle.text = TranslateResource.getStringResources("other_party_has_run") //对方已经逃跑
        }else {
            // The opponent's room cover loads asynchronously. When it arrives it is shown, unless
            // the cover was tagged "hide" meanwhile because the opponent's video had already
            // appeared.
            LiveRoomManager.pkInfoEntity?.info2?.user?.apply {
                roomEnterCover?.let { coverUrl ->
                    ImageLoader.loadImageWithCache(activity, coverUrl, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight(), "", false) { drawable ->
                        //封面已被标记为隐藏时不再显示
                        if(pkRemotePreviewRoomCover.tag!="hide"){
                            pkRemotePreviewRoomCover.setImageDrawable(drawable)
                            showPKRemotePreviewRoomCover(true)
                            pkRemotePreviewEye.visibility = View.GONE
                            pkRemotePreviewTitle.visibility = View.GONE
                            AVChatStatusLogHelper.writerLog("PK 显示 switchPKModel 封面 "+LiveRoomManager.pkEnemyHost(),1)
                        }

                    }
                }
            }

            //设置cdn 地址
            LiveRoomManager.pkInfoEntity?.info2?.user?.id?.let {
                (LiveRoomManager.liveRoomService as? RTCRoomService)?.addCDNUrlByUserId(
                    it,
                    LiveRoomManager.pkInfoEntity?.info2?.user?.livePlayUrl,
                    LiveRoomManager.pkInfoEntity?.info2?.user?.audioPlayUrl
                )
            }
        }

        // On volc, an opponent whose preview already succeeded gets the cover hidden right away,
        // without waiting for another callback.
        if(RTCProvider.isVolc()){
            if(pkRemoteShowUid.contains(LiveRoomManager.pkInfoEntity?.info2?.user?.id)){
                hidePKRemotePreviewRoomCover()
                pkRemotePreviewEye.visibility = View.GONE
                pkRemotePreviewTitle.visibility = View.GONE
                AVChatStatusLogHelper.writerLog("PK 隐藏 ${LiveRoomManager.pkInfoEntity?.info2?.user?.id} 封面 switchPKModel",1)
            }
        }
        //pk 预览
        pkRemoteLayout.layoutParams = (pkRemoteLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = ScreenUtil.getFoldWidth() / 2
            height = LiveRoomManager.pkWindowHeight
            endToEnd = 0
            startToStart = -1
            startToEnd = if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())) {
                localLayout.id
            } else {
                remoteLayout.id
            }
            topToTop = 0
            horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
            topMargin = LiveRoomManager.pkWindowMarginTop + ScreenUtil.getStatusBarHeight()
        }
        // Raised to 1 dp. Mic states are merged again at the end, so icons for the new layout are
        // right.
        pkRemoteLayout.visibility = View.VISIBLE
        pkRemoteLayout.elevation = getDp(1f)
        updateRemoteMicState()
    }

    /**
     * Lays out the main video for the current live mode: full screen for LIVE and party modes, and
     * smaller boxes for the PK-style modes.
     */
    private fun switchPartyModel(fold: Boolean = false) {
        if (activity.liveController == null) {
            AVChatStatusLogHelper.writerLog("switchPartyModel 控件为 null", 1)
            return
        }
        // Skipped during 1v1 PK or PUNISH, on the setup screen, or when the party layout was
        // already applied, unless fold forces it.
        if (pkStatusLiveData.value == PKStatus.PK || pkStatusLiveData.value == PKStatus.PUNISH || liveStatusLiveData.value == Status.BEFORE_LIVE)
            return

        if (partyModel && !fold) {
            return
        }
        AVChatStatusLogHelper.writerLog("Party switchPartyModel ${liveModeLiveData.value}", 1)

        if (pkStatusLiveData.value == PKStatus.PK || pkStatusLiveData.value == PKStatus.PUNISH) {
            AVChatStatusLogHelper.writerLog("当前视图模式是 1V1 PKView，先隐藏PKView", 1)
            activity.getPKView()?.visibility = View.GONE
            activity.liveActionFragment?.binding?.liveSinglePKView?.visibility = View.GONE
            LiveRoomManager.pkComplete(null, false)
        }
        if (multiPKStatusLiveData.value != MultiPKStatus.IDLE) {
            AVChatStatusLogHelper.writerLog("当前视图模式是 MultiPKView，先隐藏MultiPKView", 1)
            activity.getMultiPKView()?.visibility = View.GONE
            LiveRoomManager.multiConnectionFinish(false)
        }
        multiPKController.hidePkPreview()
        partyModel = true

        // In a party room on an open fold, the layout is centred with a start margin of (screen
        // width − fold width) / 2. For example, (2200 − 1080) / 2 = 560 px.
        val foldMarginStart = if (LiveRoomManager.isPartyRoom() && ScreenUtil.isOpenFold()) {
            (ScreenUtil.getScreenWidth() - ScreenUtil.getFoldWidth()) / 2
        } else {
            0
        }
        // Party rooms leave end and bottom open so the explicit size holds. Other rooms are pinned
        // to all parent edges.
        val endToEnd = if (LiveRoomManager.isPartyRoom()) UNSET else PARENT_ID
        val bottomToBottom = if (LiveRoomManager.isPartyRoom()) UNSET else PARENT_ID
        val width: Int
        val height: Int
        val topMargin: Int
        // Sizes per mode: DoublePKOther is a third of the fold width by 160 dp, DoublePKAnchor
        // half by 180 dp, and MutiPKAnchor a third by 120 dp. Each sits 110 dp plus the status bar
        // from the top. Screens under 640 dp tall use 0.675 of the height, so 160 dp becomes 108
        // dp. Other modes fill the fold width and the parent height.
        when (liveModeLiveData.value) {
            LiveMode.LiveModeDoublePKOther -> {
                width = (ScreenUtil.getFoldWidth().toFloat() / 3).toInt()
                height = if (ScreenUtil.getScreenHeight() >= ScreenUtil.dp2px(640)) {
                    ScreenUtil.dp2px(160)
                } else {
                    (ScreenUtil.dp2px(160) * 0.675).toInt()
                }
                topMargin = ScreenUtil.dp2px(110) + ScreenUtil.getStatusBarHeight()
            }
            LiveMode.LiveModeDoublePKAnchor -> {
                width = (ScreenUtil.getFoldWidth().toFloat() / 2).toInt()
                height = if (ScreenUtil.getScreenHeight() >= ScreenUtil.dp2px(640)) {
                    ScreenUtil.dp2px(180)
                } else {
                    (ScreenUtil.dp2px(180) * 0.675).toInt()
                }
                topMargin = ScreenUtil.dp2px(110) + ScreenUtil.getStatusBarHeight()
            }
            LiveMode.LiveModeMutiPKAnchor -> {
                width = (ScreenUtil.getFoldWidth().toFloat() / 3).toInt()
                height = if (ScreenUtil.getScreenHeight() >= ScreenUtil.dp2px(640)) {
                    ScreenUtil.dp2px(120)
                } else {
                    (ScreenUtil.dp2px(120) * 0.675).toInt()
                }
                topMargin = ScreenUtil.dp2px(110) + ScreenUtil.getStatusBarHeight()
            }
            else -> {
                width = ScreenUtil.getFoldWidth();
                height = ConstraintLayout.LayoutParams.MATCH_PARENT
                topMargin = 0
            }
        }

        // The anchor moves the local layout and a viewer the remote one; only the viewer's
        // placeholder gets a new cover.
        if (LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {
            (localLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToStart = PARENT_ID
                topToTop = PARENT_ID
                this.endToEnd = endToEnd
                this.bottomToBottom = bottomToBottom
                this.width = width
                this.height = height
                this.topMargin = topMargin
                marginStart = foldMarginStart
            }.also {
                localLayout.layoutParams = it
            }
        } else {
            (remoteLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToStart = PARENT_ID
                topToTop = PARENT_ID
                this.endToEnd = endToEnd
                this.bottomToBottom = bottomToBottom
                this.width = width
                this.height = height
                this.topMargin = topMargin
                marginStart = foldMarginStart
            }.also {
                remoteLayout.layoutParams = it
            }
            // Cover choice in order: the cover passed to roomIn2, then the party host's avatar,
            // then the app's default cover.
            if (roomCover.isNotEmpty()) {
                ImageLoader.displayImage(activity, roomCover, remotePreviewPlaceholder, false)
            } else {
                if (LiveRoomManager.isPartyRoom() && LiveRoomManager.roomInInfo?.avatar.isNullOrEmpty().not()) {
                    ImageLoader.displayImage(
                        activity,
                        LiveRoomManager.roomInInfo?.avatar!!,
                        remotePreviewPlaceholder,
                        (ScreenUtil.getScreenWidth() * 0.8).toInt(),
                        (ScreenUtil.getScreenHeight() * 0.8).toInt(),
                        true
                    )
                } else {
                    ImageLoader.displayImage(
                        activity,
                        CommonApp.uiProvider?.defaultRoomCover
                            ?: DrawableIds.pic_switch_room_cover,
                        remotePreviewPlaceholder,
                        (ScreenUtil.getScreenWidth() * 0.8).toInt(),
                        (ScreenUtil.getScreenHeight() * 0.8).toInt(),
                        true
                    )
                }
            }
        }

        // The PK layout is hidden and flattened whatever the mode, then the saved mic states are
        // merged.
        pkRemoteLayout.apply {
            visibility = View.GONE
            elevation = 0f
        }
        updateRemoteMicState()
    }

    /**
     * The binding and the service references are dropped together. A throwable, such as Android's
     * error for a connection that was not bound, is printed, and queued work is cleared in every
     * case.
     */
    private fun unbindService() {
        try {
            activity.unbindService(connection)
            (liveService as? RTCRoomService)?.removeLiveStatusObserver()
            liveService = null
            LiveRoomManager.liveRoomService = null
        } catch (e: Throwable) {
            Log.printStackTrace(e)
        }
        afterServiceConnectedRunnableList.clear()
    }

    /**
     * Shows the remote layout for true and hides it for false; nothing else changes.
     */
    private fun updateMasterSeat(openVideo: Boolean) {
        if (openVideo) {
            remoteLayout.visibility = View.VISIBLE
        } else {
            remoteLayout.visibility = View.GONE
        }
    }

    /**
     * Closes my up-mic video when the new seat list no longer has my id (compared as a Long) while
     * a seat item is held. It also requires a room that is not a party and my own video as the one
     * playing.
     */
    private fun updateTalk(talkUserList: TalkUserList?) {
        if (talkUserList?.talkUserListData != null && talkUserList.talkUserListData!!.filter { talkUser ->
                return@filter talkUser.id == PreferenceManager.getInstance().userId.toLong()
            }.isEmpty() && LiveRoomManager.seatListDataItem != null && !LiveRoomManager.isPartyRoom()
            && LiveRoomManager.currentPlayingVideoUid == PreferenceManager.getInstance().userId.toString()
        ) {
            closeUpMicVideo()
        }
    }

    /**
     * Entry point for watching a room. The room is stored as the destination before anything else.
     */
    fun watchLive(
        roomId: String,
        roomCover: String = "",
        roomServer: String = "",
        livePlayType: String = "",
        wantMic: Boolean = false
    ) {
        // Kept so that getTalkUserList can take a free seat once the seat list arrives.
        this.wantMic = wantMic
        LiveRoomManager.destRoomId = roomId
        //如果在互动中走邀请上麦流程
        if (LiveRoomManager.liveStatus == Status.STARTED && PreferenceManager.getInstance().userId.toString() != LiveRoomManager.roomId && wantMic) {
            LiveRoomManager.liveRoomService?.upMic()
        } else {
            roomIn2(roomId, roomCover, roomServer, livePlayType)
        }
    }

    /**
     * An empty id fails at once. Otherwise a loading popup shows, status and PK return to IDLE,
     * the remote layout is raised and shown, and the room cover appears, all before the SDK and
     * server entry runs.
     */
    private fun roomIn2(
        roomId: String,
        roomCover: String,
        roomServer: String,
        livePlayType: String
    ) {
        if (roomId.isEmpty()) {
            LiveStatusLogHelper.writerLog("进房失败，原因：roomId参数为空")

            enterRoomFail()
            return
        }
        PopLoading
            .isColours(false)
            .show(activity)

        // Set directly so that handling for the old room's status runs before the new room's data
        // arrives.
        liveStatusLiveData.value = Status.IDLE
        pkStatusLiveData.value = PKStatus.IDLE
        initVideoModel()

        localLayout.apply {
            elevation = 0f
        }

        remoteLayout.apply {
            elevation = 1.dp.toFloat()
            visibility = View.VISIBLE
        }

        this@LiveController.roomCover = roomCover;

        // The cover passed in wins. Without one, the app's default room cover is used, at 80% of
        // screen size in both cases.
        if (roomCover.isNotEmpty()) {
            ImageLoader.displayImage(
                activity,
                roomCover,
                remotePreviewPlaceholder,
                width = (ScreenUtil.getScreenWidth() * 0.8).toInt(),
                height = (ScreenUtil.getScreenHeight() * 0.8).toInt(),
                force = true
            )
        } else {
            ImageLoader.displayImage(
                activity,
                CommonApp.uiProvider?.defaultRoomCover ?: DrawableIds.pic_switch_room_cover,
                remotePreviewPlaceholder,
                width = (ScreenUtil.getScreenWidth() * 0.8).toInt(),
                height = (ScreenUtil.getScreenHeight() * 0.8).toInt(),
                force = true
            )
        }
        // A party viewer sees the cover only while masterVideo is 1. The anchor and non-party
        // rooms always show it.
        if (!LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString()) && LiveRoomManager.isPartyRoom()) {
            if (masterVideo.value == 1) {
                showRoomCover()
            } else {
                hideRoomCover()
            }
        } else {
            showRoomCover()
        }
        // The callback runs after SDK entry and shows the guide for the viewer.
        sdkRoomIn(roomId, roomServer, livePlayType) {
            LiveStatusLogHelper.writerLog("用户进房开始观看直播")
            activity.showGuide()
        }
    }


    /**
     * Turns a full-screen layout into the small draggable preview. A ConstraintLayout is first
     * pinned at full size, then scaled to 0.28 from its top-left corner and moved by 16 dp and 120
     * dp. The touch listener set here replaces any earlier one.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun zoomOutLocalPreviewLayout(zoomOutView: View) {


        if (zoomOutView is ConstraintLayout) {
            initLayout(zoomOutView)
        }

        val scale = zoomOutPercent
        val tempTranslateX = smallPreviewLayoutTranslateMarginX
        val tempTranslateY = smallPreviewLayoutTranslateMarginY

        // The pivot at the top-left corner keeps the scaled view's corner where the translation
        // puts it.
        zoomOutView.pivotX = 0f
        zoomOutView.pivotY = 0f

        zoomOutView.scaleX = scale
        zoomOutView.scaleY = scale
        zoomOutView.translationX = tempTranslateX
        zoomOutView.translationY = tempTranslateY

        zoomOutView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.pivotX = 0f
                    v.pivotY = 0f

                    v.scaleX = zoomOutPercent
                    v.scaleY = zoomOutPercent
                    // Touching down applies the small scale again with translation −MIN_MARGIN /
                    // 0.28 + margin. At density 1 that is −16 / 0.28 + 16 ≈ −41.1 px and −120 /
                    // 0.28 + 120 ≈ −308.6 px.
                    v.translationX = -MIN_MARGIN_LEFT / zoomOutPercent + smallPreviewLayoutTranslateMarginX
                    v.translationY = -MIN_MARGIN_TOP / zoomOutPercent + smallPreviewLayoutTranslateMarginY
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // While moving, the view is drawn at full scale and pivoted at its top centre.
                    // Its left edge is half a width left of the finger and its top is at the
                    // finger, clamped to the screen. Example: width 1080 and rawX 540 give x 0.
                    val boundMoved = getBound(event.rawX - v.width / 2f, event.rawY)
                    v.pivotX = v.width / 2f
                    v.pivotY = 0f
                    v.scaleX = 1f
                    v.scaleY = 1f
                    v.x = boundMoved.x
                    v.y = boundMoved.y
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Releasing snaps to the corner of the finger's quadrant and adds the 16 dp
                    // and 120 dp translate margins to that point.
                    val bound = getNearestBound(v, event.rawX, event.rawY)
                    v.pivotX = 0f
                    v.pivotY = 0f
                    v.scaleX = zoomOutPercent
                    v.scaleY = zoomOutPercent
                    v.x = bound.x + smallPreviewLayoutTranslateMarginX
                    v.y = bound.y + smallPreviewLayoutTranslateMarginY
                    true
                }
                else -> {
                    // Other events are not consumed.
                    false
                }
            }
        }
    }

    /**
     * 获取最近边缘，缩小后只能在四个角显示
     */
    private fun getNearestBound(v: View, x: Float, y: Float): PointF {

        // 获取中点
        val middleY = (Resources.getSystem().displayMetrics.heightPixels / 2).toFloat()
        // The quadrant test uses the system display size, not the activity's window.
        val middleX = (Resources.getSystem().displayMetrics.widthPixels / 2).toFloat()

        val minMarginTop = MIN_MARGIN_TOP
        val minMarginLeft = MIN_MARGIN_LEFT
        val minMarginRight = MIN_MARGIN_RIGHT
        // scaleHeight already includes the top margin, and the bottom corners subtract the top
        // margin once more. At density 3, screen height 2340, bottomLayout 200 px and view height
        // 2340 give 2340 × 0.28 + 360 = 1015.2, so y = 2140 − 1015.2 − 360 = 764.8.
        val scaleHeight = v.height * zoomOutPercent + minMarginTop
        // The lower limit is the screen height minus the current height of the activity's
        // bottomLayout.
        val maxMarginBottom = ScreenUtil.getScreenHeight() - activity.findViewById<View>(R.id.bottomLayout).height

        // The top half snaps to y = MIN_MARGIN_TOP. The right corners put the scaled right edge 16
        // dp from the edge: at density 3 with view width 1080, 1080 − 302.4 − 48 = 729.6 px.
        val destPoint: PointF = when {
            y < middleY -> {
                if (x < middleX) {
                    PointF(minMarginLeft, minMarginTop.toFloat())
                } else {
                    PointF(
                        (Resources.getSystem().displayMetrics.widthPixels - v.width * zoomOutPercent) - minMarginRight, minMarginTop.toFloat()
                    )
                }
            }
            else -> {
                if (x < middleX) {
                    PointF(minMarginLeft.toFloat(), maxMarginBottom - scaleHeight - minMarginTop)
                } else {
                    PointF(
                        (Resources.getSystem().displayMetrics.widthPixels - v.width * zoomOutPercent) - minMarginRight,
                        maxMarginBottom - scaleHeight - minMarginTop
                    )
                }
            }
        }

        // The corner point is clamped like a drag point, so a negative result becomes 0.
        return getBound(destPoint.x, destPoint.y)
    }

    /**
     * 将坐标限制在屏幕范围内
     */
    private fun getBound(x: Float, y: Float): PointF {

        // Clamps each axis to [0, display size]; for example x −20 becomes 0 and y 3000 becomes
        // 2340 on a 2340 px tall display. Only this point is limited, not the view's far edge.
        val boundX =
            when {
                x < 0 -> 0f
                x > Resources.getSystem().displayMetrics.widthPixels -> (Resources.getSystem().displayMetrics.widthPixels).toFloat()
                else -> x
            }
        val boundY =
            when {
                y < 0 -> 0f
                y > Resources.getSystem().displayMetrics.heightPixels -> (Resources.getSystem().displayMetrics.heightPixels).toFloat()
                else -> y
            }
        return PointF(boundX, boundY)
    }

    /**
     * 关播按钮
     */
    fun actionClose(stopReason: Int = 0) {
        // Reasons above 0 never prompt. Reason 0 may show a confirm dialog, depending on which end
        // path closeLive picks.
        AVChatStatusLogHelper.writerLog("actionClose reason:$stopReason", 1)
        closeLive(stopReason)
    }

    /**
     * Marks that a live is being started. Once the service is connected, it leaves a party room
     * the user is in as audience, then asks for the camera permissions.
     */
    fun beforeStartLive() {
        startLive = true
        postAfterServiceConnected {
            LiveRoomManager.liveRoomService?.run {
                if (LiveRoomManager.currentRole == LiveRoomManager.ROLE_AUDIENCE) {
                    if (LiveRoomManager.isPartyRoom()) {
                        LiveRoomManager.exitRoom()
                    }
                }
            }
            // the setup screen (BEFORE_LIVE) follows the camera and microphone permission
            requestStartLivePermission()
        }

    }

    /**
     * 关闭弹框
     */
    fun closeAllDialog() {
        // Acts only on the top activity. Web pages are finished. If OtherUtils.assertValidRequest
        // accepts it, the dialog fragments of a LiveActivity are dismissed and the shared pop menu
        // and confirm dialog are closed.
        ActivityList.topActivity?.let {
            if (it.javaClass.simpleName.equals("MyWebActivity")) {
                it.finish()
            }
            if (it.javaClass.simpleName.equals("MyWebTransparentActivity")) {
                it.finish()
            }
            if (OtherUtils.assertValidRequest(it)) {
                if (it is LiveActivity) {
                    val list = it.supportFragmentManager.fragments
                    list.forEach { fragment ->
                        if (fragment is DialogFragment) {
                            fragment.dismissAllowingStateLoss()
                        }
                    }
                }
                PopMenuView.getInstance().close()
                ConfirmDialog.obtain().dismiss2(it)
            }
        }
    }

    /**
     * When my own video is playing, the camera turns off, the up-mic area hides and openLocalVideo
     * false is published. If a seat item is held, the server is told its video is off. Otherwise
     * the preview of the playing remote uid stops, using 0 for an empty or non-numeric uid.
     */
    fun closeUpMicVideo() {
        if (LiveRoomManager.currentPlayingVideoUid == PreferenceManager.getInstance().userId.toString()) {
            LiveRoomManager.liveRoomService?.switchLocalVideo(false)
            hideUpMicVideo()
            LiveRoomManager.openLocalVideo = false
            openLocalVideoLiveData.postValue(LiveRoomManager.openLocalVideo)
            LiveRoomManager.seatListDataItem?.run {
                // The item is cleared before the request, so a repeated close does not send it
                // again.
                LiveRoomManager.seatListDataItem = null
                viewModel.setVideoState(LiveRoomManager.openLocalVideo, seat, { } , activity)
            }
        } else {
            LiveRoomManager.liveRoomService?.stopRemotePreview(LiveRoomManager.currentPlayingVideoUid.toIntOrNull()
                    ?: 0)
            hideUpMicVideo()
        }
    }

    /**
     * 处理对方逃跑的情况
     * @param escape
     * 1：对方主播逃跑；其他：隐藏对方预览的封面、标题和眼睛图标
     */
    fun escape(escape: Int) {
        // The anchor stops the PK link, and viewers leave the opponent's extra channel. Both then
        // see the default cover with the "ran away" title.
        if (escape == 1) {
            if (LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {
                LiveRoomManager.liveRoomService?.stopPKConnection()
            } else {
                RTCProvider.rtcProvider?.leaveChannelEx(LiveRoomManager.pkEnemyHost().toString())
            }
            pkRemotePreviewEye.visibility = View.GONE
            setPkRemotePreviewRoomDefaultCover()
            showPKRemotePreviewRoomCover()
            pkRemotePreviewTitle.visibility = View.VISIBLE
            pkRemotePreviewTitle.text = TranslateResource.getStringResources("other_party_has_run")
            AVChatStatusLogHelper.writerLog("PK 对面主播逃跑", 1)
        } else {
            // With the host video shielded, the cover, title and eye stay as they are.
            if (!LiveRoomManager.shieldPkHostVideo) {
                if (pkRemotePreviewRoomCover.visibility == View.VISIBLE) {
                    hidePKRemotePreviewRoomCover()
                }
                if (pkRemotePreviewTitle.visibility == View.VISIBLE) {
                    pkRemotePreviewTitle.visibility = View.GONE
                }
                if (pkRemotePreviewEye.visibility == View.VISIBLE) {
                    pkRemotePreviewEye.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Returns null when building the panel failed.
     */
    fun getBeautySettingDialog(): AppCompatDialog? {
        if (beautySettingsDialog == null) {
            initEffect()
        }
        return beautySettingsDialog
    }

    /**
     * Returns the view showing the room host's mic for the current mode: seat 0 in a party room,
     * the top view icon in solo live, or the PK view's host icon in 1v1 PK, with the top icon
     * hidden. In multi-PK it hides the top icon, sets the anchor view from micEnabled and returns
     * null. micEnabled is read only in that branch.
     */
    fun getHostBimaiIcon(micEnabled: Boolean): ImageView? {
        if (pkStatusLiveData.value == PKStatus.IDLE) {
            if (multiPKStatusLiveData.value != MultiPKStatus.IDLE) {
                activity.liveActionFragment?.binding?.liveRoomView?.viewBinding()?.liveRoomTopView?.binding?.ivBimai?.visibility = gone
                multiPKController.getAnchorInfoViewByUid(LiveRoomManager.roomId)?.setMicOff(!micEnabled)
            } else {
                return if (LiveRoomManager.isPartyRoom()) {
                    getSeatViewBinding()?.getBimaiView(0)
                } else {
                    activity.liveActionFragment?.binding?.liveRoomView?.viewBinding()?.liveRoomTopView?.binding?.ivBimai
                }
            }
        } else {
            activity.liveActionFragment?.binding?.liveRoomView?.viewBinding()?.liveRoomTopView?.binding?.ivBimai?.visibility = gone
            return activity.getPKView()?.ivHostMicState
        }
        return null
    }

    /**
     * Reads the latest seat list. It returns null when the list is missing or the uid has no seat,
     * and the first match if a uid appears twice.
     */
    fun getSeatIndexByUid(uid: String?): Int? {
        return talkUserListLiveData.value?.seatListData?.find {
            it.uid == uid
        }?.seat
    }

    fun getSeatViewBinding(): PartyRoomBaseView? {
        return activity.getPartyView()
    }

    /**
     * 隐藏上麦视频区域
     */
    fun hideUpMicVideo() {
        closeMicVideoLiveData.postValue(true)//关闭麦位视频
        LiveRoomManager.currentPlayingVideoUid = ""
        // The anchor puts the local layout back on top and hides the remote one with its close
        // button. A viewer hides the local layout and raises the remote one.
        if (LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {
            localLayout.elevation = getDp(1f)
            remoteLayout.elevation = 0f
            remoteLayout.visibility = View.GONE
            upMicRemoteClose.visibility = View.GONE
        } else {
            localLayout.visibility = View.GONE
            localLayout.elevation = 0f
            remoteLayout.elevation = getDp(1f)
        }
    }

    /**
     * 获取远端或本地用户上麦收麦状态
     */
    fun isRemoteMicEnabled(uid: Int): Boolean {
        // Linear scan of the map. Example: with {101: false}, uid 101 gives false and 202 gives
        // true.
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
        // Hands the room to the floating layer. It stores the PK status, mutes and removes the
        // previews of seats with video "1", and lets the service go mini. It then unbinds without
        // stopping the service and saves the mic states for later.
        LiveStatusLogHelper.writerLog("最小化直播间，关闭页面")
        // A missing PK status is stored as IDLE.
        FloatingLayer.pkStatus = pkStatusLiveData.value ?: PKStatus.IDLE
        FloatingLayer.registerMiniRoomReceiver()
        // Seat previews are removed only when the action fragment's layout, a seat list and a
        // service all exist.
        activity.liveActionFragment?.layout?.let {
            talkUserListLiveData.value?.let { talkUserList ->
                liveService?.let { service ->
                    service as (RTCRoomService)
                    talkUserList.seatListData?.forEach {
                        if (it.video == "1") {
                            RTCProvider.rtcProvider!!.muteRemoteVideoStream(it.uid.toIntFix(), true, LiveRoomManager.roomId)
                            service.removeRemotePreview(it.uid.toIntFix(), LiveRoomManager.roomId)   //移除所有麦位上的预览界面
                        }
                    }
                }
            }
        }
        // Unbinding clears liveService, so the service keeps running for the floating window while
        // this controller stops using it.
        liveService?.let {
            (it as RTCRoomService).miniRoom()
            unbindService()
        }
        // The saved list is replaced, not merged, so it holds exactly the current states.
        // updateRemoteMicState merges them back and empties it.
        val list = LiveRoomManager.micStateList
        list.clear()
        remoteMicStateListLiveData.value?.let { list.putAll(it) }
    }


    /**
     * Removes the fold and background callbacks and the service's status observer; the service is
     * neither unbound nor stopped here.
     */
    fun onDestroy() {
        ActivityList.unRegisterOnFoldCallback(foldCallBack)
        ActivityList.unRegisterAppBackgroundStatusChangedCallback(appChangeListener)
        (liveService as? RTCRoomService)?.removeLiveStatusObserver()
    }

    /**
     * Runs now when connected. Otherwise the work waits for onServiceConnected and is lost if the
     * binding is dropped first.
     */
    fun postAfterServiceConnected(runnable: () -> Unit) {
        if (liveService != null) {
            LoggUtil.logDebug("avChatService")
            runnable.invoke()
            return
        }
        afterServiceConnectedRunnableList.add(runnable)
    }

    /**
     * Removes every observer registered with the activity as owner, including those of other
     * components, and clears callBack.
     */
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
        callBack = null
    }

    /**
     * 请求房间信息
     */
    fun requestRoomInfo(enterRoomId: String) {
        // Posts the room info only if the room is still current; answers for a room already left
        // are logged and dropped.
        viewModel.getRoomInfo(enterRoomId, activity) { roomInInfo ->
            if (enterRoomId == LiveRoomManager.roomId) {
                LoggUtil.logDebug("roomInfo: $roomInInfo")
                this.roomInInfo.postValue(roomInInfo)
            } else {
                AVChatStatusLogHelper.writerLog("房间已变更，请求房间信息丢弃不处理 当前房间id:${LiveRoomManager.roomId} enterRoomId:$enterRoomId", 1)
            }
        }
    }

    /**
     * 重置页面live数据
     */
    fun resetLiveData() {
        // Runs on the UI thread because hideUpMicVideo touches views, and tvTab0Text and
        // taskStatus are set directly. The posted values arrive after this block.
        activity.runOnUiThread {

            activity.liveActionFragment?.reset()

            userListLiveData.postValue(arrayListOf())
            wishInfoEntityLiveData.postValue(null)


            hideUpMicVideo()

            roomUserListLiveData.postValue(null)
            roomInInfo.postValue(null)

            liveRankLiveData.postValue(null)
            hourRankLiveData.postValue(null)
            livePkRankLiveData.postValue(null)

            liveStatusLiveData.postValue(Status.IDLE)

            pkStatusLiveData.postValue(PKStatus.IDLE)
            // The mode becomes TXT here, where resetLiveDataValues uses LIVE.
            liveModeLiveData.postValue(LiveMode.TXT)

            // The PK title is emptied and the default cover is loaded back; the cover's visibility
            // is left unchanged.
            pkRemotePreviewTitle?.text = ""
            pkRemotePreviewEye?.visibility = View.GONE
            setPkRemotePreviewRoomDefaultCover()
            // The existing TalkUserList is posted again with no talk count and no seats, so
            // observers of talkUserListLiveData are still notified.
            talkUserListLiveData.postValue(talkUserListLiveData.value?.copy(talkUserCount = 0, seatListData = null))
            // Set directly so that the tab text and task state are cleared before the next frame.
            tvTab0TextLiveData.value = ""
            taskStatusLiveData.value = TaskStatus(0)
        }
    }

    /**
     * 入房
     * @param roomId 要进入的房间，默认为自己
     * @param roomServer 房间的sdk服务类型，（声网，网宿）许有回调返回，如果没有保持默认即可
     * @param livePlayType 拉流的sdk，(cdn)返回服务端决定
     * @param callback sdk完成后的回调
     */
    fun sdkRoomIn(roomId: String, roomServer: String, livePlayType: String, callback: () -> Unit) {
        // An empty id means my own room.
        val roomId = if (TextUtils.isEmpty(roomId)) PreferenceManager.getInstance().userId.toString() else roomId
        // The room-in message is wanted only when LiveRoomManager.inRoom is false for the target
        // id.
        LiveRoomManager.showRoomIn = !LiveRoomManager.inRoom(roomId)
        //进房条件 livePlayType 有传回的播放类型  livePlayType 不能等于roomServer  roomId！=自己  没有在连麦cdn的房间

        val needChangeLivePlayType =
            livePlayType.isNotEmpty() && (livePlayType != roomServer || livePlayType == RTCProvider.RTC_CDN)
        val needEnterRoom = roomId != PreferenceManager.getInstance().userId.toString() && !LiveRoomManager.isOnMicToCDN

        val canEnterRoom = needChangeLivePlayType && needEnterRoom

        // With a known room server and no CDN switch, the SDK side starts right away, in parallel
        // with the server request. If the SDK room is the same, only the preview starts; otherwise
        // there is a full entry.
        if (roomServer.isNotEmpty() && !canEnterRoom) {
            RTCProvider.serviceRtcType = roomServer
            // Same SDK room: startRemotePreview gets the id as a number, so the id must be numeric
            // here.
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
            // Same SDK room with cached info: the request is skipped and roomIn reuses the cached
            // data.
            roomIn(roomId, LiveRoomManager.roomInInfo!!, callback)
            return
        }
        // The request body carries only the room id.
        val map = mapOf(
            Pair("id", roomId)
        )

        RetrofitManager.getService(BaseApiService::class.java)?.roomIn(map)
            ?.performRequest(
                object : NetSubscriber<BaseResponse<RoomInBean>>() {
                    // An ApiException shows the server's message as a toast, and every error then
                    // closes through enterRoomFail.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (e is ApiException) {
                            ToastUtils.showToast(TranslateResource.getStringResources(e.errorMsg))
                        }
                        LiveStatusLogHelper.writerLog("进房失败，原因：room/in异常 ${e.message}")
                        enterRoomFail()
                    }

                    // Results are dropped when the activity is gone, when there is no data, or
                    // when the room is no longer current. For rooms of others, the returned room
                    // server becomes serviceRtcType first.
                    override fun onNextEvent(t: BaseResponse<RoomInBean>) {
                        if (activity == null || activity.isFinishing || activity.isDestroyed) {
                            return
                        }

                        val data = t.data ?: return
                        // A missing PK stream channel becomes an empty mode.
                        LiveRoomManager.pkMultiChannelMode = data.pkStreamChannel ?: ""

                        if (roomId != PreferenceManager.getInstance().userId.toString()) {
                            RTCProvider.serviceRtcType = data.roomServer ?: RTCProvider.RTC_AGORA
                            AVChatStatusLogHelper.writerLog("api 进房，返回roomServer：${data.roomServer} pkStreamMode:${LiveRoomManager.pkStreamMode}", 1)
                        }
                        // A blank current room id accepts the answer, so the first entry is never
                        // dropped here.
                        if (LiveRoomManager.roomId.isNotEmpty() && LiveRoomManager.roomId != roomId) {
                            AVChatStatusLogHelper.writerLog("api 进房，返回roomId:$roomId  当前房间：${LiveRoomManager.roomId} 丢弃不处理", 1)
                            return
                        }
                        roomIn(roomId, data, callback)
                    }
                }, activity, Lifecycle.Event.ON_DESTROY
            )
    }

    /**
     * 重置PK背景
     */
    fun setCoverDefault() {
        //重置预览
        if (::pkRemotePreviewRoomCover.isInitialized) {
            // Clearing the "hide" tag lets the next PK cover load show again. Each part is
            // guarded, so this can run before initView.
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
        // The main placeholder gets the default cover but stays at alpha 0 until showRoomCover
        // fades it in.
        if (::remotePreviewPlaceholder.isInitialized) {
            ImageLoader.displayImage(
                activity,
                CommonApp.uiProvider?.defaultRoomCover
                    ?: DrawableIds.pic_switch_room_cover, remotePreviewPlaceholder, (ScreenUtil.getScreenWidth() * 0.8).toInt(), (ScreenUtil.getScreenHeight() * 0.8).toInt(), true
            )
            remotePreviewPlaceholder.alpha = 0f
        }
    }

    /**
     * Shows or shields the opponent's video. An empty or missing room server on either side counts
     * as RTC_AGORA.
     */
    fun showPKHostVideo(show: Boolean) {
        val enemyUserId = LiveRoomManager.pkInfoEntity?.info2?.user?.id?.toIntOrNull()
        // 双方房间服务不一致时 停止预览需要传入对方的音频拉流地址
        val selfRoomServer =
            if (LiveRoomManager.pkInfoEntity?.info1?.user?.roomServer.isNullOrEmpty()) RTCProvider.RTC_AGORA else LiveRoomManager.pkInfoEntity?.info1?.user?.roomServer
        val enemyRoomServer =
            if (LiveRoomManager.pkInfoEntity?.info2?.user?.roomServer.isNullOrEmpty()) RTCProvider.RTC_AGORA else LiveRoomManager.pkInfoEntity?.info2?.user?.roomServer

        // Showing starts the PK preview on the main task queue, using opponent id 0 when unknown,
        // and hides the cover, eye and title at once.
        if (show) {
            // The raw opponent room server is passed here, without the RTC_AGORA default used for
            // the comparison.
            AsyncTaskUtil.executeMainIntensiveTask(activity) {
                val remoteRoomServer = LiveRoomManager.pkInfoEntity?.info2?.user?.roomServer
                LiveRoomManager.liveRoomService?.startPKPreview(enemyUserId ?: 0, remoteRoomServer)
            }
            hidePKRemotePreviewRoomCover()
            pkRemotePreviewEye.visibility = View.GONE
            pkRemotePreviewTitle.visibility = View.GONE
        } else {
            val audioPlayUrl = LiveRoomManager.pkInfoEntity?.info2?.user?.audioPlayUrl
            enemyUserId?.let {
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


    /**
     * Shows one large and one small window. The touch listeners on both layouts are cleared first,
     * and then the small one gets a new drag listener from zoomOutLocalPreviewLayout.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showUpMicVideo() {
        remoteLayout.setOnTouchListener(null)
        localLayout.setOnTouchListener(null)

        // The anchor keeps the local video large and shrinks the remote one, raised to 4 dp over 1
        // dp. A viewer shrinks the local video instead, and the close button shows on the small
        // window.
        if (LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {
            /*自己是主播 管理员 本地上麦时一个大视窗一个小视窗*/
            upMicClose.visibility = View.GONE
            upMicRemoteClose.visibility = View.VISIBLE

            localLayout.visibility = View.VISIBLE
            localLayout.elevation = 1.dp.toFloat()

            remoteLayout.visibility = View.VISIBLE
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


    /**
     * If the service has not reported that it started, needStop asks it to stop once it does;
     * bindService clears that flag. Any throwable is printed.
     */
    fun stopService() {
        try {
            val intent = Intent(activity, RTCRoomService::class.java)
            if (RTCRoomService.isStarted) {
                activity.stopService(intent)
            } else {
                RTCRoomService.needStop = true
            }
        } catch (e: Throwable) {
            Log.printStackTrace(e)
        }
    }


    /*取消订阅消息*/
    fun unSubscribeMqtt() {
        //取消订阅消息
        MsgCenter.unSubscribe(*roomTopic.toTypedArray())
        // Room topics are cleared after unsubscribing, so a later subscribeMqtt starts from an
        // empty list.
        roomTopic.clear()
        // PK topics are unsubscribed and dropped from LiveRoomManager.
        LiveRoomManager.pkTopic?.run {
            MsgCenter.unSubscribe(*this.toTypedArray())
            LiveRoomManager.pkTopic = null
        }
        // The multi-PK topic is unsubscribed, but its entity is kept.
        LiveRoomManager.multiPKEntity?.topic?.run {
            MsgCenter.unSubscribe(this)
        }
    }

    /*更新麦状态*/
    fun updateRemoteMicState() {
        // Moves the states saved by miniRoom into the live map in place, so observers are not
        // notified. The saved list is then emptied, so the states are applied only once.
        if (LiveRoomManager.micStateList.isNotEmpty()) {
            remoteMicStateListLiveData.value?.putAll(LiveRoomManager.micStateList)
            LiveRoomManager.micStateList.clear()
        }
    }


}
