/*
 * Gson model pairing a count, which arrives as a string, with a nullable list of UserInfo.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class CloseFriendsModel(
    @SerializedName("count") val count: String,
    @SerializedName("list") val list: ArrayList<UserInfo>?
)
