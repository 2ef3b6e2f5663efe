/*
 * Aggregates a user, room, optional video and gift-hall info with counts; only gift_hall_info has
 * an explicit JSON name.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HomePageBean(
        val user: UserInfo,
        val gift_log_count:Int=0,
        val dynamic_count:Int=0,
        var live_notice:Int=1,
        val room: Room, val event_video: EventVideo?,
        @SerializedName("gift_hall_info") val giftHallInfo: GiftHallInfo? = null

) :Serializable
