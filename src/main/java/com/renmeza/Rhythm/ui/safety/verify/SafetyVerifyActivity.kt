/*
 * Lets the user prove their identity by face, email or phone before rebinding a phone, rebinding
 * an email or unlinking a third-party account. The companion launchers put the target (`what`)
 * and, optionally, the known phone and email into the intent. `onCreate` maps the target to a
 * `from` tag, and `initView` fills the adapter of verification ways either from those extras or
 * from bind info loaded by the view model. Success comes back two ways: as a string on the FlowBus
 * keys `verify_phone_success` and `verify_email_success`, or through the face-auth launcher
 * result. Each path then jumps to the change screen or unbinds the account. `isFaceAuth` is shared
 * by the info requests, the face result and the face-auth intent.
 */
package com.renmeza.Rhythm.ui.safety.verify

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.belviria.common.ToastUtils
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.torvalia.gift.util.FlowBus
import com.renmeza.Rhythm.databinding.ActivitySafetyVerifyBinding
import com.renmeza.Rhythm.ui.mine.auth.PRhRealPersonActivity
import com.renmeza.Rhythm.ui.safety.PRhAccountSecurityActivity
import com.renmeza.Rhythm.ui.safety.email.SafetyEmailActivity
import com.renmeza.Rhythm.ui.safety.phone.SafetyPhoneActivity
import com.renmeza.im.base.extension.PRhBetterActivityResult
import com.renmeza.im.base.extension.pressEffect
import com.renmeza.im.base.extension.registerActivityResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class SafetyVerifyActivity : RootActivity() {

    companion object {

        /**
         * These strings serve three roles: intent extra keys, JSON keys in the bind info, and the
         * way types matched when the commit button is tapped.
         */
        const val EMAIL = "email"
        const val FACE = "face"
        const val PHONE = "phone"

        private const val WHAT_VERIFY = "what_verify"

        /**
         * Passes the known phone and email, so `requestInfo` builds the ways from extras without
         * requesting bind info.
         */
        fun phone(context: Context, email: String, phone: String) {
            val intent = Intent(context, SafetyVerifyActivity::class.java)
            intent.putExtra("phone", phone)
            intent.putExtra("email", email)
            intent.putExtra(WHAT_VERIFY, SafetyVerifyWhat.Phone)
            context.startActivity(intent)
        }

        /**
         * Sets `noParam`, so `requestInfo` loads phone, email and face status from the view model
         * instead of from extras.
         */
        fun phoneNoParam(activity: Activity) {
            val intent = Intent(activity, SafetyVerifyActivity::class.java)
            intent.putExtra(WHAT_VERIFY, SafetyVerifyWhat.Phone)
            intent.putExtra("noParam", true)
            activity.startActivity(intent)
        }

        fun email(context: Context, email: String, phone: String) {
            val intent = Intent(context, SafetyVerifyActivity::class.java)
            intent.putExtra("phone", phone)
            intent.putExtra("email", email)
            intent.putExtra(WHAT_VERIFY, SafetyVerifyWhat.Email)
            context.startActivity(intent)
        }

        /**
         * Unlike the other launchers, this starts the screen for a result with request code 105,
         * so the caller can match it in its result handling.
         */
        fun emailNoParam(activity: Activity) {
            val intent = Intent(activity, SafetyVerifyActivity::class.java)
            intent.putExtra(WHAT_VERIFY, SafetyVerifyWhat.Email)
            intent.putExtra("noParam", true)
            activity.startActivityForResult(intent, 105)
        }

        /**
         * Wraps the platform in `OpenId`; a successful verification later passes it to
         * `unbindThirdAccount`.
         */
        fun openId(context: Context, platform: String, email: String, phone: String) {
            val intent = Intent(context, SafetyVerifyActivity::class.java)
            intent.putExtra("phone", phone)
            intent.putExtra("email", email)
            intent.putExtra(WHAT_VERIFY, SafetyVerifyWhat.OpenId(platform))
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivitySafetyVerifyBinding

    private val viewModel by viewModels<SafetyVerifyViewModel>()

    private val launcher: PRhBetterActivityResult<Intent, ActivityResult> = registerActivityResult()

    private val adapter: SafetyVerifyWayAdapter = SafetyVerifyWayAdapter()

    /**
     * True when face verification is already done. It is set by `requestInfo` and by a successful
     * face result, and passed into the face-auth intent.
     */
    private var isFaceAuth = false

    /**
     * Stays `Phone` when the intent carries no `what_verify` extra.
     */
    private var what: SafetyVerifyWhat = SafetyVerifyWhat.Phone

    /**
     * Tag passed to face auth and to the email and phone verify screens; `onCreate` derives it
     * from `what`.
     */
    private var from: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySafetyVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarIconAndTextStyle(StatusBarIconAndTextStyle.DARK)

        // `SafetyVerifyWhat` is read as a Parcelable. The `when` covers every case, so for example
        // `OpenId("x")` maps to `"unbind_account"`.
        what = intent.getParcelableExtra(WHAT_VERIFY) ?: what
        from = when (what) {
            SafetyVerifyWhat.Phone -> "rebind_phone"
            SafetyVerifyWhat.Email -> "rebind_email"
            is SafetyVerifyWhat.OpenId -> "unbind_account"
        }

        initView()
        initListener()
    }


    private fun initView() {
        binding.ivBack.fitStatusBar().pressEffect(this)
        binding.tvTitle.text = TranslateResource.getStringResources("yanzheng_method")
        binding.tvCommit.text = TranslateResource.getStringResources("next_step")

        binding.recyclerView.adapter = adapter
        requestInfo()

        // Registering with `this` ties both FlowBus handlers to this activity's lifecycle.
        handleVerifySuccess()
    }

    private fun handleVerifySuccess() {
        // The event string is forwarded as the change-screen argument or the unbind code. The
        // phone event passes `false` as the last flag and the email event passes `true`, which
        // marks the result as coming from email verification.
        FlowBus.with<String>("verify_phone_success").register(this) {
            when (val w = what) {
                SafetyVerifyWhat.Phone -> SafetyPhoneActivity.changeJump(this, it, false)
                SafetyVerifyWhat.Email -> SafetyEmailActivity.changeJump(this, it, false)
                is SafetyVerifyWhat.OpenId -> unbindThirdAccount(w.platform, it, false)
            }
        }

        FlowBus.with<String>("verify_email_success").register(this) { email ->
            when (val w = what) {
                SafetyVerifyWhat.Phone -> SafetyPhoneActivity.changeJump(this, email, true)
                SafetyVerifyWhat.Email -> SafetyEmailActivity.changeJump(this, email, true)
                is SafetyVerifyWhat.OpenId -> unbindThirdAccount(w.platform, email, true)
            }
        }
    }

    private fun initListener() {
        binding.ivBack.onClick {
            finish()
        }

        binding.tvCommit.onClick {
            // Nothing happens until the ways have been loaded; after that `selectItem` is read
            // directly.
            if (adapter.data.isEmpty()) return@onClick
            val item = adapter.selectItem
            // A type matching none of the three constants is ignored.
            when (item.type) {
                FACE -> openFaceAuth(from)
                // The last argument is true only when unlinking a third-party account, so the
                // verify screens can tell that case apart from a rebind.
                EMAIL -> SafetyEmailActivity.verifyJump(
                    this,
                    item.value,
                    from,
                    what is SafetyVerifyWhat.OpenId
                )

                PHONE -> SafetyPhoneActivity.verifyJump(
                    this,
                    item.value,
                    from,
                    what is SafetyVerifyWhat.OpenId
                )
            }
        }
    }

    private fun openFaceAuth(from: String) {
        launcher.launch(
            PRhRealPersonActivity.safetyIntent(this, isFaceAuth, from)
        ) { result ->
            if (result.resultCode == 104) {
                // Success needs both result code 104 and a `result` extra of `"1"`. A missing
                // extra falls back to `"0"`, so the screen stays put.
                val intResult = result.data?.getStringExtra("result") ?: "0"
                if (intResult == "1") {
                    isFaceAuth = true
                    // 认证成功后跳到对应的页面
                    when (val w = what) {
                        // The face path has no code to forward, so the change screens and the
                        // unbind are called without one; `unbindThirdAccount` then uses its
                        // default `""` and `false`.
                        SafetyVerifyWhat.Phone -> SafetyPhoneActivity.changeJump(this)
                        SafetyVerifyWhat.Email -> SafetyEmailActivity.changeJump(this)
                        is SafetyVerifyWhat.OpenId -> unbindThirdAccount(w.platform)
                    }
                }
            }
        }
    }

    private fun requestInfo() {
        // In the `noParam` branch, the ways come from the bind-info JSON. `optString` gives `""`
        // for a missing key, and `isFaceAuth` is true only when `face_auth_status` is exactly 1.
        // If parsing fails, the adapter is left unchanged.
        if (intent.getBooleanExtra("noParam", false)) {
            val result = viewModel.getBindInfo()
            lifecycleScope.launch {
                result.collect {
                    try {
                        val json = JSONObject(it)
                        isFaceAuth = json.optInt("face_auth_status", 0) == 1
                        adapter.setWays(json.optString(PHONE), json.optString(EMAIL))
                    } catch (e: Throwable) {
                        // malformed bind info is ignored
                    }
                }
            }

        } else {

            // Face status arrives asynchronously from the view model, while the ways are set at
            // once from the extras, which may be null.
            val result = viewModel.isFaceAuth()
            lifecycleScope.launch {
                result.collect {
                    isFaceAuth = it
                }
            }

            adapter.setWays(
                intent.getStringExtra(PHONE),
                intent.getStringExtra(EMAIL)
            )
        }
    }

    /**
     * The defaults serve the face path, which has neither a code nor an email flag.
     */
    private fun unbindThirdAccount(
        platform: String,
        code: String = "",
        byEmailVerify: Boolean = false
    ) {
        // The loading popup shown here is hidden on the first emission, whatever its result type.
        PopLoading.show(this)
        val result = viewModel.unbindThirdAccount(platform, code, byEmailVerify)
        lifecycleScope.launch {
            result.collect {
                PopLoading.hide()
                if (it is NetworkResult.SuccessResult) {
                    try {
                        val data = it.data
                        ToastUtils.showToast(TranslateResource.getStringResources("unbind_success"))

                        this@SafetyVerifyActivity?.let { ctx ->
                            val intent = Intent(ctx, PRhAccountSecurityActivity::class.java)
                            // `CLEAR_TOP` with `SINGLE_TOP` returns to an existing
                            // account-security screen in the task, finishing the activities above
                            // it, including this one, and handing the intent to that instance
                            // rather than creating a new one.
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            ctx.startActivity(intent)
                        }

                    } catch (e: Throwable) {
                        // A failure while handling a success result is printed and written to the
                        // bridge log; the success toast may already have been shown.
                        e.printStackTrace()
                        GiftProvider.bridge.writerLog("request Error: $e")
                    }
                }
                // Every failure shows the same generic toast; the throwable's details are not
                // shown to the user.
                if (it is NetworkResult.FailedResult) {
                    val e = it.throwable
                    ToastUtils.showToast(TranslateResource.getStringResources("unbind_failed"))
                }
            }
        }
    }


}
