/*
 * Holds a parsed banner response: a type code plus a list of banner entries, each read by Gson
 * through its SerializedName key.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class DatingListBannerBean(
        var type: Int = 0,
        @SerializedName("data")
        val data: List<Data>
) : BaseResponseMode() {
    /**
     * One banner entry; sort is kept as a String, not a number.
     */
    data class Data(
                @SerializedName("action_url")
                val actionUrl: String = "",
                @SerializedName("img_key")
                val imgKey: String = "",
                @SerializedName("img_url")
                val imgUrl: String = "",
                @SerializedName("sort")
                val sort: String = ""
        )
}
