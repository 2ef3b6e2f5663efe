/*
 * Reacts to removing a tag from one conversation: both outcomes post a MESSAGE event on
 * LiveDataBus's message_receive channel, but only a confirmed success records targetId in
 * IMHelper.targetIdMap.
 */
package com.mivotec.im.open

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.IMLog
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.base.event.MsgEvent
import io.rong.imlib.RongIMClient

internal class RemoveAggregateTagCallback(private val targetId: String) : IMResultCallback<Boolean>() {

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        IMLog.writerLog("移除陌生人会话标签失败: $targetId")
        LiveDataBus.get().with("message_receive").postValue(
            MsgEvent.create("message_receive", MsgEvent.TYPE.MESSAGE)
        )
    }

    override fun onSuccess(data: Boolean?) {
        // A null or false result counts as no change, so nothing is logged, stored or posted.
        if (data != true) return
        IMLog.writerLog("移除陌生人会话标签成功: $targetId")
        IMHelper.targetIdMap[targetId] = "1"
        LiveDataBus.get().with("message_receive").postValue(
            MsgEvent.create("message_receive", MsgEvent.TYPE.MESSAGE)
        )
    }

}
