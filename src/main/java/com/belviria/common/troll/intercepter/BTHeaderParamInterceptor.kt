package com.belviria.common.troll.intercepter

import com.belviria.common.troll.util.HeaderInjectHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 给请求加上公共请求头(Content-Type、User-Agent)，见 HeaderInjectHelper
 */
class BTHeaderParamInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = HeaderInjectHelper.injectHeaderParams(request) ?: request
        return chain.proceed(newRequest)
    }
}
