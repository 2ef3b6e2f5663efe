package com.mivotec.im.open.rong.message.interceptor.base

/**
 * 消息拦截器
 */
interface MessageInterceptor {
    /**
     * 消息拦截
     */
    @Throws(MessageException::class)
    fun intercept(chain: MessageChain): Boolean
}
