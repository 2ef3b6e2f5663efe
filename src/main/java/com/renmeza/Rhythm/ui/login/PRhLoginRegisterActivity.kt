/*
 * Handles the verification-code and password step of email or phone registration, login and
 * password reset, using the login parameters and purpose passed in by jump. initView reads the
 * extras and fills the views, and initListener wires the inputs so that the commit button is
 * enabled only when the code and password lengths fit. Send and commit clicks go to the view
 * model, chosen by the purpose; the view model's UI events and SMS flag come back through
 * initViewModel, and a true flag starts a 60-tick resend countdown. A completed login arrives
 * through onUserLogin, which moves on and closes this screen.
 */
package com.renmeza.Rhythm.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.belviria.common.base.RootActivity
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.tickFlow
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.AppsFlyerUtils
import com.belviria.common.utils.AsteriskPasswordTransformationMethod
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.api.http.PRhIApiCodeControl
import com.renmeza.Rhythm.databinding.ActivityLoginRegisterBinding
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import com.renmeza.Rhythm.ui.PRhMainActivity
import com.renmeza.Rhythm.ui.login.callback.PRhILoginStatusListener
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.login.manager.UseForWhat
import com.renmeza.Rhythm.ui.login.viewmodel.PRhLoginViewModel
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.changeBg
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.extension.focus
import com.renmeza.im.base.extension.pressEffect
import com.renmeza.im.base.extension.string
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 注册登录界面
 */
class PRhLoginRegisterActivity : PRhBaseNewActivity(), PRhIApiCodeControl, PRhILoginStatusListener {

    private val binding: ActivityLoginRegisterBinding by PRhActivityViewBindingDelegate(this, ActivityLoginRegisterBinding::class.java)
    /**
     * Supplies the send, register and reset calls; its provider is set in initViewModel before its
     * events are collected.
     */
    private val viewModel: PRhLoginViewModel by viewModels()
    /**
     * Every branch in this class compares against this value, so it decides email versus SMS and
     * which submit call runs.
     */
    private val useForWhat by UseForWhat.getUseForWhat(this)

    /**
     * Read from the intent in initView; the listeners and onUserLogin use it, so they must not
     * fire before initView has run.
     */
    private lateinit var bean: PRhLoginParamsBean
    /**
     * Keeps the phone-registration code-entry event to one record per screen instance, however
     * many edits follow.
     */
    private var isCountInputCaptchaEvent = false;

    companion object {
        const val LOGIN_PARAMS = "loginParams"
        const val STARTCOUNTDOWNTIMER = "startCountDownTimer"

        /**
         * Only three extras carry the screen's state: the params bean, the countdown flag and the
         * purpose; a caller that skips jump leaves bean missing and initView fails.
         */
        fun jump(
            context: Context,
            useForWhat: UseForWhat,
            bean: PRhLoginParamsBean,
            startCountDownTimer: Boolean = false
        ) {
            val intent = Intent(context, PRhLoginRegisterActivity::class.java)
            intent.putExtra(LOGIN_PARAMS, bean)
            intent.putExtra(STARTCOUNTDOWNTIMER, startCountDownTimer)
            UseForWhat.putUseForWhat(intent, useForWhat)
            context.startActivity(intent)
        }
    }

    private var startCountDownTimer = false
    /**
     * Holds the running resend countdown so that a new start or onDestroy can cancel it.
     */
    private var smsJob: Job? = null

    @SuppressLint("SetTextI18n")
    private fun countDownTimer(start: Boolean) {
        if (!start) {
            return
        }
        // Cancelling first stops two tickers from writing the send label at once when the code is
        // requested again.
        smsJob?.cancel()
        smsJob = null
        smsJob = lifecycleScope.tickFlow(
            60L,
            { count ->
                binding.tvSend.isEnabled = false
                // The send button stays disabled while ticking, with the tick's count shown in
                // seconds after the resend text.
                binding.tvSend.text = TranslateResource.getStringResources("reget_code") + "(${count}s)"
            },
            {
                // The finish block puts back the original label and enables the button again.
                binding.tvSend.text = TranslateResource.getStringResources("get_sms_code")
                binding.tvSend.isEnabled = true
            }
        )
        binding.smsHintLayout.visibility = View.VISIBLE
    }

    /**
     * 隐藏邀请人 ID 输入区。
     */
    private fun setupInvitationBlock() {
        binding.llInvitationUserId.visibility = View.GONE
    }

    /**
     * Called once the user solves a graphic captcha, and sends the same request again with the
     * captcha code and key, using the same email-or-SMS choice as the send button.
     */
    override fun captchaGraphDone(code: String, key: String) {
        if (useForWhat == UseForWhat.Register.ByEmail || useForWhat == UseForWhat.Login.ByEmail || useForWhat == UseForWhat.ResetPwd.ByEmail) {
            viewModel.sendEmailCode(bean, code, key)
        } else {
            viewModel.sendSmsCode(bean, code, key)
        }
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initListener() {
        binding.ivBack.clickEvent {
            finish()
        }
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only phone registration records this event, and the flag stops it from being
                // sent again.
                if (useForWhat == UseForWhat.Register.ByPhone && !isCountInputCaptchaEvent) {
                    AppsFlyerUtils.addEvent("phone_login_captcha_enter", HashMap())
                    isCountInputCaptchaEvent = true;
                }
                // For example, the code "123456" with a 10-character password enables commit, but
                // a 5-digit code or a 7-character password leaves it disabled.
                binding.tvCommit.isEnabled = s.toString().trim().length == 6 && binding.etPwd.length() in 8..16
                // Six or more characters move focus to the password field so the user can keep
                // typing.
                if (s.toString().trim().length > 5) {
                    binding.etPwd.focus()
                }
                binding.etCode.changeBg()
            }

        })
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Repeats the rule from the code watcher, so editing either field updates the
                // button state.
                binding.tvCommit.isEnabled = binding.etCode.length() == 6 && s.toString().trim().length in 8..16
                binding.etPwd.changeBg()
            }

        })
        // The two backgrounds are switched together, so when one field gains focus the other gets
        // its restored look.
        binding.etCode.setOnFocusChangeListener { _, hasFocus ->
            binding.etCode.changeBg(restore = !hasFocus)
            binding.etPwd.changeBg(restore = hasFocus)
        }
        binding.ivEye.clickEvent {
            // The selected state tracks visibility: when selected, plain text and the open icon
            // are shown; otherwise masked text and the closed icon.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.ivEye.setImageResource(R.drawable.icon_password_open)
                binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.ivEye.setImageResource(R.drawable.icon_password_close)
                binding.etPwd.transformationMethod = AsteriskPasswordTransformationMethod()
            }
            // Puts the cursor at the end of the text after the transformation method has been
            // changed.
            binding.etPwd.setSelection(binding.etPwd.length())
        }
        binding.tvSend.clickEvent {
            // 邮箱入口发送邮件验证码，其余发送短信验证码
            if (useForWhat == UseForWhat.Register.ByEmail || useForWhat == UseForWhat.Login.ByEmail || useForWhat == UseForWhat.ResetPwd.ByEmail) {
                viewModel.sendEmailCode(bean)

            } else {
                viewModel.sendSmsCode(bean)
            }
        }
        binding.tvCommit.clickEvent {
            hideSoftInput()
            // Email reset has its own call. Email registration and email login both register, with
            // the bean's type forced to "register". All other purposes, including every phone
            // purpose, use registerForgetLogin.
            if (useForWhat == UseForWhat.ResetPwd.ByEmail) {
                viewModel.resetPwdEmail(bean, binding.etCode.string(), binding.etPwd.string())
            } else if (useForWhat == UseForWhat.Register.ByEmail || useForWhat is UseForWhat.Login.ByEmail) {
                // 邮箱场景都走注册接口
                viewModel.registerByMail(bean.copy(type = "register"), binding.etCode.string(), binding.etPwd.string())
            } else {
                viewModel.registerForgetLogin(bean, binding.etCode.string(), binding.etPwd.string())
            }
            // Logged on each submit click during phone registration, unlike the once-only
            // code-entry event.
            if (useForWhat == UseForWhat.Register.ByPhone) {
                AppsFlyerUtils.addEvent("phone_login_submit_click", HashMap())
            }
        }
    }

    override fun initView() {
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        // The non-null assertion throws if the activity was started without the params extra.
        bean = intent.getParcelableExtra(LOGIN_PARAMS)!!
        startCountDownTimer = intent.getBooleanExtra(STARTCOUNTDOWNTIMER, false)
        binding.ivBack.fitStatusBar().pressEffect(this)
        binding.etPwd.transformationMethod = AsteriskPasswordTransformationMethod()
        binding.etPwd.hint = TranslateResource.getStringResources("phone_register_password_hint")
        binding.tvPwdRule.text = TranslateResource.getStringResources("phone_register_password_rule")
        binding.etCode.typeface = FontsUtil.getDDINExpBold()
        binding.etPwd.typeface = FontsUtil.getDDINExpBold()
        binding.etCode.hint = TranslateResource.getStringResources("phone_register_sms_hint")
        binding.tvCommit.text = TranslateResource.getStringResources("next_step")
        binding.tvSend.text = TranslateResource.getStringResources("get_sms_code")
        binding.smsCodeLayout.visibility = View.VISIBLE
        // The keyboard opens for the code field after a 400 ms delay instead of at once during
        // setup.
        binding.etCode.postDelayed({ PRhCommonUtil.showSoftInput(binding.etCode) }, 400)
        PressEffectUtil.addPressEffect(
            binding.tvSend,
            binding.ivEye,
            binding.tvCommit,
        )
        // Registers the listener so that a successful login calls onUserLogin.
        PRhUserInfoManager.registerLoginListener(this)
        // Starts the countdown at once only when the caller asked for it, for example when a code
        // was already sent before this screen opened.
        countDownTimer(startCountDownTimer)
        setupInvitationBlock()
        // The invitation block is always hidden; the verify-way text comes straight from the bean.
        binding.tvWay.text = bean.verifyWay

        // Email registration and email login use translated titles; every other purpose uses the
        // title carried in the bean.
        if (useForWhat == UseForWhat.Register.ByEmail) {
            binding.tvTitle.text = TranslateResource.getStringResources("login_email")
        } else if (useForWhat == UseForWhat.Login.ByEmail) {
            binding.tvTitle.text = TranslateResource.getStringResources("Recharge_password")
        } else {
            binding.tvTitle.text = bean.registerTitle
        }

    }

    override fun initViewModel() {
        viewModel.initProvider(LoginApiProvider(this))
        val event = viewModel.uiEvent
        // Collects inside lifecycleScope, so collection stops when the activity is destroyed.
        lifecycleScope.launch {
            event.collect {
                registerUiEvent(it)
            }
        }
        // A true value from a successful send starts the countdown; a false value is ignored by
        // countDownTimer.
        viewModel.smsLiveData.observe(this) { start ->
            countDownTimer(start)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        PressEffectUtil.removePressEffect(
            binding.tvSend, binding.ivEye, binding.tvCommit,
        )
        // Cancelling the ticker stops its callbacks from writing to views after the activity is
        // gone.
        smsJob?.cancel()
        smsJob = null
    }

    override fun onUserLogin(loginType: String) {
        // New users go to the profile screen with banBack cleared; others go to the main screen.
        // In both cases the loading pop is hidden and this screen is finished.
        if (PRhUserInfoManager.isNewUser) {
            bean.banBack = false
            PRhPerfectInfoActivity.jump(this, bean)
        } else {
            PRhMainActivity.jumpFromLogin(this)
        }
        PopLoading.hide(this)
        finish()
    }

}
