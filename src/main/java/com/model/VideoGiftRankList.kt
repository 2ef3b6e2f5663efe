/*
 * Wraps the JSON "list" array of rank entries, which may be null.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoGiftRankList(
        @SerializedName("list")
        val list: List<VideoGiftRankEntity>?

) : Serializable
