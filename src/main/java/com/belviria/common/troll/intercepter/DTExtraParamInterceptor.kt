package com.belviria.common.troll.intercepter

import com.norravo.request.RtcRequestHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 向请求注入公参（经请求桥的 handleRequest，即 ParamInjectHelper.injectParams）
 */
class DTExtraParamInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(RtcRequestHelper.requestBridge?.handleRequest(request) ?: request)
    }
}
