package com.belviria.common.provider

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

/** Message of the error a callback gets for a reply without data. */
const val DATA_IS_NULL = "result is null"

/**
 * Hands the reply's data to onResultCallback, or the whole reply when the callback takes a
 * BaseResponse; a reply without data goes to onCallBackError (unless the whole reply is wanted).
 */
class RequestCallback<D>(
    private val onResultCallback: (D) -> Unit,
    private val onCallBackError: (Throwable) -> Unit,
    private val wholeResponse: Boolean
) : NetSubscriber<Any>() {

    override fun onError(e: Throwable) {
        super.onError(e)
        onCallBackError(e)
    }

    override fun onNextEvent(t: Any) {
        val response = t as BaseResponse<*>
        if (wholeResponse) {
            onResultCallback(response as D)
            return
        }
        response.data?.let { data -> onResultCallback(data as D) }
            ?: onCallBackError(Throwable(DATA_IS_NULL))
    }
}

/**
 * Builds a [RequestCallback], passing the whole reply when D is a BaseResponse.
 */
inline fun <reified D> RequestCallback(
    noinline onResultCallback: (D) -> Unit,
    noinline onCallBackError: (Throwable) -> Unit
): RequestCallback<D> = RequestCallback(
    onResultCallback, onCallBackError, BaseResponse::class.java.isAssignableFrom(D::class.java)
)
