package com.belviria.common.intface

/**
 * 翻译结果回调
 */
interface ITranslateResult {
    fun onTranslateSuccess(translateResult: String)
    fun onError(error: String)
}
