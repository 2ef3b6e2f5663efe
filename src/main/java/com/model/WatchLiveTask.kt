/*
 * Gson-mapped watch task with flat timing fields plus a nested task_progress holding progress and
 * target durations.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * taskProgress has no default, so Kotlin callers must pass it explicitly, unlike every other
 * field.
 */
data class WatchLiveTask(
	@SerializedName("id") 			val id: String? = "",
	@SerializedName("finish_at") 		val finishAt: Long = 0, // timestamp end time
	@SerializedName("target_time") 		val targetTime: Long = 0, // total watch time
	@SerializedName("progress_time") 		val progressTime: Long = 0, // watch time
	@SerializedName("prize_icon") 		val prizeIcon: String? = null, // prize icon
	@SerializedName("draw_prize_at") 		val drawPrizeAt: Long? = null, // timestamp draw prize time
	@SerializedName("task_progress") 		val taskProgress: TaskProgress?,
) {
	data class TaskProgress(
		@SerializedName("progress") 		val progress: Progress?,
		@SerializedName("target") 		val target: Target?,
	) {
		/**
		 * Progress and Target share the same two fields, so they can be compared field by field.
		 */
		data class Progress(
			@SerializedName("time_second") 		val timeSecond: Int = 0,
			@SerializedName("time") 		val time: Int = 0,
		)

		data class Target(
			@SerializedName("time_second") 		val timeSecond: Int = 0,
			@SerializedName("time") 		val time: Int = 0,
		)
	}
}
