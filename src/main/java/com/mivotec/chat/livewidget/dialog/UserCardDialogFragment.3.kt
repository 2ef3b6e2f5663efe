package com.mivotec.chat.livewidget.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.mivotec.chat.livewidget.AppColors
import com.mivotec.chat.livewidget.AppStrings
import com.mivotec.chat.livewidget.LiveWidgetApp
import com.mivotec.chat.livewidget.databinding.FragmentDialogUserCardBinding
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.pop.PopMenuView
import com.belviria.common.utils.TranslateResource.getStringResources
import com.model.SeatListDataItem
import com.model.TalkUserList

class UserCardDialogFragment : BaseBindingDialogFragment<FragmentDialogUserCardBinding>() {
    /**
     * Used for the seat mic-block and seat video entries. When null, no block-mic entry is
     * offered.
     */
    private var seatListDataItem: SeatListDataItem? = null

    companion object {
        @JvmStatic
        fun newInstance(uid: String, source: Int = 0, groupId: String? = null): UserCardDialogFragment {
            val fragment = UserCardDialogFragment()
            val bundle = Bundle()
            // source defaults to 0. group_id may be stored as null when no group is given.
            bundle.putString("uid", uid)
            bundle.putInt("source", source)
            bundle.putString("group_id", groupId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 显示用户卡片的更多操作菜单
     */
    private fun showUserMenu(fragment: UserCardDialogFragment, it: ImageView) {
        // Without loaded user info no menu is shown at all.
        val userInfo = fragment.viewModel.userInfo ?: return
        val view =
            PopMenuView.getInstance().setBgColor(AppColors.white).setTextColor(AppColors.gray_3)
                .setLineColor(AppColors.gray_f7).setHasCancelItem(true)

        if (userInfo.is_police == 1) {
            view
                .addMenu(
                    getStringResources(
                        AppStrings.suspended
                )
            ) {
                onSuspendClick(fragment, it)
            }
        }
        if (userInfo.is_police == 1) {
                if (LiveWidgetApp.getLiveWidgetBridge()
                        ?.inAnchor(userInfo.uid) == true
                ) {
                    view
                        .addMenu(
                            getStringResources(
                                AppStrings.text_stop_live)
                        ) {
                            onStopLiveClick(fragment, it)
                        }
                }
        }
        // Besides adding the mute entry, this also reveals the "more" button, so it stays hidden
        // for viewers with neither admin rights nor can_shut_up.
        if (fragment.adminAction() || userInfo.can_shut_up == 1) {
            fragment.binding.vUserCardMore.visibility = View.VISIBLE
            fragment.binding.ivUserCardMore.visibility = View.VISIBLE
            view
                .addMenu(
                    getStringResources(
                        if (fragment.isMuted()) AppStrings.cancel_mute else AppStrings.mute
                    )
                ) {
                    onMuteClick(fragment, it)
                }
        }

        //有禁麦权限，且用户不是主播并在麦位上
        if (userInfo.can_mute_seat == 1 && LiveWidgetApp.getLiveWidgetBridge()
                ?.inAnchor(userInfo.uid) == false && ((fragment.seatListDataItem?.uid != null) && !fragment.seatListDataItem?.uid.isNullOrEmpty())
        ) {
            // Only reached when the viewer can_mute_seat, the target is known not to be an anchor,
            // and the seat item has a non-empty uid. A mute flag of 1 means the mic is already
            // blocked.
            view.addMenu(
                if ( fragment.seatListDataItem?.mute?.toInt() == 1) getStringResources(
                    AppStrings.cancel_block_mic)
                else getStringResources(AppStrings.block_mic)) {
                onBlockMicClick(fragment, it)
            }
        }
        val liveWidgetBridge = LiveWidgetApp.getLiveWidgetBridge()
        // True when the target is the opponent in a one-on-one PK, or an anchor in an active
        // multi-PK. Such users never get the mic invite entry.
        val b =
            (//正在进行PK的两个用户点击不能即是主播也能连麦
                (liveWidgetBridge?.isPKing() == true
                        && liveWidgetBridge.getPkInfoEntity()?.info2?.user?.id == userInfo.uid)
                        ||
                        (liveWidgetBridge?.isAnchorMultiPk(userInfo.uid) == true) && LiveWidgetApp.getLiveWidgetBridge()?.inMultiPkMode() == true)
        // The viewer must be the anchor, an admin, or hold can_invite_talk. The target must also
        // not be an anchor; a null bridge compares unequal to false, so no entry is added then.
        if (!b && //如果是主播或者房管或者有邀请权限可以连麦
            ((liveWidgetBridge?.inAnchor(
                PreferenceManager.getInstance().getUserId().toString()
            ) == true)
                    || (fragment.adminAction() || userInfo.can_invite_talk == 1))) {
            //开麦邀请
            if (liveWidgetBridge?.inAnchor(userInfo.uid) == false) {
                view
                    .addMenu(
                        getStringResources(
                            if (userInfo.room_in_talk == 1) AppStrings.close_mic else AppStrings.invite_open_mic)
                    ) {
                        onInviteMicClick(fragment, it)
                    }
            }
        }

        // These three branches exclude each other: one-on-one PK opponent, multi-PK anchor, or
        // everyone else (party anchor or seated user).
        if ((liveWidgetBridge?.isPKing() == true)
            && liveWidgetBridge.getPkInfoEntity()?.info2?.user?.id == userInfo.uid
        ) {
            val isShieldPkHostVideo =
                liveWidgetBridge.shieldPkHostVideo ?: false
            val isShieldPkHostAudio =
                liveWidgetBridge.shieldPkHostAudio ?: false
            val inVoice = liveWidgetBridge.pkInfoEntity?.info1?.otherVoice == 1

            // Audio entries are offered only while info1.otherVoice is not 1.
            val switchPK = !inVoice //PK对手

            view.addMenu(
                if (isShieldPkHostVideo) getStringResources("open_video") else getStringResources("close_video")) {
                onPkVideoClick(fragment, it)
            }
            if (switchPK) {
                view.addMenu(
                    if (isShieldPkHostAudio) getStringResources("turn_on_audio") else getStringResources(
                        "block_audio")
                ) {
                    onPkAudioClick(fragment, it)
                }
                view.addMenu(
                    if (isShieldPkHostAudio && isShieldPkHostVideo) getStringResources("open_audio_video") else getStringResources(
                        "block_audio_video")
                ) {
                    onPkAudioVideoClick(fragment, it)
                }
            }
        } else if ((liveWidgetBridge?.inMultiPkMode() == true) && liveWidgetBridge.isAnchorMultiPk(
                userInfo.uid
            )
        ) {//多人PK才需要有的功能
            val isShieldPkHostVideo =
                liveWidgetBridge.getShieldMultiPkHostVideo(userInfo.uid) ?: false
            val isShieldPkHostAudio =
                liveWidgetBridge.getShieldMultiPkHostAudio(userInfo.uid) ?: false
            //静音不配
            val switchPK = !liveWidgetBridge.isAnchorMultiPkMuted(userInfo.uid)
            view.addMenu(
                if (isShieldPkHostVideo) getStringResources("open_video") else getStringResources("close_video")) {
                onMultiPkVideoClick(fragment, it)
            }
            if (switchPK) {
                view.addMenu(
                    if (isShieldPkHostAudio) getStringResources("turn_on_audio") else getStringResources(
                        "block_audio")
                ) {
                    onMultiPkAudioClick(userInfo, fragment, it)
                }
                view.addMenu(
                    if (isShieldPkHostAudio && isShieldPkHostVideo) getStringResources("open_audio_video") else getStringResources("block_audio_video")) {
                    onMultiPkAudioVideoClick(userInfo, fragment, it)
                }
            }
        } else {
            //派对直播
            if (
                liveWidgetBridge?.isPartyRoom() == true && //判断是否是主播
                LiveWidgetApp.getLiveWidgetBridge()?.inAnchor(userInfo.uid) == true) {
                view
                    .addMenu(
                        if (liveWidgetBridge.isCloseUserVolume(userInfo.uid)) getStringResources(AppStrings.turn_on_audio) else getStringResources(
                            AppStrings.block_audio)) {
                        onVolumeClick(fragment, it)
                    }
                // The party video toggle needs masterVideo == 1 and is never offered in a 16-seat
                // party room.
                if ((liveWidgetBridge.masterVideo == 1) && !liveWidgetBridge.isParty16Room) {
                    view
                        .addMenu(
                            if (liveWidgetBridge.isCloseUserVideo(userInfo.uid)) getStringResources(AppStrings.open_video) else getStringResources(
                                AppStrings.close_video)) {
                            onPartyVideoClick(fragment, it)
                        }
                }
            } else if (liveWidgetBridge?.talkUserListLiveData?.value != null) {
                val seatListData =
                    (liveWidgetBridge.talkUserListLiveData?.value as TalkUserList?)?.seatListData
                if (seatListData != null) {
                    // Only the first seat whose uid matches the target is used; the loop stops
                    // there.
                    for (data in seatListData) {
                        if (TextUtils.equals(userInfo.uid, data.uid)) {
                            view.addMenu(
                               if (LiveWidgetApp.getLiveWidgetBridge()?.isCloseUserVolume(userInfo.uid) == true) getStringResources(AppStrings.turn_on_audio) else getStringResources(
                                       AppStrings.block_audio)) {
                                onSeatVolumeClick(fragment, it)
                            }
                            // Video entries appear only when that seat's video flag is the string
                            // "1".
                            if (data.video == "1") {
                                // 为 true 时该用户的视频已被关闭
                                val isOpen: Boolean = LiveWidgetApp.getLiveWidgetBridge()?.isCloseUserVideo(userInfo.uid) == true

                                if (LiveWidgetApp.getLiveWidgetBridge()?.isPartyRoom() == true) {
                                    // 16人特型派对房不提供视频开关
                                    if (LiveWidgetApp.getLiveWidgetBridge()?.isParty16Room == false) {
                                        view.addMenu(
                                            if (isOpen) {
                                                getStringResources(AppStrings.open_video)
                                            } else {
                                                getStringResources(AppStrings.close_video)
                                            }
                                        ) {
                                            onSeatVideoClick(fragment, it)
                                        }
                                    }
                                } else {
                                    // Outside party rooms the label reads "close" when no seat
                                    // item is set or the seat's uid is the one currently playing
                                    // video, and "open" otherwise.
                                    view.addMenu(
                                        if (fragment.seatListDataItem == null || (fragment.seatListDataItem?.uid.equals(
                                                LiveWidgetApp.getLiveWidgetBridge()?.currentPlayingVideoUid
                                            ))
                                        ) {
                                            getStringResources(AppStrings.close_video)
                                        } else {
                                            getStringResources(AppStrings.open_video)
                                        }
                                    ) {
                                        onSeatVideoToggleClick(fragment, it)
                                    }
                                }
                            }
                            break
                        }
                    }
                }
            }
        }
        // Targets in a one-on-one or multi-PK get no admin entry while the PK lasts.
        if (//主播被连麦时不能再操作
            (liveWidgetBridge?.isPKing() == true
                    && liveWidgetBridge.pkInfoEntity?.info2?.user?.id == userInfo.uid)
            || (liveWidgetBridge?.inMultiPkMode() == true && liveWidgetBridge.isAnchorMultiPk(userInfo.uid))
        ) {
            //多人PK进行中
        } else if (liveWidgetBridge != null && !TextUtils.equals(
                userInfo.uid,
                PreferenceManager.getInstance().getUserId().toString()
            )
        ) {
            // The admin entry needs a target with is_police below 1 who is not the viewer, and a
            // viewer who is the anchor.
            if (userInfo.is_police < 1) {
                //主播可以设置管理员
                if (liveWidgetBridge.inAnchor(PreferenceManager.getInstance().userId.toString())) {
                    // Any is_admin above 0 counts as admin, so the entry offers to cancel.
                    val isAdmin = userInfo.is_admin > 0
                    view
                        .addMenu(
                            getStringResources(
                                if (isAdmin) AppStrings.cancel_administtrator else AppStrings.set_up_administtrator)) {
                            onAdminClick(fragment, it)
                        }
                }
            }
        }
        // Kick is added last so it sits at the end of the menu. Entries appear in the order
        // addMenu is called.
        if (fragment.adminAction() || userInfo.can_kick == 1) {
            view
                .addMenu(
                    getStringResources(AppStrings.kick_out_of_room)) {
                    onKickClick(fragment, it)
                }
        }
        view.show(fragment.context)
    }
}
