package com.belviria.common.troll

import com.norravo.request.RtcRequestHelper
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Base OkHttp clients by line type: USER_DNS_CLINE resolves hosts through OkhttpDns, any other type
 * uses the system resolver. The request bridge may build the client itself.
 */
class BaseHttpHelper private constructor() {

    companion object {
        private const val TIMEOUT_SECONDS = 30L

        private val sInstance by lazy { BaseHttpHelper() }

        @JvmStatic
        fun getInstance(): BaseHttpHelper = sInstance
    }

    fun getOkHttpClient(type: Int): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
        if (type == RtcRequestHelper.USER_DNS_CLINE) {
            builder.dns(OkhttpDns.getInstance())
        }
        return RtcRequestHelper.requestBridge?.getOkhttpClient(builder) ?: builder.build()
    }
}
