package com.belviria.common.log.logger

import android.util.Log

/** Builds the printer LoggUtil registers: a tag, the caller's stack lines and optionally the thread. */
class LogConfigBuilder private constructor() {
    private var showThreadInfo = true
    private var methodOffset = 0
    private var methodCount = 2
    private var tag = "Logger"

    fun setShowThreadInfo(show: Boolean) = apply { showThreadInfo = show }
    fun setMethodOffset(offset: Int) = apply { methodOffset = offset }
    fun setMethodCount(count: Int) = apply { methodCount = count }
    fun setTag(tag: String) = apply { this.tag = tag }

    fun build(): EventTarget {
        val showThread = showThreadInfo
        val offset = methodOffset
        val count = methodCount
        val logTag = tag
        return object : EventTarget {
            override fun onEvent(event: Int, cls: String?, value: String?) {
                val text = StringBuilder()
                if (showThread) text.append("Thread: ").append(Thread.currentThread().name).append('\n')
                Throwable().stackTrace.drop(offset + 1).take(count).forEach { text.append(it.toString()).append('\n') }
                text.append(value ?: "")
                Log.println(event.coerceIn(Log.VERBOSE, Log.ASSERT), cls ?: logTag, text.toString())
            }
        }
    }

    companion object {
        @JvmStatic
        fun create() = LogConfigBuilder()
    }
}
