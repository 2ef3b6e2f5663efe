/*
 * Bottom sheet with actions for one party seat: close or reopen it, or invite users to it.
 * newInstance serializes the seat into the arguments, and onViewCreated reads it back. The seat's
 * close flag then picks the toggle label and which ViewModel request runs. A close value of "0" is
 * treated as an open seat that may be closed or filled. Every button dismisses the sheet straight
 * after acting, without waiting for the request to finish.
 */
package com.mivotec.chat.livewidget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.databinding.FragmentDialogAdminPartyBinding
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.SeatListDataItem

/**
 * 麦位管理界面：只管理麦位
 *
 */
class PartyAdminDialogFragment : BaseBindingDialogFragment<FragmentDialogAdminPartyBinding>() {

    /**
     * Scoped to this fragment, so it lives only as long as the sheet.
     */
    private val viewModel: LiveViewViewModel by viewModels()
    /**
     * Filled from the arguments in onViewCreated. While it is null, the close and invite buttons
     * only dismiss.
     */
    var seatListDataItem: SeatListDataItem? = null

    companion object {
        @JvmStatic
        fun newInstance(seatListDataItem: SeatListDataItem) =
            PartyAdminDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("seatListDataItem", seatListDataItem)
                }
            }
    }

    override fun getAnimationStyle(): Int {
        return StyleIds.CommonBottomDialogAnim
    }

    override fun initView() {
        binding.tvInvitation.text = TranslateResource.getStringResources("invite_users_to_mic")
        binding.tvCloseSeat.text = TranslateResource.getStringResources("close_the_slot")
        binding.tvCancel.text = TranslateResource.getStringResources("cancel")
        binding.tvCancel.onClick {
            dismissAllowingStateLoss()
        }
        binding.tvCloseSeat.onClick {
            seatListDataItem?.let {
                // "0" closes the seat; any other value, not just "1", reopens it. The callback
                // updates the label and shows a toast naming the action taken.
                if (it.close == "0") {
                    viewModel.closeSeat(it.seat, {
                        binding.tvCloseSeat.text = TranslateResource.getStringResources("open_the_slot")
                        ToastUtils.showToast(TranslateResource.getStringResources("close_the_slot"))
                    }, activity)

                } else {
                    viewModel.openSeat(it.seat, {
                        binding.tvCloseSeat.text = TranslateResource.getStringResources("close_the_slot")
                        ToastUtils.showToast(TranslateResource.getStringResources("open_the_slot"))
                    }, activity)
                }
            }

            // Runs right after the request is sent, before its callback can fire.
            dismissAllowingStateLoss()

        }
        binding.tvInvitation.onClick {
            seatListDataItem?.let {
                // Inviting is allowed only on an open seat. A closed seat gets a toast asking the
                // user to open it first, and the sheet still dismisses.
                if (it.close == "0") {
                    UpSeatListDialogFragment.newInstance().showContext(context)

                } else {
                    ToastUtils.showToast(TranslateResource.getStringResources("toast_frist_open_the_slot"))
                }
            }
            dismissAllowingStateLoss()
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A missing argument gives null, but a value of another type would throw on this cast.
            seatListDataItem = it.getSerializable("seatListDataItem") as SeatListDataItem?
        }
        seatListDataItem?.let {
            // Uses the same "0" rule as the click handler, so the label always names the action a
            // tap will perform.
            if (it.close == "0") {
                binding.tvCloseSeat.text = TranslateResource.getStringResources("close_the_slot")
            } else {
                binding.tvCloseSeat.text = TranslateResource.getStringResources("open_the_slot")

            }
        }


    }

    override fun setDialogWidth() = ScreenUtil.getScreenWidth()

    override fun setTheme() = StyleIds.CommonBottomDialogStyle

    override fun getBackgroundTransparency(): Float {
        return 0.1f
    }

    /**
     * Height follows the content, and bottom gravity anchors it to the screen edge.
     */
    override fun setDialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun touchOutCancel(): Boolean {
        return true
    }

}
