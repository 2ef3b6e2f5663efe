/*
 * The scope is only passed as block's receiver; no coroutine is launched and nothing is disposed
 * here.
 */
package com.belviria.common.utils

import android.view.View
import kotlinx.coroutines.CoroutineScope

// 在给定的协程作用域中，以当前 View 调用 block
suspend fun View.onClickAutoDisposableWhenDestroyBlock(
    coroutineScope: CoroutineScope,
    block: suspend CoroutineScope.(View) -> Unit
) {
    return block(coroutineScope, this)
}
