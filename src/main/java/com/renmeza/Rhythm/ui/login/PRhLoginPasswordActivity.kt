/*
 * Password entry step of a login flow: another screen calls jump with a login-params bean and a
 * UseForWhat mode, and initView reads the bean back from the intent and sets the title and hints
 * to match that mode. The commit button passes the typed password to the view model. The result
 * comes back through the user-info manager's listener callbacks, which re-enable the button and,
 * on success, route to profile completion or the main screen. The forgot-password link copies the
 * bean with a reset login type and picks the next screen from which masked phone or email the bean
 * carries.
 */
package com.renmeza.Rhythm.ui.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.View

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.belviria.common.ToastUtils
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.AsteriskPasswordTransformationMethod
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.databinding.ActivityLoginRegisterBinding
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import com.renmeza.Rhythm.ui.PRhMainActivity
import com.renmeza.Rhythm.ui.login.callback.PRhILoginFailedStatusListener
import com.renmeza.Rhythm.ui.login.callback.PRhILoginStatusListener
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.login.manager.UseForWhat
import com.renmeza.Rhythm.ui.login.viewmodel.PRhLoginViewModel
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.changeBg
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.extension.pressEffect
import com.renmeza.im.base.extension.string
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate

import kotlinx.coroutines.launch

class PRhLoginPasswordActivity : PRhBaseNewActivity(), PRhILoginStatusListener, PRhILoginFailedStatusListener {

    private val binding by PRhActivityViewBindingDelegate(this, ActivityLoginRegisterBinding::class.java)
    private val viewModel by viewModels<PRhLoginViewModel>()

    /**
     * Set only in initView from the "loginParams" extra, so any access before initView throws, and
     * the !! there throws if the extra is absent.
     */
    private lateinit var bean: PRhLoginParamsBean

    /**
     * Read from the launching intent, where jump stored it with putUseForWhat.
     */
    private val useForWhat by UseForWhat.getUseForWhat(this)

    companion object {
        // The extra key "loginParams" must match the key read in initView.
        fun jump(context: Context, useForWhat: UseForWhat, bean: PRhLoginParamsBean) {
            val intent = Intent(context, PRhLoginPasswordActivity::class.java)
            intent.putExtra("loginParams", bean)
            UseForWhat.putUseForWhat(intent, useForWhat)
            context.startActivity(intent)
        }
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initListener() {

        binding.ivBack.clickEvent {
            finish()
        }

        binding.ivEye.clickEvent {
            // The view's selected state serves as the visibility flag: selected shows plain text,
            // unselected masks it with asterisks.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.ivEye.setImageResource(R.drawable.icon_password_open)
                binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.ivEye.setImageResource(R.drawable.icon_password_close)
                binding.etPwd.transformationMethod = AsteriskPasswordTransformationMethod()
            }
            // Changing the transformation method resets the cursor, so it is moved back to the end
            // of the text.
            binding.etPwd.setSelection(binding.etPwd.length())
        }

        binding.tvForget.clickEvent {
            forgetPassword()
        }

        binding.tvCommit.clickEvent {
            hideSoftInput(binding.etPwd)
            // The enabled flag guards against double submission: it is cleared before the request
            // and set again only by onUserLogin or onUserLoginFailed.
            if (binding.tvCommit.isEnabled) {
                binding.tvCommit.isEnabled = false
                viewModel.pwdLogin(useForWhat, bean, binding.etPwd.string())
            }
        }

        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Length is taken after trimming, so 8 to 16 characters enable the button; for
                // example "  abcdefgh  " trims to 8 and enables it, while 17 characters disable
                // it.
                binding.tvCommit.isEnabled = s.toString().trim().length.let {
                    it >= 8 && it < 17
                }
                binding.etPwd.changeBg()
            }

        })
    }

    private fun forgetPassword() {
        hideSoftInput(binding.etPwd)

        // The copy leaves this screen's bean unchanged while the following screens receive
        // loginType "resetPwd".
        val params = bean.copy(loginType = "resetPwd")
        // For a user-id login, having both a phone and an email mask opens a chooser, having only
        // one opens that channel's screen directly, and having neither shows a toast.
        if (useForWhat is UseForWhat.Login.ByUserId) {
            if (bean.phoneMask.isNotEmpty() && bean.emailMask.isNotEmpty()) {
                PRhVerifyWayActivity.jump(this, params)
            } else {
                if (bean.emailMask.isNotEmpty()) {          // 有邮箱
                    PRhWriteEmailActivity.jump(this, params)
                } else if (bean.phoneMask.isNotEmpty()) {   // 有手机
                    PRhWritePhoneActivity.jump(this, params)
                } else {
                    ToastUtils.showToast(TranslateResource.getStringResources("id_password_not_exist"))
                }
            }
        } else if (useForWhat is UseForWhat.Login.ByEmail) {
            // For email login, a phone on file opens the chooser, otherwise the reset goes by
            // email; the final else branch mirrors this for phone login, with an email on file
            // opening the chooser.
            if (bean.phoneMask.isNotEmpty()) {          // 有手机
                PRhVerifyWayActivity.jump(this, params)
                return
            }
            PRhLoginRegisterActivity.jump(this, UseForWhat.ResetPwd.ByEmail, params)
        } else {
            if (bean.emailMask.isNotEmpty()) {          // 有邮箱
                PRhVerifyWayActivity.jump(this, params)
                return
            }
            PRhLoginRegisterActivity.jump(this, UseForWhat.ResetPwd.ByPhone, params)
        }
    }

    override fun initView() {

        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)

        bean = intent.getParcelableExtra("loginParams")!!

        binding.ivBack.fitStatusBar().pressEffect(this)

        // Only user-id mode shows the account value itself; the other modes show a translated
        // label.
        if (useForWhat is UseForWhat.Login.ByUserId) {
            binding.tvTitle.text = bean.userid
        } else if (useForWhat is UseForWhat.Login.ByEmail) {
            binding.tvTitle.text = TranslateResource.getStringResources("login_email")
        } else {
            binding.tvTitle.text = TranslateResource.getStringResources("phone_num")
        }

        binding.smsCodeLayout.isVisible = false
        binding.tvForget.isVisible = true

        binding.tvForget.text = TranslateResource.getStringResources("login_forget_password")
        binding.tvPwdRule.text = TranslateResource.getStringResources("phone_login_password_rule")
        binding.etPwd.hint = TranslateResource.getStringResources("phone_input_password_hint")
        binding.etPwd.transformationMethod = AsteriskPasswordTransformationMethod()

        binding.etPwd.typeface = FontsUtil.getDDINExpBold()
        binding.tvCommit.text = TranslateResource.getStringResources("log_in")

        // Posted on the field with a 400 ms delay, so the keyboard request runs after initView has
        // returned.
        binding.etPwd.postDelayed({
            PRhCommonUtil.showSoftInput(binding.etPwd)
        }, 400)

        PressEffectUtil.addPressEffect(binding.ivEye, binding.tvCommit)

        // These registrations are how login results reach onUserLogin and onUserLoginFailed.
        PRhUserInfoManager.registerLoginListener(this@PRhLoginPasswordActivity)
        PRhUserInfoManager.registerLoginFailedListener(this)

        // Runs last, so its tvForget visibility replaces the value set just above.
        showModeHandle()

    }

    override fun initViewModel() {
        // The provider is set before collecting starts; the collector lives in lifecycleScope and
        // is cancelled when the activity is destroyed.
        viewModel.initProvider(LoginApiProvider(this))

        lifecycleScope.launch {
            viewModel.uiEvent.collect {
                registerUiEvent(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PRhUserInfoManager.unregisterLoginFailedListener(this)
        PressEffectUtil.removePressEffect(binding.ivEye, binding.tvCommit)
    }

    /**
     * A new user goes to profile completion with the held bean changed in place to banBack =
     * false, while others go to the main screen; in both cases the loading popup is hidden and
     * this screen finishes.
     */
    override fun onUserLogin(loginType: String) {
        binding.tvCommit.isEnabled = true

        if (PRhUserInfoManager.isNewUser) {
            PRhPerfectInfoActivity.jump(this, bean.apply {
                this.banBack = false
            })
        } else {
            PRhMainActivity.jumpFromLogin(this)
        }

        PopLoading.hide(this)
        finish()
    }

    /**
     * Only re-enables the button so the user can retry; no message is shown here.
     */
    override fun onUserLoginFailed(throwable: Throwable) {
        binding.tvCommit.isEnabled = true
    }


    /**
     * loginType "password" shows the forget link and hides the rule text, and any other value does
     * the reverse.
     */
    private fun showModeHandle() {
        if (bean.loginType == "password") {
            binding.tvForget.isVisible = true
            binding.tvPwdRule.isVisible = false
        } else {
            binding.tvForget.isVisible = false
            binding.tvPwdRule.isVisible = true
        }
    }
}
