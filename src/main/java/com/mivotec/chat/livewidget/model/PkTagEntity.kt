/*
 * Holds a PK tag's name and integer tag, read from the "name" and "tag" keys.
 */
package com.mivotec.chat.livewidget.model

import com.google.gson.annotations.SerializedName

data class PkTagEntity(
    @SerializedName("name") val name: String="",
    @SerializedName("tag") val tag: Int=0
)
