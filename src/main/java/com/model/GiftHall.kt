/*
 * Gson-mapped, Serializable hall entry; only action and background may be null.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GiftHall(
    @SerializedName("is_show") val isShow: Int,
    val name: String,
    val icon: String,
    val finish:Int,
    val target:Int,
    val action:String?,
    val background:String?

) : Serializable
