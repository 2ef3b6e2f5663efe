/*
 * Pairs a banner type string with an optional entrance, gift hall or wish payload.
 */
package com.model

import java.io.Serializable

data class LiveActivityBannerEntrance(
    val type: String = "",
    var entrance: Entrance? = null,
    var giftHall: GiftHall? = null,
    var wishInfoEntity: WishInfoEntity? = null
) : Serializable
