package com.tellevio

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Turns each success payload into [R] with [transform]; a null result becomes a failure, and
 * failures pass on with their throwable.
 */
fun <T, R> Flow<NetworkResult<T>>.mapResult(transform: (T) -> R?): Flow<NetworkResult<R>> = map { result ->
    when (result) {
        is NetworkResult.SuccessResult -> transform(result.data)?.let { NetworkResult.SuccessResult(it) }
            ?: NetworkResult.FailedResult(Exception("mapResult after data is null"))
        is NetworkResult.FailedResult -> NetworkResult.FailedResult(result.throwable)
    }
}

/**
 * Parses each success payload (JSON text, or an object re-serialised to it) into [R], lists
 * included; an empty payload becomes a failure.
 */
inline fun <T, reified R> Flow<NetworkResult<T>>.mapResult(): Flow<NetworkResult<R>> = mapResult { data ->
    val json = if (data is String) data else Gson().toJson(data)
    if (json.isNullOrEmpty()) null else Gson().fromJson<R>(json, object : TypeToken<R>() {}.type)
}
