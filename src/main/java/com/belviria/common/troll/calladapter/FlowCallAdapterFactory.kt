package com.belviria.common.troll.calladapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlinx.coroutines.flow.Flow

import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * 自定义 CallAdapter.Factory，用于支持 Retrofit 接口中的 Kotlin `Flow` 返回类型。
 *
 * 该工厂使 Retrofit 接口方法可以返回 `Flow<T>` 或 `Flow<Response<T>>`，
 * 从而在协程环境中实现对网络请求结果的异步流式接收。
 *
 * - 当返回类型为 `Flow<T>` 时，使用 [BodyCallAdapter]；
 * - 当返回类型为 `Flow<Response<T>>` 时，使用 [ResponseCallAdapter]；
 * - 其他类型不处理。
 */
class FlowCallAdapterFactory private constructor() : CallAdapter.Factory() {
    companion object  {
        @JvmStatic
        fun  create():FlowCallAdapterFactory{
            return FlowCallAdapterFactory()
        }
    }

    /**
     * 根据 Retrofit 接口方法的返回类型创建对应的 CallAdapter。
     *
     * @param returnType     接口方法的返回类型（如 `Flow<T>` 或 `Flow<Response<T>>`）
     * @param annotations     方法上的注解
     * @param retrofit        当前 Retrofit 实例
     * @return 返回适配器（如 [BodyCallAdapter] 或 [ResponseCallAdapter]）；若返回类型不适用，则返回 null
     *
     * 逻辑说明：
     * 1. 首先判断返回类型是否为 `Flow`。
     * 2. 如果是 `Flow<Response<T>>`，使用 `ResponseCallAdapter(responseBodyType)` 处理。
     * 3. 否则默认按 `Flow<T>` 处理，使用 `BodyCallAdapter(responseType)`。
     * 4. 若泛型结构不匹配，抛出 IllegalStateException。
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) {
            return null
        }
        if (returnType !is ParameterizedType) {
            error("Flow return type must be parameterized as Flow<Foo> or Flow<out Foo>")
        }

        val responseType = getParameterUpperBound(0, returnType)
        return if (getRawType(responseType) == Response::class.java) {
            // 处理 Flow<Response<T>> 类型
            if (responseType !is ParameterizedType) {
                error("Response must be parameterized as Response<Foo> or Response<out Foo>")
            }
            val responseBodyType = getParameterUpperBound(0, responseType)
            ResponseCallAdapter<Any>(responseBodyType)
        } else {
            // 处理 Flow<T> 类型
            BodyCallAdapter<Any>(responseType)
        }
    }
}
