/*
 * Describes one prize inside a first-pay reward; Gson maps its snake_case JSON keys to these
 * fields, and FirstPayPrizes holds a list of them.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Kotlin defaults give empty strings and zero numbers when an instance is built in code.
 */
data class FirstPayPrizesDetail(
    // 奖励类型
    @SerializedName("prize_type")
    val prizeType: String = "",
    // 数量
    @SerializedName("prize_number")
    val prizeNumber: Int = 0,
    // 数量描述
    @SerializedName("prize_number_desc")
    val prizeNumberDesc: String = "",
    @SerializedName("type_id")
    val typeId: Int = 0,
    @SerializedName("prize_name")
    val prizeName: String = "",
    @SerializedName("prize_icon")
    val prizeIcon: String = "",
) : Serializable
