/*
 * Describes, for Gson, one room message whose payload carries a member list. The top-level record
 * holds the sender in From and the target room in To, and wraps Data. Data's own data field is
 * SubData, which holds a count and an optional list of User entries, so callers reach users
 * through data.data.list. Every level maps its JSON keys with @SerializedName, and the classes
 * hold values only, with no logic.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Each property is bound to its JSON key by the SerializedName string, so a Kotlin property can be
 * renamed safely but the annotation text cannot change. Because extra is typed Any, Gson fills it
 * with whatever the JSON holds there, such as a map, list, string or number, and callers must
 * check its runtime type before use. sTMs is a Long, so values beyond the Int range still fit.
 */
data class RoomUserListBean(
    @SerializedName("category")
    val category: String,
    @SerializedName("chat_relation_type")
    val chatRelationType: Int,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("extra")
    val extra: Any,
    @SerializedName("from")
    val from: From,
    @SerializedName("is_push")
    val isPush: Int,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("msg_id")
    val msgId: String,
    @SerializedName("s_t_ms")
    val sTMs: Long,
    @SerializedName("to")
    val to: To,
    @SerializedName("type")
    val type: String,
    @SerializedName("unread")
    val unread: Int
) {
    /**
     * Pairs the action string with the payload; the list that callers read lives in SubData.
     */
    data class Data(
        @SerializedName("action")
        val action: String,
        @SerializedName("data")
        val data: SubData
    ) {
        /**
         * list is nullable to hold a missing or null "list" key, so callers must check for null
         * before iterating. count is an Int while viewCount is a String, so the two cannot be
         * compared without converting one. Extending BaseResponseMode lets Gson also fill whatever
         * fields that class declares.
         */
        data class SubData(
            @SerializedName("count")
            val count: Int,
            @SerializedName("list")
            val list: ArrayList<User>?,
            @SerializedName("view_count")
            val viewCount: String
        ):BaseResponseMode() {
            /**
             * seat, is_admin and shut_up_state are var so they can be changed after parsing. Data
             * class equals and hashCode include them, so changing one on a User held in a hash set
             * or used as a map key breaks lookups. Building a User in Kotlin requires avatarFrame,
             * vipData, wardData, coinSeller, miniGameList and anonymity, because they have no
             * defaults.
             */
            data class User(

                @SerializedName("avatar_frame")
                val avatarFrame: AvatarFrame?,


                @SerializedName("user_status")
                val user_status: String? = "",

                @SerializedName("seat")
                var seat : Int = 0,

                @SerializedName("rank")
                val rank : String ? = "",

                @SerializedName("room_rank")
                val roomRank : String? = "",


                @SerializedName("rank_score")
                val rank_score : String ? = "",



                 @SerializedName("is_in_live")
                 val isInLive : Int = 0,
                @SerializedName("nickname")
                val nickname : String = "",

                @SerializedName("avatar")
                val avatar: String = "",

                @SerializedName("age")
                val age: Int = 0,

                @SerializedName("club_level")
                val clubLevel: Int = 0,

                @SerializedName("club_name")
                val clubName: String = "",

                @SerializedName("gender")
                val gender: String? = "",

                @SerializedName("live_level")
                val liveLevel: String = "",

                @SerializedName("uid")
                val uid: String = "",

                @SerializedName("is_fav")
                val isFav: String  = "",

                @SerializedName("vip_data")
                val vipData: VipData?,

                @SerializedName("ward_data")
                val wardData: WardData?,


                @SerializedName("wealth_level")
                val wealthLevel: String = "",

                @SerializedName("lucky_level")
                val luckyLevel: String = "",

                @SerializedName("room_cover")
                val roomCover: String = "",

                @SerializedName("room_hour_rank_text")
                val roomHourRankText: String = "",

                @SerializedName("room_pk_rank_text")
                val roomPkRankText: String = "",

                @SerializedName("in_room")
                val in_room: String = "",

                @SerializedName("country_number")
                val country_number: String = "",
                @SerializedName("room_in_talk")
                val room_in_talk : Int = 0,
                @SerializedName("can_kick")
                val can_kick : Int = 0,
                @SerializedName("can_mute_seat")
                val can_mute_seat : Int = 0,
                @SerializedName("is_police")
                val is_police : Int = 0,
                @SerializedName("is_admin")
                var is_admin : Int = 0,
                @SerializedName("can_shut_up")
                val can_shut_up : Int = 0,

                @SerializedName("shut_up_state")
                var shut_up_state : Int = 0,

                @SerializedName("can_invite_talk")
                val can_invite_talk : Int = 0,

                @SerializedName("score")
                val score: String = "",

                @SerializedName("coin_seller")
                val coinSeller: Int,
                @SerializedName("mini_game_list")
                val miniGameList: List<MiniGameList>?,
                @SerializedName("anonymity")
                val anonymity: Anonymity?,
            )
        }
    }

    /**
     * uid and gender are Int here but String in User, so matching a sender against a listed user
     * needs a conversion on one side.
     */
    data class From(
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("gender")
        val gender: Int,
        @SerializedName("live_level")
        val liveLevel: String,
        @SerializedName("nickname")
        val nickname: String,
        @SerializedName("rich_level")
        val richLevel: Int,
        @SerializedName("room_show_in")
        val roomShowIn: Int,
        @SerializedName("uid")
        val uid: Int,
        @SerializedName("user_wealth_level_percent")
        val userWealthLevelPercent: Int,
        @SerializedName("user_wealth_next_level")
        val userWealthNextLevel: Int,
        @SerializedName("wealth_level")
        val wealthLevel: String
    )

    /**
     * Only room_id is read from the "to" object, so Gson skips any other keys it holds.
     */
    data class To(
        @SerializedName("room_id")
        val roomId: String
    )
}
