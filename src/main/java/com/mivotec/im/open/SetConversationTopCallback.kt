/*
 * Handles the result of pinning or unpinning the conversation with toUid: failures are only
 * logged, while success pushes isTop to every listener in IMHelper.conversationEventList and posts
 * a MESSAGE event on message_change.
 */
package com.mivotec.im.open

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.base.event.MsgEvent
import com.belviria.common.net.uploadlog.EaseLogHelper
import com.belviria.common.utils.Log
import io.rong.imlib.RongIMClient

/**
 * 设置会话置顶的回调
 */
internal class SetConversationTopCallback(private val toUid: String, private var isTop: Boolean) : IMResultCallback<Boolean>() {
    override fun onError(errorCode: RongIMClient.ErrorCode) {
        EaseLogHelper.writerLog("会话置顶，targetId:$toUid,,setConversationToTop() ：code = ${errorCode},", 1)
    }

    /**
     * The data value is not checked, so any success, even false, notifies listeners.
     */
    override fun onSuccess(data: Boolean?) {
        Log.e("EASE_MOB_TAG", "setTopByTag  $toUid $isTop")
        for (conversionEvent in IMHelper.conversationEventList) {
            conversionEvent.conversionTop(isTop)
        }
        LiveDataBus.get().with("message_change").postValue(MsgEvent("message_change", MsgEvent.TYPE.MESSAGE))
    }
}
