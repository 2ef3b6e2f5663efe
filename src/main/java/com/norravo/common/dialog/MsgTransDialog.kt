/*
 * Shows a full-width bottom sheet that offers translation. Its icon is chosen from a vipLevel
 * string that newInstance passes in through fragment arguments. The translate row runs
 * transCallback and then dismisses; cancel only dismisses, and a touch outside also cancels.
 */
package com.norravo.common.dialog

import android.os.Bundle
import android.view.View
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToString
import com.belviria.common.extension.onClick
import com.norravo.common.StyleResources
import com.norravo.common.StringResources
import com.norravo.common.databinding.DialogLiveMsgListTransBinding

class MsgTransDialog : BaseBindingDialogFragment<DialogLiveMsgListTransBinding>() {
    /**
     * Stays "0" when arguments are missing or have no "vipLevel" entry.
     */
    private var vipLevel = "0"
    var transCallback : (() -> Unit)? =null


    override fun getAnimationStyle(): Int {
        return StyleResources.BSheetDialog
    }

    override fun initView() {
        binding.tvTrans.text = TranslateResource.getStringResources("translate")
        binding.tvCancel.text = StringResources.cancel.resToString()
        binding.tvCancel.onClick {
            if (isAdded){
                dismissAllowingStateLoss()
            }
        }

        binding.clBtnTrans.onClick {
            // The callback runs before the dismiss, so the caller acts while the dialog is still
            // attached.
            transCallback?.invoke()
            if (isAdded){
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the dialog no longer holds the caller's lambda once its view is torn down.
        transCallback = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            vipLevel = it.getString("vipLevel")?:"0"
        }
        binding.ivTrans.setImageResource(ImageRes.getVipLevel(vipLevel))
    }

    override fun setDialogWidth(): Int =
        ScreenUtil.getScreenWidth()

    override fun isBottomShow(): Boolean =
        true

    override fun touchOutCancel(): Boolean =
        true

    companion object {
        @JvmStatic
        fun newInstance(vipLevel:String = "0") = MsgTransDialog().apply {
            arguments = Bundle().apply {
                putString("vipLevel", vipLevel)
            }
        }
    }
}
