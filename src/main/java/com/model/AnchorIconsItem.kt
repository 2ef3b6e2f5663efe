/*
 * Icon entry with a name key, icon and link, all defaulting to empty strings.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class AnchorIconsItem(
    @SerializedName("name_key") val nameKey: String = "",
    @SerializedName("icon") val icon: String = "",
    @SerializedName("link") val link: String = ""
)
