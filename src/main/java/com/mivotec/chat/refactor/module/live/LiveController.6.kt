package com.mivotec.chat.refactor.module.live

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.livewidget.model.MultiPKStatus
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.refactor.R
import com.mivotec.chat.refactor.databinding.LiveAnchorPreviewLayoutBinding
import com.mivotec.chat.refactor.databinding.LiveUpMicPreviewLayoutBinding
import com.mivotec.chat.refactor.databinding.PkAnchorPreviewLayoutBinding
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.Log
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.toIntFix
import com.model.GiftHall
import com.model.RoomInInfo
import com.model.SuperPartyEntrance
import com.model.WishInfoEntity
import com.norravo.common.lifecycle.DifferentValueLiveData
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the three preview layers of a live room and drives them from the LiveData fields below,
 * all observed with the activity as lifecycle owner.
 */
class LiveController(private val activity: LiveActivity, mVm: LiveActionViewModel) {

    private lateinit var remotePreviewPlaceholder: ImageView
    private lateinit var remotePreview: FrameLayout
    private lateinit var localPreviewPlaceholder: ImageView
    private lateinit var localPreview: FrameLayout

    private lateinit var pkRemoteLayout: ConstraintLayout
    private lateinit var pkRemotePreview: FrameLayout
    private lateinit var pkRemotePreviewRoomCover: ImageView
    private lateinit var pkRemotePreviewEye: ImageView
    private lateinit var pkRemotePreviewTitle: TextView

    private lateinit var upMicClose: ImageView
    private lateinit var upMicRemoteClose: ImageView

    val liveStatusLiveData = DifferentValueLiveData<Status>()
    val pkStatusLiveData = DifferentValueLiveData<PKStatus>()
    val liveModeLiveData = MutableLiveData<LiveMode>()
    val multiPKStatusLiveData = DifferentValueLiveData<MultiPKStatus>()
    val roomInInfo = MutableLiveData<RoomInInfo>()
    val myMicOffLiveData = MutableLiveData<Boolean>()
    val wishInfoEntityLiveData = MutableLiveData<WishInfoEntity>()
    val gitHallLiveData = MutableLiveData<GiftHall>()
    val superPartyEntranceLiveData = MutableLiveData<SuperPartyEntrance>()
    val masterVideo = DifferentValueLiveData<Int>()
    val remoteMicStateListLiveData = MutableLiveData<ConcurrentHashMap<Int, Boolean>>()

    private fun initVideoModel() {
        // A null status is not BEFORE_LIVE, so it takes the remote layout.
        if (liveStatusLiveData.value == Status.BEFORE_LIVE) {
            initLayout(localLayout)
        } else {
            initLayout(remoteLayout)
        }
    }

    private fun initView(content: ConstraintLayout) {
        LiveAnchorPreviewLayoutBinding.inflate(activity.layoutInflater).also {
            remoteLayout = it.root
            // The controller is registered inside the first inflate, before the remote views are
            // assigned.
            LiveRoomManager.setLiveController(this)

            if (activity.isToLive()) {
                // When going live, the soon-back view is removed from the hierarchy, not just
                // hidden.
                remoteLayout.removeView(it.liveAnchorSoonBackView)
            }

            // Index 0 places each layout under every child already in content. The pk layout,
            // added last, ends up lowest, and the remote layout sits above the local one.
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

        PkAnchorPreviewLayoutBinding.inflate(activity.layoutInflater).also {
            pkRemoteLayout = it.root
            content.addView(pkRemoteLayout, 0)
            pkRemotePreview = it.pkPreview
            pkRemotePreviewRoomCover = it.pkPreviewRoomCover
            // The cover gets its default image as soon as it is bound, before the eye and title
            // views are assigned.
            setPkRemotePreviewRoomDefaultCover()
            pkRemotePreviewEye = it.pkPreviewIcon
            pkRemotePreviewTitle = it.pkPreviewText
        }
    }

    //本地用户进入房间
    fun localUserRoomIn() {
        var roomInMsg: JSONObject

        // A null anywhere in this chain makes the comparison false, so the else branch runs and
        // the room-in flag is still cleared.
        if (CommonApp.liveBridge?.roomInfo?.user?.isRoomInvisible?.toIntFix() == 0) {
            roomInMsg = JSONObject()
            // The id is the MD5 of the current millisecond, so two messages built in the same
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
            // Fields are read from the same roomInfo checked above; if it has gone null by now,
            // "from" is sent as an empty object.
            CommonApp.liveBridge?.roomInfo?.let {
                fromMsg.put("is_new_usr", it.user.isNewUsr())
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
                fromMsg.put("is_admin", it.user.is_admin())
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

                // "avatar_frame" is always present, empty when the user has no frame, while ward,
                // vip and limo keys are omitted when absent.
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

            // The message is fed into the local receive path, so it is handled like an incoming
            // message. Clearing the flag keeps a later call from showing it twice.
            CommonApp.liveBridge?.let {
                if (it.showRoomIn()) {
                    MsgCenter.handleReceivedMsg(roomInMsg.toString())
                    CommonApp.liveBridge?.setShowRoomIn(false)
                }
            }
        } else {
            // Invisible users never show the entry, but the flag is cleared the same way so it
            // does not carry over.
            CommonApp.liveBridge?.setShowRoomIn(false)
        }
    }

    private fun observeLiveData() {
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Observers are dropped at the pause of a finishing activity, earlier than
                // ON_DESTROY, so no update reaches views that are being torn down.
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

    private val liveStatusObserver = Observer<Status> {
        handleStatusChanged(it)
    }

    private val pkStatusObserver = Observer<PKStatus> {}

    private val multiPkStatusObserver = Observer<MultiPKStatus> {
        handleMultiPKStatusChanged(it)
    }

    private val masterVideoObserver = Observer<Int> {
        // Only 1 counts as the master seat; any other value, including null, passes false.
        updateMasterSeat(it == 1)
    }

    private val liveModeObserver = Observer<LiveMode> {
        switchPartyModel()
    }

    private val myMicOffObserver = Observer<Boolean> {
        onMyMicOffChanged(it)
    }

    private val roomInfoObserver = Observer<RoomInInfo> { }

    private val wishInfoEntityObserver = Observer<WishInfoEntity> {}

    private val giftHallObserver = Observer<GiftHall> {}

    private val superPartyEntranceObserver = Observer<SuperPartyEntrance> {

    }

    private fun onMyMicOffChanged(off: Boolean) {
        // Only the current user's own anchor seat reacts; other users return here.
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

    private fun onRemoteMicStateListChanged() {
        Log.d("ada", "onRemoteMicStateListChanged:" + JSONUtil.toJSON(remoteMicStateListLiveData.value))

        // Posting defers the layout change to a later pass on the main thread, after any pending
        // layout of the root.
        activity.binding.root.post {
            ViewGroup.LayoutParams.MATCH_PARENT.let { mpP ->
                ViewGroup.LayoutParams.WRAP_CONTENT.let { wrapP ->
                    val marginTop = activity.resources.getDimensionPixelOffset(R.dimen.spacing_20) * if (LiveRoomManager.inPK()) 7 else 4
                    // The seat container is repositioned only when more than six entries of aList
                    // are true; otherwise its layout is left untouched.
                    if (aList.count { it } > 6) {
                        activity.binding.seatContainer?.apply {
                            // Only constraint layout params are adjusted; any other params type
                            // skips the whole change.
                            if (layoutParams is ConstraintLayout.LayoutParams) {
                                (layoutParams as ConstraintLayout.LayoutParams).apply {
                                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                    // With the bottom constraint unset and wrap-content height,
                                    // the container hangs from the parent top by marginTop.
                                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                                    width = mpP
                                    height = wrapP
                                    topMargin = marginTop
                                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                    LiveRoomManager.enableFlipFullMaster().let {
                                        Log.d("ada", "enableFlipFullMaster:" + JSONUtil.toJSON(it))
                                        Log.d("ada", "aList:" + JSONUtil.toJSON(aList))
                                        if (it) {
                                            // The container gets spacing_40 of bottom padding only
                                            // when enableFlipFullMaster is true; otherwise the
                                            // padding is reset to zero.
                                            setPadding(0, 0, 0, activity.resources.getDimensionPixelOffset(R.dimen.spacing_40))
                                        } else {
                                            setPadding(0, 0, 0, 0)
                                        }
                                    }
                                    // The params are changed in place, so a layout request is
                                    // needed before the new margin and padding take effect.
                                    requestLayout()
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * The emitted map is ignored; the handler reads remoteMicStateListLiveData.value again, and
     * inside the posted block works from aList.
     */
    private val remoteMicStateListObserver = Observer<ConcurrentHashMap<Int, Boolean>> {
        onRemoteMicStateListChanged()
    }

    // Stores the remote bit rate and shows it in the live room view of the top LiveActivity
    private fun onRemoteBitRateChanged(str: String) {
        // The rate is stored even when nothing can show it. The display step is skipped if the top
        // activity is not a LiveActivity or any view in the chain is null.
        LiveRoomManager.setCurRemoteBitRate(str)
        (ActivityList.topActivity as? LiveActivity)?.liveActionFragment?.binding?.liveRoomView?.showRemoteInfo(str)
    }

}
