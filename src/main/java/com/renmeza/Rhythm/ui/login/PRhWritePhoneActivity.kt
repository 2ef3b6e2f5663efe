/*
 * Lets a user enter a phone number and, once the server accepts it, opens the password-reset flow
 * by phone. initView reads the required login params from the Intent. initViewModel listens for UI
 * events and loads a starting country code. A text watcher cleans, checks and reformats the number
 * and turns Next on or off. Both the server's country code and the country picked on the picker
 * screen go through setCountryCode. next sends the number, the chosen country and the user id to
 * the view model, and checkPhone handles the reply.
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
import androidx.lifecycle.lifecycleScope
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PhoneNumberUtil
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToString
import com.torvalia.gift.network.NetworkResult
import com.model.CountryCodeEntity
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.databinding.ActivityLoginWritePhoneBinding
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

class PRhWritePhoneActivity : PRhBaseNewActivity() {

    private val binding: ActivityLoginWritePhoneBinding by PRhActivityViewBindingDelegate(
        this,
        ActivityLoginWritePhoneBinding::class.java
    )

    private val viewModel: PRhLoginViewModel by viewModels()

    companion object {
        /**
         * 登录参数的 Intent 键
         */
        const val LOGIN_PARAMS = "loginParams"

        /**
         * 默认区域代码
         */
        private const val LOCATION_CODE = "locationCode"

        // The bean is passed as a Parcelable extra, and initView force-unwraps it, so every launch
        // must go through a path that sets LOGIN_PARAMS.
        fun jump(context: Context, bean: PRhLoginParamsBean) {
            val intent = Intent(context, PRhWritePhoneActivity::class.java)
            intent.putExtra(LOGIN_PARAMS, bean)
            context.startActivity(intent)
        }
    }

    /**
     * Set in initView. next later reads its userid.
     */
    private lateinit var bean: PRhLoginParamsBean
    /**
     * Null until setCountryCode runs. next can therefore send a null country if the code request
     * has not succeeded yet.
     */
    private var codeEntity: CountryCodeEntity? = null
    /**
     * Last cleaned input, with spaces, dashes and parentheses removed. afterTextChanged compares
     * new text against it to ignore edits that change only formatting.
     */
    private var inputPhoneNumber: String = ""
    /**
     * Created as a field initializer, so the launcher already exists before selectCountry can use
     * it.
     */
    private val launcher: PRhBetterActivityResult<Intent, ActivityResult> = registerActivityResult()

    override fun initView() {
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        // Throws if the activity was started without a LOGIN_PARAMS extra.
        bean = intent.getParcelableExtra<PRhLoginParamsBean>(LOGIN_PARAMS)!!
        binding.ivBack.fitStatusBar().pressEffect(this)
        binding.tvTitle.text = TranslateResource.getStringResources("input_phone_num")
        binding.tvHint0.text = TranslateResource.getStringResources("login_input_phone_num")
        binding.phoneEdit.hint = TranslateResource.getStringResources("login_input_phone_num")
        binding.tvHint1.text = TranslateResource.getStringResources("verify_identidy")
        binding.tvWay.text = bean.phoneMask
        binding.tvCommit.text = R.string.next_step.resToString()
        PressEffectUtil.addPressEffect(binding.tvCommit)

        // The soft keyboard is posted to open 400 ms later instead of right away.
        binding.phoneEdit.postDelayed({
            PRhCommonUtil.showSoftInput(binding.phoneEdit)
        }, 400)
    }

    override fun initListener() {
        binding.ivBack.clickEvent { finish() }
        binding.tvCommit.clickEvent {
            next()
        }
        binding.countryLayout.clickEvent {
            selectCountry()
        }

        //输入框
        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // For example, "(233) 456-7890" becomes "2334567890".
                val input = s.toString()
                    .replace(" ", "")
                    .replace("-", "")
                    .replace("(", "")
                    .replace(")", "")
                // setText below fires this watcher again. The reformatted text cleans back to the
                // same digits, so this check stops a loop, as long as the formatter only inserts
                // the stripped characters.
                if (input != inputPhoneNumber) {
                    inputPhoneNumber = input
                    // Holds the "+"-prefixed code shown by setCountryCode, such as "+86".
                    val code = binding.tvCode.text.toString()
                    // +86 下以 233 或 987 开头的号码只校验长度
                    if ("+86" == code && (inputPhoneNumber.startsWith("233") || inputPhoneNumber.startsWith(
                            "987"
                        ))
                    ) {
                        // "23312345678" has 11 digits, so Next is enabled. This branch returns
                        // early, so the text is not reformatted and the background is not changed.
                        binding.tvCommit.isEnabled = (inputPhoneNumber.length == 11)
                        return
                    }
                    val result = PhoneNumberUtil.isValidPhoneNumber(input, code)
                    if (result) {
                        // Only valid numbers are reformatted. Invalid input stays as typed.
                        binding.phoneEdit.setText(
                            PhoneNumberUtil.formatPhoneNumberWithOutCode(
                                input,
                                code
                            )
                        )
                        // Moves the cursor to the end, since replacing the text would otherwise
                        // move it.
                        binding.phoneEdit.setSelection(binding.phoneEdit.length())
                    }
                    binding.tvCommit.isEnabled = result
                    binding.phoneEdit.changeBg()
                }
            }
        })
    }

    override fun initViewModel() {
        // The provider must be set before the requests below are made.
        viewModel.initProvider(LoginApiProvider(this))
        lifecycleScope.launch {
            viewModel.uiEvent.collect {
                registerUiEvent(it)
            }
        }

        val code = intent.getStringExtra(LOCATION_CODE)
        val codeEntity = if (code.isNullOrEmpty()) {
            null
        } else {
            JSONUtil.fromJSON(code, CountryCodeEntity::class.java)
        }

        // Only a success result is applied. Other results are ignored, so tvCode keeps its layout
        // text and codeEntity stays null.
        val flow = viewModel.requestCountryCode(codeEntity)
        lifecycleScope.launch {
            flow.collect {
                when (it) {
                    is NetworkResult.SuccessResult -> {
                        setCountryCode(it.data)
                    }

                    else -> {

                    }
                }
            }
        }
    }

    private fun next() {
        // Does nothing when nothing has been typed. Otherwise the enabled state of the Next button
        // is the only gate.
        if (inputPhoneNumber.isEmpty()) return
        hideSoftInput(binding.phoneEdit)
        // Each tap starts a new request and a new collector.
        val flow = viewModel.checkUserPhone(
            inputPhoneNumber,
            codeEntity,
            bean.userid
        )
        lifecycleScope.launch {
            flow.collect {
                when (it) {
                    is NetworkResult.SuccessResult -> checkPhone(it.data)
                    else -> {

                    }
                }
            }
        }
    }

    fun checkPhone(loginBean: PRhLoginParamsBean) {
        // copy keeps every other field from the server's bean and only sets loginType to
        // "resetPwd".
        val loginParams = loginBean.copy(
            loginType = "resetPwd"
        )
        PRhLoginRegisterActivity.jump(this, UseForWhat.ResetPwd.ByPhone, loginParams)
    }

    private fun selectCountry() {
        hideSoftInput(binding.phoneEdit)
        // If the picker returns no data or no "resultData" extra, the current country is left
        // unchanged.
        launcher.launch(Intent(this, PRhSelectCountryActivity::class.java)) {
            if (it.data == null) return@launch
            val entity =
                it.data!!.getSerializableExtra("resultData") as CountryCodeEntity? ?: return@launch
            setCountryCode(entity)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setCountryCode(code: CountryCodeEntity) {
        codeEntity = code
        binding.tvCode.text = "+${code.code}"
        binding.tvCountry.text = OtherUtils.getCountryFlagEmoji(code.shortName)
        // +86 下以 233 或 987 开头的号码只校验长度
        if ("+86" == binding.tvCode.text && (inputPhoneNumber.startsWith("233") || inputPhoneNumber.startsWith(
                "987"
            ))
        ) {
            // Same length-only rule as in afterTextChanged, applied to the number already entered.
            binding.tvCommit.isEnabled = (inputPhoneNumber.length == 11)
            return
        }
        binding.tvCommit.isEnabled =
            PhoneNumberUtil.isValidPhoneNumber(inputPhoneNumber, code.code)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the press effect that initView added to tvCommit.
        PressEffectUtil.removePressEffect(binding.tvCommit)
    }
}
