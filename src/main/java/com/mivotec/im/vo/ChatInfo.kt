/*
 * Holds a chat partner's profile, relation and status fields, with Gson mapping the keys
 * avatar_frame and mimi_city onto two camelCase properties; create() returns a placeholder
 * instance filled with empty, zero or null values.
 */
package com.mivotec.im.vo

import com.mivotec.im.model.RoomAnnounce
import com.mivotec.im.model.Vip_data
import com.google.gson.annotations.SerializedName
import com.model.AvatarFrame

data class ChatInfo(
    val uid: String,
    val nickname: String? = "",
    val avatar: String? = "",
    @SerializedName("avatar_frame")
    val avatarFrame: AvatarFrame? = null,

    val gender: Int = 0,
    val is_police: Int,
    val is_black: Int,
    val relation_score: Int,
    val is_fav: String = "0",
    val is_in_live: String = "0",
    val is_in_dating: String = "0",
    val in_room: String = "0",
    var chat_background: String? = "",
    val ward_sign_img: String,

    val money: String = "0",
    val staff_uid: String,
    val coins: String = "0",
    val ann: RoomAnnounce?,
    val vip_data: Vip_data?,
    val state: Int,
    val city: String?,
    @SerializedName("mimi_city")
    val mimiCity: String?,
    val distance_text: String?,
    val is_online: Int,
    val user_status: Int,

    val dating_cover: String = "",
    val country_number: String = "",
    val age: Int = 0,
    val show_fraud_tip: Int = 0
){
    companion object{
        fun create():ChatInfo{
             // Arguments are positional, so each one must stay in the constructor's order; ann and
             // vip_data are null, state is 1, and in_room gets "" while dating_cover gets "0"
             // instead of their declared defaults.
             return ChatInfo(
                "","","",null,0,0,0,0,"0","0","0","","","","0","","0",null,null,
                1,"","","",0,0,"0","",0,0
            )
        }
    }
}
