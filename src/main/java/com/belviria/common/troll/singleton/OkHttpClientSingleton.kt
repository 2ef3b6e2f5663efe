/*
 * Holds two process-wide OkHttp provider slots, api and default, and resolves a client by type,
 * and optionally by key.
 */
package com.belviria.common.troll.singleton

import android.text.TextUtils
import okhttp3.OkHttpClient

class OkHttpClientSingleton {
    companion object {

        private var apiOkHttpProvider: LazySingletonProvider<OkHttpClient>? = null

        private var defaultOkHttpProvider: LazySingletonProvider<OkHttpClient>? = null

        val OKDEFAULT = "okdefault"

        /**
         * Returns null when no api provider has been set.
         */
        fun getInstance(type: Int): OkHttpClient? = apiOkHttpProvider?.get(type)

        fun setApiOkHttpProvider(okHttpProvider: LazySingletonProvider<OkHttpClient>?) {
            apiOkHttpProvider = okHttpProvider
        }

        fun setDefaultOkHttpProvider(okHttpProvider: LazySingletonProvider<OkHttpClient>?) {
            defaultOkHttpProvider = okHttpProvider
        }

        /**
         * An empty key goes to the api slot, OKDEFAULT goes to the default slot, and any other key
         * throws. A positional call such as getInstance(3) binds to the single-Int overload, so
         * the key default here applies only to getInstance(type = 3).
         */
        fun getInstance(key: String = "", type: Int): OkHttpClient? =
            if (TextUtils.isEmpty(key)) {
                getInstance(type)
            } else if (OKDEFAULT == key) {
                defaultOkHttpProvider?.get(type)
            } else {
                throw IllegalArgumentException("key:${key}not supported")
            }
    }
}
