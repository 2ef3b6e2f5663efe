package com.belviria.common.extension

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

fun LifecycleOwner.launchWithMainDispatcher(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(Dispatchers.Main, block = block)

fun LifecycleOwner.launchWithDefaultDispatcher(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(Dispatchers.Default, block = block)

/**
 * View 所在页面的生命周期内执行，还没有 attach 到页面时用 MainScope
 */
fun View.launchWithMainDispatcher(block: suspend CoroutineScope.() -> Unit): Job =
    viewScope().launch(Dispatchers.Main, block = block)

fun View.launchWithDefaultDispatcher(block: suspend CoroutineScope.() -> Unit): Job =
    viewScope().launch(Dispatchers.Default, block = block)

private fun View.viewScope(): CoroutineScope =
    findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()

suspend fun <T> withMainDispatcher(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

suspend fun <T> withDefaultDispatcher(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Default, block)

suspend fun <T> withIODispatcher(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

/**
 * 延迟 [time] 毫秒后在主线程执行
 */
fun CoroutineScope.delayed(time: Long, block: () -> Unit): Job = launch(Dispatchers.Main) {
    delay(time)
    block()
}

@JvmName("delayedIn")
fun delayed(scope: CoroutineScope, time: Long, block: () -> Unit): Job = scope.delayed(time, block)

/**
 * 倒计时：每秒回调一次剩余秒数(totalCount, ..., 1)，走完后回调 [onFinish]；取消时不回调
 */
fun CoroutineScope.tickFlow(totalCount: Long, onTick: (Long) -> Unit, onFinish: () -> Unit): Job {
    return flow {
        for (i in totalCount downTo 1) {
            emit(i)
            delay(1000)
        }
    }.onEach { onTick(it) }
        .onCompletion { cause -> if (cause == null) onFinish() }
        .launchIn(this + Dispatchers.Main)
}
