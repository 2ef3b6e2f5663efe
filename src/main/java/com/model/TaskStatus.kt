/*
 * BaseResponseMode subclass adding an integer undraw field and user id.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class TaskStatus(
    @SerializedName("undraw")
    val undraw: Int,
    @SerializedName("uid")
    val uid: String = ""
) : BaseResponseMode()
