/*
 * Sends the whole BaseResponse to onNext on success. On failure it calls the base handler first
 * and then onCallBackError with the Throwable.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class GetIndexDatingBannerSubscriber(private val onNext:(Any?) -> Unit, private val onCallBackError:(Throwable) -> Unit): NetSubscriber<Any>(){
    override fun onNextEvent(t: Any) {
        val response = t as BaseResponse<*>
        onNext.invoke(response)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        onCallBackError(e)
    }
}
