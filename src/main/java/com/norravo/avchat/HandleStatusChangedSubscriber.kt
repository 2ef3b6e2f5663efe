/*
 * Subscriber for a status-change request: success only casts the reply to an integer response, and
 * errors go to the base handler.
 */
package com.norravo.avchat

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class HandleStatusChangedSubscriber : NetSubscriber<Any>() {
    override fun onNextEvent(t: Any) {
        val resp = t as BaseResponse<Int>
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }
}
