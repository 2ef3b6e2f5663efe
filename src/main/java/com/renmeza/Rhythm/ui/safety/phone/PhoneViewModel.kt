/*
 * Drives a phone-number screen: it requests SMS or WhatsApp codes, binds, changes or verifies the
 * phone with the entered code, and picks a default country code. Callers set phoneParam and
 * useChannel before sendPhoneCode, and that call then overwrites useChannel with the channel the
 * server reports. The methods that return a Flow leave collection to the caller, while
 * sendPhoneCode and getCountryCode launch in viewModelScope and publish through LiveData. Every
 * request hides PopLoading when its flow completes, whether it succeeded or failed.
 */
package com.renmeza.Rhythm.ui.safety.phone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.data.PreferenceManager
import com.belviria.common.pop.PopLoading
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.LoginApiService
import com.belviria.common.utils.LocaleUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.network.NetworkResult
import com.torvalia.gift.network.onFailure
import com.torvalia.gift.network.onSuccess
import com.tellevio.flowRequest
import com.model.CountryCodeEntity
import com.model.SmsResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion

class PhoneViewModel : ViewModel() {

    private val apiService: LoginApiService? = RetrofitManager.getService(LoginApiService::class.java)

    /**
     * Checked once when the view model is built, then sent as "1" or "0" with every code request.
     */
    private val hasWhatsapp: Boolean = OtherUtils.isAppInstalled(CommonApp.application, "com.whatsapp")

    val codeSuccess = MutableLiveData<SmsResult>()
    val countryCode = MutableLiveData<CountryCodeEntity>()

    /**
     * Decides the "type" that sendPhoneCode sends, and for Verify also adds the user id.
     */
    var what: SafetyPhoneWhat = SafetyPhoneWhat.Bind

    var phoneParam = ""
    var useChannel = ""

    fun bindPhone(code: String): Flow<NetworkResult<String>> {
        val param = mapOf(
            "phone" to phoneParam,
            "verify_code" to code
        )
        return flowRequest(RetrofitManager.getService(LoginApiService::class.java)
            ?.bindPhone(param)).onCompletion {
            PopLoading.hide()
        }
    }

    fun changePhone(code: String, oldCode: String, byEmailVerify: Boolean): Flow<NetworkResult<String>> {
        val param: Map<String, String>
        // With no old code the request body matches bindPhone's exactly; both paths call the
        // bindPhone endpoint.
        if (oldCode.isEmpty()) {
            param = mapOf(
                "phone" to phoneParam,
                "verify_code" to code
            )
        } else {
            // The old code goes under prev_email_code when it came from email verification,
            // otherwise under prev_sms_code.
            val prev = if (byEmailVerify) "prev_email_code" else "prev_sms_code"
            param = mapOf(
                "phone" to phoneParam,
                "verify_code" to code,
                prev to oldCode
                )
        }
        return flowRequest(apiService?.bindPhone(param)).onCompletion {
            PopLoading.hide()
        }
    }

    fun sendPhoneCode(captcha: String = "", key: String = "") {
        val map = mutableMapOf(
            "phone" to phoneParam,
            "use" to useChannel,
            "has_whatsapp" to if (hasWhatsapp) "1" else "0",
            "captcha" to captcha,
            "c_key" to key
        )
        // Bind and Change both send type "bind", and Verify sends its own from value.
        val param = when (what) {
            SafetyPhoneWhat.Bind -> {
                map["type"] = "bind"
                map
            }
            is SafetyPhoneWhat.Verify -> {
                // The cast is needed because what is a mutable property, so Kotlin cannot
                // smart-cast it after the is check.
                map["type"] = (what as SafetyPhoneWhat.Verify).from
                map["uid"] = "${PreferenceManager.getInstance().getUserId()}"
                map
            }
            is SafetyPhoneWhat.Change -> {
                map["type"] = "bind"
                map
            }
        }
        flowRequest(apiService?.sendSms(param))
            .onSuccess { result ->
                if (useChannel == "whatsapp" && result.useChannel == "sms") {
                    ToastUtils.showToast(TranslateResource.getStringResources("otp_no_compatible_whatsapp"))
                } else {
                    ToastUtils.showToast(TranslateResource.getStringResources("verification_code_has_been_sent"))
                }
                // Storing the reported channel means the next resend asks for the channel that
                // actually worked.
                useChannel = result.useChannel
                codeSuccess.value = result
            }
            .onCompletion {
                PopLoading.hide()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Unlike the bind calls, this one sends the code under "code" with the caller's from value as
     * type.
     */
    fun verifyPhone(code: String, from: String): Flow<NetworkResult<String>> {
        val param = mapOf(
            "type" to from,
            "code" to code,
        )
        return flowRequest(apiService?.checkPhone(param))
            .onCompletion {
                PopLoading.hide()
            }
    }

    fun getCountryCode() {
        flowRequest(apiService?.getCountryCodeByIP())
            .onSuccess { code ->
                val s = code.locationCode ?: ""
                LocaleUtil.getCountryCode(
                    s.ifEmpty { PreferenceManager.getInstance().getCurCountryShortCode() }
                ) { entity -> countryCode.value = entity }
            }
            .onFailure {
                LocaleUtil.getCountryCode(
                    PreferenceManager.getInstance().getCurCountryShortCode()
                ) { entity -> countryCode.value = entity }
            }
            .onCompletion {
                PopLoading.hide()
            }
            .launchIn(viewModelScope)
    }

}
