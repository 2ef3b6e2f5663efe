/*
 * Result callback that scans a conversation's tag list. The callback gets true as soon as any
 * entry has tag id "2". A null or empty list, no match, or an error all give false.
 */
package com.mivotec.im.open

import com.mivotec.im.open.agent.callback.IMResultCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.ConversationTagInfo

class IMHelperGetAggregateMessageCallback(private val callback: (Boolean) -> Unit) :
    IMResultCallback<List<ConversationTagInfo>>() {
    override fun onSuccess(data: List<ConversationTagInfo>?) {
        if (!data.isNullOrEmpty()) {
            for (conversationTagInfo in data) {
                if (conversationTagInfo.tagInfo.tagId == "2") {
                    callback.invoke(true)
                    return
                }
            }
            callback.invoke(false)
        } else {
            callback.invoke(false)
        }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        callback.invoke(false)
    }
}
