/*
 * Groups a Userinfo, a ThemeVideoListBean and a VoteUserInfo list; the JSON key votes_total fills
 * votesTotal, and every field has a default.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class MyThemeEventVideoDetailBean(
    val user: ThemeVideoListBean.Userinfo = ThemeVideoListBean.Userinfo(),
    val video: ThemeVideoListBean = ThemeVideoListBean(),
    val votes: List<ThemeEventVideoDetailBean.VoteUserInfo> = listOf(),
    @SerializedName("votes_total")
    val votesTotal: Int = 0
)
