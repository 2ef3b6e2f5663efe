package com.belviria.common.troll.calladapter

import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response

/**
 * `Flow<Response<T>>`：收集时发出请求，原样发出 Response(包括 HTTP 错误)
 */
class ResponseCallAdapter<T : Any>(private val responseType: Type) : CallAdapter<T, Flow<Response<T>>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<T>): Flow<Response<T>> = flow {
        emit(call.clone().awaitResponse())
    }
}
