/*
 * Gson fills this follow response from follow_count, kept as a string, and follow_list, a user
 * list that may be null.
 */
package com.renmeza.Rhythm.api.entity

import com.google.gson.annotations.SerializedName
import com.model.BaseResponseMode
import com.model.UserInfo
import java.util.ArrayList

data class FansInfo(

    @SerializedName("follow_count")
    val count: String,

    @SerializedName("follow_list")
    val list: ArrayList<UserInfo>?
) : BaseResponseMode()
