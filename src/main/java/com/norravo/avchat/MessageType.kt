package com.norravo.avchat

/**
 * Wire values for message types. Some names differ from their strings (voice is "audio", emotion
 * is "motion"), so compare against the constants.
 */
object MessageType {
    const val text = "text" //普通文本
    const val voice = "audio" //语音文本
    const val image = "picture" //图片
    const val emotion = "motion" //动态表情
    const val applyMsg = "apply_msg" //申请消息
    const val openVip = "open_vip" //开通vip
    const val inviteOpenVip = "open_vip_card" //推广vip
    const val textTips = "text_tips" //文本提示
    const val gift = "gift" //礼物
    const val textGift = "gift_text" //礼物提醒文本
    const val videoChat = "video_chat_tips" //视频通话提示
    const val system = "system" //系统消息
    const val revoke = "msg_revoke" // 消息撤回

    const val custom = "custom" // 扩展消息
    const val dynamic = "dynamic" // 动态广场类型
    const val interactive = "interactive" // 互动类型
}
