package com.torvalia.gift.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/** The payload of a success, null for a failure. */
val <T> NetworkResult<T>.data: T?
    get() = (this as? NetworkResult.SuccessResult<T>)?.data

/** Same as [data], for callers that hold a single result. */
@JvmName("getDataOrNull")
fun <T> NetworkResult<T>.getData(): T? = (this as? NetworkResult.SuccessResult<T>)?.data

/** Payloads of the successes; a failure is thrown to the collector (catch it with `catch {}`). */
fun <T> Flow<NetworkResult<T>>.getData(): Flow<T> = map {
    when (it) {
        is NetworkResult.SuccessResult -> it.data
        is NetworkResult.FailedResult -> throw it.throwable
    }
}

@JvmName("getDataOf")
fun <T> getData(flow: Flow<NetworkResult<T>>): Flow<T> = flow.getData()

/** Payloads of the successes; failures are dropped. */
fun <T> Flow<NetworkResult<T>>.asData(): Flow<T> =
    mapNotNull { (it as? NetworkResult.SuccessResult<T>)?.data }

/** A failure becomes an empty list. */
fun <T> Flow<NetworkResult<List<T>>>.getOrList(): Flow<List<T>> = map {
    (it as? NetworkResult.SuccessResult<List<T>>)?.data ?: emptyList()
}

@JvmName("getOrListOf")
fun <T> getOrList(flow: Flow<NetworkResult<List<T>>>): Flow<List<T>> = flow.getOrList()

/** A failure becomes [default]. */
fun <T> getOrDefault(flow: Flow<NetworkResult<T>>, default: T): Flow<T> = flow.map {
    (it as? NetworkResult.SuccessResult<T>)?.data ?: default
}

/** A failure becomes null. */
fun <T> getOrNull(flow: Flow<NetworkResult<T>>): Flow<T?> = flow.map {
    (it as? NetworkResult.SuccessResult<T>)?.data
}

/** Runs [action] with each success payload; every result passes on unchanged. */
fun <T> Flow<NetworkResult<T>>.onSuccess(action: suspend (T) -> Unit): Flow<NetworkResult<T>> = onEach {
    if (it is NetworkResult.SuccessResult) action(it.data)
}

/** Runs [action] with each failure's cause; every result passes on unchanged. */
fun <T> Flow<NetworkResult<T>>.onFailure(action: suspend (Throwable) -> Unit): Flow<NetworkResult<T>> = onEach {
    if (it is NetworkResult.FailedResult) action(it.throwable)
}
