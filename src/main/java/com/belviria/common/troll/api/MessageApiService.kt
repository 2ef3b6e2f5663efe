/*
 * Declares Retrofit calls for site messages, the push token, IM use, group consultation and
 * questions, VIP grading, the recommended anchor list and follow do-not-disturb settings. All are
 * GETs whose map entries become query parameters, and each payload stays a raw string for the
 * caller to parse.
 */
package com.belviria.common.troll.api

import com.belviria.common.troll.BaseResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap
import io.reactivex.rxjava3.core.Observable

/**
 * Most methods take a non-null Map<String, String>; setFCMPushToken alone accepts a mutable map
 * with nullable types, which Retrofit still rejects if a null actually appears.
 */
interface MessageApiService {

    /**
     *  站内消息发送接口
     */
    @GET("site/msg-send")
    fun siteMsgSend(@QueryMap map: Map<String, String>): Observable<BaseResponse<String?>?>

    /**
     *  设置上传谷歌推送token接口
     */
    @GET("system/push-token")
    fun setFCMPushToken(@QueryMap map: MutableMap<String?, String?>): Observable<BaseResponse<String?>?>


    /**
     * Like groupConsult and getRecommendAnchorList, this sends no query parameters at all.
     */
    @GET("im/use")
    fun getIMUse(): Observable<BaseResponse<String?>?>

    /**
     * 群咨询接口
     */
    @GET("op/group-consult")
    fun groupConsult(): Observable<BaseResponse<String?>?>

    /**
     * 开启群提问接口
     */
    @GET("op/group-question-open")
    fun groupQuestionOpen(@QueryMap map: Map<String, String>): Observable<BaseResponse<String?>?>

    /**
     * 结束群提问接口
     */
    @GET("op/group-question-finish")
    fun groupQuestionFinish(@QueryMap map: Map<String, String>): Observable<BaseResponse<String?>?>

    /**
     * vip服务评价接口
     */
    @GET("op/vip-question-grade")
    fun vipServiceEvaluate(@QueryMap map: Map<String, String>): Observable<BaseResponse<String?>?>

    /**
     * 群提问评价接口
     */
    @GET("op/group-question-grade")
    fun groupQuestionGrade(@QueryMap map: Map<String, String>): Observable<BaseResponse<String?>?>

    /**
     * 获取推荐主播列表接口
     */
    @GET("user/dating-top5")
    fun getRecommendAnchorList(): Observable<BaseResponse<String?>?>

    /**
     * 群通知接口
     */
    @GET("op/group-notice")
    fun groupNotice(@QueryMap map: Map<String, String>): Observable<BaseResponse<String?>?>

    /**
     * 获取用户关注设置，免打扰
     */
    @GET("user-fav/get-disturb-setting")
    fun getUserFavSetting(@QueryMap map: Map<String, String>): Observable<BaseResponse<String?>?>

    /**
     * 用户关注设置，免打扰
     */
    @GET("user-fav/set-disturb")
    fun userFavSetting(@QueryMap map: Map<String, String>): Observable<BaseResponse<String?>?>

}
