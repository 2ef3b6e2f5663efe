/*
 * Pairs an SDK Message with its UIMessage, and both fields must be assigned before being read.
 */
package com.mivotec.im.open.rong.message.interceptor.base

import com.model.UIMessage

import io.rong.imlib.model.Message

class MessageChain {
    lateinit var sdkMessage: Message
    lateinit var uiMessage: UIMessage
}
