/*
 * Reports a successful switch to the dual-screen PK layout by passing true and the response
 * message to onNext; failures go to the error callback.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class LivePkBothScreenSubscriber(
    private val onNext: (Boolean, Any?) -> Unit,
    val onCallBackError: (Any?) -> Unit
) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        onCallBackError(e)
    }

    override fun onNextEvent(t: Any) {
        val baseResponse = t as BaseResponse<*>
        // A response with any other code triggers no callback at all, so the caller is not told of
        // a non-success reply.
        if (baseResponse.code == BaseResponse.CODE_SUCCESS) {
            //双屏
            onNext.invoke(true, baseResponse.message)
        }
    }
}
