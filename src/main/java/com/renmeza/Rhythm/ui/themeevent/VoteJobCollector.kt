/*
 * Bridges a vote request's result flow to a Continuation<Boolean>. The continuation is resumed
 * with true on success and with false on failure.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class VoteJobCollector(private val continuation: Continuation<Boolean>) : FlowCollector<NetworkResult<*>> {

    override suspend fun emit(value: NetworkResult<*>) {
        when (value) {
            is NetworkResult.FailedResult -> {
                continuation.resume(false)
            }

            is NetworkResult.SuccessResult -> {
                runCatching {
                    // Only the cast to String matters here; the value itself is unused. A payload
                    // that is not a String resumes with false.
                    val apiResponse = value.data as String
                    continuation.resume(true)
                }.onFailure {
                    it.printStackTrace()
                    GiftProvider.bridge.writerLog("request Error: $it")
                    continuation.resume(false)
                }
            }
        }
    }
}
