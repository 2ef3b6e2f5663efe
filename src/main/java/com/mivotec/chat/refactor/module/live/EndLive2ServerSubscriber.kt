package com.mivotec.chat.refactor.module.live

import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber

/**
 * The room/end-live response: onSuccess gets true when the server accepted the end, onFailure
 * gets false when the request failed.
 */
class EndLive2ServerSubscriber(
    private val onSuccess: (Boolean) -> Unit,
    private val onFailure: (Boolean) -> Unit
) : NetSubscriber<BaseResponse<String>>() {
    override fun onNextEvent(t: BaseResponse<String>) {
        onSuccess.invoke(true)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        LiveStatusLogHelper.writerLog("结束直播请求异常，${e.message}")
        onFailure.invoke(false)
    }
}
