package com.belviria.common.provider

import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun <T> ((paramMap: Map<String, String>,
          onSuccess: ((t: T) -> Unit),
          onFail: ((e: Throwable) -> Unit)) -> Unit
).asFlow(paramMap: Map<String, String>): Flow<NetworkResult<T>> {
    return callbackFlow {
        // trySend never suspends, so callbacks may run on any thread; results after cancellation
        // are dropped.
        invoke(paramMap, { result -> trySend(NetworkResult.SuccessResult(result)) },
            { error -> trySend(NetworkResult.FailedResult(error)) })
        // awaitClose keeps the flow open for a late callback, but nothing here closes the channel,
        // so the flow never completes on its own; collectors need first() or cancellation.
        awaitClose()
    }
}

fun <T> ((paramMap: Map<String, String>,
          onSuccess: (suspend (t: T) -> Unit),
          onFail: ((e: Throwable) -> Unit)) -> Unit
).asSuspendResultFlow(paramMap: Map<String, String>): Flow<NetworkResult<T>> {
    return callbackFlow {
        invoke(paramMap, { result -> trySend(NetworkResult.SuccessResult(result)) },
            { error -> trySend(NetworkResult.FailedResult(error)) })
        awaitClose()
    }
}

private fun <T> transToFlow(apiCall: (paramMap: Map<String, String>,
                                      onSuccess: ((t: T) -> Unit),
                                      onFail: ((e: Throwable) -> Unit)) -> Unit): (paramMap: Map<String, String>) -> Flow<NetworkResult<T>> {
    return { paramMap ->
        callbackFlow {
            apiCall(paramMap, { result -> trySend(NetworkResult.SuccessResult(result)) },
                { error -> trySend(NetworkResult.FailedResult(error)) })

            awaitClose()
        }
    }
}
