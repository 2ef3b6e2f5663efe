/*
 * Consumes every command message with objectName BT:CMD. Four notification data types go to
 * MessageRepository, and every other command payload goes to the MsgCenter receiver as a string.
 */
package com.mivotec.im.open.rong.message.interceptor

import com.mivotec.im.open.rong.message.interceptor.base.MessageChain
import com.mivotec.im.open.rong.message.interceptor.base.MessageInterceptor
import com.mivotec.im.open.rong.message.type.CMDMessage
import com.mivotec.im.repository.MessageRepository
import com.mivotec.im.vo.DataType
import com.belviria.common.msgserver.MsgCenter

/**
 * cmd消息拦截器
 */
class CMDInterceptor : MessageInterceptor {
    override fun intercept(chain: MessageChain): Boolean {
        val message = chain.sdkMessage
        // Reads chain.uiMessage, so it relies on DataConvertInterceptor having converted this
        // message earlier in the chain.
        if (message.objectName == "BT:CMD") {
            val uiMessage = chain.uiMessage
            if (uiMessage.data_type == DataType.NOTIFICATION_FOLLOW.value
                    || uiMessage.data_type == DataType.NOTIFICATION_VISITOR.value
                    || uiMessage.data_type == DataType.NOTIFICATION_START_LIVE.value
                    || uiMessage.data_type == DataType.NOTIFICATION_ADVERTISE.value) {
                //关注
                //访客
                //开播提醒
                //广告
                MessageRepository.instance.push(uiMessage)
            } else {
                //实时消息回调
                MsgCenter.getMsgServiceReceiver().onReceived((message.content as? CMDMessage)?.content
                        ?: "")
            }
            //cmd消息过滤
            return true
        }
        // Non-command messages pass on to the next interceptor.
        return false
    }
}
