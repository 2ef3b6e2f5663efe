/*
 * Shows a full-screen, bottom-anchored dialog with two ways to greet: open the greeting template
 * screen, or send the system greeting through the callback given at construction. getRootView
 * inflates the binding and initView then fills it with translated text and click handlers, so
 * initView depends on getRootView having run first. Every action, the close icon included,
 * dismisses the dialog.
 */
package com.renmeza.Rhythm.ui.avchat.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.belviria.common.base.BaseDialogFragment
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.databinding.DialogAvchatAccostBinding
import com.renmeza.Rhythm.ui.mine.accosttemplate.AccostTemplateActivity
import com.renmeza.im.base.extension.clickEvent

class AcChatAccostDialog(private val sendListener: () -> Unit) : BaseDialogFragment() {

    private lateinit var binding: DialogAvchatAccostBinding

    override fun getRootView(): View {
        binding = DialogAvchatAccostBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        binding.tvDialogTitle.text = TranslateResource.getStringResources("greeting_send")
        binding.tvDialogHint.text = TranslateResource.getStringResources("no_greeting_review")
        binding.tvDialogHint.typeface = FontsUtil.dDINExpRegular
        binding.tvToSet.text = "${TranslateResource.getStringResources("set_say_hello")}>>>"
        binding.tvSendSystem.text = TranslateResource.getStringResources("send_system_greeting")

        // Opens the template screen and then dismisses, so the dialog is gone when the user comes
        // back.
        binding.tvToSet.clickEvent {

            startActivity(Intent(context, AccostTemplateActivity::class.java))

            dismiss()
        }
        binding.tvSendSystem.clickEvent {
            // The caller's send action runs before dismissal, while the dialog is still attached.
            sendListener.invoke()
            dismiss()
        }
        binding.ivClose.clickEvent {
            dismiss()
        }
    }

    fun show(fragmentActivity: Activity) {
        // Only a FragmentActivity has a support fragment manager; for any other Activity this call
        // does nothing and no dialog appears.
        if (fragmentActivity is FragmentActivity) {
            show(fragmentActivity.supportFragmentManager, "AcChatAccostDialog")
        }
    }

    override fun setDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun setDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun isBottomShow(): Boolean {
        return true
    }

    override fun touchOutCancel(): Boolean {
        return true
    }
}
