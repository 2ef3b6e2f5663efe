/*
 * Declares one Retrofit GET that reports a file name through the filename query parameter.
 */
package com.belviria.common.troll.api

import com.belviria.common.troll.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface UploadFileApiService {

    @GET("user/log-analysis")
    fun uploadSuccess(@Query("filename") name: String): Observable<BaseResponse<String?>?>
}
