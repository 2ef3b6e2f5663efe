/*
 * Runs the phone-number registration step that uses a one-time code, where the user can ask for
 * the code by SMS or WhatsApp and then enter it with a new password. On create it asks the view
 * model for a code with an empty channel, and results come back through the smsCodeResult flow
 * into observeSmsCodeResult. On success, optSuccessSmsResult runs a 60-step countdown on the two
 * send buttons and then rewires them to resend on the channel the server used or the other one.
 * Captcha and browser verification callbacks resend using currentUseChannel, so every send path
 * must update that field first. A login callback moves on to profile setup or the main screen.
 */
package com.renmeza.Rhythm.ui.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope

import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.onClick
import com.belviria.common.extension.tickFlow
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.AppExecutors
import com.belviria.common.utils.AsteriskPasswordTransformationMethod
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.model.SmsResult
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.api.http.PRhIApiCodeControl
import com.renmeza.Rhythm.api.http.PRhVerificationSmsReceiver
import com.renmeza.Rhythm.databinding.ActivityPhoneRegisterByPhoneBinding
import com.renmeza.Rhythm.tools.dialog.PRhCaptchaGraphDialog
import com.renmeza.Rhythm.ui.PRhMainActivity
import com.renmeza.Rhythm.ui.login.callback.PRhILoginStatusListener
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.login.manager.UseForWhat
import com.renmeza.Rhythm.ui.login.viewmodel.PRhLoginViewModel
import com.renmeza.Rhythm.ui.login.viewmodel.SendSmsResult
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.changeBg
import com.renmeza.im.base.extension.focus
import com.renmeza.im.base.extension.string
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 手机号注册（验证码方式）
 */
class PRhVerifyRegisterByPhoneActivity : PRhBaseNewActivity(), PRhVerificationSmsReceiver, PRhIApiCodeControl, PRhILoginStatusListener {
    /**
     * Login flow parameters read from the LOGIN_PARAMS extra in initView; every send and commit
     * call passes this object, so it must be assigned before any of them run.
     */
    private lateinit var bean: PRhLoginParamsBean
    private val binding by PRhActivityViewBindingDelegate(this, ActivityPhoneRegisterByPhoneBinding::class.java)
    private val viewModel by viewModels<PRhLoginViewModel>()
    private var startCountDownTimer = false
    /**
     * Channel the user last asked for ("sms", "whatsapp" or "" before any choice); captcha and
     * browser-verification resends reuse it, and optSuccessSmsResult can downgrade it to "sms".
     */
    private var currentUseChannel = ""
    /**
     * Resolved lazily from the launching intent, where jump stores it with
     * UseForWhat.putUseForWhat.
     */
    private val useForWhat by UseForWhat.getUseForWhat(this)


    /**
     * 浏览器验证回调结果
     */
    private val verifyResultCallback: (String) -> Unit = { smsOutType ->
        if (listOf("sms_resetPwd", "sms_register").contains(smsOutType)) {
            viewModel.sendSmsCodeForPhone(hasInstalledWhatsapp, currentUseChannel, bean)
        }
    }


    private fun observeSmsCodeResult(sendSmsCodeResult: SendSmsResult) {
        when (sendSmsCodeResult) {
            // Initial, Loading and Error change nothing on this screen; only Success updates the
            // buttons.
            SendSmsResult.Initial, SendSmsResult.Loading -> {

            }

            is SendSmsResult.Success -> {
                optSuccessSmsResult(sendSmsCodeResult.smsResult)
            }

            is SendSmsResult.Error -> {

            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun optSuccessSmsResult(smsResult: SmsResult) {
        /*
            兼容处理：用户预选 whatsapp，但是后台返回 sms
            主动文案提示，告知用户不兼容 whatsapp，将使用 sms 来发送验证码
         */
        if (currentUseChannel == "whatsapp" && smsResult.useChannel == "sms") {
            currentUseChannel = "sms"
            ToastUtils.showToast(TranslateResource.getStringResources("otp_no_compatible_whatsapp"))
        } else {
            ToastUtils.showToast(TranslateResource.getStringResources("verification_code_has_been_sent"))
        }
        val mCurrentResponseChannel = smsResult.useChannel
        // Picks the channel not used by the server. For "whatsapp" this gives "sms", and for "sms"
        // it gives "whatsapp". For "" or any other value both entries survive the filter, so
        // first() returns "sms".
        val mOtherResponseChannel = listOf("sms", "whatsapp").filter { it != mCurrentResponseChannel }.first()

        // Stops a countdown still running from an earlier send, so two jobs never write to the
        // same buttons at once.
        smsJob?.cancel()
        smsJob = null

        // The first block receives the remaining seconds and locks both buttons. The second block
        // restores them and wires them to resend. The job is kept in smsJob so the next success
        // can cancel it.
        smsJob = lifecycleScope.tickFlow(
            60L, { second ->
                // 第一个验证方式位置倒计时
                binding.tvSendVerifyCodePrimary.let { v ->
                    v.isEnabled = false
                    v.visibility = View.VISIBLE
                    v.setTextColor(Color.parseColor("#999999"))
                    if (mCurrentResponseChannel == "sms") {
                        v.text = TranslateResource.getStringResources("otp_countdown", second) + TranslateResource.getStringResources("otp_resend_via_sms")
                    }
                    if (mCurrentResponseChannel == "whatsapp") {
                        v.text = TranslateResource.getStringResources("otp_countdown", second) + TranslateResource.getStringResources("otp_resend_via_whatsapp")
                    }
                    // The empty channel comes from the automatic send in onCreate; this variant
                    // shows the seconds in brackets instead of naming a resend channel.
                    if (mCurrentResponseChannel == "") {
                        v.text = "${TranslateResource.getStringResources("otp_countdown")}(${second}s)"
                    }
                    // Replaces any earlier click action with a no-op, so the disabled primary
                    // button cannot trigger a send during the countdown.
                    v.onClick { }
                }

                // 第二个验证方式提示位置文案
                binding.tvSendVerifyCodeSecondary.let { v ->
                    val spannableString = if (mOtherResponseChannel == "whatsapp") {
                        SpannableStringBuilder().apply {
                            append(TranslateResource.getStringResources("otp_another_way"), ForegroundColorSpan(Color.parseColor("#999999")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            append(TranslateResource.getStringResources("otp_resend_via_whatsapp"), ForegroundColorSpan(Color.parseColor("#FF3167")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }.let { SpannedString(it) }
                    } else {
                        SpannableStringBuilder().apply {
                            append(TranslateResource.getStringResources("otp_without_whatsapp"), ForegroundColorSpan(Color.parseColor("#999999")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            append(TranslateResource.getStringResources("otp_resend_via_sms"), ForegroundColorSpan(Color.parseColor("#FF3167")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }.let { SpannedString(it) }
                    }
                    v.visibility = View.VISIBLE
                    v.text = spannableString
                    // During the countdown the secondary button stays visible but only shows a
                    // too-many-requests toast and sends nothing.
                    v.onClick {
                        ToastUtils.showToast(TranslateResource.getStringResources("otp_too_many_requests"))
                    }
                }
            }, {
                binding.tvSendVerifyCodePrimary.let { v ->
                    v.isEnabled = true
                    v.setTextColor(Color.parseColor("#FF3167"))
                    if (mCurrentResponseChannel == "sms") {
                        v.text = TranslateResource.getStringResources("otp_resend_via_sms")
                    }
                    if (mCurrentResponseChannel == "whatsapp") {
                        v.text = TranslateResource.getStringResources("otp_resend_via_whatsapp")
                    }
                    // 回到正常文案，触发点击发送锁定的渠道验证码
                    v.onClick {
                        // Stored before sending so a captcha or browser-verification resend for
                        // this request uses the same channel.
                        currentUseChannel = mCurrentResponseChannel
                        viewModel.sendSmsCodeForPhone(hasInstalledWhatsapp, mCurrentResponseChannel, bean)
                    }
                }

                binding.tvSendVerifyCodeSecondary.let { v ->
                    val spannableString = if (mOtherResponseChannel == "whatsapp") {
                        SpannableStringBuilder().apply {
                            append(TranslateResource.getStringResources("otp_another_way"), ForegroundColorSpan(Color.parseColor("#999999")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            append(TranslateResource.getStringResources("otp_resend_via_whatsapp"), ForegroundColorSpan(Color.parseColor("#FF3167")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }.let { SpannedString(it) }
                    } else {
                        SpannableStringBuilder().apply {
                            append(TranslateResource.getStringResources("otp_without_whatsapp"), ForegroundColorSpan(Color.parseColor("#999999")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            append(TranslateResource.getStringResources("otp_resend_via_sms"), ForegroundColorSpan(Color.parseColor("#FF3167")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }.let { SpannedString(it) }
                    }
                    v.text = spannableString
                    v.onClick {
                        // Switching to the other channel here means the next success result treats
                        // it as the current one and swaps the two buttons' roles.
                        currentUseChannel = mOtherResponseChannel
                        viewModel.sendSmsCodeForPhone(hasInstalledWhatsapp, mOtherResponseChannel, bean)
                    }
                }
            })

        binding.run {
            smsHintLayout.visibility = View.VISIBLE
            // An empty or unknown channel falls through to the WhatsApp wording, the same as
            // "whatsapp".
            tvWay.text = when (mCurrentResponseChannel) {
                "sms" -> {
                    TranslateResource.getStringResources("otp_sent_via_sms", bean.verifyPhone)
                }

                "whatsapp" -> {
                    TranslateResource.getStringResources("otp_sent_via_whatsapp", bean.verifyPhone)
                }

                else -> {
                    TranslateResource.getStringResources("otp_sent_via_whatsapp", bean.verifyPhone)
                }
            }
        }
    }

    /**
     * Computed once on first use and sent with every code request so the server can choose a
     * channel.
     */
    private val hasInstalledWhatsapp by lazy {
        OtherUtils.isAppInstalled(baseContext, "com.whatsapp")
    }

    private fun setupInvitationBlock() {
        binding.llInvitationUserId.visibility = View.GONE
    }

    /**
     * Disables commit so it cannot be pressed again during the switch. CLEAR_TOP together with
     * SINGLE_TOP brings an existing main activity to the front instead of stacking a new one.
     * RESULT_OK is set before finish so a caller waiting for a result sees success.
     */
    private fun startMainActivity() {
        binding.tvCommit.isEnabled = false

        // 跳转回main
        val intent = Intent(this, PRhMainActivity::class.java)
        intent.putExtra("from", "login")
        intent.putExtra("isNewUser", false)
        intent.putExtra("tab", "index_live")
        // Passes the login_dialog flag from this screen's own intent on to the main screen under a
        // different key.
        if (this.intent.getBooleanExtra("login_dialog", false)) {
            intent.putExtra("startSpeedDatingActivity", true)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun doCaptcha(key: String, url: String, hash3: String) {
        // Posting to the main thread means the captcha dialog is always shown on the UI thread,
        // whichever thread calls doCaptcha.
        AppExecutors.mainThread().execute {
            PRhCaptchaGraphDialog.showContext(
                this,
                key, url, hash3
            )
        }
    }

    override fun doCaptchaDone(code: String, key: String) {
        // Repeats the last send on currentUseChannel, now with the solved captcha code and key.
        viewModel.sendSmsCodeForPhone(hasInstalledWhatsapp, currentUseChannel, bean, code, key)
    }

    override fun getLayoutView(): View = binding.root

    override fun initListener() {
        // A lifecycle observer added after ON_CREATE still receives it as a catch-up event, so
        // registration happens either way. The matching unregister on ON_DESTROY keeps the
        // callback, which captures this activity, from staying in H5.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // 注册浏览器验证回调
                    H5.registerVerifyResult(verifyResultCallback)
                }

                Lifecycle.Event.ON_DESTROY -> {
                    // 取消浏览器验证回调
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
                // Commit is enabled only when the trimmed code has exactly 6 characters and the
                // password has 8 to 16. For example, code "123456" with a 7-character password
                // stays disabled.
                binding.tvCommit.isEnabled = s.toString().trim().length == 6 && binding.etPwd.length() in 8..16
                // Once a sixth character is typed, focus moves to the password field.
                if (s.toString().trim().length > 5) binding.etPwd.focus()
            }
        })
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Mirrors the rule in the code watcher so the button state is correct whichever
                // field changes last.
                binding.tvCommit.isEnabled = binding.etCode.length() == 6 && s.toString().trim().length in 8..16
                binding.etCode.changeBg()
            }

        })
        binding.etCode.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            binding.etCode.changeBg()
        }
        binding.ivEye.onClick {
            // The selected state is the toggle flag: selected shows the password in plain text,
            // unselected masks it.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.ivEye.setImageResource(R.drawable.icon_password_open)
                binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.ivEye.setImageResource(R.drawable.icon_password_close)
                binding.etPwd.transformationMethod = AsteriskPasswordTransformationMethod()
            }
            // Puts the cursor back at the end after swapping the transformation method.
            binding.etPwd.setSelection(binding.etPwd.length())
        }

        binding.tvCommit.onClick(1000) {
            hideSoftInput()

            // 读取用途参数（延迟初始化）
            useForWhat
            // The useForWhat property is read just before this call so its lazy value is resolved
            // first. The call then sends the code and password from the two fields with the flow
            // parameters.
            viewModel.resetForgetLoginByPhone(bean, binding.etCode.string(), binding.etPwd.string())
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        binding.ivBack.fitStatusBar()

        // 登录流程参数
        bean = intent.getParcelableExtra(LOGIN_PARAMS)!!

        startCountDownTimer = intent.getBooleanExtra(STARTCOUNTDOWNTIMER, false)

        binding.tvTitle.text = bean.registerTitle

        binding.tvServiceAgreement.alpha = 0.6f

        binding.etPwd.transformationMethod = AsteriskPasswordTransformationMethod()
        TranslateResource.run {
            binding.etPwd.hint = getStringResources("phone_register_password_hint")
            binding.tvPwdRule.text = getStringResources("phone_register_password_rule")
        }
        binding.etCode.typeface = FontsUtil.getDDINExpBold()
        binding.etPwd.typeface = FontsUtil.getDDINExpBold()

        binding.etCode.hint = TranslateResource.getStringResources("phone_register_sms_hint")
        binding.tvCommit.text = TranslateResource.getStringResources("next_step")

        binding.tvSendVerifyCodePrimary.text = TranslateResource.getStringResources("get_sms_code")
        binding.tvSendVerifyCodeSecondary.text = TranslateResource.getStringResources("get_sms_code")

        // The option to choose another method appears only when both an email mask and a phone
        // mask are present. Tapping it finishes this screen and opens the chooser with the same
        // bean.
        if (bean.emailMask.isNotEmpty() && bean.phoneMask.isNotEmpty()) {
            binding.tvChooseOtherVerifyWay.let { v ->
                v.visibility = View.VISIBLE
                v.text = TranslateResource.getStringResources("choose_another_method")
                v.onClick {
                    this@PRhVerifyRegisterByPhoneActivity.finish()
                    PRhVerifyWayActivity.jump(this@PRhVerifyRegisterByPhoneActivity, bean)
                }
            }
        }

        binding.smsCodeLayout.visibility = View.VISIBLE

        PressEffectUtil.addPressEffect(
            binding.tvSendVerifyCodePrimary,
            binding.tvSendVerifyCodeSecondary,
            binding.ivEye,
            binding.tvCommit
        )
        setupInvitationBlock()
        initSendSmsText()

        // Registers this activity so onUserLogin is called when login completes.
        PRhUserInfoManager.registerLoginListener(this)
    }

    /**
     * Sets the state shown before any code is sent: the primary button sends by SMS and the
     * secondary button sends by WhatsApp. optSuccessSmsResult later overwrites both.
     */
    private fun initSendSmsText() {
        // 初始按钮调整
        binding.tvSendVerifyCodePrimary.let { v ->
            v.isEnabled = true
            v.visibility = View.VISIBLE
            v.setTextColor(Color.parseColor("#FF3167"))
            v.text = TranslateResource.getStringResources("otp_resend_via_sms")
            v.onClick {
                currentUseChannel = "sms"
                viewModel.sendSmsCodeForPhone(hasInstalledWhatsapp, "sms", bean)
            }
        }

        binding.tvSendVerifyCodeSecondary.let { v ->
            v.isEnabled = true
            v.visibility = View.VISIBLE
            val spannableString = SpannableStringBuilder().apply {
                append(TranslateResource.getStringResources("otp_another_way"), ForegroundColorSpan(Color.parseColor("#999999")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(TranslateResource.getStringResources("otp_resend_via_whatsapp"), ForegroundColorSpan(Color.parseColor("#FF3167")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }.let { SpannedString(it) }
            v.text = spannableString
            v.onClick {
                currentUseChannel = "whatsapp"
                viewModel.sendSmsCodeForPhone(hasInstalledWhatsapp, "whatsapp", bean)
            }
        }
    }

    override fun initViewModel() {
        viewModel.run {
            // The provider is set before the collectors start, so events emitted by later
            // view-model calls have somewhere to go.
            initProvider(LoginApiProvider(this@PRhVerifyRegisterByPhoneActivity))
            lifecycleScope.launch {
                uiEvent.collect {
                    registerUiEvent(it)
                }
            }
            lifecycleScope.launch {
                // Each emitted result goes to observeSmsCodeResult, which is the only place the
                // countdown starts.
                smsCodeResult.collect { observeSmsCodeResult(it) }
            }
        }
    }

    /**
     * The countdown job currently updating the send buttons, or null if none has started.
     */
    private var smsJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends a code as soon as the screen opens, with an empty channel. This relies on bean
        // already being assigned by initView at this point; an uninitialized lateinit would throw
        // here.
        viewModel.sendSmsCodeForPhone(hasInstalledWhatsapp, "", bean)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the press effects added in initView from these views.
        PressEffectUtil.removePressEffect(binding.tvSendVerifyCodePrimary, binding.ivEye, binding.tvCommit)
    }

    override fun onUserLogin(loginType: String) {
        PopLoading.hide(this)
        binding.tvCommit.isEnabled = true
        // A new user continues to profile setup with banBack cleared; an existing user goes
        // straight to the main screen. The screen finishes in both cases.
        if (PRhUserInfoManager.isNewUser) {
            bean.banBack = false
            PRhPerfectInfoActivity.jump(
                this@PRhVerifyRegisterByPhoneActivity, bean
            )
        } else {
            PRhMainActivity.jumpFromLogin(this)
        }
        PopLoading.hide(this)
        finish()
    }

    companion object {
        /**
         * Intent extra keys; LOGIN_PARAMS must match between jump and initView.
         */
        const val STARTCOUNTDOWNTIMER = "startCountDownTimer"
        const val LOGIN_PARAMS = "loginParams"
        /**
         * Starts this screen with the bean and the purpose value attached to the intent.
         */
        fun jump(context: Context, useForWhat: UseForWhat, bean: PRhLoginParamsBean) {
            val intent = Intent(context, PRhVerifyRegisterByPhoneActivity::class.java)
            intent.putExtra(LOGIN_PARAMS, bean)
            UseForWhat.putUseForWhat(intent, useForWhat)
            context.startActivity(intent)
        }

    }
}
