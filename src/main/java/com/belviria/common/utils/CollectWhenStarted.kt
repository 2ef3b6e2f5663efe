/*
 * Suspends while collecting the flow, awaiting block for each value in order.
 */
package com.belviria.common.utils

import kotlinx.coroutines.flow.Flow

/**
 * 收集数据流，每个值交给 block 处理
 */
suspend fun <T> collectWhenStartedBlock(
    flow: Flow<T>,
    block: suspend (T) -> Unit
) {
    flow.collect { block(it) }
}
