package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The top contributors shown on a profile (up to three avatars).
 */
data class ContributorEntity(
    @SerializedName("list")
    val list: List<Contributor>? = null
) : Serializable {
    data class Contributor(
        @SerializedName("uid")
        val uid: String? = null,
        @SerializedName("avatar")
        val avatar: String? = null
    ) : Serializable
}
