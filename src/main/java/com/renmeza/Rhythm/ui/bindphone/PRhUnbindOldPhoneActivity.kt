/*
 * Shows the phone number currently bound to the account and has the user prove ownership with a
 * six-digit SMS code before moving on to bind a new number. Setup reads the number from the
 * launching intent and wires the views. Clicks then go to the view model, which sends the code,
 * checks it and runs the resend countdown. One coroutine collects the view model's single UI state
 * flow and turns each state into a loading popup, toast, timer label or navigation. A
 * face-verification link gives a second route, and a successful result from it also opens the
 * rebind screen.
 */
package com.renmeza.Rhythm.ui.bindphone

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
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
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.textWatcher
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.http.PRhIApiCodeControl
import com.renmeza.Rhythm.databinding.ActivityUnbindOldPhoneBinding
import com.renmeza.Rhythm.ui.mine.auth.PRhRealPersonActivity
import com.renmeza.Rhythm.ui.mine.editprofile.PRhLocaleSelectorActivity2
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.pressEffect
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate
import kotlinx.coroutines.launch

/**
 * 解绑手机号
 */
class PRhUnbindOldPhoneActivity : PRhBaseNewActivity(), PRhIApiCodeControl {

    /**
     * View binding comes from a delegate, and getLayoutView returns its root, so the layout is
     * inflated from this one binding.
     */
    private val binding: ActivityUnbindOldPhoneBinding by PRhActivityViewBindingDelegate(
        this,
        ActivityUnbindOldPhoneBinding::class.java
    )

    /**
     * The factory gets the unbind, timer and real-auth use cases, so this screen's view model is
     * built with both API providers.
     */
    private val viewModel: UnbindOldPhoneViewModel by viewModels {
        UnbindOldPhoneViewModelFactory(
            UnbindPhoneUseCase(LoginApiProvider(null)),
            TimeTickUseCase(),
            PRhRealAuthUseCase(UserApiProvider(null))
        )
    }

    /**
     * Starts false until a RealAuthPassed state arrives, and is passed to the real-person screen
     * so it can reflect whether auth already passed.
     */
    private var isPassedRealAuth = false

    companion object {
        private const val PHONE = "phone"

        /**
         * The number travels as a string extra under PHONE, and this is the only way the screen
         * receives it.
         */
        fun jump(context: Context, phone: String) {
            context.startActivity(
                Intent(context, PRhUnbindOldPhoneActivity::class.java).apply {
                    this.putExtra(PHONE, phone)
                }
            )
        }
    }

    /**
     * Stays empty if the launching intent had no extra, and is then formatted for display and sent
     * with the SMS request.
     */
    private var phone: String = ""

    override fun getLayoutView(): LinearLayout = binding.root

    override fun initView() {
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        // A missing extra becomes an empty string rather than null, so later string building and
        // the SMS request never see null.
        phone = intent.getStringExtra(PHONE) ?: ""

        setupTextViews()
        setupEditTexts()
        setupButtons()
        inputPhone()
    }

    override fun initViewModel() {
        viewModel.checkRealAuth()
        observeViewModel()
    }

    /**
     * After a graphic captcha is solved, the request is sent again with the code and key, while a
     * plain button tap sends empty ones.
     */
    override fun captchaGraphDone(code: String, key: String) {
        sendSms(code, key)
    }

    private fun setupTextViews() {
        binding.phoneLoginTitle.fitStatusBar()
        binding.llBack.pressEffect(this)
        binding.tvTitle.text = TranslateResource.getStringResources("unbind_phone_number")
        binding.tvVerify.text = TranslateResource.getStringResources("sms_code")
        binding.tvSendVerificationCode.text = TranslateResource.getStringResources("get_sms_code")

        // Appends ">>" to the translated label and underlines it so it reads as a link that opens
        // real-person verification.
        binding.btnFaceVerify.run {
            text = TranslateResource.getStringResources("yhfwxt_rlrz") + ">>"
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
            onClick {
                PRhRealPersonActivity.open(
                    this@PRhUnbindOldPhoneActivity, isPassedRealAuth,
                    PRhRealPersonActivity.Companion.CreatedFrom.RebindPhone.from
                )
            }
        }
        binding.tvFaceVerify.text = TranslateResource.getStringResources("old_phone_cant_use")
        binding.tvOriginPhoneNum.run {
            val originPhoneNum = binding.tvOriginPhoneNum
            // A leading "+" is added so the span search below matches the number exactly as it
            // appears in the formatted sentence.
            val tempPhoneNumStr = "+" + OtherUtils.formatPhoneNum(phone)
            visibility = View.VISIBLE
            val text =
                TranslateResource.getStringResources(R.string.original_photo_num, tempPhoneNumStr)
            val spannableString: SpannableString = SpannableString(text)

            // The span end is start plus length, so if the number is 13 characters long and starts
            // at index 8, bold and black cover indices 8 to 21.
            val startIndex = text.indexOf(tempPhoneNumStr)
            val endIndex = tempPhoneNumStr.length + startIndex

            // If the translated sentence does not contain the number, indexOf gives -1 and the
            // text is shown with no styling.
            if (startIndex != -1) {
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableString.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            originPhoneNum.text = spannableString
            originPhoneNum.typeface = FontsUtil.DDINExpRegular
        }
    }

    private fun setupEditTexts() {
        binding.etVerificationCode.hint = TranslateResource.getStringResources("phone_register_sms_hint")

        // Every edit re-checks the code, so the submit button turns on exactly when the field
        // holds six characters.
        binding.etVerificationCode.textWatcher {
            onTextChanged { text, _, _, _ ->
                updateSubmitButtonState(text)
            }
        }
    }

    private fun updateSubmitButtonState(smsCode: CharSequence?) {

        binding.tvBtnSubmit.isEnabled = isSmsCodeOk(smsCode)
    }

    private fun setupButtons() {

        binding.llBack.onClick {
            onBackPressed()
        }

        binding.tvSendVerificationCode.onClick {
            // Empty captcha and key mean a first try without a solved captcha.
            sendSms("", "")
        }

        binding.tvBtnSubmit.onClick {
            submit()
        }
    }

    /**
     * Runs after the SMS is sent: it disables submit until six characters are typed and focuses
     * the field with the keyboard shown.
     */
    private fun inputCode() {
        binding.tvBtnSubmit.isEnabled = false

        // Focus and keyboard are posted to the view's queue so they happen once the field is ready
        // to take input.
        binding.etVerificationCode.post {
            binding.etVerificationCode.requestFocus()
            OtherUtils.showSoftInputFromWindow(binding.etVerificationCode)
        }
    }

    /**
     * Resets to the phone-entry state, with the error line hidden and submit disabled, because the
     * field starts empty.
     */
    private fun inputPhone() {
        binding.tvErrorMsg.visibility = View.INVISIBLE
        binding.tvBtnSubmit.isEnabled = false
    }

    private fun sendSms(captcha: String, cKey: String) {
        binding.tvErrorMsg.visibility = View.INVISIBLE
        viewModel.sendSmsForVerifyCode(captcha, cKey, phone)
    }

    private fun submit() {
        val code = binding.etVerificationCode.text.toString().trim()
        viewModel.verifyOldPhone(code)
    }

    /**
     * Collection is tied to lifecycleScope, so it ends when the activity is destroyed. Every state
     * that closes a request hides the loading popup.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    is UnbindOldPhoneUiState.Initial -> {}
                    is UnbindOldPhoneUiState.Loading -> {
                        PopLoading.show(this@PRhUnbindOldPhoneActivity)
                    }

                    is UnbindOldPhoneUiState.SmsSent -> {
                        PopLoading.hide()
                        ToastUtils.showToast(
                            TranslateResource.getStringResources(R.string.verification_code_has_been_sent)
                        )
                        // The countdown starts only after the send is confirmed, and its ticks
                        // come back through this same flow as TimerTick and TimerFinished.
                        viewModel.startTimer()
                        inputCode()
                    }

                    is UnbindOldPhoneUiState.Error -> {
                        PopLoading.hide()
                        // "need_captcha" gets no toast
                        if (state.message != "need_captcha") {
                            ToastUtils.showToast(state.message)
                        }
                    }

                    is UnbindOldPhoneUiState.TimerTick -> {
                        updateTimerUi(state.remainingSeconds)
                    }

                    is UnbindOldPhoneUiState.TimerFinished -> {
                        resetTimerUi()
                    }

                    is UnbindOldPhoneUiState.PhoneVerified -> {
                        PopLoading.hide()
                        // The verified payload is handed to the rebind screen, and this screen
                        // finishes so Back does not return to it.
                        PRhModifyBindPhoneActivity.jump(this@PRhUnbindOldPhoneActivity, state.payload)
                        finish()
                    }

                    is UnbindOldPhoneUiState.RealAuthPassed -> {
                        // Records the auth result and sets the click handler again so it passes
                        // the updated flag.
                        isPassedRealAuth = state.payload
                        binding.btnFaceVerify.onClick {
                            PRhRealPersonActivity.open(
                                this@PRhUnbindOldPhoneActivity,
                                isPassedRealAuth,
                                PRhRealPersonActivity.Companion.CreatedFrom.RebindPhone.from
                            )
                        }
                    }
                }
            }
        }
    }

    private fun updateTimerUi(remainingSeconds: Int) {
        binding.tvSendVerificationCode.apply {
            isEnabled = false
            // With 45 seconds left the label reads the resend text followed by "(45s)", and the
            // button stays disabled until TimerFinished.
            text = TranslateResource.getStringResources(R.string.reget_code) + "(" + remainingSeconds + "s)"
        }
    }

    private fun resetTimerUi() {
        binding.tvSendVerificationCode.apply {
            isEnabled = true
            text = TranslateResource.getStringResources(R.string.reget_code)
        }
    }

    /**
     * Checks only the length, so "12345" and "1234567" fail and any six characters, not just
     * digits, pass.
     */
    private fun isSmsCodeOk(text: CharSequence?): Boolean {
        return text != null && text.length == 6
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on request code 104 with extras present, and any other result is ignored.
        data?.takeIf { it.extras != null }?.takeIf { requestCode == 104 }?.let {
            // A "result" of "1" counts as verified by face, so the rebind screen opens with an
            // empty payload instead of a verified SMS one.
            if (TextUtils.equals(it.getStringExtra("result"), "1")) {
                PRhModifyBindPhoneActivity.jump(this, "")
                finishAfterTransition()
            }
        }
    }

    private fun openCountryCodeSelector() {
        val intent = Intent(this, PRhLocaleSelectorActivity2::class.java)
        startActivityForResult(intent, 4)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so no ticks continue for a destroyed screen, except during
        // configuration-change recreation, when the surviving view model keeps counting.
        if (!isChangingConfigurations) {
            viewModel.stopTimer()
        }
        // Hides the keyboard that inputCode may have opened on the code field.
        OtherUtils.hideSoftInputFromWindow(binding.etVerificationCode)
    }
}
