/*
 * Account-and-security settings screen that shows whether phone, email, Google and Facebook are
 * bound and lets the user bind or unbind each, change the password or cancel the account. onCreate
 * inflates the binding, fills static labels, shows a loading popup and reads the skin config for
 * the device-management row. Each onResume sends three separate requests (bind info, bound phone,
 * user-id check); every success and failure callback hides the popup, and successes rewire the row
 * click handlers. getBindPhone stores phoneNo, which the Google and Facebook unbind intents read
 * at tap time. Google and Facebook binding goes through login managers fed by onActivityResult,
 * then bindOpenId posts the token and reloads the bind info.
 */
package com.renmeza.Rhythm.ui.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.ActivityList
import com.belviria.common.base.AppBarActivity
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.gone
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToColor
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.databinding.ActivityAccountSecurityBinding
import com.renmeza.Rhythm.tools.router.PRhRouteAction
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import com.renmeza.Rhythm.ui.bindphone.PRhUnbindOldPhoneActivity
import com.renmeza.Rhythm.ui.login.PRhBindPhoneActivity
import com.renmeza.Rhythm.ui.login.PRhChangePasswordActivity
import com.renmeza.Rhythm.ui.login.PRhLogoutAccountActivity
import com.renmeza.Rhythm.ui.login.manager.PRhFacebookLoginManager
import com.renmeza.Rhythm.ui.login.manager.PRhGoogleLoginManager
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.login.manager.UseForWhat
import com.renmeza.im.base.extension.clickEvent
import org.json.JSONObject

/**
 * 账号和安全
 */
class PRhAccountSecurityActivity : AppBarActivity() {

    /**
     * Created on first use, bound to this activity; it serves the bind, bind-info and phone lookup
     * requests.
     */
    private val apiProvider: UserApiProvider by lazy { UserApiProvider(this) }

    private val loginApiProvider by lazy { LoginApiProvider(this) }
    /**
     * Assigned in onCreate before initView runs; every network callback writes to it, so it must
     * be set before onResume fires the requests.
     */
    private lateinit var binding: ActivityAccountSecurityBinding
    /**
     * Holds the last value passed to setPointShow; the red dot's visibility is read from
     * preferences through getPointShow, not from this field.
     */
    private var pointShow = true
    /** The bound phone getBindPhone read: the unbind screen of Google and Facebook needs one. */
    private var phoneNo = ""

    /**
     * Starts Facebook login and passes the token and app id from a successful login to bindOpenId
     * under type "facebook".
     */
    private fun bindFacebook() {
        PRhFacebookLoginManager.faceBookLogin(this) {
            onSuccess { token, appId ->
                bindOpenId("facebook", token, appId)
            }
        }
    }

    /**
     * Same flow as bindFacebook for type "google", and login errors are shown as a toast.
     */
    private fun bindGoogle() {
        PRhGoogleLoginManager.login(this) {
            onSuccess { token, appId ->
                bindOpenId("google", token, appId)
            }
            onError {
                ToastUtils.showToast(it)
            }
        }
    }

    /**
     * The third argument is the app id from the login callbacks and is sent under the key "appid".
     * On success the bind info is reloaded so the rows show the new state; on failure only the
     * loading popup is hidden.
     */
    private fun bindOpenId(type: String, extToken: String, extSecret: String) {
        apiProvider.bind(
            mutableMapOf(
                "type" to type,
                "ext_token" to extToken,
                "appid" to extSecret
            ),
            { getUserBindInfo() }
        ) {
            PopLoading.hide()
        }
    }

    /**
     * Looks up the user id and copies the result into a PRhLoginParamsBean, with a null phone or
     * email turned into an empty string. The change-password row gets its click handler only here,
     * after this lookup succeeds.
     */
    private fun getBindInfoById(userId: String) {
        loginApiProvider.checkUserId(
            mapOf(
                "userid" to userId
            ),
            {
                PopLoading.hide()
                val bean = PRhLoginParamsBean(
                    exists = it.exists,
                    hasPasswd = it.hasPasswd,
                    userid = userId,
                    phone = it.phone ?: "",
                    email = it.email ?: ""
                )
                binding.clChangePwd.clickEvent {
                    goChangePasswordActivity(bean)
                }
            },
            {
                PopLoading.hide()
            })
    }

    /**
     * Requests only the "phone" field of the user info.
     */
    private fun getBindPhone() {
        apiProvider.getUserInfoByInfos(mapOf("infos" to "phone"),{
            PopLoading.hide()
            try {
                // optString returns an empty string when the key is missing, so a missing phone
                // takes the bind path below.
                val phone = JSONObject(it).optString("phone")
                phoneNo = phone
                // No phone shows the "go to bind" text in gray_9; a bound phone is formatted and
                // shown in gray_3.
                if (phone.isNullOrEmpty()) {
                    binding.tvPhoneBind.text = TranslateResource.getStringResources("go_to_bind")
                    binding.tvPhoneBind.setTextColor(R.color.gray_9.resToColor());
                } else {

                    binding.tvPhoneBind.text = OtherUtils.formatPhoneNum(phone)
                    binding.tvPhoneBind.setTextColor(R.color.gray_3.resToColor());
                }
                // The handler captures this response's phone: empty opens the bind screen,
                // otherwise the screen that unbinds the old phone.
                binding.clPhone.clickEvent {
                    if (phone.isNullOrEmpty()) {
                        PRhBindPhoneActivity.jump(this, phone)
                    } else {
                        PRhUnbindOldPhoneActivity.jump(this, phone)
                    }
                }
            }catch (_:Exception){

            }
        }, {
            PopLoading.hide()
        })
    }

    /**
     * 获取绑定等级
     */
    private fun getBindSecurityLevel(jsonObject: JSONObject): BindSecurityLevel {
        // Only the level's name is used by the caller, which matches it as a string.
        return BindStateHelper.getBindSecurityLevel(jsonObject)
    }

    /**
     * The red dot is shown while the stored int is 0; setPointShow(false) stores 1, which hides it
     * on later loads.
     */
    private fun getPointShow(): Boolean {
        val i = PreferenceManager.getInstance().getInt("email_point_key")
        return i == 0
    }

    /**
     * Rebuilds the email, Google, Facebook and security-level rows from one bind-info response.
     * Any exception while parsing is swallowed, leaving the rows as far as they had been updated.
     */
    private fun getUserBindInfo() {
        apiProvider.getBindInfo({

            PopLoading.hide()
            try {
                val jsObject = JSONObject(it)
                // The isNull check makes a JSON null behave like a missing key, both giving an
                // empty string.
                val email = if (jsObject.isNull("email")) "" else jsObject.optString("email")
                if (email.isNotBlank()) {
                    binding.pointView.visibility = gone
                    binding.tvEmailBind.setTextColor(R.color.gray_3.resToColor());
                    binding.tvEmailBind.text = PRhCommonUtil.formatEmail(jsObject.optString("email"))
                    // With an email bound, a tap opens the server-supplied unbind link in H5.
                    binding.clEmail.clickEvent {
                        val link = jsObject.optString("email_unbind_link")
                        H5.url(link)
                    }
                } else {
                    //是否展示红点
                    binding.pointView.visibility = if (getPointShow()) View.VISIBLE else View.GONE
                    binding.tvEmailBind.setTextColor(R.color.gray_9.resToColor());
                    binding.tvEmailBind.text = TranslateResource.getStringResources("go_to_bind")
                    // With no email bound, a tap opens the bind link and stores the flag so the
                    // red dot stays hidden from then on.
                    binding.clEmail.clickEvent {
                        val link = jsObject.optString("email_bind_link")
                        H5.url(link)
                        setPointShow(false)
                    }
                }
                // Only a value of 1 counts as bound; a missing key gives 0 from optInt and takes
                // the bind path.
                if (jsObject.optInt("bind_google") == 1) {
                    binding.tvGoogleBind.setTextColor(R.color.gray_3.resToColor());
                    binding.tvGoogleBind.text = TranslateResource.getStringResources("already_bound")
                    // phoneNo is read when the row is tapped, so it holds whatever getBindPhone
                    // last stored, or an empty string if that request has not succeeded yet.
                    binding.clGoogle.clickEvent {
                        startActivity(
                            Intent(
                                this,
                                UnBindAccountTipsActivity::class.java
                            ).putExtra("platform", "google").putExtra("phoneNo", phoneNo)
                        )
                    }
                } else {
                    binding.tvGoogleBind.text = TranslateResource.getStringResources("go_to_bind")
                    binding.clGoogle.clickEvent {
                        bindGoogle()
                    }
                }


                if (jsObject.optInt("bind_facebook") == 1) {
                    binding.tvFacebookBind.setTextColor(R.color.gray_3.resToColor());
                    binding.tvFacebookBind.text = TranslateResource.getStringResources("already_bound")
                    binding.clFacebook.clickEvent {
                        startActivity(
                            Intent(
                                this,
                                UnBindAccountTipsActivity::class.java
                            ).putExtra("platform", "facebook").putExtra("phoneNo", phoneNo)
                        )
                    }
                } else {
                    binding.tvFacebookBind.text = TranslateResource.getStringResources("go_to_bind")
                    binding.clFacebook.clickEvent {
                        bindFacebook()
                    }
                }
                //绑定后的安全等级判定
                when (getBindSecurityLevel(jsObject).name) {
                    "LOW" -> {
                        // Only the names LOW, MIDDLE and HIGH change these views; any other name
                        // leaves the level icon, text and tip as they were.
                        binding.ivSecurityLevel.setImageResource(R.drawable.ic_account_security_low)
                        binding.tvSecurityLevel.text = TranslateResource.getStringResources("security_level_low")
                        binding.tvSecurityLevel.setTextColor(Color.parseColor("#FF4252"))
                        binding.tvSecurityTip.visibility = View.VISIBLE
                    }

                    "MIDDLE" -> {
                        binding.ivSecurityLevel.setImageResource(R.drawable.ic_account_security_middle)
                        binding.tvSecurityLevel.text = TranslateResource.getStringResources("security_level_medium")
                        binding.tvSecurityLevel.setTextColor(Color.parseColor("#3257EF"))
                        binding.tvSecurityTip.visibility =  View.VISIBLE
                    }

                    "HIGH" -> {
                        binding.ivSecurityLevel.setImageResource(R.drawable.ic_account_security_high)
                        binding.tvSecurityLevel.text = TranslateResource.getStringResources("security_level_high")
                        binding.tvSecurityLevel.setTextColor(Color.parseColor("#44A80D"))
                        // The tip that asks the user to raise the level is hidden only at HIGH.
                        binding.tvSecurityTip.visibility = View.GONE
                    }
                }
            } catch (_: Exception) {
            }
        }, {
            PopLoading.hide()
        })
    }

    private fun goChangePasswordActivity(bean: PRhLoginParamsBean) {
        // Opens password change in the Default mode with the bean built by getBindInfoById.
        PRhChangePasswordActivity.jump(this,UseForWhat.ChangePassword.Default,bean)
    }

    /**
     * Stores 1 for false and 0 for true, the inverse of getPointShow's check, so getPointShow then
     * returns type.
     */
    private fun setPointShow(type: Boolean) {
        PreferenceManager.getInstance().put("email_point_key", if (!type) 1 else 0);
        pointShow = type
    }


    /**
     * Uses the first account_and_security entry of the skin config. The row is visible only when
     * is_show equals 1, and a tap launches that entry's link, or an empty string if any part of
     * the path is null.
     */
    private fun showDevice() {
        SystemSkinHelper.getSystemSkinOnce(this) {
            val bar = it.pages.setting?.account_and_security?.firstOrNull()
            binding.tvDevice.text = TranslateResource.getStringResources("device_management")
            binding.tvDevice.visibility =
                if (bar?.`is_show` == 1) View.VISIBLE else View.GONE
            binding.tvDevice.clickEvent {
                val link = bar?.action?.params?.link.orEmpty()
                PRhRouteAction.launchUrl(this,link)
            }
        }
    }

    fun initView() {
        // The loading popup shown here is hidden by whichever request callback from onResume
        // returns first.
        PopLoading.show(this)
        // These labels are set before any data arrives; the bind rows start at "go to bind" until
        // getUserBindInfo replaces them.
        TranslateResource.getStringResources("id_password_change").also { binding.tvChangePwd.text = it }
        TranslateResource.getStringResources("phone_num").also { binding.tvPhone.text = it }
        TranslateResource.getStringResources("email").also { binding.tvEmail.text = it }
        TranslateResource.getStringResources("go_to_bind").also { binding.tvEmailBind.text = it }
        TranslateResource.getStringResources("go_to_bind").also { binding.tvGoogleBind.text = it }
        TranslateResource.getStringResources("go_to_bind").also { binding.tvFacebookBind.text = it }
        TranslateResource.getStringResources("me_cancellation_account").also { binding.tvCancelAccount.text = it }
        TranslateResource.getStringResources("raise_security_low_high").also { binding.tvSecurityTip.text = it }
        binding.rlCancelAccount.clickEvent {
            val intent = Intent(this, PRhLogoutAccountActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hides any loading popup left from a login flow, then passes every result to both login
        // managers.
        PopLoading.hide()
        PRhFacebookLoginManager.handleResult(requestCode, resultCode, data)
        PRhGoogleLoginManager.handleResult(requestCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountSecurityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(TranslateResource.getStringResources("account_and_security"))
        initView()
        showDevice()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a bind, unbind or password screen refreshes all
        // rows.
        getUserBindInfo()
        getBindPhone()
        getBindInfoById(PRhUserInfoManager.getUid())
    }

    override fun onStart() {
        super.onStart()
        // When this screen starts, a top activity whose simple class name is "FacebookActivity" is
        // finished; the let block only scopes the local variable.
        let {
            val topActivity: Activity? = ActivityList.topActivity
            if (topActivity?.javaClass?.simpleName == "FacebookActivity") {
                topActivity.finish()
            }
        }
    }
}
