/*
 * Sends verification codes and submits bind or re-verify requests for an account's email or phone,
 * through the base class's LoginApiProvider. Each request shows the loading overlay first and
 * hides it again in both its success and failure callbacks. Code sends report success by setting
 * smsLiveData to true, while initData fills countryLiveData from an IP lookup. Re-verification
 * parses the returned user JSON and hands it to PRhUserInfoManager.handleLogin. Before that, it
 * suspends in notifyLoginSuccess while an extra account is being added.
 */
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
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.setting.multiaccount.LogoutObserver
import com.renmeza.im.base.PRhBaseViewModelApi
import com.renmeza.im.base.extension.requestFlow
import com.renmeza.im.base.extension.sendFailure
import com.renmeza.im.base.extension.sendSuccess
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PRhBindViewModel : PRhBaseViewModelApi<LoginApiProvider>() {
    /**
     * Filled asynchronously, once per initData call, from the IP-based country lookup.
     */
    val countryLiveData = MutableLiveData<CountryCodeEntity>()
    /**
     * Only ever set to true here, once for each successful code send; observers must react to the
     * event rather than to a change of value.
     */
    val smsLiveData = MutableLiveData<Boolean>()

    fun checkUserEmail(
        email: String,
        userid: String = "",
    ):
            Flow<NetworkResult<PRhLoginParamsBean>> {
        // Results reach the returned Flow only through sendSuccess and sendFailure inside the API
        // callbacks, so the Flow emits after the network call answers.
        return requestFlow {
            showLoading();
            val params = mutableMapOf<String?, String?>("email" to email)
            // With the default empty userid, the key is left out of the request entirely rather
            // than sent blank.
            if (userid.isNotEmpty()) {
                params["userid"] = userid;
            }
            apiProvider.checkUserEmail(params, { data: CheckPhoneModel.Data ->
                hideLoading();
                // The caller's email goes into the bean's email field, and the server's masked
                // values go into the mask fields. For example, a reply with phone "+1***9" yields
                // phone "" and phoneMask "+1***9".
                val exists = data.exists;
                val has_passwd = data.hasPasswd;
                // This local userid shadows the parameter, so the bean carries the server's userid
                // (or "" when null), not the one passed in.
                val userid = data?.userid ?: ""
                val phone = data?.phone ?: ""
                val userEmail = data?.email;
                sendSuccess(
                    PRhLoginParamsBean(
                        exists = exists,
                        hasPasswd = has_passwd,
                        email = email,
                        phone = "",
                        banBack = false,
                        userid = userid,
                        phoneMask = phone,
                        emailMask = userEmail ?: ""
                    )
                );
            }, {
                hideLoading();
                sendFailure(it)
            });
        }
    }

    private fun getCountryByIP() {
        apiProvider.getCountryCodeByIP({ res ->
            val code =
                if (res.locationCode.isNullOrEmpty()) {
                    // A null or empty locationCode falls back to the short country code stored in
                    // preferences.
                    PreferenceManager.getInstance().curCountryShortCode
                } else {
                    res.locationCode!!
                };
            // Resolves the short code to a full CountryCodeEntity through a callback, and only
            // then publishes it.
            LocaleUtil.getCountryCode(code, {
                countryLiveData.value = it;
            });

        })
    }

    // While an extra account is being added, waits for the multi-account flow to resume; otherwise resumes with false.
    private suspend fun notifyLoginSuccess(userInfo: String) = suspendCoroutine { continuation ->
        val isLoginIng = PRhUserInfoManager.MultiAccountProcessor.isLoginIng();
        if (isLoginIng) {
            // Posts a LogoutObserver holding the continuation on this bus key, so the coroutine
            // stays suspended until whoever observes the key resumes it.
            LiveDataBus.get().with("login_success_only_when_add_multi_account")
                .setValue(LogoutObserver(continuation))
        } else continuation.resume(false)
    }

    override fun initData() {
        // Starts the country lookup as soon as the view model's data is initialised.
        getCountryByIP();
    }

    fun bindPhone(phone: String, code: String) {
        showLoading(TranslateResource.getStringResources("pop_loading"))
        val params = mutableMapOf<String?, String?>()
        params["type"] = "bind";
        params["phone"] = phone;
        params["ext_token"] = code;
        // The response body is ignored; on success the screen shows a toast and closes itself
        // through finish().
        apiProvider.fixBindPhone(params, { body: String? -> val res = body.orEmpty()
            hideLoading()
            ToastUtils.showToast(TranslateResource.getStringResources("close_account_process_success"));
            finish();
        }, {
            hideLoading();
        })
    }

    fun reverifyEmail(email: String, code: String) {
        showLoading(TranslateResource.getStringResources(R.string.pop_loading))
        val params = mutableMapOf<String?, String?>()
        params["login_type"] = "email_code";
        // The same fixBindPhone endpoint serves binding and re-verification, distinguished by type
        // and login_type.
        params["type"] = "email";
        params["email"] = email;
        params["ext_token"] = code;
        apiProvider.fixBindPhone(params, { body: String? -> val res = body.orEmpty()
            try {
                // Because this is a suspend call, the success callback waits here while an account
                // is being added, and otherwise continues at once. The Boolean result is not used.
                notifyLoginSuccess(res)
                // An empty body gives null, so the !! below throws, and the catch shows the
                // exception's message instead of the success toast.
                val userInfo = if (res.isNotEmpty()) JSONUtil.fromJSON<UserInfo>(
                    res, UserInfo::class.java
                ) else null
                // The "email" tag and false flag tell handleLogin how this login was made;
                // reverifyPhone passes "phone" instead.
                PRhUserInfoManager.handleLogin(userInfo!!, "email", false)
                hideLoading()
                ToastUtils.showToast(TranslateResource.getStringResources(R.string.close_account_process_success));
            } catch (e: java.lang.Exception) {
                hideLoading()
                ToastUtils.showToast(e.message);
            }

        }, {
            hideLoading();
        })
    }

    /**
     * Mirrors reverifyEmail, but sends login_type "sms_code" with a phone number.
     */
    fun reverifyPhone(phone: String, code: String) {
        showLoading(TranslateResource.getStringResources("pop_loading"))
        val params = mutableMapOf<String?, String?>()
        params["login_type"] = "sms_code";
        params["type"] = "phone";
        params["phone"] = phone;
        params["ext_token"] = code;
        apiProvider.fixBindPhone(params, { body: String? -> val res = body.orEmpty()
            try {
                notifyLoginSuccess(res)
                val userInfo = if (res.isNotEmpty()) JSONUtil.fromJSON<UserInfo>(
                    res, UserInfo::class.java
                ) else null
                PRhUserInfoManager.handleLogin(userInfo!!, "phone", false)
                hideLoading()
                ToastUtils.showToast(TranslateResource.getStringResources("close_account_process_success"));
            } catch (e: java.lang.Exception) {
                hideLoading()
                ToastUtils.showToast(e.message);
            }

        }, {
            hideLoading();
        })
    }

    /**
     * Empty captcha and key are still sent as keys, with blank values.
     */
    fun sendEmailCode(bean: PRhLoginParamsBean, captcha: String = "", key: String = "") {
        showLoading();
        apiProvider.sendEmailCode(
            mapOf(
                "type" to bean.smsType,
                "email" to bean.email,
                "captcha" to captcha,
                "c_key" to key
            ),
            { st ->
                hideLoading();
                smsLiveData.value = true;
            }, {
                hideLoading();
            })
    }

    /**
     * Unlike sendEmailCode, the code type comes from the caller rather than from a
     * PRhLoginParamsBean.
     */
    fun sendEmailCodeForReverify(type: String, email: String, captcha: String, key: String) {
        showLoading(TranslateResource.getStringResources("pop_loading"))
        apiProvider.sendEmailCode(
            mapOf(
                "type" to type,
                "email" to email,
                "captcha" to captcha,
                "c_key" to key
            ),
            { res ->
                hideLoading();
                smsLiveData.value = true;
            }, {
                hideLoading();
            })
    }

    fun sendSms(bean: PRhLoginParamsBean, captcha: String = "", key: String = "") {
        showLoading();
        if (bean.email.isNotBlank()) {
            sendEmailCode(bean, captcha, key)
        } else
            apiProvider.sendSms(
                mapOf(
                    "type" to bean.smsType,
                    "phone" to bean.phoneNoCode,
                    "country_code" to bean.countryCode,
                    "captcha" to captcha,
                    "c_key" to key
                ),
                {
                    hideLoading();
                    smsLiveData.value = true;
                }, {
                    hideLoading();
                })
    }

    /**
     * Always sends an SMS, even when the bean also carries an email.
     */
    fun sendSmsCode(bean: PRhLoginParamsBean, captcha: String = "", key: String = "") {
        showLoading();
        apiProvider.sendSms(
            mapOf(
                "type" to bean.smsType,
                "phone" to bean.phoneNoCode,
                "country_code" to bean.countryCode,
                "captcha" to captcha,
                "c_key" to key
            ),
            {
                hideLoading();
                smsLiveData.value = true;
            }, {
                hideLoading();
            })
    }

    fun sendSmsForReverify(phone: String, countryCode: String, captcha: String, key: String) {
        // Reuses the string-parameter overload, replacing its default "bind" type with "sms_code".
        sendSms(phone, countryCode, captcha, key, "sms_code")
    }

    /**
     * This overload takes plain strings rather than a bean, and defaults type to "bind" for the
     * binding flow.
     */
    fun sendSms(
        phone: String,
        countryCode: String,
        captcha: String,
        key: String,
        type: String = "bind",
    ) {
        showLoading(TranslateResource.getStringResources("pop_loading"))
        val params = mutableMapOf<String?, String?>()
        params["type"] = type;
        params["phone"] = phone;
        params["country_code"] = countryCode;
        params["captcha"] = captcha
        params["c_key"] = key
        apiProvider.sendSms(params,
            { res: UserInfo ->
                hideLoading()
                // Only this send path shows a "code sent" toast; the bean-based senders just set
                // smsLiveData.
                ToastUtils.showToast(TranslateResource.getStringResources("verification_code_has_been_sent"));
                smsLiveData.value = true;
            },
            {
                hideLoading()
            }
        )
    }

}
