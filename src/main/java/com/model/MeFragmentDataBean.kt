/*
 * Holds the profile and account data that Gson reads from a JSON response, with each property
 * bound to its snake_case key through @SerializedName. The class extends BaseResponseMode, and one
 * nested type, ViewNew, carries the object found under view_new.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * Counts, money and most level values are kept as Strings, so callers must parse them before doing
 * arithmetic. The Kotlin defaults (level "1", recent wealth level "0", flags and counters 0, empty
 * text) apply only when an instance is built through the Kotlin constructor. authVideo is typed
 * Any, so it takes whatever JSON shape the server sends and must be type-checked before use.
 */
data class MeFragmentDataBean(
        @SerializedName("niceid_level")
        val niceIdLevel: Int = 0,
        @SerializedName("task_coupon_red_hot")
        val task_coupon_red_hot: Int = 0,
        @SerializedName("nice_number")
        val nice_number: String? = null,
        @SerializedName("view_list")
        val viewList: List<UserInfo>?,
        @SerializedName("avatar_list")
        val avatarList: List<Photo>?,
        @SerializedName("age")
        val age: Int,
        @SerializedName("auth")
        val auth: String?,
        @SerializedName("auth_video")
        val authVideo: Any,
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("avatar_frame")
        val avatarFrame: AvatarFrame?,
        @SerializedName("background")
        val background: String,
        @SerializedName("coins")
        val coins: String?,
        @SerializedName("unreceived_task")
        val unreceivedTask: Int = 0,//是否有未领取的任务
        @SerializedName("sys_money")
        val sysMoney: String?,
        @SerializedName("money")
        val money: String?,
        @SerializedName("mutual_follow_count")
        val mutualFollowCount: String,
        @SerializedName("fav_count")
        val favCount: String,
        @SerializedName("follow_count")
        val followCount: String,
        @SerializedName("friend_count")
        val friendCount: String,
        @SerializedName("gender")
        val gender: String,
        @SerializedName("is_auth")
        val isAuth: Int,
        @SerializedName("is_show")
        val isShow: String,
        @SerializedName("new_follow_count")
        val newFollowCount: String?,
        @SerializedName("nickname")
        val nickname: String?,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("room_id")
        val roomId: String,
        @SerializedName("s_t_ms")
        val sTMs: Long,
        @SerializedName("state")
        val state: String,
        @SerializedName("state_at")
        val stateAt: String,
        @SerializedName("vip_data")
        val vipData: VipData?,
        @SerializedName("wealth_level")
        val wealthLevel: String = "1",
        @SerializedName("recent_wealth_level")
        val recentWealthLevel: String? = "0",
        @SerializedName("live_level")
        val liveLevel: String = "1",
        @SerializedName("coin_seller")
        val coinSeller: Int = 0,//是否是代理 0:否,1:是
        @SerializedName("coin_seller_level")
        val coinSellerLevel: Int = 0,//代理等级
        @SerializedName("group")
        val group: String? = "",//用户分组
        @SerializedName("view_new")
        val viewNew: ViewNew?,
        @SerializedName("ticket_num")
        val ticketNum: Int = 0,
        @SerializedName("agent_tip")
        val agentTip: String = ""

): BaseResponseMode()
{


    // Wraps a single count read as a String. It is a var, unlike the outer properties, so it can
    // be changed after parsing, and the outer viewNew that holds it may be null.
    data class ViewNew(
            @SerializedName("count")
            var count: String
    )
}
