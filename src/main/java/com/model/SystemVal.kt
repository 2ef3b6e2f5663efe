package com.model

import com.google.gson.annotations.SerializedName

//系统配置
data class SystemVal(
    //下一个房间的api
    @field:SerializedName("next_room_api")
    val nextRoomApi: String?,
    //pk的频道
    @field:SerializedName("pk_stream_channel")
    val pkStreamChannel: String?,
    //金花费用
    @field:SerializedName("goldenflower_fee")
    val goldenFlowerFee: String?,
    //预加载
    @field:SerializedName("enable_preload")
    val enable_preload: String?,
    //房间后台
    @field:SerializedName("enable_back_room")
    val enableBackRoom: String?,
    //收集温度
    @field:SerializedName("android_collect_temperature")
    val androidCollectTemperature: String?,
    //系统Android截屏原帧
    @field:SerializedName("system_android_screenshot_original_frame")
    val screenshotOriginalFrame: String?,
    //美颜画质打分
    @field:SerializedName("android_open_beauty_quality_score")
    val openBeautyQualityScore: String?,
    //Android进入后台后退出应用间隔
    @field:SerializedName("android_exit_app_time")
    val androidExitAppTime: String?,
    //H5静态化
    @field:SerializedName("h5_static_file_json")
    val h5StaticFileJson: String?
):BaseResponseMode()
