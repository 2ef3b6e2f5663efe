package com.renmeza.Rhythm.api.service

import io.reactivex.rxjava3.core.Observable
import com.belviria.common.troll.BaseResponse
import com.norravo.avchat.dating.MatchHistory
import com.renmeza.Rhythm.api.entity.AvChatMaleBean
import com.renmeza.Rhythm.api.entity.AvChatUserBean
import com.renmeza.Rhythm.api.entity.MateChatSettingBean
import com.renmeza.Rhythm.api.entity.SpeedDatingInfo
import com.renmeza.Rhythm.api.entity.UserIncome
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Matching and 1v1-call requests: the call partner lists, the dating pick from the index, the
 * match history, the random-call setting and the anchor's income.
 */
interface MatchApiService {

    //room/join-dating-from-index
    @GET("room/join-dating-from-index")
    fun getClickScroll(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<SpeedDatingInfo>>

    //dating/chat-log
    @GET("dating/chat-log")
    fun getMatchLog(@Query("page") page: Int) : Observable<BaseResponse<List<MatchHistory>>>

    //user-setting/create
    @GET("user-setting/create")
    fun setChatState(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //room/dating-user-list
    @GET("room/dating-user-list")
    fun getRecommendList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<List<AvChatUserBean>?>>

    @GET("user/income")
    fun getIncome() : Observable<BaseResponse<UserIncome?>>

    //coin/chat-setting
    @GET("coin/chat-setting")
    fun getChatSetting() : Observable<BaseResponse<MateChatSettingBean?>>

    //room/new-male-list
    @GET("room/new-male-list")
    fun getAvChatFreshMaleList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<AvChatMaleBean?>>

    //room/nearby-male-list
    @GET("room/nearby-male-list")
    fun getAvChatNearbyMaleList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<AvChatMaleBean?>>

    //user/log-analysis
    @GET("user/log-analysis")
    fun uploadEvent(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>
}
