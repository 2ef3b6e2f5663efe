/*
 * Completion callback for one batch of remote message deletion that decides whether another batch
 * follows. After a successful batch it either finishes by invoking the optional callback, or calls
 * IMHelper.deleteRemoteAllMessages again for the same target, type and lastMessageId. On error it
 * invokes the callback and logs.
 */
package com.mivotec.im.open

import com.mivotec.im.open.agent.callback.IMOperationCallback
import com.belviria.common.net.uploadlog.EaseLogHelper
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

class IMHelperDeleteRemoteAllMessagesCallback(
    private val messageList: List<Message>,
    private val callback: (() -> Unit)?,
    private val toUid: String,
    private val conversationType: Conversation.ConversationType,
    private val lastMessageId: Int
) : IMOperationCallback {
    override fun onSuccess() {
        // A batch of fewer than 100 messages ends the loop.
        if (messageList.size < 100) {
            callback?.invoke()
        } else {
            // 604800000 ms is seven days. If the first message in the batch was sent eight days
            // ago, the loop stops; if it was sent two days ago, another batch is requested.
            if (System.currentTimeMillis() - messageList[0].sentTime > 604800000L) {
                callback?.invoke()
            } else {
                IMHelper.deleteRemoteAllMessages(
                    toUid,
                    conversationType, lastMessageId,
                    callback
                )
            }
        }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
        callback?.invoke()
        EaseLogHelper.writerLog(
            "targetId:" + toUid + ",deleteRemoteAllMessages->deleteRemoteMessages()，ErrorCode：" + errorCode,
            1
        )
    }
}
