/*
 * Shows up to eight guest mic seats for a non-party live room and keeps them in step with the seat
 * list, the local mic state and RTC volume reports. Seat lists arrive through the activity's
 * talk-user LiveData into updateMicList. It redraws each seat, syncs mute state and CDN pull URLs
 * with LiveRoomManager.liveRoomService, and stores the local user's seat in
 * LiveRoomManager.seatListDataItem. Volume callbacks, registered from onLiveStateChange, drive a
 * per-seat speaking animation, and a main-thread Handler message closes it 1200 ms after the last
 * loud report. They also drive a shared animation on the folded mic button. Tapping a seat opens a
 * self menu or a user card, and tapping a video icon switches which seat's preview plays, tracked
 * in LiveRoomManager.currentPlayingVideoUid.
 */
package com.mivotec.chat.refactor.module.live.liveView

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.BaseLiveView
import com.mivotec.chat.refactor.AnimResources
import com.mivotec.chat.refactor.ColorRes2
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.StringIds
import com.mivotec.chat.refactor.databinding.ItemLiveRoomConnectMicBinding
import com.mivotec.chat.refactor.databinding.LayoutLiveRoomConnectMicBinding
import com.mivotec.chat.refactor.module.live.LiveActivity
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.mivotec.chat.refactor.module.live.viewModel.LiveRoomViewModel
import com.belviria.CommonApp
import com.belviria.common.constants.ActivityPermissionRequest
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.pop.PopMenuView
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PermissionUtil
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getLifecycleOwner
import com.torvalia.rtc.IRTCEventHandler
import com.torvalia.rtc.RTCHandle
import com.torvalia.rtc.RTCProvider
import com.model.SeatListDataItem
import com.model.TalkUser
import com.model.TalkUserList
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Context is cast throughout: the as? casts to LiveActivity skip work when the context is not a
 * LiveActivity, while the plain as casts to AppCompatActivity require one.
 */
class LiveRoomConnectMicListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    BaseLiveView(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as parent attaches the layout's children directly to it.
     */
    private val binding: LayoutLiveRoomConnectMicBinding =
        LayoutLiveRoomConnectMicBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The cast runs at construction, so this view must be created with an AppCompatActivity
     * context; the ViewModel itself is resolved lazily and is the activity-scoped instance.
     */
    private val viewModel: LiveRoomViewModel by (context as AppCompatActivity).viewModels()

    /**
     * Seat bindings in seat order, so list index i is seat number i + 1; every lookup subtracts
     * one from the 1-based seat field.
     */
    private val seatViewArr: ArrayList<ItemLiveRoomConnectMicBinding>
    /**
     * Last seat list applied by updateMicList; click handlers read it, and the next list is
     * compared against it before it is replaced.
     */
    private var seatListData: List<SeatListDataItem>? = null

    /**
     * Message codes 101 to 108 stand for seat indexes 0 to 7, because the code minus
     * WHAT_CLOSE_ANIMATION_1 is the index; seat index 3 uses code 104.
     */
    private val WHAT_CLOSE_ANIMATION_1 = 101
    private val WHAT_CLOSE_ANIMATION_2 = 102
    private val WHAT_CLOSE_ANIMATION_3 = 103
    private val WHAT_CLOSE_ANIMATION_4 = 104
    private val WHAT_CLOSE_ANIMATION_5 = 105
    private val WHAT_CLOSE_ANIMATION_6 = 106
    private val WHAT_CLOSE_ANIMATION_7 = 107
    private val WHAT_CLOSE_ANIMATION_8 = 108
    /**
     * Milliseconds a speaking animation lasts without another loud report.
     */
    internal val MSG_CLOSE_ANIMATION_DELAYED = 1200
    /**
     * Volume threshold: only a reported volume strictly above this starts the speaking animation.
     */
    internal val AGORA_SOUND_LEVEL = 28
    /**
     * Last server mute flag applied to the local mic, so micOff is called only when that flag
     * changes.
     */
    private var remoteMicOff = false
    /**
     * Kept so the same lambda can be removed in onDetachedFromWindow and is not rebuilt while
     * registered.
     */
    private var audioListener: ((ArrayList<IRTCEventHandler.AudioVolumeInfo>?, Int) -> Unit)? = null

    /**
     * One flag per seat index, set to 1 while that seat speaks in folded mode; the folded button's
     * animation stops only once all flags sum to zero.
     */
    private val micAnim = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0)
    private var tempMuteRemoteMap: HashMap<Int, Boolean> = hashMapOf()

    /**
     * Bound to the main looper, so close messages touch views on the UI thread; returning true
     * marks every message as handled.
     */
    internal val handle = Handler(Looper.getMainLooper()) {
        if (it.what == WHAT_CLOSE_ANIMATION_1 || it.what == WHAT_CLOSE_ANIMATION_2
            || it.what == WHAT_CLOSE_ANIMATION_3 || it.what == WHAT_CLOSE_ANIMATION_4
            || it.what == WHAT_CLOSE_ANIMATION_5 || it.what == WHAT_CLOSE_ANIMATION_6
            || it.what == WHAT_CLOSE_ANIMATION_7 || it.what == WHAT_CLOSE_ANIMATION_8
        ) closeAnimation(it.what - WHAT_CLOSE_ANIMATION_1)
        true
    }

    init {

        // Folding hides the seat row and swaps the fold button for the mic button; the mic
        // button's click below does the reverse.
        binding.imageViewFold.onClick {
            binding.linearMic.visibility = View.GONE
            binding.imageViewFold.visibility = View.GONE
            binding.imageViewMic.visibility = View.VISIBLE
        }

        binding.imageViewMic.onClick {
            binding.linearMic.visibility = View.VISIBLE
            binding.imageViewFold.visibility = View.VISIBLE
            binding.imageViewMic.visibility = View.GONE
        }

        seatViewArr = arrayListOf(
            binding.seat1,
            binding.seat2,
            binding.seat3,
            binding.seat4,
            binding.seat5,
            binding.seat6,
            binding.seat7,
            binding.seat8
        )

        // Click handlers index into seatViewArr, so they are attached only after it is filled.
        seatViewOnClick()
        observe()
    }

    /**
     * Builds the listener once, keeps it in audioListener and hands it to the room service on
     * every call. For each volume entry, it lights the seat whose uid matches; uid 0 is matched
     * against the stored local user id. Then, outside PK and for speakers who are not anchors, it
     * writes a status log when someone is heard without holding a seat.
     */
    private fun addAudioVolumeIndicationListener() {
        if (audioListener == null) {
            audioListener = { audioVolumeInfoList: ArrayList<IRTCEventHandler.AudioVolumeInfo>?, totalVolume ->
                if (!LiveRoomManager.isPartyRoom) {
                    // These flags are declared per callback, not per entry, so once one entry sets
                    // them they stay set for the later entries of the same report.
                    var inAnchor = false
                    var haveUser = false
                    audioVolumeInfoList?.forEach { audioVolumeInfo: IRTCEventHandler.AudioVolumeInfo ->
                        if (LiveRoomManager.inAnchor(audioVolumeInfo.uid.toString()) ||
                            (audioVolumeInfo.uid == 0 && LiveRoomManager.inAnchor(
                                PreferenceManager.instance.userId.toString()
                            ))
                        ) {
                            inAnchor = true
                        }
                        ((context as? LiveActivity)?.liveController?.talkUserListLiveData?.value as? TalkUserList)?.seatListData?.forEach { s ->
                            if (audioVolumeInfo.uid == 0) {
                                if (PreferenceManager.instance.userId == s.uid.toInt()) {
                                    updateAudioVolumeIndication(s.seat - 1, audioVolumeInfo.volume, true)
                                    haveUser = true
                                }
                            } else if (audioVolumeInfo.uid == s.uid.toInt()) {
                                updateAudioVolumeIndication(s.seat - 1, audioVolumeInfo.volume, false)
                                haveUser = true
                            }
                        }
                        val liveBridge = CommonApp.liveBridge
                        // inPk() must return false, so a null bridge skips this block; the
                        // positive uid check excludes the local entry.
                        if (liveBridge?.inPk() == false && !inAnchor && audioVolumeInfo.uid > 0) {
                            // Speakers that are multi-PK anchors or the PK enemy host end this
                            // entry's processing without a log.
                            if (CommonApp.liveBridge?.isAnchorMultiPk(audioVolumeInfo.uid.toString()) == true
                                || RTCHandle.rtcLiveBridge?.pkEnemyHost() == audioVolumeInfo.uid
                            ) {
                                return@forEach
                            }
                            val talkUserList =
                                (context as? LiveActivity)?.liveController?.talkUserListLiveData?.value as? TalkUserList
                            if (!LiveRoomManager.isPartyRoom && talkUserList?.seatListData != null) {
                                talkUserList.seatListData?.let {
                                    // return@forEach leaves the outer per-entry lambda, so an
                                    // all-empty seat list yields just this one log line for the
                                    // speaker.
                                    if (it.filter { item -> item.uid != "0" }.isEmpty()) {
                                        //上麦的麦位都没人，说话的人未上麦
                                        AVChatStatusLogHelper.writerLog("麦位上没有人，说话的人未上麦，已进房 ${audioVolumeInfo.uid}")
                                        return@forEach
                                    }
                                }
                                // haveUser only tells whether some entry so far matched a seat.
                                if (!haveUser) {
                                    //麦位有人，说话的人未上麦，上麦的麦位
                                    AVChatStatusLogHelper.writerLog(
                                        "麦位上有人，说话的人未上麦，已进房 ${audioVolumeInfo.uid} ${talkUserList.seatListData?.map { it.uid }}"
                                    )
                                }
                            }
                        }
                    }
                }

            }
        }
        audioListener?.let { LiveRoomManager.liveRoomService?.addAudioVolumeIndicationListener(it) }
    }

    /**
     * Every observer is bound to the activity's lifecycle, so it stops with the activity rather
     * than when this view detaches.
     */
    @Suppress("UNCHECKED_CAST")
    private fun observe() {
        (context as? LiveActivity)?.liveController?.talkUserListLiveData?.observe(context as AppCompatActivity) { talkUserList ->
            updateMicList(talkUserList as? TalkUserList)
        }
        (context as? LiveActivity)?.liveController?.openLocalVideoLiveData?.observe(
            context as AppCompatActivity
        ) {
            // Only a seated guest in a non-party room mirrors mic state onto their own seat; the
            // emitted value is ignored here and LiveRoomManager.micOff decides the icon.
            if (!LiveRoomManager.isPartyRoom && !LiveRoomManager.inAnchor(
                    PreferenceManager.instance.userId.toString()
                )
            ) {
                if (LiveRoomManager.micOff) {
                    LiveRoomManager.seatListDataItem?.let { seat ->
                        if (seatViewArr.size > seat.seat - 1)
                            seatViewArr[seat.seat - 1].ivMicClose.visibility = View.VISIBLE
                    }
                } else {
                    LiveRoomManager.seatListDataItem?.let { seat ->
                        if (seatViewArr.size > seat.seat - 1)
                            seatViewArr[seat.seat - 1].ivMicClose.visibility = View.GONE
                    }
                }

            }
        }
        // Closing the guest video clears the playing uid and redraws every seat's video icon, so
        // none shows the playing state.
        LiveRoomManager.liveDataController?.closeMicVideoLiveData?.observe(context as AppCompatActivity) {
            seatListData?.forEach {
                LiveRoomManager.currentPlayingVideoUid = ""
                setVideoIcon(it)
            }
        }

        (context as? LiveActivity)?.liveController?.myMicOffLiveData?.observe(context as AppCompatActivity) { micOff: Boolean ->
            if (!LiveRoomManager.isPartyRoom && !LiveRoomManager.inAnchor(
                    PreferenceManager.instance.userId.toString()
                )
            ) {
                // Here the emitted value itself decides the icon, unlike the openLocalVideo
                // observer above.
                if (micOff) {
                    LiveRoomManager.seatListDataItem?.let { seat ->
                        if (seatViewArr.size > seat.seat - 1)
                            seatViewArr[seat.seat - 1].ivMicClose.visibility = View.VISIBLE
                    }
                } else {
                    LiveRoomManager.seatListDataItem?.let { seat ->
                        if (seatViewArr.size > seat.seat - 1)
                            seatViewArr[seat.seat - 1].ivMicClose.visibility = View.GONE
                    }
                }

            }
        }
    }

    /**
     * Pairs seats by seat number across the old and new lists and removes the old uid's CDN pull
     * URL when a seat that held a user now has no uid, no user data or a different uid. A seat
     * number missing from the new list is not compared. Example: seat 2 going from uid 5 to uid 9
     * removes the URL for 5.
     */
    private fun checkSeatList(oldSeatList: List<SeatListDataItem>?, newSeatList: List<SeatListDataItem>?) {
        oldSeatList?.forEach {
            newSeatList?.forEach { item ->
                if (it.seat == item.seat) {
                    if (!it.uid.isNullOrEmpty() && it.user != null &&
                        (item.uid.isNullOrEmpty() || item.user == null || it.uid != item.uid)
                    ) {
                        // 麦位用户变化，移除原用户的拉流地址
                        LiveRoomManager.liveRoomService?.removeCDNUrlByUserId(it.uid)
                    }
                }
            }
        }
    }

    /**
     * Gender string "2" selects the woman name color; any other value, null included, gives the
     * man color.
     */
    private fun getNameColor(gender: String?): Int =
        if (gender == "2") ColorRes2.room_msg_name_color_gender_woman else ColorRes2.room_msg_name_color_gender_man

    /**
     * A tap on a seat looks up the list entry whose 1-based seat equals the view index plus one. A
     * non-anchor tapping their own seat gets a menu; every other tap opens the user card.
     */
    private fun seatViewOnClick() {
        seatViewArr.forEachIndexed { index, layoutRoomContentItemBinding ->
            layoutRoomContentItemBinding.root.onClick {
                seatListData?.forEach { seatItem ->
                    if (index == seatItem.seat - 1) {
                        if (!LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString()) &&
                            seatItem.uid == PreferenceManager.instance.userId.toString()
                        ) {
                            // Styling is applied before any entry is added; the entries and the
                            // show call below also go through getInstance.
                            PopMenuView.getInstance().apply {
                                setBgColor(ColorRes2.white)
                                setTextColor(ColorRes2.gray_3)
                                setLineColor(ColorRes2.gray_f7)
                                setHasCancelItem(true)
                            }
                            val talkUser = seatItem.user
                            // Without user data on the seat, no menu is shown at all.
                            if (talkUser != null) {
                                // The first entry shows the nickname in the gender color and does
                                // nothing when tapped.
                                PopMenuView.getInstance().addMenu(
                                    81, ScreenUtil.dp2px(25), 12, 0,
                                    getNameColor(talkUser.gender), talkUser.nickname
                                ) {}

                                val roomInfoBean = LiveRoomManager.roomInInfo
                                // The video entry appears only when the room allows guest video
                                // (talkVideo == 1); its label follows the current local video
                                // state.
                                if (roomInfoBean != null && roomInfoBean.talkVideo == 1) {
                                    PopMenuView.getInstance().addMenu(
                                        if (LiveRoomManager.openLocalVideo)
                                            TranslateResource.getStringResources(StringIds.close_video)
                                        else
                                            TranslateResource.getStringResources(StringIds.open_video)
                                    ) {
                                        seatViewOnClickVideo(seatItem)
                                    }
                                }
                                PopMenuView.getInstance().addMenu(
                                    TranslateResource.getStringResources(StringIds.close_mic)
                                ) {
                                    seatViewOnClickCloseMic(talkUser)
                                }

                                PopMenuView.getInstance().addMenu(
                                    TranslateResource.getStringResources(StringIds.view_pensonal_homepage)
                                ) {
                                    seatViewOnClickHomepage(talkUser)
                                }
                                PopMenuView.getInstance().show(context)
                            }
                        } else {
                            // assertValidRequest gates the card; when it returns false, this entry
                            // is skipped.
                            if (!OtherUtils.assertValidRequest(context)) return@forEach
                            CommonApp.liveBridge?.showUserCard(
                                context as AppCompatActivity,
                                seatItem.uid, null, seatItem, seatViewArr
                            )
                        }

                    }
                }
            }

            // The index is turned back into the 1-based seat number that clickVideoIcon matches.
            layoutRoomContentItemBinding.ivVideo.onClick { // 播放视频
                clickVideoIcon(index + 1)
            }
        }
    }

    /**
     * 更新麦位说话动画：音量超过阈值时播放动画，并在延时后自动关闭
     */
    fun updateAudioVolumeIndication(seat: Int, volume: Int, self: Boolean) {
        // Runs on the main dispatcher because it touches views and posts to the main-looper
        // Handler.
        launch(Dispatchers.Main) {
            // The local user's own volume counts as silence while they are locally muted.
            val talkVolume = if (self && LiveRoomManager.micOff) 0 else volume
            // For seat index 2 and volume 40: 40 > 28, so the animation starts and message 103 is
            // re-posted 1200 ms out. The seat closes only after 1.2 s with no loud report, and
            // removing the old message first keeps one pending close per seat.
            if (talkVolume > AGORA_SOUND_LEVEL) {
                openAnimation(seat)
                handle.removeMessages(seat + WHAT_CLOSE_ANIMATION_1)
                handle.sendEmptyMessageDelayed(
                    seat + WHAT_CLOSE_ANIMATION_1,
                    MSG_CLOSE_ANIMATION_DELAYED.toLong()
                )
            } else {
                closeAnimation(seat)
            }
        }
    }

    /**
     * Also reached from the Handler; it drops any pending close for the seat and detaches the
     * animation, so openAnimation loads a fresh one next time.
     */
    private fun closeAnimation(seat: Int) {
        if (seatViewArr.size > seat) {
            handle.removeMessages(seat + WHAT_CLOSE_ANIMATION_1)
            seatViewArr[seat].ivAnim.visibility = View.GONE
            seatViewArr[seat].ivAnim.animation?.let { animation ->
                animation.cancel()
                seatViewArr[seat].ivAnim.animation = null
            }
            cancelMicAnim(seat)
        }
    }

    private fun openAnimation(seat: Int) {
        if (seatViewArr.size > seat) {
            seatViewArr[seat].ivAnim.visibility = View.VISIBLE
            // An attached animation means the seat is already animating, so repeated loud reports
            // do not restart it.
            if (seatViewArr[seat].ivAnim.animation == null) {
                val animation = AnimationUtils.loadAnimation(context, AnimResources.audio_used_anim)
                seatViewArr[seat].ivAnim.animation = animation
                animation.start()
            }
            startMicAnim(seat)
        }
    }

    private fun cancelMicAnim(seat: Int) {
        // The shared mic-button animation is tracked only while the seats are folded away.
        if (binding.imageViewMic.visibility == View.VISIBLE) {
            micAnim[seat] = 0
            // Stopped only when no seat flag is left: flags 0,1,0,... keep it running, and all
            // zeros stop it.
            if (OtherUtils.sumArray(micAnim, micAnim.size) == 0) {
                binding.ivMicAnim.visibility = View.GONE
                binding.ivMicAnim.animation?.let { animation ->
                    animation.cancel()
                    binding.ivMicAnim.animation = null
                }
            }
        }
    }

    private fun startMicAnim(seat: Int) {
        // The folded-button animation is started only when no animation is attached yet. Every
        // loud seat is flagged.
        if (binding.imageViewMic.visibility == View.VISIBLE) {
            binding.ivMicAnim.visibility = View.VISIBLE
            if (binding.ivMicAnim.animation == null) {
                val animation = AnimationUtils.loadAnimation(context, AnimResources.audio_used_anim)
                binding.ivMicAnim.animation = animation
                animation.start()
            }
            // The flag is set only while the folded button shows, and cancelMicAnim hides the
            // shared animation once every flagged seat is cleared.
            micAnim[seat] = 1
        }
    }

    /**
     * 更新麦位用户列表
     */
    private fun updateMicList(talkUserList: TalkUserList?) {
        // A list applies when its roomId equals LiveRoomManager.roomId; a null or empty roomId is
        // also accepted next. So roomId "A" against a manager room "B" is ignored, while an empty
        // roomId is drawn.
        val isSelfRoom = talkUserList?.roomId?.isNotEmpty() == true && talkUserList.roomId == LiveRoomManager.roomId

        if (!LiveRoomManager.isPartyRoom && (isSelfRoom || talkUserList?.roomId.isNullOrEmpty())) {
            // For a live non-anchor, when the new list lacks the local uid but LiveRoomManager
            // still holds a seat item, the room view's downMic is called.
            if (((context as? LiveActivity)?.liveController?.liveStatusLiveData?.value as? Status) == Status.LIVE
                && !LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())
            ) {
                val selfSeat = talkUserList?.seatListData?.firstOrNull {
                    PreferenceManager.instance.userId.toString() == it.uid
                }
                if (selfSeat == null) {
                    ((context as? LiveActivity)?.liveActionFragment?.binding?.liveRoomView)?.run {
                        if (LiveRoomManager.seatListDataItem != null) this.downMic()
                    }
                }
            }
            // Both helpers compare against the previous list, so they must run before seatListData
            // is replaced.
            checkSeatList(seatListData, talkUserList?.seatListData)
            removeLeaveUserMicState(seatListData, talkUserList?.seatListData)
            seatListData = talkUserList?.seatListData

            var selfSeatListData: SeatListDataItem? = null
            var haveUsers = false
            // A null or empty list hides all eight seats; otherwise only the seats named in the
            // list are redrawn below.
            if (seatListData == null || seatListData?.isEmpty() == true) {//麦位用户列表为空
                seatViewArr.forEach { it.root.visibility = View.GONE }
            }
            talkUserList?.seatListData?.forEach {
                val seatNo = it.seat
                val uid = it.uid
                val talkUser = it.user
                // Seat numbers above eight are ignored.
                if (seatViewArr.size > seatNo - 1) {
                    if (uid.isNotEmpty() && talkUser != null) {
                        // While the local user's own end-talk request is pending, their seat is
                        // not redrawn and they are not recorded as selfSeatListData.
                        if (uid == PreferenceManager.instance.userId.toString() && LiveRoomManager.handleLocalSeat) {
                            return@forEach
                        }
                        ImageLoader.displayImage(
                            context, talkUser.avatar, seatViewArr[seatNo - 1].sdvAvatar, 168, 168, false
                        )
                        seatViewArr[seatNo - 1].ivStroke.visibility = View.VISIBLE
                        seatViewArr[seatNo - 1].sdvAvatar.visibility = View.VISIBLE
                        talkUser.fansPrivilege?.let {
                            ImageLoader.displayImage(
                                context,
                                it.fansAvatar,
                                seatViewArr[seatNo - 1].ivFansAvatarFrame
                            )
                            seatViewArr[seatNo - 1].ivFansAvatarFrame.visibility = View.VISIBLE
                        }

                        // mute == 1 shows the closed-mic icon for any user; without it, the local
                        // user's icon follows micOff and others show none.
                        val tempMuteRemote = it.mute.toInt() == 1
                        if (tempMuteRemote) {
                            seatViewArr[seatNo - 1].ivMicClose.visibility = View.VISIBLE
                        } else {
                            if (uid == PreferenceManager.instance.userId.toString()) {
                                if (LiveRoomManager.micOff) {
                                    seatViewArr[seatNo - 1].ivMicClose.visibility = View.VISIBLE
                                } else {
                                    seatViewArr[seatNo - 1].ivMicClose.visibility = View.GONE
                                }
                            } else {
                                seatViewArr[seatNo - 1].ivMicClose.visibility = View.GONE
                            }
                        }
                        setVideoIcon(it)
                        seatViewArr[seatNo - 1].root.visibility = View.VISIBLE

                        if (uid == PreferenceManager.instance.userId.toString()) {
                            // A seat whose video flag is "0" while its uid is the one playing
                            // stops that preview and hides the video view.
                            if (it.video == "0" && LiveRoomManager.currentPlayingVideoUid == uid) {
                                LiveRoomManager.liveRoomService?.stopLocalPreview()
                                (context as? LiveActivity)?.showUpMicVideoView(false)
                            }
                            selfSeatListData = it
                            // Server mute changes reach the local mic only when the user has not
                            // muted themselves; remoteMicOff avoids repeating the call and posting
                            // the same value.
                            if (!LiveRoomManager.micOff) {
                                if (remoteMicOff != tempMuteRemote) {
                                    LiveRoomManager.liveRoomService?.micOff(tempMuteRemote)
                                    remoteMicOff = tempMuteRemote
                                    ((context as? LiveActivity)?.liveController?.myMicOffLiveData)?.apply {
                                        postValue(remoteMicOff)
                                    }
                                }
                            }
                        } else {
                            // muteRemote is called only when the stored state differs; a uid
                            // absent from muteRemoteMap reads as null and so always counts as
                            // different.
                            if (LiveRoomManager.muteRemoteMap[uid.toInt()] != tempMuteRemote) {
                                LiveRoomManager.liveRoomService?.muteRemote(uid.toInt(), tempMuteRemote)
                                LiveRoomManager.muteRemoteMap[uid.toInt()] = tempMuteRemote
                            }

                            if (it.video == "0" && LiveRoomManager.currentPlayingVideoUid == uid) {
                                LiveRoomManager.liveRoomService?.stopRemotePreview(uid.toInt())
                                (context as? LiveActivity)?.showUpMicVideoView(false)
                            }
                        }
                        // Pull URLs are registered for every occupied seat on each update, along
                        // with whether the seat's video flag is "1".
                        LiveRoomManager.liveRoomService?.addCDNUrlByUserId(
                            it.uid,
                            it.livePlayUrl,
                            it.audioPlayUrl,
                            it.video == "1"
                        )

                        haveUsers = true
                    } else {
                        // An entry without uid or user is an empty seat: its animation is stopped
                        // and its view hidden.
                        closeAnimation(seatNo - 1)
                        seatViewArr[seatNo - 1].root.visibility = View.GONE
                    }
                }

            }

            // Null when the local user holds no seat in this list or their seat was skipped above.
            LiveRoomManager.seatListDataItem = selfSeatListData
            // With occupants, the toggle button matching the current fold state is shown; with
            // none, both are hidden and a still-playing guest video view is closed.
            if (haveUsers) {
                if (binding.linearMic.visibility == View.VISIBLE) {
                    binding.imageViewFold.visibility = View.VISIBLE
                } else {
                    binding.imageViewMic.visibility = View.VISIBLE
                }
            } else {
                binding.imageViewFold.visibility = View.GONE
                binding.imageViewMic.visibility = View.GONE
                if (!LiveRoomManager.currentPlayingVideoUid.isNullOrEmpty()) { // 如果还在播放，再关清屏
                    (context as? LiveActivity)?.showUpMicVideoView(false)
                }
            }
        }
    }

    /**
     * 清除已离开麦位用户的远端麦克风状态
     */
    private fun removeLeaveUserMicState(oldSeatList: List<SeatListDataItem>?, newSeatList: List<SeatListDataItem>?) {
        // Example: old uids 5 and 7 with new uids 7 and 9 remove 5. A null new list removes every
        // old user, and a null old list does nothing.
        oldSeatList?.let { oldList ->
            newSeatList?.let {
                val removeUsers = oldList.filter { oldItem ->
                    newSeatList.filter { talkUser -> talkUser.uid == oldItem.uid }.isEmpty()
                }
                postRemovedMicStates(removeUsers)
            } ?: run {
                postRemovedMicStates(oldList)
            }
        }
    }

    /**
     * Posts one copy of the remote mic state map without the removed users' uid keys.
     * The existing map is never mutated in place.
     */
    private fun postRemovedMicStates(list: List<SeatListDataItem>?) {
        if (list.isNullOrEmpty()) return
        // Entries are copied only from a ConcurrentHashMap value; any other or missing value posts
        // an empty map. Keys are compared as strings with seat uids, so {5=true, 7=false} minus
        // uid "5" posts {7=false}.
        val mutableList = ConcurrentHashMap<Int, Boolean>()
        LiveRoomManager.liveDataController?.remoteMicStateListLiveData?.run {
            (this.value as? ConcurrentHashMap<Int, Boolean>)?.forEach { entry ->
                if (list.none { it.uid == entry.key.toString() }) {
                    mutableList[entry.key] = entry.value
                }
            }
            this.postValue(mutableList)
        }
    }

    /**
     * The icon shows only for an occupied seat whose video flag is 1. icon_guanshipin marks the
     * seat whose uid is playing, and icon_kaishipin marks any other.
     */
    private fun setVideoIcon(seatData: SeatListDataItem?) {
        seatData?.run {
            if (seat - 1 < seatViewArr.size) {
                val ivVideo = seatViewArr[seat - 1].ivVideo
                if (uid.isNotEmpty() && video.toInt() == 1) {
                    ivVideo.visibility = View.VISIBLE
                    if (uid == LiveRoomManager.currentPlayingVideoUid) {
                        ivVideo.setImageResource(DrawableIds.icon_guanshipin)
                    } else {
                        ivVideo.setImageResource(DrawableIds.icon_kaishipin)
                    }
                } else {
                    ivVideo.visibility = View.GONE
                }
            }
        }
    }

    /**
     * seat is 1-based. Tapping the playing seat's icon closes a remote guest's video, but leaves
     * the local user's own preview running. Tapping any other seat makes that seat the playing one
     * and shows the video view.
     */
    private fun clickVideoIcon(seat: Int) {
        seatListData?.forEach {
            if (seat == it.seat) {
                if (it.uid == LiveRoomManager.currentPlayingVideoUid) { // 关视频
                    if (it.uid != PreferenceManager.instance.userId.toString() && LiveRoomManager.currentPlayingVideoUid.isNotEmpty()) {
                        LiveRoomManager.liveDataController?.closeUpMicVideo()
                        (context as? LiveActivity)?.showUpMicVideoView(false)
                    }
                } else { // 开视频
                    // For the local user, another user's remote preview is stopped first when one
                    // is playing; the playing uid then becomes the local user id.
                    if (it.uid == PreferenceManager.instance.userId.toString()) {
                        if (LiveRoomManager.currentPlayingVideoUid != PreferenceManager.instance.userId.toString() &&
                            LiveRoomManager.currentPlayingVideoUid.isNotEmpty()
                        ) {
                            LiveRoomManager.liveRoomService?.stopRemotePreview(LiveRoomManager.currentPlayingVideoUid.toInt())
                        }
                        LiveRoomManager.liveRoomService?.startLocalPreview()
                        LiveRoomManager.currentPlayingVideoUid = PreferenceManager.instance.userId.toString()
                    } else {
                        // Any playing preview, and on the Volc provider the new user's preview, is
                        // stopped before the new user's pull URL is set and its preview started.
                        if (LiveRoomManager.currentPlayingVideoUid.isNotEmpty()) {
                            LiveRoomManager.liveRoomService?.stopRemotePreview(LiveRoomManager.currentPlayingVideoUid.toInt())
                        }
                        if (RTCProvider.isVolc()) {
                            LiveRoomManager.liveRoomService?.stopRemotePreview(it.uid.toInt())
                        }
                        LiveRoomManager.liveRoomService?.addCDNUrlByUserId(
                            it.uid, it.livePlayUrl, it.audioPlayUrl
                        )
                        LiveRoomManager.liveRoomService?.startRemotePreview(it.uid.toInt())
                        LiveRoomManager.currentPlayingVideoUid = it.uid
                    }
                    (context as? LiveActivity)?.showUpMicVideoView(true)
                }
            }
            // Icons of other users are refreshed as the loop reaches each entry; the local user's
            // icon is not refreshed here.
            if (it.uid != PreferenceManager.instance.userId.toString()) {
                setVideoIcon(it)
            }
        }
    }

    /**
     * After the permission is granted, the server is asked for the opposite of the current local
     * video state. Only on success is RTC video switched, the flag flipped, the state posted and
     * the icons redrawn. switchLocalVideo gets the negated flag before the flip, so both use the
     * requested value.
     */
    private fun seatViewOnClickVideo(seatListDataItem: SeatListDataItem) {
        PermissionUtil.requestPermissions(
            TranslateResource.getStringResources(StringIds.start_speed_dating_permission_denied_hint),
            ActivityPermissionRequest.START_VIDEO
        ) {
            if (it) {
                viewModel.setVideoState(
                    !LiveRoomManager.openLocalVideo, seatListDataItem.seat, {
                        if (it) {
                            LiveRoomManager.liveRoomService?.switchLocalVideo(!LiveRoomManager.openLocalVideo)
                            LiveRoomManager.openLocalVideo = !LiveRoomManager.openLocalVideo
                            (context as? LiveActivity)?.liveController?.openLocalVideoLiveData?.postValue(
                                LiveRoomManager.openLocalVideo
                            )
                            (context as? LiveActivity)?.showUpMicVideoView(LiveRoomManager.openLocalVideo)
                            seatListData?.forEach { s ->
                                setVideoIcon(s)
                            }
                        }
                    }, context.getLifecycleOwner()
                )
            }
        }
    }

    /**
     * Opens the seat user's homepage with this room's id and the ROOM entry type.
     */
    private fun seatViewOnClickHomepage(talkUser: TalkUser) {
        CommonApp.iBridgeListener?.showUserHomePage(
            context as AppCompatActivity, talkUser.uid,
            LiveRoomManager.roomId, CreateInType.ROOM.value
        )
    }

    /**
     * handleLocalSeat stays true until the response, so list updates arriving meanwhile leave the
     * local seat alone, and it is reset whatever the result. On success, the seat item is cleared
     * before updateMicList redraws from the returned list.
     */
    private fun seatViewOnClickCloseMic(talkUser: TalkUser) {
        LiveRoomManager.handleLocalSeat = true
        viewModel.endTalk(talkUser.uid, context.getLifecycleOwner()) { isSuccess, talkUserList ->
            LiveRoomManager.handleLocalSeat = false
            if (isSuccess) {
                (context as? LiveActivity)?.liveController?.liveStatusLiveData?.postValue(Status.LIVE) //下麦
                LiveRoomManager.liveRoomService?.downMic()
                LiveRoomManager.seatListDataItem = null
                updateMicList(talkUserList)
            }
        }
    }

    /**
     * Resets the cached list and every seat subview, but leaves the fold buttons, Handler messages
     * and audio listener as they are.
     */
    fun clearLiveData() {
        seatListData = null
        seatViewArr.forEach {
            it.ivAnim.visibility = View.GONE
            it.ivAnim.animation?.cancel()
            it.ivStroke.visibility = View.GONE
            it.sdvAvatar.setImageDrawable(null)
            it.sdvAvatar.visibility = View.GONE
            it.ivFansAvatarFrame.setImageDrawable(null)
            it.ivFansAvatarFrame.visibility = View.GONE
            it.ivShouhu.visibility = View.GONE
            it.ivMicClose.visibility = View.GONE
            it.ivMuteState.visibility = View.GONE
            it.ivVideo.visibility = View.GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both toggle buttons start hidden; updateMicList shows one once a seat is occupied.
        binding.imageViewFold.visibility = View.GONE
        binding.imageViewMic.visibility = View.GONE
        PressEffectUtil.addPressEffect(binding.imageViewFold, binding.imageViewMic)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending close messages are dropped so none fires after detachment; the listener is
        // removed and nulled so the next registration builds a fresh one.
        handle.removeCallbacksAndMessages(null)
        PressEffectUtil.removePressEffect(binding.imageViewFold, binding.imageViewMic)
        audioListener?.let {
            LiveRoomManager.liveRoomService?.removeAudioVolumeIndicationListener(it)
            audioListener = null
        }
    }

    override fun onLiveStateChange(status: Status) {
        // Visible only while the status counts as live and the room is not a party room; the
        // volume listener is registered on every state change, whatever the status.
        this.visibility = if (isLiveIng(status) && !LiveRoomManager.isPartyRoom) View.VISIBLE else View.GONE
        addAudioVolumeIndicationListener()
    }

}
