/*
 * Declares the Retrofit endpoints for coin video chat, room-wide dating sessions, gifts, chat
 * ratings, video invites and a mask toggle, each returning an RxJava Observable of BaseResponse
 * around the payload. Eleven of the methods pass their arguments as a string map that Retrofit
 * appends as query parameters. liveConfig and popChatCancel instead send form-encoded POST bodies,
 * and popVideoChat is a POST with no parameters. The relative paths resolve against the base URL
 * of the Retrofit instance that builds the service.
 */
package com.norravo.avchat.api.service

import com.belviria.common.troll.BaseResponse
import com.model.ChatInModel
import com.model.ChatStartModel
import com.model.PopVideoChat
import com.model.StartDatingModel
import com.model.VideoInviteData
import com.model.VideoMask
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AVChatApiService {

    @FormUrlEncoded
    @POST("dating/living-config")
    fun liveConfig(@Field("living_dnd") dnd: Int): Observable<BaseResponse<String>>

    /**
     * 确认开始coin视频聊天
     * */
    @GET("coin/chat-start")
    fun startChatcoin(
        @QueryMap infoMap: Map<String, String>,
    ): Observable<BaseResponse<ChatStartModel>>

    /**
     * 开始（接收）coin视频聊天
     * */
    @GET("coin/chat-in")
    fun chatInCoin(
        @QueryMap infoMap: Map<String, String>,
    ): Observable<BaseResponse<ChatInModel>>

    /**
     * 取消coin（呼出）视频聊天
     * */
    @GET("coin/chat-cancel")
    fun chatCancel(
        @QueryMap infoMap: Map<String, String>,
    ): Observable<BaseResponse<String>>

    /**
     * coin视频聊天设置
     * */
    @GET("coin/chat-setting")
    fun coinChatSetting(
        @QueryMap infoMap: Map<String, String>,
    ): Observable<BaseResponse<String>>

    /**
     * 结束coin视频聊天
     * */
    @GET("coin/chat-end")
    fun coinChatEnd(
        @QueryMap infoMap: Map<String, String>,
    ): Observable<BaseResponse<String>>

    /**
     * 关闭框中取消
     * */
    @FormUrlEncoded
    @POST("coin/pop-chat-cancel")
    fun popChatCancel(
        @FieldMap infoMap: Map<String, String>,
    ): Observable<BaseResponse<String>>

    /**
     * 创建送礼记录/视频礼物
     * */
    @GET("gift-log/create")
    fun sendGift(
        @QueryMap infoMap: Map<String, String>,
    ): Observable<BaseResponse<String>>

    /**
     * 获取视频聊天弹窗
     * */
    @POST("room/pop-video-chat")
    fun popVideoChat(): Observable<BaseResponse<PopVideoChat>>

    /**
     * 开启整个房间dating会话
     * */
    @GET("room/start-dating")
    fun roomStartDating(): Observable<BaseResponse<StartDatingModel>>

    /**
     * 关闭整个房间dating会话
     * */
    @GET("room/end-dating")
    fun endRoomDating(): Observable<BaseResponse<String>>

    /**
     * AV评价
     * */
    @GET("staff/coin-chat-grade")
    fun avEvaluation(
        @QueryMap infoMap: Map<String, String>,
    ): Observable<BaseResponse<String>>

    /**
     * coin chat 转到 coin video
     * */
    @GET("coin/chat-to")
    fun chatTo(
        @QueryMap infoMap: Map<String, String>,
    ): Observable<BaseResponse<String>>

    //dating邀请
    @GET("coin/video-invite")
    fun videoInvite(@QueryMap param: Map<String, String>): Observable<BaseResponse<VideoInviteData>>

    /**
     * Takes the same free-form query map as videoInvite, so the keys the server expects must be
     * supplied by the caller; only a status string comes back.
     */
    @GET("coin/video-invite-action")
    fun videoInviteAction(@QueryMap param: Map<String, String>): Observable<BaseResponse<String>>

    /**
     * Like videoInviteAction, this returns just a status string and carries no invite data.
     */
    @GET("coin/video-invite-cancel")
    fun videoInviteCancel(@QueryMap param: Map<String, String>): Observable<BaseResponse<String>>

    /**
     * Shares the user/info path with the user-info lookups in AutoReplyConfigApiService. The infos
     * query picks the operation and defaults to "magisk_change", while open_magisk carries the
     * requested state.
     */
    @GET("user/info")
    fun switchMask(@Query("open_magisk")state: String, @Query("infos")info :String="magisk_change"): Observable<BaseResponse<VideoMask>>
}
