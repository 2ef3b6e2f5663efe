/*
 * Handles the result of deleting the conversation with toUid: a failure is logged and calls
 * msgCallback, while success optionally clears the chat history and then calls chatCallback.
 */
package com.mivotec.im.open

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.belviria.common.net.uploadlog.EaseLogHelper
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * 删除会话的回调
 * 清除聊天记录内部调用
 */

internal class RemoveConversationCallback(
    private var isClearChatHistory: Boolean,
    private var toUid: String,
    private var type: Conversation.ConversationType,
    private var msgCallback: () -> Unit,
    private var chatCallback: () -> Unit
) : IMResultCallback<Boolean>() {
    override fun onError(errorCode: RongIMClient.ErrorCode) {
        EaseLogHelper.writerLog("删除会话，targetId:$toUid,removeConversation() ${errorCode.message}", 1)
        msgCallback()
    }

    override fun onSuccess(data: Boolean?) {
        if (isClearChatHistory) {
            // msgCallback is handed on here rather than called; the data value is never checked,
            // so chatCallback runs for any success.
            IMHelper.clearChatHistory(toUid, type, msgCallback)
        }
        chatCallback()
    }
}
