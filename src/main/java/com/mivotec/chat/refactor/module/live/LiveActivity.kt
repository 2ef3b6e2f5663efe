/*
 * Runs a live-room screen that either prepares the current user's own broadcast or joins another
 * user's room, and swaps a "live mode" fragment into one container as the controller's status
 * LiveData moves through BEFORE_LIVE, LIVE, LIVE_END and IDLE. onCreate picks the path from the
 * intent or a saved room ID. It builds the background image layers and two fixed fragments, then
 * creates the LiveController that most later calls go through. Vertical drags slide the content
 * and two cover images to switch to the previous or next room, taken from a history list or a
 * five-minute preload list. The companion object filters repeated taps and conflicting live states
 * before starting the activity.
 */
package com.mivotec.chat.refactor.module.live

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout

import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.livewidget.model.PkType
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.pk.LiveMultiPKView
import com.mivotec.chat.livewidget.view.pk.LivePKView
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.mivotec.chat.refactor.ColorRes2
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.ViewIds
import com.mivotec.chat.refactor.databinding.ActivityLiveBinding
import com.mivotec.chat.refactor.module.live.fragment.BaseLiveFragment
import com.mivotec.chat.refactor.module.live.fragment.EndAnchorFragment
import com.mivotec.chat.refactor.module.live.fragment.EndAudienceFragment
import com.mivotec.chat.refactor.module.live.fragment.LivePrepareFragment
import com.mivotec.chat.refactor.module.live.fragment.MultiPkFragment
import com.mivotec.chat.refactor.module.live.fragment.Party16Fragment
import com.mivotec.chat.refactor.module.live.fragment.PartyFragment
import com.mivotec.chat.refactor.module.live.fragment.PkFragment
import com.mivotec.chat.refactor.module.live.liveView.PartyRoom16View
import com.mivotec.chat.refactor.module.live.liveView.PartyRoomBaseView
import com.mivotec.chat.refactor.module.live.liveView.PartyRoomView
import com.mivotec.chat.refactor.module.live.viewModel.LiveRoomViewModel
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.ActivityList
import com.belviria.common.base.RootActivity
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.constants.ActivityPermissionRequest
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.Apis
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.net.uploadlog.EaseLogHelper
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.pop.AlertDialog
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.AssetsPreLoader
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.getLifecycleOwner
import com.belviria.common.utils.HeadsetPlugHandler
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.Log
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PermissionUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.belviria.common.widget.ClearScreenLayout
import com.torvalia.gift.GiftProvider
import com.torvalia.msgserver.utils.DeviceCheckUtil
import com.torvalia.rtc.RTCProvider
import com.torvalia.rtc.RTCRoomService
import com.model.RoomSlideBean
import com.model.VipData
import com.norravo.common.RtcConfig
import com.norravo.common.dialog.BeautyDownloadDialog

import io.agora.rtc2.RtcConnection

import kotlin.math.abs
import kotlin.random.Random

import org.json.JSONObject

class LiveActivity : RootActivity() {
    /**
     * Bundle keys. VIEW_STATE holds the window hierarchy state. ROOMID and ROOM_RTC_TYPE are
     * written only while the user watches someone else's room, and onCreate reads them back so a
     * recreated activity rejoins the same room.
     */
    private val VIEW_STATE = "view_state"
    private val ROOMID = "CurrentRoomID"
    private val ROOM_RTC_TYPE = "RoomRTCType"

    lateinit var binding: ActivityLiveBinding

    /**
     * Placed in playerFragmentContainer by initView with a synchronous commit. initClearScreen
     * later reaches its liveRoomView binding, so it must exist before the first onResume.
     */
    var liveActionFragment: LiveActionFragment? = null
    private var liveEffectsFragment: LiveEffectsFragment? = null

    /**
     * Set to true in onCreate and onConfigurationChanged whenever OtherUtils reports the mode, and
     * never set back to false here. While it is true, configuration changes hide both slide
     * covers, and the first vertical drag shows them again.
     */
    private var isInMagicWindow = false
    /**
     * Created in initView and cleared in onDestroy. Nearly every use goes through ?., so calls
     * made before initView or after destroy do nothing. actionCloseClick has its own fallback path
     * for the null case.
     */
    var liveController: LiveController? = null

    /**
     * Makes initClearScreen run only on the first onResume, by which point initView has committed
     * the fragments whose views it uses.
     */
    private var isInit = false

    private lateinit var guideLayerManager: GuideLayerManager

    /** 显示/隐藏上麦的视频画面 */
    fun showUpMicVideoView(show: Boolean) {
        if (show) {
            liveController?.showUpMicVideo()
        } else {
            liveController?.hideUpMicVideo()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order matters. parseRoomStyle runs before the layout exists. parseIntent runs after
        // initView because it calls the liveController created there. handleLiveState runs last
        // because it observes that controller's LiveData.
        super.onCreate(savedInstanceState)
        ScreenUtil.updateDisplay()
        setSwipeBackEnable(false)

        // These are non-null only when the system recreates the activity after onSaveInstanceState
        // stored a watched room. A restored ID takes precedence over the intent's roomId in both
        // parse methods.
        val restoreRoomId = savedInstanceState?.getString(ROOMID)
        val restoreRoomType = savedInstanceState?.getString(ROOM_RTC_TYPE)
        AVChatStatusLogHelper.writerLog(
            "onCreate savedInstanceState:" + restoreRoomId + " " + restoreRoomType
        )

        parseRoomStyle(intent, restoreRoomId)
        binding = ActivityLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (OtherUtils.isInMagicWindow(this)) {
            isInMagicWindow = true
        }

        // Milliseconds since the last memory warning check. Example: a check 25 hours ago gives
        // 90,000,000 ms, which exceeds the 86,400,000 ms interval, so one message is queued with a
        // random delay of 60–180 seconds.
        val avail = System.currentTimeMillis() - PreferenceManager.instance.availMemoryCheckTime
        if (avail > interval) {
            checkMemoryHandle.sendEmptyMessageDelayed(0, Random.nextLong(60000, 180000)) // 延迟1~3分钟提示
        }
        initView()

        parseIntent(intent, restoreRoomId, restoreRoomType)

        initBluetooth()
        hideStatusBar()
        handleDownloadBeauty()

        //采集系统的动画时长缩放值
        EaseLogHelper.writerLog(
            "系统动画持续时长缩放值：" + OtherUtils.animatorStatus(),
            1,
        )
        handleLiveState()
    }

    /**
     * One day in milliseconds. Property initializers run at construction, before onCreate, so
     * onCreate can read this value even though it is declared below.
     */
    private val interval = 24 * 3600 * 1000L

    /**
     * Runs when the delayed message fires and repeats the elapsed-time test at that point. The
     * time is stamped before the memory check, so at most one warning can appear per day even if
     * several activities queue a message. Returning true marks the message handled. closePage and
     * onDestroy remove what=0 messages so the dialog cannot fire after the page closes.
     */
    private val checkMemoryHandle = Handler(Looper.getMainLooper()) {
        val now = System.currentTimeMillis()
        if (now - PreferenceManager.instance.availMemoryCheckTime > interval) {
            PreferenceManager.instance.availMemoryCheckTime = now
            //检测可用内存，小于512mb时提示功能受限
            if (DeviceCheckUtil.checkDeviceAvailMemoryLow(this, 536870912L)) {
                // The dialog is built only when OtherUtils.assertValidRequest accepts this
                // activity at the moment the message fires.
                if (OtherUtils.assertValidRequest(this)) {
                    AlertDialog.Builder(this)
                        .setMessage(TranslateResource.getStringResources("function_limit_reminder2"))
                        .setButtonText(TranslateResource.getStringResources("ok")).build()
                        .show()
                }
            }
        }
        true
    }

    /**
     * Maps each status to a fragment. For LIVE_END, the choice between the anchor and audience end
     * screens depends on whether the current user ID is the room's anchor. Any other status, such
     * as WANT_TALK or TALK, leaves the shown fragment unchanged. The observer is bound to this
     * activity's lifecycle.
     */
    private fun handleLiveState() {
        liveController?.liveStatusLiveData?.observe(this) {
            AVChatStatusLogHelper.writerLog("cur LiveData $it")

            when (it) {
                Status.BEFORE_LIVE -> {
                    showPrepareFragment()
                }

                Status.LIVE -> {
                    showPartyFragment()
                }

                Status.LIVE_END -> {
                    if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())) {
                        showEndAnchorFragment()
                    } else {
                        showEndAudienceFragment()
                    }
                }

                Status.IDLE -> {
                    hideFragments()
                }

                else -> {}
            }
        }
    }

    /**
     * Runs only on Android 12 (S) and later, where Bluetooth connection access is a runtime
     * permission. The handler observes this activity's lifecycle. Each time a headset connects,
     * the permission is requested with a translated hint, and the result is only logged.
     */
    private fun initBluetooth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getLifecycleOwner(this)?.lifecycle?.addObserver(headsetPlugHandler)
            headsetPlugHandler.init { connect ->
                AVChatStatusLogHelper.writerLog(
                    "是否连接蓝牙耳机：$connect"
                )
                if (connect) {
                    PermissionUtil.requestPermissions(
                        TranslateResource.getStringResources("permission_bluetooth_hint"),
                        ActivityPermissionRequest.BLUETOOTH,
                    ) { b ->
                        AVChatStatusLogHelper.writerLog(
                            "蓝牙权限获取结果：$b"
                        )
                    }
                }
            }
        }
    }

    private fun initClearScreen() {
        // Set first so a failure below still keeps later onResume calls from repeating this setup.
        isInit = true

        binding.root.apply {
            hasVertical(true)
            setSlideDirection(ClearScreenLayout.SlideDirection.RIGHT)
            // Only audience members can get clear-screen views, and only when the system skin's
            // room main bar has an entry named "clear_room_screen" with is_show equal to 1.
            // Anchors keep the right-slide setting but register no clearable views.
            if (!LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())) {
                val system = SystemSkinHelper.getSystemSkin()
                system?.pages?.room?.main_bar?.forEach {
                    if (it.name == "clear_room_screen" && it.is_show == 1) {
                        this.addClearViews(binding.topFragmentContainer)
                        liveActionFragment?.binding?.liveRoomView?.setClearScreenLayout(this)
                    }
                }
            }
        }
    }

    private fun handleDownloadBeauty() {
        // Applies to anchors only. Each progress event is posted to the root view. While beauty
        // assets are unfinished, the code drops a cached dialog whose context is no longer valid,
        // creates one if none exists, and rewires the callback so a false result closes the live
        // through actionCloseClick(). Repeated events reuse and re-show the same dialog.
        if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())) {
            LiveDataBus.get().with("beauty_download_progress", Int::class.java)
                .observe(this) {
                    binding.root.post {
                        if (!AssetsPreLoader.beautyLoadFinish) {
                            OtherUtils.appCompatActivityValid(this) {
                                if (beautyDownloadDialog != null) {
                                    if (!OtherUtils.assertValidRequest(beautyDownloadDialog?.context)) {
                                        beautyDownloadDialog?.callback = null
                                        beautyDownloadDialog = null
                                    }
                                }
                                if (beautyDownloadDialog == null) {
                                    beautyDownloadDialog = BeautyDownloadDialog.newInstance()
                                }
                                beautyDownloadDialog?.callback = { result ->
                                    if (!result) {
                                        actionCloseClick()
                                    }
                                }
                                beautyDownloadDialog?.showContext(this)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Cleared with its callback in onDestroy, and also whenever its context no longer passes
     * assertValidRequest.
     */
    private var beautyDownloadDialog: BeautyDownloadDialog? = null

    /**
     * Intents from "notify" return early and leave isToLive unchanged. Otherwise isToLive becomes
     * true only when neither saved state nor the intent gives a room ID, which marks a launch to
     * start one's own broadcast. Example: extra roomId "123" gives false; no extras give true.
     */
    private fun parseRoomStyle(intent: Intent, restoreRoomId: String? = "") {
        val from = intent.getStringExtra("from") ?: ""

        if (from == "notify") {
            AVChatStatusLogHelper.writerLog(
                "parseRoomStyle from notify: $restoreRoomId ${intent.extras}"
            )
            return
        }

        val roomId = if (restoreRoomId.isNullOrEmpty()) intent.getStringExtra(
            "roomId"
        ) else restoreRoomId
        isToLive = roomId.isNullOrEmpty()
    }

    /**
     * Called from onCreate with saved values and from onNewIntent without them, in which case the
     * defaults give empty strings. roomServer follows the same precedence as roomId. livePlayType
     * and want_mic always come from the intent.
     */
    private fun parseIntent(
        intent: Intent,
        restoreRoomId: String? = "",
        restoreRoomServer: String? = ""
    ) {
        AVChatStatusLogHelper.writerLog(
            "parseIntent: ${intent.extras} " + "restoreRoomId:" + restoreRoomId + " restoreRoomServer:" + restoreRoomServer
        )
        val roomId = if (restoreRoomId.isNullOrEmpty()) intent.getStringExtra(
            "roomId"
        ) else restoreRoomId
        val roomServer = if (restoreRoomId.isNullOrEmpty()) intent.getStringExtra(
            "roomServer"
        ).orEmpty() else restoreRoomServer.orEmpty()
        val livePlayType =
            intent.getStringExtra("livePlayType").orEmpty()
        val wantMic = intent.getBooleanExtra("want_mic", false)

        // An empty room ID means the user starts their own broadcast, so the controller enters the
        // pre-live flow instead of joining a room.
        if (roomId.isNullOrEmpty()) {
            liveController?.beforeStartLive()
        } else {
            // Leaving another room comes first: reset the UI, exit the RTC room, reset the
            // manager. Example: watching "100" and receiving "200" tears "100" down. Receiving
            // "100" again skips the teardown and calls watchLive again.
            if (LiveRoomManager.roomId.isNotEmpty() && LiveRoomManager.roomId != roomId) {
                resetCurrentRoom()
                LiveRoomManager.liveRoomService?.exitRoom()
                LiveRoomManager.reset()
            }
            // Clearing switchRoom lets the next onScrollable add this room to the slide history.
            // watchingRoomId is what preload lists are filtered against.
            switchRoom = false
            watchingRoomId = roomId
            liveController?.watchLive(roomId, roomServer = roomServer, livePlayType = livePlayType, wantMic = wantMic)
            hideRoomMessageView()
        }
    }

    /**
     * Hides, but does not remove, the fragment tagged "privateLetterFragment" if one exists. It
     * allows state loss so it can run while a room switch is in progress.
     */
    fun hideRoomMessageView() {
        val fragment = supportFragmentManager.findFragmentByTag("privateLetterFragment")
        if (fragment != null) {
            supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
        }
    }

    /**
     * Reuses the cached drawable when there is one. Otherwise it loads pk_bg_fot at 80% of the
     * screen size and caches the result. Only the first call reaches ImageLoader, even though
     * every room reset calls this method.
     */
    private fun setDefaultTheme() {
        if (imageViewBgDrawable != null) {
            imageViewBg?.setImageDrawable(imageViewBgDrawable)
        } else {
            ImageLoader.loadImageWithCache(
                this, DrawableIds.pk_bg_fot, (ScreenUtil.screenWidth * 0.8).toInt(),
                (ScreenUtil.screenHeight * 0.8).toInt(), "", false) {
                imageViewBgDrawable = it
                imageViewBg?.setImageDrawable(it)
            }
        }
    }

    /**
     * Acts only for party rooms with a non-empty image. It is posted to contentLayout, so it runs
     * after pending layout work. The loaded image is not cached, so a later resetCurrentRoom puts
     * the default background back.
     */
    fun setTheme(imageSrc: String) {
        binding.contentLayout.post {
            if (LiveRoomManager.isPartyRoom && imageSrc.isNotEmpty()) {
                ImageLoader.loadImageWithCache(
                    this,
                    imageSrc,
                    (ScreenUtil.screenWidth * 0.8).toInt(),
                    (ScreenUtil.screenHeight * 0.8).toInt(), "", false) {
                    imageViewCover?.setBackgroundColor(resources.getColor(ColorRes2.black60))
                    imageViewBg?.setImageDrawable(it)
                }
            }
        }
    }

    var callBack: ((PkType) -> Unit)? = null

    /**
     * Pending tap target, set by other views and consumed on ACTION_UP: 0 opens the gift panel for
     * pkViewClickUid, 1 opens the user card, 2 clicks seatView in the party view, and -1 means
     * none.
     */
    var pkViewClick = -1
    var pkViewClickUid = 0
    var pkViewClickAvatar = ""

    /**
     * Created in initView and nulled in onDestroy. imageViewBg is added last at index 0, so it
     * sits beneath the cover, which is tinted for party themes.
     */
    private var imageViewCover: ImageView? = null
    private var imageViewBg: ImageView? = null
    private var imageViewBgDrawable: Drawable? = null

    private fun initView() {
        // Built first so the guide methods near the end of the class can delegate to it at any
        // time after onCreate.
        guideLayerManager = GuideLayerManager(this, binding)

        imageViewCover = ImageView(this)
        imageViewCover?.layoutParams =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // A view that already has a parent throws on addView, so any existing parent is detached
        // first.
        checkParent(imageViewCover)
        // Index 0 places the layer behind the children already in contentLayout.
        binding.contentLayout.addView(imageViewCover, 0)


        imageViewBg = ImageView(this)
        imageViewBg?.scaleType = ImageView.ScaleType.CENTER_CROP
        imageViewBg?.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        checkParent(imageViewBg)
        binding.contentLayout.addView(imageViewBg, 0)

        setDefaultTheme()

        // The controller is created before the fragments are committed. commitNowAllowingStateLoss
        // attaches both fragments synchronously, so their views exist when later steps use them.
        liveController = LiveController(this, binding.contentLayout)

        liveEffectsFragment = LiveEffectsFragment()
        liveActionFragment = LiveActionFragment()
        supportFragmentManager.beginTransaction()
            .replace(
                ViewIds.playerFragmentContainer,
                liveActionFragment!!
            )
            .replace(ViewIds.topFragmentContainer, liveEffectsFragment!!)
            .commitNowAllowingStateLoss()

        // Keeps the covers parked one layout height above and below the screen as the slide layout
        // resizes. Example: bottom 2000 puts the top cover at -2000 and the bottom cover at +2000.
        binding.ivRoomSlideLayout.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            slideLayoutHeight = bottom
            binding.ivRoomSlideTopCover.translationY = -slideLayoutHeight.toFloat()
            binding.ivRoomSlideBottomCover.translationY = slideLayoutHeight.toFloat()
        }
        // Runs after the first layout pass. It falls back to the screen height while the measured
        // height is still 0, then loads the default room cover into both covers.
        binding.ivRoomSlideLayout.post {
            slideLayoutHeight = getIvRoomSlideLayoutMeasuredHeight()
            binding.ivRoomSlideTopCover.translationY = -slideLayoutHeight.toFloat()
            ImageLoader.displayImage(
                this,
                CommonApp.uiProvider?.defaultRoomCover ?: DrawableIds.pic_switch_room_cover,
                binding.ivRoomSlideTopCover,
                (ScreenUtil.screenWidth * 0.8).toInt(),
                (ScreenUtil.screenHeight * 0.8).toInt(),
                true
            )
            binding.ivRoomSlideBottomCover.translationY = slideLayoutHeight.toFloat()
            ImageLoader.displayImage(
                this,
                CommonApp.uiProvider?.defaultRoomCover ?: DrawableIds.pic_switch_room_cover,
                binding.ivRoomSlideBottomCover,
                (ScreenUtil.screenWidth * 0.8).toInt(),
                (ScreenUtil.screenHeight * 0.8).toInt(),
                true
            )
        }
        // A spec value of 0 is MeasureSpec.UNSPECIFIED with size 0. This gives the layout a
        // measured height before the first real layout pass.
        binding.ivRoomSlideLayout.measure(0, 0)

        resetRootViewMargin()
    }

    @SuppressLint("CommitTransaction")
    private fun showFragment(fragment: BaseLiveFragment?) {
        if (fragment == null) return
        kotlin.runCatching {
            if (supportFragmentManager.fragments.contains(fragment)) {
                return
            }
            if (supportFragmentManager.isStateSaved || fragment.isStateSaved || isFinishing || isDestroyed) {
                return
            }
            updateFragmentLiveModeLayout(fragment)
            supportFragmentManager.beginTransaction()
                .add(ViewIds.fragmentLiveMode, fragment)
                .commitNowAllowingStateLoss()
            curLiveModeFragment = fragment
            AVChatStatusLogHelper.writerLog(
                "showFragment $fragment ${supportFragmentManager.fragments.size} ${
                    supportFragmentManager.fragments.contains(
                        fragment
                    )
                }"
            )
        }.onFailure {
            it.printStackTrace()
            return
        }
    }

    @SuppressLint("CommitTransaction")
    fun hideFragments() {
        if (isFinishing) return
        curLiveModeFragment ?: return
        kotlin.runCatching {
            if (supportFragmentManager.fragments.contains(curLiveModeFragment)) {
                if (supportFragmentManager.isStateSaved || curLiveModeFragment?.isStateSaved == true || isFinishing || isDestroyed) {
                    return
                }
                supportFragmentManager.beginTransaction().remove(curLiveModeFragment!!)
                    .commitNowAllowingStateLoss()
                resetFragments()
                AVChatStatusLogHelper.writerLog(
                    "hideFragment $curLiveModeFragment"
                )
                curLiveModeFragment = null
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    private var curLiveModeFragment: BaseLiveFragment? = null

    /**
     * listen LiveData status
     */
    private fun showPrepareFragment() {
        // Only the anchor gets a prepare screen, and it is a new instance on every BEFORE_LIVE.
        if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())
        ) {
            prepareFragment = LivePrepareFragment()
            showFragment(prepareFragment)
        }
    }

    /**
     * listen LiveData status
     */
    private fun showPartyFragment() {
        // Acts only for party rooms; a non-party LIVE status shows nothing here. A cached fragment
        // is reused while its roomId matches the current room. Otherwise a new one is built, using
        // Party16Fragment in the 16-person mode.
        if (LiveRoomManager.isPartyRoom) {
            if (LiveRoomManager.liveMode() == LiveMode.PARTY_PERSON_16) {
                if (party16Fragment == null || party16Fragment?.roomId != LiveRoomManager.roomId) {
                    party16Fragment = Party16Fragment().apply {
                        roomId = LiveRoomManager.roomId
                    }
                }
                showFragment(party16Fragment)
            } else {
                if (partyFragment == null || partyFragment?.roomId != LiveRoomManager.roomId) {
                    partyFragment = PartyFragment().apply {
                        roomId = LiveRoomManager.roomId
                    }
                }
                showFragment(partyFragment)
            }
        }
    }

    /**
     * listen LiveData status
     */
    fun showEndAnchorFragment() {
        // Builds a new instance on every call.
        endAnchorFragment = EndAnchorFragment()
        showFragment(endAnchorFragment)
    }

    fun showEndAudienceFragment() {
        // The double-click guard under tag "EndAudience" stops repeated LIVE_END events in quick
        // succession from stacking end screens.
        if (OtherUtils.isFastDoubleClick(tag = "EndAudience")) return
        endAudienceFragment = EndAudienceFragment()
        showFragment(endAudienceFragment)
    }

    private var party16Fragment: Party16Fragment? = null
    private var partyFragment: PartyFragment? = null
    private var endAnchorFragment: EndAnchorFragment? = null
    private var endAudienceFragment: EndAudienceFragment? = null
    private var prepareFragment: LivePrepareFragment? = null
    private var pkFragment: PkFragment? = null
    private var multiPKFragment: MultiPkFragment? = null

    fun showMultiPkFragment() {
        // pkId与正在显示的多人pk不匹配时，新建一个
        if (multiPKFragment == null || LiveRoomManager.pk_id != multiPKFragment?.pkId) {
            multiPKFragment = MultiPkFragment().apply {
                pkId = LiveRoomManager.pk_id
            }
        }
        showFragment(multiPKFragment)
    }

    fun showPkFragment() {
        // pkId与正在显示的pk不匹配时，新建一个
        if (pkFragment == null || LiveRoomManager.pk_id != pkFragment?.pkId) {
            pkFragment = PkFragment().apply {
                pkId = LiveRoomManager.pk_id
            }
        }
        showFragment(pkFragment)
    }

    /**
     * Only drops references. Fragments still attached to the manager are not removed here.
     */
    private fun resetFragments() {
        pkFragment = null
        multiPKFragment = null
        partyFragment = null
        party16Fragment = null
        endAnchorFragment = null
        endAudienceFragment = null
        prepareFragment = null
    }

    /**
     * 改变 [fragmentLiveMode] Layout 位置
     * [fragment] 当前需要显示的[fragment]
     */
    private fun updateFragmentLiveModeLayout(fragment: BaseLiveFragment) {
        // 顶部的margin
        (binding.fragmentLiveMode.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            when (fragment) {
                is EndAnchorFragment -> 0
                is EndAudienceFragment -> 0
                else -> ScreenUtil.statusBarHeight
            }
    }

    /**
     * The distance the covers rest off-screen, and also the content's target translation when a
     * swipe is accepted.
     */
    var slideLayoutHeight = 0
    /**
     * Becomes true once a vertical drag is released, so late moves stop dragging the content while
     * the settle animation runs.
     */
    private var isUp = false
    private var downX: Float = -1f
    private var downY: Float = -1f

    //是否已经处理过上下滑切房
    private var scrollEvent = false

    // 用于标识当前需要处理哪个事件 0水平清屏 1上下切换房间
    private var scrollDirection = -1

    /**
     * -1 means no switch animation has finished yet. 0 means the slide to the previous room
     * finished, and 1 means the slide to the next room finished. Fetch callbacks switch rooms only
     * when this value matches their direction, that is, only if the user has already completed
     * that swipe.
     */
    private var isAnimationEnd = -1
    /**
     * Neighbours of mRoomPosition in mRoomBeanList. They are recomputed at the first move of each
     * vertical drag and in saveSlideCover. null means a fetch is needed for that side.
     */
    private var mRoomLastBean: RoomSlideBean? = null
    private var mRoomNextBean: RoomSlideBean? = null

    /**
     * True while a neighbour fetch is running. An animation end with no neighbour then leaves the
     * covers in place, so the fetch result can finish the switch.
     */
    private var roomNextLoading = false
    var isToLive = false

    val viewModel: LiveRoomViewModel by viewModels()
    val liveViewViewModel: LiveViewViewModel by viewModels()

    // 当前正在观看的直播间Id
    private var watchingRoomId = "0"

    /**
     * The screen stays on only while resumed. onDestroy clears the flag.
     */
    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A pending camera request is served once, and the flag is cleared afterwards.
        if (LiveRoomManager.otherFunctionUserCamera) {
            (LiveRoomManager.liveRoomService as? RTCRoomService)?.requestCamera()
            LiveRoomManager.otherFunctionUserCamera = false
        }
        if (!isInit) {
            initClearScreen()
        }

        // The flag is consumed before the request, so one return from that page triggers one
        // vip_data refresh. Parse failures are printed and leave roomInInfo's vipData as it was.
        if (H5.toVipPage) {
            H5.toVipPage = false
            viewModel.getUserInfo(
                PreferenceManager.instance.userId.toString(), Apis.getApiUserInfo("vip_data"),
                {
                    try {
                        val json = JSONObject(it)
                        if (json.has("vip_data")) {
                            val vipBean = JSONUtil.fromJSON(
                                json.optJSONObject("vip_data"),
                                VipData::class.java
                            )
                            LiveRoomManager.roomInInfo?.user?.vipData = vipBean
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, this
            )
        }
        Log.d("liveRoom", "onResume finish")
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Once the activity is finishing or destroyed, every event is reported as consumed and
        // nothing is dispatched.
        if (isFinishing) return true
        if (isDestroyed) return true
        var useHappen = true
        try {
            // Gesture state is reset here, before children see the event. A child that consumes
            // ACTION_DOWN keeps onTouchEvent from seeing it, yet later moves may still reach
            // onTouchEvent with fresh state.
            if (ev.action == MotionEvent.ACTION_DOWN) {
                scrollDirection = -1
                isUp = false
                isAnimationEnd = -1
                downX = ev.x
                downY = ev.y
                scrollEvent = false
                binding.clearScreenLayout.handleTouchEvent(ev)
            }
            useHappen = super.dispatchTouchEvent(ev)
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
            CrashStatusLogHelper.writerLog(
                "直播间无法响应文本点击事件，因为事件分发抛ArrayIndexOutOfBoundsException异常了\n$e"
            )
            useHappen = onTouchEvent(ev)


        } catch (e: NullPointerException) {
            CrashStatusLogHelper.writerLog(
                "Attempt to read from field 'int android.view.View.mPrivateFlags'  on a null object  ${e.localizedMessage}"
            )

        }
        return useHappen
    }

    /**
     * Reached only for events that no child consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isFinishing) return false
        if (isDestroyed) return false
        try {
            val liveStatus = liveController?.liveStatusLiveData?.value
            // Before going live, as the anchor, while talking on mic, or during a call, room
            // sliding is disabled. Only a tap release still fires a pending pk, card or seat
            // click.
            if (liveStatus == Status.BEFORE_LIVE || LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())) {
                if (event.action == MotionEvent.ACTION_UP) {
                    onPKViewClicked()
                }
                return super.onTouchEvent(event)
            }
            val liveStatus1 = liveController?.liveStatusLiveData?.value
            if (liveStatus1 == Status.TALK) {
                if (event.action == MotionEvent.ACTION_UP) {
                    onPKViewClicked()
                }
                return super.onTouchEvent(event)
            }
            if (CommonApp.avChatBridge?.isCalling == true) {
                if (event.action == MotionEvent.ACTION_UP) {
                    onPKViewClicked()
                }
                return super.onTouchEvent(event)
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    Log.d("AndroidMotionEvent", "LiveActivity onTouchEvent ACTION_DOWN")
                    scrollDirection = -1
                    isUp = false
                    isAnimationEnd = -1
                    downX = event.x
                    downY = event.y
                    scrollEvent = false
                    binding.clearScreenLayout.handleTouchEvent(event)
                }

                MotionEvent.ACTION_MOVE -> {
                    // Movement up to 10 px counts as a tap. The direction is fixed once per
                    // gesture by the larger axis. Example: dx 30 and dy 12 give 0, so the move
                    // goes to clearScreenLayout. dx 5 and dy 40 give 1, a room slide.
                    if (abs(downX - event.x) > 10 || abs(downY - event.y) > 10) {
                        if (scrollDirection == -1) {
                            scrollDirection = if (abs(downX - event.x) > abs(downY - event.y)) {
                                0
                            } else {
                                1
                            }
                        }
                        if (scrollDirection == 1) {
                            // Runs once per vertical gesture. Example: history [A, B, C] at
                            // position 1 gives last A and next C. At position 0 there is no last
                            // room, so initNextRoom(0, true) fetches one.
                            if (!scrollEvent) {
                                if (isInMagicWindow) {
                                    if (binding.ivRoomSlideTopCover.visibility == View.GONE) {
                                        slideLayoutHeight = getIvRoomSlideLayoutMeasuredHeight()
                                        resetCovers()
                                        binding.ivRoomSlideTopCover.visibility = View.VISIBLE
                                    }
                                    if (binding.ivRoomSlideBottomCover.visibility == View.GONE) {
                                        binding.ivRoomSlideBottomCover.visibility =
                                            View.VISIBLE
                                    }
                                }
                                mRoomLastBean = null
                                mRoomNextBean = null
                                if (mRoomBeanList.isNotEmpty() && mRoomPosition - 1 >= 0) {
                                    if (mRoomBeanList.size > (mRoomPosition - 1)) {
                                        mRoomLastBean = mRoomBeanList[(mRoomPosition - 1)]
                                    }
                                }
                                // 没有缓存的上一个房间时请求房间数据
                                if (mRoomLastBean?.id.isNullOrEmpty()) {
                                    mRoomLastBean = null
                                    initNextRoom(0, true)
                                }
                                if (mRoomBeanList.isNotEmpty() && mRoomPosition + 1 >= 0) {
                                    if (mRoomBeanList.size > (mRoomPosition + 1)) {
                                        mRoomNextBean = mRoomBeanList[(mRoomPosition + 1)]
                                    }
                                }
                                if (mRoomNextBean?.id.isNullOrEmpty()) {
                                    mRoomNextBean = null
                                    initNextRoom(1, true)
                                }
                            }
                            // The content and both covers move by the same ty, so the covers stay
                            // one layout height above and below the content while dragging.
                            if (!isUp) {
                                val ty = event.y - downY
                                binding.contentLayout.translationY = ty
                                binding.ivRoomSlideTopCover.translationY =
                                    ty - slideLayoutHeight
                                binding.ivRoomSlideBottomCover.translationY =
                                    ty + slideLayoutHeight
                            }
                        } else {
                            binding.clearScreenLayout.handleTouchEvent(event)
                        }
                        scrollEvent = true
                    }
                    return true
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // A release within 5 px of the down point counts as a tap on the pending pk
                    // target and consumes the event. Any larger movement discards the pending
                    // target.
                    if (pkViewClick != -1 && abs(downY - event.y) <= 5 && abs(downX - event.x) <= 5) {// pk
                        onPKViewClicked()
                        return true
                    } else if (pkViewClick != -1) {
                        pkViewClick = -1
                        pkViewClickAvatar = ""
                        pkViewClickUid = 0
                        seatView = null
                    }
                    if (scrollDirection == 1) {
                        // A zero translation means the vertical drag never moved the content, so
                        // there is nothing to animate.
                        if (binding.contentLayout.translationY == 0.0f) {
                            return super.onTouchEvent(event)
                        }
                        isUp = true
                        val ty = binding.contentLayout.translationY
                        // Releases beyond 50 dp switch rooms; shorter ones snap back. Example: ty
                        // +80 dp slides down to the previous room, and ty -30 dp snaps back.
                        if (abs(ty) >= ScreenUtil.dp2px(50)) {
                            if (ty > 0) {//下滑，切换上一个房间
                                binding.contentLayout.animate()
                                    .translationY(slideLayoutHeight.toFloat()).setDuration(200L)
                                    .start()
                                binding.ivRoomSlideTopCover.animate().translationY(0f)
                                    .setDuration(200L)
                                    .setListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            // The content is reset to 0 while the top cover now
                                            // fills the screen, which hides the jump. With a known
                                            // previous room, the code switches to it and steps
                                            // mRoomPosition back, never below 0. With no room and
                                            // no fetch running, the covers reset and, in
                                            // multi-scroll mode, the preload list is used.
                                            binding.contentLayout.translationY = 0F
                                            binding.ivRoomSlideBottomCover.translationY =
                                                slideLayoutHeight.toFloat()
                                            isAnimationEnd = 0

                                            if (mRoomLastBean != null) {
                                                LiveStatusLogHelper.writerLog("onAnimationEnd 用户进房${mRoomLastBean!!.id} ty=$ty", 1)
                                                scrollToRoom(
                                                    mRoomLastBean!!.id,
                                                    mRoomLastBean!!.room_enter_cover,
                                                    mRoomLastBean!!.live_play_type
                                                )
                                                if (mRoomPosition > 0) mRoomPosition--
                                            } else if (!roomNextLoading) {
                                                resetCovers()
                                                if (LiveRoomManager.isScrollRoomMultiEnabled()) {
                                                    loadFromPreloadRoom(0)
                                                }
                                            }
                                        }
                                    })
                                    .start()
                            } else {//上滑，切换下一个房间
                                binding.contentLayout.animate()
                                    .translationY(-slideLayoutHeight.toFloat())
                                    .setDuration(200L)
                                    .start()
                                binding.ivRoomSlideBottomCover.animate().translationY(0f)
                                    .setDuration(200L)
                                    .setListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            binding.contentLayout.translationY = 0F
                                            binding.ivRoomSlideTopCover.translationY =
                                                -slideLayoutHeight.toFloat()
                                            isAnimationEnd = 1

                                            if (mRoomNextBean != null) {
                                                LiveStatusLogHelper.writerLog("onAnimationEnd 用户进房${mRoomNextBean!!.id} ty=$ty", 1)
                                                scrollToRoom(
                                                    mRoomNextBean!!.id,
                                                    mRoomNextBean!!.room_enter_cover,
                                                    mRoomNextBean!!.live_play_type
                                                )
                                                // The next room sits one index later in the history
                                                // list.
                                                mRoomPosition++
                                            } else if (!roomNextLoading) {
                                                resetCovers()
                                                if (LiveRoomManager.isScrollRoomMultiEnabled()) {
                                                    loadFromPreloadRoom(1)
                                                }
                                            }
                                        }

                                    })
                                    .start()
                            }
                        } else {
                            binding.contentLayout.animate().translationY(0f).setDuration(200L)
                                .start()
                            // A ViewPropertyAnimator keeps its listener across animations, so the
                            // listeners are cleared here. Otherwise a snap-back would fire a stale
                            // room switch when it ends.
                            binding.ivRoomSlideTopCover.animate()
                                .translationY(-slideLayoutHeight.toFloat()).setDuration(
                                200L
                            )
                                .setListener(null)
                                .start()
                            binding.ivRoomSlideBottomCover.animate()
                                .translationY(slideLayoutHeight.toFloat())
                                .setDuration(200L)
                                .setListener(null)
                                .start()
                        }
                    } else if (scrollDirection == 0) {
                        binding.clearScreenLayout.handleTouchEvent(event)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception during gesture handling is logged, and the event still falls through
            // to the default handling below.
            CrashStatusLogHelper.writerLog(
                "onTouchEvent ${e.localizedMessage}"
            )
        }
        return super.onTouchEvent(event)
    }

    /**
     * Lazy, so the handler exists only once initBluetooth touches it on Android 12 or later.
     */
    private val headsetPlugHandler by lazy { HeadsetPlugHandler(this) }

    override fun onPause() {
        // Teardown runs as soon as the activity starts finishing, instead of waiting for
        // onDestroy.
        if (isFinishing) {
            closePage()
        }
        super.onPause()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (OtherUtils.isInMagicWindow(this)) {
            isInMagicWindow = true
        }
        if (isInMagicWindow) {
            binding.ivRoomSlideTopCover.visibility = View.GONE
            binding.ivRoomSlideBottomCover.visibility = View.GONE
        }
    }

    /**
     * The room is saved only while watching another user's room, meaning the room ID is non-empty
     * and differs from the user's own ID. The view hierarchy state is saved every time.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState);

        LiveStatusLogHelper.writerLog("onSaveInstanceState", 1)
        if (LiveRoomManager.roomId.isNotEmpty() && LiveRoomManager.roomId != PreferenceManager.instance.userId.toString()) {
            outState.putString(ROOMID, LiveRoomManager.roomId)
            outState.putString(ROOM_RTC_TYPE, RTCProvider.rtcType)
            LiveStatusLogHelper.writerLog("onSaveInstanceState: " + LiveRoomManager.roomId + " " + RTCProvider.rtcType, 1)
        }
        outState.putBundle(VIEW_STATE, window.saveHierarchyState())
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // With a saved hierarchy, the manager's stored mute state is re-applied to the RTC service
        // after the views are restored.
        val viewState = savedInstanceState.getBundle(VIEW_STATE)
        LiveStatusLogHelper.writerLog("onRestoreInstanceState：$savedInstanceState", 1)
        if (viewState != null) {
            window.restoreHierarchyState(viewState)
            LiveStatusLogHelper.writerLog("onRestoreInstanceState 恢复状态", 1)
            LiveRoomManager.liveRoomService?.mute(LiveRoomManager.mute)
            if (!LiveRoomManager.mute) {
                for (uid in LiveRoomManager.volumeMap) {
                    if (uid.value.toIntFix() > 0) {
                        LiveRoomManager.liveRoomService?.muteRemote(uid.value.toIntFix(), true)
                    }
                }
            }
        }
    }

    private fun closePage() {
        // The anchor's close is requested with reason 5 first. When no floating mini room is kept,
        // the anchor closes again with the default reason and the RTC room is exited. When
        // floating, the RTC connection stays alive. Observers, the room type and fragment
        // references are always cleared.
        hideFragments()
        if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())) actionCloseClick(
            5
        )
        checkMemoryHandle.removeMessages(0)
        if (!LiveRoomManager.needFloat) {
            if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())) {
                actionCloseClick()
            }
            liveEffectsFragment?.reset()
            LiveRoomManager.liveRoomService?.exitRoom()
        }

        liveController?.removeLiveDataObservers()
        LiveRoomManager.roomType = ""
        pkFragment?.pkView?.destroy()
        resetFragments()
        curLiveModeFragment = null
    }

    override fun onBackPressed() {
        // 主播直接关闭
        if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())) {
            actionCloseClick()
        } else {
            val livestatus = liveController?.liveStatusLiveData?.value
            if (isLiveIng(livestatus)) {// 观众正在观看直播
                if (CommonApp.avChatBridge?.isCalling == true) {
                    CommonApp.avChatBridge?.chatCancel()
                }

                // This runs only when room info is loaded; without it, Back does nothing. A
                // pending mic request is withdrawn, needFloat keeps the room alive after finish(),
                // and the host's remote video is muted before the page shrinks to the mini room.
                LiveRoomManager.roomInInfo?.let { roomInfo ->
                    Log.d("onBackPressed", " livestatus : ${liveController?.liveStatusLiveData?.value}")
                    Log.d("onBackPressed", "LiveRoomManager.wantTalk:${LiveRoomManager.wantTalk}")
                    if (liveController?.liveStatusLiveData?.value == Status.WANT_TALK) {
                        LiveRoomManager.cancelWaitMic()
                        liveController?.liveStatusLiveData?.value = Status.LIVE
                    }
                    LiveRoomManager.needFloat = true
                    LiveRoomManager.resetRoom = ""
                    LiveRoomManager.currentPlayingVideoUid = ""
                    if (LiveRoomManager.isPartyRoom) LiveRoomManager.openLocalVideo = false
                    (LiveRoomManager.liveRoomService as? RTCRoomService)?.clearRemoteUids()
                    (LiveRoomManager.liveRoomService as? RTCRoomService)?.muteRemoteVideoStream(
                        roomInfo.id.toIntFix(), true, roomInfo.id
                    )
                    LiveRoomManager.resetRoomUI()
                    liveController?.miniRoom()
                    finish()
                }
            } else {
                actionCloseClick()
            }
        }
    }

    /**
     * Delegates to the controller whenever one exists. Without a controller, only reasons 1 and 4
     * finish the activity, and only when it is neither finishing nor destroyed.
     */
    fun actionCloseClick(stopReason: Int = 0) {
        if (liveController != null) {
            liveController?.actionClose(stopReason)
            return
        }
        if (stopReason == 1 || stopReason == 4) {
            try {
                if (isFinishing || isDestroyed) {
                    return
                }
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Resets only UI and subscriptions. The callers, scrollToRoom and parseIntent, exit the RTC
     * room and reset LiveRoomManager themselves.
     */
    private fun resetCurrentRoom() {
        liveController?.setCoverDefault()
        liveController?.unSubscribeMqtt()

        setDefaultTheme()
        liveActionFragment?.reset()
        liveEffectsFragment?.reset()
    }

    /**
     * Running animations are cancelled first so they cannot overwrite the resting positions set
     * below: content at 0 and covers one height off-screen.
     */
    private fun resetCovers() {
        AVChatStatusLogHelper.writerLog("resetCovers", 1)
        binding.contentLayout.animate().cancel()
        binding.ivRoomSlideTopCover.animate().cancel()
        binding.ivRoomSlideBottomCover.animate().cancel()
        binding.contentLayout.translationY = 0f
        binding.ivRoomSlideTopCover.translationY = -slideLayoutHeight.toFloat()
        binding.ivRoomSlideBottomCover.translationY = slideLayoutHeight.toFloat()
    }

    private fun resetRootViewMargin() {
        val params = binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, 0, 0, 0)
        binding.contentLayout.layoutParams = params
    }

    private fun checkParent(view: View?) {
        val parent = view?.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    /**
     * Falls back to the screen height while the slide layout has not been measured.
     */
    private fun getIvRoomSlideLayoutMeasuredHeight() =
        if (binding.ivRoomSlideLayout.measuredHeight != 0) binding.ivRoomSlideLayout.measuredHeight else ScreenUtil.screenHeight

    // 缓存滑动后可预览的房间数据
    private val mRoomBeanList = mutableListOf<RoomSlideBean>()

    // 预加载房间数据
    private val mRoomBeanListToPreload = mutableListOf<RoomSlideBean>()
    /**
     * Index of the current room in mRoomBeanList. Inserting a room at the head must increment it
     * so it still points at the current room.
     */
    private var mRoomPosition = 0
    /**
     * Time the preload list was last filled. Entries are treated as valid for 5 minutes, or
     * 300,000 ms.
     */
    private var preloadTime = 0L

    /**
     * type 0 asks for the previous room and 1 for the next. With no current room, the covers just
     * reset. Every outcome clears roomNextLoading, and every failure resets the covers.
     */
    private fun initNextRoom(type: Int, loadingImage: Boolean) {
        if (LiveRoomManager.roomId.isEmpty()) {
            resetCovers()
            return
        }
        roomNextLoading = true
        // 使用预缓存直播间功能
        if (LiveRoomManager.isScrollRoomMultiEnabled()) {
            // A non-empty preload list younger than 5 minutes is used without a network request.
            if (mRoomBeanListToPreload.isNotEmpty() && System.currentTimeMillis() - preloadTime < 1000 * 60 * 5) {
                // 预加载缓存未过期
                roomNextLoading = false
                resetCovers()
                loadFromPreloadRoom(type)
                return
            }
            PopLoading.isColours(false).show(this)
            viewModel.roomNextList(this, {
                PopLoading.hide()
                if (it.isNotEmpty()) {
                    roomNextLoading = false
                    mRoomBeanListToPreload.clear()
                    mRoomBeanListToPreload.addAll(it)
                    preloadTime = System.currentTimeMillis()
                    loadFromPreloadRoom(type)
                } else {
                    roomNextLoading = false
                    resetCovers()
                }
            }, {
                PopLoading.hide()
                roomNextLoading = false
                resetCovers()
            })
        } else {
            PopLoading.isColours(false).show(this)
            viewModel.roomNext(this, {
                PopLoading.hide()
                if (it != null) {
                    roomNextLoading = false
                    // Example: history [B] at position 0. The previous room A arrives, giving [A,
                    // B] at position 1. If the user already completed the slide down, the activity
                    // switches to A and the position returns to 0.
                    if (type == 0) {
                        mRoomLastBean = it
                        // 添加房间进缓存头部数据中
                        mRoomBeanList.add(0, it)
                        mRoomPosition++
                        // 滑动动画已结束且不是当前房间时切换房间
                        if (isAnimationEnd == 0 && it.id != watchingRoomId) {
                            scrollToRoom(it.id, it.room_enter_cover, it.live_play_type, true)
                            if (mRoomPosition > 0) mRoomPosition--
                        }
                    } else {
                        mRoomNextBean = it
                        // 添加房间进缓存尾部数据中
                        mRoomBeanList.add(it)
                        // 滑动动画已结束且不是当前房间时切换房间
                        if (isAnimationEnd == 1 && it.id != watchingRoomId) {
                            scrollToRoom(it.id, it.room_enter_cover, it.live_play_type, true)
                            mRoomPosition++
                        }
                    }
                } else {
                    roomNextLoading = false
                    resetCovers()
                }
            }, {
                PopLoading.hide()
                roomNextLoading = false
                resetCovers()
            })
        }
    }

    /**
     * Entries matching the room being watched are dropped first. An empty list triggers a refetch
     * through initNextRoom, which calls back here when fresh data arrives. The head entry is moved
     * into the history only when the finished animation matches type.
     */
    private fun loadFromPreloadRoom(type: Int) {
        val iterator: MutableIterator<RoomSlideBean> = mRoomBeanListToPreload.iterator()
        while (iterator.hasNext()) {
            val roomSlidBean = iterator.next()
            if (watchingRoomId == roomSlidBean.id) {
                iterator.remove()
                AVChatStatusLogHelper.writerLog("从缓存列表中删除掉与当前房间号相同的数据：$watchingRoomId", 1)
            }
        }
        if (mRoomBeanListToPreload.isEmpty()) {
            AVChatStatusLogHelper.writerLog("缓存列表为空,重新网络请求列表")
            initNextRoom(type, true)
            return
        } else {
            val data = if (type == 0) {
                mRoomBeanListToPreload[0]
            } else {
                mRoomBeanListToPreload[0]
            }
            // Example for type 1: history [A, B] at position 1 with preload [C, D] becomes history
            // [A, B, C] at position 2, watching C, with preload [D]. For type 0, the head insert
            // and the step back leave the position on the new room.
            if (type == 0) {
                // 滑动动画已结束且不是当前房间时切换房间
                if (isAnimationEnd == 0 && data.id != watchingRoomId) {
                    mRoomLastBean = mRoomBeanListToPreload[0]
                    Log.d("AAAA", "loadFromPreloadRoom: mRoomLastBean " + mRoomLastBean?.id)
                    mRoomBeanList.add(0, mRoomBeanListToPreload.removeAt(0))
                    mRoomPosition++
                    Log.d("AAAA", "loadFromPreloadRoom: last " + mRoomLastBean?.id)
                    scrollToRoom(
                        data.id,
                        data.room_enter_cover,
                        data.live_play_type
                    )
                    if (mRoomPosition > 0) mRoomPosition--
                }
            } else if (type == 1) {
                // 滑动动画已结束且不是当前房间时切换房间
                if (isAnimationEnd == 1 && data.id != watchingRoomId) {
                    mRoomNextBean = mRoomBeanListToPreload[0]
                    Log.d("AAAA", "loadFromPreloadRoom: mRoomNextBean " + mRoomNextBean?.id)
                    mRoomBeanList.add(mRoomBeanListToPreload.removeAt(0))
                    Log.d("AAAA", "loadFromPreloadRoom: next " + mRoomNextBean?.id)
                    scrollToRoom(
                        data.id,
                        data.room_enter_cover,
                        data.live_play_type
                    )
                    mRoomPosition++
                }
            }
        }
    }

    /**
     * Order matters: reset the UI, exit the old RTC room, reset the manager, join the new room,
     * then park the covers. Callers pass the bean's live_play_type as roomServer.
     */
    private fun scrollToRoom(roomId: String, roomCover: String = "", roomServer: String = "", forceExit: Boolean = false) {
        resetCurrentRoom()
        LiveRoomManager.liveRoomService?.exitRoom(forceExit)
        LiveRoomManager.reset()
        watchLive(roomId, roomCover, roomServer)
        resetCovers()
    }

    /**
     * True for LIVE, WANT_TALK and TALK. onBackPressed uses it to choose between floating and
     * closing.
     */
    fun isLiveIng(liveStatus: Status?): Boolean {
        return liveStatus == Status.LIVE || liveStatus == Status.WANT_TALK || liveStatus == Status.TALK
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AVChatStatusLogHelper.writerLog("onNewIntent")
        val from = intent.getStringExtra("from") ?: ""
        // "notify" intents are ignored entirely. The activity keeps its old intent and current
        // room.
        if (from == "notify") {
            return
        }
        setIntent(intent)
        parseIntent(intent)
    }

    override fun onDestroy() {
        LiveStatusLogHelper.writerLog("LiveActivity onDestroy")
        super.onDestroy()
        // The callback is cleared so a late dialog result cannot call actionCloseClick on a
        // destroyed activity.
        beautyDownloadDialog?.callback = null
        beautyDownloadDialog = null
        checkMemoryHandle.removeMessages(0)
        liveController?.onDestroy()
        liveController = null
        liveEffectsFragment = null
        liveActionFragment = null
        imageViewBg = null
        imageViewCover = null
        imageViewBgDrawable = null
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        LiveRoomManager.resetRoomUI()
    }

    /**
     * Fires once, 60 seconds after the call, through the root view's message queue.
     */
    fun stayRoomInMin() {
        binding.root.postDelayed({
            viewModel.stayInRoom(this@LiveActivity)
        }, 60000L)
    }

    /**
     * FLAG_SECURE keeps the window out of screenshots and screen recordings until it is cleared.
     */
    fun noScreenRecording(isForbidden: Boolean = true) {
        if (isForbidden) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    fun onScrollable() {
        // The current room is appended to the history only on the first call after parseIntent.
        // switchRoom then stays true, so calls after later scrolls do not append it again.
        if (!switchRoom) {
            mRoomBeanList.add(RoomSlideBean().apply {
                 id = LiveRoomManager.roomId
                 room_enter_cover = LiveRoomManager.roomInInfo?.roomEnterCover ?: ""
                 live_play_type = RTCProvider.serviceRtcType
            })
        }
        switchRoom = true
        saveSlideCover()
        resetCovers()
    }

    private fun saveSlideCover() {
        // Resets gesture flags and recomputes the neighbours around mRoomPosition. In multi-scroll
        // mode it also refreshes the preload list and its Agora connections.
        isUp = false
        isAnimationEnd = -1
        mRoomLastBean = null
        mRoomNextBean = null
        if (mRoomBeanList.isNotEmpty() && mRoomPosition - 1 >= 0) {
            if (mRoomBeanList.size > (mRoomPosition - 1)) {
                mRoomLastBean = mRoomBeanList[(mRoomPosition - 1)]
            }
        }
        if (mRoomBeanList.isNotEmpty() && mRoomPosition + 1 >= 0) {
            if (mRoomBeanList.size > (mRoomPosition + 1)) {
                mRoomNextBean = mRoomBeanList[(mRoomPosition + 1)]
            }
        }

        if (LiveRoomManager.isScrollRoomMultiEnabled()) {
            updateNextRoom()
        }
    }

    private var switchRoom: Boolean = false

    fun watchLive(roomId: String, roomCover: String = "", roomServer: String = "") {
        // Set before joining, so preload filtering excludes the room now being entered.
        watchingRoomId = roomId
        liveController?.watchLive(roomId, roomCover, roomServer)
    }

    /**
     * Guide calls all delegate to GuideLayerManager, which initView creates.
     */
    fun giftTarget(target: View) {
        guideLayerManager.giftTarget(target)
    }

    fun sendTarget(target: View) {
        guideLayerManager.sendTarget(target)
    }

    fun showGuide() {
        guideLayerManager.showGuide()
    }

    fun followTarget(target: View) {
        guideLayerManager.followTarget(target)
    }

    fun hideGuide() {
        guideLayerManager.hideGuide()
    }

    /**
     * 处理pk视图、用户卡片或麦位的点击
     */
    private fun onPKViewClicked() {
        // Pending state is cleared even when the activity is finishing and no action runs. Code 2
        // acts only when getPartyView returns a view.
        if (pkViewClick != -1) {
            if (!isFinishing) {
                if (pkViewClick == 0) {
                    GiftProvider.service.showLive(this, pkViewClickUid.toLong(), pkViewClickAvatar)
                } else if (pkViewClick == 1) {
                    CommonApp.liveBridge?.showUserCard(this, pkViewClickUid.toString())
                } else if (pkViewClick == 2) {
                    seatView?.let {
                        getPartyView()?.seatViewOnClick(it)
                    }
                }
            }
            pkViewClick = -1
            pkViewClickAvatar = ""
            pkViewClickUid = 0
            seatView = null
        }
    }

    fun getPKView(): LivePKView? {
        // null unless a PkFragment is cached and its view exists.
        return (pkFragment?.pkView)
    }

    fun getMultiPKView(): LiveMultiPKView? {
        return multiPKFragment?.multiPKView
    }

    /**
     * A view is returned only when its seat count fits the mode. The 16-person view needs at least
     * 16 seats; the other party view needs 1 to 9. Example: a PartyRoomView with 0 seats gives
     * null.
     */
    fun getPartyView(): PartyRoomBaseView? {
        val partyRoomBaseView: PartyRoomBaseView?
        if (LiveRoomManager.isPartyRoom) {
            if (LiveRoomManager.liveMode() == LiveMode.PARTY_PERSON_16) {
                partyRoomBaseView = party16Fragment?.party16View
                return if (partyRoomBaseView is PartyRoom16View) {
                    if (partyRoomBaseView.getSeatViewArrSize() >= 16) partyRoomBaseView else null
                } else {
                    null
                }
            } else {
                partyRoomBaseView = partyFragment?.partyView
                return if (partyRoomBaseView is PartyRoomView) {
                    if (partyRoomBaseView.getSeatViewArrSize() > 0 && partyRoomBaseView.getSeatViewArrSize() <= 9) partyRoomBaseView else null
                } else {
                    null
                }
            }
        } else {
            return null
        }
    }

    private fun updateNextRoom() {
        // Skips the preload while the user is in their own room.
        if (LiveRoomManager.roomId == PreferenceManager.instance.userId.toString()) return
        // A refetch happens when fewer than 2 rooms are cached or the cache is older than 5
        // minutes. New results are appended, and the old list is cleared only when stale. Errors
        // are ignored.
        if (mRoomBeanListToPreload.size < 2 || System.currentTimeMillis() - preloadTime > 1000 * 60 * 5) {
            viewModel.roomNextList(this, {
                if (it.isNotEmpty()) {
                    if (System.currentTimeMillis() - preloadTime > 1000 * 60 * 5) {
                        mRoomBeanListToPreload.clear()
                    }
                    mRoomBeanListToPreload.addAll(it)
                    preloadTime = System.currentTimeMillis()
                    Log.d("AAAA", "updateNextRoom roomNextList:" + mRoomBeanListToPreload)
                    preloadChannel()
                }
            }, { })
        } else {
            preloadChannel()
        }
    }

    /**
     * Builds up to two Agora connections for the previous and next rooms. A side with no neighbour
     * falls back to the head of the preload list, so both entries can name the same room. Rooms on
     * other RTC types are skipped. A token is then requested and handed to the video switcher.
     */
    private fun preloadChannel() {
        val rules = mutableListOf<RtcConnection>()
        val ln = mRoomLastBean
        if (ln != null) {
            if (ln.live_play_type == RTCProvider.RTC_AGORA) {
                rules.add(RtcConnection(ln.id.toString(), PreferenceManager.instance.userId))
            }
        } else {
            if (mRoomBeanListToPreload.size > 0) {
                if (mRoomBeanListToPreload[0].live_play_type == RTCProvider.RTC_AGORA) {
                    val data = mRoomBeanListToPreload[0]
                    rules.add(RtcConnection(data.id.toString(), PreferenceManager.instance.userId))
                }
            }
        }
        val l = mRoomNextBean
        if (l != null) {
            if (l.live_play_type == RTCProvider.RTC_AGORA) {
                rules.add(RtcConnection(l.id.toString(), PreferenceManager.instance.userId))
            }
        } else {
            if (mRoomBeanListToPreload.size > 0) {
                if (mRoomBeanListToPreload[0].live_play_type == RTCProvider.RTC_AGORA) {
                    val data = mRoomBeanListToPreload[0]
                    rules.add(RtcConnection(data.id.toString(), PreferenceManager.instance.userId))
                }
            }
        }
        if (rules.size > 0) {
            RtcConfig.getRTCToken(
                "",
                RTCProvider.RTC_AGORA
            ) { token, _, _ ->
                if (token != null) {
                    RTCProvider.rtcProvider?.getVideoSwitcher()?.preloadConnections(rules, token)
                }
            }
        }
    }

    /**
     * Set together with pkViewClick = 2 and consumed, then cleared, by onPKViewClicked.
     */
    var seatView: View? = null

    companion object {

        /**
         * The checks run in order: a repeated tap within 1500 ms, room "0", the user's own room,
         * and the user currently broadcasting. Any of these stops the launch.
         */
        fun startWatch(
            context: Context,
            roomId: String,
            roomServer: String,
            livePlayType: String,
            backRoomId: String = "",
            backRoomAvatar: String = "",
            wantMic: Boolean
        ) {
            if (OtherUtils.isFastDoubleClick(1500, "room_in")) {
                return
            }
            if (roomId == "0") {
                ToastUtils.showToast(TranslateResource.getStringResources("parameter_error"))
                return
            }
            if (roomId == PreferenceManager.instance.userId.toString()) {
                return
            }
            if (LiveRoomManager.inLive && LiveRoomManager.isLiving(PreferenceManager.instance.userId.toString())) {
                ToastUtils.showToast(TranslateResource.getStringResources("on_live_now"))
                return
            }
            // While a floating room exists, the same room closes its floating layer and reopens
            // full-screen, and a different room closes it. Without one, re-entering the current
            // room while a LiveActivity is open only shows a toast.
            if (LiveRoomManager.needFloat) {
                if (roomId == LiveRoomManager.roomId) {
                    FloatingLayer.close()
                    LiveRoomManager.needFloat = false
                    FloatingLayer.unRegisterMiniRoomReceiver()
                } else {
                    LiveRoomManager.closeFloatingLayer()
                }
            } else if (LiveRoomManager.roomId == roomId) {
                if (ActivityList.findActivity(LiveActivity::class.java.name).isNotEmpty()) {
                    ToastUtils.showToast(TranslateResource.getStringResources("already_in_the_room"))
                    return
                }
            }
            if (LiveRoomManager.enableBackRoom) {
                LiveRoomManager.backRoomId = backRoomId
                LiveRoomManager.backRoomAvatar = backRoomAvatar
            }
            context.startActivity(
                Intent(context, LiveActivity::class.java).putExtra("roomId", roomId)
                    .putExtra("roomServer", roomServer).putExtra("livePlayType", livePlayType)
                    .putExtra("want_mic", wantMic)
            )
            Log.d("liveRoom", "watchLive finish")
        }

        /**
         * A user already broadcasting gets a toast. Otherwise any open LiveActivity is closed
         * first. Starting with no roomId makes parseRoomStyle set isToLive and parseIntent begin
         * the pre-live flow.
         */
        fun startLive(context: Context, rtcServerType: String? = null) {
            if (OtherUtils.isFastDoubleClick(1500, "room_in")) {
                return
            }
            if (LiveRoomManager.inLive) {
                if (LiveRoomManager.isLiving(PreferenceManager.instance.userId.toString())) {
                    ToastUtils.showToast(TranslateResource.getStringResources("on_live_now"))
                    return
                }
                val activities = ActivityList.findActivity(LiveActivity::class.java.name)
                if (activities.isNotEmpty()) {
                    (activities[0] as? LiveActivity)?.actionCloseClick()
                }
            }
            LiveRoomManager.closeFloatingLayer()
            if (!rtcServerType.isNullOrEmpty()) {
                RTCProvider.serviceRtcType = rtcServerType
            }
            context.startActivity(Intent(context, LiveActivity::class.java))
            Log.d("liveRoom", "startLive finish")
        }

        @JvmOverloads
        fun watchLive(
            context: Context,
            roomId: String,
            roomServer: String = "",
            livePlayType: String = "",
            backRoomId: String = "",
            backRoomAvatar: String = "",
            wantMic: Boolean = false
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ActivityList.appIsBackground()) {
                Log.d("liveRoom", "IsBackground")
                AsyncTaskUtil.executeMainIntensiveTask {
                    startWatch(context, roomId, roomServer, livePlayType, backRoomId, backRoomAvatar, wantMic)
                }
            } else {
                startWatch(context, roomId, roomServer, livePlayType, backRoomId, backRoomAvatar, wantMic)
            }
        }
    }

}
