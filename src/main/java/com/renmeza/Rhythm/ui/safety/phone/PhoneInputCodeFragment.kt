/*
 * Collects a six-digit SMS code and submits it for the phone flow chosen by the activity-scoped
 * view model's `what`: bind, verify or change. The field accepts at most six digits, and the next
 * button is enabled only when the trimmed text is exactly six characters long. Tapping next hides
 * the keyboard, shows a loading pop, stores the code, then collects the matching flow from the
 * view model in the view lifecycle scope. A success result finishes the activity. The resend view
 * asks the same view model for a new code, and its codeSuccess event restarts the countdown.
 */
package com.renmeza.Rhythm.ui.safety.phone

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.coroutineScope
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.base.BaseBindingFragment
import com.belviria.common.extension.delayed
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.network.NetworkResult
import com.torvalia.gift.util.FlowBus
import com.renmeza.Rhythm.databinding.FragmentSafetyPhoneInputCommonBinding
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import com.renmeza.Rhythm.ui.safety.verify.SafetyVerifyActivity
import kotlinx.coroutines.launch

class PhoneInputCodeFragment : BaseBindingFragment<FragmentSafetyPhoneInputCommonBinding>() {

    /**
     * Scoped to the activity, so `what`, `useChannel` and codeSuccess are shared with anything
     * else using the same activity's view model.
     */
    private val viewModel: PhoneViewModel by viewModels({requireActivity()})

    /**
     * Assigned from the input right before submission; the three submit helpers read it, so it
     * must be set before the `when` dispatch.
     */
    private var code = ""

    override fun initView() {
        binding.etInput.filters = arrayOf(InputFilter.LengthFilter(6))
        binding.etInput.inputType = InputType.TYPE_CLASS_NUMBER
        binding.etInput.hint = TranslateResource.getStringResources("phone_register_sms_hint")
        binding.countryLayout.visibility = View.GONE
        binding.reacquireView.visibility = View.VISIBLE
        initListener()
    }

    override fun onLazyLoad() {
        //进入后自动弹出软件盘
        viewLifecycleOwner.lifecycle.coroutineScope.delayed(100) {
            PRhCommonUtil.showSoftInput(binding.etInput)
        }
        // Each successful code send restarts the resend countdown timer.
        viewModel.codeSuccess.observe(this, binding.reacquireView::startTimer)
    }

    private fun hideSoftInput() {
        val activity = activity ?: return
        binding.etInput.clearFocus()
        // Hides the IME through the insets controller of the activity window, after focus has been
        // cleared from the field.
        WindowCompat.getInsetsController(
            activity.window,
            activity.findViewById(android.R.id.content)
        ).hide(WindowInsetsCompat.Type.ime())
    }

    private fun initListener() {
        binding.reacquireView.getCodeAgain {
            hideSoftInput()
            PopLoading.show(context)
            // The channel picked in the resend view is stored on the shared view model before a
            // new code is requested.
            viewModel.useChannel = it
            viewModel.sendPhoneCode()
        }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Trimmed length must equal six: "12345" disables the button and "123456" enables
                // it. The length filter never lets the text exceed six.
                binding.tvNext.isEnabled = (s.toString().trim().length == 6)
            }
        })

        binding.tvNext.onClick {
            hideSoftInput()
            PopLoading.show(context)
            code = binding.etInput.text.toString().trim()
            when (val what = viewModel.what) {
                SafetyPhoneWhat.Bind -> {
                    bindPhone()
                }

                is SafetyPhoneWhat.Verify -> verifyPhone(what)

                is SafetyPhoneWhat.Change -> {
                    changePhone(what)
                }
            }
        }
    }

    private fun verifyPhone(what: SafetyPhoneWhat.Verify) {
        // For third-party verification no request is made; the code is only posted on the bus and
        // the activity stays open.
        if (!what.isThird) {
            val flow = viewModel.verifyPhone(code, what.from)
            viewLifecycleOwner.lifecycleScope.launch {
                flow.collect {
                    if (it is NetworkResult.SuccessResult) {
                        // Subscribers to "verify_phone_success" receive the code before the
                        // activity finishes.
                        FlowBus.with("verify_phone_success").post(code)
                        activity?.finish()
                    }
                }
            }
        } else {
            FlowBus.with("verify_phone_success").post(code)
        }
    }

    private fun changePhone(what: SafetyPhoneWhat.Change) {
        // Sends the new code together with the old code and the email-verify flag carried by the
        // Change case.
        val flow = viewModel.changePhone(code, what.oldCode, what.byEmailVerify)
        viewLifecycleOwner.lifecycleScope.launch {
            flow.collect {
                if (it is NetworkResult.SuccessResult) {
                    ToastUtils.showToast(TranslateResource.getStringResources("bind_success"))
                    activity?.finish()
                    // Also closes SafetyVerifyActivity so that both screens leave the stack.
                    ActivityList.finishActivity(SafetyVerifyActivity::class.java)
                }
            }
        }
    }

    private fun bindPhone() {
        val flow = viewModel.bindPhone(code)
        viewLifecycleOwner.lifecycleScope.launch {
            flow.collect {
                // Only a SuccessResult triggers the toast and finish. Other results are ignored
                // here.
                if (it is NetworkResult.SuccessResult) {
                    ToastUtils.showToast(TranslateResource.getStringResources("bind_success"))
                    activity?.finish()
                }
            }
        }
    }
}
