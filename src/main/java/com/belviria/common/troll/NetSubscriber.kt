/*
 * Base RxJava observer for callers that only need the success value: onNext and onComplete forward
 * to the onNextEvent and onCompleteEvent hooks. Subclasses must implement onNextEvent and may
 * override onCompleteEvent.
 */
package com.belviria.common.troll

import com.belviria.common.troll.exception.ApiException
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer

abstract class NetSubscriber<T> : Observer<T> {

        /**
     * 执行成功</br>
     */
    open fun onCompleteEvent() {
    }

    /**
     * 服务器返回成功,返回业务结果</br>
     * @param t 返回结果
     */
    abstract fun onNextEvent(t: T)

    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        val isServerApiError = e is ApiException
    }

    override fun onComplete() {
        onCompleteEvent()
    }

    override fun onNext(t: T) {
        onNextEvent(t)
    }

}
