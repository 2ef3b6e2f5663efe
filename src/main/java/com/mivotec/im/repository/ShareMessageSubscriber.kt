/*
 * Completes a message forward: when the server response carries string data, that string becomes
 * the custom message's content and the message is sent through IMHelper with push data from the
 * repository.
 */
package com.mivotec.im.repository

import com.mivotec.im.open.IMHelper
import com.mivotec.im.open.rong.message.type.CustomMessage
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import io.rong.imlib.model.Message

/**
 * 转发消息回调
 */
class ShareMessageSubscriber(
    private val rMessage: Message,
    private val repository: MessageRepository
) : NetSubscriber<Any>() {

    override fun onError(e: Throwable) {
        super.onError(e)
        LoggUtil.logDebug("error: ${e.message}")
    }

    override fun onNextEvent(t: Any) {
        // A null data field sends nothing; data of another type throws on the cast.
        val shareContent = (t as BaseResponse<*>).data as String?
        if (shareContent != null) {
            LoggUtil.logDebug("sendTextMessage: $shareContent", "sendText")
            (rMessage.content as CustomMessage).content = shareContent
            IMHelper.sendMessage(
                rMessage,
                repository.getPushData(rMessage)
            )
        }
    }
}
