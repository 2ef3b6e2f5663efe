/*
 * Callback for the lookup step of deleting a message. Once the Message is fetched, it asks
 * IMClient to delete that single message remotely in its own conversation, with no completion
 * callback.
 */
package com.mivotec.im.open

import com.mivotec.im.open.agent.IMClient
import com.mivotec.im.open.agent.callback.IMResultCallback
import com.belviria.common.net.uploadlog.EaseLogHelper
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class IMHelperDeleteMessageCallback(private val messageId: Int) :
    IMResultCallback<Message>() {
    override fun onSuccess(data: Message?) {
        // A null result skips the remote delete.
        if (data != null) {
            IMClient.deleteRemoteMessages(
                data.conversationType, data.targetId, arrayOf(data), null
            )
        }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {

        EaseLogHelper.writerLog(
            "messageId:$messageId,deleteMessage->getMessage() $errorCode",
            1
        )
    }
}
