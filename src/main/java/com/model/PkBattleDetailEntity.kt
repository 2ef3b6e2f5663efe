/*
 * Detail of a PK battle read from JSON: countdown, icon and link, a combo-count condition, start
 * and end times, and a state code.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class PkBattleDetailEntity(
    @SerializedName("countdown")
    val countdown: Long = 0L,

    @SerializedName("icon")
    val icon: String = "",

    @SerializedName("iconTitle")
    val iconTitle: String = "",

    @SerializedName("link")
    val link: String = "",

    @SerializedName("conditionComboCnt")
    val conditionComboCnt: Int = 0,

    @SerializedName("startTime")
    val startTime: Long = 0L,

    @SerializedName("endTime")
    val endTime: Long = 0L,

    @SerializedName("state")
    val state: Int = 0,

    @SerializedName("carousel")
    val carousel: List<CarouselItem>?
)
