package com.torvalia.gift.network

/**
 * Result of one request as a flow emits it: the payload on success, the cause on failure.
 */
sealed class NetworkResult<out T> {

    data class SuccessResult<out T>(val data: T) : NetworkResult<T>()

    data class FailedResult<out T>(val throwable: Throwable) : NetworkResult<T>()
}
