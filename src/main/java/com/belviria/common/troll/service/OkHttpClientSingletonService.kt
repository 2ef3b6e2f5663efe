/*
 * Builds the shared OkHttp client and registers it for both the api and default slots of
 * OkHttpClientSingleton. The anonymous LazySingletonProvider derives each client from the one
 * BaseHttpHelper gives for the same type. It swaps in its own connection pool and appends four
 * interceptors to it. init must run before any OkHttpClientSingleton or RetrofitSingleton lookup,
 * because AbstractRetrofitProvider asserts that the api client is non-null.
 */
package com.belviria.common.troll.service

import com.belviria.common.troll.BaseHttpHelper
import com.belviria.common.troll.intercepter.BTHeaderParamInterceptor
import com.belviria.common.troll.intercepter.DTExtraParamInterceptor
import com.belviria.common.troll.intercepter.OkMonitorInterceptor
import com.belviria.common.troll.singleton.LazySingletonProvider
import com.belviria.common.troll.singleton.OkHttpClientSingleton
import com.belviria.common.troll.util.HttpLogger
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpClientSingletonService {
    companion object {
        private val defaultOkHttpProvider =
            object : LazySingletonProvider<OkHttpClient>() {
                override fun createInstance(type: Int): OkHttpClient {
                    val logInterceptor = HttpLoggingInterceptor(HttpLogger())
                    logInterceptor.level = HttpLoggingInterceptor.Level.BODY

                    // newBuilder keeps the base client's settings and interceptors, and the ones
                    // added here run after those, in the order written. So the logging interceptor
                    // sees a request before BTHeaderParamInterceptor does, and anything that
                    // interceptor changes on the request is not in the log.
                    val okHttpClient = BaseHttpHelper.getInstance().getOkHttpClient(type).newBuilder()
                        .connectionPool(ConnectionPool(32, 5, TimeUnit.MINUTES))
                        .addInterceptor(DTExtraParamInterceptor())
                        .addInterceptor(OkMonitorInterceptor())
                        .addInterceptor(logInterceptor)
                        .addInterceptor(BTHeaderParamInterceptor())
                        .build()
                    return okHttpClient
                }
            }

        fun init() {
            // Both slots get the same provider object, so the empty key and OKDEFAULT resolve to
            // one source.
            OkHttpClientSingleton.setDefaultOkHttpProvider(defaultOkHttpProvider)
            OkHttpClientSingleton.setApiOkHttpProvider(defaultOkHttpProvider)
        }
    }
}
