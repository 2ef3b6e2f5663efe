/*
 * A BaseResponseMode response in which Gson maps to_ward_count into count as a String and
 * to_ward_list into list, which may be null and must be checked.
 */
package com.renmeza.Rhythm.ui.mine.model

import com.google.gson.annotations.SerializedName
import com.model.BaseResponseMode
import com.model.UserInfo
import java.util.ArrayList

data class ToWardModel(
    @SerializedName("to_ward_count")
    val count:String,
    @SerializedName("to_ward_list")
    val list:ArrayList<UserInfo>?
):BaseResponseMode()
