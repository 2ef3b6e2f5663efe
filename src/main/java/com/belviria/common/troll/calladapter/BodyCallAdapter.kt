package com.belviria.common.troll.calladapter

import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * `Flow<T>`：收集时发出请求，发出响应体；HTTP 错误或空响应体抛异常
 */
class BodyCallAdapter<T : Any>(private val responseType: Type) : CallAdapter<T, Flow<T>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<T>): Flow<T> = flow {
        val response = call.clone().awaitResponse()
        if (!response.isSuccessful) throw HttpException(response)
        val body = response.body() ?: throw KotlinNullPointerException("Response body is null: ${call.request().url}")
        emit(body)
    }
}

/**
 * 异步执行请求，协程取消时取消请求
 */
internal suspend fun <T> Call<T>.awaitResponse(): Response<T> = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            continuation.resume(response)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            continuation.resumeWithException(t)
        }
    })
}
