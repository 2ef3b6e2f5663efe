/*
 * Shows the account-and-security screen: the binding state of phone, email, Google and Facebook, a
 * computed security level, the password entry, device management and account cancellation.
 * onCreate sets the fixed labels and the device row. Each onResume, for a logged-in user, fetches
 * the binding info, which fills the rows, attaches their click handlers and may raise the
 * untrusted-device dialog, and also fetches the password state. Row taps open bind, verify or
 * change-password screens, or start a Google or Facebook sign-in whose token bindOpenId posts
 * before the binding info is fetched again. The Google and Facebook rows keep their bound state in
 * their view tags between a fetch and a tap.
 */
package com.renmeza.Rhythm.ui.safety

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.base.AppBarActivity
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.PopMenuView
import com.belviria.common.pop.SelectDialog
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToColor
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.databinding.ActivityAccountSecurityBinding
import com.renmeza.Rhythm.tools.router.PRhRouteAction
import com.renmeza.Rhythm.ui.login.PRhChangePasswordActivity
import com.renmeza.Rhythm.ui.login.PRhLogoutAccountActivity
import com.renmeza.Rhythm.ui.login.manager.PRhFacebookLoginManager
import com.renmeza.Rhythm.ui.login.manager.PRhGoogleLoginManager
import com.renmeza.Rhythm.ui.login.manager.UseForWhat
import com.renmeza.Rhythm.ui.mine.auth.PRhRealPersonActivity
import com.renmeza.Rhythm.ui.safety.bind.SelectBindTypeActivity
import com.renmeza.Rhythm.ui.safety.email.SafetyEmailActivity
import com.renmeza.Rhythm.ui.safety.phone.SafetyPhoneActivity
import com.renmeza.Rhythm.ui.safety.verify.SafetyVerifyActivity

import org.json.JSONObject

class PRhAccountSecurityActivity : AppBarActivity() {
    private val apiProvider: UserApiProvider by lazy(LazyThreadSafetyMode.NONE) {
        UserApiProvider(this)
    }

    private val loginApiProvider: LoginApiProvider by lazy(LazyThreadSafetyMode.NONE) {
        LoginApiProvider(this)
    }

    private lateinit var binding: ActivityAccountSecurityBinding

    /**
     * Built on an untrusted response and reused until a trusted one, so repeated refreshes never
     * stack a second dialog.
     */
    private var noTrustedDeviceDialog: SelectDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAccountSecurityBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        title = TranslateResource.getStringResources("account_and_security")
        initView()
        showDevice()
    }

    /**
     * Runs again after every screen this one opens, so bind, verify and password changes show up
     * on return; a user id of 0 skips both requests.
     */
    override fun onResume() {
        super.onResume()
        val userId = PreferenceManager.getInstance().userId
        if (userId != 0) {
            getUserBind()
            getBindInfoById(userId.toString())
        }
    }

    override fun onStart() {
        super.onStart()
        // Close a Facebook login screen left on top of the stack
        ActivityList.getTopActivity()
            ?.takeIf { it.javaClass.simpleName == "FacebookActivity" }
            ?.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hides any loading indicator left from a sign-in and hands the result to both sign-in
        // managers.
        PopLoading.hide()
        PRhFacebookLoginManager.handleResult(requestCode, resultCode, data)
        PRhGoogleLoginManager.handleResult(requestCode, data)
    }

    /**
     * Reads the password state for the user and rebinds the password row. Each success replaces
     * the row's click handler, so a tap always uses the latest data. A null phone becomes an empty
     * string.
     */
    private fun getBindInfoById(userId: String) {
        val params = mapOf<String?, String?>("userid" to userId)
        loginApiProvider.checkUserId(
            params,
            onResultCallback = { data ->
                PopLoading.hide()
                val ids = PRhLoginParamsBean(
                    exists = data.exists,
                    hasPasswd = data.hasPasswd,
                    phone = data.phone ?: "",
                    email = data.email,
                    userid = userId
                )
                binding.tvChangePwd.text = TranslateResource.getStringResources(
                    if (data.hasPasswd == 1) "id_password_change" else "phone_register_password_hint"
                )
                binding.clChangePwd.onClick {
                    goChangePasswordActivity(ids)
                }
            },
            onCallBackError = {
                PopLoading.hide()
            }
        )
    }

    private fun getBindSecurityLevel(jsonObject: JSONObject): BindSecurityLevel {
        return BindStateHelper.getBindSecurityLevel(jsonObject)
    }

    /**
     * Main refresh: one request fills the phone, email, Google and Facebook rows and the security
     * level, and sets the click handlers through setBindPhone. A body that fails to parse is only
     * logged, which leaves the views as they were.
     */
    private fun getUserBind() {
        PopLoading.show(this)

        apiProvider.getBindInfo(
            onResultCallback = { jsonString ->
                PopLoading.hide()
                try {
                    val json = JSONObject(jsonString)
                    showNoTrustedDeviceDialog(
                        showNoTrustedDialog = json.optString("is_trusted_device") != "1",
                        isFaceAuth = json.optString("face_auth_status") == "1"
                    )
                    setBindPhone(json.optString("phone"), if (json.isNull("email")) "" else json.optString("email"))
                    val bindString = TranslateResource.getStringResources("already_bound")
                    if (json.optInt("bind_google") == 1) {
                        // The tag of 1 or 0 is what the click handler set in setBindPhone reads
                        // later to choose between the rebind menu and a new sign-in.
                        binding.clGoogle.tag = 1
                        binding.tvGoogleBind.setTextColor(R.color.gray_3.resToColor())
                        // An empty account name falls back to the generic "already bound" text.
                        binding.tvGoogleBind.text = json.optString("name_google")
                            .ifEmpty { bindString }
                    } else {
                        binding.clGoogle.tag = 0
                        binding.tvGoogleBind.setTextColor(R.color.gray_9.resToColor())
                        binding.tvGoogleBind.text =
                            TranslateResource.getStringResources("go_to_bind")
                    }

                    if (json.optInt("bind_facebook") == 1) {
                        binding.clFacebook.tag = 1
                        binding.tvFacebookBind.setTextColor(R.color.gray_3.resToColor())
                        binding.tvFacebookBind.text = json.optString("name_facebook")
                            .ifEmpty { bindString }
                    } else {
                        binding.clFacebook.tag = 0
                        binding.tvFacebookBind.setTextColor(R.color.gray_9.resToColor())
                        binding.tvFacebookBind.text =
                            TranslateResource.getStringResources("go_to_bind")
                    }

                    val bindSecurityLevel = getBindSecurityLevel(json)
                    // The level comes from BindStateHelper. LOW and MIDDLE each show a tip on how
                    // to raise it, and HIGH hides the tip.
                    when (bindSecurityLevel) {
                        BindSecurityLevel.LOW -> {
                            binding.ivSecurityLevel.setImageResource(R.drawable.ic_account_security_low)
                            binding.tvSecurityLevel.text =
                                TranslateResource.getStringResources("security_level_low")
                            binding.tvSecurityLevel.setTextColor(Color.parseColor("#FF4252"))

                            binding.tvSecurityTip.visibility = View.VISIBLE
                            binding.tvSecurityTip.text =
                                TranslateResource.getStringResources("raise_security_low_medium")
                        }

                        BindSecurityLevel.MIDDLE -> {
                            binding.ivSecurityLevel.setImageResource(R.drawable.ic_account_security_middle)
                            binding.tvSecurityLevel.text =
                                TranslateResource.getStringResources("security_level_medium")
                            binding.tvSecurityLevel.setTextColor(Color.parseColor("#3257EF"))

                            binding.tvSecurityTip.visibility = View.VISIBLE
                            binding.tvSecurityTip.text =
                                TranslateResource.getStringResources("raise_security_low_high")
                        }

                        BindSecurityLevel.HIGH -> {
                            binding.ivSecurityLevel.setImageResource(R.drawable.ic_account_security_high)
                            binding.tvSecurityLevel.text =
                                TranslateResource.getStringResources("security_level_high")
                            binding.tvSecurityLevel.setTextColor(Color.parseColor("#44A80D"))

                            binding.tvSecurityTip.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            onCallBackError = {
                PopLoading.hide()
            }
        )
    }

    private fun goChangePasswordActivity(ids: PRhLoginParamsBean) {
        // With no password and neither a masked email nor a masked phone, there is nothing to
        // verify a change against, so the user is sent to pick a binding type first.
        if (ids.hasPasswd != 1 && ids.emailMask.isEmpty() && ids.phoneMask.isEmpty()) {
            val intent2 = Intent(this, SelectBindTypeActivity::class.java)
            startActivity(intent2)
        } else {
            PRhChangePasswordActivity.jump(this, UseForWhat.ChangePassword.Default, ids)
        }
    }

    /**
     * Two-item menu: the first item runs onClick, and "cancel" does nothing but close the menu.
     */
    private fun hintMenu(hintKey: String, onClick: () -> Unit) {
        PopMenuView.getInstance()
            .addMenu(TranslateResource.getStringResources(hintKey)) {
                onClick()
            }
            .addMenu(TranslateResource.getStringResources("cancel")) {

            }
            .show(this)
    }

    private fun initView() {
        binding.tvPhone.text = TranslateResource.getStringResources("phone_num")
        binding.tvEmail.text = TranslateResource.getStringResources("email")
        binding.tvEmailBind.text = TranslateResource.getStringResources("go_to_bind")
        binding.tvGoogleBind.text = TranslateResource.getStringResources("go_to_bind")
        binding.tvFacebookBind.text = TranslateResource.getStringResources("go_to_bind")

        binding.tvCancelAccount.text = TranslateResource.getStringResources("me_cancellation_account")
        binding.rlCancelAccount.onClick {
            val intent = Intent(this, PRhLogoutAccountActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * isBind true means the platform is already linked, so the user may re-link it through
     * verification, which needs a bound phone first. False starts that platform's sign-in and
     * sends its token to bindOpenId. The callers always pass a non-null value, so the else branch
     * is not reached from them.
     */
    private fun platformClick(isBind: Boolean?, platform: String, email : String, phone : String) {
        when (isBind) {
            true -> {
                hintMenu("reacquire") {
                    if (phone.isEmpty()) {
                        // With no phone to verify against, the user binds a phone before any
                        // re-link.
                        SafetyPhoneActivity.bindJump(this)
                    } else {
                        SafetyVerifyActivity.openId(this, platform, email, phone)
                    }
                }
            }

            false -> {
                when (platform) {
                    "google" -> {
                        // On success the manager gives a token and an app id, which become
                        // ext_token and appid in the bind request.
                        PRhGoogleLoginManager.login(this) {
                            onSuccess { token: String, appId: String ->
                                bindOpenId("google", token, appId)
                            }
                            onError {
                                ToastUtils.showToast(it)
                            }
                        }
                    }

                    "facebook" -> {
                        PRhFacebookLoginManager.faceBookLogin(this) {
                            onSuccess { token: String, appId: String ->
                                bindOpenId("facebook", token, appId)
                            }
                        }

                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * Besides filling the phone and email rows, this attaches the handlers for all four binding
     * rows. The handlers capture this call's phone and email, so every refresh rebinds them with
     * current values.
     */
    private fun setBindPhone(phone: String, email : String) {
        when {
            phone.isEmpty() -> {
                // The placeholder text uses right-to-left direction, while a bound number uses the
                // locale direction.
                binding.tvPhoneBind.textDirection = View.TEXT_DIRECTION_RTL
                binding.tvPhoneBind.text =
                    TranslateResource.getStringResources("go_to_bind")

                binding.tvPhoneBind.setTextColor(R.color.gray_9.resToColor())
            }

            else -> {
                binding.tvPhoneBind.textDirection = View.TEXT_DIRECTION_LOCALE
                // The number is shown with a plus sign in front, so a phone value of "123" shows
                // as "+123".
                binding.tvPhoneBind.text = "+$phone"
                binding.tvPhoneBind.setTextColor(R.color.gray_3.resToColor())
            }
        }

        binding.clPhone.onClick {
            if (phone.isEmpty()) {
                SafetyPhoneActivity.bindJump(this)
            } else {
                hintMenu("edit_bind_phone") {
                    SafetyVerifyActivity.phone(this, email, phone)
                }
            }
        }

        when {
            email.isEmpty() -> {
                // The dot stays visible until the user has tapped the email row once, since that
                // tap sets hasSetEmail.
                binding.pointView.visibility =
                    if (PreferenceManager.getInstance().hasSetEmail) View.GONE else View.VISIBLE

                binding.tvEmailBind.text = TranslateResource.getStringResources("go_to_bind")
                binding.tvEmailBind.setTextColor(R.color.gray_9.resToColor())

                binding.ivEmailArrow.visibility = View.VISIBLE

                binding.clEmail.isEnabled = true
                binding.clEmail.onClick {
                    PreferenceManager.getInstance().hasSetEmail = true
                    SafetyEmailActivity.bindJump(this)
                }
            }

            else -> {
                binding.pointView.visibility = View.GONE

                binding.tvEmailBind.text = OtherUtils.formatEmail(email)
                binding.tvEmailBind.setTextColor(R.color.gray_3.resToColor())

                binding.ivEmailArrow.visibility = View.VISIBLE

                binding.clEmail.isEnabled = true

                binding.clEmail.onClick {
                    hintMenu("edit_email") {
                        SafetyVerifyActivity.email(this, email, phone)
                    }
                }
            }
        }

        binding.clGoogle.onClick {
            // A tag that is missing or not an Int counts as unbound. The tag is set in getUserBind
            // before this handler is attached.
            val isBind = it.tag as? Int == 1
            platformClick(isBind, "google", email, phone)
        }

        binding.clFacebook.onClick {
            val isBind = it.tag as? Int == 1
            platformClick(isBind, "facebook", email, phone)
        }
    }

    /**
     * The extSecret argument is sent under the "appid" key. On success the binding info is fetched
     * again, and that fetch shows and then hides its own loading indicator.
     */
    private fun bindOpenId(type: String, extToken: String, extSecret: String) {
        val params = mapOf(
            "type" to type,
            "ext_token" to extToken,
            "appid" to extSecret
        )
        apiProvider.bind(
            params,
            onResultCallback = {
                getUserBind()
            },
            onCallBackError = {
                PopLoading.hide()
            }
        )
    }

    private fun showDevice() {
        // Reads the device-management entry from the skin config. Only its first item is used, the
        // row stays hidden unless is_show is 1, and a missing link is passed on as an empty
        // string.
        SystemSkinHelper.getSystemSkinOnce(this) { systemSkinModel ->
            val bar = systemSkinModel.pages.setting?.account_and_security?.firstOrNull()
            binding.tvDevice.text = TranslateResource.getStringResources("device_management")
            binding.tvDevice.visibility = if (bar?.is_show == 1) View.VISIBLE else View.GONE
            binding.tvDevice.onClick {
                val url = bar?.action?.params?.link ?: ""
                PRhRouteAction.launchUrl(this, url)
            }
        }

    }

    /**
     * The dialog is not cancelable, so the user must choose. A which value of 0 opens real-person
     * verification and leaves the dialog open, because setPositiveDismiss is false. Any other
     * value closes this screen. Since the dialog is reused until a trusted response, its listener
     * keeps the isFaceAuth value from the call that built it.
     */
    private fun showNoTrustedDeviceDialog(showNoTrustedDialog: Boolean, isFaceAuth: Boolean) {
        if (showNoTrustedDialog) {
            noTrustedDeviceDialog = noTrustedDeviceDialog ?: SelectDialog.Builder(this)
                .setTitle(TranslateResource.getStringResources("tips_title"))
                .setMessage(TranslateResource.getStringResources("security_login_face_authentication"))
                .setNegativeButtonText(TranslateResource.getStringResources("cancel"))
                .setPositiveButtonText(TranslateResource.getStringResources("go_certification"))
                .setPositiveDismiss(false)
                .setCancelable(false)
                .setListener { which, _ ->
                    if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                        startActivity(
                            PRhRealPersonActivity.safetyIntent(
                                this,
                                isFaceAuth,
                                "account_and_security"
                            )
                        )
                    } else {
                        finish()
                    }
                }.build()
            // Skips show() while the dialog is already on screen, so a repeated refresh does not
            // show it again.
            if (noTrustedDeviceDialog != null && !noTrustedDeviceDialog!!.isShowing) {
                noTrustedDeviceDialog?.show()
            }
        } else {
            // A trusted response clears the listener before dismissing, so the dismiss cannot
            // trigger finish(), and drops the dialog so a later untrusted response builds it anew.
            noTrustedDeviceDialog?.setListener(null)
            noTrustedDeviceDialog?.dismiss()
            noTrustedDeviceDialog = null
        }
    }
}
