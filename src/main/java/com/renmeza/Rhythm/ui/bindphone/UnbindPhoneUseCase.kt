/*
 * Wraps phone binding and rebinding requests from LoginApiProvider as Kotlin flows of
 * NetworkResult. Each suspend method builds a cold flow. The flow fills a string parameter map
 * with a request "type" and the caller's input, calls the matching provider function only when
 * collected, and re-emits its success or failure. fixBindPhone also decodes the success payload
 * from JSON into UserInfo, while the SMS and verification calls pass the data through.
 * getCountryCode instead bridges a callback-based IP lookup into a flow through requestFlow and
 * resolves the country through LocaleUtil.
 */
package com.renmeza.Rhythm.ui.bindphone

import com.belviria.common.data.PreferenceManager
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.provider.asFlow
import com.belviria.common.provider.asSuspendResultFlow
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.LocaleUtil
import com.torvalia.gift.network.NetworkResult
import com.model.CountryCodeEntity
import com.model.UserInfo
import com.renmeza.im.base.extension.requestFlow
import com.renmeza.im.base.extension.sendFailure
import com.renmeza.im.base.extension.sendSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class UnbindPhoneUseCase(val apiProvider: LoginApiProvider) {

    fun getCountryCode(): Flow<NetworkResult<CountryCodeEntity>> {
        // The builder receiver is saved as scope so the nested callbacks, which run inside other
        // lambdas, can still deliver results to this flow.
        return requestFlow { val scope = this
            // Only exceptions thrown while starting the lookup reach this catch; a failure
            // reported through the error callback is handled there instead.
            try {
                apiProvider.getCountryCodeByIP({ response ->
                    // Fall back to the stored country code when the IP lookup returns none
                    val locationCode = if (response.locationCode.isNullOrEmpty())
                        PreferenceManager.getInstance().curCountryShortCode
                    else response.locationCode!!
                    LocaleUtil.getCountryCode(
                        locationCode
                    ) {
                        // The entity resolved by LocaleUtil is handed to scope.sendSuccess; the
                        // success callback sends nothing else.
                        scope.sendSuccess(it)
                    }
                }, { throwable ->
                    LocaleUtil.getCountryCode(
                        PreferenceManager.getInstance().curCountryShortCode
                    ) { scope.sendSuccess(it) }
                })
            } catch (e: Exception) {
                // Reached only for a synchronous exception; a failed lookup instead falls back to
                // the stored short code, so the caller still gets a success.
                scope.sendFailure(e)
            }
        }
    }


    suspend fun fixBindPhone(
        oldPhoneSmsCode: String,
        phoneNo: String,
        extToken:String
    ): Flow<NetworkResult<UserInfo>> {
        return flow {
            // Nothing here runs until the returned flow is collected, and each collection sends a
            // new request with these four keys.
            val params: MutableMap<String?, String?> = mutableMapOf()
            params["type"] = "bind"
            params["prev_sms_code"] = oldPhoneSmsCode
            params["phone"] = phoneNo
            params["ext_token"] = extToken
            // On success the raw data is decoded into UserInfo before emitting; on failure only
            // the throwable is kept, wrapped in a fresh FailedResult.
            apiProvider::fixBindPhone.asSuspendResultFlow(params).collect {
                when (it) {
                    is NetworkResult.SuccessResult -> {
                        emit(
                            NetworkResult.SuccessResult(
                                JSONUtil.fromJSON(
                                    it.data,
                                    UserInfo::class.java
                                )
                            )
                        )
                    }
                    is NetworkResult.FailedResult -> {
                        emit(NetworkResult.FailedResult(it.throwable))
                    }
                }
            }
        }
    }


    suspend fun sendSms(
        captcha: String,
        cKey: String,
        phoneNumber: String,
        countryCode: String
    ): Flow<NetworkResult<UserInfo>> {
        return flow {
            val params: MutableMap<String?, String?> = mutableMapOf()
            params["type"] = "bind"
            params["phone"] = phoneNumber
            params["country_code"] = countryCode
            // An empty captcha or c_key leaves the key out entirely rather than sending an empty
            // value, so a request without a captcha carries only type, phone and country_code.
            if (captcha.isNotEmpty()) {
                params["captcha"] = captcha
            }
            if (cKey.isNotEmpty()) {
                params["c_key"] = cKey
            }

            // Success data is rewrapped unchanged, and a failure is forwarded as the same object.
            apiProvider::sendSms.asFlow(params).collect {
                when (it) {
                    is NetworkResult.SuccessResult -> {
                        emit(NetworkResult.SuccessResult(it.data))
                    }
                    is NetworkResult.FailedResult -> {
                        emit(it)
                    }
                }
            }
        }
    }


    suspend fun sendSmsForVerifyCode(
        captcha: String,
        cKey: String,
        phoneNumber: String
    ): Flow<NetworkResult<UserInfo>> {
        return flow {
            val params: MutableMap<String?, String?> = mutableMapOf()
            // Uses the rebind_phone type and sends no country_code, whereas sendSms uses bind
            // together with a country code.
            params["type"] = "rebind_phone"
            params["phone"] = phoneNumber
            if (captcha.isNotEmpty()) {
                params["captcha"] = captcha
            }
            if (cKey.isNotEmpty()) {
                params["c_key"] = cKey
            }
            apiProvider::sendSms.asFlow(params).collect {
                when (it) {
                    is NetworkResult.SuccessResult -> {
                        emit(NetworkResult.SuccessResult(it.data))
                    }
                    is NetworkResult.FailedResult -> {
                        emit(it)
                    }
                }
            }
        }
    }


    suspend fun verifyOldPhone(smsCode: String): Flow<NetworkResult<String>> {
        return flow {
            val params: MutableMap<String?, String?> = mutableMapOf()
            // Only the type and the code are sent; on success the provider's String data is
            // rewrapped, and on failure only the throwable is kept.
            params["type"] = "rebind_phone"
            params["code"] = smsCode
            apiProvider::verifyOldPhone.asFlow(params).collect {
                when (it) {
                    is NetworkResult.SuccessResult -> {
                        emit(NetworkResult.SuccessResult(it.data))
                    }
                    is NetworkResult.FailedResult -> {
                        emit(NetworkResult.FailedResult(it.throwable))
                    }
                }
            }
        }
    }
}
