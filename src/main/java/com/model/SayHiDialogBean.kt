/*
 * User profile with location, wealth level and avatar frame, mapped from snake_case JSON keys by
 * Gson.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor.
 */
data class SayHiDialogBean(
    val id: Int = 0,
    val nickname: String = "",
    val avatar: String = "",
    val gender: Int = 0,
    @SerializedName("country_number")
    val countryNumber: String = "",
    val city: String = "",
    val age: Int = 0,
    @SerializedName("wealth_level")
    val wealthLevel: String = "",
    @SerializedName("avatar_frame")
    val avatarFrame: AvatarFrame = AvatarFrame(),
    val uid: Int = 0,
    @SerializedName("is_fresh")
    val isFresh: String = ""
) : Serializable {
    /**
     * Must stay Serializable, or serializing the outer object fails.
     */
    data class AvatarFrame(
        val name: String = "",
        val image: String = "",
        @SerializedName("image_pag")
        val imagePag: String = ""
    ) : Serializable
}
