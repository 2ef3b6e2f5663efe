/*
 * Gson-mapped auto-reply response extending BaseResponseMode with a list of reply entries.
 */
package com.model

import com.google.gson.annotations.SerializedName

//自动回复
data class AutoReplyModel(
    @SerializedName("list") val list: List<AutoReplyListItem>,
) : BaseResponseMode() {
    /**
     * Ids and flags such as isDefault and isSys stay raw strings, so callers must compare or parse
     * them.
     */
    data class AutoReplyListItem(
        @SerializedName("content") val content: String,
        @SerializedName("id") val id: String,
        @SerializedName("is_default") val isDefault: String,
        @SerializedName("is_sys") val isSys: String,
        @SerializedName("state") val state: String,
        @SerializedName("uid") val uid: String,
    )
}
