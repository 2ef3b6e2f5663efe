/*
 * Collects a phone number for a password reset and keeps the submit button enabled only while that
 * number passes validation for the chosen country code. The launching intent must carry a
 * login-params bean, which initView reads before anything else uses it. initViewModel loads a
 * starting country through the view model, and the country picker's result goes through the same
 * setCountryCode method, which stores the entity and re-checks the number. The text watcher strips
 * formatting into inputPhoneNumber. next() sends that number with the stored country entity to the
 * view model's check, and a successful result reaches checkPhone, which opens phone verification.
 */
package com.renmeza.Rhythm.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.onClick
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PhoneNumberUtil
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.network.NetworkResult
import com.model.CountryCodeEntity
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.databinding.ActivityLoginWritePhoneBinding
import com.renmeza.Rhythm.ui.login.manager.UseForWhat
import com.renmeza.Rhythm.ui.login.viewmodel.PRhLoginViewModel
import com.renmeza.Rhythm.ui.login.PRhSelectCountryActivity
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.PRhBetterActivityResult
import com.renmeza.im.base.extension.changeBg
import com.renmeza.im.base.extension.registerActivityResult
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate
import kotlinx.coroutines.launch

class PRhResetPasswordInputPhoneNumberActivity : PRhBaseNewActivity() {
    companion object {
        const val LOGIN_PARAMS = "loginParams"
        /**
         * Holds a country entity as JSON. When this extra is absent or empty, the view model's
         * country request receives null.
         */
        private const val LOCATION_CODE = "locationCode"
        /**
         * Starts this screen with the bean stored under LOGIN_PARAMS. initView force-unwraps that
         * extra, so it must always be supplied.
         */
        fun jump(context: Context, bean: PRhLoginParamsBean) {
            val intent = Intent(context, PRhResetPasswordInputPhoneNumberActivity::class.java)
            intent.putExtra(LOGIN_PARAMS, bean)
            context.startActivity(intent,)
        }
    }

    private val binding by PRhActivityViewBindingDelegate(this, ActivityLoginWritePhoneBinding::class.java)
    private val viewModel: PRhLoginViewModel by viewModels()
    /**
     * Launcher for the country picker in selectCountry; its callback receives the picker's result.
     */
    private val launcher: PRhBetterActivityResult<Intent, ActivityResult> = registerActivityResult()
    private lateinit var bean: PRhLoginParamsBean

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initListener() {
        binding.tvCommit.onClick { next() }

        binding.countryLayout.onClick { selectCountry() }

        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Strips spaces, dashes and parentheses, so a formatted "138 0013-8000" is
                // compared and validated as "13800138000".
                val phoneNumber = s.toString()
                    .replace(" ", "")
                    .replace("-", "")
                    .replace("(", "")
                    .replace(")", "")
                // Needed because setText below fires this watcher again with the formatted text.
                // Once stripped, that text equals the stored number, so the second pass stops
                // here.
                if (phoneNumber == inputPhoneNumber) return
                inputPhoneNumber = phoneNumber
                val countryCode = binding.tvCode.text.toString()
                // +86 numbers with these prefixes are only checked by length
                if ("+86" == countryCode && (inputPhoneNumber.startsWith("233") || inputPhoneNumber.startsWith("987"))) {
                    binding.tvCommit.isEnabled = inputPhoneNumber.length == 11
                    return
                }
                val valid = PhoneNumberUtil.isValidPhoneNumber(phoneNumber, countryCode)
                if (valid) {
                    // Reformats the field only when the number is valid. setText resets the
                    // cursor, which is why the selection is moved to the end afterwards.
                    binding.phoneEdit.setText(
                        PhoneNumberUtil.formatPhoneNumberWithOutCode(
                            phoneNumber,
                            countryCode
                        )
                    )
                    binding.phoneEdit.setSelection(binding.phoneEdit.length())
                }
                binding.tvCommit.isEnabled = valid
                binding.phoneEdit.changeBg()
            }

        })

        // Restyles the field on every focus change, passing the inverse of hasFocus as isFocus.
        binding.phoneEdit.setOnFocusChangeListener { _, hasFocus ->
            binding.phoneEdit.changeBg(restore = !hasFocus)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)

        binding.ivBack.fitStatusBar()
        // Throws if the extra is missing. Every later use of bean relies on this assignment having
        // run.
        bean = intent.getParcelableExtra(LOGIN_PARAMS)!!
        binding.tvServiceAgreement.alpha = 0.6f
        binding.tvTitle.text = TranslateResource.getStringResources("input_phone_num")
        binding.tvHint0.text = TranslateResource.getStringResources("login_input_phone_num")
        binding.phoneEdit.hint = TranslateResource.getStringResources("login_input_phone_num")
        binding.tvHint1.text = TranslateResource.getStringResources("verify_identidy")
        binding.tvWay.text = bean.phoneMask
        binding.tvCommit.text = TranslateResource.getStringResources("next_step")
        // The link to another verification method appears only when both an email mask and a phone
        // mask are present. Tapping it closes this screen before opening the chooser.
        if (bean.emailMask.isNotEmpty() && bean.phoneMask.isNotEmpty()) {
            binding.tvChooseOtherVerifyWay.isVisible = true
            binding.tvChooseOtherVerifyWay.text =
                TranslateResource.getStringResources("choose_another_method")
            binding.tvChooseOtherVerifyWay.onClick {
                finish()
                PRhVerifyWayActivity.jump(this, bean)
            }
        }
        PressEffectUtil.addPressEffect(binding.tvCommit)
        // The keyboard is requested 400 ms after setup rather than immediately.
        binding.phoneEdit.postDelayed({
            showSoftInput(binding.phoneEdit)
        }, 400)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the press effect that initView added to the same button.
        PressEffectUtil.removePressEffect(binding.tvCommit)
    }

    override fun initViewModel() {
        // The provider is set before either collection below starts a request through the view
        // model.
        viewModel.initProvider(LoginApiProvider(this))
        lifecycleScope.launch {
            viewModel.uiEvent.collect { event ->
                registerUiEvent(event)
            }
        }
        val locationCode = intent.getStringExtra(LOCATION_CODE)
        // Parses the JSON only when the extra is non-empty; otherwise the request below receives
        // null.
        val countryBean = if (locationCode.isNullOrEmpty()) null else JSONUtil.fromJSON(
            locationCode,
            CountryCodeEntity::class.java
        )
        lifecycleScope.launch {
            // Non-success results are ignored. In that case the country label stays unset and
            // codeEntity stays null until the user picks a country.
            viewModel.requestCountryCode(countryBean).collect { result ->
                if (result is NetworkResult.SuccessResult) {
                    setCountryCode(result.data)
                }
            }
        }
    }

    fun checkPhone(bean: PRhLoginParamsBean) {
        // The bean here is the result from the phone check, not the intent's bean. copy keeps its
        // other fields and only overwrites useForWhat.
        val newBean = bean.copy(loginType = "resetPwd")
        PRhVerifyRegisterByPhoneActivity.jump(
            this,
            UseForWhat.ResetPwd.ByPhone,
            newBean
        )
    }

    private var inputPhoneNumber = ""
    private fun next() {
        // An empty number is ignored even if the button is enabled.
        if (inputPhoneNumber.isEmpty()) return
        hideSoftInput(binding.phoneEdit)
        lifecycleScope.launch {
            // codeEntity can still be null if no country was loaded or picked. userid always comes
            // from the bean the screen was opened with.
            viewModel.checkUserPhone(inputPhoneNumber, codeEntity, userid = bean.userid).collect { result ->
                if (result is NetworkResult.SuccessResult) {
                    checkPhone(result.data)
                }
            }
        }
    }

    private var codeEntity: CountryCodeEntity? = null
    private fun selectCountry() {
        hideSoftInput(binding.phoneEdit)
        launcher.launch(
            Intent(this, PRhSelectCountryActivity::class.java),
        ) { result ->
            if (result.data != null) {
                val countryInfo =
                    result.data!!.getSerializableExtra("resultData") as CountryCodeEntity?
                if (countryInfo != null) {
                    setCountryCode(countryInfo)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setCountryCode(code: CountryCodeEntity) {
        this.codeEntity = code
        // A code of "86" becomes "+86", the form that the watcher and the check below compare
        // against.
        binding.tvCode.text = "+" + code.code
        binding.tvCountry.text = OtherUtils.getCountryFlagEmoji(code.shortName)
        // Re-evaluates the button because a country change can flip validity without the text
        // changing. The same +86 prefix and length rule as in the watcher applies here.
        if ("+86" == binding.tvCode.text && (inputPhoneNumber.startsWith("233") || inputPhoneNumber.startsWith(
                "987"
            ))
        ) {
            binding.tvCommit.isEnabled = inputPhoneNumber.length == 11
            return
        }
        binding.tvCommit.isEnabled = PhoneNumberUtil.isValidPhoneNumber(
            inputPhoneNumber, code.code
        )
    }
}
