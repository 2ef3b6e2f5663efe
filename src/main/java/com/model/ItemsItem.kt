/*
 * Holds one JSON match entry: ids, result and two TItem lists.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * t1 and t2 are nullable and lack defaults, so check them for null.
 */
data class ItemsItem(
    @SerializedName("result")
    val result: Int = 0,
    @SerializedName("userTeam")
    val userTeam: Int = 0,
    @SerializedName("t1")
    val t1: List<TItem>?,
    @SerializedName("matchId")
    val matchId: Int = 0,
    @SerializedName("t2")
    val t2: List<TItem>?

)
