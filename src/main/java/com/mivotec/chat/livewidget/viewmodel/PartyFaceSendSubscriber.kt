/*
 * Subscriber with no callbacks: errors get only the base NetSubscriber handling, and success
 * results reach no caller.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class PartyFaceSendSubscriber: NetSubscriber<Any>() {
    override fun onError(error: Throwable) {
        super.onError(error)
    }

    override fun onNextEvent(data: Any) {
        val cast = data as BaseResponse<Any?>
    }
}
