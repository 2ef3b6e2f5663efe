/*
 * Password-reset screen where the user types an email address, which is checked against the
 * account carried in the parameters bean that jump puts in the intent. If the check succeeds, the
 * user goes on to the email verification-code screen. bean is lateinit and set only in initView,
 * so the Next click handler relies on initView having run first. A text watcher enables Next only
 * for plausible input, and the view model's uiEvent stream is passed to registerUiEvent.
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
import com.belviria.common.extension.onClick
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.network.NetworkResult
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.databinding.ActivityLoginReverifyContactBinding
import com.renmeza.Rhythm.ui.login.manager.UseForWhat
import com.renmeza.Rhythm.ui.login.viewmodel.PRhLoginViewModel
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.changeBg
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate
import kotlinx.coroutines.launch

/**
 * ResetPassword-输入邮箱地址界面
 * reverify by email
 */
class PRhResetPasswordInputEmailAddressActivity : PRhBaseNewActivity() {

    private val binding: ActivityLoginReverifyContactBinding by PRhActivityViewBindingDelegate(
        this,
        ActivityLoginReverifyContactBinding::class.java
    )
    private val viewModel: PRhLoginViewModel by viewModels()
    /**
     * Taken from the LOGIN_PARAMS extra; its email is overwritten on every Next tap.
     */
    private lateinit var bean: PRhLoginParamsBean

    override fun getLayoutView(): View {
        return binding.root
    }
    override fun initListener() {
        binding.tvNext.onClick {
            // Writes the typed address into bean, so the "choose another method" link also passes
            // this value on.
            bean.email = binding.etEmail.text.toString()

            // 检查邮箱
            val flow = viewModel.checkUserEmail(bean.email, bean.userid)
            // Each tap builds a new flow and starts a new collector in lifecycleScope.
            lifecycleScope.launch {
                flow.collect {
                    // Only a success moves the user forward; this collector drops every other
                    // result.
                    if (it is NetworkResult.SuccessResult) {
                        // Passes the bean returned by the server check, not the local field.
                        checkEmailSuccess(it.data)
                    }
                }
            }

        }
        //输入框输入事件监听
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // 数据长度大于4 && 包含@ 则显示下一步
                binding.tvNext.isEnabled = s != null && s.length > 4 && s.contains("@")

            }
        })

        //输入框焦点监听
        binding.etEmail.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                binding.etEmail.changeBg(restore = !hasFocus)
            }

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        // The !! throws if the activity starts without the extra; jump always adds it.
        bean = intent.getParcelableExtra<PRhLoginParamsBean>(LOGIN_PARAMS)!!
        binding.ivBack.fitStatusBar()
        binding.tvServiceAgreement.alpha = 0.6f
        binding.tvTitle.text = TranslateResource.getStringResources("write_email")
        binding.tvHint0.text = TranslateResource.getStringResources("tota_showemail")
        binding.tvHint1.text = TranslateResource.getStringResources("verify_identidy")
        binding.etEmail.hint = TranslateResource.getStringResources("email_input")
        binding.tvWay.text = bean.emailMask

        binding.tvNext.text = TranslateResource.getStringResources("next_step")

        // The link to another verification method appears only when both an email mask and a phone
        // mask exist.
        if (bean.emailMask.isNotEmpty() && bean.phoneMask.isNotEmpty()) {
            binding.tvChooseOtherVerifyWay.visibility = View.VISIBLE
            binding.tvChooseOtherVerifyWay.text =
                TranslateResource.getStringResources("choose_another_method")
            binding.tvChooseOtherVerifyWay.onClick {
                // Finishes first so that Back from the next screen skips this one.
                finish()
                PRhVerifyWayActivity.jump(
                    this,
                    bean
                )
            }
        }

        PressEffectUtil.addPressEffect(binding.tvNext)

        // With an email already filled in, Next is enabled directly, without applying the length
        // and @ rule.
        if (bean.email.isNotEmpty()) {
            binding.etEmail.setText(bean.email)
            binding.etEmail.setSelection(binding.etEmail.length())
            binding.tvNext.isEnabled = true
        } else {
            //延时拉起键盘
            binding.etEmail.postDelayed({
                // The 400 ms delay gives the view time to settle before the keyboard is requested.
                showSoftInput(binding.etEmail)
            }, 400)
        }


    }

    //检查邮箱成功后跳转验证码界面
    private fun checkEmailSuccess(bean: PRhLoginParamsBean) {
        // The parameter shadows the bean field, so this code works on the server's result.
        hideSoftInput(binding.etEmail)
        //跳转到邮箱验证码界面
        val androidTool = bean.copy(
            loginType = "resetPwd",
        )
        PRhVerifyRegisterByEmailActivity.jump(this, UseForWhat.ResetPwd.ByEmail, androidTool)

    }

    override fun initViewModel() {
        // The provider is set before events are collected, so the view model has it for the checks
        // started from Next.
        viewModel.initProvider(LoginApiProvider(this))
        //采集界面事件
        lifecycleScope.launch {
            viewModel.uiEvent.collect {
                registerUiEvent(it)
            }
        }
    }

    companion object {
        const val LOGIN_PARAMS = "loginParams"
        fun jump(context: Context, bean: PRhLoginParamsBean) {
            val intent = Intent(context, PRhResetPasswordInputEmailAddressActivity::class.java)
            intent.putExtra(LOGIN_PARAMS, bean)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the press effect added in initView.
        PressEffectUtil.removePressEffect(binding.tvNext)
    }
}
