package com.renmeza.Rhythm.api.service

import io.reactivex.rxjava3.core.Observable
import com.belviria.common.troll.BaseResponse
import com.renmeza.Rhythm.api.entity.FeeModel
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The call price a user sets for video chats (setting key video_chat_jia).
 */
interface FeeSettingApiService {

    //user/video-jia-info
    @GET("user/video-jia-info")
    fun getVideoPrice() : Observable<BaseResponse<FeeModel.Data>>

    //user-setting/create
    @GET("user-setting/create")
    fun setVideoPrice(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<FeeModel.Data>>
}
