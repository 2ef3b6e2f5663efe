/*
 * Gson maps the user_status and is_fav JSON keys onto these fields.
 */
package com.renmeza.Rhythm.api.entity

import com.google.gson.annotations.SerializedName

data class UserStatusInfo(var uid:Int, @SerializedName("user_status") var userStatus:Int,@SerializedName("is_fav") var isFav:String?){

}
