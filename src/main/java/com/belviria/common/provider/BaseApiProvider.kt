/*
 * Wraps the user-info endpoint so callers get results through callbacks or a suspend function,
 * with each request tied to a lifecycle owner. The class registers itself as an observer of that
 * owner and passes the owner to performRequest together with ON_DESTROY. It drops its owner
 * reference when that owner is destroyed. A reply whose data is null goes to the error callback
 * with a Throwable carrying dataIsNull.
 */
package com.belviria.common.provider

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.performRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

open class BaseApiProvider(lifecycleOwner: LifecycleOwner?): DefaultLifecycleObserver {
    var lifecycleOwner: LifecycleOwner? = lifecycleOwner
    /**
     * Message of the Throwable handed to error callbacks when a reply has null data.
     */
    val dataIsNull = DATA_IS_NULL

    init {
        setContext(lifecycleOwner)
    }

    fun getUserInfoByInfos(paramMap: Map<String, String>,
                           onResultCallback: (String) -> Unit = {},
                           onCallBackError:(Throwable) -> Unit = {}) {
        with(RetrofitManager) {
            // If getService returns null, the safe calls skip the request and neither callback
            // runs.
            getService(BaseApiService::class.java)?.getUserInfoJson(paramMap)?.performRequest(object :
                NetSubscriber<BaseResponse<String>>() {
                override fun onError(throwable: Throwable) {
                    // The base NetSubscriber's onError runs before the caller's error callback.
                    super.onError(throwable)
                    onCallBackError.invoke(throwable)
                }

                override fun onNextEvent(info: BaseResponse<String>) {
                    val data = info.data
                    if (data == null) {
                        onCallBackError.invoke(Throwable(dataIsNull))
                    } else
                        onResultCallback.invoke(data)
                }
            }, lifecycleOwner, Lifecycle.Event.ON_DESTROY)
        }
    }

    /**
     * Built on the callback overload: the data resumes the continuation normally, and any error,
     * including a null-data reply, resumes it with that Throwable.
     */
    suspend fun getUserInfoByInfos(paramMap: Map<String, String>) = suspendCancellableCoroutine<String> {
        getUserInfoByInfos(paramMap, { result ->
            // resuming can fail, e.g. when the continuation was already completed
            try {
                it.resume(result)
            } catch (e: Exception) {
                it.resumeWithException(e)
            }
        }, { throwable ->
            it.resumeWithException(throwable)
        })
    }

    /**
     * Hands the reply's data to onResultCallback, or an error with dataIsNull when it has none.
     */
    fun <T : Any> BaseResponse<out T?>.handleResponse(
        onResultCallback: (T) -> Unit,
        onCallBackError: (Throwable) -> Unit
    ) {
        // Copying data into a local lets the compiler smart-cast it to T after the null check.
        val result = data
        if (result == null) {
            onCallBackError(Throwable(dataIsNull))
        } else {
            onResultCallback(result)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // After this, later requests through this instance pass a null owner to performRequest.
        lifecycleOwner = null
    }

    fun setContext(lifecycleOwner: LifecycleOwner?) {
        // A null owner registers nothing but still clears the stored field below.
        lifecycleOwner?.lifecycle?.addObserver(this)
        this.lifecycleOwner = lifecycleOwner
    }
}
