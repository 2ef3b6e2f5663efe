/*
 * Gson-mapped, Serializable timing and state data that AnswerActivity carries in its detail field.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for absent JSON keys.
 */
data class AnswerActivityDetail(
        @SerializedName("seconds") val seconds: Long = 0,
        @SerializedName("jackpot") val jackpot: Int = 0,
        @SerializedName("pre_start_at") val preStartAt: Long = 0,
        @SerializedName("link") val link: String = "",
        @SerializedName("term") val term: Int = 0,
        @SerializedName("state") val state: Int = 0,
        @SerializedName("pre_end_at") val preEndAt: Long = 0,
        @SerializedName("start_at") val startAt: Long = 0
) : Serializable
