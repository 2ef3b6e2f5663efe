/*
 * Result callback for one page of the conversation list that cleans the page before handing it on.
 * It drops the conversation whose target id equals the current user's id. It also removes private
 * conversations whose target id contains "group", taking them out of the list and deleting each
 * through IMHelper.removeOneConversation.
 */
package com.mivotec.im.open

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.EaseLogHelper
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

class IMHelperGetConversationListByPageCallback(private val callback: (List<Conversation>?) -> Unit) :
    IMResultCallback<List<Conversation>>() {
    override fun onSuccess(data: List<Conversation>?) {
        if (!data.isNullOrEmpty()) {
            val list = data.filter { it.targetId != PreferenceManager.getInstance().userId.toString() }
            val removeList = mutableListOf<Conversation>()
            list.forEach {
                // For example, a PRIVATE conversation with target id "group12" is removed, while a
                // GROUP conversation with the same id stays.
                if (it.targetId.contains("group") && it.conversationType == Conversation.ConversationType.PRIVATE) {
                    removeList.add(it)
                }
            }
            var resultList = list
            if (!removeList.isNullOrEmpty()) {
                resultList = list.minus(removeList.toSet())
                removeList.forEach {
                    IMHelper.removeOneConversation(it.targetId, it.conversationType)
                }
            }
            callback.invoke(resultList)
        } else {
            callback.invoke(data)
        }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        EaseLogHelper.writerLog(
            "获取会话列表 getConversationListByPage：code = $errorCode,", 1
        )
        // Errors deliver an empty list rather than null, whereas a null or empty page is passed
        // through as it is.
        callback.invoke(mutableListOf())
    }
}
