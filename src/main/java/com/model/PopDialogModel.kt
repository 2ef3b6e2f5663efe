package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A server pop (system/pop, or a pushed pop message): a picture with an optional button that routes
 * to [location]; [key] is reported back with the user's choice.
 */
data class PopDialogModel(
    @SerializedName("key") val key: String = "",
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
    @SerializedName("pop_picture") val popPicture: String = "",
    @SerializedName("pop_lable") val popLable: String = "",
    @SerializedName("location") val location: String = "",
    @SerializedName("button_margin_bottom") val buttonMarginBottom: Int = 0,
    @SerializedName("button_bg") val buttonBg: String? = null,
    @SerializedName("button_color") val buttonColor: String? = null,
    @SerializedName("text_color") val textColor: String? = null,
    /** "1" shows the text of [descKey], "2" shows [popPicture]. */
    @SerializedName("type") val type: String = "",
    @SerializedName("desc_key") val descKey: String = "",
) : Serializable
