package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One picture of a moment or an avatar list: the full file and its medium-size copy.
 */
data class Photo(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("filename")
    var filename: String? = null,
    @SerializedName("medium_filename")
    var medium_filename: String? = null,
    @SerializedName("big_filename")
    var big_filename: String? = null,
    @SerializedName("width")
    var width: String? = null,
    @SerializedName("height")
    var height: String? = null
) : Serializable
