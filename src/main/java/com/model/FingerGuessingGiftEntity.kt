/*
 * Wraps the gift list under "gift_all"; giftAll is null when that key is absent.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FingerGuessingGiftEntity(
    @SerializedName("gift_all")
    val giftAll: List<GiftListItem>?
): Serializable
