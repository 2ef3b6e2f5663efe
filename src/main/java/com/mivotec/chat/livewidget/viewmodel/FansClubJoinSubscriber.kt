/*
 * Hands each successful emission to onNext as a BaseResponse, unparsed, and routes failures to
 * onCallBackError after NetSubscriber's own onError has run.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class FansClubJoinSubscriber(
    val onNext: (Any?) -> Unit,
    private val onCallBackError: (Any?) -> Unit
) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        onCallBackError(e)
    }

    override fun onNextEvent(t: Any) {
        val baseResponse = t as BaseResponse<*>
        onNext.invoke(baseResponse)
    }
}
