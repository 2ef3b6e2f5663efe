package com.mivotec.im.open.rong.message.interceptor.base

/**
 * 消息处理失败
 */
class MessageException(message: String?) : Exception(message)
