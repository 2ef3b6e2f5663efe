/*
 * Describes one treasure task as decoded from JSON, with each property tied to its snake_case key
 * by SerializedName. Progress and target appear twice: as flat Long fields on the task, and again
 * nested under task_progress. Every class implements Serializable so the whole tree can travel as
 * one object.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TreasureTask (
    @SerializedName("id")
    val id:String?="",
    @SerializedName("finish_at")
    val finishAt:Long=0,
    @SerializedName("target_time")
    val targetTime:Long=0,
    @SerializedName("progress_time")
    val progressTime:Long=0,
    @SerializedName("prize_icon")
    val prizeIcon:String?=null,
    @SerializedName("draw_prize_at")
    val drawPrizeAt:Long?=null,
    @SerializedName("task_progress")
    val taskProgress: TaskProgress?
):Serializable{
    data class TaskProgress(
        @SerializedName("progress")
        val progress: Progress?,
        @SerializedName("target")
        val target: Target?
    ):Serializable{
        /**
         * Progress has the same fields as Target, so progress and goal can be compared field by
         * field.
         */
        data class Progress(
            @SerializedName("time_second")
            val timeSecond: Int = 0,
            @SerializedName("time")
            val time: Int = 0
        ): Serializable

        data class Target(
            @SerializedName("time_second")
            val timeSecond: Int = 0,
            @SerializedName("time")
            val time: Int = 0
        ): Serializable
    }
}
