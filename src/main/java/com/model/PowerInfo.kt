/*
 * Gson-mapped holder for two Long power values and a mutable Int is_show field.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class PowerInfo(@SerializedName("is_show") var is_show: Int,
                     @SerializedName("user_power") val userPower: Long,
                     @SerializedName("config_power") val configPower: Long)
