/*
 * Holds one finger-guessing match record read from JSON, each property bound to a snake_case key
 * by its SerializedName annotation. Initiator and receiver each get an id, nickname, avatar,
 * finger and gift, alongside the outcome, status, expiry, room and the users in a match.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializing an instance through Java serialization also writes initiatorGift, receiverGift and
 * pkIngUsers, so those types must be Serializable or writing fails.
 */
data class FingerGuessingItem(
    @SerializedName("initiator_id")
    val initiatorId: String = "" ,
    @SerializedName("receiver_id")
    val receiverId: String = "" ,
    @SerializedName("receiver_finger")
    val receiverFinger: Int = 0 ,
    @SerializedName("initiator_nickname")
    val initiatorNickname: String = "" ,
    @SerializedName("receiver_nickname")
    val receiverNickname: String = "" ,
    @SerializedName("is_win")
    val isWin: Int = 0 ,
    @SerializedName("is_show")
    val isShow: Int = 0 ,
    @SerializedName("winner")
    val winner: String = "" ,
    @SerializedName("loser")
    val loser: String = "" ,
    @SerializedName("id")
    val id: String = "" ,
    @SerializedName("initiator_avatar")
    val initiatorAvatar: String = "" ,
    @SerializedName("receiver_avatar")
    val receiverAvatar: String = "" ,
    @SerializedName("status")
    val status: Int = 0 ,
    @SerializedName("record")
    val record: String? = null ,
    @SerializedName("expire")
    val expire: Int = 0 ,
    @SerializedName("room_id")
    val roomId: Int = 0 ,
    @SerializedName("pk_ing_users")
    val pkIngUsers: List<String>? = null,
    @SerializedName("initiator_finger")
    val initiatorFinger: Int = 0 ,
    @SerializedName("initiator_gift")
    val initiatorGift: InitiatorGift,
    @SerializedName("receiver_gift")
    val receiverGift: ReceiverGift
) : Serializable {

}
