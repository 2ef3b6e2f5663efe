package com.belviria.common.utils

import com.belviria.CommonApp

/**
 * 日志输出，只在 [CommonApp.debugLog] 打开时打印
 */
object Log {

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        if (CommonApp.debugLog) android.util.Log.d(tag, msg ?: "null")
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        if (CommonApp.debugLog) android.util.Log.i(tag, msg ?: "null")
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        if (CommonApp.debugLog) android.util.Log.w(tag, msg ?: "null")
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        if (CommonApp.debugLog) android.util.Log.e(tag, msg ?: "null")
    }

    @JvmStatic
    fun printStackTrace(throwable: Throwable?) {
        if (CommonApp.debugLog) throwable?.printStackTrace()
    }
}
