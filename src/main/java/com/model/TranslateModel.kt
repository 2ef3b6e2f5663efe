/*
 * Parses a list of translation resources, each holding one string per language.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class TranslateModel(
    @SerializedName("resourceList")
    val resourceList: List<Resource>
) {
    /**
     * All four fields are nullable, so a missing language key yields null.
     */
    data class Resource(
        @SerializedName("原文")
        val zh: String?,
        @SerializedName("繁体")
        val zh_tw: String?,
        @SerializedName("英文")
        val en: String?,
        @SerializedName("越南语")
        val vn: String?
    )
}
