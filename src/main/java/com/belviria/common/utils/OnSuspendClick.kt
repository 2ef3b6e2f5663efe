package com.belviria.common.utils

import android.view.View

// 以当前 View 调用挂起的 block
suspend fun View.onSuspendClickBlock(block: suspend (View) -> Unit) {
    // block runs in the caller's coroutine, so the caller suspends until it returns.
    return block(this)
}
