/*
 * Declares GET endpoints for reading tips and rules text and user settings, and for listing,
 * creating, editing, deleting and choosing the default auto-reply phrase, each returning an
 * Observable of BaseResponse. Every call passes its values as separate query parameters, so phrase
 * content travels URL-encoded in the query string rather than in a body.
 */
package com.norravo.avchat.api.service

import com.belviria.common.troll.BaseResponse
import com.model.AutoReplyModel
import com.model.RuleAndTipsModel
import com.model.UserSettingModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface AutoReplyConfigApiService {
    /**
     * 获取tips/rules的配置文本信息
     * */
    @GET("user/info")
    fun getTipsAndRules(@Query("infos")info:String): Observable<BaseResponse<RuleAndTipsModel>>

    /**
     * 获取自动回复短语列表
     * */
    @GET("user-msg/list")
    fun getAutoReplyList(@Query("type")info:String): Observable<BaseResponse<AutoReplyModel>>

    /**
     * 编辑自动回复短语
     * */
    @GET("user-msg/edit")
    fun editAutoReplay(@Query("type")type:String,@Query("content")content:String,@Query("id")id:String): Observable<BaseResponse<String>>

    /**
     * 设置默认自动回复短语
     * */
    @GET("user-msg/set-default")
    fun setDefaultReply(@Query("type")type:String,@Query("id")id:String): Observable<BaseResponse<String>>

    /**
     * 自定义创建自动回复短语
     * */
    @GET("user-msg/create")
    fun createAutoReplay(@Query("type")type:String,@Query("content")content:String): Observable<BaseResponse<String>>

    /**
     * 删除自动回复短语
     * */
    @GET("user-msg/del")
    fun deleteAutoReply(@Query("type")type:String,@Query("id")id: String): Observable<BaseResponse<String>>

    /**
     * Uses the same user/info path as getTipsAndRules; only the infos value and the payload type
     * differ, so the response for the given key must match UserSettingModel's shape.
     */
    @GET("user/info")
    fun getUserSetting(@Query("infos")setting:String): Observable<BaseResponse<UserSettingModel>>
}
