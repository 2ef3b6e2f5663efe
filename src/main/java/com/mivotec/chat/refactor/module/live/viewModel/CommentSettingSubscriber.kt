/*
 * Hands the whole BaseResponse to onNext on success and the Throwable to onCallBackError on
 * failure, after the base handler.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class CommentSettingSubscriber(private val onNext:(Any?) -> Unit, private val onCallBackError:(Throwable) -> Unit): NetSubscriber<Any>(){
    override fun onNextEvent(t: Any) {
        val response = t as BaseResponse<*>
        onNext.invoke(response)
    }

    /**
     * The base error handling runs first, then the caller's callback.
     */
    override fun onError(e: Throwable) {
        super.onError(e)
        onCallBackError.invoke(e)
    }
}
