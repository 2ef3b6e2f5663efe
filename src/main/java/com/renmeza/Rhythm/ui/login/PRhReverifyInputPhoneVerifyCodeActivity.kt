/*
 * Runs the phone re-verification screen: it sends a one-time code to the number passed in, lets
 * the user resend it by SMS or WhatsApp, and submits the six-digit code. onCreate sends the first
 * code. initViewModel collects the view model's send results into optSuccessSmsResult, which
 * starts a 60-step countdown that rewrites both resend buttons and swaps their click handlers,
 * then restores them when it ends. currentUseChannel is the shared state that the buttons, the
 * captcha callback and the H5 verify callback all read, so a resend goes out on the channel last
 * chosen. A login reported through PRhILoginStatusListener opens the main screen and closes this
 * one.
 */
package com.renmeza.Rhythm.ui.login

import org.json.JSONObject
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope

import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.RootActivity
import com.belviria.common.base.event.UiEvent
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.onClick
import com.belviria.common.extension.tickFlow
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.AppExecutors
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.model.SmsResult
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.http.PRhIApiCodeControl
import com.renmeza.Rhythm.api.http.PRhVerificationSmsReceiver
import com.renmeza.Rhythm.databinding.ActivityLoginReverifyInputPhoneVerifyCodeBinding
import com.renmeza.Rhythm.tools.dialog.PRhCaptchaGraphDialog
import com.renmeza.Rhythm.ui.PRhMainActivity
import com.renmeza.Rhythm.ui.login.callback.PRhILoginStatusListener
import com.renmeza.Rhythm.ui.login.manager.PRhGlobalLoginAction
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.login.manager.UseForWhat
import com.renmeza.Rhythm.ui.login.viewmodel.PRhLoginViewModel
import com.renmeza.Rhythm.ui.login.viewmodel.SendSmsResult
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.changeBg
import com.renmeza.im.base.extension.string
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PRhReverifyInputPhoneVerifyCodeActivity : PRhBaseNewActivity(), PRhVerificationSmsReceiver,
    PRhIApiCodeControl, PRhILoginStatusListener {

    //<editor-fold desc="companion">
    companion object {
        const val PHONE_MASK = "phoneMask"
        const val EMAIL_MASK = "emailMask"
        const val UID = "uid"
        const val INPUT_PHONE = "input_phone"
        /**
         * Packs the masks, uid and phone into extras under the constants above, and tags the
         * intent as ReVerify.ByPhone through UseForWhat. Every argument except inputPhone defaults
         * to an empty string, which initView reads back as "not given".
         */
        fun jump(context: Context, phoneMask: String = "", emailMask: String = "", uid: String = "", inputPhone: String) {
            val intent = Intent(context, PRhReverifyInputPhoneVerifyCodeActivity::class.java)
            intent.putExtra(PHONE_MASK, phoneMask)
            intent.putExtra(EMAIL_MASK, emailMask)
            intent.putExtra(UID, uid)
            intent.putExtra(INPUT_PHONE, inputPhone)
            UseForWhat.putUseForWhat(intent, UseForWhat.ReVerify.ByPhone)
            context.startActivity(intent)
        }
    }
    //</editor-fold>

    //<editor-fold desc="var">
    private var smsJob: Job? = null
    private val binding: ActivityLoginReverifyInputPhoneVerifyCodeBinding by PRhActivityViewBindingDelegate(this@PRhReverifyInputPhoneVerifyCodeActivity, ActivityLoginReverifyInputPhoneVerifyCodeBinding::class.java)
    /**
     * Activity-scoped view model, so it and its flows survive configuration changes while this
     * activity stays alive.
     */
    private val viewModel by viewModels<PRhLoginViewModel>()
    private var phoneMask:String = ""
    private var emailMask:String = ""
    private var uid:String = ""
    private var inputPhone:String = ""
    /**
     * Channel the user asked for last: "sms", "whatsapp", or empty before any button is pressed.
     * The captcha and H5 callbacks resend on it, and optSuccessSmsResult can move it to "sms".
     */
    private var currentUseChannel: String = ""
    //</editor-fold>

    //<editor-fold desc="H5验证结果回调">
    private val verifyResultCallback: (String) -> Unit = { smsOutType ->
        when (smsOutType) {
            "sms_code" -> sendSms(currentUseChannel)
        }
    }
    //</editor-fold>

    //<editor-fold desc="fun">
    private fun countDownTimer(result: SendSmsResult) {
        // Only a Success result changes the UI. Error, Initial and Loading are ignored, so the
        // StateFlow's first value, replayed on collect, leaves the buttons as initSendSmsText set
        // them.
        when(result){
            is SendSmsResult.Success -> optSuccessSmsResult(result.smsResult)
            is SendSmsResult.Error -> {}
            SendSmsResult.Initial -> {}
            SendSmsResult.Loading -> {}
        }
    }
    /**
     * Checked once, on first use, by package name. The result is passed with every send so the
     * view model can take it into account when choosing the channel.
     */
    private val hasInstalledWhatsapp: Boolean by lazy {
        OtherUtils.isAppInstalled(baseContext, "com.whatsapp")
    }
    /**
     * Sets the resting state before any code has gone out: the primary button resends by SMS and
     * the secondary offers WhatsApp. Each button records its channel in currentUseChannel before
     * sending.
     */
    private fun initSendSmsText() {
        binding.tvSendVerifyCodePrimary.apply {
            isEnabled = true
            visibility = View.VISIBLE
            setTextColor(Color.parseColor("#FF3167"))
            text =
                TranslateResource.getStringResources("otp_resend_via_sms")
            this.onClick {
                currentUseChannel = "sms"
                sendSms("sms")
            }
        }
        binding.tvSendVerifyCodeSecondary.apply {
            isEnabled = true
            visibility = View.VISIBLE
            text = SpannedString(SpannableStringBuilder().apply {
                append(TranslateResource.getStringResources("otp_another_way"), ForegroundColorSpan(Color.parseColor("#999999")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(TranslateResource.getStringResources("otp_resend_via_whatsapp"), ForegroundColorSpan(Color.parseColor("#FF3167")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
            this.onClick {
                currentUseChannel = "whatsapp"
                sendSms("whatsapp")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun optSuccessSmsResult(smsResult: SmsResult) {
        // The server reports the channel it really used. If WhatsApp was asked for but SMS went
        // out, the stored channel falls back to "sms" and the user is told WhatsApp was not
        // usable.
        if (currentUseChannel == "whatsapp" && smsResult.useChannel == "sms") {
            currentUseChannel = "sms"
            ToastUtils.showToast(TranslateResource.getStringResources("otp_no_compatible_whatsapp"))
        } else {
            ToastUtils.showToast(TranslateResource.getStringResources(R.string.verification_code_has_been_sent))
        }

        // Picks the channel not just used: "sms" gives "whatsapp", and "whatsapp" gives "sms".
        // With an empty useChannel neither is filtered out, so first() yields "sms".
        val secondaryChannelName = listOf("sms", "whatsapp").filter { it != smsResult.useChannel }.first()
        val useChannelName = smsResult.useChannel
        // The previous countdown is cancelled first, so two timers never write the same buttons at
        // once.
        smsJob?.cancel()
        smsJob = null
        // onStart gets the current timer value and puts it into the disabled primary button's
        // text. onFinish runs when the 60 steps end.
        smsJob = lifecycleScope.tickFlow(60, onTick = { timer ->
            binding.tvSendVerifyCodePrimary.apply {
                isEnabled = false
                visibility = View.VISIBLE
                setTextColor(Color.parseColor("#999999"))
                // The countdown text names the channel used. An empty channel gets the plain
                // countdown with the seconds in brackets, e.g. a timer of 42 gives "(42s)".
                if (useChannelName == "sms") {
                    text = TranslateResource.getStringResources("otp_countdown", timer) + TranslateResource.getStringResources("otp_resend_via_sms")
                }
                if (useChannelName == "whatsapp") {
                    text = TranslateResource.getStringResources("otp_countdown", timer) + TranslateResource.getStringResources("otp_resend_via_whatsapp")
                }
                if(useChannelName == "") {
                    text = TranslateResource.getStringResources("otp_countdown") + "($timer" + "s)"
                }
                // Replaces the click handler with an empty one, so the primary button does nothing
                // while the countdown runs.
                this.onClick {  }
            }
            binding.tvSendVerifyCodeSecondary.apply {
                visibility = View.VISIBLE
                // Offers the other channel: WhatsApp after an SMS send, and SMS, with the "without
                // WhatsApp" lead-in, after a WhatsApp send.
                text = SpannedString(if (secondaryChannelName == "whatsapp") {
                    SpannableStringBuilder().apply {
                        append(TranslateResource.getStringResources("otp_another_way"), ForegroundColorSpan(Color.parseColor("#999999")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        append(TranslateResource.getStringResources("otp_resend_via_whatsapp"), ForegroundColorSpan(Color.parseColor("#FF3167")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    SpannableStringBuilder().apply {
                        append(
                            TranslateResource.getStringResources("otp_without_whatsapp"),
                            ForegroundColorSpan(Color.parseColor("#999999")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        append(TranslateResource.getStringResources("otp_resend_via_sms"), ForegroundColorSpan(Color.parseColor("#FF3167")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                })
                // While counting down, a tap on the other channel does not send; it only shows the
                // too-many-requests toast.
                this.onClick {
                    ToastUtils.showToast(TranslateResource.getStringResources("otp_too_many_requests"))
                }
            }
        }, onFinish = {
            binding.tvSendVerifyCodePrimary.apply {
                isEnabled = true
                setTextColor(Color.parseColor("#FF3167"))
                if (useChannelName == "sms") {
                    text = TranslateResource.getStringResources("otp_resend_via_sms")
                }
                if (useChannelName == "whatsapp") {
                    text = TranslateResource.getStringResources("otp_resend_via_whatsapp")
                }
                this.onClick {
                    currentUseChannel = useChannelName
                    sendSms(useChannelName)
                }
            }
            binding.tvSendVerifyCodeSecondary.apply {
                text = SpannedString(if (secondaryChannelName == "whatsapp") {
                    SpannableStringBuilder().apply {
                        append(TranslateResource.getStringResources("otp_another_way"), ForegroundColorSpan(Color.parseColor("#999999")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        append(TranslateResource.getStringResources("otp_resend_via_whatsapp"), ForegroundColorSpan(Color.parseColor("#FF3167")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    SpannableStringBuilder().apply {
                        append(TranslateResource.getStringResources("otp_without_whatsapp"), ForegroundColorSpan(Color.parseColor("#999999")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        append(TranslateResource.getStringResources("otp_resend_via_sms"), ForegroundColorSpan(Color.parseColor("#FF3167")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                })
                // When the countdown ends, the secondary button sends on the other channel and
                // makes it current.
                this.onClick {
                    currentUseChannel = secondaryChannelName
                    sendSms(secondaryChannelName)
                }
            }
        })
        // Shows the hint with the masked number. Every channel other than "sms", including an
        // empty one, takes the WhatsApp wording.
        binding.smsHintLayout.visibility = View.VISIBLE
        binding.tvWay.text = if (useChannelName == "sms") {
            TranslateResource.getStringResources("otp_sent_via_sms", phoneMask)
        } else {
            TranslateResource.getStringResources("otp_sent_via_whatsapp", phoneMask)
        }
    }

    /**
     * All parameters default to empty, so onCreate and the listeners below send with no channel or
     * captcha. doCaptchaDone passes the solved code and its key. The email comes from
     * PRhGlobalLoginAction, not from this activity's extras.
     */
    private fun sendSms(useChannel:String = "",captcha: String = "", cKey: String = "") {
        viewModel.sendSmsForReverify(inputPhone, PRhGlobalLoginAction.email, captcha,cKey,useChannel,hasInstalledWhatsapp)
    }

    private fun submitBind() {
        // Submits the entered code with the phone and uid taken from the intent. The outcome comes
        // back through uiEvent or onUserLogin.
        viewModel.reverifyPhone(inputPhone, uid,binding.etCode.string())
    }

    override fun doCaptcha(key: String, url: String, hash3: String) {
        // Posts the dialog to the main thread, so it is shown on the UI thread whichever thread
        // calls this.
        AppExecutors.mainThread().execute {
            PRhCaptchaGraphDialog.showContext(this, key, url, hash3)
        }
    }

    override fun doCaptchaDone(code: String, key: String) {
        // Repeats the send on the current channel, this time with the solved captcha code and key.
        sendSms(currentUseChannel, code, key)
    }


    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initListener() {
        // A LifecycleEventObserver added after creation is still given ON_CREATE as it catches up
        // with the current state. The H5 callback is therefore always registered and is removed on
        // destroy.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    H5.registerVerifyResult(verifyResultCallback)
                }

                Lifecycle.Event.ON_DESTROY -> {
                    H5.unregisterVerifyResult(verifyResultCallback)
                }
                else -> {}
            }
        })

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Submit is enabled only when the trimmed input is exactly six characters; for
                // example, "12345 " stays disabled.
                binding.tvCommit.isEnabled = s.toString().trim().length == 6
                if (binding.etCode.length() > 0 && binding.etCode.isFocused) {
                    binding.smsCodeLayout.setBackgroundColor(Color.parseColor("#F2F2F2"))
                } else {
                    binding.smsCodeLayout.setBackgroundColor(Color.parseColor("#F2F2F2"))
                }
                binding.etCode.changeBg()
            }
        })
        // These handlers send with no channel. The countdown and initSendSmsText set the buttons'
        // handlers again with an explicit channel.
        binding.tvSendVerifyCodePrimary.onClick {
            sendSms()
        }
        binding.tvSendVerifyCodeSecondary.onClick {
            sendSms()
        }
        binding.tvCommit.onClick(1000) {
            hideSoftInput()
            submitBind()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        binding.ivBack.fitStatusBar()

        // A missing extra is read as an empty string, matching the defaults in jump.
        phoneMask = intent.getStringExtra(PHONE_MASK) ?: ""
        emailMask = intent.getStringExtra(EMAIL_MASK) ?: ""
        uid = intent.getStringExtra(UID) ?: ""
        inputPhone = intent.getStringExtra(INPUT_PHONE) ?: ""

        // The other-method link is shown only when both an email mask and a phone mask were passed
        // in. Otherwise no alternative route exists from this screen.
        if (emailMask.isNotEmpty() && phoneMask.isNotEmpty()) {
            binding.tvChooseOtherVerifyWay.visibility = View.VISIBLE
            binding.tvChooseOtherVerifyWay.text = TranslateResource.getStringResources("choose_another_method")
            binding.tvChooseOtherVerifyWay.onClick {
                // This screen closes before the chooser opens, so going back from the chooser does
                // not return here. Note that the masks are passed email first.
                finish()
                PRhReVerifyChooseWayActivity.jump(this, JSONObject().put("email_mask", emailMask).put("phone_mask", phoneMask).toString())
            }
        }

        binding.tvServiceAgreement.alpha = 0.6f
        binding.tvTitle.text = TranslateResource.getStringResources("yanzheng_mobile")
        binding.tvWay.text = TranslateResource.getStringResources("code_has_been_send", phoneMask)
        binding.etCode.apply {
            typeface = FontsUtil.DDINExpBold
            hint = TranslateResource.getStringResources("phone_register_sms_hint")
        }
        binding.tvCommit.text = TranslateResource.getStringResources("next_step")

        binding.smsCodeLayout.visibility = View.VISIBLE

        initSendSmsText()
        PressEffectUtil.addPressEffect(binding.tvSendVerifyCodePrimary, binding.tvSendVerifyCodeSecondary, binding.tvCommit)
        // Registers for login callbacks, so a successful reverify reaches onUserLogin.
        PRhUserInfoManager.registerLoginListener(this)
    }

    override fun initViewModel() {
        // The provider is set before the flows are collected, so sends made after this go through
        // the login API.
        viewModel.initProvider(LoginApiProvider(this))
        val uiEvent: SharedFlow<UiEvent> = viewModel.uiEvent
        // Both collectors run in lifecycleScope until the activity is destroyed. One-off UI events
        // go to registerUiEvent, and each send result goes to countDownTimer.
        this.lifecycleScope.launch {
            uiEvent.collect {
                this@PRhReverifyInputPhoneVerifyCodeActivity.registerUiEvent(it)
            }
        }
        val smsCodeResult: StateFlow<SendSmsResult> = viewModel.smsCodeResult
        this.lifecycleScope.launch {
            smsCodeResult.collect {
                countDownTimer(it)
            }
        }
    }


    //</editor-fold>

    //<editor-fold desc="life callback">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first code goes out as soon as the screen is created, with no channel chosen, so the
        // server decides the channel.
        sendSms()
    }
    override fun onDestroy() {
        super.onDestroy()
        PressEffectUtil.removePressEffect(binding.tvSendVerifyCodePrimary, binding.tvSendVerifyCodeSecondary, binding.tvCommit)
        // Stops the countdown so its callbacks cannot reach the binding after destroy.
        smsJob?.cancel()
        smsJob = null
    }
    //</editor-fold>

    //<editor-fold desc="login state changed">
    override fun onUserLogin(loginType: String) {
        PopLoading.hide(this@PRhReverifyInputPhoneVerifyCodeActivity)
        // Disables submit so the code cannot be sent again while the main screen opens.
        binding.tvCommit.isEnabled = false
        var intent = Intent(this, PRhMainActivity::class.java)

        intent.apply {
            putExtra("from", "login")
            putExtra("isNewUser", false)
            // Passes the speed-dating flag on only when this activity itself was started with
            // "login_dialog".
            if (this@PRhReverifyInputPhoneVerifyCodeActivity.intent.getBooleanExtra("login_dialog", false)) {
                putExtra("startSpeedDatingActivity", true)
            }
            // CLEAR_TOP with SINGLE_TOP reuses an existing main activity and drops everything
            // stacked above it, instead of opening a second copy.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        startActivity(intent)
        // Reports RESULT_OK to whoever started this activity for a result before finishing.
        this@PRhReverifyInputPhoneVerifyCodeActivity.setResult(RESULT_OK)
        finish()
    }
   //</editor-fold>
}
