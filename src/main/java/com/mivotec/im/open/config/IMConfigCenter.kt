/*
 * Holds process-wide IM settings: a UI provider, created lazily as a DefaultIMUIProvider unless
 * one was set first, and an optional target-id filter list for conversations.
 */
package com.mivotec.im.open.config

import com.mivotec.im.open.provider.ui.DefaultIMUIProvider
import com.mivotec.im.open.provider.ui.IMUIProvider

/**
 * 自定义UI，基本消息，第三方功能实现方式，
 */
object IMConfigCenter {

    /**
     *
     * ui的针对接口，单例模式无需释放
     */
    private var uiProviderInstance: IMUIProvider? = null

    fun getUIProvider(): IMUIProvider = uiProviderInstance ?: DefaultIMUIProvider().also {
            uiProviderInstance=it
        }

    /**
     * Both properties delegate to getUIProvider; the JvmName keeps this getter from clashing with
     * that function's JVM name.
     */
    @get:JvmName("uIProviderValue")
    val uIProvider: IMUIProvider get() = getUIProvider()
    val uiProvider: IMUIProvider get() = getUIProvider()

    fun setUIProvider(uiProvider: IMUIProvider) {
            uiProviderInstance=uiProvider
        }

    /**
     * 需要过滤的会话列表,根据targetid
     */
    var conversationListFilterTargetId :ArrayList<String>?=null


}
