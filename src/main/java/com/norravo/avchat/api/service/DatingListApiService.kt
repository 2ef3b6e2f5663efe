/*
 * Declares Retrofit GET endpoints that return RxJava Observables of BaseResponse: a
 * PopListData2.Data list and a cover update, both taking free-form query maps, plus a
 * parameterless dating start-info fetch.
 */
package com.norravo.avchat.api.service

import com.belviria.common.troll.BaseResponse
import com.model.PopListData2
import com.model.TRTCSDKConfig
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface DatingListApiService {

    @GET("pop/list")
    fun getDatingListData(@QueryMap map: @JvmSuppressWildcards Map<String, String>): Observable<BaseResponse<List<PopListData2.Data>>>

    @GET("user/update")
    fun updateDaingCover(@QueryMap map: @JvmSuppressWildcards Map<String, String>): Observable<BaseResponse<String>>

    @GET("dating/start-info")
    fun datingStartInfo(): Observable<BaseResponse<TRTCSDKConfig.Data>>

}
