/*
 * Retrofit calls that send caller-supplied headers to a URL chosen at call time, either as a GET
 * with query parameters or as a form-encoded POST with fields, and emit one BaseResponse<String>
 * through an RxJava Observable.
 */
package com.belviria.common.activity.webview

import com.belviria.common.troll.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Every entry of each map becomes one header, query parameter or form field.
 */
interface WebViewApiService {

    /**
     * get、QueryMap
     */
    @GET
    fun doGetURL(
        @HeaderMap header: Map<String, String>,
        @Url url: String,
        @QueryMap map: Map<String, String>
    ): Observable<BaseResponse<String>>

    /**
     * post、FieldMap
     */
    @FormUrlEncoded
    @POST
    fun doPostURL(
        @HeaderMap header: Map<String, String>,
        @Url url: String,
        @FieldMap map: Map<String, String>
    ): Observable<BaseResponse<String>>

}
