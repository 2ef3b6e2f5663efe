/*
 * Declares a Retrofit GET for the online resource endpoint, sending each map entry as a query
 * parameter.
 */
package com.belviria.common.troll.api

import com.belviria.common.troll.BaseResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap
import io.reactivex.rxjava3.core.Observable

interface AssetsLoaderApiService {

    @GET("system/online-resource")
    fun getResourceInfo(@QueryMap map: Map<String?, String?>): Observable<BaseResponse<String?>?>
}
