/*
 * Runs the password step of sign-in. The login params bean and a UseForWhat mode arrive in the
 * intent that jump builds. initView reads both, sets the title by mode, and registers this
 * activity with PRhUserInfoManager, so sign-in results come back through onUserLogin or
 * onUserLoginFailed. The commit button also guards requests in flight: a tap disables it before
 * pwdLogin runs, and either callback turns it back on. The forget link copies the bean with
 * loginType "resetPwd" and opens a reset screen, chosen by mode and by which masks the bean holds.
 */
package com.renmeza.Rhythm.ui.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.View

import androidx.activity.viewModels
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
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.databinding.ActivityLoginRegisterBinding
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import com.renmeza.Rhythm.ui.PRhMainActivity
import com.renmeza.Rhythm.ui.login.callback.PRhILoginFailedStatusListener
import com.renmeza.Rhythm.ui.login.callback.PRhILoginStatusListener
import com.renmeza.Rhythm.ui.login.manager.PRhGlobalLoginAction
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

class PRhInputPasswordActivity : PRhBaseNewActivity(), PRhILoginStatusListener,
    PRhILoginFailedStatusListener {

    private val binding by PRhActivityViewBindingDelegate(this, ActivityLoginRegisterBinding::class.java)
    /**
     * Set only in initView from the intent extra, so the click handlers and callbacks that read it
     * depend on initView having run first.
     */
    private lateinit var bean: PRhLoginParamsBean
    private val viewModel: PRhLoginViewModel by viewModels()
    /**
     * Read from the intent extras that UseForWhat.putUseForWhat writes in jump.
     */
    private val useForWhat by UseForWhat.getUseForWhat(this)

    companion object {
        const val LOGIN_PARAMS = "loginParams"

        /**
         * param bean is [PRhLoginParamsBean]
         */
        fun jump(context: Context, useForWhat: UseForWhat, bean: PRhLoginParamsBean) {
            val intent = Intent(context, PRhInputPasswordActivity::class.java)
            // The bean extra must be present, because initView unwraps it with !! and throws if it
            // is missing.
            intent.putExtra(LOGIN_PARAMS, bean)
            UseForWhat.putUseForWhat(intent, useForWhat)
            context.startActivity(intent)
        }
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initListener() {
        binding.ivBack.clickEvent { finish() }
        binding.ivEye.clickEvent {
            // The eye's selected state is the only record of the mode: selected shows plain text,
            // and unselected masks each character with an asterisk.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.ivEye.setImageResource(com.renmeza.Rhythm.R.drawable.icon_password_open)
                binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.ivEye.setImageResource(com.renmeza.Rhythm.R.drawable.icon_password_close)
                binding.etPwd.transformationMethod = AsteriskPasswordTransformationMethod()
            }
            // Moves the cursor back to the end of the text after the display mode is swapped.
            binding.etPwd.setSelection(binding.etPwd.length())
        }

        binding.tvForget.clickEvent {
           forgetPassword()
        }

        binding.tvCommit.clickEvent {
            hideSoftInput(binding.etPwd)
            // The first tap disables the button, so later taps before a result send nothing. The
            // same flag carries the length rule, so a password of the wrong length is never
            // submitted.
            if (binding.tvCommit.isEnabled) {
                binding.tvCommit.isEnabled = false
                viewModel.pwdLogin(useForWhat, bean, binding.etPwd.string())
            }
        }

        binding.etPwd.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The trimmed length must be 8 to 16 inclusive. For example, "  abcdefg " trims to
                // 7 characters and disables the button, 16 characters enable it, and 17 disable it
                // again.
                binding.tvCommit.isEnabled = (8..16).contains(s.toString().trim().length)
                binding.etPwd.changeBg()
            }
        })
    }


    override fun initView() {
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        // Throws if the activity was started without LOGIN_PARAMS.
        bean = intent.getParcelableExtra(LOGIN_PARAMS)!!
        binding.ivBack.fitStatusBar().pressEffect(this)
        PRhGlobalLoginAction.setData(bean.phoneWithCode, bean.email, bean.userid)
        // Login by user ID shows the ID itself as the title, and email shows the email label.
        // Phone and every other mode, such as Google or Facebook, fall through to the phone label.
        if (useForWhat == UseForWhat.Login.ByUserId) {
            binding.tvTitle.text = bean.userid
        } else if (useForWhat == UseForWhat.Login.ByEmail) {
            binding.tvTitle.text = TranslateResource.getStringResources("login_email")
        } else if (useForWhat == UseForWhat.Login.ByPhone){
            binding.tvTitle.text = TranslateResource.getStringResources("phone_num")
        } else {
            binding.tvTitle.text = TranslateResource.getStringResources("phone_num")
        }
        binding.smsCodeLayout.visibility = View.GONE
        binding.tvForget.visibility = View.VISIBLE
        binding.tvForget.text = TranslateResource.getStringResources("login_forget_password")
        binding.tvPwdRule.text = TranslateResource.getStringResources("phone_login_password_rule")
        binding.etPwd.hint = TranslateResource.getStringResources("phone_input_password_hint")
        binding.etPwd.transformationMethod = AsteriskPasswordTransformationMethod()
        binding.etPwd.typeface = FontsUtil.DDINExpBold
        binding.tvCommit.text = TranslateResource.getStringResources("log_in")
        // Waits 400 ms before opening the keyboard on the password field.
        binding.etPwd.postDelayed(
            {
                PRhCommonUtil.showSoftInput(binding.etPwd)
            }, 400
        )
        PressEffectUtil.addPressEffect(binding.ivEye, binding.tvCommit)
        // Registers for both outcome callbacks that re-enable the commit button.
        PRhUserInfoManager.registerLoginListener(this)
        PRhUserInfoManager.registerLoginFailedListener(this)
        showModeHandle()
    }


    /**
     * Runs after initView's own visibility settings and overrides them. Type "password" shows the
     * forget link and hides the rule text, and any other type does the reverse.
     */
    private fun showModeHandle() {
        if (bean.loginType == "password") {
            binding.tvForget.visibility = View.VISIBLE
            binding.tvPwdRule.visibility = View.GONE
        } else {
            binding.tvForget.visibility = View.GONE
            binding.tvPwdRule.visibility = View.VISIBLE
        }
    }

    /**
     * 忘记密码
     */
    private fun forgetPassword() {
        hideSoftInput(binding.etPwd)
        // Changes only the copy, so the bean this screen holds keeps its loginType.
        var b = bean.copy(loginType = "resetPwd")
        // Email and phone modes verify through their own channel, and phone offers a choice of
        // channel when an email mask exists. User ID and third-party modes go by masks: email
        // first, then phone, else a toast. Modes not named here open nothing.
        if (useForWhat != UseForWhat.Login.ByUserId
            && useForWhat != UseForWhat.Login.ByGoogle
            && useForWhat != UseForWhat.Login.ByFacebook
            && useForWhat != UseForWhat.Login.ByApple
            && useForWhat != UseForWhat.Login.ByHuaWei
        ) {
            when (useForWhat) {
                UseForWhat.Login.ByEmail -> {
                    PRhVerifyRegisterByEmailActivity.jump(this, UseForWhat.ResetPwd.ByEmail, b)
                }
                UseForWhat.Login.ByPhone -> {
                    if (bean.emailMask.isNotEmpty()) {
                        PRhVerifyWayActivity.jump(this, b)
                    } else {
                        PRhVerifyRegisterByPhoneActivity.jump(this, UseForWhat.ResetPwd.ByPhone, b)
                    }
                }
                else -> {}
            }
        } else {
            if (bean.emailMask.isNotEmpty()) {
                PRhResetPasswordInputEmailAddressActivity.jump(this, b)
            } else if (bean.phoneMask.isNotEmpty()) {
                PRhResetPasswordInputPhoneNumberActivity.jump(this, b)
            } else {
                ToastUtils.showToast(TranslateResource.getStringResources("id_forget_password_hint"))
            }
        }
    }

    override fun initViewModel() {
        viewModel.initProvider(LoginApiProvider(this))
        val uiEvent = viewModel.uiEvent
        // Collection runs in lifecycleScope and ends when the activity is destroyed. Each event is
        // passed to registerUiEvent.
        lifecycleScope.launch {
            uiEvent.collect {
                registerUiEvent(it)
            }
        }
    }

    /**
     * Drops the failure listener and the press effects added in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        PRhUserInfoManager.unregisterLoginFailedListener(this)
        PressEffectUtil.removePressEffect(binding.ivEye, binding.tvCommit)
    }

    /**
     * Re-enables the button. New users go to profile completion, with banBack cleared on this
     * screen's own bean. Everyone else goes to the main screen. Then the loading pop is hidden and
     * this screen closes.
     */
    override fun onUserLogin(loginType: String) {
        binding.tvCommit.isEnabled = true
        if (PRhUserInfoManager.isNewUser) {
            PRhPerfectInfoActivity.jump(this, bean.apply { banBack = false })
        } else {
            PRhMainActivity.jumpFromLogin(this)
        }
        PopLoading.hide(this)
        finish()
    }

    /**
     * A failure only re-enables the button so the user can try again.
     */
    override fun onUserLoginFailed(throwable: Throwable) {
        binding.tvCommit.isEnabled = true
    }
}
