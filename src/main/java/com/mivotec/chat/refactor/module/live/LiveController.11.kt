package com.mivotec.chat.refactor.module.live

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.livewidget.model.MultiPKStatus
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.model.PkType
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.refactor.module.live.liveView.PartyRoomBaseView
import com.mivotec.chat.refactor.module.live.viewModel.LiveRoomViewModel
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.gone
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.pop.ConfirmDialog
import com.belviria.common.pop.PopMenuView
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.torvalia.rtc.IAVChatService
import com.torvalia.rtc.RTCProvider
import com.model.FingerGuessingItem
import com.model.GiftHall
import com.model.RoomInInfo
import com.model.RoomUserListBean
import com.model.SuperPartyEntrance
import com.model.TalkUserList
import com.norravo.common.lifecycle.DifferentValueLiveData
import java.util.concurrent.ConcurrentHashMap

class LiveController(val activity: LiveActivity) {

    private lateinit var viewModel: LiveRoomViewModel

    internal var startLive = false

    /**
     * 当前直播间状态
     */
    lateinit var liveStatusLiveData: DifferentValueLiveData<Status>

    /**
     * pk 状态
     */
    lateinit var pkStatusLiveData: DifferentValueLiveData<PKStatus>

    /**
     * 直播间模式
     */
    lateinit var liveModeLiveData: MutableLiveData<LiveMode>

    /**
     * 多人互动直播  pk 状态
     */
    lateinit var multiPKStatusLiveData: DifferentValueLiveData<MultiPKStatus>

    /**
     * 直播间信息 live room in info
     */
    lateinit var roomInInfo: MutableLiveData<RoomInInfo>

    /**
     * 开始猜拳
     */
    lateinit var startFingerGuessingEntityLiveData: MutableLiveData<FingerGuessingItem>

    /**
     * 闭麦操作
     */
    lateinit var myMicOffLiveData: MutableLiveData<Boolean>

    /**
     * 开关相机操作
     */
    lateinit var openLocalVideoLiveData: MutableLiveData<Boolean>

    lateinit var closeMicVideoLiveData: MutableLiveData<Boolean>

    lateinit var multiPKController: LiveMultiPkController

    var favInfoCache: HashMap<Int, Boolean> = HashMap()

    var liveService: IAVChatService? = null

    lateinit var localLayout: ConstraintLayout
    lateinit var remoteLayout: ConstraintLayout

    var callBack: ((pkType: PkType) -> Unit)? = null
    lateinit var liveRankLiveData: DifferentValueLiveData<String>
    lateinit var hourRankLiveData: DifferentValueLiveData<String>
    lateinit var livePkRankLiveData: DifferentValueLiveData<String>
    lateinit var liveMsgBottomMargin: DifferentValueLiveData<Int>
    lateinit var talkUserListLiveData: MutableLiveData<TalkUserList>
    lateinit var roomUserListLiveData: MutableLiveData<RoomUserListBean.Data.SubData>
    private val smallPreviewLayoutTranslateMarginX = 0f

    lateinit var gitHallLiveData: MutableLiveData<GiftHall>

    lateinit var superPartyEntranceLiveData: MutableLiveData<SuperPartyEntrance>

    lateinit var masterVideo: DifferentValueLiveData<Int>

    lateinit var remoteMicStateListLiveData: MutableLiveData<ConcurrentHashMap<Int, Boolean>>

    lateinit var backRoomStateLiveData: MutableLiveData<Boolean>



    private lateinit var pkRemotePreviewEye: ImageView

    private lateinit var pkRemotePreviewRoomCover: ImageView

    var beautySettingsDialog: AppCompatDialog? = null

    private lateinit var pkRemotePreviewTitle: TextView

    /**
     * 关播按钮
     */
    fun actionClose(stopReason: Int) {
        AVChatStatusLogHelper.writerLog("actionClose reason:$stopReason", 1)
        closeLive(stopReason)
    }

    fun beforeStartLive() {
        startLive = true
        // Runs only once the live service is connected, so startLive is set first to record the
        // request even while waiting.
        postAfterServiceConnected {
            LiveRoomManager.liveRoomService?.run {
                // No action during the authorization or PK waiting stage, so an audience member is
                // not pulled out of a party room mid-handshake.
                if (isAuthorizationStage || isPkWaitingStage) return@run
                if (LiveRoomManager.currentRole == LiveRoomManager.ROLE_AUDIENCE) {
                    if (LiveRoomManager.isPartyRoom()) {
                        leahPartyRoom(stopReason = 1)
                    }
                }
            }
        }

    }

    /**
     * 关闭弹框
     */
    fun closeAllDialog() {
        ActivityList.topActivity?.let {
            if (it.javaClass.simpleName.equals("MyWebActivity")) {
                it.finish()
            }
            if (it.javaClass.simpleName.equals("MyWebTransparentActivity")) {
                it.finish()
            }
            // The web activities above are matched by simple class name, so renaming either class
            // stops it from being finished here.
            if (OtherUtils.assertValidRequest(it)) {
                if (it is LiveActivity) {
                    val list = it.supportFragmentManager.fragments
                    list.forEach { fragment ->
                        if (fragment is DialogFragment) {
                            // dismissAllowingStateLoss avoids a crash if the activity has already
                            // saved its state, at the cost of losing the dismissal on restore.
                            fragment.dismissAllowingStateLoss()
                        }
                    }
                }
                PopMenuView.getInstance().close()
                ConfirmDialog.obtain().dismiss2(it)
            }
        }
    }

    fun closeUpMicVideo() {
        // Uids are compared as strings, so the local user id is converted before matching the
        // playing uid.
        if (LiveRoomManager.currentPlayingVideoUid == PreferenceManager.getInstance().userId.toString()) {
            LiveRoomManager.liveRoomService?.switchLocalVideo(false)
            hideUpMicVideo()
            LiveRoomManager.openLocalVideo = false
            openLocalVideoLiveData.postValue(LiveRoomManager.openLocalVideo)
            LiveRoomManager.seatListDataItem?.run {
                // The seat item is cleared before the server call, but the run receiver still
                // holds it, so seat below is the item's seat.
                LiveRoomManager.seatListDataItem = null
                viewModel.setVideoState(LiveRoomManager.openLocalVideo, seat, { } , activity)
            }
        } else {
            // A uid that is not a number falls back to 0 instead of throwing.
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
        // Escape value 1 means the opposing anchor left. The local anchor tears down the PK
        // connection, while a viewer only leaves the extra channel named after the enemy host id.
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
            // When the PK host video is shielded, the cover and title stay up so the blocked video
            // remains hidden.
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

    fun getBeautySettingDialog(): AppCompatDialog? {
        // The dialog is built on the first request and reused afterwards.
        if (beautySettingsDialog == null) {
            initEffect()
        }
        return beautySettingsDialog
    }

    fun getHostBimaiIcon(micEnabled: Boolean): ImageView? {
        // Multi-PK returns null after updating the anchor view directly, so callers must accept
        // null. Single PK uses the PK view's icon, and the idle state uses seat 0 in party rooms
        // or the top bar otherwise.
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
            return activity.pkView?.ivHostMicState
        }
        return null
    }

    fun getSeatIndexByUid(uid: String?): Int? {
        // Null when the talk list is not loaded yet or the uid holds no seat.
        return talkUserListLiveData.value?.seatListData?.find {
            it.uid == uid
        }?.seat
    }

    fun getSeatViewBinding(): PartyRoomBaseView? {
        return activity.partyView
    }
}
