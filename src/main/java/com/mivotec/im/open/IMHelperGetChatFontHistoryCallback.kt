/*
 * Result callback for fetching a target's history messages that hands the list to the callback.
 * Unless the target id is "10", the list is first reversed in place. A null or empty result is
 * passed through unchanged. On error the callback gets null, and then a log entry is written.
 */
package com.mivotec.im.open

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.belviria.common.net.uploadlog.EaseLogHelper
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import java.util.Collections

class IMHelperGetChatFontHistoryCallback(
    private val callback: (List<Message>?) -> Unit,
    private val toUid: String

) :
    IMResultCallback<List<Message>>() {
    override fun onSuccess(data: List<Message>?) {
        if (!data.isNullOrEmpty()) {
            if (toUid != "10") {
                Collections.reverse(data)
            }
            callback.invoke(data)
        } else {
            callback.invoke(data)
        }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        callback.invoke(null)
        EaseLogHelper.writerLog(
            "targetId:" + toUid + " getChatFontHistory->getHistoryMessages()，ErrorCode：" + errorCode,
            1
        )
    }
}
