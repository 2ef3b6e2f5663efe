/*
 * A single screen binds, verifies or changes the user's email, with the mode picked by a
 * parcelable extra that one of the companion launchers sets. The screen pages from an email input
 * page (0) to a code input page (1), and the user cannot swipe between them. An email code is sent
 * when an H5 verification of a listed type passes or when captcha completes, and the view model's
 * codeSuccess then moves the pager to page 1. The back button steps back one page before it leaves
 * the screen.
 */
package com.renmeza.Rhythm.ui.safety.email

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.AppExecutors
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.api.http.PRhIApiCodeControl
import com.renmeza.Rhythm.databinding.ActivitySafetyCommonBinding
import com.renmeza.im.base.extension.pressEffect
import com.renmeza.im.base.viewbinding.PRhBaseViewBindingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SafetyEmailActivity : PRhBaseViewBindingActivity<ActivitySafetyCommonBinding>(),
    PRhIApiCodeControl {

    companion object {

        private const val WHAT = "what"
        fun bindJump(activity: Activity) {
            val intent = Intent(activity, SafetyEmailActivity::class.java)
            intent.putExtra(WHAT, SafetyEmailWhat.Bind)
            // Only the bind flow starts for a result, with request code 105; the verify and change
            // flows use plain startActivity.
            activity.startActivityForResult(intent, 105)
        }

        fun verifyJump(context: Context, oldEmail: String, from: String, isThird: Boolean) {
            val intent = Intent(context, SafetyEmailActivity::class.java)
            intent.putExtra(WHAT, SafetyEmailWhat.Verify(oldEmail, from, isThird))
            context.startActivity(intent)
        }

        /**
         * Both defaults apply when the change flow starts without a prior code.
         */
        fun changeJump(context: Context, oldCode: String = "", byEmailVerify: Boolean = false) {
            val intent = Intent(context, SafetyEmailActivity::class.java)
            intent.putExtra(WHAT, SafetyEmailWhat.Change(oldCode, byEmailVerify))
            context.startActivity(intent)
        }
    }

    private val viewModel:
        EmailViewModel by viewModels()

    // Once the H5 verification of one of these types passes, the email code is sent
    private val codeVerifyResult: (String) -> Unit = {
        when (it) {
            "email_unbind_account", "sms_unbind_account", "email_bind", "rebind_email", "email_rebind_phone" -> {
                // Any other type string is ignored, and this path calls sendEmailCode with no
                // captcha arguments.
                lifecycleScope.launch(Dispatchers.Main) {
                    PopLoading.show(this@SafetyEmailActivity)
                    viewModel.sendEmailCode()

                }
            }
        }

    }

    /**
     * Captcha code and key go to sendEmailCode, with the loading popup shown on the main thread
     * first.
     */
    override fun doCaptchaDone(code: String, key: String) {
        AppExecutors.mainThread().execute {
            PopLoading.show(this)
            viewModel.sendEmailCode(code, key)
        }
    }

    override fun initListener() {
        binding.ivBack.onClick {
            onBackPressed()
        }
    }

    override fun initView() {
        setSwipeBackEnable(false)
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        binding.ivBack.fitStatusBar().pressEffect(this)
        val w = intent.getParcelableExtra<SafetyEmailWhat>(WHAT)
        // A missing extra falls back to the bind mode.
        viewModel.what = w ?: SafetyEmailWhat.Bind
        binding.tvTitle.text = when (viewModel.what) {
            SafetyEmailWhat.Bind -> TranslateResource.getStringResources("bind_email")
            is SafetyEmailWhat.Verify -> TranslateResource.getStringResources("verify_email")
            is SafetyEmailWhat.Change -> TranslateResource.getStringResources("edit_email")
        }
        // Swiping is disabled, so only codeSuccess and back change the page.
        binding.viewPager.vp.isUserInputEnabled = false
        binding.viewPager.doSelected(::showHint)

        // The pager has two pages: position 0 is email input and any other position is code input.
        binding.viewPager.bindAdapter(this, 2) {
            when (it) {
                0 -> EmailInputFragment()
                else -> EmailInputCodeFragment()
            }
        }

        // The callback sits in a field so that the same reference is unregistered in onDestroy.
        H5.registerVerifyResult(codeVerifyResult)

        viewModel.codeSuccess.observe(this) {
            binding.viewPager.vp.currentItem = 1
        }
    }

    private fun showHint(position: Int) {
        val w = viewModel.what
        // Hint texts are set only in the verify mode, so other modes keep the layout's own text.
        if (w !is SafetyEmailWhat.Verify) return
        when (position) {
            0 -> {
                binding.tvHint1.text = TranslateResource.getStringResources(
                    "tota_showemail"
                )

                binding.tvHint2.text = TranslateResource.getStringResources(
                    "verify_identidy"
                )

                // On page 0 the old email is shown padded with two spaces on each side.
                binding.tvWay.text = "  ${w.oldEmail}  "
            }

            else -> {
                binding.tvHint1.text = ""
                binding.tvHint2.text = ""
                binding.tvWay.text = TranslateResource.getStringResources("code_has_been_send", w.oldEmail)
            }
        }


    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // On page 1 back returns to page 0, and the activity finishes only from page 0.
        if (binding.viewPager.currentItem > 0) {
            binding.viewPager.vp.currentItem = binding.viewPager.currentItem - 1
        } else {
            super.onBackPressed()
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        H5.unregisterVerifyResult(codeVerifyResult)
    }
}
