package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The anchor's wish in a live room: the wished gift, how many are needed and given, the giver
 * ranking, and expireTime in seconds until the wish is refreshed. finishUid above 0 marks it
 * fulfilled.
 */
data class WishInfoEntity(
    @SerializedName("gift_id")
    val giftId: Int = 0,
    @SerializedName("gift_name")
    val giftName: String = "",
    @SerializedName("pic")
    val pic: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("need_num")
    val needNum: Int = 0,
    @SerializedName("finish_num")
    val finishNum: Int = 0,
    @SerializedName("expire_time")
    val expireTime: Int = 0,
    @SerializedName("rank")
    val rank: Int = 0,
    @SerializedName("rank_action")
    val rankAction: String? = null,
    @SerializedName("anchor_avatar")
    val anchorAvatar: String? = null,
    @SerializedName("today_finish_sum")
    val todayFinishSum: Int = 0,
    @SerializedName("last_diff")
    val lastDiff: Int = 0,
    @SerializedName("wish_guard_avatars")
    val wishGuardAvatars: List<String>? = null,
    @SerializedName("refresh_coin")
    val refreshCoin: String? = null,
    @SerializedName("finish_uid")
    val finishUid: Long = 0,
    @SerializedName("is_show")
    val isShow: Int = 0
) : Serializable
