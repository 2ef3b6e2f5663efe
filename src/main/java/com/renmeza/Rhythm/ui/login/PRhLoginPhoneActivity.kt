/*
 * Lets a user enter a phone number under a chosen country code, then routes them to registration,
 * password login or SMS-code verification. An optional country entity arrives as JSON in the
 * launching intent. The view model's country-code flow and the country picker both feed
 * setCountryCode, which fills codeEntity and the code label. The text watcher strips the typed
 * number into inputPhoneNumber, reformats it and enables the next button. nextLogin sends
 * inputPhoneNumber and codeEntity to checkUserPhone, and checkPhone picks the next screen from the
 * reply.
 */
package com.renmeza.Rhythm.ui.login

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.AppsFlyerUtils
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PhoneNumberUtil
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.network.NetworkResult
import com.model.CountryCodeEntity
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.databinding.ActivityLoginPhoneBinding
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import com.renmeza.Rhythm.ui.login.manager.UseForWhat
import com.renmeza.Rhythm.ui.login.viewmodel.PRhLoginViewModel
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.PRhBetterActivityResult
import com.renmeza.im.base.extension.changeBg
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.extension.pressEffect
import com.renmeza.im.base.extension.registerActivityResult
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate
import kotlinx.coroutines.launch

class PRhLoginPhoneActivity : PRhBaseNewActivity() {

    private val binding by PRhActivityViewBindingDelegate(this, ActivityLoginPhoneBinding::class.java)
    private val viewModel: PRhLoginViewModel by viewModels()
    private val launcher: PRhBetterActivityResult<Intent, ActivityResult> = registerActivityResult()
    /**
     * Stays null until the country-code flow or the picker delivers an entity, and is passed to
     * checkUserPhone as it is, so a tap before then sends null.
     */
    private var codeEntity: CountryCodeEntity? = null
    /**
     * Holds the number with spaces, dashes and parentheses removed, separate from the shown text,
     * which may carry formatting.
     */
    private var inputPhoneNumber = ""

    companion object {

        /**
         * Intent extra key for the starting country entity, stored as a JSON string.
         */
        private const val LOCATION_CODE = "locationCode"

        /**
         * 跳转到PRhLoginPhoneActivity
         * @param activity 跳转发起的页面
         * @param codeEntity 初始停靠的国家区号实体
         */
        fun jump(activity: Activity, codeEntity: CountryCodeEntity?) {
            val intent = Intent(activity, PRhLoginPhoneActivity::class.java)
            intent.putExtra(LOCATION_CODE, JSONUtil.toJson(codeEntity))
            // The same intent also carries the Login.ByPhone purpose.
            UseForWhat.putUseForWhat(intent, UseForWhat.Login.ByPhone)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initView() {
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        binding.ivBack.fitStatusBar().pressEffect(this)
        PressEffectUtil.addPressEffect(binding.countryLayout, binding.nextButton)

        // The soft keyboard is requested 400 ms later through the edit's message queue, not at
        // once.
        binding.phoneEdit.postDelayed({
            PRhCommonUtil.showSoftInput(binding.phoneEdit)
        }, 400)

        // These three texts are set only inside the callback registered for this activity, not
        // directly here.
        TranslateResource.addLocalMapCallback(this) {
            binding.tvHello.text = TranslateResource.getStringResources("welcome_text1_mimi")
            binding.phoneEdit.hint = TranslateResource.getStringResources("login_input_phone_num")
            binding.nextButton.text = TranslateResource.getStringResources("next_step")
        }
    }

    override fun initListener() {
        binding.ivBack.clickEvent { finish() }

        binding.countryLayout.clickEvent {
            selectCountry()
        }

        binding.nextButton.clickEvent {
            nextLogin()
        }

        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // For example, "(555) 123-4567" becomes "5551234567".
                val string = s.toString().replace(" ", "").replace("-", "")
                    .replace("(", "").replace(")", "")

                // setText below fires this watcher again; when the formatted text strips back to
                // the same digits, this return ends that second pass.
                if (string == inputPhoneNumber) return
                inputPhoneNumber = string

                val phoneNumber = inputPhoneNumber
                // The code is read from the label as "+<code>", for example "+86", as written by
                // setCountryCode.
                val countryCode = binding.tvCode.text.toString()
                // Under +86, a number starting with 233 or 987 skips the util check and
                // reformatting and is accepted only at 11 digits; for example, "23312345678"
                // enables the button.
                if ("+86" == countryCode) {
                    if (phoneNumber.startsWith("233") || phoneNumber.startsWith("987")) {
                        binding.nextButton.isEnabled = phoneNumber.length == 11
                        return
                    }
                }
                // Only a valid number is rewritten with formatting, and the cursor is then moved
                // to the end of the new text.
                val isValid = PhoneNumberUtil.isValidPhoneNumber(string, countryCode)
                if (isValid) {
                    binding.phoneEdit.setText(
                        PhoneNumberUtil.formatPhoneNumberWithOutCode(string, countryCode)
                    )
                    binding.phoneEdit.setSelection(binding.phoneEdit.length())
                }
                binding.nextButton.isEnabled = isValid

                // Runs on every real change except the +86 early-return path above.
                binding.phoneEdit.changeBg()
            }
        })
    }

    override fun initViewModel() {
        // The provider is set before the flows below are requested from the view model.
        viewModel.initProvider(LoginApiProvider(this))
        viewModel.apply {

            this@PRhLoginPhoneActivity.lifecycleScope.launch {
                uiEvent.collect {
                    registerUiEvent(it)
                }
            }

            // 传入的区号为空时不解析
            val locationCode = intent.getStringExtra(LOCATION_CODE)
            // Gets the decoded entity, or null when the extra is missing or empty. Only a
            // SuccessResult is applied, and other results leave the label unchanged.
            val countryCodeFlow = requestCountryCode(
                if (locationCode.isNullOrEmpty()) null
                else JSONUtil.fromJSON(locationCode, CountryCodeEntity::class.java)
            )
            this@PRhLoginPhoneActivity.lifecycleScope.launch {
                countryCodeFlow.collect { result ->
                    if (result is NetworkResult.SuccessResult) {
                        setCountryCode(result.data)
                    }
                }
            }
        }
    }

    private fun nextLogin() {
        // Empty input does nothing here, whatever state the button is in.
        if (inputPhoneNumber.isEmpty()) return
        AppsFlyerUtils.addEvent("phone_login_continue_click", hashMapOf())
        hideSoftInput(binding.phoneEdit)
        // Each tap builds a new flow and coroutine, and only a SuccessResult reaches checkPhone.
        val checkFlow = viewModel.checkUserPhone(inputPhoneNumber, codeEntity)
        lifecycleScope.launch {
            checkFlow.collect { result ->
                if (result is NetworkResult.SuccessResult) {
                    checkPhone(result.data)
                }
            }
        }
    }

    private fun checkPhone(bean: PRhLoginParamsBean) {
        // exists 0 leads to registration. Otherwise hasPasswd 1 leads to the password page, and
        // any other value leads to the ResetPwd path with "sms_code". Each branch sets loginType
        // on the same bean before passing it on.
        if (bean.exists == 0) {
            // 如果用户不存在，就需要注册了
            PRhLoginRegisterActivity.jump(this, UseForWhat.Register.ByPhone, bean.also {
                it.loginType = ""
            })
        } else {
            // 存在设置过密码
            if (bean.hasPasswd == 1) {
                // 如果用户设置过密码，就走密码验证页面
                PRhLoginPasswordActivity.jump(this, UseForWhat.Login.ByPhone, bean.also {
                    it.loginType = "password"
                })
            } else {
                // 没有设置密码，走的验证码验证
                PRhLoginRegisterActivity.jump(this, UseForWhat.ResetPwd.ByPhone, bean.also {
                    it.loginType = "sms_code"
                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the press effects added to these two views in initView.
        PressEffectUtil.removePressEffect(binding.countryLayout, binding.nextButton)
    }

    private fun selectCountry() {
        hideSoftInput(binding.phoneEdit)
        launcher.launch(Intent(this, PRhSelectCountryActivity::class.java)) {
            // A result without data or without "resultData" leaves the current country unchanged.
            it.data?.getSerializableExtra("resultData")?.let {
                setCountryCode(it as CountryCodeEntity)
            }
        }
    }

    private fun setCountryCode(it: CountryCodeEntity) {
        codeEntity = it
        // For example, code 86 gives "+86", which the text watcher later reads back.
        binding.tvCode.text = "+${it.code}"
        binding.tvCountry.text = OtherUtils.getCountryFlagEmoji(it.shortName)
        // Repeats the watcher's +86 rule so that a country change re-checks the number already
        // typed, without reformatting it.
        if ("+86" == binding.tvCode.text) {
            if (inputPhoneNumber.startsWith("233") || inputPhoneNumber.startsWith("987")) {
                binding.nextButton.isEnabled = inputPhoneNumber.length == 11
                return
            }
        }
        // Any other case enables the button only when PhoneNumberUtil accepts the stored digits
        // for it.code.
        binding.nextButton.isEnabled = PhoneNumberUtil.isValidPhoneNumber(inputPhoneNumber, it.code)
    }

}
