/*
 * Maps a response whose user_setting object carries auto-reply and chat permission flags, on top
 * of BaseResponseMode.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class UserSettingModel(@SerializedName("user_setting")val userSetting: UserSetting):BaseResponseMode() {
    /**
     * This nested UserSetting, not com.model.UserSetting, is the type used here, and the can_chat
     * fields rely on matching key names.
     */
    data class UserSetting(@SerializedName("auto_reply_busy")val autoReplyBusy:Int, @SerializedName("auto_reply_offline")val autoReplyOffline:Int, @SerializedName("auto_reply_refuse")val autoReplyRefuse:Int, var can_chat_friend: Int = 0,var can_chat_follow: Int = 0,var can_chat_stranger: Int = 0)
}
