/*
 * Handles the result of inserting a message and forwards the stored message to
 * IMHelper.sendMessageCallback, reporting it as sent or failed according to the sendStatus given
 * at construction.
 */
package com.mivotec.im.open

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.belviria.common.net.uploadlog.EaseLogHelper
import com.belviria.common.utils.Log
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/**
 * 插入消息的回调
 */

internal class SaveMessageCallback(
    private val sendStatus: Message.SentStatus,
    private val rMessage: Message
) : IMResultCallback<Message>() {
    override fun onError(errorCode: RongIMClient.ErrorCode) {
        EaseLogHelper.writerLog("消息插入失败:targetId:${rMessage.targetId} errorCode=$errorCode", 1)
    }

    override fun onSuccess(data: Message?) {
        Log.d("RongIMClient", "消息${data?.messageId}插入成功")
        EaseLogHelper.writerLog("消息保存成功,targetId:${data?.targetId},消息id:${data?.messageId}", 1)
        // A null result skips the forward; a FAILED status is reported with the UNKNOWN error
        // code, and a null sendMessageCallback means nothing is reported.
        data?.apply {
            if (sendStatus == Message.SentStatus.FAILED) {
                IMHelper.sendMessageCallback?.onError(this, RongIMClient.ErrorCode.UNKNOWN)
            } else {
                IMHelper.sendMessageCallback?.onSuccess(this)
            }
        }
    }
}
