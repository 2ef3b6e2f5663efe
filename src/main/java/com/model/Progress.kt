/*
 * Gson-mapped progress figures: Int income and time, Float progress values, and a String income
 * target.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class Progress(@SerializedName("income") val income: Int = 0,
                    @SerializedName("income_progress") val incomeProgress: Float = 0f,
                    @SerializedName("time_progress") val timeProgress: Float = 0f,
                    @SerializedName("income_target") val incomeTarget: String = "0",
                    @SerializedName("time") val time: Int = 0)
