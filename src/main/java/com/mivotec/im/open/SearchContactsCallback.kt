/*
 * Passes a conversation-list search result straight through to the wrapped callback, adding a log
 * entry only on failure.
 */
package com.mivotec.im.open

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.belviria.common.net.uploadlog.EaseLogHelper
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * 搜索好友会话成功的回调
 */
internal class SearchContactsCallback(
    private val callback: IMResultCallback<List<Conversation>>
) : IMResultCallback<List<Conversation>>() {
    override fun onError(errorCode: RongIMClient.ErrorCode) {
        // The wrapped callback gets the error code unchanged, before the log write.
        callback.onError(errorCode)
        EaseLogHelper.writerLog("searchContacts ,getConversationList() ：code = ${errorCode},", 1)
    }

    override fun onSuccess(data: List<Conversation>?) {
        callback.onSuccess(data)
    }
}
