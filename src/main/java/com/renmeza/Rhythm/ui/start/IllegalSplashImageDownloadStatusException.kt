/*
 * Exception that uses the constructor's string as its message.
 */
package com.renmeza.Rhythm.ui.start

/**
 * 描述: 开屏图缓存失败异常
 */
class IllegalSplashImageDownloadStatusException(msg: String): Exception() {
    override val message: String = msg
}
