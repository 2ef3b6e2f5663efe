/*
 * Hands out Retrofit instances by type. It uses a provider bound to a specific service class when
 * there is one, and otherwise a default provider created lazily on first use. The default points
 * at the bridge host, or at a fixed fallback URL, and parses BaseResponse with a custom
 * deserializer.
 */
package com.belviria.common.troll.singleton

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.BaseResponseDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norravo.request.RtcRequestHelper
import java.util.HashMap
import retrofit2.Retrofit

class RetrofitSingleton {
    companion object {
        private var defaultRetrofitProvider: LazySingletonProvider<Retrofit>? = null

        /**
         * Keys are service classes passed to bindRetrofitProvider. A later bind for the same class
         * replaces the earlier provider.
         */
        private val retrofitMap = HashMap<Class<*>?, LazySingletonProvider<Retrofit>>()

        private val DEFAULT_BASE_URL = "https://api.github.com/"


        /**
         * Each call builds a new provider object. The host is read when createInstance runs, not
         * when the provider is made.
         */
        private fun getApiProvider(): AbstractRetrofitProvider {
            return object : AbstractRetrofitProvider() {
                override fun getBaseUrl(): String {
                    return RtcRequestHelper.requestBridge?.host ?: DEFAULT_BASE_URL
                }

                override fun getGson(): Gson {
                    // Lenient parsing accepts JSON that strict Gson would reject, such as unquoted
                    // names.
                    return GsonBuilder().registerTypeAdapter(
                        BaseResponse::class.java, BaseResponseDeserializer()
                    ).setLenient().create()
                }
            }
        }

        fun bindRetrofitProvider(serviceClass: Class<*>, provider: LazySingletonProvider<Retrofit>) {
            retrofitMap[serviceClass] = provider
        }

        /**
         * Example: with nothing bound for Foo::class.java, the default provider is used. init runs
         * only if no default exists yet. A null class also falls back to the default.
         */
        fun getInstance(serviceClass: Class<*>?, type: Int) =
            (retrofitMap[serviceClass] ?: run {
                if (defaultRetrofitProvider == null) {
                    init()
                }
                defaultRetrofitProvider
            })?.get(type)

        /**
         * Calling this again discards the previous default provider object.
         */
        fun init() {
            defaultRetrofitProvider = getApiProvider()
        }

        fun getInstance(type: Int): Retrofit? {
            if (defaultRetrofitProvider == null) {
                init()
            }
            return defaultRetrofitProvider?.get(type)
        }
    }
}
