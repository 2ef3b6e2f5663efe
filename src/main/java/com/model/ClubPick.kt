/*
 * Serializable Gson model linking a club's level and name to an integer pick.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All three fields are mutable and default to zero or empty.
 */
data class ClubPick(
        @SerializedName("club_level")
    var clubLevel: Int = 0,
        @SerializedName("club_name")
    var clubName: String = "",
        @SerializedName("pick")
    var pick: Int = 0
) : Serializable
