/*
 * Routes a network outcome to callbacks: a BaseResponse's non-null data reaches the result
 * callback, null data reaches the null-data callback, and errors reach the error callback.
 */
package com.belviria.common.provider

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class VideoHideSubscriber(
    private val onNullDataError: (throwalbe: Throwable) -> Unit,
    private val provider: MessageApiProvider,
    private val onResultCallback: (data: Any) -> Unit,
    private val onCallBackError: (throwable: Throwable) -> Unit
) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        // The caller's error callback runs after the base onError has handled the same throwable.
        onCallBackError(e)
    }

    override fun onNextEvent(t: Any) {
        val response = t as BaseResponse<*>
        response.data?.let { data -> onResultCallback(data) } ?: onNullDataError(
            Throwable(provider.dataIsNull)
        )
    }

}
