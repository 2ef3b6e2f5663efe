/*
 * Runs the bind, verify and change phone-number screens from one activity. Each launcher puts a
 * SafetyPhoneWhat mode in the intent, and onCreate copies it into PhoneViewModel.what, which sets
 * the title and hints. A two-page pager shows phone entry first, then code entry. It only moves
 * forward when viewModel.codeSuccess fires. A code send starts from either the H5 verify callback
 * or doCaptchaDone. The callback is registered in onCreate and must be unregistered in onDestroy.
 */
package com.renmeza.Rhythm.ui.safety.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.AppExecutors
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.databinding.ActivitySafetyCommonBinding
import com.renmeza.Rhythm.api.http.PRhIApiCodeControl
import com.renmeza.Rhythm.ui.safety.phone.SafetyPhoneWhat.Bind
import com.renmeza.Rhythm.ui.safety.phone.SafetyPhoneWhat.Change
import com.renmeza.Rhythm.ui.safety.phone.SafetyPhoneWhat.Verify
import com.renmeza.im.base.extension.pressEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 绑定手机号
 */
class SafetyPhoneActivity : RootActivity(), PRhIApiCodeControl {

    companion object {
        /**
         * oldCode验证码
         * byEmailVerify 自己
         */
        fun changeJump(context: Context, oldCode: String = "", byEmailVerify: Boolean = false) {
            // With the defaults the mode is Change("", false), so callers that pass no arguments
            // still get a valid Change mode.
            context.startActivity(Intent(context, SafetyPhoneActivity::class.java).apply {
                putExtra(WHAT, Change(oldCode, byEmailVerify))
            })
        }

        /**
         * 手机号 验证码 类型
         */
        fun verifyJump(context: Context, oldPhone: String, from: String, isThird: Boolean) {
            context.startActivity(Intent(context, SafetyPhoneActivity::class.java).apply {
                putExtra(WHAT, Verify(oldPhone, from, isThird))
            })
        }

        fun bindJump(context: Context) {
            context.startActivity(Intent(context, SafetyPhoneActivity::class.java).apply {
                putExtra(WHAT, Bind)
            })
        }

        /**
         * This one key is used by all three launchers and by the read in onCreate, so they must
         * stay in step.
         */
        private const val WHAT = "what"
    }

    private val viewModel: PhoneViewModel by viewModels()

    private lateinit var binding: ActivitySafetyCommonBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSwipeBackEnable(false)
        binding = ActivitySafetyCommonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarIconAndTextStyle(StatusBarIconAndTextStyle.DARK)
        // If the activity is started without this extra, the screen falls back to Bind mode.
        viewModel.what = intent.getParcelableExtra<SafetyPhoneWhat>(WHAT) ?: Bind
        binding.tvTitle.text = when (viewModel.what) {
            Bind -> TranslateResource.getStringResources("bind_phone")
            is Verify -> TranslateResource.getStringResources("unbind_phone_number")
            is Change -> TranslateResource.getStringResources("edit_bind_phone")
        }
        binding.ivBack.fitStatusBar().pressEffect(this)
        binding.ivBack.onClick {
            onBackPressed()
        }
        // Swiping is disabled so the user cannot open the code page before a code has been sent.
        // Only codeSuccess and the back button change the page.
        binding.viewPager.vp.isUserInputEnabled = false
        binding.viewPager.doSelected {
            showHint(it)
        }
        // Page 0 is phone input and page 1 is code entry. The back handling and showHint depend on
        // this order.
        binding.viewPager.bindAdapter(this, 2) {
            if (it == 0) {
                PhoneInputFragment()
            } else {
                PhoneInputCodeFragment()
            }
        }
        viewModel.getCountryCode_2()
        // The property initializer has already run by now, so a non-null lambda is registered.
        // onDestroy must remove this same instance.
        H5.registerVerifyResult(codeVerifyResult)

        // showHint is also called here directly, not only through doSelected, so the hint text
        // changes in the same step as the page switch.
        viewModel.codeSuccess.observe(this) {
            binding.viewPager.vp.setCurrentItem(1)
            showHint(1)
        }
    }

    private fun showHint(position: Int) {
        val w = viewModel.what
        // Only Verify mode uses the hint views. Bind and Change leave them as they are.
        if (w !is Verify) return
        if (position == 0) {
            binding.tvHint1.text = TranslateResource.getStringResources("login_input_phone_num")
            binding.tvHint2.text = TranslateResource.getStringResources("verify_identidy")
            // The old phone is padded with two spaces on each side, for example "  123  ".
            binding.tvWay.text = "  " + w.oldPhone + "  "
        } else {
            binding.tvHint1.text = ""
            binding.tvHint2.text = ""
            binding.tvWay.text =
                TranslateResource.getStringResources(
                    if (viewModel.useChannel == "sms") "otp_sent_via_sms" else "otp_sent_via_whatsapp",
                    w.oldPhone
                )
        }
    }

    /**
     * Only these four keys start a code send, and every other key is ignored. The coroutine runs
     * on Main because PopLoading touches the UI.
     */
    private val codeVerifyResult: (key: String) -> Unit = { key ->
        when (key) {
            "sms_bind",
            "sms_rebind_email",
            "sms_rebind_phone",
            "sms_unbind_account" -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    PopLoading.show(this@SafetyPhoneActivity)
                    viewModel.sendPhoneCode()
                }
            }

            else -> {

            }
        }
    }

    override fun doCaptchaDone(code: String, key: String) {
        // The work is posted to the main thread so the loading popup and the send both start on
        // the UI thread.
        AppExecutors.mainThread().execute {
            PopLoading.show(this)
            viewModel.sendPhoneCode(code, key)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // On the code page, back returns to phone input instead of closing the screen.
        if (binding.viewPager.currentItem > 0) {
            binding.viewPager.vp.setCurrentItem(binding.viewPager.currentItem - 1)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        H5.unregisterVerifyResult(codeVerifyResult)
    }
}
