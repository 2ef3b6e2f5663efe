/*
 * Lets the user unbind a third-party login platform named in the intent, but only when a bound
 * phone number exists and a real-person check comes back. Tapping the unbind row opens a dialog
 * that starts PRhRealPersonActivity. When onActivityResult then gets request code 104 with the
 * extra "result" equal to "1", a second dialog confirms and calls unbindThirdAccount with the
 * platform as "type". Both dialogs are built once and reused, and their listeners read the
 * platform field when clicked. Success closes the screen, while failure only shows a toast.
 */
package com.renmeza.Rhythm.ui.setting

import android.content.Intent
import android.os.Bundle

import com.belviria.common.ToastUtils
import com.belviria.common.base.AppBarActivity
import com.belviria.common.extension.onClick
import com.belviria.common.pop.SelectDialog
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityUnbindAccountTipsBinding
import com.renmeza.Rhythm.ui.mine.auth.PRhRealPersonActivity

/**
 * 解绑三方平台
 */
class UnBindAccountTipsActivity : AppBarActivity() {

    /**
     * Created in onCreate; because it is nullable and called with ?., an unset provider silently
     * skips the request.
     */
    private var apiProvider: LoginApiProvider? = null
    private lateinit var binding: ActivityUnbindAccountTipsBinding

    /** 要解绑的平台 google, facebook, huawei */
    private var platform = ""
    /** 已绑定手机号 */
    private var phoneNo = ""

    /** 去真人认证解绑平台dialog */
    private var unbindPlatformAuthDialog: SelectDialog? = null
    /** 解绑平台确认 */
    private var unbindPlatformConformDialog: SelectDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUnbindAccountTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        apiProvider = LoginApiProvider(this)
        title = TranslateResource.getStringResources("account_and_security")
        binding.unbindPlatformText.text = TranslateResource.getStringResources("reacquire")
        // Missing extras become empty strings, so later checks compare against empty text rather
        // than null.
        platform = intent?.getStringExtra("platform") ?: ""
        phoneNo = intent?.getStringExtra("phoneNo") ?: ""
        // There is no else branch, so an unknown platform leaves the icon as laid out and is still
        // sent as "type" if unbinding goes ahead.
        when (platform) {
            "google" -> binding.iconPlatform.setImageResource(R.drawable.img_google)
            "facebook" -> binding.iconPlatform.setImageResource(R.drawable.img_facebook)
            "huawei" -> binding.iconPlatform.setImageResource(R.drawable.img_huawei)
        }
        binding.unbindPlatform.onClick {
            // Without a bound phone the flow stops here with a toast, and neither dialog is shown.
            if (phoneNo.isEmpty()) {
                ToastUtils.showToast(TranslateResource.getStringResources("no_bind_phone"))
                return@onClick
            } else {
                showUnbindPlatformAuthDialog()
            }
        }
    }

    /** 去真人认证解绑平台 */
    private fun showUnbindPlatformAuthDialog() {
        // The dialog is built on the first tap and reused on later taps.
        if (unbindPlatformAuthDialog == null) {
            unbindPlatformAuthDialog = SelectDialog.Builder(this)
                    .setTitle(TranslateResource.getStringResources(""))
                    .setMessage(TranslateResource.getStringResources("three_party_unbind_verification"))
                    .setPositiveButtonText(TranslateResource.getStringResources("yhfwxt_rlrz"))
                    .setNegativeButtonText(TranslateResource.getStringResources("cancel"))
                    .setListener { i, _ ->
                        if (i == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                            // The positive button only starts verification; the confirm step waits
                            // for onActivityResult.
                            PRhRealPersonActivity.open(this,true,PRhRealPersonActivity.Companion.CreatedFrom.UnbindAccount.from)
                        }
                    }
                    .build()
        }
        unbindPlatformAuthDialog?.show()
    }

    private fun showUnbindPlatformConformDialog() {
        if (unbindPlatformConformDialog == null) {
            unbindPlatformConformDialog = SelectDialog.Builder(this)
                    .setTitle(TranslateResource.getStringResources(""))
                    .setMessage(TranslateResource.getStringResources("three_party_unbind_confirmation"))
                    .setPositiveButtonText(TranslateResource.getStringResources("ok"))
                    .setNegativeButtonText(TranslateResource.getStringResources("cancel"))
                    .setListener { i, _ ->
                        if (i == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                            // The body is a single-entry map, for example platform "google" sends
                            // {"type": "google"}.
                            apiProvider?.unbindThirdAccount(mapOf("type" to platform), {
                                ToastUtils.showToast(TranslateResource.getStringResources("unbind_success"))

                                // The screen closes only on success, so after a failure the user
                                // stays here and can try again.
                                finish()
                            }, {
                                ToastUtils.showToast(TranslateResource.getStringResources("unbind_failed"))
                            })
                        }
                    }
                    .build()
        }
        unbindPlatformConformDialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that carry no data intent are dropped, so the confirm dialog never appears for
        // them.
        if (data == null) return
        when (requestCode) {
            // Only request code 104 with a "result" extra of exactly "1" opens the confirmation;
            // any other code or value does nothing.
            104 -> if (data.getStringExtra("result") == "1") {
                showUnbindPlatformConformDialog()
            }
            else -> {
            }
        }
    }
}
