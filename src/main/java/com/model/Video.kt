package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One video of a user's video list, and what the video screen plays: the file and its cover.
 */
class Video : Serializable {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("uid")
    var uid: String? = null
    @SerializedName("filename")
    @JvmField var filename: String? = null
    @SerializedName("cover_filename")
    var cover_filename: String? = null
}
