/*
 * Holds the JSON data for a finger-guessing ready step: the user's uid, nickname and avatar, the
 * opponent's pk_ prefixed id, nickname and avatar, plus optional gift list and action.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FingerGuessingReadyEntity(
    @SerializedName("uid")
    val uid: String = "" ,
    @SerializedName("gift_list")
    val giftList: List<GiftListItem>?,
    @SerializedName("action")
    val action: Action?,
    @SerializedName("pk_uid")
    val pkUid: Int = 0 ,
    @SerializedName("warm_prompt")
    val warmPrompt: Int = 0 ,
    @SerializedName("nickname")
    val nickname: String = "" ,
    @SerializedName("avatar")
    val avatar: String = "" ,
    @SerializedName("pk_avatar")
    val pkAvatar: String = "" ,
    @SerializedName("pk_nickname")
    val pkNickname: String = ""
) : Serializable
