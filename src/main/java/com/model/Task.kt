/*
 * Gson-mapped task with one short title field, defaulting to empty.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class Task(
    @SerializedName("short_title")
    val shortTitle: String = ""
)
