/*
 * Declares the Retrofit endpoints that PRhEditProfileApiProvider calls. Each is a GET whose
 * @QueryMap entries become URL query parameters, and each returns an Observable of
 * BaseResponse<String> that the provider runs through RetrofitManager.
 */
package com.renmeza.Rhythm.tools.myview.dragsquareimage

import com.belviria.common.troll.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface PRhEditProfileApiService {

    @GET("user/set")
    fun setUserInfo(@QueryMap map: Map<String, String>): Observable<BaseResponse<String>>

    @GET("user/update")
    fun updateUserInfo(@QueryMap map: Map<String, String>): Observable<BaseResponse<String>>

    /**
     * The provider's updateAvatars also uses this endpoint, adding clear_avatar to the map.
     */
    @GET("avatar/create")
    fun createAvatar(@QueryMap map: Map<String, String>): Observable<BaseResponse<String>>

    @GET("avatar/delete")
    fun deleteAvatar(@QueryMap map: Map<String, String>): Observable<BaseResponse<String>>

}
