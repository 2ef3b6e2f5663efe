/*
 * Declares the Retrofit endpoints for phone, email and user-id checks, SMS and email codes,
 * passwords, login, user info and location. Every call is an HTTP GET, so every value, passwords
 * and codes included, goes into the URL query string, one parameter per map entry. Retrofit
 * rejects a map holding a null key or value with IllegalArgumentException. Each method returns an
 * Observable of BaseResponse whose payload is either a model or a raw string.
 */
package com.belviria.common.troll.api

import com.belviria.common.troll.BaseResponse
import com.model.CheckPhoneModel
import com.model.LocationCode
import com.model.UserInfo
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.QueryMap
import io.reactivex.rxjava3.core.Observable

interface LoginApiService {
    @GET("user/check-phone")
    fun checkUserPhone(@QueryMap map: Map<String?, String?>): Observable<BaseResponse<CheckPhoneModel.Data?>?>

    @GET("user/check-email")
    fun checkUserEmail(@QueryMap map: Map<String?, String?>): Observable<BaseResponse<CheckPhoneModel.Data?>?>

    @GET("user/check-userid")
    fun checkUserId(@QueryMap map: Map<String?, String?>): Observable<BaseResponse<CheckPhoneModel.Data?>?>

    /**
     * Only this call and login also take headers; each headerMap entry becomes one request header.
     */
    @GET("user/check-sms-code")
    fun checkUserPhoneBySms(@HeaderMap headerMap: Map<String, String>, @QueryMap map: Map<String?, String?>): Observable<BaseResponse<String?>?>

    @GET("user/sms")
    fun sendSms(@QueryMap map: Map<String?, String?>): Observable<BaseResponse<UserInfo?>?>

    @GET("user/send-email")
    fun sendEmailCode(@QueryMap map: Map<String?, String?>): Observable<BaseResponse<String?>?>

    @GET("user/set-password")
    fun setPwd(@QueryMap map: Map<String?, String?>): Observable<BaseResponse<String?>?>

    @GET("user/set-gender")
    fun perfectInfo(@QueryMap map: Map<String?, String?>): Observable<BaseResponse<String?>?>

    @GET("user/change-pwd")
    fun changePwd(@QueryMap map: Map<String?, String?>): Observable<BaseResponse<String?>?>

    @GET("user/login")
    fun login(@HeaderMap headerMap: Map<String, String>, @QueryMap map: Map<String?, String?>): Observable<BaseResponse<String?>?>

    /**
     * Hits the same path as getLoginUserInfo; calling it without an argument sends
     * infos=need_improve_info and leaves the payload as a raw string.
     */
    @GET("user/info")
    fun getPerfectHas(@Query("infos") infos: String = "need_improve_info"): Observable<BaseResponse<String?>?>

    @GET("user/info")
    fun getLoginUserInfo(@Query("infos") infos: String): Observable<BaseResponse<UserInfo?>?>

    @GET("user/location")
    fun getCountryCodeByIP(): Observable<BaseResponse<LocationCode?>?>

    @GET("public/captcha-refresh")
    fun refreshCaptcha(@QueryMap map: Map<String?, String?>): Observable<BaseResponse<String?>?>

    @GET("user/reset-pwd-by-email")
    fun resetPwdEmail(@QueryMap map: Map<String?, String?>): Observable<BaseResponse<String?>?>

}
