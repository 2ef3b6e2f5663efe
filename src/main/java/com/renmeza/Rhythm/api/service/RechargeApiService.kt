package com.renmeza.Rhythm.api.service

import io.reactivex.rxjava3.core.Observable
import com.belviria.common.troll.BaseResponse
import com.renmeza.Rhythm.ui.mine.model.CoinsInfo
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The coin store: the pay page fields of user/info, the user's coins and the last payments.
 */
interface RechargeApiService {

    //user/info?infos=pay_url|pay_url_mini
    @GET("user/info")
    fun getRechargeMode(@Query("infos") infos: String) : Observable<BaseResponse<String>>

    //pay/coins
    @GET("pay/coins")
    fun getMyCoinsInfo() : Observable<BaseResponse<CoinsInfo>>

    //pay/last-pay-list
    @GET("pay/last-pay-list")
    fun getLastPayList() : Observable<BaseResponse<List<String>>>
}
