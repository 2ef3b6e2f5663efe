/*
 * Serializable Gson model pairing a nullable prize list with a nullable treasure task.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TaskLiveDrawEntity(
    @SerializedName("prizes")val prizes: List<PrizesItem>?, // 奖品列表
    @SerializedName("treasure_task")val treasureTask: TreasureTask?, // 任务对象
) : Serializable
