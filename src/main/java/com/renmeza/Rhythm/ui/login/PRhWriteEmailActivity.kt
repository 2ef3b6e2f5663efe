/*
 * Collects an email address for a password-reset flow, using the login parameters passed in
 * through the intent extra. initView reads those parameters, fills the localized texts, and either
 * prefills the field or opens the keyboard. initListener enables the next button after a simple
 * format check; on tap it asks the view model to check the email against the user id. A successful
 * check calls sendEmailCode, and a true value on smsLiveData opens the register screen in
 * reset-password mode. The captcha callback sends the code again with the solved code and key.
 */
package com.renmeza.Rhythm.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToString
import com.torvalia.gift.network.NetworkResult
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.api.http.PRhIApiCodeControl
import com.renmeza.Rhythm.databinding.ActivityLoginReverifyContactBinding
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import com.renmeza.Rhythm.ui.login.manager.UseForWhat
import com.renmeza.Rhythm.ui.login.viewmodel.PRhBindViewModel
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.extension.pressEffect
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate
import kotlinx.coroutines.launch

class PRhWriteEmailActivity : PRhBaseNewActivity(), PRhIApiCodeControl {

    companion object {
        const val LOGIN_PARAMS = "loginParams"

        /**
         * Puts the bean in the intent as a Parcelable extra under LOGIN_PARAMS; initView reads it
         * back from there.
         */
        fun jump(context: Context, bean: PRhLoginParamsBean) {
            val intent = Intent(context, PRhWriteEmailActivity::class.java).apply {
                putExtra(LOGIN_PARAMS, bean)
            }
            context.startActivity(intent)
        }

    }


    /**
     * Set in initView. The click and captcha handlers write the typed email into it before calling
     * the view model, so they rely on initView having run.
     */
    private lateinit var bean: PRhLoginParamsBean

    private val viewModel: PRhBindViewModel by viewModels()
    private val binding: ActivityLoginReverifyContactBinding by PRhActivityViewBindingDelegate(this, ActivityLoginReverifyContactBinding::class.java)

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initView() {
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)

        // The non-null assertion throws if the activity is started without this extra, as happens
        // when it is not started through jump.
        bean = intent.getParcelableExtra<PRhLoginParamsBean>(LOGIN_PARAMS)!!

        binding.ivBack.fitStatusBar().pressEffect(this)

        binding.tvTitle.text = TranslateResource.getStringResources("write_email")
        binding.tvHint0.text = TranslateResource.getStringResources("tota_showemail")
        binding.tvHint1.text = TranslateResource.getStringResources("verify_identidy")
        binding.etEmail.hint = TranslateResource.getStringResources("email_input")
        binding.tvWay.text = bean.emailMask
        binding.tvNext.text = R.string.next_step.resToString()

        PressEffectUtil.addPressEffect(binding.tvNext)

        // A known email fills the field, puts the cursor at the end and enables next directly.
        // This does not depend on the length and '@' rule in afterTextChanged.
        if (bean.email.isNotEmpty()) {
            binding.etEmail.setText(bean.email)
            binding.etEmail.setSelection(binding.etEmail.length())
            binding.tvNext.isEnabled = true
        } else {
            // Opens the keyboard 400 ms later, posted through the email field itself.
            binding.etEmail.postDelayed({
                PRhCommonUtil.showSoftInput(binding.etEmail)
            }, 400)
        }
    }

    override fun initViewModel() {
        viewModel.initProvider(LoginApiProvider(this))

        // Collects uiEvent for as long as lifecycleScope is active and hands each event to
        // registerUiEvent.
        lifecycleScope.launch {
            viewModel.uiEvent.collect {
                registerUiEvent(it)
            }
        }
        // The cast expects a Boolean value; countDownTimer acts only on true.
        viewModel.smsLiveData.observe(this) {
            countDownTimer(it as Boolean)
        }
    }

    override fun initListener() {
        binding.ivBack.clickEvent {
            finish()
        }

        // Each tap starts a new collector on the check flow. Only a SuccessResult carries on to
        // checkEmail; any other result is ignored here.
        binding.tvNext.clickEvent {
            bean.email = binding.etEmail.text.toString()
            val flow = viewModel.checkUserEmail(bean.email, bean.userid)
            lifecycleScope.launch {
                flow.collect {
                    if (it is NetworkResult.SuccessResult) {
                        val data = it.data as PRhLoginParamsBean
                        checkEmail(data)
                    }
                }
            }
        }
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvNext.isEnabled = s != null && s.length > 4 && s.contains("@")
            }
        })

    }

    /**
     * Sends the code for the bean returned by the server check, not for this activity's own bean
     * field.
     */
    internal fun checkEmail(bean: PRhLoginParamsBean) {
        viewModel.sendEmailCode(bean)
    }

    @SuppressLint("SetTextI18n")
    private fun countDownTimer(success: Boolean) {
        // A false emission does nothing; the user stays on this screen.
        if (!success) return
        hideSoftInput()
        // Passes a copy that keeps the email the user typed and only marks the flow as a password reset.
        val bean1 = bean.copy(loginType = "resetPwd")
        // Runs on every successful smsLiveData emission and moves on to the
        // reset-password screen.
        PRhLoginRegisterActivity.jump(this, UseForWhat.ResetPwd.ByEmail, bean1, true)
    }

    /**
     * Runs once a graphic captcha is solved. It reads the field into bean again and retries
     * sendEmailCode with the captcha code and key.
     */
    override fun captchaGraphDone(code: String, key: String) {
        bean.email = binding.etEmail.text.toString()
        viewModel.sendEmailCode(bean, code, key)
    }

    /**
     * Removes the press effect that initView added to the next button.
     */
    override fun onDestroy() {
        super.onDestroy()
        PressEffectUtil.removePressEffect(binding.tvNext)
    }
}
