/*
 * Connects the live-widget interface to the live room module by forwarding reads and writes to the
 * shared LiveRoomManager object and its liveDataController. Getters re-read that shared state on
 * each access, so widgets see the current room, PK mode, seat mute flags and LiveData values, or
 * null and false defaults when the controller is absent. The two larger methods, muteAudio and
 * muteVideo, toggle a user's remote audio or video through the RTC service. They then record the
 * new state in LiveRoomManager, read it back, and redraw the mute icon on the matching seat
 * binding. The rest opens dialogs, the gift panel, home pages or a live room for the widget.
 */
package com.mivotec.chat.refactor

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.mivotec.chat.livewidget.ILiveWidgetInterface
import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.livewidget.model.MultiPKStatus
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.view.pk.LiveMultiPKView
import com.mivotec.chat.refactor.databinding.ItemLiveRoomConnectMicBinding
import com.mivotec.chat.refactor.databinding.SeatViewBinding
import com.mivotec.chat.refactor.module.live.LiveActivity
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.mivotec.chat.refactor.module.live.liveView.LiveBeforeCallDialogFragment
import com.belviria.CommonApp
import com.belviria.common.constants.CreateInType
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.toIntFix
import com.belviria.common.utils.toLoneFix
import com.torvalia.gift.GiftProvider
import com.torvalia.rtc.IAVChatService
import com.model.GiftHall
import com.model.PkInfoEntity
import com.model.RoomInBean
import com.model.SeatListDataItem
import com.model.SuperPartyEntrance
import com.model.TalkUserList
import com.model.WishInfoEntity

/**
 * Keeps no fields of its own; every value comes from LiveRoomManager, GiftProvider, CommonApp or
 * the bridge listener at call time, so one instance can be shared without going stale.
 */
class RTCLiveWidgetBridge : ILiveWidgetInterface {
    /**
     * Re-read on each access and may be null; every call made through it below uses ?., so with no
     * service the RTC step is skipped while the mute flags are still flipped.
     */
    override val liveRoomService: IAVChatService?
        get() =  LiveRoomManager.liveRoomService




    /**
     * Returns the message list's top within its parent when the LiveActivity's action fragment
     * exposes it. If the fragment is there but the list view is not, it falls back to 96dp plus
     * the status bar height. For any other activity, or with no fragment, it returns a flat 120dp.
     */
    override fun getRoomMsgListLocationY(activity: Activity): Int {
        if (activity is LiveActivity) {
            val liveActionFragment = activity.liveActionFragment
            if (liveActionFragment != null) {
                val beaconListView =
                    liveActionFragment.binding.liveRoomView.viewBinding()?.LiveRoomMessageListView;
                return if (beaconListView != null) {
                    beaconListView.getTop();
                } else {
                    ScreenUtil.dp2px(96) + ScreenUtil.getStatusBarHeight();
                }
            }
        }
        return ScreenUtil.dp2px(120);
    }

    /**
     * Yields 0 when the controller or its LiveData value is null.
     */
    override val masterVideo: Int
        get() = LiveRoomManager.liveDataController?.masterVideo?.value ?: 0

    override val pkInfoEntity: PkInfoEntity?
        get() = LiveRoomManager.pkInfoEntity

    /**
     * A uid with no entry in the map reads as false, i.e. not shielded.
     */
    override fun getShieldMultiPkHostAudio(uid: String) = LiveRoomManager.shieldMultiPkHostAudio[uid] ?: false

    override fun getShieldMultiPkHostVideo(uid: String) = LiveRoomManager.shieldMultiPkHostVideo[uid] ?: false

    /**
     * Writes into the map shared through LiveRoomManager, so the matching getter and any other
     * reader of that map see the new value at once.
     */
    override fun setShieldMultiPkHostAudio(uid: String, b: Boolean) {
        LiveRoomManager.shieldMultiPkHostAudio[uid] = b
    }

        override fun setShieldMultiPkHostVideo(uid: String, b: Boolean) {
        LiveRoomManager.shieldMultiPkHostVideo[uid] = b
    }

    /**
     * True during both the PK and the PUNISH phase; a null controller or status gives false.
     */
    override val isPKing: Boolean
        get() = LiveRoomManager.liveDataController?.pkStatusLiveData?.value == PKStatus.PK || LiveRoomManager.liveDataController?.pkStatusLiveData?.value == PKStatus.PUNISH

    override val shieldPkHostAudio: Boolean
        get() = LiveRoomManager.shieldPkHostAudio

    override val shieldPkHostVideo: Boolean
        get() = LiveRoomManager.shieldPkHostVideo

    override fun setShieldPkHostAudio(b: Boolean) {
        LiveRoomManager.shieldPkHostAudio = b
    }

    override fun setShieldPkHostVideo(b: Boolean) {
        LiveRoomManager.shieldPkHostVideo = b
    }

    /**
     * Compares the live mode reported by LiveRoomManager against the 16-person party mode.
     */
    override val isParty16Room: Boolean
        get() = LiveRoomManager.liveMode() == LiveMode.PARTY_PERSON_16

    /**
     * Counts both an active multi-PK and the CONNECTION phase as being in multi-PK mode.
     */
    override fun inMultiPkMode(): Boolean {
        return LiveRoomManager.liveDataController?.multiPKStatusLiveData?.value == MultiPKStatus.PK || LiveRoomManager.liveDataController?.multiPKStatusLiveData?.value == MultiPKStatus.CONNECTION
    }

    override fun inAnchor(uid: String): Boolean {
        return LiveRoomManager.inAnchor(uid)
    }

    /**
     * The callback runs only when the dialog invokes it, and it starts a room video call to toUid
     * (converted with toIntFix) through CommonApp.avChatBridge, if that bridge is set.
     */
    override fun showBeforeCallDialog(context: Context, toUid: String) {
        val dialogFragment = LiveBeforeCallDialogFragment.newInstance(toUid)
        dialogFragment.callback = {
            CommonApp.avChatBridge?.updateCalling(toUid.toIntFix(), CreateInType.ROOM.value,CreateInType.CALL_VIDEO_ROOM.value)

        }
        dialogFragment.showContext(context)
    }

    override fun isAnchorMultiPk(uid: String): Boolean {
        return LiveRoomManager.isAnchorMultiPk(uid)
    }

    override fun isAnchorMultiPkEscaped(uid: String): Boolean {
        return LiveRoomManager.isAnchorMultiPkEscaped(uid)
    }

    override fun isAnchorMultiPkMuted(uid: String): Boolean {
        return LiveRoomManager.isAnchorMultiPkMuted(uid)
    }

    override val roomInInfo: RoomInBean?
        get() = LiveRoomManager.roomInInfo
    override val roomId: String
        get() = LiveRoomManager.roomId

    override val isPartyRoom: Boolean
        get() = LiveRoomManager.isPartyRoom


    override fun teamOrder(): Int {
        return LiveRoomManager.teamOrder
    }

    /**
     * The roomId and createIn arguments are not passed on: the call always uses
     * LiveRoomManager.roomId and CreateInType.ROOM. Nothing happens when no bridge listener is
     * registered.
     */
    override fun showUserHomePage(activity: Activity, uid: String, roomId: String, createIn: String) {
        RefactorLibrary.iBridgeListener?.showUserHomePage(
            activity,
            uid,
            LiveRoomManager.roomId,
            CreateInType.ROOM.value
        )
    }


    override fun multiConnectionFinish() {
        LiveRoomManager.multiConnectionFinish()
    }

    /**
     * Only a LiveMultiPKView is stored on the multi-PK controller; any other view is silently
     * ignored.
     */
    override fun setLiveMultiPKView(view: View) {
        if (view is LiveMultiPKView) {
            LiveRoomManager.liveDataController?.multiPKController?.multiPkView = view
        }
    }

    override fun showMultiPKHostVideo(uid: String, show: Boolean) {
        LiveRoomManager.liveDataController?.multiPKController?.showMultiPKHostVideo(uid,show)
    }

    override fun showPKHostVideo(show: Boolean) {
        LiveRoomManager.liveDataController?.showPKHostVideo(show)
    }

    override  fun isCloseUserVideo(uid: String): Boolean {
        return LiveRoomManager.isCloseUserVideo(uid)
    }
    override  fun isCloseUserVolume(uid: String): Boolean {
        return LiveRoomManager.isCloseUserVolume(uid)
    }


    /**
     * Toggles one user's remote audio and updates a seat's mute icon. There are three cases: an
     * anchor in a party room uses seat binding 0, a party-room seat uses index seat, and a
     * non-party room uses index seat - 1 with the connect-mic binding.
     */
    override fun muteAudio(
        uidUserCard: String?,
        seatListDataItem: SeatListDataItem?,
        seatViewArr: ArrayList<out ViewBinding>,
        channelId: String
    ) {

        // An anchor's card in a party room is always drawn in the first seat binding, whatever
        // seat the anchor holds.
        if (isPartyRoom && uidUserCard != null && inAnchor(uidUserCard)) {
            // Currently closed means unmute (muteRemote false) and record open; otherwise mute and
            // record closed. The service call and the stored flag always move together.
            if (isCloseUserVolume(uidUserCard)) {
                liveRoomService?.muteRemote(uidUserCard.toInt(), false, channelId)
                LiveRoomManager.openOrCloseUserVolume(uidUserCard, false)
            } else {
                liveRoomService?.muteRemote(uidUserCard.toInt(), true, channelId)
                LiveRoomManager.openOrCloseUserVolume(uidUserCard, true)
            }
            // Read back after the toggle so the icon shows the new state; the video flag is needed
            // too because one icon covers both.
            val closeUserVolume = isCloseUserVolume(uidUserCard)
            val closeUserVideo = isCloseUserVideo(uidUserCard)
            // If the list is empty or slot 0 is not a SeatViewBinding, the audio is still toggled,
            // but no icon is changed.
            if (seatViewArr.size > 0 && seatViewArr[0] is SeatViewBinding) {
                val binding = seatViewArr[0] as SeatViewBinding
                if (closeUserVideo) {
                    if (closeUserVolume) {
                        //视频静音，语音静音
                        binding.ivMuteState.visibility = View.VISIBLE
                        binding.ivMuteState.setImageResource(R.drawable.ic_mute_video_and_audio)
                    } else {
                        //视频静音，语音开启
                        binding.ivMuteState.visibility = View.VISIBLE
                        binding.ivMuteState.setImageResource(R.drawable.ic_mute_video)
                    }
                } else {
                    if (closeUserVolume) {
                        //视频开启，语音静音
                        binding.ivMuteState.visibility = View.VISIBLE
                        binding.ivMuteState.setImageResource(R.drawable.ic_mute_audio)
                    } else {
                        //视频开启，语音开启
                        binding.ivMuteState.visibility = View.GONE
                    }
                }
            }
        }
        else if (LiveRoomManager.isPartyRoom) {
            // Without a seat item nothing is toggled or redrawn in this branch, even when
            // uidUserCard is set.
            if (seatListDataItem != null) {
                if (LiveRoomManager.isCloseUserVolume(seatListDataItem.uid)) {
                    this.liveRoomService?.muteRemote(seatListDataItem.uid.toInt(), false, channelId)
                    LiveRoomManager.openOrCloseUserVolume(seatListDataItem.uid, false)
                } else {
                    this.liveRoomService?.muteRemote(seatListDataItem.uid.toInt(), true, channelId)
                    LiveRoomManager.openOrCloseUserVolume(seatListDataItem.uid, true)
                }
                val closeUserVolume = LiveRoomManager.isCloseUserVolume(seatListDataItem.uid)
                val closeUserVideo = LiveRoomManager.isCloseUserVideo(seatListDataItem.uid)
                // Party seats index the list directly, e.g. seat 3 maps to seatViewArr[3]; an
                // index past the end skips the icon update.
                if (seatViewArr.size > seatListDataItem.seat && seatViewArr[seatListDataItem.seat] is SeatViewBinding) {
                    val binding = seatViewArr[seatListDataItem.seat] as SeatViewBinding
                    if (closeUserVideo) {
                        if (closeUserVolume) {
                            //视频静音，语音静音
                            binding.ivMuteState.visibility = View.VISIBLE
                            binding.ivMuteState.setImageResource(R.drawable.ic_mute_video_and_audio)
                        } else {
                            //视频静音，语音开启
                            binding.ivMuteState.visibility = View.VISIBLE
                            binding.ivMuteState.setImageResource(R.drawable.ic_mute_video)
                        }
                    } else {
                        if (closeUserVolume) {
                            //视频开启，语音静音
                            binding.ivMuteState.visibility = View.VISIBLE
                            binding.ivMuteState.setImageResource(R.drawable.ic_mute_audio)
                        } else {
                            //视频开启，语音开启
                            binding.ivMuteState.visibility = View.GONE
                        }
                    }
                }
            }
        } else {
            // The audio toggle uses uidUserCard, but the icon below follows seatListDataItem.uid.
            // When the two name different users, the icon shows the seat user's state, not the
            // toggled one.
            if (uidUserCard != null) {
                if (LiveRoomManager.isCloseUserVolume(uidUserCard)) {
                    this.liveRoomService?.muteRemote(uidUserCard.toInt(), false, channelId)
                    LiveRoomManager.openOrCloseUserVolume(uidUserCard, false)
                } else {
                    this.liveRoomService?.muteRemote(uidUserCard.toInt(), true, channelId)
                    LiveRoomManager.openOrCloseUserVolume(uidUserCard, true)
                }
            }
            if (seatListDataItem != null) {
                val closeUserVolume = LiveRoomManager.isCloseUserVolume(seatListDataItem.uid)
                // Non-party seat numbers are one-based here, so seat 1 maps to seatViewArr[0] and
                // seat 4 to seatViewArr[3]; this layout shows only an audio icon.
                if (seatViewArr.size > seatListDataItem.seat - 1 && seatViewArr[seatListDataItem.seat - 1] is ItemLiveRoomConnectMicBinding) {
                    val binding = seatViewArr[seatListDataItem.seat - 1] as ItemLiveRoomConnectMicBinding
                    if (closeUserVolume) {
                        //语音静音
                        binding.ivMuteState.visibility = View.VISIBLE
                        binding.ivMuteState.setImageResource(R.drawable.ic_mute_audio_34dp)
                    } else {
                        //语音开启
                        binding.ivMuteState.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Toggles one user's remote video. A party-room anchor is handled by uid alone and redrawn in
     * seat 0. Party seats bind the preview to the seat's video frame. In other rooms the up-mic
     * video view on LiveActivity is switched instead.
     */
    override fun muteVideo(
        context: Context?,
        uidUserCard: String?,
        seatListDataItem: SeatListDataItem?,
        seatViewArr: ArrayList<out ViewBinding>
    ) {
        // Unlike muteAudio, this also requires a non-empty uid before taking the anchor path.
        if (isPartyRoom && uidUserCard!=null && uidUserCard.isNotEmpty() && inAnchor(uidUserCard)) {
            // Closed video is reopened by starting the remote preview, open video is closed by
            // stopping it, and the stored flag follows.
            if (isCloseUserVideo(uidUserCard)) {
                liveRoomService?.startRemotePreview(uidUserCard.toInt())
                LiveRoomManager.openOrCloseUserVideo(uidUserCard,false)
            } else {
                liveRoomService?.stopRemotePreview(uidUserCard.toInt())
                LiveRoomManager.openOrCloseUserVideo(uidUserCard,true)
            }
            val closeUserVideo = isCloseUserVideo(uidUserCard)
            val closeUserVolume = isCloseUserVolume(uidUserCard)
            // The same icon choice as muteAudio, made from the read-back state for seat binding 0.
            if (seatViewArr.size > 0  && seatViewArr[0] is SeatViewBinding) {
                val binding = seatViewArr[0] as SeatViewBinding
                if(closeUserVideo){
                    if(closeUserVolume){
                        //视频静音，语音静音
                        binding.ivMuteState.visibility = View.VISIBLE
                        binding.ivMuteState.setImageResource(R.drawable.ic_mute_video_and_audio)
                    }else{
                        //视频静音，语音开启
                        binding.ivMuteState.visibility = View.VISIBLE
                        binding.ivMuteState.setImageResource(R.drawable.ic_mute_video)
                    }
                }else{
                    if(closeUserVolume){
                        //视频开启，语音静音
                        binding.ivMuteState.visibility = View.VISIBLE
                        binding.ivMuteState.setImageResource(R.drawable.ic_mute_audio)
                    }else{
                        //视频开启，语音开启
                        binding.ivMuteState.visibility = View.GONE
                    }
                }
            }
        } else {
            // Seat users are only handled when their video field converts to 1; otherwise the call
            // does nothing.
            if(seatListDataItem!=null&&seatListDataItem.video.toInt()==1){
                if (LiveRoomManager.isPartyRoom){
                    if (isCloseUserVideo(seatListDataItem.uid)) {
                        // An out-of-range seat index yields null, so no preview is started.
                        val seatViewHolder = seatViewArr.getOrNull(seatListDataItem.seat)
                        if(seatViewHolder is SeatViewBinding){
                            liveRoomService?.startRemotePreview(seatListDataItem.uid.toInt(),seatViewHolder.flVideo)
                        }
                        // The flag flips even when no SeatViewBinding is found, so the stored
                        // state can change without any preview being started.
                        LiveRoomManager.openOrCloseUserVideo(seatListDataItem.uid,false)

                    } else {
                        val seatViewHolder = seatViewArr.getOrNull(seatListDataItem.seat)
                        if(seatViewHolder is SeatViewBinding){
                            liveRoomService?.stopRemotePreview(seatListDataItem.uid.toInt(),seatViewHolder.flVideo)
                        }
                        LiveRoomManager.openOrCloseUserVideo(seatListDataItem.uid,true)
                    }
                    // Read back after the toggle so the icon matches the new video state combined
                    // with the current audio state.
                    val closeUserVideo = isCloseUserVideo(seatListDataItem.uid)
                    val closeUserVolume = isCloseUserVolume(seatListDataItem.uid)
                    // Party seats index the list directly, as in muteAudio.
                    if (seatViewArr.size > seatListDataItem.seat  && seatViewArr[seatListDataItem.seat] is SeatViewBinding) {
                        val binding = seatViewArr[seatListDataItem.seat] as SeatViewBinding
                        if(closeUserVideo){
                            if(closeUserVolume){
                                //视频静音，语音静音
                                binding.ivMuteState.visibility = View.VISIBLE
                                binding.ivMuteState.setImageResource(R.drawable.ic_mute_video_and_audio)
                            }else{
                                //视频静音，语音开启
                                binding.ivMuteState.visibility = View.VISIBLE
                                binding.ivMuteState.setImageResource(R.drawable.ic_mute_video)
                            }
                        }else{
                            if(closeUserVolume){
                                //视频开启，语音静音
                                binding.ivMuteState.visibility = View.VISIBLE
                                binding.ivMuteState.setImageResource(R.drawable.ic_mute_audio)
                            }else{
                                //视频开启，语音开启
                                binding.ivMuteState.visibility = View.GONE
                            }
                        }
                    }
                }else{
                    // Outside party rooms the toggle depends on whether this uid is the one whose
                    // video is playing. Stopping hides the up-mic view and starting shows it. The
                    // open/closed flags are not updated in this path.
                    if(LiveRoomManager.currentPlayingVideoUid==seatListDataItem.uid){
                        this.liveRoomService?.stopRemotePreview(seatListDataItem.uid.toInt())
                        if(context is LiveActivity){
                            context.showUpMicVideoView(false)
                        }
                    }else{
                        this.liveRoomService?.startRemotePreview(seatListDataItem.uid.toInt())
                        if(context is LiveActivity){
                            context.showUpMicVideoView(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Snapshot of the LiveData value at the time of the call; null when the controller or value is
     * missing.
     */
    override val wishInfoEntity: WishInfoEntity?
        get() = LiveRoomManager.liveDataController?.wishInfoEntityLiveData?.value
    /**
     * Read from gitHallLiveData as it is named on the controller.
     */
    override val giftHallData: GiftHall?
        get() = LiveRoomManager.liveDataController?.gitHallLiveData?.value

    /**
     * The uid is converted with toLoneFix before the gift service opens its live panel for that
     * user.
     */
    override fun showGiftView(activity: FragmentActivity?, uid: String, avatar: String) {
        GiftProvider.getService().showLive(activity, uid.toLoneFix(),avatar)
    }

    override val superPartyData: SuperPartyEntrance?
        get() = LiveRoomManager.liveDataController?.superPartyEntranceLiveData?.value
    override val currentPlayingVideoUid: String
        get() = LiveRoomManager.currentPlayingVideoUid
    /**
     * Hands out the controller's mutable LiveData itself, so widgets can observe it or post to it;
     * null without a controller.
     */
    override val talkUserListLiveData: MutableLiveData<TalkUserList>?
        get() = LiveRoomManager.liveDataController?.talkUserListLiveData

    /**
     * Forwards to LiveActivity.watchLive, passing the back-room values by name.
     */
    override fun watchLive(
        context: Context,
        roomId: String,
        roomServer: String,
        backRoomId: String,
        backRoomAvatar: String
    ) {
        LiveActivity.watchLive(context, roomId, roomServer, backRoomId = backRoomId, backRoomAvatar = backRoomAvatar)

    }

    /**
     * The same setter muteVideo uses before reading isCloseUserVideo to choose a seat icon.
     */
    override fun openOrCloseUserVideo(uid: String, close: Boolean) {
        return LiveRoomManager.openOrCloseUserVideo(uid,close)
    }
}
