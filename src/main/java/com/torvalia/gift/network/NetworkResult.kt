package com.torvalia.gift.network

/**
 * Outcome of one request delivered through a Flow: the data, or the error that ended it.
 */
sealed class NetworkResult<out T> {

    class SuccessResult<out T>(val data: T) : NetworkResult<T>()

    class FailedResult<out T>(val throwable: Throwable) : NetworkResult<T>()
}
