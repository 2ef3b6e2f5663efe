package com.model

import com.google.gson.annotations.SerializedName

/**
 * @Description: Login Model
 */
data class LoginModel(

    @field:SerializedName("avatar")
    val avatar: String,

    @field:SerializedName("birthday")
    val birthday: String,

    @field:SerializedName("country")
    val country: String,

    @field:SerializedName("domain")
    val domain: String,

    @field:SerializedName("file_domain")
    val fileDomain: String,

    @field:SerializedName("gender")
    val gender: Int,

    @field:SerializedName("is_new")
    val isNew: Int,

    @field:SerializedName("new_coins")
    val newCoins: Int,

    @field:SerializedName("need_perfect_info")
    val needPrefectInfo: Int,

    @field:SerializedName("nickname")
    val nickname: String,

    @field:SerializedName("token")
    val token: String,

    @field:SerializedName("uid")
    val uid: Int,
) : BaseResponseMode()
