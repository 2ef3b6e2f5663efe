/*
 * Shows a confirmation dialog that runs a caller-supplied action when the confirm view is tapped
 * and then dismisses itself, while the close view only dismisses it. The companion show function
 * stores the callback on a new instance before showing it, so the callback is already set when
 * onViewCreated wires the click handlers. The root view's width is then set from the screen width.
 */
package com.norravo.avchat

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil
import com.norravo.avchat.databinding.DialogStartOrderBinding

class StartOrderDialog : BaseBindingDialogFragment<DialogStartOrderBinding>() {

    /**
     * Set only through the companion show; when it is null, confirm still dismisses the dialog
     * without running anything.
     */
    private var callback: (() -> Unit)? = null

    companion object {
        fun show(fragmentManager: FragmentManager, confirmCallBack: () -> Unit) {
            StartOrderDialog().apply {
                callback = confirmCallBack
                show(fragmentManager, StartOrderDialog::class.java.simpleName)
            }
        }
    }

    override fun initView() {

    }

    override fun touchOutCancel(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvConfirm.onClick {
            callback?.invoke()
            dismiss()
        }
        binding.ivClose.onClick {
            dismiss()
        }
        // Dialog width is 4/5 of the screen width
        val root = binding.root
        val layoutParams = root.layoutParams as ViewGroup.LayoutParams
        // Multiplying before dividing keeps integer truncation to one step: a 1080-pixel-wide
        // screen gives 1080 * 4 = 4320, then 4320 / 5 = 864.
        layoutParams.width = ScreenUtil.getScreenWidth() * 4 / 5
        root.layoutParams = layoutParams
    }
}
