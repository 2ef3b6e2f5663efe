/*
 * Asks the user to confirm a phone number by entering a six-digit SMS code. The caller starts it
 * through jump, which passes the country code, number and optional mask as extras; initView reads
 * them and builds the formatted number used for display and submission. Tapping send asks the view
 * model for a code, and each value on smsLiveData starts a resend countdown held in smsJob. Commit
 * sends the formatted number and the entered code, and a later login callback opens the main
 * screen and closes this one.
 */
package com.renmeza.Rhythm.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.belviria.common.base.RootActivity
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.tickFlow
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.PhoneNumberUtil
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.api.http.PRhIApiCodeControl
import com.renmeza.Rhythm.databinding.ActivityLoginReverifyPhoneBinding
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

class PRhReverifyPhoneActivity : PRhBaseNewActivity(), PRhIApiCodeControl, PRhILoginStatusListener {

    companion object {
        /**
         * The extra keys must match the ones read in initView; phoneMask defaults to empty, so the
         * formatted number is shown instead of a mask.
         */
        fun jump(context: Context, countryCode: String, phoneNo: String, phoneMask: String = "") {
            val intent = Intent(context, PRhReverifyPhoneActivity::class.java)
            intent.putExtra("countryCode", countryCode)
            intent.putExtra("phone", phoneNo)
            intent.putExtra("phoneMask", phoneMask)
            context.startActivity(intent)
        }
    }

    private val binding by PRhActivityViewBindingDelegate(this, ActivityLoginReverifyPhoneBinding::class.java)

    private val viewModel by viewModels<PRhBindViewModel>()

    /**
     * Keeps the running countdown so onDestroy can cancel it.
     */
    private var smsJob: Job? = null

    private lateinit var mCountryCode: String
    private lateinit var phoneNo: String
    private var phoneMask: String = ""
    /**
     * Set in initView from the number and country code, and used both as the fallback label and as
     * the number passed to reverifyPhone. sendSms instead passes the raw number and the country
     * code separately.
     */
    private lateinit var phoneNoWithCountryCode: String

    override fun getLayoutView(): View = binding.root

    override fun initListener() {
        binding.ivBack.clickEvent {
            finish()
        }

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only when the trimmed text is exactly six characters. For
                // example, " 123456 " enables it, while "12345" or "1234567" does not.
                binding.tvCommit.isEnabled = s.toString().trim().length == 6
                binding.etCode.changeBg()
            }
        })

        binding.tvSend.clickEvent {
            sendSms()
            // Shows the keyboard on the code field 400 ms after the send request, so the user can
            // type the code once it arrives.
            binding.etCode.postDelayed({ PRhCommonUtil.showSoftInput(binding.etCode) }, 400L)
        }

        binding.tvCommit.clickEvent {
            hideSoftInput()
            submitBind()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PressEffectUtil.removePressEffect(binding.tvSend, binding.tvCommit)
        // Cancelling stops the countdown callbacks from touching the views after the activity is
        // destroyed.
        smsJob?.cancel()
        smsJob = null
    }

    override fun initView() {

        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)

        // Missing extras become empty strings, so the lateinit fields are always set before
        // anything reads them.
        mCountryCode = intent.getStringExtra("countryCode") ?: ""
        phoneNo = intent.getStringExtra("phone") ?: ""
        phoneMask = intent.getStringExtra("phoneMask") ?: ""

        binding.ivBack.fitStatusBar().pressEffect(this)
        binding.tvTitle.text = TranslateResource.getStringResources("yanzheng_mobile")
        phoneNoWithCountryCode = PhoneNumberUtil.formatPhoneNumber(phoneNo, mCountryCode)
        binding.tvWay.text = phoneMask.ifEmpty { phoneNoWithCountryCode }

        binding.etCode.typeface = FontsUtil.DDINExpBold
        binding.etCode.hint = TranslateResource.getStringResources("phone_register_sms_hint")
        binding.tvCommit.text = TranslateResource.getStringResources("next_step")
        binding.tvSend.text = TranslateResource.getStringResources("get_sms_code")
        binding.smsCodeLayout.isVisible = true
        binding.tvServiceAgreement.alpha = 0.6f

        PressEffectUtil.addPressEffect(binding.tvSend, binding.tvCommit)
        // Registers this screen with the user info manager so onUserLogin can be called on it.
        PRhUserInfoManager.registerLoginListener(this)
    }

    override fun initViewModel() {
        viewModel.initProvider(LoginApiProvider(this@PRhReverifyPhoneActivity))

        // Events are collected in the lifecycle scope and handed to registerUiEvent, so collection
        // stops with the activity.
        lifecycleScope.launch {
            viewModel.uiEvent.collect {
                registerUiEvent(it)
            }
        }
        // Every value posted to smsLiveData starts a new countdown.
        viewModel.smsLiveData.observe(this) { countDownTimer(it) }
    }

    // 60-second countdown before the code can be requested again
    @SuppressLint("SetTextI18n")
    private fun countDownTimer(success: Boolean) {
        smsJob = null
        // The first block gets the remaining count, shows it with an "s" suffix after the resend
        // label, and keeps send disabled. The second block restores the original label and
        // re-enables send when the count ends.
        smsJob = lifecycleScope.tickFlow(60L, {
            binding.tvSend.isEnabled = false
            binding.tvSend.text = "${TranslateResource.getStringResources("reget_code")}(${it}s)"
        }, {
            binding.tvSend.text = TranslateResource.getStringResources("get_sms_code")
            binding.tvSend.isEnabled = true
        })

        binding.smsHintLayout.isVisible = true
    }

    /**
     * A normal tap passes an empty captcha and key; captchaGraphDone supplies real values to retry
     * the request.
     */
    private fun sendSms(captcha: String = "", cKey: String = "") {
        viewModel.sendSmsForReverify(phoneNo, mCountryCode, captcha, cKey)
    }

    private fun submitBind() {
        viewModel.reverifyPhone(phoneNoWithCountryCode, binding.etCode.string())
    }

    /**
     * Opens the main screen, hides the loading pop, and finishes, so back does not return to this
     * screen.
     */
    override fun onUserLogin(loginType: String) {
        PRhMainActivity.jumpFromLogin(this)
        PopLoading.hide(this)
        finish()
    }

    override fun captchaGraphDone(code: String, key: String) {
        sendSms(code, key)
    }
}
