/*
 * Screen for binding a phone number, or changing it when an old number is passed in by jump. Input
 * checks run as the user types and switch the send-code and submit buttons on or off. The country
 * code shown in tvCountryCode comes either from the view model or from the country selection
 * screen, and every check reads it. Sending a code goes through the view model; its success result
 * comes back through smsLiveData and starts the resend countdown. Submitting sends the number
 * formatted with the country code, together with the typed code.
 */
package com.renmeza.Rhythm.ui.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.belviria.common.ToastUtils
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.tickFlow
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PhoneNumberUtil
import com.belviria.common.utils.StringUtil
import com.belviria.common.utils.TranslateResource
import com.model.CountryCodeEntity
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.http.PRhIApiCodeControl
import com.renmeza.Rhythm.databinding.ActivityBindPhoneBinding
import com.renmeza.Rhythm.ui.login.viewmodel.PRhBindViewModel
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.PRhBetterActivityResult
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.extension.pressEffect
import com.renmeza.im.base.extension.registerActivityResult
import com.renmeza.im.base.extension.string
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PRhBindPhoneActivity : PRhBaseNewActivity(), PRhIApiCodeControl {
    private val binding by PRhActivityViewBindingDelegate(this, ActivityBindPhoneBinding::class.java)
    private val viewModel by viewModels<PRhBindViewModel>()
    private val launcher: PRhBetterActivityResult<Intent, ActivityResult> = registerActivityResult()
    private var smsJob: Job? = null

    /**
     * Empty when no number was passed in; initView then shows the bind title instead of the modify
     * title.
     */
    private var oldPhone = ""
    /**
     * The last trimmed phone text seen by the etPhone watcher. isPhoneNumOk reads this value, not
     * the field's current text.
     */
    private var inputPhoneNumber: String = ""

    companion object {
        private const val PHONE = "phone"

        /**
         * Passes the number under the "phone" extra, which is the key initView reads back.
         */
        fun jump(context: Context, phone:String) {
            context.startActivity(Intent(context, PRhBindPhoneActivity::class.java).apply {
                putExtra("phone", phone)
            })
        }
    }


    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initListener() {
        binding.ivBack.clickEvent {
            onBackPressed()
        }

        binding.countryLayout.clickEvent {
            selectCountry()
        }

        binding.tvSendCode.clickEvent {
            sendSms()
        }

        binding.tvSubmit.clickEvent {
            submitBind()
        }

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Submit needs three things: a country code, a phone number that passes isPhoneNumOk,
            // and a code of exactly 6 characters. For example, "+86", an 11-digit number and
            // "123456" enable it. An empty country code skips the toInt call, which would
            // otherwise throw.
            override fun afterTextChanged(s: Editable?) {
                val code = binding.tvCountryCode.text.toString()
                val phoneOk = if (code.isNotEmpty()) {
                    isPhoneNumOk(code.toInt())
                } else {
                    false
                }
                binding.tvSubmit.isEnabled = code.isNotEmpty() && phoneOk && isSmsCodeOk(s)
            }

        })


        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // setText below fires this watcher again. The early return ends that loop when
                // trimming the formatted text gives back the stored number.
                val phoneNumber = StringUtil.trimPhoneNum(s.toString())
                if (phoneNumber == inputPhoneNumber) {
                    return
                } else {
                    inputPhoneNumber = phoneNumber
                }
                val countryCode = binding.tvCountryCode.text.toString()
                // For +86, numbers starting "233" or "987" skip PhoneNumberUtil entirely. Send is
                // then enabled only at exactly 11 digits, and the submit state is left unchanged.
                if ("+86" == countryCode && (inputPhoneNumber.startsWith("233") || inputPhoneNumber.startsWith(
                        "987"
                    ))
                ) {
                    binding.tvSendCode.isEnabled = inputPhoneNumber.length == 11
                    return
                }
                val isValid = PhoneNumberUtil.isValidPhoneNumber(phoneNumber, countryCode)
                if (isValid) {
                    val formatted = if (phoneNumber.isNotEmpty() && countryCode.isNotEmpty()) {
                        PhoneNumberUtil.formatPhoneNumberWithOutCode(phoneNumber, countryCode)
                    } else {
                        phoneNumber
                    }
                    // The field is rewritten only with a valid number, so invalid partial input
                    // stays as typed.
                    binding.etPhone.setText(formatted)
                    // Keep the cursor at the end, since the text has just been replaced by its
                    // formatted form.
                    binding.etPhone.setSelection(binding.etPhone.length())
                }

                binding.tvSendCode.isEnabled = isValid

                // toInt needs a non-empty code. Kotlin's toInt accepts the leading '+', so "+86"
                // parses to 86.
                if (countryCode.isEmpty()) return
                isPhoneNumOk(countryCode.toInt())
                val phoneOk = isPhoneNumOk(countryCode.toInt())
                binding.tvSubmit.isEnabled = phoneOk && isSmsCodeOk(binding.etCode.text)

            }

        })
    }

    override fun initView() {
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        // The same key that jump writes.
        oldPhone = intent.getStringExtra("phone") ?: ""

        binding.ivBack.fitStatusBar().pressEffect(this)

        binding.etPhone.hint = TranslateResource.getStringResources("pls_input_new_phone_num")
        binding.etCode.hint = TranslateResource.getStringResources("phone_register_sms_hint")
        binding.tvPhoneTitle.text = TranslateResource.getStringResources("phone_num")
        binding.tvSendCode.text = TranslateResource.getStringResources("get_sms_code")

        // The keyboard is shown after a short delay rather than at once in initView.
        binding.etPhone.postDelayed({
            showSoftInput(binding.etPhone)
        }, 400)

        if (!TextUtils.isEmpty(oldPhone)) {

            binding.tvOldPhone.visibility = View.VISIBLE

            var phone = ""
            // Adds a "+" to stored numbers that lack one before formatting, so "861234" is shown
            // as "+861234".
            if (!oldPhone.startsWith("+")) {
                phone = "+"
            }
            phone += oldPhone
            binding.tvOldPhone.text = TranslateResource.getStringResources("original_photo_num", OtherUtils.formatPhoneNum(phone))
            binding.tvTitle.text = TranslateResource.getStringResources("modify_phone_num")
        } else {
            binding.tvTitle.text = TranslateResource.getStringResources("bind_phone")
        }


    }
    /**
     * Runs only after a successful send. Any earlier countdown job is cancelled first, so repeated
     * sends never leave two timers writing to the button. While ticking, the button stays disabled
     * and shows the value from tickFlow with an "s" suffix. When the countdown finishes, the
     * button is re-enabled with the plain resend text.
     */
    private fun countDownTimer(success:Boolean) {
        if (!success) return
        smsJob?.cancel()
        smsJob = null
        smsJob = lifecycleScope.tickFlow(60, onTick = {
            binding.tvSendCode.isEnabled = false
            binding.tvSendCode.text = TranslateResource.getStringResources("reget_code") + "($it" + "s)"
        }, onFinish = {
            binding.tvSendCode.isEnabled = true
            binding.tvSendCode.text = TranslateResource.getStringResources("reget_code")
        })
    }
    /**
     * The provider is set before any other view model use. uiEvent is collected in lifecycleScope,
     * while the two LiveData observers follow this activity's lifecycle.
     */
    override fun initViewModel() {
        viewModel.initProvider(LoginApiProvider(this))
        val uiEvent = viewModel.uiEvent
        lifecycleScope.launch {
            uiEvent.collect { registerUiEvent(it) }
        }
        viewModel.countryLiveData.observe(this) {
            setCountryCode(it)
        }
        viewModel.smsLiveData.observe(this){it->
            countDownTimer(it)
        }
    }

    /**
     * Stops the countdown so its callbacks no longer touch the views after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        smsJob?.cancel()
        smsJob = null
    }

    private fun isSmsCodeOk(code: CharSequence?): Boolean {
        return code?.length == 6
    }

    private fun isPhoneNumOk(countryCode: Int): Boolean {
        // For "+86", any 11-digit number counts as valid without PhoneNumberUtil; other codes go
        // through PhoneNumberUtil.
        val code = binding.tvCountryCode.text
        return (code == "+86" && inputPhoneNumber.length == 11) || PhoneNumberUtil.isValidPhoneNumber(inputPhoneNumber, countryCode)
    }

    /**
     * 发送验证码
     */
    private fun sendSms(captcha: String = "", cKey: String = "") {
        // The empty check runs on the raw text, before formatting characters are stripped.
        if (binding.etPhone.string().isEmpty()) {
            ToastUtils.showToast(TranslateResource.getStringResources(R.string.login_input_phone_num))
            return
        }
        // Removes the characters the etPhone watcher may have added while formatting, so "(555)
        // 123-4567" becomes "5551234567". The country code is sent separately.
        val phone =
            binding.etPhone.string()
                .replace(" ", "")
                .replace("-", "")
                .replace("(", "")
                .replace(")", "")
        val countryCode = binding.tvCountryCode.text.toString()
        viewModel.sendSms(phone, countryCode, captcha, cKey)
    }

    /**
     * Called when a captcha has been completed; it repeats the send with that captcha code and
     * key.
     */
    override fun captchaGraphDone(code: String, key: String) {
        sendSms(code, key)
    }


    /**
     * 选择国家地区
     */
    private fun selectCountry() {
        val intent = Intent(this, PRhSelectCountryActivity::class.java)
        launcher.launch(intent) {
            // Cancelling the selection screen returns no data and leaves the current country
            // unchanged.
            if (it.data == null) return@launch
            @Suppress("DEPRECATION")
            val data = it.data?.getSerializableExtra("resultData") ?: return@launch
            setCountryCode(data as CountryCodeEntity?)
        }
    }

    /**
     * A null entity leaves both the country name and the code unchanged.
     */
    private fun setCountryCode(code: CountryCodeEntity?) {
        code?.let {
            binding.tvCountryName.text = it.translationName
            binding.tvCountryCode.text = "+${it.code}"
        }
    }

    /**
     * Does no checks of its own; it relies on tvSubmit being enabled only after the watcher checks
     * have passed. Unlike sendSms, it formats the number together with its country code into a
     * single string.
     */
    private fun submitBind() {
        val phone = binding.etPhone.string()
        val countryCode = binding.tvCountryCode.string()
        val s = PhoneNumberUtil.formatPhoneNumber(phone, countryCode)
        val code = binding.etCode.string()
        viewModel.bindPhone(s, code)
    }

}
