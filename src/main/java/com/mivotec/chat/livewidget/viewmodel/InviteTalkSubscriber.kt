/*
 * Forwards each successful response to one callback and then shows the invitation_sent text as a
 * toast; errors get only the base handling.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.belviria.common.ToastUtils
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.utils.TranslateResource

class InviteTalkSubscriber(val onNext: (Any?) -> Unit) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNextEvent(t: Any) {
        val baseResponse = t as BaseResponse<*>
        onNext.invoke(baseResponse)
        // The toast is raised only after onNext has run, so it follows the callback on each
        // success.
        ToastUtils.showToast(
            TranslateResource.getStringResources(
                "invitation_sent",
                *arrayOf<Any>()
            )
        )
    }

}
