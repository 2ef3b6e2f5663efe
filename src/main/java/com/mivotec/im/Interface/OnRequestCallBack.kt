package com.mivotec.im.Interface

/**
 * 请求结果回调
 */
interface OnRequestCallBack<T> {
    fun onSuccess(data: T)
    fun onFailed(code: String, string: String)
}
