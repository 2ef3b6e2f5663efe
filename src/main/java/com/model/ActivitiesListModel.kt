/*
 * Models a Gson-parsed response that carries a list of dating icons, each with a title, type,
 * icon, URL and optional actions.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class ActivitiesListModel(
    @SerializedName("dating_icon_list")
    val datingIconList: List<DatingIcon>
) : BaseResponseMode() {
    /**
     * Only custom and action are declared nullable, so either the top-level action or the nested
     * Custom action may be absent.
     */
    data class DatingIcon(
        @SerializedName("custom")
        val custom: Custom?,
        @SerializedName("icon")
        val icon: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("url")
        val url: String,
        @SerializedName("action")
        val action: String?
    ) {
        data class Custom(
            @SerializedName("action")
            val action: String
        )
    }
}
