/*
 * Subscriber with no callbacks: success responses reach no caller and errors get only the base
 * NetSubscriber handling.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

class SetMicStateSubscriber: NetSubscriber<Any>() {
    override fun onError(error: Throwable) {
        super.onError(error)
    }

    override fun onNextEvent(data: Any) {
        val cast = data as BaseResponse<String>
    }
}
