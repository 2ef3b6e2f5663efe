package com.renmeza.Rhythm.ui.setting.multiaccount

// 自定义异常类，用于携带 errorCode 和 errorMsg
data class DialogApiException(
    val errorCode: String,
    val errorMsg: String,
    val jsonString: String?,
) : Exception()
