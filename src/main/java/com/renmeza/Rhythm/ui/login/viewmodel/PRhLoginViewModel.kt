package com.renmeza.Rhythm.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.belviria.common.ToastUtils
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.data.PreferenceManager
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.LocaleUtil
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.network.NetworkResult
import com.model.CheckPhoneModel
import com.model.CountryCodeEntity
import com.model.SmsResult
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.login.manager.UseForWhat
import com.renmeza.Rhythm.ui.setting.multiaccount.LogoutObserver
import com.renmeza.im.base.PRhBaseViewModelApi
import com.renmeza.im.base.extension.requestFlow
import com.renmeza.im.base.extension.sendFailure
import com.renmeza.im.base.extension.sendSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Drives the login, register, reset-password and reverify screens: account checks (phone, e-mail,
 * user id), verification codes by SMS, WhatsApp or e-mail, and the logins that follow. A login
 * that succeeds goes to PRhUserInfoManager.handleLogin, whose listeners move the screens on.
 * smsLiveData and smsEmailLiveData become true whenever a code has been sent; smsCodeResult keeps
 * the state of the last phone code send.
 */
class PRhLoginViewModel : PRhBaseViewModelApi<LoginApiProvider>() {
    val smsLiveData = MutableLiveData<Boolean>()
    val smsEmailLiveData = MutableLiveData<Boolean>()

    private val _smsCodeResult = MutableStateFlow<SendSmsResult>(SendSmsResult.Initial)
    val smsCodeResult: StateFlow<SendSmsResult> = _smsCodeResult.asStateFlow()

    /**
     * The country to show: the one given, else the one the IP lookup names (the stored country
     * when the lookup names none).
     */
    fun requestCountryCode(countryBean: CountryCodeEntity? = null): Flow<NetworkResult<CountryCodeEntity>> {
        return requestFlow {
            if (countryBean != null) {
                sendSuccess(countryBean)
            } else {
                apiProvider.getCountryCodeByIP({ res ->
                    val code = if (res.locationCode.isNullOrEmpty()) {
                        PreferenceManager.getInstance().curCountryShortCode
                    } else {
                        res.locationCode!!
                    }
                    LocaleUtil.getCountryCode(code) { sendSuccess(it) }
                }, {
                    sendFailure(it)
                })
            }
        }
    }

    /** The hosts the web pages may open, from user/info, kept for WebViewUtils. */
    fun getWhiteDoMain() {
        apiProvider.getUserInfo("white_domain", { user: UserInfo ->
            PreferenceManager.getInstance().whiteDomain = user.white_domain ?: emptySet()
        })
    }

    fun checkUserPhone(
        phone: String,
        codeEntity: CountryCodeEntity?,
        userid: String = "",
    ): Flow<NetworkResult<PRhLoginParamsBean>> {
        return requestFlow {
            showLoading()
            val countryCode = codeEntity?.code?.toString() ?: ""
            val params = mutableMapOf<String?, String?>("phone" to phone, "country_code" to countryCode)
            if (userid.isNotEmpty()) {
                params["userid"] = userid
            }
            apiProvider.checkUserPhone(params, { data: CheckPhoneModel.Data ->
                hideLoading()
                sendSuccess(
                    PRhLoginParamsBean(
                        exists = data.exists,
                        hasPasswd = data.hasPasswd,
                        phone = "+$countryCode $phone",
                        shortName = codeEntity?.shortName ?: "",
                        countryCode = countryCode,
                        userid = data.userid ?: "",
                        phoneMask = data.phone ?: "",
                    )
                )
            }, {
                hideLoading()
                sendFailure(it)
            })
        }
    }

    fun checkUserEmail(email: String, userid: String = ""): Flow<NetworkResult<PRhLoginParamsBean>> {
        return requestFlow {
            showLoading()
            val params = mutableMapOf<String?, String?>("email" to email)
            if (userid.isNotEmpty()) {
                params["userid"] = userid
            }
            apiProvider.checkUserEmail(params, { data: CheckPhoneModel.Data ->
                hideLoading()
                sendSuccess(
                    PRhLoginParamsBean(
                        exists = data.exists,
                        hasPasswd = data.hasPasswd,
                        email = email,
                        type = "email",
                        userid = data.userid ?: "",
                        phoneMask = data.phone ?: "",
                        emailMask = data.email,
                    )
                )
            }, {
                hideLoading()
                sendFailure(it)
            })
        }
    }

    fun checkUserId(userid: String): Flow<NetworkResult<PRhLoginParamsBean>> {
        return requestFlow {
            showLoading()
            apiProvider.checkUserId(mapOf("userid" to userid), { data: CheckPhoneModel.Data ->
                hideLoading()
                sendSuccess(
                    PRhLoginParamsBean(
                        exists = data.exists,
                        hasPasswd = data.hasPasswd,
                        type = "userid",
                        userid = data.userid ?: userid,
                        phoneMask = data.phone ?: "",
                        emailMask = data.email,
                    )
                )
            }, {
                hideLoading()
                sendFailure(it)
            })
        }
    }

    fun sendSmsCode(bean: PRhLoginParamsBean, captcha: String = "", key: String = "") {
        showLoading()
        apiProvider.sendSms(
            mapOf(
                "type" to bean.smsType,
                "phone" to bean.phoneNoCode,
                "country_code" to bean.countryCode,
                "captcha" to captcha,
                "c_key" to key
            ),
            {
                hideLoading()
                smsLiveData.value = true
            }, {
                hideLoading()
            })
    }

    /**
     * Sends the phone code on the channel asked for ("sms" or "whatsapp"; empty lets the server
     * pick). WhatsApp is asked only when it is installed; the result names the channel used.
     */
    fun sendSmsCodeForPhone(
        hasInstalledWhatsapp: Boolean,
        useChannel: String,
        bean: PRhLoginParamsBean,
        captcha: String = "",
        key: String = ""
    ) {
        val channel = if (useChannel == "whatsapp" && !hasInstalledWhatsapp) "sms" else useChannel
        _smsCodeResult.value = SendSmsResult.Loading
        showLoading()
        apiProvider.sendSms(
            mapOf(
                "type" to bean.smsType,
                "phone" to bean.phoneNoCode,
                "country_code" to bean.countryCode,
                "captcha" to captcha,
                "c_key" to key,
                "use_channel" to channel
            ),
            {
                hideLoading()
                _smsCodeResult.value = SendSmsResult.Success(SmsResult("ok", channel.ifEmpty { "sms" }))
                smsLiveData.value = true
            }, {
                hideLoading()
                _smsCodeResult.value = SendSmsResult.Error(it)
            })
    }

    fun sendEmailCode(bean: PRhLoginParamsBean, captcha: String = "", key: String = "") {
        showLoading()
        apiProvider.sendEmailCode(
            mapOf(
                "type" to bean.smsType,
                "email" to bean.email,
                "captcha" to captcha,
                "c_key" to key
            ),
            {
                hideLoading()
                smsEmailLiveData.value = true
                smsLiveData.value = true
            }, {
                hideLoading()
            })
    }

    fun sendSmsForReverify(
        phone: String,
        email: String,
        captcha: String,
        key: String,
        useChannel: String,
        hasInstalledWhatsapp: Boolean
    ) {
        val channel = if (useChannel == "whatsapp" && !hasInstalledWhatsapp) "sms" else useChannel
        _smsCodeResult.value = SendSmsResult.Loading
        showLoading(TranslateResource.getStringResources("pop_loading"))
        apiProvider.sendSms(
            mapOf(
                "type" to "sms_code",
                "phone" to phone,
                "email" to email,
                "captcha" to captcha,
                "c_key" to key,
                "use_channel" to channel
            ),
            {
                hideLoading()
                _smsCodeResult.value = SendSmsResult.Success(SmsResult("ok", channel.ifEmpty { "sms" }))
            }, {
                hideLoading()
                _smsCodeResult.value = SendSmsResult.Error(it)
            })
    }

    fun sendEmailCodeForReverify(type: String, email: String, phone: String, captcha: String, key: String) {
        showLoading(TranslateResource.getStringResources("pop_loading"))
        apiProvider.sendEmailCode(
            mapOf(
                "type" to type,
                "email" to email,
                "phone" to phone,
                "captcha" to captcha,
                "c_key" to key
            ),
            {
                hideLoading()
                smsEmailLiveData.value = true
            }, {
                hideLoading()
                smsEmailLiveData.value = false
            })
    }

    fun reverifyPhone(phone: String, uid: String, code: String) {
        login(mapOf("login_type" to "sms_code", "type" to "phone", "phone" to phone, "uid" to uid, "ext_token" to code), "phone", false)
    }

    fun reverifyEmail(email: String, uid: String, code: String) {
        login(mapOf("login_type" to "email_code", "type" to "email", "email" to email, "uid" to uid, "ext_token" to code), "email", false)
    }

    fun pwdLogin(useForWhat: UseForWhat, bean: PRhLoginParamsBean, password: String) {
        val params = mutableMapOf<String?, String?>("login_type" to "password", "password" to password)
        val loginType = when {
            bean.email.isNotBlank() -> {
                params["email"] = bean.email
                "email"
            }
            bean.phone.isNotBlank() -> {
                params["phone"] = bean.phoneNoCode
                params["country_code"] = bean.countryCode
                "phone"
            }
            else -> {
                params["userid"] = bean.userid
                "userid"
            }
        }
        login(params, loginType)
    }

    /** Phone code login that also sets the password the user typed (register or forgotten). */
    fun registerForgetLogin(bean: PRhLoginParamsBean, code: String, password: String) {
        login(
            mapOf(
                "login_type" to "sms_code",
                "type" to bean.smsType,
                "phone" to bean.phoneNoCode,
                "country_code" to bean.countryCode,
                "ext_token" to code,
                "password" to password
            ), "phone"
        )
    }

    fun resetForgetLoginByPhone(bean: PRhLoginParamsBean, code: String, password: String) {
        registerForgetLogin(bean, code, password)
    }

    fun registerByMail(bean: PRhLoginParamsBean, code: String, password: String) {
        login(
            mapOf(
                "login_type" to "email_code",
                "type" to bean.type,
                "email" to bean.email,
                "ext_token" to code,
                "password" to password
            ), "email"
        )
    }

    /** Sets the new password by e-mail code; the screen is done when it is set. */
    fun resetPwdEmail(bean: PRhLoginParamsBean, code: String, password: String) {
        showLoading()
        apiProvider.resetPwdEmail(
            mapOf("email" to bean.email, "ext_token" to code, "password" to password),
            {
                hideLoading()
                ToastUtils.showToast(TranslateResource.getStringResources("id_password_change_successfully"))
                finish()
            }, {
                hideLoading()
            })
    }

    /** Sets the new password by e-mail code, then logs in with it. */
    fun resetForgetLoginByEmail(bean: PRhLoginParamsBean, code: String, password: String) {
        showLoading()
        apiProvider.resetPwdEmail(
            mapOf("email" to bean.email, "ext_token" to code, "password" to password),
            {
                login(mapOf("login_type" to "password", "email" to bean.email, "password" to password), "email")
            }, {
                hideLoading()
            })
    }

    /** Google or Facebook login with the provider's token. */
    fun openIdLogin(type: String, token: String, appId: String) {
        login(mapOf("login_type" to type, "ext_token" to token, "appid" to appId), type)
    }

    fun changePassword(oldPassword: String, newPassword: String, onSuccess: () -> Unit) {
        showLoading()
        apiProvider.changePwd(mapOf("old_password" to oldPassword, "password" to newPassword), {
            hideLoading()
            onSuccess()
        }, {
            hideLoading()
        })
    }

    fun setPassword(password: String, onSuccess: () -> Unit) {
        showLoading()
        apiProvider.setPwd(mapOf("password" to password), {
            hideLoading()
            onSuccess()
        }, {
            hideLoading()
        })
    }

    private fun login(params: Map<String?, String?>, loginType: String, saveLastTimeLoginMode: Boolean = true) {
        showLoading(TranslateResource.getStringResources(R.string.pop_loading))
        apiProvider.login(true, params, { res: String? ->
            try {
                notifyLoginSuccess()
                val userInfo = JSONUtil.fromJSON<UserInfo>(res ?: "", UserInfo::class.java)
                PRhUserInfoManager.handleLogin(userInfo!!, loginType, saveLastTimeLoginMode)
                hideLoading()
            } catch (e: java.lang.Exception) {
                hideLoading()
                ToastUtils.showToast(e.message)
            }
        }, {
            hideLoading()
            PRhUserInfoManager.handleLoginFailed(it)
        })
    }

    private suspend fun notifyLoginSuccess() = suspendCoroutine { continuation ->
        if (PRhUserInfoManager.MultiAccountProcessor.isLoginIng()) {
            LiveDataBus.get().with("login_success_only_when_add_multi_account")
                .setValue(LogoutObserver(continuation))
        } else continuation.resume(false)
    }
}
