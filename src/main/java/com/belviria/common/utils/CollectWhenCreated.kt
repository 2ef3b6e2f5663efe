/*
 * Collects a flow and passes each value to a suspending block, either in the caller's coroutine or
 * in the owner's lifecycleScope; the extension form simply forwards to the owner-taking function.
 */
package com.belviria.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

/**
 * 收集数据流，每个值交给 block 处理
 */
suspend fun <T> collectWhenCreatedBlock(
    flow: Flow<T>,
    block: suspend (T) -> Unit
) {
    // Suspends until the flow completes or the caller is cancelled.
    flow.collect { block(it) }
}

/**
 * 在 owner 处于 CREATED 及以上时收集数据流；回到该状态时重新收集
 */
fun <T> collectWhenCreated(owner: LifecycleOwner, flow: Flow<T>, block: suspend (T) -> Unit) {
    owner.lifecycleScope.launch {
        // Collection is cancelled whenever the owner drops below CREATED and restarts from scratch
        // on return.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect { block(it) }
        }
    }
}

/**
 * 以当前 LifecycleOwner 收集数据流
 */
@JvmName("collectWhenCreatedOnOwner")
fun <T> LifecycleOwner.collectWhenCreated(flow: Flow<T>, block: suspend (T) -> Unit) {
    collectWhenCreated(this, flow, block)
}
