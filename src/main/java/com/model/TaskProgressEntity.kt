/*
 * Gson model joining a task, its required progress and award text; constructor defaults set level
 * 1 and pop key "live_task".
 */
package com.model

import com.google.gson.annotations.SerializedName

data class TaskProgressEntity(
    @SerializedName("task")
    val task: Task?,
    @SerializedName("progress")
    val progress: Progress,
    @SerializedName("award")
    val award: String = "",
    @SerializedName("level")
    val level: Int = 1,
    @SerializedName("pop_key")
    val popKey: String? = "live_task",
)
