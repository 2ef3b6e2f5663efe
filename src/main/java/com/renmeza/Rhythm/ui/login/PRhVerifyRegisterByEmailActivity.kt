/*
 * Drives an email verification screen that asks for an emailed code as soon as it opens, then
 * takes a six-digit code and a password and submits them as a registration or a password reset,
 * depending on the UseForWhat value in the intent. The view model reports back in two ways:
 * smsEmailLiveData starts a sixty-second resend countdown, and the uiEvent flow is handed to
 * registerUiEvent. A captcha challenge comes in through doCaptcha, and the solved code sends the
 * email request again through doCaptchaDone. A finished login arrives through onUserLogin, which
 * moves on to the profile or main screen. Callers should use jump so that both the params extra
 * and the UseForWhat value are present.
 */
package com.renmeza.Rhythm.ui.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belviria.common.activity.webview.H5
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.onClick
import com.belviria.common.extension.tickFlow
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.AppExecutors
import com.belviria.common.utils.AsteriskPasswordTransformationMethod
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.gyf.immersionbar.ImmersionBar
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.api.http.PRhIApiCodeControl
import com.renmeza.Rhythm.api.http.PRhVerificationSmsReceiver
import com.renmeza.Rhythm.databinding.ActivityPhoneRegisterByEmailBinding
import com.renmeza.Rhythm.tools.dialog.PRhCaptchaGraphDialog
import com.renmeza.Rhythm.ui.PRhMainActivity
import com.renmeza.Rhythm.ui.login.callback.PRhILoginStatusListener
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.login.manager.UseForWhat
import com.renmeza.Rhythm.ui.login.viewmodel.PRhLoginViewModel
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PRhVerifyRegisterByEmailActivity : PRhBaseNewActivity(), PRhVerificationSmsReceiver,
    PRhIApiCodeControl,
    PRhILoginStatusListener {

    private val binding: ActivityPhoneRegisterByEmailBinding by PRhActivityViewBindingDelegate(
        this, ActivityPhoneRegisterByEmailBinding::class.java
    )
    /**
     * Assigned only in initView from the LOGIN_PARAMS extra; being lateinit, any read before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var bean: PRhLoginParamsBean

    /**
     * Holds the running resend countdown so a new code request can cancel the old ticker first;
     * without this, two timers would both write to tvSend.
     */
    private var smsJob: Job? = null

    private val viewModel: PRhLoginViewModel by viewModels()

    /**
     * Read from the intent through the UseForWhat delegate; it picks the title and which submit
     * call the commit button makes.
     */
    private val useForWhat by UseForWhat.getUseForWhat(this)

    /**
     * Kept in a field so that the same lambda instance is passed to H5 for both registering and
     * unregistering. When the reported outType is "email_resetPwd", it asks for a new email code
     * with empty captcha code and key.
     */
    private val verifyResultCallback: (outType: String) -> Unit = { smsOutType ->
        if (smsOutType in listOf(
                "email_resetPwd"
            )
        ) {
            if (useForWhat == UseForWhat.Register.ByEmail || useForWhat == UseForWhat.Login.ByEmail || useForWhat == UseForWhat.ResetPwd.ByEmail) {
                viewModel.sendEmailCode(bean, "", "")
            } else {
                viewModel.sendEmailCode(bean, "", "")
            }
        }
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initListener() {
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Commit is enabled only when the trimmed code is exactly 6 characters and the
            // password is 8 to 16 long; for example, "123456" with a 10-character password enables
            // it, while "12345" does not. Once more than five characters are typed, focus jumps to
            // the password field.
            override fun afterTextChanged(s: Editable?) {
                binding.tvCommit.isEnabled =
                    s.toString().trim().length == 6 && binding.etPwd.length() in 8..16
                if (s.toString().trim().length > 5) {
                    binding.etPwd.requestFocus()
                }
                if (binding.etCode.length() > 0 && binding.etCode.isFocused) {
                    binding.smsCodeLayout.setBackgroundColor(Color.parseColor("#F2F2F2"))
                } else {
                    binding.smsCodeLayout.setBackgroundColor(Color.parseColor("#F2F2F2"))
                }
            }
        })
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Recomputes the same enable condition from the password side, so an edit in
                // either field can switch the commit button on or off.
                binding.tvCommit.isEnabled =
                    binding.etCode.length() == 6 && s.toString().trim().length in 8..16
                if (binding.etPwd.length() > 0 && binding.etPwd.isFocused) {
                    binding.pwdLayout.setBackgroundColor(Color.parseColor("#F2F2F2"))
                } else {
                    binding.pwdLayout.setBackgroundColor(Color.parseColor("#F2F2F2"))
                }
            }
        })
        // Refreshes the background of both input layouts whenever the code field gains or loses
        // focus.
        binding.etCode.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (binding.etCode.length() > 0 && binding.etCode.isFocused) {
                    binding.smsCodeLayout.setBackgroundColor(Color.parseColor("#F2F2F2"))
                } else {
                    binding.smsCodeLayout.setBackgroundColor(Color.parseColor("#F2F2F2"))
                }
                if (binding.etPwd.length() > 0 && binding.etPwd.isFocused) {
                    binding.pwdLayout.setBackgroundColor(Color.parseColor("#F2F2F2"))
                } else {
                    binding.pwdLayout.setBackgroundColor(Color.parseColor("#F2F2F2"))
                }
            }
        // The selected state shows the password as plain text, and the unselected state masks it
        // with asterisks.
        binding.ivEye.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.ivEye.setImageResource(R.drawable.icon_password_open)
                binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.ivEye.setImageResource(R.drawable.icon_password_close)
                binding.etPwd.transformationMethod = AsteriskPasswordTransformationMethod()
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            binding.etPwd.setSelection(binding.etPwd.length())
        }
        // A manual resend calls sendEmailCode with only the bean, leaving captcha values to the
        // view model's defaults.
        binding.tvSend.setOnClickListener {
            if (useForWhat == UseForWhat.Register.ByEmail || useForWhat == UseForWhat.Login.ByEmail || useForWhat == UseForWhat.ResetPwd.ByEmail) {
                viewModel.sendEmailCode(bean)
            } else {
                viewModel.sendEmailCode(bean)
            }
        }
        // The keyboard is hidden before submitting. Reset mode calls resetForgetLoginByEmail.
        // Register and login by email call registerByMail with a copy of the bean whose type is
        // "register", so the stored bean keeps its own type. Every other mode falls through to the
        // reset call.
        binding.tvCommit.setOnClickListener {
            hideSoftInput()
            if (useForWhat == UseForWhat.ResetPwd.ByEmail) {
                viewModel.resetForgetLoginByEmail(
                    bean, binding.etCode.text.toString(), binding.etPwd.text.toString()
                )
            } else if (useForWhat == UseForWhat.Register.ByEmail || useForWhat == UseForWhat.Login.ByEmail) {
                viewModel.registerByMail(
                    bean.copy(type = "register"),
                    binding.etCode.text.toString(),
                    binding.etPwd.text.toString()
                )
            } else {
                viewModel.resetForgetLoginByEmail(
                    bean, binding.etCode.text.toString(), binding.etPwd.text.toString()
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun countDownTimer(start: Boolean) {
        if (start) {
            smsJob?.cancel()
            smsJob = null
            smsJob = lifecycleScope.tickFlow(60, onTick = {
                binding.tvSend.isEnabled = false
                binding.tvSend.text = TranslateResource.getStringResources("reget_code") + "(" + it + "s)"
            }, onFinish = {
                binding.tvSend.text = TranslateResource.getStringResources("get_sms_code")
                binding.tvSend.isEnabled = true
            })
            binding.smsHintLayout.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        val initBar = ImmersionBar.with(this, false)
        initBar.transparentStatusBar()
        initBar.init()
        this.binding.ivBack.fitStatusBar()
        // The non-null assertion throws if the activity is started without LOGIN_PARAMS, which
        // jump always supplies.
        this.bean = this.intent.getParcelableExtra(LOGIN_PARAMS)!!
        this.binding.tvServiceAgreement.alpha = 0.6f
        this.binding.etPwd.transformationMethod = AsteriskPasswordTransformationMethod()
        this.binding.etPwd.hint = TranslateResource.getStringResources("phone_register_password_hint")
        this.binding.tvPwdRule.text = TranslateResource.getStringResources("phone_register_password_rule")
        this.binding.etCode.typeface = FontsUtil.dDINExpBold
        this.binding.etPwd.typeface = FontsUtil.dDINExpBold
        this.binding.etCode.hint = TranslateResource.getStringResources("phone_register_sms_hint")
        this.binding.tvCommit.text = TranslateResource.getStringResources("next_step")
        this.binding.tvSend.text = TranslateResource.getStringResources("get_sms_code")
        this.binding.smsCodeLayout.visibility = View.VISIBLE
        // The link to another verification method appears only when both masks are non-empty.
        // Tapping it closes this screen and opens the chooser with the same bean.
        if (this.bean.emailMask.isNotEmpty() && this.bean.phoneMask.isNotEmpty()) {
            this.binding.tvChooseOtherVerifyWay.visibility = View.VISIBLE
            this.binding.tvChooseOtherVerifyWay.text =
                TranslateResource.getStringResources("choose_another_method")
            this.binding.tvChooseOtherVerifyWay.onClick {
                finish()
                PRhVerifyWayActivity.jump(this, this.bean)
            }
        }
        PressEffectUtil.addPressEffect(binding.tvSend, binding.ivEye, binding.tvCommit)
        binding.tvWay.text =
            TranslateResource.getStringResources("code_has_been_send", this.bean.verifyEmail)
        // Register, login and re-verify by email get the fixed "login_email" title; every other
        // mode shows the bean's registerTitle.
        if (useForWhat == UseForWhat.Register.ByEmail || useForWhat == UseForWhat.Login.ByEmail || useForWhat == UseForWhat.ReVerify.ByEmail) {
            binding.tvTitle.text = TranslateResource.getStringResources("login_email")
        } else {
            binding.tvTitle.text = bean.registerTitle
        }

        setupInvitationBlock()
        // Registered so that PRhUserInfoManager can call onUserLogin when a login completes.
        PRhUserInfoManager.registerLoginListener(this)
    }

    private fun setupInvitationBlock() {
        binding.llInvitationUserId.visibility = View.GONE
    }

    override fun initViewModel() {
        // The provider is installed before the event flow and LiveData are wired, so later view
        // model calls have it in place.
        viewModel.initProvider(LoginApiProvider(this))
        val uiEvent = viewModel.uiEvent
        // Collection runs in lifecycleScope and is therefore cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            uiEvent.collect {
                registerUiEvent(it)
            }
        }
        viewModel.smsEmailLiveData.observe(this, this::countDownTimer)
        // LifecycleRegistry replays earlier events to a newly added observer, so ON_CREATE still
        // reaches this observer even though it is added during creation.
        this.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        H5.registerVerifyResult(verifyResultCallback)
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        H5.unregisterVerifyResult(verifyResultCallback)
                    }

                    else -> {

                    }
                }
            }
        })
    }

    /**
     * May be called off the main thread, so showing the dialog is posted to the main thread.
     */
    override fun doCaptcha(key: String, url: String, hash3: String) {
        AppExecutors.mainThread().execute {
            PRhCaptchaGraphDialog.showContext(this, key, url, hash3)
        }
    }

    /**
     * Sends the email code request again, this time with the solved captcha code and its key.
     */
    override fun doCaptchaDone(code: String, key: String) {
        if (useForWhat == UseForWhat.Register.ByEmail || useForWhat == UseForWhat.Login.ByEmail || useForWhat == UseForWhat.ResetPwd.ByEmail) {
            viewModel.sendEmailCode(bean, code, key)
        } else {
            viewModel.sendEmailCode(bean, code, key)
        }
    }

    /**
     * Sends the first code automatically when the screen opens. It reads bean, so it depends on
     * initView having assigned it by this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        if (useForWhat == UseForWhat.Register.ByEmail || useForWhat == UseForWhat.Login.ByEmail || useForWhat == UseForWhat.ResetPwd.ByEmail) {
            viewModel.sendEmailCode(bean, "", "")
        } else {
            viewModel.sendEmailCode(bean, "", "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the press effect that initView added to the same three views.
        PressEffectUtil.removePressEffect(binding.tvSend, binding.ivEye, binding.tvCommit)
    }

    /**
     * Hides the loading popup and re-enables commit. New users go to profile completion with
     * banBack cleared; everyone else goes to the main screen. This screen finishes in both cases.
     */
    override fun onUserLogin(loginType: String) {
        PopLoading.hide()
        binding.tvCommit.isEnabled = true
        if (PRhUserInfoManager.isNewUser) {
            bean.banBack = false
            PRhPerfectInfoActivity.jump(this, bean)
        } else {
            PRhMainActivity.jumpFromLogin(this)
        }
        PopLoading.hide(this)
        finish()
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing main activity and clears whatever is above it.
     * The login_dialog flag from this screen's intent is forwarded as startSpeedDatingActivity.
     * RESULT_OK is set before finishing, so a caller started for a result receives it.
     */
    private fun startMainActivity() {
        binding.tvCommit.isEnabled = false
        val intent = Intent(this, PRhMainActivity::class.java).apply {
            putExtra("from", "login")
            putExtra("isNewUser", false)
            putExtra("tab", "index_live")
            if (this@PRhVerifyRegisterByEmailActivity.intent.getBooleanExtra("login_dialog", false)) putExtra("startSpeedDatingActivity", true)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        startActivity(intent)
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        /**
         * The intent extra key under which jump stores the parcelled login params and initView
         * reads them back.
         */
        const val LOGIN_PARAMS = "loginParams"

        /**
         * Puts both the bean and the UseForWhat value into the intent; initView and the useForWhat
         * delegate each depend on one of them.
         */
        fun jump(context: Context, useForWhat: UseForWhat, bean: PRhLoginParamsBean) {
            val intent = Intent(context, PRhVerifyRegisterByEmailActivity::class.java)
            intent.putExtra(LOGIN_PARAMS, bean)
            UseForWhat.putUseForWhat(intent, useForWhat)
            context.startActivity(intent)
        }
    }
}
