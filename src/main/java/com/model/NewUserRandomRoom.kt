/*
 * Pairs an optional room with an optional redirect link that Gson maps from redirect_link.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class NewUserRandomRoom(
    val room: LiveList2Model.LiveList2Bean?,
    @SerializedName("redirect_link")
    val redirectLink: String?
)
