/*
 * Provides the timeout wrapper and exception guard used for camera queries. await runs a block on
 * a shared cached thread pool and waits on a latch, while executeSafe swaps any Exception for a
 * default.
 */
@file:JvmName("CameraInfoProviderKt")

package com.zennoza.lib.devicechecker.devicelibrary

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

private val executor: ExecutorService = Executors.newCachedThreadPool()

fun <T> await(
    milliseconds: Long,
    block: () -> T
): Result<T> {
    val latch = CountDownLatch(1)
    var value: T? = null
    var error: Throwable? = null
    val future = try {
        executor.submit {
            try {
                value = block()
            } catch (e: Throwable) {
                error = e
            } finally {
                latch.countDown()
            }
        }
    } catch (e: RejectedExecutionException) {
        return Result.failure(e)
    }
    // The latch countdown orders the worker's writes before these reads. If the block takes 1500
    // ms under a 1000 ms limit, this returns a TimeoutException failure and interrupts the worker.
    return if (latch.await(milliseconds, TimeUnit.MILLISECONDS)) {
        error?.let { return Result.failure(it) }
        @Suppress("UNCHECKED_CAST")
        Result.success(value as T)
    } else {
        future.cancel(true)
        Result.failure(TimeoutException())
    }
}


fun <T> executeSafe(code: () -> T, defaultValue: T) = try {
    code()
} catch (ignored: Exception) {
    defaultValue
}
