/*
 * Holds one gift record that Gson decodes from JSON. Each property is bound to its snake_case key
 * by @SerializedName, so a Kotlin property can be renamed freely, but the annotation string must
 * match the payload key exactly. The sender's details sit under user_* keys and the receiver's
 * under to_* keys. Alongside them are the gift itself, its picture, audio and video effect sources
 * at several resolutions, combo counters and sticker timing. Anonymity, VIP data and ward data are
 * nested JSON objects, mapped into their own types.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * Kotlin builds a no-argument constructor only when every parameter has a default, and anonymity
 * and isSticker have none, so code creating this class directly must pass both. equals, hashCode
 * and copy cover every property, including the var ones (advancedFans, receiverType, id,
 * userAvatar, toNickname, combo, createdBy, userNickname). Changing one of these changes the hash,
 * so an instance used as a hash key or set member should not be changed. Several numeric-looking
 * values are kept as text and must be parsed by callers, for example price, number, likeCount,
 * rate and ballPercent. number is nullable even though it defaults to "".
 */
data class GiftLog(
    @SerializedName("advanced_fans")
    var advancedFans: Int = 0,
    @SerializedName("receiver_type")
    var receiverType: String?=null,
    @SerializedName("color")
    val color: String = "",
    @SerializedName("uid")
    val uid: String = "",
    @SerializedName("game_icon")
    val gameIcon: String = "",
    @SerializedName("bid_amount")
    val bidAmount: Long = 0L,
    @SerializedName("game_name")
    val gameName: String = "",
    @SerializedName("naming_tag")
    val namingTag: String?=null,
    @SerializedName("big")
    val big: String = "",
    @SerializedName("luck")
    val luck: String = "",
    @SerializedName("anonymity")
    val anonymity: Anonymity?,
    @SerializedName("pk_lucky_text")
    val pkLuckyText: String = "",
    @SerializedName("user_live_level_percent")
    val userLiveLevelPercent: String = "",
    @SerializedName("user_wealth_level")
    val userWealthLevel: Int = 0,
    @SerializedName("user_gender")
    val userGender: String = "",
    @SerializedName("to_user_gender")
    val toUserGender: String = "",
    @SerializedName("video_effect_1080p")
    val videoEffect1080p: String = "",
    @SerializedName("pag_resource")
    val pagResource: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("number")
    val number: String? = "",
    @SerializedName("user_live_next_level")
    val userLiveNextLevel: Int = 0,
    @SerializedName("price")
    val price: String = "",
    @SerializedName("effect_pic")
    val effectPic: String?=null,
    @SerializedName("ball_type")
    val ballType: String = "",
    @SerializedName("extra_type")
    val extraType: String = "",
    @SerializedName("user_live_level")
    val userLiveLevel: Int = 0,
    @SerializedName("id")
    var id: String = "",
    @SerializedName("effect_pic_ios")
    val effectPicIos: String = "",
    @SerializedName("ball_percent")
    val ballPercent: String = "",
    @SerializedName("effect_audio")
    val effectAudio: String = "",
    @SerializedName("user_avatar")
    var userAvatar: String = "",
    @SerializedName("user_wealth_level_percent")
    val userWealthLevelPercent: String = "",
    @SerializedName("like_count")
    val likeCount: String = "",
    @SerializedName("combo_number")
    val comboNumber: Int = 0,
    @SerializedName("to_nickname")
    var toNickname: String = "",
    @SerializedName("to_user_live_next_level")
    val toUserLiveNextLevel: Int = 0,
    @SerializedName("gift_id")
    val giftId: String = "",
    @SerializedName("gift_img")
    val giftImg: String?=null,
    @SerializedName("combo")
    var combo: Int = 0,
    @SerializedName("created_by")
    var createdBy: String = "",
    @SerializedName("pack")
    val pack: String = "",
    @SerializedName("to_user_avatar")
    val toUserAvatar: String = "",
    @SerializedName("video_effect_540p")
    val videoEffect540p: String = "",
    @SerializedName("combo_change_number")
    val comboChangeNumber: String = "",
    @SerializedName("filename")
    val filename: String?=null,
    @SerializedName("ball_dragon_img")
    val ballDragonImg: String = "",
    @SerializedName("to_uid")
    val toUid: String = "",
    @SerializedName("is_sticker")
    val isSticker: Boolean,
    @SerializedName("sticker_delay")
    val stickerDelay: Long = 0L,
    @SerializedName("sticker_time")
    val stickerTime: Long = 0L,
    @SerializedName("sticker_name")
    val stickerName: String = "",
    @SerializedName("sticker_resource")
    val stickerResource: String = "",
    @SerializedName("effect")
    val effect: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("wealth_level")
    val wealthLevel: Int = 0,
    @SerializedName("to_user_live_level")
    val toUserLiveLevel: Int = 0,
    @SerializedName("hidden")
    val hidden: String = "",
    @SerializedName("created_at")
    val createdAt: Long = 0L,
    @SerializedName("updated_at")
    val updatedAt: Long = 0L,
    @SerializedName("combo_new")
    val comboNew: Int = 0,
    @SerializedName("to_user_live_level_percent")
    val toUserLiveLevelPercent: String = "",
    @SerializedName("video_effect")
    val videoEffect: String = "",
    @SerializedName("rate")
    val rate: String= "",
    @SerializedName("user_nickname")
    var userNickname: String = "",
    @SerializedName("effect_length")
    val effectLength: String = "",
    @SerializedName("to_user_nickname")
    val toUserNickname: String = "",
    @SerializedName("ball_wave_img")
    val ballWaveImg: String = "",
    @SerializedName("user_wealth_next_level")
    val userWealthNextLevel: Int = 0,
    @SerializedName("roomid")
    val roomid: String = "",
    @SerializedName("is_group")
    val isGroup: Int = 0,
    @SerializedName("gift_key")
    val giftKey: String = "",
    @SerializedName("luxury")
    val luxury: Int = 0,
    @SerializedName("msg_show")
    val msgShow: String = "",
    @SerializedName("star")
    val star: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("user_vip_data")
    val userVipData: UserVipData?=null,
    @SerializedName("user_ward_data")
    val userWardData: UserWardData?=null
)
