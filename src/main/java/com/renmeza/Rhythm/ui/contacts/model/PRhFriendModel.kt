/*
 * Gson shape of a mutual follow reply: the count comes as a string, and the user list may be
 * absent, giving null.
 */
package com.renmeza.Rhythm.ui.contacts.model

import com.google.gson.annotations.SerializedName
import com.model.BaseResponseMode
import com.model.UserInfo

data class PRhFriendModel(@SerializedName("mutual_follow_count") val count: String,@SerializedName("mutual_follow_list") val list: ArrayList<UserInfo>?): BaseResponseMode()
