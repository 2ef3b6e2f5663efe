package com.mivotec.chat.livewidget.dialog

import androidx.viewbinding.ViewBinding
import com.mivotec.chat.livewidget.LiveWidgetApp
import com.mivotec.chat.livewidget.databinding.FragmentDialogUserCardBinding
import com.mivotec.chat.livewidget.AppStrings
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.constants.CreateInType
import com.belviria.common.utils.OtherUtils
import com.model.SeatListDataItem

class UserCardDialogFragment : BaseBindingDialogFragment<FragmentDialogUserCardBinding>() {

    private var seatViewArr: ArrayList<out ViewBinding> = ArrayList()
    private var uidUserCard: String? = null
    private var seatListDataItem: SeatListDataItem? = null

    private fun addListeners() {
        // The moderation buttons get click handlers only if user info is loaded when this runs;
        // otherwise they stay inert. The close, home-page, copy, favourite and mute-chat handlers
        // below are always set.
        viewModel.userInfo?.let { userInfo ->
            mBinding.tvFengjin.setOnClickListener {
                clickFengHao()
                // The isAdded check skips dismissal once the fragment is detached. The
                // allowing-state-loss variant keeps a dismiss after state saving from throwing.
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }

            mBinding.tvTingbo.setOnClickListener {
                clickTingBo()
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }

            // Gag, mic-ban, mic toggle, admin and kick leave the card open, unlike the shield and
            // mute actions.
            mBinding.tvJinyan.setOnClickListener {
                clickGag()
            }
            mBinding.tvJinmai.setOnClickListener {
                clickJinMai()
            }
            mBinding.tvShangmai.setOnClickListener {
                // This reads the current user info at click time, not the captured one. Only 1
                // takes the user off the mic; any other value, or no user info, sends an invite.
                if (viewModel.userInfo?.room_in_talk == 1) {
                    clickXiaMai()
                } else {
                    clickInviteMic()
                }
            }
            mBinding.tvShieldVideo.setOnClickListener {
                operateShieldVideo()
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }
            // Shielding is skipped while the PK opponent's voice flag is set
            mBinding.tvShieldAudio.setOnClickListener {
                // A missing bridge, PK entity or info1 counts as the flag not set, so shielding
                // still goes ahead.
                if (!(LiveWidgetApp.liveWidgetBridge?.pkInfoEntity?.info1?.otherVoice == 1)) {
                    operateShieldAudio()
                    if (isAdded) {
                        dismissAllowingStateLoss()
                    }
                }
            }
            mBinding.tvShieldVideoAndAudio.setOnClickListener {
                if (!(LiveWidgetApp.liveWidgetBridge?.pkInfoEntity?.info1?.otherVoice == 1)) {
                    operateShieldVideoAndAudio()
                    if (isAdded) {
                        dismissAllowingStateLoss()
                    }
                }
            }
            mBinding.tvShieldVideoMultiPK.setOnClickListener {
                operateMultiPKShieldVideo()
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }
            mBinding.tvShieldAudioMultiPK.setOnClickListener {
                // Only an explicit false goes ahead. A missing bridge yields null, which also
                // blocks muting.
                if (LiveWidgetApp.liveWidgetBridge?.isAnchorMultiPkMuted(userInfo.uid) == false) {
                    operateMultiPKShieldAudio()
                    if (isAdded) {
                        dismissAllowingStateLoss()
                    }
                }
            }
            mBinding.tvShieldVideoAndAudioMultiPK.setOnClickListener {
                if (LiveWidgetApp.liveWidgetBridge?.isAnchorMultiPkMuted(userInfo.uid) == false) {
                    operateMultiShieldVideoAndAudio()
                    if (isAdded) {
                        dismissAllowingStateLoss()
                    }
                }
            }
            mBinding.tvMuteAudio.setOnClickListener {
                LiveWidgetApp.liveWidgetBridge?.muteAudio(
                    uidUserCard,
                    seatListDataItem,
                    seatViewArr
                )
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }
            mBinding.tvMuteVideo.setOnClickListener {
                LiveWidgetApp.liveWidgetBridge?.muteVideo(
                    context,
                    uidUserCard,
                    seatListDataItem,
                    seatViewArr
                )
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }
            // This makes the same bridge call as tvMuteAudio, so both buttons behave alike.
            mBinding.tvMuteAudio1.setOnClickListener {
                LiveWidgetApp.liveWidgetBridge?.muteAudio(
                    uidUserCard,
                    seatListDataItem,
                    seatViewArr
                )
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }
            // This makes the same call as tvMuteVideo.
            mBinding.tvMuteVideo1.setOnClickListener {
                LiveWidgetApp.liveWidgetBridge?.muteVideo(
                    context,
                    uidUserCard,
                    seatListDataItem,
                    seatViewArr
                )
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }
            mBinding.tvMuteVideo2.setOnClickListener {
                LiveWidgetApp.liveWidgetBridge?.muteVideo(
                    context,
                    uidUserCard,
                    seatListDataItem,
                    seatViewArr
                )
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }
            mBinding.tvTofashang.setOnClickListener {
                clickAdmin()
            }
            mBinding.tvTophantastic.setOnClickListener {
                clickKick()
            }
        }

        mBinding.ivJinyanyan.setOnClickDebouncedListener {
            muteChat()
        }

        mBinding.ivClose.setOnClickDebouncedListener {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
        mBinding.blvUserHomePage.setOnClickDebouncedListener {
            // The home page opens only when the context resolves to a valid activity. A null uid
            // or room id is passed as an empty string.
            OtherUtils.appCompatActivityValid(context) { activity ->
                LiveWidgetApp.liveWidgetBridge?.showUserHomePage(
                    activity,
                    uidUserCard.orEmpty(),
                    (LiveWidgetApp.liveWidgetBridge?.roomId.orEmpty()),
                    CreateInType.ROOM.value
                )
            }
        }
        mBinding.tvCopyUid.setOnClickDebouncedListener {
            // Without an attached context, nothing is copied and no toast appears.
            context?.let { ctx ->
                OtherUtils.copyToClipboard(ctx, uidUserCard)
                ToastUtils.showToast(ctx.getString(AppStrings.copy_success))
            }
        }
        mBinding.ivFav.setOnClickDebouncedListener {
            clickFav()
        }
    }

    // Treated as muted unless the user info is known and its shut-up state is 0
    private fun isMuted(): Boolean {
        return viewModel.userInfo?.shut_up_state != 0
    }
}
