/*
 * Unlike the BaseResponse-based subscribers, this one treats each emission as an already-parsed
 * FansList and forwards it; errors reach the error callback after base handling.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.belviria.common.troll.NetSubscriber
import com.model.FansList

class FansClubRankSubscriber(
    val onNext: (Any?) -> Unit,
    private val onCallBackError: (Any?) -> Unit
) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        onCallBackError(e)
    }

    override fun onNextEvent(t: Any) {
        val fansList=t as FansList
        onNext.invoke(fansList)
    }
}
