/*
 * A bottom-anchored dialog that shows the gift wall rules. It spans the full screen width and half
 * the screen height, closes on an outside touch or on the close icon, and animates with
 * R.style.hm. initView looks up its title and rule text in TranslateResource by key.
 */
package com.mivotec.chat.modules.homepage

import androidx.fragment.app.FragmentManager
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.DialogGiftWallHelperBinding

class GiftWallHelperDialogFragment : BaseBindingDialogFragment<DialogGiftWallHelperBinding>() {

    override fun isBottomShow(): Boolean {
        return true
    }

    override fun touchOutCancel(): Boolean {
        return true
    }

    override fun getAnimationStyle(): Int {
       return R.style.hm
    }

    override fun setDialogHeight(): Int {
        return ScreenUtil.screenHeight / 2
    }

    override fun setDialogWidth(): Int {
        return ScreenUtil.screenWidth
    }

    override fun initView() {
        binding.tvGiftSuitTips.text = TranslateResource.getStringResources("gift_wall_rule")
        binding.tvTitle.text = TranslateResource.getStringResources("gift_blind_rule")

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * Creates the dialog with no arguments and shows it under a fixed class-name tag.
         */
        fun show(manager: FragmentManager) {
            val dialog = GiftWallHelperDialogFragment()
            dialog.show(manager, "GiftWallHelperDialogFragment")
        }
    }
}
