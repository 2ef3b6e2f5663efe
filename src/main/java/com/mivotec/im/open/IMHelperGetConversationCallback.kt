/*
 * Result callback for looking up a conversation that passes the result, which may be null,
 * straight to the callback. On error it passes null and then logs the target id and error code.
 */
package com.mivotec.im.open

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.belviria.common.net.uploadlog.EaseLogHelper
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

class IMHelperGetConversationCallback(
    private val callback: (Conversation?) -> Unit, private val targetId: String
) : IMResultCallback<Conversation>() {
    override fun onSuccess(data: Conversation?) {
        callback.invoke(data)
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        callback.invoke(null)
        EaseLogHelper.writerLog(
            "targetId:$targetId,getConversation ：code = $errorCode,",
            1
        )
    }
}
