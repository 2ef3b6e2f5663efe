/*
 * Routes a network result to two callbacks: null data or a stream error reaches onErrorCallback,
 * and any other data reaches the suspending onResultCallback.
 */
package com.belviria.common.provider

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

import kotlinx.coroutines.runBlocking

class FixBindPhoneCallback<D>(
    private val onResultCallback: suspend (data: D) -> Unit,
    private val onErrorCallback: (it: Throwable) -> Unit
) :
    NetSubscriber<Any>() {


    override fun onError(e: Throwable) {
        super.onError(e)
        onErrorCallback(e)
    }

    override fun onNextEvent(t: Any) {
        val temp = t as BaseResponse<String>
        if (null == temp.data) onErrorCallback(Throwable(DATA_IS_NULL))
        else runBlocking {
            // runBlocking holds the calling thread until this suspend callback returns.
            onResultCallback(temp.data as D)
        }
    }
}
