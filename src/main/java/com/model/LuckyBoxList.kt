/*
 * Wraps the JSON "list" key as a nullable list of LuckyBox records.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LuckyBoxList(
    @SerializedName("list") val list: List<LuckyBox>?
): Serializable
