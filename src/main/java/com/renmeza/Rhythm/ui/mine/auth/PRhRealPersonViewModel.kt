/*
 * Wraps the server calls for real-person face verification and face-based avatar setting behind
 * callback-style methods. Some methods go through UserApiProvider. The others build a call from
 * RetrofitManager's BaseApiService and run it with a NetSubscriber bound to ON_DESTROY, always
 * calling super.onError before their own error handling. The only shared state is createdFrom, so
 * setCreatedFrom should run before any method that sends it, or those requests carry its initial
 * value. Results and failures both arrive through the callback as a string, an empty string, null
 * or an error text, and the caller must tell them apart.
 */
package com.renmeza.Rhythm.ui.mine.auth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.troll.exception.ApiException
import com.model.TokenModel
import org.json.JSONObject

class PRhRealPersonViewModel : ViewModel() {

    /**
     * Created lazily, so the provider is only built on first use by one of the apiProvider-based
     * methods.
     */
    private val apiProvider: UserApiProvider by lazy { UserApiProvider(null) }


    /**
     * Sent as "created_from" by faceCheckStart, getCheckFaceFaceIdToken,
     * uploadCheckFaceFaceIdResult and getRealAuthFaceIdToken; only setCreatedFrom changes it.
     */
    private var createdFrom: String = ""

    /**
     * Builds the parameters for getRealAuthFaceIdToken, which hold only created_from.
     */
    private fun getFaceAuthParam(): MutableMap<String, String> {
        val param = HashMap<String, String>().apply {
            put("created_from", createdFrom)
        }
        return param
    }

    fun setCreatedFrom(createdFrom: String) {
        this.createdFrom = createdFrom
    }

    /**
     * mimiSameFace becomes "verify_realname": true sends "1", false sends an empty value. On
     * success the server string is passed through unchanged.
     */
    fun faceCheckStart(mimiSameFace: Boolean, success: (String?) -> Unit, fail: (String?) -> Unit) {
        val param = mutableMapOf(
            "verify_realname" to if (mimiSameFace) "1" else "",
            "created_from" to createdFrom,
        )
        apiProvider.checkFaceStart(param, {
            success(it)
        }, {
            // Only a "certification_first" API error counts as a failure; any other error lets the check go on.
            if (it is ApiException && it.errorCode.contains("certification_first")) {
                fail(it.message ?: "")
            } else {
                // The callback gets an empty string here, so the caller cannot tell a tolerated
                // error from a success that returned an empty string.
                success("")
            }
        })
    }

    /**
     * Returns null and never calls back when getService yields null; otherwise it starts the
     * request, and the callback gets the data (or "" when it is null) or the error message, which
     * may itself be null.
     */
    fun faceStart(callback: (String?) -> Unit): Unit? {
        return RetrofitManager.getService(BaseApiService::class.java)?.faceStart()?.let { call ->
            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                override fun onNextEvent(t: BaseResponse<String>) {
                    callback(t.data ?: "")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    callback(e.message)
                }
            }, true, null, Lifecycle.Event.ON_DESTROY)
        }
    }

    /**
     * Success and failure share one callback. For an ApiException the raw jsonString is passed so
     * the caller can read the server's error body. For any other error only its message is passed.
     */
    fun getCheckFaceFaceIdToken(mimiSameFace: Boolean, callback: (String?) -> Unit) {
        val param = mutableMapOf<String, String>().apply {
            put("verify_realname", if (mimiSameFace) "1" else "")
            put("created_from", createdFrom)
        }
        apiProvider.getCheckFaceFaceIdToken(param, {
            callback(it)
        }, {
            when (it) {
                is ApiException -> {
                    callback(it.jsonString)
                }

                else -> {
                    callback(it.message)
                }
            }
        })
    }

    fun uploadCheckFaceFaceIdResult(
        mimiSameFace: Boolean,
        code: String,
        msg: String,
        token: String,
        data: String,
        callback: (String?) -> Unit,
    ) {
        // Same verify_realname encoding as faceCheckStart, together with the result code, message
        // and token from the verification step.
        val param = mutableMapOf<String, String>().apply {
            put("code", code)
            put("msg", msg)
            put("faceid_token", token)
            put("verify_realname", if (mimiSameFace) "1" else "")
            put("created_from", createdFrom)
        }

        // Maps the standard Base64 characters '+' and '/' to their URL-safe forms, for example
        // "a+b/c" becomes "a-b_c". Padding '=' is left as it is.
        val extReplace = data.replace("+", "-").replace("/", "_")
        apiProvider.uploadCheckFaceFaceIdResult(param, extReplace, {
            callback(it)
        }, {
            // Any failure gives null, and the error detail is dropped.
            callback(null)
        })
    }

    /**
     * Get the FaceID verification token.
     */
    fun getRealAuthFaceIdToken(callback: (String?) -> Unit): Unit? {
        // Null when getService yields null, in which case no request is made and the callback
        // never fires. Error handling matches getCheckFaceFaceIdToken.
        return RetrofitManager.getService(BaseApiService::class.java)
            ?.getUserAuthFaceIdToken(getFaceAuthParam())
            ?.let { call ->
                RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                    override fun onNextEvent(t: BaseResponse<String>) {
                        callback(t.data ?: "")
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        when (e) {
                            is ApiException -> {
                                callback(e.jsonString)
                            }

                            else -> {
                                callback(e.message)
                            }
                        }
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
            }

    }

    /**
     * Get the authentication key.
     */
    fun getRealAuthToken(callback: (String?) -> Unit): Unit? {
        return RetrofitManager.getService(BaseApiService::class.java)?.getUserAuthToken()
            ?.let { call ->
                RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<TokenModel>>() {
                    override fun onNextEvent(t: BaseResponse<TokenModel>) {
                        // A missing data object or token gives "".
                        val token = t.data?.token ?: ""
                        callback(token)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Failures also give "", so an empty token cannot be told apart from a
                        // failed request.
                        callback("")
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
            }
    }

    /**
     * 获取进行人脸识别，使用头像的图片
     */
    fun getUserInfoFaceImgUrl(callback: (String?) -> Unit) {
        // Every path reports a string, with "" for a request error or a caught exception.
        try {
            apiProvider.getUserInfoByInfos(
                mapOf("infos" to "face_auth_image"),
                {
                    // JSONObject throws on text that is not valid JSON. optString returns "" when
                    // the "face_auth_image" key is absent.
                    val json = JSONObject(it)
                    callback(json.optString("face_auth_image", ""))
                },
                {
                    callback("")
                },
            )
        } catch (ex: Exception) {
            callback("")
        }
    }

    /**
     * 获取认证状态。
     */
    fun getRealAuthStatus(callback: (String?) -> Unit) {
        // Nothing happens and the callback never fires if getService yields null.
        RetrofitManager.getService(BaseApiService::class.java)?.getUserAuthStatus()
            ?.let { call ->
                RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                    override fun onNextEvent(t: BaseResponse<String>) {
                        // Passes data through as is, so a response without data reaches the caller
                        // as null, the same value as an error.
                        callback(t.data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        callback(null)
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
            }
    }

    /**
    Upload authentication results to the server.
     */
    fun uploadUserAuthResult(
        code: String,
        msg: String,
        token: String,
        data: String,
        callback: (String?) -> Unit
    ) {
        // Unlike uploadCheckFaceFaceIdResult, this sends no verify_realname or created_from.
        val param = mutableMapOf<String, String>().apply {
            put("code", code)
            put("msg", msg)
            put("faceid_token", token)
        }
        // Same Base64 character mapping as in uploadCheckFaceFaceIdResult.
        val extReplace = data.replace("+", "-").replace("/", "_")
        RetrofitManager.getService(BaseApiService::class.java)?.uploadUserAuthResult(param, extReplace)
            ?.let { call ->
                RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                    override fun onNextEvent(t: BaseResponse<String>) {
                        callback(t.data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        callback(null)
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
            }
    }

    /**
    Set avatar
     */
    fun setAvatar(avatar: String, callback: (String?) -> Unit) {
        // The avatar string is sent under the "photo" key. A null result means either an error or
        // a response without data.
        val param = mutableMapOf<String, String>().apply {
            put("photo", avatar)
        }
        RetrofitManager.getService(BaseApiService::class.java)?.setUserAvatarByFace(param)
            ?.let { call ->
                RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                    override fun onNextEvent(t: BaseResponse<String>) {
                        callback(t.data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        callback(null)
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
            }
    }

    /**
    Query the result of authentication.
     */
    fun getRealAuthResult(code: String, msg: String, callback: (String?) -> Unit) {
        // Forwards the code and message from the verification step so the server can report the
        // outcome. Null data and request errors both reach the callback as null.
        val param = mapOf(
            "code" to code,
            "msg" to msg,
        )
        RetrofitManager.getService(BaseApiService::class.java)?.getUserAuthResult(param)?.let { call ->
            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                override fun onNextEvent(t: BaseResponse<String>) {
                    callback(t.data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    callback(null)
                }
            }, true, null, Lifecycle.Event.ON_DESTROY)
        }
    }
}
