/*
 * Collects a user ID on a login screen and, once the view model accepts it, opens the password
 * screen. Each text edit updates userid and enables the next button only while the field is
 * non-empty. Tapping next hides the keyboard and collects the view model's check flow, acting only
 * on a success result. initViewModel gives the view model its login provider before any check can
 * run, and forwards the view model's UI events to registerUiEvent for as long as the lifecycle
 * scope lives.
 */
package com.renmeza.Rhythm.ui.login

import android.app.Activity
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
import com.renmeza.Rhythm.databinding.ActivityLoginAccountBinding
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import com.renmeza.Rhythm.ui.login.manager.UseForWhat
import com.renmeza.Rhythm.ui.login.viewmodel.PRhLoginViewModel
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.extension.changeBg
import com.renmeza.im.base.extension.pressEffect
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate
import kotlinx.coroutines.launch

class PRhLoginAccountActivity : PRhBaseNewActivity() {

    private val binding by PRhActivityViewBindingDelegate(this, ActivityLoginAccountBinding::class.java)

    private val viewModel by viewModels<PRhLoginViewModel>()

    companion object {

        // Tags the intent with the by-user-ID login purpose so the opened screen can tell which
        // flow started it.
        fun jump(activity: Activity) {
            val intent = Intent(activity, PRhLoginAccountActivity::class.java)
            UseForWhat.putUseForWhat(intent, UseForWhat.Login.ByUserId)
            activity.startActivity(intent)
        }
    }

    private var userid: String = ""

    /**
     * Passes the bean returned by the check to the password screen; apply sets loginType to
     * "password" on that same bean before it is passed.
     */
    fun checkUserId(bean: PRhLoginParamsBean) {
        PRhLoginPasswordActivity.jump(this, UseForWhat.Login.ByUserId, bean.apply {
            loginType = "password"
        })
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initListener() {
        binding.ivBack.clickEvent {
            finish()
        }
        binding.nextButton.clickEvent {
            nextLogin()
        }
        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Acts only when the text differs from the stored ID, so the cursor move and
                // background refresh run once per real change.
                if (text != userid) {
                    userid = text
                    binding.nextButton.isEnabled = text.isNotEmpty()
                    // Moves the cursor to the end of the text after each change.
                    binding.phoneEdit.setSelection(binding.phoneEdit.length())
                    binding.phoneEdit.changeBg()
                }
            }

        })
    }

    override fun initView() {
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        // The title and hint come from the translation map through this callback rather than from
        // static resources.
        TranslateResource.addLocalMapCallback(this) {
            binding.tvHello.text = TranslateResource.getStringResources("login_account")
            binding.phoneEdit.hint = TranslateResource.getStringResources("agent_enter_id_again")
        }
        binding.ivBack.fitStatusBar().pressEffect(this)
        PressEffectUtil.addPressEffect(binding.nextButton)
        // The keyboard is shown 400 ms after this call, not right away.
        binding.phoneEdit.postDelayed({
            PRhCommonUtil.showSoftInput(binding.phoneEdit)
        }, 400)
        binding.nextButton.text = R.string.next_step.resToString()
    }

    override fun initViewModel() {
        viewModel.initProvider(LoginApiProvider(this))
        lifecycleScope.launch {
            viewModel.uiEvent.collect {
                registerUiEvent(it)
            }
        }
    }

    private fun nextLogin() {
        // An empty ID never starts a request, even if the button is clicked while disabled.
        if (userid.isEmpty()) {
            return
        }
        hideSoftInput(binding.phoneEdit)
        lifecycleScope.launch {
            viewModel.checkUserId(userid).collect {
                // Only a success opens the next screen; any other result leaves this screen as it
                // is.
                if (it is NetworkResult.SuccessResult) {
                    checkUserId(it.data)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the press effect that initView added to the next button.
        PressEffectUtil.removePressEffect(binding.nextButton)
    }
}
