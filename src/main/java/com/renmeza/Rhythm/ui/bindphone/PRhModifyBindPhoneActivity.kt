/*
 * Lets the user replace the account's bound phone number with a new one, using a code from the old
 * phone that is passed in at launch. Edits to the phone and code fields decide when the send and
 * submit buttons are enabled. A view model handles the country-code lookup, SMS sending, the
 * countdown and the final rebind, and reports back through one state flow that handleUiState
 * renders. The country-code label text is the shared state: validation, formatting, sending and
 * saving all read it back from the view rather than from a separate field. A successful rebind
 * logs the user out and closes the screen.
 */
package com.renmeza.Rhythm.ui.bindphone

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.belviria.common.ToastUtils
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PhoneNumberUtil
import com.belviria.common.utils.StringUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.textWatcher
import com.model.CountryCodeEntity
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.http.PRhIApiCodeControl
import com.renmeza.Rhythm.databinding.ActivityModifyBindPhoneBinding
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.mine.editprofile.PRhLocaleSelectorActivity2
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.pressEffect
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate
import kotlinx.coroutines.launch

class PRhModifyBindPhoneActivity : PRhBaseNewActivity(), PRhIApiCodeControl {

    companion object {
        private const val OLD_PHONE_SMS_CODE = "old_phone_sms_code"

        /**
         * Starts this screen carrying the old phone's code. initView reads it back under the same
         * key and uses an empty string when it is absent, and save forwards it unchanged to the
         * rebind request.
         */
        fun jump(context: Context, oldPhoneSmsCode: String) {
            val intent = Intent(context, PRhModifyBindPhoneActivity::class.java)
            intent.putExtra(OLD_PHONE_SMS_CODE, oldPhoneSmsCode)
            context.startActivity(intent)
        }
    }

    // 使用ViewBinding
    private val binding by PRhActivityViewBindingDelegate(this, ActivityModifyBindPhoneBinding::class.java)

    // ViewModel相关
    private val viewModel: ModifyBindPhoneViewModel by viewModels {
        // The factory runs only on the first access of viewModel. The resulting view model
        // survives configuration changes, which is why onDestroy may leave its timer running.
        ModifyBindingPhoneViewModelFactory(
            unbindPhoneUseCase = UnbindPhoneUseCase(LoginApiProvider(null)),
            timeTickUseCase = TimeTickUseCase()
        )
    }

    // 保存旧手机验证码
    private var oldPhoneSmsCode: String = ""

    // 当前输入的手机号
    private var inputPhoneNumber: String = ""

    override fun getLayoutView(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        // 从Intent获取旧手机验证码
        oldPhoneSmsCode = intent.getStringExtra(OLD_PHONE_SMS_CODE) ?: ""

        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)

        // 设置UI文本
        setupTextViews()

        // 设置编辑框监听
        setupEditTexts()

        // 设置按钮点击事件
        setupButtons()

        // 初始化UI状态
        inputPhone()

    }

    override fun initViewModel() {

        // The country-code request runs each time this is called, and its result arrives as
        // CountryCodeLoaded to fill the label.
        observeViewModel()

        // 获取国家区号
        viewModel.getCountryCode()
    }

    private fun setupTextViews() {
        binding.phoneLoginTitle.fitStatusBar()
        binding.llBack.pressEffect(this)

        binding.tvTitle.text = TranslateResource.getStringResources(R.string.modify_phone_num)
        binding.tvVerify.text = TranslateResource.getStringResources("sms_code")
        binding.phoneNUmberTitle.text = TranslateResource.getStringResources("phone_num")
        binding.tvSendVerificationCode.text = TranslateResource.getStringResources("get_sms_code")
    }

    private fun setupEditTexts() {
        // 设置手机号输入监听
        binding.etPhone.apply {
            hint = TranslateResource.getStringResources("pls_input_new_phone_num")
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // afterTextChanged also fires when updatePhoneInputUi writes formatted text
                    // back into this field, so handlePhoneInput is re-entered from its own update.
                    handlePhoneInput(s.toString())
                }
            })
        }

        // 设置验证码输入监听
        binding.etVerificationCode.apply {
            hint = TranslateResource.getStringResources("phone_register_sms_hint")
            // Unlike the phone field, each change here only re-evaluates the submit button.
            textWatcher {
                onTextChanged { text, _, _, _ ->
                    updateSubmitButtonState(text)
                }
            }
        }
    }

    private fun setupButtons() {
        binding.llBack.onClick { onBackPressed() }

        binding.tvSendVerificationCode.onClick {
            // The button always sends empty captcha values; captchaGraphDone is the path that
            // repeats the request with a filled code and key.
            sendSms("", "")
        }

        binding.tvBtnSubmit.onClick {
            save()
        }

        // 区号选择器点击事件
        binding.countryCodeLayout.onClick {
            openCountryCodeSelector()
        }
    }

    private fun handlePhoneInput(input: String) {
        val newInput = StringUtil.trimPhoneNum(input)
        // Only a changed trimmed value reaches updatePhoneInputUi. When the formatted text written
        // back trims to the stored number, this comparison ends the re-entry instead of formatting
        // again.
        if (newInput != inputPhoneNumber) {
            inputPhoneNumber = newInput
            updatePhoneInputUi()
        }
    }

    private fun updatePhoneInputUi() {
        val countryCode = binding.countryCode.text.toString().trim()
        // For +86, numbers starting with 987 or 233 bypass PhoneNumberUtil. The send button turns
        // on only at length 11, no formatting is applied, and the submit state is not refreshed
        // here.
        if ("+86" == countryCode &&
            (inputPhoneNumber.startsWith("987") || inputPhoneNumber.startsWith("233"))
        ) {
            binding.tvSendVerificationCode.isEnabled = inputPhoneNumber.length == 11
            return
        }
        val showText = PhoneNumberUtil.isValidPhoneNumber(inputPhoneNumber, countryCode)
        // A valid number is rewritten in formatted form without the country code, and the cursor
        // is moved to the end so typing continues after the last character.
        if (showText && inputPhoneNumber.isNotEmpty() && countryCode.isNotEmpty()) {
            val phoneNumber = PhoneNumberUtil.formatPhoneNumberWithOutCode(inputPhoneNumber, countryCode)
            binding.etPhone.setText(phoneNumber)
            binding.etPhone.setSelection(phoneNumber.length)
        }
        // The submit button is recomputed with the current code text because the phone part of its
        // condition may have changed.
        binding.tvSendVerificationCode.isEnabled = showText
        updateSubmitButtonState(binding.etVerificationCode.text)
    }

    private fun updateSubmitButtonState(smsCode: CharSequence?) {
        val countryCode = binding.countryCode.text.toString().trim()
        // With an empty country label, the submit button keeps whatever state it last had.
        if (countryCode.isNotEmpty()) {
            val code = PhoneNumberUtil.parseCountryCode(countryCode)
            binding.tvBtnSubmit.isEnabled = isPhoneNumOk(code) && isSmsCodeOk(smsCode)
        }
    }

    private fun isPhoneNumOk(code: Int): Boolean {
        // The +86 branch accepts any 11-character number and compares the untrimmed label text;
        // other codes go through PhoneNumberUtil with the parsed numeric code.
        return (binding.countryCode.text == "+86" && inputPhoneNumber.length == 11) ||
                PhoneNumberUtil.isValidPhoneNumber(inputPhoneNumber, code)
    }

    private fun isSmsCodeOk(smsCode: CharSequence?): Boolean {
        // Only length is checked, so any six characters pass; null counts as not ready.
        return smsCode != null && smsCode.length == 6
    }

    private fun observeViewModel() {
        // The collector lives in lifecycleScope, so it stays active until the activity is
        // destroyed and is not paused while the screen is in the background.
        lifecycleScope.launch {
            viewModel.uiState.collect { state -> handleUiState(state) }
        }
    }

    private fun handleUiState(state: ModifyBindPhoneUiState) {
        // Every state except Initial, Loading and the two timer states hides the loading popup
        // first.
        when (state) {
            is ModifyBindPhoneUiState.Initial -> {}
            is ModifyBindPhoneUiState.Loading -> PopLoading.show(this)

            is ModifyBindPhoneUiState.CountryCodeLoaded -> {
                PopLoading.hide()
                setCountryCode(state.countryCode)
            }

            is ModifyBindPhoneUiState.SmsSent -> {
                PopLoading.hide()
                ToastUtils.showToast(TranslateResource.getStringResources(R.string.verification_code_has_been_sent))
                // The countdown starts only after a SmsSent state, and focus then moves to the
                // code field.
                viewModel.startTimer()
                inputCode()
            }

            is ModifyBindPhoneUiState.PhoneFixed -> {
                PopLoading.hide()
                ToastUtils.showToast(
                    TranslateResource.getStringResources("close_account_process_success")
                )
                // After a successful rebind the user is logged out through PRhUserInfoManager and
                // this screen is finished.
                PRhUserInfoManager.logoutApi(this)
                finish()
            }

            is ModifyBindPhoneUiState.Error -> {
                PopLoading.hide()
                // Errors whose message is "need_captcha" are not toasted, but the loading popup is
                // still hidden.
                if (state.message != "need_captcha") {
                    ToastUtils.showToast(state.message)
                }
            }

            is ModifyBindPhoneUiState.TimerTick -> updateTimerUi(state.remainingSeconds)

            is ModifyBindPhoneUiState.TimerFinished -> resetTimerUi()
        }
    }

    private fun updateTimerUi(remainingSeconds: Int) {
        binding.tvSendVerificationCode.apply {
            isEnabled = false
            // For example, with 59 seconds left the label reads the re-get text followed by
            // "(59s)", and the button stays disabled until TimerFinished.
            text = "${TranslateResource.getStringResources(R.string.reget_code)}(${remainingSeconds}s)"
        }
    }

    private fun resetTimerUi() {
        binding.tvSendVerificationCode.apply {
            isEnabled = true
            // After the countdown the label shows the re-get text without a count, not the
            // original send text.
            text = TranslateResource.getStringResources(R.string.reget_code)
        }
    }

    private fun sendSms(captchaCode: String, captchaKey: String) {
        val phoneNum = binding.etPhone.text.toString().trim()
        // The empty check uses the trimmed text. The value sent has spaces, parentheses and
        // hyphens removed, so "(138) 1234-5678" is sent as "13812345678".
        if (phoneNum.isEmpty()) {
            ToastUtils.showToast(TranslateResource.getStringResources(R.string.login_input_phone_num))
            return
        }
        binding.tvErrorMsg.visibility = View.INVISIBLE
        val phone = binding.etPhone.text.toString().replace("[ ()-]".toRegex(), "")
        // The country code is sent exactly as displayed, including the plus sign on whichever side
        // setCountryCode placed it.
        val countryCode = binding.countryCode.text.toString()

        viewModel.sendSms(
            captcha = captchaCode,
            cKey = captchaKey,
            phoneNumber = phone,
            countryCode = countryCode
        )
    }
    @SuppressLint("SetTextI18n")
    private fun setCountryCode(code: CountryCodeEntity?) {
        // A null entity, such as a failed cast of the selector result, leaves the previous country
        // unchanged.
        code?.let {
            binding.countryName.text = it.translationName
            // In right-to-left layouts the plus sign goes after the digits, so 86 shows as "86+"
            // instead of "+86".
            binding.countryCode.text = if (OtherUtils.isRtl()) "${it.code}+" else "+${it.code}"
            // The loading popup is hidden again 200 ms later, in addition to the hide in
            // handleUiState.
            binding.countryCode.postDelayed({ PopLoading.hide() }, 200)
        }
    }

    private fun inputCode() {
        // After sending, submit stays disabled until the code watcher sees six characters and the
        // number passes isPhoneNumOk.
        binding.tvBtnSubmit.isEnabled = false
        // Focus and the keyboard request are posted so they run on a later pass of the main thread
        // rather than inside the current call.
        binding.etVerificationCode.post {
            binding.etVerificationCode.requestFocus()
            OtherUtils.showSoftInputFromWindow(binding.etVerificationCode)
        }
    }

    private fun inputPhone() {
        binding.tvErrorMsg.visibility = View.INVISIBLE
        binding.etPhone.post {
            binding.etPhone.requestFocus()
            OtherUtils.showSoftInputFromWindow(binding.etPhone)
        }
        binding.tvBtnSubmit.isEnabled = false
    }

    private fun save() {
        // The number is built from the trimmed field and the displayed country code, and the code
        // from the verification field is sent as extToken.
        val phoneNum = PhoneNumberUtil.formatPhoneNumber(
            binding.etPhone.text.toString().trim(),
            binding.countryCode.text.toString()
        )
        val smsCode = binding.etVerificationCode.text.toString().trim()

        viewModel.fixBindPhone(
            oldPhoneSmsCode = oldPhoneSmsCode,
            phoneNo = phoneNum,
            extToken = smsCode
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 4 matches the one used in openCountryCodeSelector, and the chosen country
        // comes back as a serializable CountryCodeEntity under "resultData".
        if (resultCode == RESULT_OK && data != null && requestCode == 4) {
            val result = data.getSerializableExtra("resultData") as? CountryCodeEntity
            setCountryCode(result)
        }
    }

    private fun openCountryCodeSelector() {
        val intent = Intent(this, PRhLocaleSelectorActivity2::class.java)
        startActivityForResult(intent, 4)
    }

    override fun captchaGraphDone(code: String, key: String) {
        // Called through PRhIApiCodeControl with a captcha code and key, which replace the empty
        // strings used by the send button.
        sendSms(code, key)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is stopped on destroy, except during configuration-change recreation, when the
        // surviving view model keeps counting for the new activity.
        if (!isChangingConfigurations) {
            viewModel.stopTimer()
        }
        // The keyboard is hidden through the code field whether or not the activity is being
        // recreated.
        OtherUtils.hideSoftInputFromWindow(binding.etVerificationCode)
    }
}
