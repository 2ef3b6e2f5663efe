/*
 * Mutable holder of seventeen integer setting flags, each defaulting to 0, with snake_case
 * property names and no serialization annotations.
 */
package com.model

/**
 * Has only a no-argument constructor, so values are set by assigning properties.
 */
class UserSetting {
    var auto_reply_busy: Int = 0
    var auto_reply_refuse: Int = 0
    var can_chat_stranger: Int = 0
    var can_chat_follow: Int = 0
    var can_chat_friend: Int = 0
    var voice_notice: Int = 0
    var vibration_notice: Int = 0
    var live_notice: Int = 0
    var show_inviter: Int = 0
    var voice_online: Int = 0
    var video_online: Int = 0
    var show_income: Int = 0
    var auto_reply_offline: Int = 0
    var stealth: Int = 0
    var silent: Int = 0
    var show_location: Int = 0
    var get_mass_msg: Int = 0
}
