/*
 * Holds a user entry with accost and new-user flags, and converts it into the fuller
 * AvChatUserBean by filling the missing fields with empty or zero defaults.
 */
package com.renmeza.Rhythm.api.entity

import com.model.AvatarFrame

data class AvChatMaleUserBean(
    val uid: Int,
    val age: Int,
    val gender: Int,
    val avatar: String,
    val nickname: String,
    var user_status: Int,
    val in_room: String = "",
    val room_server: String = "",
    var is_accost: Int = 0,   // 是否已搭讪
    var is_new_usr: Int = 0,  // 是否新用户
    var avatar_frame: AvatarFrame? = null,    //"头像框"
    var accost_msg_content: String? = null,   //"搭讪寒暄内容"
    var show_country:String?=null,
    var geo_city:String?=null,
) {
    /**
     * Arguments are positional, so their order must match the AvChatUserBean constructor.
     * show_country is passed twice: once turned into an empty string when null, and once left
     * nullable.
     */
    fun convertDefaultUserBean(): AvChatUserBean {
        return AvChatUserBean(
            uid,
            age,
            gender,
            avatar,
            nickname,
            show_country ?: "",
            user_status,
            in_room,
            "",
            room_server,
            "",
            "",
            "",
            "",
            0,
            0,
            0,
            "",
            "",
            "0",
            0,
            "",
            is_accost,
            is_new_usr,
            avatar_frame,
            accost_msg_content,
            show_country,
            geo_city
        )
    }


}
