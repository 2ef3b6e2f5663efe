package com.belviria.common.troll

import io.reactivex.rxjava3.disposables.Disposable

/**
 * 请求回调，数据类型由调用方决定
 */
interface ApiCallback {
    fun onSubscribe(disposable: Disposable?)
    fun <D> onNext(data: D)
    fun onError(e: Throwable?)
    fun onComplete()
}
