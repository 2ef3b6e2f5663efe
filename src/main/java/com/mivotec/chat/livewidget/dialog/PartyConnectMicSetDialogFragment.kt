/*
 * Shows a bottom-sheet dialog with two switches for a party room's mic settings: whether mic
 * requests go through a review queue, and whether a fans-club requirement applies to taking a
 * seat. The queue switch calls openQueue or closeQueue on the view model. The seat switch calls
 * switchFansClubTalk and also writes the shared room info on CommonApp.liveBridge. The starting
 * state of each switch comes from that room info or from the observed talk-user list.
 */
package com.mivotec.chat.livewidget.dialog

import android.view.Gravity
import androidx.fragment.app.viewModels
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.databinding.FragmentDialogPartyConnectMicBinding
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource

/**
 * @Description 派对连麦设置弹窗
 */
class PartyConnectMicSetDialogFragment :
    BaseBindingDialogFragment<FragmentDialogPartyConnectMicBinding>() {
    /**
     * viewModels with no owner scopes the model to this fragment, so each dialog instance gets its
     * own.
     */
    private val viewModel by viewModels<LiveViewViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(): PartyConnectMicSetDialogFragment {
            return PartyConnectMicSetDialogFragment()
        }
    }

    override fun getAnimationStyle(): Int = StyleIds.CommonBottomDialogAnim

    override fun setDialogHeight(): Int = ScreenUtil.dp2px(360)

    override fun setDialogWidth(): Int = ScreenUtil.screenWidth

    override fun setTheme(): Int = StyleIds.CommonBottomDialogStyle

    override fun getBackgroundTransparency(): Float = 0.1f

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun touchOutCancel(): Boolean = true

    override fun initView() {
        binding.tvAuditMic.text =
            TranslateResource.getStringResources("mic_need_reviewed")
        binding.tvConnectSeatRequire.text =
            TranslateResource.getStringResources("can_apply")
        binding.tvTitle.text =
            TranslateResource.getStringResources("setting_up")
        binding.ivBack.onClick {
            if (isAdded) dismissAllowingStateLoss()
        }
        // The switch's checked state picks the call, and both callbacks are no-ops.
        binding.tbtnAuditMic.onClick {
            if (binding.tbtnAuditMic.isChecked) {
                viewModel.openQueue({}, {}, activity)
            } else {
                viewModel.closeQueue({}, {}, activity)
            }
        }
        binding.tbtnConnectSeatRequire.onClick {
            if (binding.tbtnConnectSeatRequire.isChecked) {
                viewModel.switchFansClubTalk(1, activity)

                // The room info is written right away, without waiting for the request, so the
                // check near the end of initView sees the new value when the dialog is opened
                // again.
                CommonApp.liveBridge?.roomInfo?.fansClubTalkRequired = 1

                ToastUtils.showToast(
                    TranslateResource.getStringResources("has_open")
                )
            } else {
                viewModel.switchFansClubTalk(0, activity)

                CommonApp.liveBridge?.roomInfo?.fansClubTalkRequired = 0

                ToastUtils.showToast(
                    TranslateResource.getStringResources("yhfwxt_ygb")
                )
            }
        }
        // A value of 1 means on, and a null bridge or room info gives unchecked.
        binding.tbtnConnectSeatRequire.isChecked =
            CommonApp.liveBridge?.roomInfo?.fansClubTalkRequired == 1

        // The queue switch tracks the list's queue flag, with 1 meaning checked, each time the
        // live data emits, for as long as the view lives.
        CommonApp.liveBridge?.talkUserListLiveData?.observe(viewLifecycleOwner) {
            it?.let { userList ->
                binding.tbtnAuditMic.isChecked = userList.queue == 1
            }
        }
    }
}
