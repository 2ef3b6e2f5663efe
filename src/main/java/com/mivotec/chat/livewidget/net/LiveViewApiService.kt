package com.mivotec.chat.livewidget.net

import com.mivotec.chat.livewidget.model.RecentContacts
import com.belviria.common.troll.BaseResponse
import com.model.FansList
import retrofit2.http.GET
import retrofit2.http.QueryMap
import io.reactivex.rxjava3.core.Observable as ApiCall

interface LiveViewApiService {
    /**
     * Each map entry is sent as a query parameter; an empty map sends none.
     */
    @GET(value = "fans-club/rank")
    fun fansClubRank(@QueryMap map: Map<String, String>): ApiCall<FansList>

    @GET("chat/recent-talked")
    fun getRecentContacts(): ApiCall<BaseResponse<RecentContacts>>
}
