/*
 * Holds a gift-wall count beside its entries as a Serializable value.
 */
package com.model

import java.io.Serializable

data class GiftWallBean(
    val count: Int,
    val list: List<GiftWallInfoBean>
) : Serializable
