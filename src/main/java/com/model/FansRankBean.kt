/*
 * Models a fan ranking response: page texts, the caller's rank and score, and the ranked users,
 * built on BaseResponseMode.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * rankNum is read as a string, while rank and score are ints; list reuses the room user type from
 * RoomUserListBean.
 */
data class FansRankBean (
    @SerializedName("title")
    val title: String,
    @SerializedName("intro")
    val intro: String,
    @SerializedName("my_tips")
    val myTips: String,
    @SerializedName("rank_num")
    val rankNum: String,
    @SerializedName("rank")
    val rank:Int,
    @SerializedName("score")
    val score: Int,
    @SerializedName("list")
    val list: ArrayList<RoomUserListBean.Data.SubData.User>
) : BaseResponseMode()
