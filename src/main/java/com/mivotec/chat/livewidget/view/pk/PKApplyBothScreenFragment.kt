/*
 * A bottom-sheet dialog that sends a PK screen-invite request through
 * LiveViewViewModel.livePKBothScreen. Its texts and both button handlers are set only inside the
 * translation map callback for the host activity. On a successful result it calls the caller's
 * listener, shows the returned message and dismisses itself. Callers should create it with
 * newInstance and call setListener before the user taps OK, because the listener is reset when the
 * view is destroyed.
 */
package com.mivotec.chat.livewidget.view.pk

import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.mivotec.chat.livewidget.databinding.FragmentPkApplyBothScreenBinding
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.TranslateResource
import com.norravo.common.StyleResources

/**
 * 请求全双屏
 */
class PKApplyBothScreenFragment: BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): PKApplyBothScreenFragment {
            return PKApplyBothScreenFragment()
        }
    }

    private lateinit var binding: FragmentPkApplyBothScreenBinding
    private val viewModel by viewModels<LiveViewViewModel>()

    override fun getRootView(): View {
        binding = FragmentPkApplyBothScreenBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun initView() {
        // If the fragment has no activity, nothing is bound, so the buttons keep their layout text
        // and have no click handlers.
        activity?.let { activity ->
            TranslateResource.addLocalMapCallback(activity) {
                binding.title.text = TranslateResource.getStringResources("pk_screen_invite")
                binding.tvContent.text = TranslateResource.getStringResources("pk_screen_invite_initiator_hint")
                binding.cancelButton.text = TranslateResource.getStringResources("cancel")
                binding.okButton.text = TranslateResource.getStringResources("pk_screen_invite")

                binding.okButton.onClick {
                    // A failed result and the second callback are ignored, so on error the dialog
                    // stays open and shows no message.
                    viewModel.livePKBothScreen({ isSuccess, message ->
                        if (isSuccess) {
                            listener()
                            ToastUtils.showToast(message)
                            dismissAllowingStateLoss()
                        }
                    }, { })
                }

                binding.cancelButton.onClick {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the listener lets the dialog drop the caller's lambda, and any success callback
        // that arrives after this calls an empty lambda.
        listener = {}
    }

    override fun getAnimationStyle(): Int {
        return StyleResources.BSheetDialog
    }

    override fun touchOutCancel(): Boolean {
        return false
    }

    override fun isBottomShow(): Boolean {
        return true
    }

    private var listener: () -> Unit = {}

    override fun setDialogWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}
