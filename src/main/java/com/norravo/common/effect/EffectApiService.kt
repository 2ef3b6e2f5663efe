/*
 * Retrofit endpoints for beauty effects: a POST that returns the sticker resource list and a POST
 * that returns beauty parameters for a given device level, each as an RxJava Observable of
 * BaseResponse.
 */
package com.norravo.common.effect

import io.reactivex.rxjava3.core.Observable
import com.belviria.common.troll.BaseResponse
import com.bytedance.labcv.demo.ui.fragment.effect.BeautyParams
import com.bytedance.labcv.demo.ui.fragment.effect.EffectStickerBean
import retrofit2.http.POST
import retrofit2.http.Query

interface EffectApiService {
    @POST("system/beauty-resource")
    fun getSticker(): Observable<BaseResponse<List<EffectStickerBean>>>

    //获取美颜参数
    @POST("system/beauty-params")
    fun getBeautyParams(@Query("device_level") deviceLevel: String): Observable<BaseResponse<BeautyParams>>
}
