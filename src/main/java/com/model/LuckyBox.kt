/*
 * Carries one lucky box record whose JSON keys are named in each SerializedName annotation, and
 * being Serializable lets instances pass through Java serialization.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default (an empty string or zero), Kotlin also generates a
 * no-argument constructor for this class.
 */
data class LuckyBox(
    @SerializedName("id") val id: String = "",
    @SerializedName("uid") val uid: String = "",
    @SerializedName("avatar") val avatar: String = "",
    @SerializedName("start_at") val startAt: Long = 0L,
    @SerializedName("expire_at") val expireAt: Long = 0L,
    @SerializedName("left_number") val leftNumber: Long = 0L,
    @SerializedName("left_amount") val leftAmount: Long = 0L,
    @SerializedName("condition_title") val conditionTitle: String = "",
    @SerializedName("condition_state") val conditionState: Int = 0,
    @SerializedName("create") val create: Int = 0,
    @SerializedName("remove") val remove: Int = 0

): Serializable
