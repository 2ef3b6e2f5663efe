package com.renmeza.Rhythm.api.service

import io.reactivex.rxjava3.core.Observable
import com.belviria.common.troll.BaseResponse
import com.model.SayHelloBean
import com.renmeza.Rhythm.api.entity.AccostTemplateInfo
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Greeting messages (user-msg): the auto reply, the greeting template of a state and the
 * greeting itself.
 */
interface SayHelloApiService {

    //user-msg/create
    @GET("user-msg/create")
    fun autoReply(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //user-msg/detail
    @GET("user-msg/detail")
    fun getSayHelloTemplate(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<AccostTemplateInfo>>

    @GET("user-msg/detail")
    fun getHiData(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<SayHelloBean>>
}
