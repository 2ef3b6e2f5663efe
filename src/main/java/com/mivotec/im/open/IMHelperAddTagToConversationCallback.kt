/*
 * Result callback for tagging a conversation. On success it logs, records the tag under the target
 * id in IMHelper.targetIdMap, and posts a message_receive event to observers of that LiveDataBus
 * channel. On error it only logs the tag and target.
 */
package com.mivotec.im.open

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.IMLog
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.base.event.MsgEvent
import io.rong.imlib.RongIMClient

/**
 * 添加标签到会话
 */
class IMHelperAddTagToConversationCallback(
    private val tag: String, private val targetId: String
) : IMResultCallback<Boolean>() {
    override fun onSuccess(data: Boolean?) {
        // Only an explicit true counts as success; false or null returns before the map is updated
        // or the event is posted.
        if (data != true) return
        IMLog.writerLog(
            "添加会话标签成功" + ":" + tag + " ," + targetId
        )
        IMHelper.targetIdMap[targetId] = tag
        LiveDataBus.get().with(
            "message_receive"
        ).postValue(
            MsgEvent.create(
                "message_receive",
                MsgEvent.TYPE.MESSAGE
            )
        )
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        IMLog.writerLog(
            "添加会话标签失败" + ":" + tag + " ," + targetId
        )
    }
}
