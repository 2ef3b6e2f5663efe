/*
 * Wraps an Observable in a NetSubscriber whose callbacks forward to the given lambdas, then hands
 * the stream, observer and lifecycle settings to RetrofitManager.performRequest. Callers choose
 * plain callbacks, callbacks plus the Disposable, or their own Observer.
 */
package com.belviria.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import io.reactivex.rxjava3.disposables.Disposable

inline fun <reified T> Observable<T>.performRequest(
    noinline onNext: ((it: T) -> Unit),
    noinline onCallBackError: ((Throwable) -> Unit) = {},
    lifecycleOwner: LifecycleOwner? = null,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    custom: Boolean = false
) {
    // onNextEvent receives each item, and onError keeps the superclass handling before the
    // caller's callback runs.
    val observer = object : NetSubscriber<T>() {
        override fun onNextEvent(t: T) {
            onNext(t)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            onCallBackError(e)
        }
    }

    // lifecycleOwner and lifecycleEvent pass through unchanged; with the defaults the owner is
    // null and the event is ON_DESTROY.
    RetrofitManager.performRequest(this, observer, true, lifecycleOwner, lifecycleEvent, custom)
}

inline fun <reified T> Observable<T>.performRequestDisposable(
    noinline onSubscribe: ((it: Disposable) -> Unit),
    noinline onNext: ((it: T) -> Unit),
    noinline onCallBackError: ((Throwable) -> Unit) = {},
    lifecycleOwner: LifecycleOwner? = null,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    custom: Boolean = false
) {
    val observer = object : NetSubscriber<T>() {
        override fun onNextEvent(t: T) {
            onNext(t)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            onCallBackError(e)
        }

        override fun onSubscribe(d: Disposable) {
            // The caller receives the Disposable before the superclass handling sees it.
            onSubscribe.invoke(d)
            super.onSubscribe(d)
        }
    }

    RetrofitManager.performRequest(this, observer, true, lifecycleOwner, lifecycleEvent, custom)
}

fun <T> Observable<T>.performRequest(
    observer: Observer<T>,
    lifecycleOwner: LifecycleOwner? = null,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
) {
    // This overload leaves out the custom argument that the other two forward.
    RetrofitManager.performRequest(this, observer, true, lifecycleOwner, lifecycleEvent)
}
