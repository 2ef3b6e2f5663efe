/*
 * Counts down from a duration, emitting the remaining seconds once per second (for 3: 3, 2, 1) and
 * closing without ever sending zero; a duration of zero or less emits nothing.
 */
package com.renmeza.Rhythm.ui.bindphone

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive

/**
 * 倒计时Time Tick逻辑
 * 该Use Case封装了倒计时的逻辑, 并通过Flow返回当前剩余的秒数
 */
class TimeTickUseCase {
    private var isRunning = false
    private var runId = 0

    fun startTimer(durationSeconds: Int): Flow<Int> = callbackFlow {
        // Each collection bumps runId, so any older loop still running sees a mismatch and exits.
        val myRunId = ++runId
        isRunning = true
        var remainingSeconds = durationSeconds
        while (remainingSeconds > 0 && isRunning && myRunId == runId && isActive) {
            trySend(remainingSeconds)
            delay(1000)
            remainingSeconds--
        }
        close()
        // Only the latest run clears isRunning, so an ending old run cannot stop a newer one.
        awaitClose { if (myRunId == runId) isRunning = false }
    }

    fun stopTimer() {
        isRunning = false
    }
}
