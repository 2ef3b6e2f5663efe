/*
 * Result callback for clearing a conversation's chat history. On success, a caller-supplied
 * callback replaces the default handling; without one, a success toast is shown and a
 * message_clear event is posted. On error, only a log entry with the target id and error message
 * is written, and the caller's callback is not invoked.
 */
package com.mivotec.im.open

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.belviria.common.ToastUtils
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.base.event.MsgEvent
import com.belviria.common.net.uploadlog.EaseLogHelper
import com.belviria.common.utils.TranslateResource
import io.rong.imlib.RongIMClient

class IMHelperClearChatHistoryResultCallback(
    private val callback: (() -> Unit)?,
    private val toUid: String
) : IMResultCallback<Boolean>() {
    override fun onSuccess(data: Boolean?) {
        if (callback == null) {
            ToastUtils.showToast(TranslateResource.getStringResources("succed"))
            LiveDataBus.get().with(
                "message_clear"
            ).postValue(
                MsgEvent("message_clear", MsgEvent.TYPE.MESSAGE)
            )
        } else {
            callback.invoke()
        }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        EaseLogHelper.writerLog(
            "targetId:" + toUid + ",clearChatHistory->clearMessages()，ErrorCode：" + errorCode.message,
            1
        )
    }
}
