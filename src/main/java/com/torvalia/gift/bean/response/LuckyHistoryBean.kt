/*
 * Gson model for one lucky history record, pairing a user with icon, gift count and prize text;
 * createdTime reads created_at_text as a String.
 */
package com.torvalia.gift.bean.response

import com.google.gson.annotations.SerializedName

data class LuckyHistoryBean(
    val user: User,
    val icon: String,
    @SerializedName("gift_number")
    val giftNumber: Int,
    @SerializedName("prize_text")
    val prizeText:String,
    @SerializedName("created_at_text")
    val createdTime:String
){
    /**
     * User summary filled from the record's JSON user object.
     */
    data class User(
        val id: String,
        val avatar: String,
        val nickname: String
    )
}
