package com.mivotec.im.open

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.belviria.common.net.uploadlog.EaseLogHelper
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * 清空会话列表
 */
class IMHelperClearAllConversationListCallback(private val callback: (() -> Unit)?) :
    IMResultCallback<List<Conversation>>() {
    override fun onSuccess(data: List<Conversation>?) {
        val conversations = data?.filter { it.targetId != IMHelper.systemMessageTargetId }
        if (!conversations.isNullOrEmpty()) {
            for (index in 0 until conversations.size) {
                IMHelper.removeConversation(
                    conversations[index].targetId,
                    conversations[index].conversationType,
                    {
                        if (index == conversations.lastIndex) {
                            callback?.invoke()
                        }
                    }, {})

            }
        } else {
            callback?.invoke()
        }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        callback?.invoke()
        EaseLogHelper.writerLog(
            "clearAllConversationList-removeConversation() " + errorCode.message,
            1
        )
    }
}
