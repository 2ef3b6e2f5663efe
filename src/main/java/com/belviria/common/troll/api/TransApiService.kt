/*
 * Declares Retrofit GETs for translations: one fetches all resources for a language_version, the
 * other passes arbitrary map entries as query parameters; both return the payload as a raw string.
 */
package com.belviria.common.troll.api

import com.belviria.common.troll.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import io.reactivex.rxjava3.core.Observable

interface TransApiService {

    /**
     * 获取对应版本的全部翻译资源
     */
    @GET("system/get-language")
    fun getAllTranslateResource(@Query("language_version") version: String): Observable<BaseResponse<String?>?>

    /**
     * 统一多语言翻译接口
     */
    @GET("system/tran")
    fun translateText(@QueryMap map: Map<String, String>): Observable<BaseResponse<String?>?>

}
