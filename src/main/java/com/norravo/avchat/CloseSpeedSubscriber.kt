/*
 * Success handler only casts the reply to a response of any data type; errors are left to the base
 * handler.
 */
package com.norravo.avchat

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class CloseSpeedSubscriber : NetSubscriber<Any>() {
    override fun onNextEvent(t: Any) {
        val resp = t as BaseResponse<Any>
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }
}
