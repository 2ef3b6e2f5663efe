/*
 * Shows a bottom sheet where the host picks a multi-PK duration of 5, 15, 25 or 45 minutes. On
 * open it preselects the value saved in PreferenceManager. A new choice is saved, reported through
 * selectTimeCallback and then closes the dialog. The saved preference is the state shared with
 * other screens, and the callback lets the caller react to the pick at once.
 */
package com.mivotec.chat.livewidget.dialog

import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.databinding.DialogMultiPkTimeSeleteBinding
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource

class MultiPKTimeSelectDialog : BaseBindingDialogFragment<DialogMultiPkTimeSeleteBinding>() {


    /**
     * Receives the chosen minutes. The caller must set it before the user picks, or the choice is
     * only saved.
     */
    var selectTimeCallback: ((time: Int) -> Unit)? = null

    override fun getAnimationStyle(): Int {
        return StyleIds.BottomDialog
    }

    override fun initView() {
        binding.tvTitle.text =
            TranslateResource.getStringResources("friendpk_invite_ing")
        binding.tvDec.text =
            TranslateResource.getStringResources("multipk_host_timesettopic")

        binding.tvTime.typeface = FontsUtil.dDINExpBold

        binding.tbTime5.typeface = FontsUtil.dDINExpBold
        binding.tbTime15.typeface = FontsUtil.dDINExpBold
        binding.tbTime25.typeface = FontsUtil.dDINExpBold
        binding.tbTime45.typeface = FontsUtil.dDINExpBold

        binding.tvTime.text =
            "PK:${PreferenceManager.getInstance().multiPKTime}min" //显示时间
        // If the saved value is not one of the four options, no button is preselected.
        when (PreferenceManager.getInstance().multiPKTime) {
            5 -> {
                binding.rgTime.check(ViewIds.tbTime5)
            }
            15 -> {
                binding.rgTime.check(ViewIds.tbTime15)
            }
            25 -> {
                binding.rgTime.check(ViewIds.tbTime25)
            }
            45 -> {
                binding.rgTime.check(ViewIds.tbTime45)
            }
        }

        // The listener is attached after the preselection, so the initial check does not save,
        // fire the callback or dismiss the dialog.
        binding.rgTime.setOnCheckedChangeListener { group, checkId ->
            val time = when (checkId) {
                ViewIds.tbTime5 -> {
                    5
                }
                ViewIds.tbTime15 -> {
                    15
                }
                ViewIds.tbTime25 -> {
                    25
                }
                ViewIds.tbTime45 -> {
                    45
                }
                else -> 5
            }
            // The value is saved before the callback runs, so the callback sees the stored
            // preference already updated.
            PreferenceManager.getInstance().multiPKTime = time//缓存当前时间
            selectTimeCallback?.invoke(time)
            binding.tvTime.text = "PK:${time}min" //显示时间
            if (isAdded)
                dismissAllowingStateLoss()
        }
    }

    override fun setDialogWidth(): Int {
        return ScreenUtil.getScreenWidth()
    }

    override fun isBottomShow(): Boolean {
        return true
    }

    /**
     * Tapping outside dismisses the sheet without changing the stored time.
     */
    override fun touchOutCancel(): Boolean  = true
}
