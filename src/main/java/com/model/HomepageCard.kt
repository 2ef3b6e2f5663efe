package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The decoration card a user wears on the homepage and user card: a top image (static or PAG)
 * and the background attrs.
 */
data class HomepageCard(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("image_pag")
    val image_pag: String? = null,
    @SerializedName("attrs")
    val attrs: Attrs? = null
) : Serializable
