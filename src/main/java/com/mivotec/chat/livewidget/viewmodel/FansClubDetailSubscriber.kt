/*
 * Turns a response whose data field holds JSON text into a FansGroup object for the caller, with
 * failures going to a separate error callback.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.utils.JSONUtil
import com.model.FansGroup

class FansClubDetailSubscriber(
    val onNext: (Any?) -> Unit,
    private val onCallBackError: (Any?) -> Unit
) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        onCallBackError(e)
    }

    override fun onNextEvent(t: Any) {
        val baseResponse = t as BaseResponse<*>
        (baseResponse.data as String?)?.apply {
            JSONUtil.fromJSON(
                this,
                FansGroup::class.java
            ).also {
                onNext.invoke(it)
            }
        }
    }

}
