package com.belviria.common.troll

import com.norravo.request.RtcRequestHelper
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * 基础 OkHttpClient：type 1 走 HttpDNS 解析，其它用系统 DNS
 */
class BaseHttpHelper private constructor() {

    private val clients = HashMap<Int, OkHttpClient>()

    fun getOkHttpClient(type: Int): OkHttpClient {
        synchronized(clients) {
            return clients.getOrPut(type) { createClient(type) }
        }
    }

    private fun createClient(type: Int): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
        if (type == TYPE_HTTP_DNS) {
            builder.dns(OkhttpDns.getInstance())
        }
        // 壳工程可以替换整个 client
        return RtcRequestHelper.requestBridge?.getOkhttpClient(builder) ?: builder.build()
    }

    companion object {
        const val TYPE_HTTP_DNS = 1

        private val sInstance by lazy { BaseHttpHelper() }

        @JvmStatic
        fun getInstance(): BaseHttpHelper = sInstance
    }
}
