/*
 * Declares one Retrofit GET that sends a command string as the single command query parameter.
 */
package com.belviria.common.troll.api

import com.belviria.common.troll.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface HeartBeatCmdApiService {
    @GET("user/del-command")
    fun delCommandUser(@Query("command") command: String): Observable<BaseResponse<String?>?>

}
