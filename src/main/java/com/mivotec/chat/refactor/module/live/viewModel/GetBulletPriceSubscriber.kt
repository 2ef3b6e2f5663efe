/*
 * Forwards the whole BaseResponse to onNext. On failure only the base handler runs, and no
 * callback is invoked.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class GetBulletPriceSubscriber(private val onNext:(Any?) -> Unit): NetSubscriber<Any>(){
    override fun onNextEvent(t: Any) {
        val response = t as BaseResponse<*>
        onNext.invoke(response)
    }

    override fun onError(e: Throwable) {
        super.onError(e)

    }
}
