/*
 * Holds one label key and value key pair, which Gson maps from name_key and name_value.
 */
package com.mivotec.im.ui.chat.viewholder

import com.google.gson.annotations.SerializedName

data class ContentBean(  @SerializedName("name_key")
                         val nameKey: String,
                         @SerializedName("name_value")
                         val nameValue: String)
