/*
 * Result callback for marking a conversation's messages read. On success it posts a message_change
 * event whatever value is returned. On error it writes a log entry with the target id and error
 * code, and no event is posted.
 */
package com.mivotec.im.open

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.base.event.MsgEvent
import com.belviria.common.net.uploadlog.EaseLogHelper
import io.rong.imlib.RongIMClient

class IMHelperClearMessagesUnreadCallback(private val toUid: String) :
    IMResultCallback<Boolean>() {
    override fun onSuccess(data: Boolean?) {
        LiveDataBus.get().with(
            "message_change"
        ).postValue(
            MsgEvent("message_change", MsgEvent.TYPE.MESSAGE)
        )
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        EaseLogHelper.writerLog(
            "标记会话已读,targetId:$toUid,,clearMessagesUnreadStatus() ：code = $errorCode,",
            1
        )
    }
}
