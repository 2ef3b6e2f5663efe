/*
 * Sends log calls to Logger by level. Output reaches the forwarding logger only after initLogger
 * has run while CommonApp.debugLog is set.
 */
package com.belviria.common.log.logger

import com.belviria.CommonApp

object LoggUtil {

    fun initLogger() {
        if (CommonApp.debugLog) {
            val builder =
                LogConfigBuilder
                    .create()
                    .setShowThreadInfo(false) // 是否显示线程信息
                    .setMethodOffset(0) // 方法调用偏移量
                    .setMethodCount(7) // 方法调用堆栈深度
                    .setTag("Request")
            // When debugLog is false this line is skipped, so no logger is added.
            Logger.addLogger(ForwardingLogger(builder.build()))
        }
    }

    enum class LogType {
        ERROR, DEBUG, WARING, INFO
    }

    /**
     * 日志
     */
    fun log(
        type: LogType,
        log: String,
        tag: String = ""
    ) {
        // Only DEBUG passes the caller's tag on. ERROR, WARING and INFO drop it, so a tag given
        // with those types is ignored.
        when (type) {
            LogType.ERROR -> Logger.logError(log)
            // 3 为 debug 级别
            LogType.DEBUG -> Logger.log(3, tag, log, null)
            LogType.WARING -> Logger.logDebug(log)
            LogType.INFO -> Logger.logInfo(log)
        }
    }

    /**
     * debug模式下记录带tag日志
     */
    fun logDebug(
        log: String,
        tag: String = ""
    ) {
        log(LogType.DEBUG, log, tag)
    }

    /**
     * debug模式下记录error类型日志
     */
    fun logError(log: String) {
        log(LogType.ERROR, log)
    }

    /**
     * debug模式下记录info类型日志
     */
    fun logInfo(log: String) {
        log(LogType.INFO, log)
    }

    /**
     * Calls Logger.logInfo directly and skips the LogType dispatch in log.
     */
    fun logJson(json: String) {
        Logger.logInfo(json)
    }
}
