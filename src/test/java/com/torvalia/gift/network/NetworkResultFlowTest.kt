package com.torvalia.gift.network

import com.tellevio.mapResult
import com.torvalia.gift.bean.response.LuckyPoolBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The gift part's request results as its repositories read them: typed payloads, and failures. */
class NetworkResultFlowTest {

    private val failure = IllegalStateException("offline")

    @Test
    fun mapResultParsesTheJsonPayloadIntoTheTypedList() = runBlocking {
        val raw = flowOf<NetworkResult<String>>(
            NetworkResult.SuccessResult("""[{"pic":"p.png","prize_text":"x10","percent":"40","percent_text":"40%"}]""")
        )
        val pools = raw.mapResult<String, List<LuckyPoolBean>>().getOrList().toList().single()
        assertEquals(listOf(LuckyPoolBean(pic = "p.png", prizeText = "x10", percent = "40", percentText = "40%")), pools)
    }

    @Test
    fun mapResultTurnsAnEmptyPayloadIntoAFailureAndKeepsFailures() = runBlocking {
        val raw = flowOf<NetworkResult<String>>(NetworkResult.SuccessResult(""), NetworkResult.FailedResult(failure))
        val mapped = raw.mapResult<String, LuckyPoolBean>().toList()
        assertEquals("mapResult after data is null", (mapped[0] as NetworkResult.FailedResult).throwable.message)
        assertEquals(failure, (mapped[1] as NetworkResult.FailedResult).throwable)
    }

    @Test
    fun failuresBecomeTheFallbackOfEachReader() = runBlocking {
        val failed = flowOf<NetworkResult<List<Int>>>(NetworkResult.FailedResult(failure))
        assertEquals(listOf(emptyList<Int>()), failed.getOrList().toList())
        assertEquals(listOf(listOf(7)), getOrDefault(failed, listOf(7)).toList())
        assertEquals(listOf(null), getOrNull(failed).toList())
        assertTrue(failed.asData().toList().isEmpty())
    }

    @Test
    fun getDataHandsTheFailureToTheCollector() = runBlocking {
        var caught: Throwable? = null
        val values = flowOf<NetworkResult<String>>(NetworkResult.SuccessResult("a"), NetworkResult.FailedResult(failure))
            .getData().catch { caught = it }.toList()
        assertEquals(listOf("a"), values)
        assertEquals(failure, caught)
    }
}
