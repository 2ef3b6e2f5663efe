/*
 * Base RxJava observer that passes each item to onBaseNext and turns every error into an
 * ApiException for onBaseError, also reporting API and blocked-server errors to
 * ServiceErrorController.
 */
package com.tellevio

import com.belviria.common.troll.ServiceErrorController
import com.belviria.common.troll.exception.ApiException
import com.belviria.common.troll.exception.BlockedServerException
import com.belviria.common.utils.TranslateResource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer

abstract class RxObserver<T : Any> : Observer<T> {

    override fun onNext(t: T) {
        onBaseNext(t)
    }

    override fun onError(e: Throwable) {
        //网络请求异常
        if (e is ApiException) {
            onBaseError(e)
            ServiceErrorController.getInstance().handleError(
                -1, e.errorMsg, e.errorCode, e.jsonString, false
            )
        } else if (e is BlockedServerException) {
            //网络异常
            onBaseError(ApiException("", TranslateResource.getStringResources("state_net_bad"), null))
            // Blocked-server errors give both the subclass and the controller the translated
            // state_net_bad text, with an empty error code.
            ServiceErrorController.getInstance().handleError(
                -1, TranslateResource.getStringResources("state_net_bad"), "", null, false
            )
        } else {
            //其他异常
            val msg = e.message ?: ""
            // Any other throwable reaches only the subclass, with an empty message if it has none.
            onBaseError(ApiException("", msg, null))
        }
    }

    protected abstract fun onBaseNext(t: T)

    protected abstract fun onBaseError(e: ApiException)

    abstract override fun onComplete()

    abstract override fun onSubscribe(d: Disposable)

}
