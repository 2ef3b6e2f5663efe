/*
 * Lets the user re-verify an account by entering a phone number, then sends that number to the
 * verification-code screen. The caller passes masked phone, masked email and uid as extras, which
 * setupTextViews reads into fields. The country code comes from two places: the view model's
 * request started in onCreate, or the locale selector's result. Both go through setCountryCode,
 * which stores codeEntity and fills tvCode. Each edit is trimmed in handlePhoneInput, and
 * updatePhoneInputUi checks it against tvCode's text to enable submit. Submit calls checkUserPhone
 * with the number, codeEntity and uid, and only a success result moves on.
 */
package com.renmeza.Rhythm.ui.login

import org.json.JSONObject
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PhoneNumberUtil
import com.belviria.common.utils.StringUtil
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.network.NetworkResult
import com.model.CountryCodeEntity
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.databinding.ActivityLoginReverifyInputPhoneNumberBinding
import com.renmeza.Rhythm.ui.login.manager.PRhGlobalLoginAction
import com.renmeza.Rhythm.ui.login.manager.UseForWhat
import com.renmeza.Rhythm.ui.login.viewmodel.PRhLoginViewModel
import com.renmeza.Rhythm.ui.login.PRhSelectCountryActivity
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate
import kotlinx.coroutines.launch

class PRhReverifyInputPhoneNumberActivity : PRhBaseNewActivity() {

    companion object {
        /**
         * Extra keys shared by jump and setupTextViews; both sides must use the same constants.
         */
        const val PHONE_MASK = "phoneMask"

        const val EMAIL_MASK = "emailMask"

        const val UID = "uid"

        /**
         * 跳转到当前Activity
         */
        fun jump(context: Context, phoneMask: String = "", emailMask: String = "", uid: String = "") {
            // Marks the intent as ReVerify.ByPhone so the screens that follow know which re-verify
            // path opened them.
            context.startActivity(Intent(context, PRhReverifyInputPhoneNumberActivity::class.java).apply {
                putExtra(PHONE_MASK, phoneMask)
                putExtra(EMAIL_MASK, emailMask)
                putExtra(UID, uid)
                UseForWhat.putUseForWhat(this, UseForWhat.ReVerify.ByPhone)
            })
        }
    }

    private val binding: ActivityLoginReverifyInputPhoneNumberBinding by PRhActivityViewBindingDelegate(
        this,
        ActivityLoginReverifyInputPhoneNumberBinding::class.java
    )

    private val viewModel: PRhLoginViewModel by viewModels()

    override fun getLayoutView(): View = binding.root

    override fun initView() {
        binding.ivBack.fitStatusBar()
        setupTextViews()
        setupEditTexts()
        setupButtons()
        inputPhone()
    }

    /**
     * Filled from the intent in setupTextViews; an extra that is missing becomes an empty string,
     * never null.
     */
    private var phoneMask: String = ""
    private var emailMask: String = ""
    private var uid: String = ""
    private var codeEntity: CountryCodeEntity? = null
    /**
     * Holds the trimmed number last seen, so the watcher can skip edits that trim to the same
     * value.
     */
    private var inputPhoneNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.initProvider(LoginApiProvider(this))
        // Only a success result sets the country code; any other result is ignored, which leaves
        // tvCode and codeEntity as they were.
        lifecycleScope.launch {
            viewModel.requestCountryCode().collect { result ->
                when(result) {
                    is NetworkResult.SuccessResult -> {
                        setCountryCode(result.data)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 解析打开的页面传递过来的参数
     */
    private fun setupTextViews() {
        phoneMask = intent.getStringExtra(PHONE_MASK) ?: ""
        emailMask = intent.getStringExtra(EMAIL_MASK) ?: ""
        uid = intent.getStringExtra(UID) ?: ""

        //  增加选择其他验证方式 和 换一种验证方式
        if (emailMask.isNotEmpty() && phoneMask.isNotEmpty()) {
            // Shown only when both masks are present, because only then is there another method to
            // switch to.
            binding.tvChooseOtherVerifyWay.visibility = View.VISIBLE
            binding.tvChooseOtherVerifyWay.text = TranslateResource.getStringResources("choose_another_method")

            // Finishes this screen before opening the chooser, so this screen is not left on the
            // back stack; the chooser gets the email mask before the phone mask.
            binding.tvChooseOtherVerifyWay.onClick {
                finish()
                PRhReVerifyChooseWayActivity.jump(this, JSONObject().put("email_mask", emailMask).put("phone_mask", phoneMask).toString())
            }
        }

        binding.tvServiceAgreement.alpha = 0.6f

        binding.tvTitle.text = TranslateResource.getStringResources("input_phone_num")

        // The masked phone sits between two translated strings, forming one hint sentence.
        binding.tvWay.text = TranslateResource.getStringResources("login_input_phone_num") + phoneMask + TranslateResource.getStringResources("verify_identidy")

        binding.phoneEdit.hint = TranslateResource.getStringResources("login_input_phone_num")

        binding.tvBtnSubmit.text = TranslateResource.getStringResources("next_step")
    }

    // region 输入的手机号码
    /**
     * 处理输入的手机号码，去掉空格
     */
    private fun setupEditTexts() {
        binding.phoneEdit.hint = TranslateResource.getStringResources("login_input_phone_num")
        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs on every change, including the setText done by updatePhoneInputUi.
            override fun afterTextChanged(s: Editable?) {
                handlePhoneInput(s.toString())
            }
        })
    }

    private fun handlePhoneInput(input: String) {
        val trimStr = StringUtil.trimPhoneNum(input)
        // Stops the loop caused by updatePhoneInputUi's setText: if the formatted text trims to
        // the stored number, nothing is redone.
        if (inputPhoneNumber != trimStr) {
            // 更新
            inputPhoneNumber = trimStr
            updatePhoneInputUi()
        }
    }

    // 设置输入框获取焦点并弹出键盘
    private fun inputPhone() {
        // Posted so focus and the keyboard are requested after the view is attached.
        binding.phoneEdit.post {
            binding.phoneEdit.requestFocus()
            OtherUtils.showSoftInputFromWindow(binding.phoneEdit)
        }
        // Submit starts disabled until updatePhoneInputUi finds a valid number.
        binding.tvBtnSubmit.isEnabled = false
    }

    /**
     * 跳转到输入验证码页面
     */
    private fun jumpToReverifyInputPhoneVerifyCodeActivity(data: PRhLoginParamsBean) {
        PRhGlobalLoginAction.setPhoneNumber(inputPhoneNumber)

        // With code "44" and input "7700", this gives "447700"; with no codeEntity it is just
        // "7700", with no prefix.
        val codeAndPhone = (codeEntity?.code ?: "").toString() + inputPhoneNumber
        PRhReverifyInputPhoneVerifyCodeActivity.jump(
            context = this,
            phoneMask = this.phoneMask,
            emailMask = this.emailMask,
            uid = uid,
            inputPhone = codeAndPhone
        )
    }
    // endregion

    // region 国家码
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 4 matches the one used in openCountryCodeSelector; cancelled results and
        // null data are ignored.
        if (Activity.RESULT_OK == resultCode && data != null) {
            when (requestCode) {
                4 -> {
                    val codeEntity1 = data.getSerializableExtra("resultData") as CountryCodeEntity
                    setCountryCode(codeEntity1)
                }
            }
        }
    }

    /**
     * 打开国家选择
     */
    private fun openCountryCodeSelector() {
        startActivityForResult(
            Intent(
                this,
                PRhSelectCountryActivity::class.java
            ), 4
        )
    }

    /**
     * 设置国家码信息
     * @param code 国家码信息
     */
    @SuppressLint("SetTextI18n")
    private fun setCountryCode(code: CountryCodeEntity?) {
        codeEntity = code
        if (code != null) {
            // In right-to-left layouts the plus goes after the digits, for example "86+" instead
            // of "+86".
            binding.tvCode.text = if (OtherUtils.isRtl()) "${code.code}+" else "+${code.code}"
            binding.tvCountry.text = OtherUtils.getCountryFlagEmoji(code.shortName)
            updatePhoneInputUi()
            // Hides the loading pop 200 ms after a code is shown; a null code hides nothing and
            // keeps the old text while codeEntity becomes null.
            binding.tvCode.postDelayed({
                PopLoading.hide()
            }, 200)
        }
    }

    private fun updatePhoneInputUi() {
        // Reads the code from the displayed text, not from codeEntity, so the rules below follow
        // what tvCode shows.
        val getTvCode = binding.tvCode.text.toString().trim()
        // When tvCode shows "+86" and the number starts with "987" or "233", submit is enabled
        // only at exactly 11 characters, and the validator and formatting are skipped.
        if (getTvCode == "+86") {
            // 电话格式
            if (inputPhoneNumber.startsWith("987") || inputPhoneNumber.startsWith("233")) {
                binding.tvBtnSubmit.isEnabled = inputPhoneNumber.length == 11
                return
            }
        }
        val isValid = PhoneNumberUtil.isValidPhoneNumber(inputPhoneNumber, getTvCode)
        // Formatting is applied only to a valid, non-empty number under a non-empty code.
        if (isValid && (inputPhoneNumber.isNotEmpty() && getTvCode.isNotEmpty())) {
            val formatted = PhoneNumberUtil.formatPhoneNumberWithOutCode(inputPhoneNumber, getTvCode)
            // Replaces the text with the formatted one and moves the cursor to the end; this fires
            // the watcher again.
            binding.phoneEdit.setText(formatted)
            binding.phoneEdit.setSelection(formatted.length)
        }
        binding.tvBtnSubmit.isEnabled = isValid
    }
    // endregion

    private fun setupButtons() {
        binding.tvBtnSubmit.onClick {
            lifecycleScope.launch {
                // Sends the raw number and codeEntity separately; only a success result goes on to
                // the code screen, and failures do nothing.
                viewModel.checkUserPhone(inputPhoneNumber, codeEntity, uid)
                    .collect { result ->
                        when (result) {
                            is NetworkResult.SuccessResult -> {
                                val data = result.data
                                jumpToReverifyInputPhoneVerifyCodeActivity(data)
                            }

                            else -> {
                            }
                        }
                    }
            }
        }
        // Opens the selector, whose result comes back through onActivityResult.
        binding.countryLayout.onClick {
            openCountryCodeSelector()
        }
    }
}
