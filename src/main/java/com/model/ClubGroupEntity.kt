/*
 * Gson model of a club group: its timestamp under s_t_ms, id, name, status and avatar strings.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class ClubGroupEntity(
    @SerializedName("s_t_ms") val sTMs:Long=0,
    @SerializedName("club_group_id") val clubGroupId:String="",
    @SerializedName("club_name") val clubName:String="",
    @SerializedName("club_group_avatars") val clubGroupAvatars:List<String>?,
    @SerializedName("status")
    val status:String=""
)
