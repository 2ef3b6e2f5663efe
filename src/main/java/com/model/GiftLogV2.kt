/*
 * Holds one gift-log entry that Gson reads from JSON keys such as "gift_id" and "occupier".
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key leaves 0, an empty string or null, and the base
 * GiftLogV2Base is always built with 0.
 */
data class GiftLogV2(

    @SerializedName("filename")
    val filename: String = "",
    @SerializedName("gift")
    val gift: SubGift? = null,

    @SerializedName("occupier")
    val occupier: GiftDetailBean.Occupier? = null,
    @SerializedName("gift_id")
    val giftId: Int = 0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("number")
    val number: Int = 0
) : GiftLogV2Base(0)
