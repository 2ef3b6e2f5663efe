/*
 * Runs the screen where a user re-verifies their identity by typing an email address. `jump`
 * stores the email mask, phone mask and uid as intent extras, and `setupTextViews` reads them back
 * when `initView` runs. A text watcher checks each edit against an email regex and enables the
 * submit button only while the text matches. Submit sends the address and uid through the view
 * model's `checkUserEmail` flow. On a success result it records the email in
 * `PRhGlobalLoginAction` and opens the verify-code screen.
 */
package com.renmeza.Rhythm.ui.login

import org.json.JSONObject
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.onClick
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.network.NetworkResult
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.databinding.ActivityLoginReverifyInputEmailAddressBinding
import com.renmeza.Rhythm.ui.login.manager.PRhGlobalLoginAction
import com.renmeza.Rhythm.ui.login.manager.UseForWhat
import com.renmeza.Rhythm.ui.login.viewmodel.PRhLoginViewModel
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate
import kotlinx.coroutines.launch

class PRhReverifyInputEmailAddressActivity :
    PRhBaseNewActivity() {
    private val binding by PRhActivityViewBindingDelegate(
        this,
        ActivityLoginReverifyInputEmailAddressBinding::class.java
    )
    private val viewModel: PRhLoginViewModel by viewModels()
    /**
     * These three are filled from intent extras in `setupTextViews` and stay empty strings when an
     * extra is absent.
     */
    private var emailMask = ""
    private var phoneMask = ""
    private var uid = ""

    fun isValidEmail(email: String): Boolean {
        val emailRegex = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
        return emailRegex.matches(email)
    }

    /**
     * 处理邮箱输入内容改变
     */
    private var inputEmailAddress = ""
    /**
     * Keeps the latest text even when it is invalid, so only the button state stops submission of
     * a bad address.
     */
    private fun handleEmailInput(input: String) {
        inputEmailAddress = input
        val isValidPhoneNumber = isValidEmail(input)
        binding.tvBtnSubmit.isEnabled = isValidPhoneNumber
    }

    /**
     * 设置输入框焦点，并唤起键盘
     */
    private fun inputPhone() {
        // Posting waits until the field is attached to the window, so focus and the soft keyboard
        // can take effect.
        binding.emailEdit.post {
            binding.emailEdit.requestFocus()
            OtherUtils.showSoftInputFromWindow(binding.emailEdit)
        }
        // The button starts disabled, and only a text change that passes validation enables it.
        binding.tvBtnSubmit.isEnabled = false
    }


    /**
     * Saves the typed email globally first, then passes both masks, the uid and the address to the
     * next screen.
     */
    internal fun jumpToReverifyInputEmailVerifyCodeActivity(data: PRhLoginParamsBean) {
        PRhGlobalLoginAction.setEmail(inputEmailAddress)
        PRhReverifyInputEmailVerifyCodeActivity.jump(
            context = this,
            emailMask,
            phoneMask,
            uid,
            inputEmailAddress
        )
    }

    private fun setupButtons() {
        binding.tvBtnSubmit.onClick {
            // A new flow is built on each tap and collected in `lifecycleScope`, so collection
            // ends when the activity is destroyed. Any non-success result is ignored and leaves
            // the user on this screen.
            val flow = viewModel.checkUserEmail(inputEmailAddress, uid)
            lifecycleScope.launch {
                flow.collect {
                    when (it) {
                        is NetworkResult.SuccessResult -> {
                            jumpToReverifyInputEmailVerifyCodeActivity(it.data)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun setupEditTexts() {
        binding.emailEdit.hint = TranslateResource.getStringResources("input_bangdingemail")
        binding.emailEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit and validates the full current text, not just the changed
            // part.
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                handleEmailInput(input)
            }
        })
    }

    companion object {
        const val PHONE_MASK = "phoneMask"
        const val EMAIL_MASK = "emailMask"
        const val UID = "uid"
        /**
         * Besides the extras, the intent is tagged with `ReVerify.ByEmail` through `UseForWhat`
         * before it starts.
         */
        fun jump(context: Context, emailMask: String, phoneMask: String, uid: String) {
            val intent = Intent(context, PRhReverifyInputEmailAddressActivity::class.java).apply {
                putExtra(EMAIL_MASK, emailMask)
                putExtra(PHONE_MASK, phoneMask)
                putExtra(UID, uid)
            }
            UseForWhat.putUseForWhat(intent, UseForWhat.ReVerify.ByEmail)
            context.startActivity(intent)
        }
    }

    private fun setupTextViews() = with(binding) {
        phoneMask = intent.getStringExtra(PHONE_MASK) ?: ""
        emailMask = intent.getStringExtra(EMAIL_MASK) ?: ""
        uid = intent.getStringExtra(UID) ?: ""
        // The link to another method appears only when both masks are non-empty; otherwise it
        // keeps the visibility set in the layout.
        if (emailMask.isNotEmpty() && phoneMask.isNotEmpty()) {
            tvChooseOtherVerifyWay.visibility = android.view.View.VISIBLE
            tvChooseOtherVerifyWay.text = TranslateResource.getStringResources("choose_another_method")
            tvChooseOtherVerifyWay.onClick {
                // This screen finishes before the choose-way screen launches, so back navigation
                // does not return here.
                finish()
                PRhReVerifyChooseWayActivity.jump(
                    context = this@PRhReverifyInputEmailAddressActivity,
                    json = JSONObject().put("email_mask", emailMask).put("phone_mask", phoneMask).toString()
                )
            }
        }
        tvServiceAgreement.alpha = 0.6f
        tvTitle.text = TranslateResource.getStringResources("write_email")
        tvWay.text =
            TranslateResource.getStringResources("tota_showemail") + emailMask + TranslateResource.getStringResources("verify_identidy")
        // In `initView`, `setupEditTexts` runs after this and sets the hint again, so its text is
        // the one shown.
        binding.emailEdit.hint = TranslateResource.getStringResources("email_input")
        binding.tvBtnSubmit.text = TranslateResource.getStringResources("next_step")
    }

    /**
     * `setupTextViews` must run first, because it reads the uid that submit sends.
     */
    override fun initView() {
        binding.ivBack.fitStatusBar()
        setupTextViews()
        setupEditTexts()
        setupButtons()
        inputPhone()
    }

    override fun getLayoutView(): ConstraintLayout {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model receives a `LoginApiProvider` bound to this activity, which it needs
        // before `checkUserEmail` is called.
        viewModel.initProvider(LoginApiProvider(this))
    }
}
