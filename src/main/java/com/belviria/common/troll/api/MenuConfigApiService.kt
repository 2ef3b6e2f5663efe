/*
 * Declares Retrofit calls for skin settings and system values: skins come by GET, optionally
 * narrowed by the _page query, while system values are POSTed with a caller-built request body.
 */
package com.belviria.common.troll.api

import com.belviria.common.troll.BaseResponse
import com.model.SystemSkinModel
import com.model.SystemVal
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

/**
 * 菜单服务类
 */
interface MenuConfigApiService {

    /**
     * 按页面获取皮肤配置
     * @param page 页面标识
     */
    @GET("system/skin")
    fun getSystemSkinByPage(@Query("_page") page: String): Observable<BaseResponse<SystemSkinModel.Pages.Index?>?>

    /**
     * Without _page the same path is parsed as the full SystemSkinModel.
     */
    @GET("system/skin")
    fun getSystemSkin(): Observable<BaseResponse<SystemSkinModel?>?>

    /**
     * 获取系统配置值
     */
    @POST("system/system-val")
    fun getSystemVal(@Body body: RequestBody): Observable<BaseResponse<SystemVal?>?>


}
