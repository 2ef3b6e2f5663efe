/*
 * Holds PK settings read from snake_case JSON keys: whether friend PK rooms are on, the PK
 * duration, the chosen sticker and progress icon, and the lists of options for each.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * friend_switch defaults to 1; the other numbers default to 0 and the lists to null.
 */
data class PkSetEntity (
    //是否开启创建pk房间
    @SerializedName("friend_switch")
    val friend_switch: Int = 1,

    //房间内好友pk时长
    @SerializedName("pk_duration")
    val pk_duration: Int = 0,

    @SerializedName("sticker_id")
    val sticker_id: Int = 0,


    //好友pk 进度条时长类型
    @SerializedName("friend_pk_duration_list")
    val friend_pk_duration_list: List<String>? = null,

    //贴纸列表
    @SerializedName("sticker_list")
    val sticker_list: List<ItemStickerEntity>? = null,

    @SerializedName("progress_icon")
    val progress_icon: Int = 0,

    @SerializedName("progress_icon_list")
    val progress_icon_list: List<ItemProgressIconEntity>? = null

)
