/*
 * Wraps account endpoints (login, password, phone and email checks, captcha, user info, logout and
 * account closing) as callback-style calls. Every request method except testAccountTokenConnection
 * follows one path: it gets a service from RetrofitManager, builds a call, and hands the call with
 * a per-endpoint callback object to RetrofitManager.performRequest. If the service or the call is
 * null, it stops without running either callback. login, fixBindPhone and verifyOldPhone also send
 * headerMap, which is rebuilt on every read, and login can first wipe the stored session. The
 * top-level extensions turn such callback methods into Flows of NetworkResult.
 */
package com.belviria.common.provider

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.belviria.CommonApp
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.EncryptionHelper
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.troll.api.LoginApiService
import com.belviria.common.utils.OtherUtils
import com.model.CheckPhoneModel
import com.model.LocationCode
import com.model.SoftVersion
import com.model.UserInfo
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject
import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The owner given here reaches BaseApiProvider and comes back as lifecycleOwner, which every
 * callback request passes to performRequest; owner may be null.
 */
class LoginApiProvider(owner: LifecycleOwner?) : BaseApiProvider(owner) {
    
    // 构建请求头
    private val headerMap: HashMap<String, String>
        get() {
            // Seconds since the epoch as a decimal string, e.g. 12_345_678 ms gives "12345".
            // Because headerMap is a getter, each request that reads it gets a fresh value at the
            // moment its call is built.
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            
            // 手机设备信息
            val deviceInfoJson = JSONObject()
            // JSONObject.put can throw JSONException. The empty catch keeps the keys added before
            // the failure and still sends the partly filled object, so building headers never
            // stops the request.
            try {
                deviceInfoJson.put("smei_id", CommonApp.getSMeiId())
                deviceInfoJson.put("android_id", CommonApp.getADID())
                deviceInfoJson.put("oaid", "")
                deviceInfoJson.put("device_name", Build.BRAND + " " + Build.MODEL)
                deviceInfoJson.put("imei", "")
            } catch (e: Exception) {
            }
            // A new HashMap is built on each read, so a map handed to one call never carries
            // values into a later one.
            val map = HashMap<String, String>()
            map.put("X-Request-Time", timestamp)
            map.put("X-Request-Device", "")
            // Uses the same id as smei_id in the device JSON, so this header and x-device-info
            // carry matching values.
            map.put("X-Request-Device-Id", CommonApp.getSMeiId())
            
            // Digest from OtherUtils.md5Code over a fixed prefix, the same timestamp sent in
            // X-Request-Time, and the text that follows. Its input changes with each new second,
            // and a null digest falls back to an empty header value on the next line.
            val agent = OtherUtils.md5Code(("AGENT_SALT_PLACEHOLDER" + timestamp + CommonApp + ".smeiId"))
            map.put("X-Request-Agent", agent ?: "")
            map.put("X-Request-IMEI", "")
            // The whole device JSON travels as its compact string form in one header.
            map.put("x-device-info", deviceInfoJson.toString())
            return map
        }
    
    /**
     * Resets the stored session: the token and avatar become empty, the ids and gender become 0,
     * and the key cached in EncryptionHelper, the avatar frame, the system skin and the VIP domain
     * are cleared. Being private, it runs only from login.
     */
    private fun clearLoginInfo() {
        PreferenceManager.getInstance().setUserToken("")
        PreferenceManager.getInstance().setUserAvatar("")
        PreferenceManager.getInstance().setUserId(0)
        PreferenceManager.getInstance().setUserGender(0)
        PreferenceManager.getInstance().setCountryNumberFromServer("")
        PreferenceManager.getInstance().setNeedPerfectInfo("")
        PreferenceManager.getInstance().setServerPublicKey("")
        PreferenceManager.getInstance().setLiveStartAction("")
        PreferenceManager.getInstance().setLiveCheck(false)
        // 清理服务端公钥缓存
        EncryptionHelper.setServerPublicKey("")
        // 清除头像框
        PreferenceManager.getInstance().putString("avatar_frame", "")
        // 清除系统皮肤
        SystemSkinHelper.clearSystemSkin()
        // 清除缓存的 VIP 服务器域名
        PreferenceManager.getInstance().setVipServerDomain("")
    }
    
    /**
     * Template for the request methods below: fetch the service, build the call, and run it with a
     * callback object built from onResultCallback and onCallBackError. When getService or the call
     * is null, nothing is sent and neither callback fires, so a caller waiting on one gets no
     * signal.
     */
    fun  changePwd(paramMap: Map<String?, String?>,
                        onResultCallback: (String) -> Unit = {},
                        onCallBackError: (Throwable) -> Unit = {}) {
        val opApiService = RetrofitManager.getService<LoginApiService?>(LoginApiService::class.java)
        if (opApiService != null) {
            val retrofitCall = opApiService.changePwd(paramMap)
            if (retrofitCall != null) {
                // Every lifecycle-bound request here passes true, the provider's lifecycleOwner
                // and ON_DESTROY. Only testAccountTokenConnection passes a null owner and an extra
                // flag.
                RetrofitManager.performRequest(
                    retrofitCall,
                    ChangePwdCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
    
    /**
     * checkUserEmail, checkUserId and checkUserPhone reach different endpoints, but all of them
     * deliver a CheckPhoneModel.Data to onResultCallback.
     */
    fun  checkUserEmail(paramMap: Map<String?, String?>, 
                                   onResultCallback: (CheckPhoneModel.Data) -> Unit = {},
                                   onCallBackError: (Throwable) -> Unit = {}) {
        val opApiService = RetrofitManager.getService<LoginApiService?>(LoginApiService::class.java)
        if (opApiService != null) {
            val retrofitCall = opApiService.checkUserEmail(paramMap)
            if (retrofitCall != null) {
                RetrofitManager.performRequest(
                    retrofitCall,
                    CheckUserEmailCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
    
    fun  checkUserId(paramMap: Map<String?, String?>, 
                                   onResultCallback: (CheckPhoneModel.Data) -> Unit = {},
                                   onCallBackError: (Throwable) -> Unit = {}) {
        val opApiService = RetrofitManager.getService<LoginApiService?>(LoginApiService::class.java)
        if (opApiService != null) {
            val retrofitCall = opApiService.checkUserId(paramMap)
            if (retrofitCall != null) {
                RetrofitManager.performRequest(
                    retrofitCall,
                    CheckUserIdCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
    
    fun  checkUserPhone(paramMap: Map<String?, String?>, 
                                   onResultCallback: (CheckPhoneModel.Data) -> Unit = {},
                                   onCallBackError: (Throwable) -> Unit = {}) {
        val opApiService = RetrofitManager.getService<LoginApiService?>(LoginApiService::class.java)
        if (opApiService != null) {
            val retrofitCall = opApiService.checkUserPhone(paramMap)
            if (retrofitCall != null) {
                RetrofitManager.performRequest(
                    retrofitCall,
                    CheckUserPhoneCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
    
    fun  checkVersion(paramMap: Map<String?, String?>, 
                                   onResultCallback: (SoftVersion) -> Unit = {},
                                   onCallBackError: (Throwable) -> Unit = {}) {
        // Uses BaseApiService instead of LoginApiService, as do logout, rongyunToken,
        // unbindThirdAccount, userClose and testAccountTokenConnection.
        val opApiService = RetrofitManager.getService<BaseApiService?>(BaseApiService::class.java)
        if (opApiService != null) {
            // The cast to Map<String, String> is unchecked, so the same map object is passed on
            // with no check of its keys or values.
            val retrofitCall = opApiService.checkVersion(paramMap as Map<String, String>)
            if (retrofitCall != null) {
                RetrofitManager.performRequest(
                    retrofitCall,
                    CheckVersionCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
    
    /**
     * The success callback is suspend, as in login. This is the shape asSuspendResultFlow accepts.
     */
    fun  fixBindPhone(paramMap: Map<String?, String?>, 
                                   onResultCallback:  suspend (String?) -> Unit = {},
                                   onCallBackError: (Throwable) -> Unit = {}) {
        val opApiService = RetrofitManager.getService<LoginApiService?>(LoginApiService::class.java)
        if (opApiService != null) {
            // Sends to the login endpoint with headerMap, but with FixBindPhoneCallback instead of
            // LoginCallback. Unlike login, it never clears the stored session first.
            val retrofitCall = opApiService.login(headerMap, paramMap)
            if (retrofitCall != null) {
                RetrofitManager.performRequest(
                    retrofitCall,
                    FixBindPhoneCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
    
    /**
     * Takes no parameter map, so it does not fit the asFlow receiver shape and must be called
     * directly.
     */
    fun  getCountryCodeByIP(
                             onResultCallback: (LocationCode) -> Unit = {},
                             onCallBackError: (Throwable) -> Unit = {}) {
        val opApiService = RetrofitManager.getService<LoginApiService?>(LoginApiService::class.java)
        if (opApiService != null) {
            val retrofitCall = opApiService.getCountryCodeByIP()
            if (retrofitCall != null) {
                RetrofitManager.performRequest(
                    retrofitCall,
                    GetCountryCodeByIpCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
    
    fun  getPerfectHas(
                        onResultCallback: (String) -> Unit = {},
                        onCallBackError: (Throwable) -> Unit = {}) {
        val opApiService = RetrofitManager.getService<LoginApiService?>(LoginApiService::class.java)
        if (opApiService != null) {
            val retrofitCall = opApiService.getPerfectHas()
            if (retrofitCall != null) {
                RetrofitManager.performRequest(
                    retrofitCall,
                    GetPerfectHasCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
    
    // 获取用户信息（不清除登录信息）
    fun  getUserInfo(infos: String,
                                onResultCallback: (UserInfo) -> Unit = {},
                                onCallBackError: (Throwable) -> Unit = {}) {
        val opApiService = RetrofitManager.getService<LoginApiService?>(LoginApiService::class.java)
        if (opApiService != null) {
            // getUserInfo and refreshUserInfo build the same getLoginUserInfo call from infos.
            // They differ only in which callback class handles the response.
            val retrofitCall = opApiService.getLoginUserInfo(infos)
            if (retrofitCall != null) {
                RetrofitManager.performRequest(
                    retrofitCall,
                    GetUserInfoCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
    
    /**
     * The Boolean first parameter decides whether the stored session is wiped before sending.
     * Because of it, a reference to login does not match the receiver shape of
     * asSuspendResultFlow.
     */
    fun  login(clearLoginInfo : Boolean,paramMap: Map<String?, String?>,
                                onResultCallback: suspend (String?) -> Unit = {},
                                onCallBackError: (Throwable) -> Unit = {}) {
        // The wipe runs only when asked and a user id above 0 is stored, so with id 0 nothing is
        // cleared. It happens before the call is built, so the data stays cleared even if the
        // service is null or the login fails.
        if (clearLoginInfo && PreferenceManager.getInstance().getUserId() > 0) {
            clearLoginInfo()
        }
        val opApiService = RetrofitManager.getService<LoginApiService?>(LoginApiService::class.java)
        if (opApiService != null) {
            val retrofitCall = opApiService.login(headerMap, paramMap)
            if (retrofitCall != null) {
                RetrofitManager.performRequest(
                    retrofitCall,
                    LoginCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
    
    fun  logout(
                        onResultCallback: (String) -> Unit = {},
                        onCallBackError: (Throwable) -> Unit = {}) {
        val opApiService = RetrofitManager.getService<BaseApiService?>(BaseApiService::class.java)
        if (opApiService != null) {
            val retrofitCall = opApiService.logout()
            if (retrofitCall != null) {
                RetrofitManager.performRequest(
                    retrofitCall,
                    LogoutCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
    
    fun  perfectInfo(paramMap: Map<String?, String?>,
                                   onResultCallback: (String) -> Unit = {},
                                   onCallBackError: (Throwable) -> Unit = {}) {
        val opApiService = RetrofitManager.getService<LoginApiService?>(LoginApiService::class.java)
        if (opApiService != null) {
            val retrofitCall = opApiService.perfectInfo(paramMap)
            if (retrofitCall != null) {
                RetrofitManager.performRequest(
                    retrofitCall,
                    PerfectInfoCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
    
    fun  refreshCaptcha(paramMap: Map<String?, String?>, 
                                      onResultCallback: (String) -> Unit = {},
                                      onCallBackError: (Throwable) -> Unit = {}) {
        val opApiService = RetrofitManager.getService<LoginApiService?>(LoginApiService::class.java)
        if (opApiService != null) {
            val retrofitCall = opApiService.refreshCaptcha(paramMap)
            if (retrofitCall != null) {
                RetrofitManager.performRequest(
                    retrofitCall,
                    RefreshCaptchaCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
    
    fun  refreshUserInfo(infos: String, 
                                       onResultCallback: (UserInfo) -> Unit = {},
                                       onCallBackError: (Throwable) -> Unit = {}) {
        val opApiService = RetrofitManager.getService<LoginApiService?>(LoginApiService::class.java)
        if (opApiService != null) {
            val retrofitCall = opApiService.getLoginUserInfo(infos)
            if (retrofitCall != null) {
                RetrofitManager.performRequest(
                    retrofitCall,
                    RefreshUserInfoCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
    
    fun  resetPwdEmail(paramMap: Map<String?, String?>, 
                                  onResultCallback: (String) -> Unit = {},
                                    onCallBackError: (Throwable) -> Unit = {}) {
        val opApiService = RetrofitManager.getService<LoginApiService?>(LoginApiService::class.java)
        if (opApiService != null) {
            val retrofitCall = opApiService.resetPwdEmail(paramMap)
            if (retrofitCall != null) {
                RetrofitManager.performRequest(
                    retrofitCall,
                    ResetPwdEmailCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
    
    fun  rongyunToken(
                         onResultCallback: (String) -> Unit = {},
                                    onCallBackError: (Throwable) -> Unit = {}) {
        val opApiService = RetrofitManager.getService<BaseApiService?>(BaseApiService::class.java)
        if (opApiService != null) {
            val retrofitCall = opApiService.rongyunToken()
            if (retrofitCall != null) {
                RetrofitManager.performRequest(
                    retrofitCall,
                    RongyunTokenCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
    
    fun  sendEmailCode(paramMap: Map<String?, String?>,
                                      onResultCallback: (String) -> Unit = {},
                                    onCallBackError: (Throwable) -> Unit = {}) {
        val opApiService = RetrofitManager.getService<LoginApiService?>(LoginApiService::class.java)
        if (opApiService != null) {
            val retrofitCall = opApiService.sendEmailCode(paramMap)
            if (retrofitCall != null) {
                RetrofitManager.performRequest(
                    retrofitCall,
                    SendEmailCodeCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
    
    /**
     * Unlike the other code-sending requests, the result arrives as a UserInfo instead of a
     * String.
     */
    fun  sendSms(paramMap: Map<String?, String?>,
                                      onResultCallback: (UserInfo) -> Unit = {},
                                    onCallBackError: (Throwable) -> Unit = {}) {
        val opApiService = RetrofitManager.getService<LoginApiService?>(LoginApiService::class.java)
        if (opApiService != null) {
            val retrofitCall = opApiService.sendSms(paramMap)
            if (retrofitCall != null) {
                RetrofitManager.performRequest(
                    retrofitCall,
                    SendSmsCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
    
    fun  setPwd(paramMap: Map<String?, String?>, onResultCallback: (String) -> Unit = {},
                                    onCallBackError: (Throwable) -> Unit = {}) {
        val opApiService = RetrofitManager.getService<LoginApiService?>(LoginApiService::class.java)
        if (opApiService != null) {
            val retrofitCall = opApiService.setPwd(paramMap)
            if (retrofitCall != null) {
                RetrofitManager.performRequest(
                    retrofitCall,
                    SetPwdCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
    
    /**
     * Bridges the callback API into a suspend call. It returns Result.success with the Boolean the
     * continuation is resumed with, or Result.failure with whatever was thrown.
     */
    suspend fun testAccountTokenConnection(): Result<Boolean> {
        return try {
            val suc =   suspendCoroutine<Boolean> { coroutinContinuation ->
                val opApiService = RetrofitManager.getService<BaseApiService?>(BaseApiService::class.java)
                // The ?. operator leaves retrofitCall null when the service is null, so the single
                // check below covers both cases.
                val retrofitCall = opApiService?.accountTokenConnection()
                if (opApiService != null && retrofitCall != null) {
                    // null stands in for lifecycleOwner and an extra true flag is added; the same
                    // continuation is handed to the callback in both of its parameter slots.
                    RetrofitManager.performRequest(
                        retrofitCall,
                        AccountTokenConnectionCallback(coroutinContinuation,coroutinContinuation),
                        true, null, Lifecycle.Event.ON_DESTROY, true
                    )
                }else {
                    // Resuming with an exception makes suspendCoroutine throw at this point, and
                    // the catch below turns that into Result.failure.
                    coroutinContinuation.resumeWithException(Exception("BaseApiService is null"))
                }
            }
            Result.success(suc)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
    
    fun  unbindThirdAccount(paramMap: Map<String?, String?>,
                                       onResultCallback: (String) -> Unit = {},
                                    onCallBackError: (Throwable) -> Unit = {}) {
        val opApiService = RetrofitManager.getService<BaseApiService?>(BaseApiService::class.java)
        if (opApiService != null) {
            val retrofitCall = opApiService.unbindThirdAccount(paramMap as Map<String, String>)
            if (retrofitCall != null) {
                RetrofitManager.performRequest(
                    retrofitCall,
                    UnbindThirdAccountCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
    
    fun  userClose(paramMap: Map<String?, String?>,
                              onResultCallback: (String) -> Unit = {},
                                    onCallBackError: (Throwable) -> Unit = {}) {
        val opApiService = RetrofitManager.getService<BaseApiService?>(BaseApiService::class.java)
        if (opApiService != null) {
            // Calls getApiUserClose through BaseApiService, with the same unchecked map cast as
            // checkVersion.
            val retrofitCall = opApiService.getApiUserClose(paramMap as Map<String, String>)
            if (retrofitCall != null) {
                RetrofitManager.performRequest(
                    retrofitCall,
                    UserCloseCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
    
    fun  verifyOldPhone(paramMap: Map<String?, String?>,
                                   onResultCallback: (String) -> Unit = {},
                                    onCallBackError: (Throwable) -> Unit = {}) {
        val opApiService = RetrofitManager.getService<LoginApiService?>(LoginApiService::class.java)
        if (opApiService != null) {
            // Like login, this sends headerMap, so the old-phone SMS check carries the timestamp,
            // agent and device headers.
            val retrofitCall = opApiService.checkUserPhoneBySms(headerMap, paramMap)
            if (retrofitCall != null) {
                RetrofitManager.performRequest(
                    retrofitCall,
                    VerifyOldPhoneCallback(onResultCallback,onCallBackError),
                    true, lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }
}

/**
 * Turns a callback request method into a Flow. For example, provider::changePwd.asFlow(params)
 * sends the request when collected and emits SuccessResult with the String or FailedResult with
 * the error. The receiver must take exactly a nullable-keyed map, a plain success lambda and a
 * failure lambda.
 */
fun <T> ((paramMap: Map<String?, String?>,
          onSuccess: ((t: T) -> Unit),
          onFail: ((e: Throwable) -> Unit)) -> Unit
).asFlow(paramMap: Map<String?, String?>): Flow<NetworkResult<T>> {
    // callbackFlow is cold: each collection runs invoke again, so collecting twice sends two
    // requests.
    return callbackFlow {
        // trySend does not suspend, so these plain lambdas can call it from whatever thread
        // delivers the result.
        invoke(paramMap, { result -> trySend(NetworkResult.SuccessResult(result)) },
            { error -> trySend(NetworkResult.FailedResult(error)) })
        // Keeps the flow open after a result until the collector cancels, because the flow never
        // completes on its own. If the request was skipped because a service or call was null,
        // nothing is ever emitted.
        awaitClose()
    }
}

/**
 * Same bridge for methods whose success callback is suspend, such as fixBindPhone. The lambda
 * passed in only calls trySend, so it never actually suspends.
 */
fun <T> ((paramMap: Map<String?, String?>,
          onSuccess: (suspend (t: T) -> Unit),
          onFail: ((e: Throwable) -> Unit)) -> Unit
).asSuspendResultFlow(paramMap: Map<String?, String?>): Flow<NetworkResult<T>> {
    return callbackFlow {
        invoke(paramMap, { result -> trySend(NetworkResult.SuccessResult(result)) },
            { error -> trySend(NetworkResult.FailedResult(error)) })
        awaitClose()
    }
}

/**
 * Private variant over non-null String maps. It returns a function, and each call of that function
 * makes a new cold flow over apiCall.
 */
private fun <T> transToFlow(apiCall: (paramMap: Map<String, String>,
                                      onSuccess: ((t: T) -> Unit),
                                      onFail: ((e: Throwable) -> Unit)) -> Unit): (paramMap: Map<String, String>) -> Flow<NetworkResult<T>> {
    return { paramMap ->
        callbackFlow {
            apiCall(paramMap, { result -> trySend(NetworkResult.SuccessResult(result)) },
                { error -> trySend(NetworkResult.FailedResult(error)) })

            // As in asFlow, the flow stays open until its collector cancels.
            awaitClose()
        }
    }
}
