package com.renmeza.Rhythm.api.service

import io.reactivex.rxjava3.core.Observable
import com.belviria.common.troll.BaseResponse
import com.model.VipPrivilegeSettingInfo
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The VIP privilege switches: read them all, and set one by key and value.
 */
interface VipService {

    @GET("user-setting/vip-privileges-settings")
    fun getVipPrivilegeSetting() : Observable<BaseResponse<VipPrivilegeSettingInfo>>

    //user-setting/create
    @GET("user-setting/create")
    fun vipPrivilegeSetting(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String?>>
}
