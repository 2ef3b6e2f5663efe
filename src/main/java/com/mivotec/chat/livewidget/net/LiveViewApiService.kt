/*
 * Retrofit endpoints for the live widgets: a fans-club rank query built from caller-supplied
 * parameters, and recent contacts wrapped in BaseResponse, both as RxJava Observables.
 */
package com.mivotec.chat.livewidget.net

import com.mivotec.chat.livewidget.model.RecentContacts
import com.belviria.common.troll.BaseResponse
import com.model.FansList
import retrofit2.http.GET
import retrofit2.http.QueryMap
import io.reactivex.rxjava3.core.Observable

interface LiveViewApiService {
    @GET(value = "fans-club/rank")
    fun fansClubRank(@QueryMap map: Map<String, String>): Observable<FansList>

    @GET("chat/recent-talked")
    fun getRecentContacts(): Observable<BaseResponse<RecentContacts>>
}
