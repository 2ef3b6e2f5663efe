package com.belviria.common.troll.intercepter

import com.belviria.common.troll.util.HeaderInjectHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 向请求注入公共请求头
 */
class BTHeaderParamInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(HeaderInjectHelper.injectHeaderParams(request) ?: request)
    }
}
