/*
 * Defines an IOException carrying an API error code, a message and the raw response text.
 */
package com.belviria.common.troll.exception

import java.io.IOException

/**
 * The superclass message is errorCode, so getMessage returns the code, not errorMsg.
 */
class ApiException(errorCode: String, errorMsg: String, jsonString: String?) : IOException(errorCode) {
    /**
     * 错误码
     */
    var errorCode: String

    /**
     * 错误描述信息
     */
    var errorMsg = ""

    /**
     * 原始响应字符串
     */
    val jsonString: String?

    init {
        this.errorCode = errorCode
        this.errorMsg = errorMsg
        this.jsonString = jsonString
    }
}
