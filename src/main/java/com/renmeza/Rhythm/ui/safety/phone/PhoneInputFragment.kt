/*
 * Collects a phone number and a country dialing code, and enables the next button only while the
 * digits pass validation. Each edit goes through a text watcher into handlePhoneInput, which
 * strips non-digits, may rewrite the field with formatted text and toggles the button.
 * setCountryCode runs the same check when the code changes, whether from the picker or from the
 * view model's observed value. inputPhone holds the last digit-only string, and that string is
 * what gets submitted.
 */
package com.renmeza.Rhythm.ui.safety.phone

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResult
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import com.belviria.common.base.BaseBindingFragment
import com.belviria.common.extension.delayed
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PhoneNumberUtil
import com.belviria.common.utils.TranslateResource
import com.model.CountryCodeEntity
import com.renmeza.Rhythm.databinding.FragmentSafetyPhoneInputCommonBinding
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import com.renmeza.Rhythm.ui.login.PRhSelectCountryActivity
import com.renmeza.im.base.extension.PRhBetterActivityResult
import com.renmeza.im.base.extension.registerActivityResult

class PhoneInputFragment : BaseBindingFragment<FragmentSafetyPhoneInputCommonBinding>() {

    // Shared with the hosting activity
    private val viewModel by viewModels<PhoneViewModel>({ requireActivity() })
    private val launcher: PRhBetterActivityResult<Intent, ActivityResult> = registerActivityResult()

    /**
     * Digits only, with no dialing code; empty until the user types.
     */
    private var inputPhone = ""

    private fun handlePhoneInput(text: String) {
        // For example, "138 0013-8000" becomes "13800138000".
        val cleanedText = text.filter { it.isDigit() }
        // The setText below fires afterTextChanged again, and formatted text reduces to the same
        // digits, so this guard ends that loop.
        if (inputPhone == cleanedText) return
        inputPhone = cleanedText
        val code = binding.tvCode.text.toString()
        // +86 numbers starting with 987 or 233 skip validation and only need 11 digits
        if ("+86" == code && (inputPhone.startsWith("987") || inputPhone.startsWith("233"))) {
            binding.tvNext.isEnabled = (inputPhone.length == 11)
            return
        }
        val isValid = PhoneNumberUtil.isValidPhoneNumber(inputPhone, code)
        if (isValid) {
            binding.etInput.setText(PhoneNumberUtil.formatPhoneNumberWithOutCode(inputPhone, code))
            // Puts the cursor after the last character, since a reformat replaces the whole text.
            binding.etInput.setSelection(binding.etInput.text?.length ?: 0)
        }
        binding.tvNext.isEnabled = isValid
    }

    private fun hideSoftInput() {
        // Does nothing once the fragment is detached from its activity.
        val activity = activity ?: return
        binding.etInput.clearFocus()
        val windowInsetsController = WindowCompat.getInsetsController(
            activity.window, activity.findViewById(android.R.id.content)
        )
        windowInsetsController.hide(WindowInsetsCompat.Type.ime())
    }

    private fun initListener() {
        binding.countryLayout.onClick {
            hideSoftInput()
            launcher.launch(Intent(context, PRhSelectCountryActivity::class.java)) {
                // A missing or wrongly typed extra casts to null, which setCountryCode ignores.
                setCountryCode(it.data?.getSerializableExtra("resultData") as? CountryCodeEntity)
            }
        }
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = handlePhoneInput(s.toString())
        })
        binding.tvNext.onClick {
            hideSoftInput()
            PopLoading.show(context)
            viewModel.phoneParam =
                binding.tvCode.text.toString().replace("+", "") + inputPhone
            // PopLoading is shown before the request and is not dismissed here.
            viewModel.sendPhoneCode()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setCountryCode(entity: CountryCodeEntity?) {
        entity ?: return
        binding.tvCode.text = "+${entity.code}"
        binding.tvCountry.text = OtherUtils.getCountryFlagEmoji(entity.shortName)
        // Repeats the "+86" prefix exception from handlePhoneInput against the new code, so the
        // two checks must change together.
        if ("+86" == binding.tvCode.text && (inputPhone.startsWith("233") || inputPhone.startsWith("987"))) {
            binding.tvNext.isEnabled = (inputPhone.length == 11)
            return
        }
        binding.tvNext.isEnabled = PhoneNumberUtil.isValidPhoneNumber(inputPhone, entity.code)
    }

    override fun initView() {
        binding.etInput.hint = TranslateResource.getStringResources("login_input_phone_num")
        initListener()
    }

    override fun onLazyLoad() {
        // The keyboard opens after 100 ms, in a scope tied to the view lifecycle.
        viewLifecycleOwner.lifecycle.coroutineScope.delayed(100) {
            PRhCommonUtil.showSoftInput(binding.etInput)
        }
        // Observed on the view lifecycle, so an existing country code is applied each time the
        // view is created.
        viewModel.countryCode.observe(viewLifecycleOwner) { setCountryCode(it) }
    }
}
