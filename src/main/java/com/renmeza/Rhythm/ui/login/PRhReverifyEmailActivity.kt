package com.renmeza.Rhythm.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.tickFlow
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.api.http.PRhIApiCodeControl
import com.renmeza.Rhythm.databinding.ActivityLoginReverifyEmailBinding
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import com.renmeza.Rhythm.ui.PRhMainActivity
import com.renmeza.Rhythm.ui.login.callback.PRhILoginStatusListener
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.login.viewmodel.PRhBindViewModel
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.changeBg
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.extension.pressEffect
import com.renmeza.im.base.extension.string
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Screen where the user re-verifies an email address by requesting a code by email and submitting
 * it; a successful login reported through PRhILoginStatusListener moves on to the main screen.
 */
class PRhReverifyEmailActivity : PRhBaseNewActivity(), PRhIApiCodeControl, PRhILoginStatusListener {
    private lateinit var mEmail: String
    private var emailMask: String = ""
    private var smsJob: Job? = null

    companion object {
        /**
         * Both values travel as intent extras that initView reads back. An empty emailMask makes
         * the screen show the full address instead.
         */
        fun jump(context: Context, email: String, emailMask: String = "") {
            val intent = Intent(context, PRhReverifyEmailActivity::class.java)
            intent.putExtra("email", email)
            intent.putExtra("emailMask", emailMask)
            context.startActivity(intent)
        }
    }

    private val binding by PRhActivityViewBindingDelegate(this, ActivityLoginReverifyEmailBinding::class.java)
    private val viewModel: PRhBindViewModel by viewModels()

    @SuppressLint("SetTextI18n")
    private fun countDownTimer(success: Boolean) {
        smsJob = null
        smsJob = lifecycleScope.tickFlow(60, {
            binding.tvSend.isEnabled = false
            binding.tvSend.text = "${TranslateResource.getStringResources("reget_code")}(${it}s)"
        }, {
            binding.tvSend.text = TranslateResource.getStringResources("get_sms_code")
            binding.tvSend.isEnabled = true
        })
        binding.smsHintLayout.visibility = View.VISIBLE
    }

    /**
     * The first request goes out with an empty captcha and key. If a graphic captcha is needed,
     * captchaGraphDone repeats the request with the answer and its key.
     */
    private fun sendSms(captcha: String = "", cKey: String = "") {
        viewModel.sendEmailCodeForReverify("email_code", mEmail, captcha, cKey)
    }

    private fun submitBind() {
        // The result of reverifyEmail is not read here. It arrives through the uiEvent stream and
        // the login listener.
        viewModel.reverifyEmail(mEmail, binding.etCode.string())
    }

    /**
     * Callback from PRhIApiCodeControl that re-sends the email code with the solved captcha.
     */
    override fun captchaGraphDone(code: String, key: String) {
        sendSms(code, key)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initListener() {
        binding.ivBack.clickEvent {
            finish()
        }
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Commit is only enabled once a 6-character code has been entered
                binding.tvCommit.isEnabled = s.toString().trim().length == 6
                binding.etCode.changeBg()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.tvSend.clickEvent {
            sendSms()
        }
        binding.tvCommit.clickEvent {
            hideSoftInput()
            submitBind()
        }
    }

    override fun initView() {
        setStatusBarIconAndTextStyle(StatusBarIconAndTextStyle.DARK)
        // mEmail is lateinit, so it must be assigned here before sendSms or submitBind reads it,
        // or access throws UninitializedPropertyAccessException. A missing extra becomes an empty
        // string.
        mEmail = intent.getStringExtra("email") ?: ""
        emailMask = intent.getStringExtra("emailMask") ?: ""
        binding.ivBack.fitStatusBar().pressEffect(this)
        binding.tvTitle.text = TranslateResource.getStringResources("yanzheng_youxiang")
        binding.tvWay.text = emailMask.ifEmpty { mEmail }
        binding.etCode.typeface = FontsUtil.DDINExpBold
        binding.etCode.hint = TranslateResource.getStringResources("phone_register_sms_hint")
        binding.tvCommit.text = TranslateResource.getStringResources("next_step")
        binding.tvSend.text = TranslateResource.getStringResources("get_sms_code")
        binding.smsCodeLayout.visibility = View.VISIBLE
        binding.tvServiceAgreement.alpha = .6f
        // The keyboard is opened after a 400 ms delay rather than immediately.
        binding.etCode.postDelayed({
            PRhCommonUtil.showSoftInput(binding.etCode)
        }, 400)
        PressEffectUtil.addPressEffect(binding.tvSend, binding.tvCommit)
        // Makes this activity receive onUserLogin once verification logs the user in.
        PRhUserInfoManager.registerLoginListener(this)
    }

    override fun initViewModel() {
        // The provider is set before the event streams are observed, so the view model has its API
        // source before any request is made.
        viewModel.initProvider(LoginApiProvider(this))
        lifecycleScope.launch {
            // Collection runs in lifecycleScope, so it stops when the activity is destroyed. Each
            // UI event goes to the base class handler registerUiEvent.
            viewModel.uiEvent.collect {
                registerUiEvent(it)
            }
        }
        viewModel.smsLiveData.observe(this) {
            countDownTimer(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the press effects added in initView. Cancelling smsJob stops the countdown from
        // updating views after destruction.
        PressEffectUtil.removePressEffect(binding.tvSend, binding.tvCommit)
        smsJob?.cancel()
        smsJob = null
    }

    override fun onUserLogin(loginType: String) {
        // Opens the main screen, hides any loading pop-up, and closes this screen so Back does not
        // return to it.
        PRhMainActivity.jumpFromLogin(this)
        PopLoading.hide(this)
        finish()
    }
}
