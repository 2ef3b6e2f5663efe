/*
 * A single constant names the call event of the audio-video chat feature.
 */
package com.renmeza.Rhythm.ui.avchat.action

/**
 * 描述:音视频聊天事件
 *
 * **/
object AvChatAction {
    const val AV_CHAT_CALL = "avChatCall" //呼叫视频聊天
}
