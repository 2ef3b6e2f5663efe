package com.mivotec.im.open.callback

import com.model.UIMessage

/**
 * 监听消息发送状态
 */
interface IChatEvent {
    /**
     * 当前回执给了状态,通知刷新列表
     * @request ,监听的是全部消息状态,会有多个消息同时得到回执,此处则多次回调
     */
    fun receivedMessage( uiMessage: UIMessage)

}
