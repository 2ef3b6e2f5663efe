/*
 * Gson shape of a follow list reply: the count arrives as a string, and the list may be null.
 */
package com.renmeza.Rhythm.ui.contacts.model

import com.google.gson.annotations.SerializedName
import com.model.BaseResponseMode
import com.model.UserInfo

data class PRhFansModel(@SerializedName("follow_count") val count: String,@SerializedName("follow_list") val list: ArrayList<UserInfo>?): BaseResponseMode()
