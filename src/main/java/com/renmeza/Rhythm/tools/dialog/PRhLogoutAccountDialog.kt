/*
 * Shows a confirmation dialog for closing the current account. It displays the stored nickname and
 * accepts the request only when the typed text equals the stored user id. After that it shows a
 * loading popup and calls PRhUserInfoManager.closeAccount. When that callback runs, it sets
 * logoffComplete and dismisses itself. The window is configured in the init block before the
 * content view is set.
 */
package com.renmeza.Rhythm.tools.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDialog
import com.belviria.common.ToastUtils
import com.belviria.common.data.PreferenceManager
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.DialogLogoutAccountBinding
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.im.base.extension.clickEvent

class PRhLogoutAccountDialog(val activity: ComponentActivity) : AppCompatDialog(activity) {
    /**
     * Inflated during property initialisation, which runs before the init block, so the binding is
     * ready when setContentView and initView use it.
     */
    private val binding = DialogLogoutAccountBinding.inflate(layoutInflater)

    /**
     * Becomes true only in the closeAccount callback, just before dismiss, so code reading it
     * after dismissal can tell a completed closure from a cancel.
     */
    var logoffComplete = false

    init {
        setWindowAttributes()
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        logoffComplete = false

        binding.apply {
            tvNickname.text = "“${PreferenceManager.Companion.instance.userNickName}”？"
            btCancel.clickEvent { dismiss() }
            btConfirm.clickEvent { confirm() }
        }
    }

    private fun confirm() {
        // Trims every leading and trailing character at or below a space, so control characters
        // are dropped along with blanks.
        val editInput = binding.etUid.text.toString().trim { it <= ' ' }
        if(editInput.isEmpty()) {
            ToastUtils.showToast(TranslateResource.getStringResources("close_account_input_error"))
            return
        }

        // Compares against the string form of the stored userId, so an exact text match is
        // required. For example, with userId 1024, "1024" passes but "01024" is rejected.
        if(editInput != PreferenceManager.Companion.instance.userId.toString()) {
            ToastUtils.showToast(TranslateResource.getStringResources("close_account_input_error"))
            return
        }

        OtherUtils.findContextTargetActivity(context)
        PopLoading.setText(TranslateResource.getStringResources(R.string.close_account_processing))
            .show(context)

        // The dialog stays open under the loading popup until this callback runs; on the early
        // returns above it stays open with only a toast.
        PRhUserInfoManager.closeAccount(editInput) {
            logoffComplete = true
            dismiss()
        }
    }

    private fun setWindowAttributes() {
        window?.run {
            // Pan mode shifts the window so the focused input stays above the keyboard, and the
            // visible state asks for the keyboard when the dialog opens.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Combined with the MATCH_PARENT width below, this padding leaves a 40dp gap on each
            // side of the screen.
            decorView.setPadding(40.getDp(), 0, 40.getDp(), 0)
            window?.attributes = window?.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.vw)
            setDimAmount(0.4f)
        }
    }
}
