/*
 * Shows a bottom dialog for adding another account by email, phone or ID login, where each login
 * first needs the service agreement and privacy policy to be accepted. initView fills in
 * translated texts and click handlers, then initViewModel links the view model's loading and toast
 * events to the UI and fetches the country code that phone login uses. Each login button logs
 * analytics, then suspends in checkAgreement until the checkbox is ticked or the agreement dialog
 * answers. After that it starts listening for an added-account event and opens the matching login
 * activity. onResume resets the multi-account status each time the dialog comes back to the
 * foreground.
 */
package com.renmeza.Rhythm.ui.setting.multiaccount

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.base.event.UiEvent
import com.belviria.common.extension.setVisible
import com.belviria.common.pop.AgreementDialog
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.AppsFlyerUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.onSuspendClick
import com.belviria.common.utils.spannable.ClickSpan
import com.belviria.common.utils.spannable.ColorSpan
import com.belviria.common.utils.spannable.addText
import com.torvalia.gift.network.NetworkResult
import com.model.CountryCodeEntity
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.DialogSelectorLoginBinding
import com.renmeza.Rhythm.tools.util.PRhAgentEvent
import com.renmeza.Rhythm.ui.login.PRhLoginAccountActivity
import com.renmeza.Rhythm.ui.login.PRhLoginEmailActivity
import com.renmeza.Rhythm.ui.login.PRhLoginPhoneActivity
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.login.viewmodel.PRhLoginViewModel
import com.renmeza.im.base.extension.clickEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class LoginSelectorDialogFragment : BaseBindingDialogFragment<DialogSelectorLoginBinding>() {

    override fun initView() {
        binding.tvTitle.setText(TranslateResource.getStringResources("account_add_register"))
        binding.tvEmail.setText(TranslateResource.getStringResources("login_email"))
        binding.tvPhone.setText(TranslateResource.getStringResources("phone_login_title"))
        binding.tvId.setText(TranslateResource.getStringResources("login_account"))
        binding.ivCloseBtn.clickEvent { dismiss() }

        // onSuspendClick takes suspend handlers, so each login can wait for the agreement dialog's
        // answer before it navigates.
        binding.flEmailLogin.onSuspendClick(this) { emailLogin() }
        binding.flPhoneLogin.onSuspendClick(this) { phoneLogin() }
        binding.flIdLogin.onSuspendClick(this) { idLogin() }

        binding.checkBox.text = TranslateResource.getStringResources("agreement_hint_vone")
        binding.tvAnd.text = TranslateResource.getStringResources("and")

        binding.tvService.apply {
            text = getString(R.string.application_name) + " " + TranslateResource.getStringResources("text_service_agreement");
            // Assigning flags replaces every paint flag with underline alone; it does not add
            // underline to the existing flags.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG;
            clickEvent { H5.agreement() }
        }
        binding.tvPrivacy.apply {
            text = TranslateResource.getStringResources("privacy_policy");
            paint.flags = Paint.UNDERLINE_TEXT_FLAG;
            clickEvent { H5.agreementPrivacy() }
        }

        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when a login activity returns. The status is set to
        // cancel first and then to idle, so any unfinished add-account flow is closed before the
        // processor is ready again.
        PRhUserInfoManager.MultiAccountProcessor.setStatusCancel()
        PRhUserInfoManager.MultiAccountProcessor.setStatusIdle()
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            val instance = LoginSelectorDialogFragment()
            instance.arguments = Bundle()

            // A second show while one of these dialogs is already attached does nothing. That
            // dialog stays open, and the new instance is dropped.
            if (fragmentManager.fragments.any { it is LoginSelectorDialogFragment }) {
                return
            }

            instance.show(fragmentManager, LoginSelectorDialogFragment::class.java.simpleName)
            // Adds it now, so a second call right after this one finds it. (Not by its tag:
            // BaseDialogFragment.show removes and adds it in one batch, which clears the tag.)
            fragmentManager.executePendingTransactions()
        }
    }

    /**
     * Stays null until the country-code request succeeds, so a phone login started before then
     * passes null to the phone screen.
     */
    var codeEntity: CountryCodeEntity? = null
    private val viewModel: PRhLoginViewModel by viewModels()
    private val accountSwitcherViewModel: AccountSwitcherViewModel by viewModels()

    private var animCount = 0
    /**
     * The shake runs while animCount goes from 1 to 8. Eight 60 ms legs of ±10 px make about 480
     * ms, and then the checkbox snaps back to 0.
     */
    private val MAX_ANIM_COUNT = 7

    /**
     * Each leg moves to an absolute offset of value*10 px. From 1f the offsets go +10, -10, +10
     * and so on, because even counts pick 1f and odd counts pick -1f.
     */
    private fun checkBoxAnim(value: Float) {
        binding.checkBox.animate().translationX(value * 10).setDuration(60)
            .withEndAction {
                animCount++
                if (animCount > MAX_ANIM_COUNT) {
                    animCount = 0
                    binding.checkBox.translationX = 0f
                } else {
                    checkBoxAnim(if (animCount % 2 == 0) 1f else -1f)
                }
            }.start()
    }

    private suspend fun checkAgreement(): Boolean {
        if (binding.checkBox.isChecked) {
            return true
        }
        // The shake is started without waiting, so it plays while the agreement dialog is opening.
        checkBoxAnim(1f)
        val accepted = showAgreementDialog()
        if (accepted) {
            // Ticking the box after acceptance lets later login taps pass the first check at once,
            // without the dialog.
            binding.checkBox.isChecked = true
        }
        return accepted
    }

    /**
     * Turns the callback-based AgreementDialog into a suspend call that returns true only on
     * accept.
     */
    private suspend fun showAgreementDialog() = suspendCancellableCoroutine<Boolean> { continuation ->
        AgreementDialog.Builder(requireActivity()).apply {
            setTitle(TranslateResource.getStringResources("user_agreement"))
            setMessage(TranslateResource.getStringResources("user_agreement_content"))
            setSubMessage {
                val messageTextView = this
                messageTextView.movementMethod = LinkMovementMethod.getInstance()
                messageTextView.highlightColor = Color.TRANSPARENT //点击时去除背景色
                val spannableStringBuilder = SpannableStringBuilder().apply {
                    addText(
                        getString(R.string.application_name) + " " + TranslateResource.getStringResources("text_service_agreement"),
                        ColorSpan("#ff3167"),
                        ClickSpan {
                            H5.agreement()
                        }
                    )
                    addText(TranslateResource.getStringResources("and"))
                    addText(
                        TranslateResource.getStringResources("privacy_policy"),
                        ColorSpan("#ff3167"),
                        ClickSpan {
                            H5.agreementPrivacy()
                        }
                    )
                }
                messageTextView.text = SpannedString(spannableStringBuilder)
                messageTextView.setVisible()
            }
            setNegativeButtonText(TranslateResource.getStringResources("cancel"))
            setPositiveButtonText(TranslateResource.getStringResources("accept"))

            // Only action 0 counts as accepting the agreement
            setListener { which, _ ->
                when (which) {
                    -1 -> {
                        // Both -1 and 1 resume with false, so dismissing and cancelling count as
                        // declining.
                        continuation.resume(false)
                    }

                    0 -> {
                        continuation.resume(true)
                    }

                    1 -> {
                        continuation.resume(false)
                    }
                }
            }
        }.build().also {
            // If the waiting coroutine is cancelled, the dialog is dismissed, so it does not
            // outlive the click handler that opened it.
            continuation.invokeOnCancellation { _ ->
                it.dismiss()
            }
        }.show()
    }

    private fun initViewModel() {
        viewModel.initProvider(LoginApiProvider(this))

        // lifecycleScope launches on the main thread at once, so this collector is subscribed
        // before getWhiteDoMain can send loading or toast events.
        lifecycleScope.launch {
            viewModel.uiEvent.collect {
                registerUiEvent(it)
            }
        }
        viewModel.getWhiteDoMain()

        lifecycleScope.launch {
            // Failure results are ignored here, and codeEntity keeps its earlier value.
            viewModel.requestCountryCode().collect {
                if (it is NetworkResult.SuccessResult) {
                    codeEntity = it.data
                }
            }
        }
    }

    private suspend fun phoneLogin() {
        PRhAgentEvent.onEvent(
            "多账号登录界面点击手机登录",
            "quick_login_page_click_phone"
        )
        AppsFlyerUtils.addEvent("phone_login_click", HashMap())
        // The analytics events above are already recorded at this point, even if the user then
        // declines the agreement.
        if (!checkAgreement()) {
            return
        }
        // The listener starts only after acceptance and before the login activity opens, so a
        // declined agreement never registers it.
        accountSwitcherViewModel.startListenAddAccountSuccessEvent()
        PRhLoginPhoneActivity.jump(requireActivity(), codeEntity)

    }

    private suspend fun idLogin() {
        PRhAgentEvent.onEvent(
            "多账号登录界面点击ID登录",
            "quick_login_page_click_account"
        )
        AppsFlyerUtils.addEvent("account_login_click", HashMap())
        if (!checkAgreement()) {
            return
        }
        accountSwitcherViewModel.startListenAddAccountSuccessEvent()
        PRhLoginAccountActivity.jump(requireActivity())
    }

    private suspend fun emailLogin() {
        PRhAgentEvent.onEvent(
            "多账号登录界面点击邮箱登录",
            "quick_login_page_click_email"
        )

        AppsFlyerUtils.addEvent("email_login_click", HashMap())

        if (!checkAgreement()) {
            return
        }
        accountSwitcherViewModel.startListenAddAccountSuccessEvent()

        PRhLoginEmailActivity.jump(requireActivity())
    }

    override fun touchOutCancel(): Boolean {
        return true
    }

    fun registerUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.Show -> {
                // An empty text shows the loading popup with its default text instead of a blank
                // label.
                if (event.text.isNotEmpty()) {
                    PopLoading.setText(event.text).show(context)
                } else {
                    PopLoading.show(context)
                }
            }

            is UiEvent.Hide -> {
                PopLoading.hide(context)
            }

            is UiEvent.ShowToast -> {
                ToastUtils.showToast(event.text)
            }

            else -> {}
        }
    }

    override fun setDialogHeight(): Int {
        // A fixed height of 546 dp, converted to pixels, at full screen width and anchored to the
        // bottom.
        return ScreenUtil.dp2px(546)
    }

    override fun setDialogWidth(): Int {
        return ScreenUtil.getScreenWidth()
    }

    override fun getAnimationStyle(): Int {
        return R.style.hb
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM;
    }

    override fun setTheme(): Int {
        return R.style.hc
    }
}
