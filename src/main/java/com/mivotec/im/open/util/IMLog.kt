/*
 * Forwards log text and its enter value unchanged to EaseLogHelper.writerLog.
 */
package com.mivotec.im.open.util

import com.belviria.common.net.uploadlog.EaseLogHelper

/**
 * 当前使用的IM日志保存
 */
object IMLog {

    /**
     * 写入文本
     */
    fun writerLog(log: String, enter: Int = 0) {
        EaseLogHelper.writerLog(log, enter)
    }

}
