/*
 * Splash resource parsed from JSON; localPath is a mutable list of Uris, null until set.
 */
package com.model

import android.net.Uri
import com.google.gson.annotations.SerializedName

data class SplashResBean(
    val img: Img = Img(),
    var localPath: List<Uri>? = null
) {
    /**
     * Every field has a default, so missing keys keep these values.
     */
    data class Img(
        val img: List<String> = emptyList(),
        val event: String = "",
        val scroll: String = "",
        @SerializedName("img_size")
        val imgSize: String = "",
    )
}
