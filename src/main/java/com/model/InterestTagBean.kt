/*
 * Models an interest-tag payload that Gson maps from JSON: a flat tag list, plus system data that
 * groups entries by category, with a status string and a Long timestamp field. Every class here is
 * Serializable, so any new nested type must be Serializable too or serializing the bean fails.
 * Fields without @SerializedName map to JSON keys that match their Kotlin names.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InterestTagBean(
    @SerializedName("tag_list")
    val tagList: List<Tag> = emptyList(),
    @SerializedName("tag_system_data")
    val tagSystemData: List<TagSystemData> = emptyList(),
    val status: String = "",
    @SerializedName("s_t_ms")
    val sTMs: Long = 0) : Serializable {
    /**
     * Missing keys leave the id at zero and text fields empty.
     */
    data class Tag(
        val id: Int = 0,
        val name: String  = "",
        val category: String = "",
        @SerializedName("name_trans")
        val nameTrans: String = "",
        @SerializedName("category_name_trans")
        val categoryNameTrans: String = "",
        @SerializedName("category_icon")
        val categoryIcon: String = "") : Serializable

    data class TagSystemData(
        val category: String = "",
        @SerializedName("name_t")
        val nameT: String = "",
        val icon: String = "",
        val list: List<TagList> = emptyList(),
        @SerializedName("name_trans")
        val nameTrans: String = "") : Serializable {
        /**
         * Carries fewer fields than Tag, with no category translation or icon.
         */
        data class TagList(
            val id: Int = 0,
            val name: String ="",
            val category: String = "",
            @SerializedName("name_trans")
            val nameTrans: String = "") : Serializable
    }
}
