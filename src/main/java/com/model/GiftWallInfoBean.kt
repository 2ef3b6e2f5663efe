/*
 * One gift-wall entry, whose number is a String, unlike GiftLogV2's Int.
 */
package com.model

data class GiftWallInfoBean(
    val filename: String,
    val gift_id: Int,
    val name: String,
    val number: String
) : java.io.Serializable
