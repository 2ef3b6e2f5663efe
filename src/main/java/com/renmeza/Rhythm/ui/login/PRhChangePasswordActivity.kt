/*
 * Lets a signed-in user change an existing password or set a first one, using the login parameters
 * passed in under the "loginParams" extra. initView reads those parameters and uses hasPasswd to
 * decide whether the old-password field is shown, and the submit handler uses the same test to
 * choose between changePassword and setPassword. Input is checked locally in verifyPassword before
 * any view-model call. The forgot-password link picks a reset screen from the masked email and
 * phone, which getEmailAndPhone may fill in asynchronously. As a login listener, the activity also
 * routes the user onward when a login completes.
 */
package com.renmeza.Rhythm.ui.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.belviria.common.ToastUtils
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.AsteriskPasswordTransformationMethod
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.databinding.ActivityChangePasswordBinding
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import com.renmeza.Rhythm.ui.PRhMainActivity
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

/**
 * Registered with PRhUserInfoManager in initView so that onUserLogin is called when a login
 * completes while this screen is open.
 */
class PRhChangePasswordActivity : PRhBaseNewActivity(), PRhILoginStatusListener {
    private val binding by PRhActivityViewBindingDelegate(this, ActivityChangePasswordBinding::class.java)

    private val viewModel by viewModels<PRhLoginViewModel>()

    /**
     * Set only in initView from the Intent extra, and then read and mutated by the other methods,
     * so nothing may touch it before initView runs.
     */
    private lateinit var bean: PRhLoginParamsBean

    override fun initView() {
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        // The !! throws if the activity was started without a "loginParams" extra, so it must be
        // started through one of the jump overloads below.
        bean = intent.getParcelableExtra("loginParams")!!

        binding.ivBack.fitStatusBar().pressEffect(this)
        binding.tvTitle.text = TranslateResource.getStringResources("id_password_change")
        binding.tvPwdRule.text = TranslateResource.getStringResources("phone_login_password_rule")
        binding.etNewPassword.hint = TranslateResource.getStringResources("id_input_new_password")
        binding.etNewPasswordConform.hint = TranslateResource.getStringResources("id_repeat_input_new_password")
        binding.tvCommit.text = TranslateResource.getStringResources("op_server_save")
        binding.tvForget.text = TranslateResource.getStringResources("login_forget_password")
        binding.tvForget.visibility = View.VISIBLE

        PressEffectUtil.addPressEffect(
            binding.tvCommit,
            binding.phoneOldPasswordEye,
            binding.phonePasswordEye,
            binding.phonePasswordConformEye
        )

        PRhUserInfoManager.registerLoginListener(this)
        // Called before the branch below, but the lookup it may start finishes later, so the masks
        // can still be empty when the user first taps the forgot link.
        getEmailAndPhone()

        // With an existing password the old-password field is shown and gets the soft keyboard;
        // otherwise it is hidden and the keyboard goes to the new-password field. In both cases
        // the keyboard opens after a 400 ms delay.
        if (accountHasPassword()) {
            binding.blOldPassword.visibility = View.VISIBLE
            binding.etOldPassword.hint = TranslateResource.getStringResources("id_input_old_password")
            binding.etOldPassword.postDelayed({ PRhCommonUtil.showSoftInput(binding.etOldPassword) }, 400)
        } else {
            binding.blOldPassword.visibility = View.GONE
            binding.etNewPassword.postDelayed({ PRhCommonUtil.showSoftInput(binding.etNewPassword) }, 400)
        }
    }

    override fun initViewModel() {
        viewModel.initProvider(LoginApiProvider(this))
        // Collects the view model's UI events for as long as lifecycleScope is active and hands
        // each one to registerUiEvent.
        lifecycleScope.launch {
            viewModel.uiEvent.collect {
                registerUiEvent(it)
            }
        }
    }

    override fun initListener() {
        binding.ivBack.clickEvent { finish() }
        binding.phoneOldPasswordEye.onClick {
            // isSelected records whether the text is currently visible. Selected switches to plain
            // text with the open icon, and unselected switches back to asterisks with the closed
            // icon.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.phoneOldPasswordEye.setImageResource(R.drawable.icon_password_open)
                binding.etOldPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.phoneOldPasswordEye.setImageResource(R.drawable.icon_password_close)
                binding.etOldPassword.transformationMethod = AsteriskPasswordTransformationMethod()
            }
            // Moves the cursor back to the end of the text after the transformation method has
            // been swapped.
            binding.etOldPassword.setSelection(binding.etOldPassword.text.toString().length)
        }

        binding.phonePasswordEye.onClick {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.phonePasswordEye.setImageResource(R.drawable.icon_password_open)
                binding.etNewPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.phonePasswordEye.setImageResource(R.drawable.icon_password_close)
                binding.etNewPassword.transformationMethod = AsteriskPasswordTransformationMethod()
            }
            binding.etNewPassword.setSelection(binding.etNewPassword.text.toString().length)
        }

        binding.phonePasswordConformEye.onClick {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.phonePasswordConformEye.setImageResource(R.drawable.icon_password_open)
                binding.etNewPasswordConform.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.phonePasswordConformEye.setImageResource(R.drawable.icon_password_close)
                binding.etNewPasswordConform.transformationMethod = AsteriskPasswordTransformationMethod()
            }
            binding.etNewPasswordConform.setSelection(binding.etNewPasswordConform.text.toString().length)
        }

        binding.tvForget.clickEvent { forgetPassword() }

        binding.tvCommit.clickEvent {
            hideSoftInput(binding.etNewPasswordConform)

            val oldPwd = binding.etOldPassword.string()
            val newPwd = binding.etNewPassword.string()
            val newPwdConform = binding.etNewPasswordConform.string()

            // verifyPassword shows its own toast on failure, so the handler only needs to stop
            // here.
            if (!verifyPassword(accountHasPassword(), oldPwd, newPwd, newPwdConform)) return@clickEvent

            if (accountHasPassword()) {
                // newPwdConform is passed as the new password, which is safe because
                // verifyPassword has just confirmed that it equals newPwd.
                viewModel.changePassword(oldPwd, newPwdConform) {
                    ToastUtils.showToast(
                        TranslateResource.getStringResources("id_password_change_successfully"),
                        Toast.LENGTH_SHORT
                    )
                    onPasswordChanged()
                    // After a successful change the keyboard is hidden, the session is logged out
                    // through PRhUserInfoManager and the screen closes; the set-password path
                    // below only shows the toast and closes.
                    PRhUserInfoManager.logoutApi(this)
                    finish()
                }
            } else {
                viewModel.setPassword(newPwd) {
                    ToastUtils.showToast(
                        TranslateResource.getStringResources("id_password_change_successfully"),
                        Toast.LENGTH_SHORT
                    )
                    finish()
                }
            }
        }

        binding.etNewPasswordConform.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Enables submit from this field's trimmed length alone. The button state follows
                // whichever of the two new-password fields changed last, which is why
                // verifyPassword checks both fields again on submit.
                binding.tvCommit.isEnabled = s.toString().trim().length in 8..16
                binding.etNewPasswordConform.changeBg()
            }

        })
        binding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvCommit.isEnabled = s.toString().trim().length in 8..16
                binding.etNewPassword.changeBg()
            }

        })
    }

    /**
     * Hides the keyboard for the old- and new-password fields. The confirm field was already
     * handled by the hideSoftInput call at the start of the submit click.
     */
    private fun onPasswordChanged() {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            binding.etOldPassword.windowToken, 0
        );
        inputMethodManager.hideSoftInputFromWindow(
            binding.etNewPassword.windowToken, 0
        );
    }

    /**
     * 当前用户是否设置了密码
     */
    private fun accountHasPassword() = bean.hasPasswd == 1

    private fun getEmailAndPhone() {
        // The lookup is skipped only when both masks are already non-empty. If either one is
        // empty, both are fetched again by user id, and a null phone is stored as an empty string.
        if (bean.emailMask.isNotEmpty() && bean.phoneMask.isNotEmpty()) return
        LoginApiProvider(this).checkUserId(
            mapOf(Pair("userid", bean.userid)),
            {
                bean.emailMask = it.email
                bean.phoneMask = it.phone ?: ""
            }
        )
    }

    private fun forgetPassword() {
        hideSoftInput(binding.etNewPasswordConform)
        // Works on a copy with loginType "resetPwd", so the bean held by this screen is left
        // unchanged.
        val params = bean.copy(loginType = "resetPwd")
        // With both masks available the user chooses a verification method; with only one, that
        // channel opens directly. With neither, a toast says no password exists.
        when {
            bean.phoneMask.isNotEmpty() && bean.emailMask.isNotEmpty() -> {
                PRhVerifyWayActivity.jump(this, params)
            }

            bean.emailMask.isNotEmpty() -> PRhWriteEmailActivity.jump(this, params)

            bean.phoneMask.isNotEmpty() -> PRhWritePhoneActivity.jump(this, params)

            else -> {
                ToastUtils.showToast(TranslateResource.getStringResources("id_password_not_exist"))
            }
        }
    }

    /**
     * The checks run in a fixed order and only the first failure is reported: missing old password
     * (only when hasOldPwd is true), then missing new password, missing confirmation, mismatch,
     * and length outside 8..16. For example, "abc1234" typed twice passes every check up to length
     * and then fails on 7 characters, while "abc12345" twice passes. Unlike the text watchers, the
     * length here is measured without trimming.
     */
    private fun verifyPassword(
        hasOldPwd: Boolean,
        oldPwd: String,
        newPwd: String,
        newPwdConform: String
    ): Boolean {
        fun check(str: String) = str.isNotEmpty()
        val oldPwdMsg = TranslateResource.getStringResources("id_input_old_password")
        val newPwdMsg = TranslateResource.getStringResources("id_input_new_password")
        val pwdRule = TranslateResource.getStringResources("phone_login_password_rule")
        val repeatMsg = TranslateResource.getStringResources("id_new_password_repeat")
        val inconsistentMsg = TranslateResource.getStringResources("id_new_password_inconsistent")
        var pass = false

        if (hasOldPwd && !check(oldPwd)) ToastUtils.showToast(
            oldPwdMsg,
            Toast.LENGTH_SHORT
        )
        else if (!check(newPwd)) ToastUtils.showToast(
            newPwdMsg,
            Toast.LENGTH_SHORT
        )
        else if (!check(newPwdConform)) ToastUtils.showToast(
            repeatMsg,
            Toast.LENGTH_SHORT
        )
        else if (newPwd != newPwdConform) ToastUtils.showToast(
            inconsistentMsg,
            Toast.LENGTH_SHORT
        )
        else if (newPwd.length !in 8..16) ToastUtils.showToast(pwdRule, Toast.LENGTH_SHORT)
        else pass = true
        return pass
    }


    override fun onUserLogin(loginType: String) {
        // A new user is sent to PRhPerfectInfoActivity with banBack cleared; anyone else goes to
        // the main screen. In both cases the loading pop is hidden and this screen closes.
        if (PRhUserInfoManager.isNewUser) {
            bean.banBack = false
            PRhPerfectInfoActivity.jump(this, bean)
        } else PRhMainActivity.jumpFromLogin(this)
        PopLoading.hide(this)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the addPressEffect call made in initView for the same four views.
        PressEffectUtil.removePressEffect(
            binding.tvCommit,
            binding.phoneOldPasswordEye,
            binding.phonePasswordEye,
            binding.phonePasswordConformEye
        )
    }

    override fun getLayoutView(): View = binding.root

    companion object {
        fun jump(context: Context, bean: PRhLoginParamsBean) {
            context.startActivity(Intent(context, PRhChangePasswordActivity::class.java).apply {
                putExtra("loginParams", bean)
            })
        }

        /**
         * Same as the overload above, but also stores useForWhat on the Intent through
         * UseForWhat.putUseForWhat.
         */
        fun jump(context: Context, useForWhat: UseForWhat, bean: PRhLoginParamsBean) {
            context.startActivity(Intent(context, PRhChangePasswordActivity::class.java).apply {
                putExtra("loginParams", bean)
                UseForWhat.putUseForWhat(this, useForWhat)
            })
        }
    }
}
