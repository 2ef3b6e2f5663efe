/*
 * Wraps the room_admin JSON list of UserInfo entries, which may be null.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class AdminListEntity(
    @SerializedName("room_admin") val roomAdmin: List<UserInfo>? 
)
