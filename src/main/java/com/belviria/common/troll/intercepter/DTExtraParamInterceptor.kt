package com.belviria.common.troll.intercepter

import com.norravo.request.RtcRequestHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 给请求加上公共参数(登录后加密请求参数)，见 ParamInjectHelper
 */
class DTExtraParamInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = RtcRequestHelper.requestBridge?.handleRequest(request) ?: request
        return chain.proceed(newRequest)
    }
}
