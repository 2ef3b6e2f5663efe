/*
 * Models a JSON response whose data is a list of named groups, each with an icon and its own list
 * of entries carrying an id, file, icon and name.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EmotionList(
    @SerializedName("data")
    val data: List<Data> = ArrayList()
) : BaseResponseMode() {

    data class Data(
        @SerializedName("icon")
        val icon: String,
        @SerializedName("list")
        val list: List<DataList> = ArrayList(),
        @SerializedName("name")
        val name: String
    ) {
        /**
         * Of the types declared in this file, only this entry type implements Serializable
         * directly.
         */
        data class DataList(
            @SerializedName("file")
            val file: String,
            @SerializedName("icon")
            val icon: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("name")
            val name: String
        ) : Serializable
    }
}
