/*
 * Retrofit endpoints for match history: one page of MatchHistory entries selected by page number,
 * and a parameterless call that clears the log.
 */
package com.norravo.avchat.api.service

import com.belviria.common.troll.BaseResponse
import com.norravo.avchat.dating.MatchHistory
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface MatchHistoryApiService {

    @GET("dating/chat-log")
    fun getMatchLog(
        @Query("page") page: Int
    ): Observable<BaseResponse<List<MatchHistory>>>

    @GET("dating/clear-chat-log")
    fun clearMatchHistory(

    ): Observable<BaseResponse<String>>

}
