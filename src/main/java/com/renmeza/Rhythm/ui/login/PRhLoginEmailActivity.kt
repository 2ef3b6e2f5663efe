/*
 * Email login screen: each edit to the email field is checked against a regex that turns the Next
 * button on or off, and pressing Next asks the view model whether that email has an account. The
 * typed text is kept in inputEmail, which the text watcher writes and nextLogin reads. A
 * successful check picks the password page or the code page from the returned bean. The purpose
 * value comes from the launching Intent, which jump() fills with Login.ByEmail, and it is passed
 * on to the next page.
 */
package com.renmeza.Rhythm.ui.login

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.belviria.common.ToastUtils
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToString
import com.torvalia.gift.network.NetworkResult
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.databinding.ActivityLoginEmailBinding
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import com.renmeza.Rhythm.ui.login.manager.UseForWhat
import com.renmeza.Rhythm.ui.login.viewmodel.PRhLoginViewModel
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.changeBg
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.extension.pressEffect
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate

import java.util.regex.Pattern

import kotlinx.coroutines.launch

/**
 * Email login page
 */
class PRhLoginEmailActivity : PRhBaseNewActivity() {
    private val binding: ActivityLoginEmailBinding by PRhActivityViewBindingDelegate(this, ActivityLoginEmailBinding::class.java)
    private val viewModel: PRhLoginViewModel by viewModels()

    /**
     * Starts empty, so nextLogin does nothing until the user has typed something.
     */
    private var inputEmail: String = ""

    /**
     * Read from the Intent that started this activity and forwarded to whichever page comes next.
     */
    private val useForWhat: UseForWhat by UseForWhat.getUseForWhat(this)

    /**
     * Email format verification
     */
    private fun isValidEmail(email: String): Boolean {
        if (email.isEmpty()) return false
        // Emails with spaces are rejected before the regex runs.
        if (email.contains(" ")) return false

        // Regex pattern: local-part@domain-name / top-level domain
        val pattern = "^\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*\$"
        return Pattern.matches(pattern, email)
    }

    /**
     * Jump to the next page
     */
    fun jumpNextActivity(bean: PRhLoginParamsBean) {
        // An exists value of 0 shows a toast and keeps the user on this page.
        if (bean.exists == 0) {
            ToastUtils.showToast(TranslateResource.getStringResources("email_no_account"))
        } else {
            // When using a password
            if (bean.hasPasswd == 1) {
                // loginType is written onto the same bean before it is handed to the next page, so
                // that page receives the chosen mode.
                bean.loginType = "password"
                PRhLoginPasswordActivity.jump(this, useForWhat, bean)
            } else {
                bean.loginType = "sms_code"
                PRhLoginRegisterActivity.jump(this, useForWhat, bean)
            }
        }
    }

    /**
     * Click Next
     */
    private fun nextLogin() {
        if (inputEmail.isEmpty()) return

        hideSoftInput(binding.phoneEdit)
        lifecycleScope.launch {
            // Only SuccessResult is acted on here, and its data is cast to PRhLoginParamsBean;
            // other results are not handled in this collector.
            viewModel.checkUserEmail(inputEmail).collect {
                if (it is NetworkResult.SuccessResult) {
                    jumpNextActivity(it.data as PRhLoginParamsBean)
                }
            }
        }
    }

    override fun getLayoutView(): View {
        return binding.root;
    }

    override fun initListener() {
        binding.ivBack.clickEvent { finish() }
        binding.nextButton.clickEvent { nextLogin() }

        // Input listening
        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(it: Editable?) {
                val s = it.toString()
                // Callbacks whose text equals the stored value are skipped, so validation and the
                // background change run only on a real edit.
                if (s != inputEmail) {
                    inputEmail = s
                    val isValidEmail = isValidEmail(s)
                    // Next is enabled only for a valid email, which is why nextLogin only needs to
                    // check for empty input.
                    binding.nextButton.isEnabled = isValidEmail
                    binding.phoneEdit.changeBg()
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        });
    }

    override fun initView() {
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        binding.ivBack.fitStatusBar().pressEffect(this)
        // Increase button click animation
        PressEffectUtil.addPressEffect(binding.nextButton)
        // Opening the keyboard waits 400 ms after the field is posted.
        binding.phoneEdit.postDelayed({ PRhCommonUtil.showSoftInput(binding.phoneEdit) }, 400)
        // The callback re-applies the translated title, hint and button text whenever the local
        // string map is updated.
        TranslateResource.addLocalMapCallback(this) {
            binding.tvHello.text = TranslateResource.getStringResources("welcome_text1_mimi")
            binding.phoneEdit.hint = TranslateResource.getStringResources("email_input")
            binding.nextButton.text = R.string.next_step.resToString()
        }
    }

    override fun initViewModel() {
        viewModel.initProvider(LoginApiProvider(this))
        lifecycleScope.launch {
            // UI events from the view model are passed to registerUiEvent for as long as
            // lifecycleScope is active.
            viewModel.uiEvent.collect { registerUiEvent(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the press effect that initView added to the same button.
        PressEffectUtil.removePressEffect(binding.nextButton)
    }

    companion object {
        fun jump(activity: Activity) {
            Intent(activity, PRhLoginEmailActivity::class.java).apply {
                // Stores the Login.ByEmail purpose, which the useForWhat delegate reads back on
                // the new screen.
                UseForWhat.putUseForWhat(this, UseForWhat.Login.ByEmail)
                activity.startActivity(this)
            }
        }
    }
}
