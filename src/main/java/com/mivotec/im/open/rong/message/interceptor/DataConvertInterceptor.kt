/*
 * Converts messages with one of three recognised object names into the UI message model through
 * UIMessageFactory, then lets the chain continue. Any other type throws.
 */
package com.mivotec.im.open.rong.message.interceptor

import com.mivotec.im.open.provider.convert.UIMessageFactory
import com.mivotec.im.open.rong.message.interceptor.base.MessageChain
import com.mivotec.im.open.rong.message.interceptor.base.MessageException
import com.mivotec.im.open.rong.message.interceptor.base.MessageInterceptor

class DataConvertInterceptor : MessageInterceptor {
    @Throws(MessageException::class)
    override fun intercept(chain: MessageChain): Boolean {
        val message = chain.sdkMessage
        if (message.objectName == "BT:TxtMsg"
                || message.objectName == "BT:TxtMsgSilent"
                || message.objectName == "BT:CMD") {
            //转换
            chain.uiMessage = UIMessageFactory.convert(message)
            return false
        }
        // handleInterceptor catches this and returns true, so a message of an unknown type is
        // logged and dropped.
        throw MessageException("Unknown message type")
    }
}
