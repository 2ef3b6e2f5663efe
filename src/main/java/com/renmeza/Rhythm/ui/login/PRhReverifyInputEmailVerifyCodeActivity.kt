/*
 * Drives the email re-verification step, in which a code is mailed to the entered address and the
 * user types it back to finish logging in. jump packs the masked email and phone, uid and typed
 * email into the intent and tags it as ReVerify.ByEmail. A code request goes out as soon as the
 * screen opens, and each response on smsEmailLiveData starts the resend countdown. Captcha
 * challenges and H5 verification results both feed back into sendSms. A successful login reported
 * through PRhILoginStatusListener ends the flow by opening the main screen.
 */
package com.renmeza.Rhythm.ui.login

import org.json.JSONObject
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope

import com.belviria.common.activity.webview.H5
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.onClick
import com.belviria.common.extension.setVisible
import com.belviria.common.extension.tickFlow
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.AppExecutors
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.api.http.PRhIApiCodeControl
import com.renmeza.Rhythm.api.http.PRhVerificationSmsReceiver
import com.renmeza.Rhythm.databinding.ActivityLoginReverifyInputEmailVerifyCodeBinding
import com.renmeza.Rhythm.tools.dialog.PRhCaptchaGraphDialog
import com.renmeza.Rhythm.ui.PRhMainActivity
import com.renmeza.Rhythm.ui.login.callback.PRhILoginStatusListener
import com.renmeza.Rhythm.ui.login.manager.PRhGlobalLoginAction
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.login.manager.UseForWhat
import com.renmeza.Rhythm.ui.login.viewmodel.PRhLoginViewModel
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.string
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class PRhReverifyInputEmailVerifyCodeActivity :
    PRhBaseNewActivity(), PRhVerificationSmsReceiver, PRhIApiCodeControl, PRhILoginStatusListener {

    companion object {
        const val EMAIL_MASK: String = "emailMask"
        const val PHONE_MASK: String = "phoneMask"
        const val UID: String = "uid"
        const val INPUT_EMAIL: String = "input_email"

        /**
         * Extras written here are read back in initView with orEmpty, so a caller passing empty
         * strings gets the same result as omitting a key.
         */
        fun jump(context: Context, emailMask: String, phoneMask: String, uid: String, inputEmail: String) {
            val starter = Intent(context, PRhReverifyInputEmailVerifyCodeActivity::class.java).apply {
                putExtra(EMAIL_MASK, emailMask)
                putExtra(PHONE_MASK, phoneMask)
                putExtra(UID, uid)
                putExtra(INPUT_EMAIL, inputEmail)
                UseForWhat.putUseForWhat(this, UseForWhat.ReVerify.ByEmail)
            }
            context.startActivity(starter)
        }
    }

    private val binding by PRhActivityViewBindingDelegate(this, ActivityLoginReverifyInputEmailVerifyCodeBinding::class.java)
    private val viewModel by viewModels<PRhLoginViewModel>()

    private var smsJob: Job? = null
    private var emailMask = ""
    private var phoneMask = ""
    private var uid = ""
    private var inputEmail = ""

    /**
     * Runs on every smsEmailLiveData emission, true or false alike, because success is never read;
     * the send button becomes visible and the hint row appears on the first response.
     */
    private fun countDownTimer(success: Boolean) {
        smsJob?.cancel()
        smsJob = null
        binding.tvSend.setVisible()
        // 60 second resend countdown; the send button is disabled until it finishes
        smsJob = lifecycleScope.tickFlow(60,
            {
                // While ticking, the button stays disabled and shows the tick value with an 's'
                // suffix, so a tick of 42 reads as the resend label followed by "(42s)".
                binding.tvSend.isEnabled = false
                binding.tvSend.text =
                    "${TranslateResource.getStringResources("reget_code")}($it${'s'})"
            }, {
                // When the flow completes, the original label returns and the user can request a
                // new code.
                binding.tvSend.text = TranslateResource.getStringResources("get_sms_code")
                binding.tvSend.isEnabled = true
            })
        binding.smsHintLayout.isVisible = true
    }

    override fun getLayoutView(): View = binding.root

    override fun initListener() {
        // Keep the H5 verification callback registered for the lifetime of the activity
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                // LifecycleRegistry replays ON_CREATE to an observer added later, so the callback
                // is registered even though the observer is attached inside initListener.
                Lifecycle.Event.ON_CREATE -> {
                    H5.registerVerifyResult(verifyResultCallback)
                }

                // Unregistering here pairs with the ON_CREATE registration, so H5 stops holding
                // this activity's callback once it is destroyed.
                Lifecycle.Event.ON_DESTROY -> {
                    H5.unregisterVerifyResult(verifyResultCallback)
                }

                else -> {
                }
            }
        })
        // The commit button is enabled only when the trimmed text is exactly six characters: "
        // 123456 " enables it, while "12345" or "1234567" does not.
        binding.etCode.addTextChangedListener(
            beforeTextChanged = { _, _, _, _ -> },
            onTextChanged = { _, _, _, _ -> },
            afterTextChanged = {
                binding.tvCommit.isEnabled = (it.toString().trim().length == 6)
                if (binding.etCode.length() > 0 && binding.etCode.isFocused) {
                    binding.smsCodeLayout.setBackgroundColor(Color.parseColor("#F2F2F2"))
                } else {
                    binding.smsCodeLayout.setBackgroundColor(Color.parseColor("#F2F2F2"))
                }
            },
        )
        binding.tvSend.onClick { sendSms() }

        // Hides the keyboard before the entered code is submitted.
        binding.tvCommit.onClick(1000) {
            hideSoftInput()
            submitBind()
        }
    }

    override fun initView() {
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        binding.ivBack.fitStatusBar()
        // Any missing extra becomes an empty string, so later calls never receive null.
        emailMask = intent.getStringExtra(EMAIL_MASK).orEmpty()
        phoneMask = intent.getStringExtra(PHONE_MASK).orEmpty()
        uid = intent.getStringExtra(UID).orEmpty()
        inputEmail = intent.getStringExtra(INPUT_EMAIL).orEmpty()

        binding.tvTitle.text = TranslateResource.getStringResources("yanzheng_youxiang")
        binding.tvWay.text =
            "${TranslateResource.getStringResources("code_has_been_send", emailMask)}"
        // The link to another verification method appears only when both an email mask and a phone
        // mask exist. Tapping it closes this screen and opens the chooser with ByEmail as the
        // current way.
        if (emailMask.isNotEmpty() && phoneMask.isNotEmpty()) {
            binding.tvChooseOtherVerifyWay.isVisible = true
            binding.tvChooseOtherVerifyWay.text =
                TranslateResource.getStringResources("choose_another_method")
            binding.tvChooseOtherVerifyWay.onClick {
                finish()
                PRhReVerifyChooseWayActivity.jump(
                    this, JSONObject().put("email_mask", emailMask).put("phone_mask", phoneMask).toString()
                )
            }
        }

        binding.tvServiceAgreement.alpha = 0.6.toFloat()
        binding.etCode.typeface = FontsUtil.DDINExpBold
        binding.etCode.hint = TranslateResource.getStringResources("phone_register_sms_hint")
        binding.tvCommit.text = TranslateResource.getStringResources("next_step")
        binding.tvSend.text = TranslateResource.getStringResources("get_sms_code")
        binding.smsCodeLayout.isVisible = true
        PressEffectUtil.addPressEffect(binding.tvSend, binding.tvCommit)

        // Registering here is what makes onUserLogin run when the reverify call logs the user in.
        PRhUserInfoManager.registerLoginListener(this)
    }

    override fun initViewModel() {
        viewModel.initProvider(LoginApiProvider(this))
        // Events are collected in lifecycleScope, so collection stops when the activity is
        // destroyed.
        lifecycleScope.launch { viewModel.uiEvent.collect { registerUiEvent(it) } }
        viewModel.smsEmailLiveData.observe(this) { countDownTimer(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first code request is sent on open, after super.onCreate has finished whatever setup
        // the base class performs.
        sendSms()
    }

    override fun onDestroy() {
        super.onDestroy()
        PressEffectUtil.removePressEffect(binding.tvSend, binding.tvCommit)
        // Cancelling the countdown stops its tick and finish callbacks from touching the binding
        // after destroy.
        smsJob?.cancel()
        smsJob = null
    }

    /**
     * The "email_code" type is the same string verifyResultCallback matches. The captcha and key
     * are empty on a normal send and are filled in only on the retry from doCaptchaDone.
     */
    private fun sendSms(captcha: String = "", cKey: String = "") {
        viewModel.sendEmailCodeForReverify(
            "email_code", inputEmail, PRhGlobalLoginAction.phoneNumber, captcha, cKey
        )
    }

    private fun submitBind() {
        // Sends the typed email, the uid from the intent and the raw text of the code field.
        viewModel.reverifyEmail(
            inputEmail, uid,
            binding.etCode.string()
        )
    }

    // Resends the email code when the H5 verification reports this code type
    private val verifyResultCallback: ((String) -> Unit) = { smsOutType ->
        if (smsOutType == "email_code") {
            sendSms()
        }
    }

    /**
     * Posts to the main thread, so the captcha dialog is shown on the UI thread whichever thread
     * calls this.
     */
    override fun doCaptcha(key: String, url: String, hash3: String) {
        AppExecutors.mainThread().execute {
            PRhCaptchaGraphDialog.showContext(this, key, url, hash3)
        }
    }

    override fun doCaptchaDone(code: String, key: String) {
        // Repeats the email code request, this time carrying the solved captcha code and its key.
        sendSms(code, key)
    }

    override fun onUserLogin(loginType: String) {
        // Hides the loading popup and disables commit so the code cannot be submitted again while
        // the main screen opens.
        PopLoading.hide(this)
        binding.tvCommit.isEnabled = false
        val startIntent = Intent(this, PRhMainActivity::class.java).apply {
            putExtra("from", "login")
            putExtra("isNewUser", false)
            // The speed-dating flag is forwarded only when this activity was itself started with
            // login_dialog set to true.
            if (intent.getBooleanExtra("login_dialog", false)) {
                putExtra("startSpeedDatingActivity", true)
            }
            // CLEAR_TOP with SINGLE_TOP reuses a main activity already in the task and removes
            // everything above it, rather than stacking a new copy.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        startActivity(startIntent)
        setResult(RESULT_OK)
        finish()
    }
}
