/*
 * Gson fills this favourites response from fav_count, kept as a string, and fav_list, a user list
 * that may be null.
 */
package com.renmeza.Rhythm.api.entity

import com.google.gson.annotations.SerializedName
import com.model.BaseResponseMode
import com.model.UserInfo
import java.util.ArrayList

data class FavInfo(

    @SerializedName("fav_count")
    val count: String,

    @SerializedName("fav_list")
    val list: ArrayList<UserInfo>?
) : BaseResponseMode()
