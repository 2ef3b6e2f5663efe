/*
 * Declares Retrofit GET endpoints for the live room and one user setting. Each method returns an
 * RxJava Observable wrapping a BaseResponse, and Retrofit sends the request only once that
 * Observable is subscribed. The two methods that take a map send each entry as a query parameter.
 */
package com.mivotec.chat.refactor.net

import com.mivotec.chat.refactor.module.live.adapter.LivingTypeBean
import com.mivotec.chat.refactor.module.live.liveBottomTool.eneity.MsgDisplayOptionsEntity
import com.mivotec.chat.refactor.module.live.liveBottomTool.eneity.ToolBoxEntity
import com.belviria.common.troll.BaseResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap
import io.reactivex.rxjava3.core.Observable

interface LiveApiService {
    /**
     * 直播类型标签
     */
    @GET("room/get-tag-list")
    fun livingType(): Observable<BaseResponse<List<LivingTypeBean>>>

    /**
     * 消息显示定制
     */
    @GET("room/msg-display-options")
    fun msgDisplayOptions(): Observable<BaseResponse<List<MsgDisplayOptionsEntity>>>

    /**
     * 直播间工具栏
     */
    @GET("live/toolbox")
    fun liveToolbox(
        @QueryMap params: Map<String, String>
    ): Observable<BaseResponse<ToolBoxEntity>>

    /**
     * 隐私模式开关
     */
    @GET("user-setting/set-screen-recording")
    fun settingScreenRecording(
        @QueryMap params: Map<String, String>
    ): Observable<BaseResponse<String>>

    /**
     * Takes no parameters and yields a String payload, like settingScreenRecording.
     */
    @GET("rate-pop/fake")
    fun ratePopFake(): Observable<BaseResponse<String>>
}
