/*
 * Calls onNext with the response data as a TalkUserList; when data is null nothing is called, and
 * errors get only the base NetSubscriber handling.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.model.TalkUserList

class RefuseTalkSubscriber(
    private val onNext: (it: TalkUserList) -> Unit
): NetSubscriber<Any>() {

    override fun onError(error: Throwable) {
        super.onError(error)
    }

    override fun onNextEvent(data: Any) {
        val cast = data as BaseResponse<Any>
        val dataCast = cast.data as TalkUserList? ?: return
        onNext.invoke(dataCast)
    }
}
