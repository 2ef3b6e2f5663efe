/*
 * Wraps a ward count, which is kept as a string, and a list of users that may be null.
 */
package com.renmeza.Rhythm.ui.mine.model

import com.google.gson.annotations.SerializedName
import com.model.BaseResponseMode
import com.model.UserInfo

data class WardModel(
    @SerializedName("ward_count")
    val count: String,
    @SerializedName("ward_list")
    val list: ArrayList<UserInfo>?
) : BaseResponseMode()
