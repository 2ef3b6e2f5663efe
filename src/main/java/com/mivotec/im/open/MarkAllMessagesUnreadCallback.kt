/*
 * Receives a conversation list result: failures are only logged with their error code, and a
 * non-empty list is passed to markAllUnreadOnSuccess.
 */
package com.mivotec.im.open

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.belviria.common.net.uploadlog.EaseLogHelper
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.runBlocking

/**
 * 标记所以消息已读的回调
 */

internal class MarkAllMessagesUnreadCallback : IMResultCallback<List<Conversation>>() {

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        EaseLogHelper.writerLog("标记所以会话已读，markAllMessagesUnread()->getConversationList：code = ${errorCode},", 1)
    }

    override fun onSuccess(data: List<Conversation>?) {
        // Null or empty results are skipped; runBlocking holds the callback's thread until that
        // suspending work finishes.
        data?.takeIf { it.isNotEmpty() }?.apply {
            runBlocking {
                markAllUnreadOnSuccess(this@apply)
            }
        }
    }
}
