/*
 * Lets the user request an emailed code, type six digits and submit them to bind, verify or change
 * an email, depending on the mode held by the shared view model. Pressing send asks the view model
 * to send a code, and each codeSuccess emission starts a 60-tick countdown that locks the send
 * button. Pressing next reads the typed code and starts one network flow for the current mode.
 * Only a success result acts: it shows a toast, posts the code on the event bus or sets a result,
 * then finishes the activity.
 */
package com.renmeza.Rhythm.ui.safety.email

import android.app.Activity
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.base.BaseBindingFragment
import com.belviria.common.extension.delayed
import com.belviria.common.extension.onClick
import com.belviria.common.extension.tickFlow
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.network.NetworkResult
import com.torvalia.gift.util.FlowBus
import com.renmeza.Rhythm.databinding.FragmentSafetyEmailInputCommonBinding
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EmailInputCodeFragment: BaseBindingFragment<FragmentSafetyEmailInputCommonBinding>() {
     /**
      * Scoped to the activity, so the mode in what and the codeSuccess events are shared with the
      * other screens of the same activity.
      */
     private val viewModel by viewModels<EmailViewModel>({requireActivity()})
     /**
      * Filled only when next is pressed, then read by bindEmail, verifyEmail and changeEmail.
      */
     var code = ""
    /**
     * Holds the single running countdown so a new one can cancel the old.
     */
    private var timerJob: Job? = null

    override fun initView() {
        // The six-character limit matches the check that enables next.
        binding.etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
        binding.etInput.inputType = InputType.TYPE_CLASS_NUMBER
        binding.etInput.setHint(TranslateResource.getStringResources("phone_register_sms_hint"))
        binding.tvSend.setText(TranslateResource.getStringResources("get_sms_code"))
        binding.getLayout.visibility = View.VISIBLE
        initListener()
    }

    override fun onLazyLoad() {
        viewLifecycleOwner.lifecycle.coroutineScope.delayed(100){
            PRhCommonUtil.showSoftInput(binding.etInput)
        }
        // A second success while counting restarts at 60; cancelling first stops two timers from
        // writing to the same button.
        viewModel.codeSuccess.observe(this) {
            timerJob?.cancel()
            // Each tick keeps send disabled and puts the tick value in brackets after the label;
            // the trailing block restores the label and enables send.
            timerJob = lifecycleScope.tickFlow(60, onTick = {
                binding.tvSend.isEnabled = false
                binding.tvSend.text =
                    "${TranslateResource.getStringResources("reget_code")}($it${"s"})"
            }) {
                binding.tvSend.text = "${TranslateResource.getStringResources("get_sms_code")}"
                binding.tvSend.isEnabled = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The countdown is cancelled on pause only while the fragment is visible.
        if(isVisible){
            timerJob?.cancel()
        }
    }

    private fun initListener() {
        binding.tvSend.onClick {
            hideSoftInput()
            PopLoading.show(context)
            viewModel.sendEmailCode()
        }
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(p: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p: Editable?) {
                // Next turns on only at exactly six characters after trimming, so "12345" keeps it
                // off and "123456" turns it on.
                binding.tvNext.isEnabled = p.toString().trim().length == 6
            }
        })
        binding.tvNext.onClick {
            hideSoftInput()
            PopLoading.show(context)
            code = binding.etInput.text.toString()
            // Verify and Change carry extra data that their handlers pass on.
            when (val what = viewModel.what) {
                SafetyEmailWhat.Bind -> {
                    bindEmail()
                }
                is SafetyEmailWhat.Verify -> {
                    verifyEmail(what)
                }
                is SafetyEmailWhat.Change -> {
                    changeEmail(what)
                }
            }
        }
    }

    private fun changeEmail(what: SafetyEmailWhat.Change) {
        // Sends the new code together with the oldCode and byEmailVerify flag carried by the
        // Change mode.
        val flow = viewModel.changeEmail(code, what.oldCode, what.byEmailVerify)
        viewLifecycleOwner.lifecycleScope.launch {
            flow.collect { response ->
                if(response is NetworkResult.SuccessResult) {
                    ToastUtils.showToast(TranslateResource.getStringResources("bind_success"))
                    activity?.finish()
                    // After closing this activity, the first open SafetyVerifyActivity found in
                    // ActivityList also gets RESULT_OK and is finished.
                    val sur = ActivityList.findActivity("SafetyVerifyActivity").firstOrNull()
                    sur?.let {
                        it.setResult(Activity.RESULT_OK)
                        it.finish()
                    }
                }
            }
        }
    }

    private fun verifyEmail(what: SafetyEmailWhat.Verify) {
        // In third-party mode no request is made: the code is posted on the bus at once and the
        // activity stays open.
        if(what.isThird){
            FlowBus.with<String>("verify_email_success").post(code)
        }else{
            val flow = viewModel.verifyEmail(code, what.from)
            viewLifecycleOwner.lifecycleScope.launch {
                flow.collect { response ->
                    if(response is NetworkResult.SuccessResult) {
                        // The code is posted before finishing so listeners of verify_email_success
                        // receive it.
                        FlowBus.with<String>("verify_email_success").post(code)
                        activity?.finish()
                    }
                }
            }
        }
    }

    private fun bindEmail() {
        val flow = viewModel.bindEmail(code)
        viewLifecycleOwner.lifecycleScope.launch {
            flow.collect { response ->
                if(response is NetworkResult.SuccessResult) {
                    ToastUtils.showToast(TranslateResource.getStringResources("bind_success"))
                    // RESULT_OK tells the caller the bind succeeded.
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }
        }
    }

    private fun hideSoftInput() {
        // Returns when detached, because the insets controller needs the activity window.
        activity?:return
        binding.etInput.clearFocus()
        val windowInsetsController =
            WindowCompat.getInsetsController(activity!!.window,
                activity!!.findViewById<View>(android.R.id.content))
        windowInsetsController.hide(WindowInsetsCompat.Type.ime())
    }
}
