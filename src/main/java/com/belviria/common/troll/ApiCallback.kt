package com.belviria.common.troll

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Untyped request callback: RetrofitManager.performRequest hands it each reply as it comes.
 */
interface ApiCallback {

    fun onSubscribe(disposable: Disposable?)

    fun <D> onNext(data: D)

    fun onError(e: Throwable?)

    fun onComplete()
}
