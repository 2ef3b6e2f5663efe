/*
 * Retrofit provider template: subclasses supply the base URL and Gson, and the client comes from
 * the api slot of OkHttpClientSingleton under the same type.
 */
package com.belviria.common.troll.singleton

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class AbstractRetrofitProvider : LazySingletonProvider<Retrofit>() {

    override fun createInstance(type: Int): Retrofit {
        return Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(getGson()))
            .client(
                OkHttpClientSingleton.getInstance(type)!!
            )
            .build()
    }

    abstract fun getBaseUrl(): String

    abstract fun getGson(): Gson
}
