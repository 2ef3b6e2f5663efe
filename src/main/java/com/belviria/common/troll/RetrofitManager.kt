/*
 * Runs Retrofit observables on the IO scheduler and routes every event through SubscriberWrapper,
 * which reports failures to the shared error handlers before passing them on to the caller's
 * observer. The other performRequest overloads all end in the first one, adapting a callback, a
 * lambda or no receiver into an Observer. When a LifecycleOwner is given, AutoDispose ends the
 * subscription at the chosen lifecycle event. getService builds service proxies from
 * RetrofitSingleton for a client type chosen by clientType, which reads and may change the DNS
 * state in RtcRequestHelper.
 */
package com.belviria.common.troll

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.belviria.common.troll.exception.ApiException
import com.belviria.common.troll.exception.BlockedServerException
import com.belviria.common.troll.singleton.RetrofitSingleton
import com.norravo.request.RtcRequestHelper
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 *@description 请求的管理器
 */
class RetrofitManager {

    /**
     * Sits between the request and the caller's observer, forwarding each event unchanged except
     * onError, which first reports the error by its kind; custom is passed on to
     * ServiceErrorController.
     */
    class SubscriberWrapper<T>: Observer<T> {
        private var mSubscriber: Observer<in T & Any>
        private val mCustom: Boolean

        constructor(subscriber: Observer<in T & Any>,custom: Boolean) {
            mSubscriber = subscriber
            mCustom = custom
        }

        override fun onSubscribe(d: Disposable) {
            mSubscriber.onSubscribe(d)
        }

        override fun onNext(t: T) {
            // The payload is asserted non-null because the wrapped observer accepts only non-null
            // values.
            mSubscriber.onNext(t!!)
        }

        override fun onError(e: Throwable) {
            // An ApiException passes its message, code and raw JSON to ServiceErrorController; a
            // BlockedServerException is reported with the fixed key state_net_bad; any other error
            // goes to the host bridge if one is set. In every case the caller's observer then gets
            // the error.
            if (e is ApiException) {
                val exception = e as ApiException
                ServiceErrorController.getInstance().handleError(-1, exception.errorMsg, exception.errorCode, exception.jsonString, mCustom)
            } else if (e is BlockedServerException) {
                ServiceErrorController.getInstance().handleError(-1, "state_net_bad","", null, mCustom);
            }  else {
                RtcRequestHelper.requestBridge?.onHostError(e)
            }
            mSubscriber.onError(e)
        }

        override fun onComplete() {
            mSubscriber.onComplete()
        }
    }

    companion object {
        /**
         *执行http网络请求
         *@param observable http请求被观察者
         * @param observer http请求观察者
         */
        fun <T> performRequest(
            observable: Observable<T>,
            observer: Observer<in T & Any>,
            callBackOnUiThread: Boolean,
            lifecycleOwner: LifecycleOwner? = null,
            lifeCycleEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
            custom: Boolean = false
        ) {
            // Both branches subscribe on the IO scheduler; without callBackOnUiThread, results
            // arrive on an IO thread.
            val chainApi = if (callBackOnUiThread) {
                observable
                    .subscribeOn(Schedulers.io()) //网络（IO）在子线程,数据返回在子线程

                    .observeOn(AndroidSchedulers.mainThread()) //设置观察者返回结果在主线程
            } else {
                observable
                    .subscribeOn(Schedulers.io()) //网络（IO）在子线程,数据返回在子线程
            }
            // Wrapping happens before either subscribe path, so lifecycle-bound and plain requests
            // report errors the same way.
            val wrap = SubscriberWrapper(observer,custom);
            // Swallow errors that reach the global handler
            RxJavaPlugins.setErrorHandler { }
            // 外部传Owner，需要说明是在哪个生命周期自动去切割，否则有风险会有内存泄露
            if (lifecycleOwner != null) {
                // The scope provider ends the subscription at lifeCycleEvent, ON_DESTROY by
                // default; the early return keeps the request from being subscribed a second time
                // below.
                val scopeProvider =
                    AndroidLifecycleScopeProvider.from(
                        lifecycleOwner,
                        lifeCycleEvent
                    )
                chainApi.to(AutoDispose.autoDisposable(scopeProvider)).subscribe(wrap)
                return
            }
            chainApi.subscribe(wrap)
        }

        /**
         * Runs the request for an untyped [ApiCallback], which receives the events as they come.
         */
        fun <T> performRequest(
            observable: Observable<T>,
            callback: ApiCallback,
            callBackOnUiThread: Boolean,
            lifecycleOwner: LifecycleOwner? = null,
            lifeCycleEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
            custom: Boolean = false
        ) {
            // Adapts the callback by forwarding each of the four events as is.
            val observer = object : Observer<T & Any> {
                override fun onSubscribe(d: Disposable) = callback.onSubscribe(d)
                override fun onNext(t: T & Any) = callback.onNext(t)
                override fun onError(e: Throwable) = callback.onError(e)
                override fun onComplete() = callback.onComplete()
            }
            performRequest(observable, observer, callBackOnUiThread, lifecycleOwner, lifeCycleEvent, custom)
        }

        /**
         * Delivers each reply to onNext on the main thread; errors go only to the shared handlers,
         * which show them when needCatchError is set and keep them internal otherwise.
         */
        fun <T> performRequest(
            observable: Observable<T>,
            onNext: (T) -> Unit,
            needCatchError: Boolean,
            lifecycleOwner: LifecycleOwner? = null,
            waitEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
        ) {
            val observer = object : NetSubscriber<T & Any>() {
                override fun onNextEvent(t: T & Any) {
                    onNext(t)
                }
            }
            // needCatchError is passed inverted as custom, so true becomes custom false.
            performRequest(observable, observer, true, lifecycleOwner, waitEvent, !needCatchError)
        }

        /**
         * Fires a request whose reply nobody reads: a plain NetSubscriber takes it, so errors reach
         * only the shared handlers.
         */
        fun <T> performRequest(
            observable: Observable<T>,
            callBackOnUiThread: Boolean,
            lifecycleOwner: LifecycleOwner? = null,
            lifeCycleEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
        ) {
            val observer = object : NetSubscriber<T & Any>() {
                override fun onNextEvent(t: T & Any) {}
            }
            // custom is left at its default of false.
            performRequest(observable, observer, callBackOnUiThread, lifecycleOwner, lifeCycleEvent)
        }

        /** The same fire-and-forget request, called on the Observable inside `with(RetrofitManager)`. */
        @JvmName("performRequestOn")
        fun <T> Observable<T>.performRequest(
            callBackOnUiThread: Boolean,
            lifecycleOwner: LifecycleOwner? = null,
            lifeCycleEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
        ) = performRequest(this, callBackOnUiThread, lifecycleOwner, lifeCycleEvent)

        /**
         * Passes a null type, so the client type comes from clientType.
         */
        fun <T> getService(serviceClass: Class<T & Any>): T? {
            return getService(serviceClass, null)
        }

        fun <T> getService(serviceClass: Class<T & Any>, type: Int? = null): T? {
            var clientType = type ?: this.clientType
            // When RetrofitSingleton has no instance for this pair, no proxy is made and null is
            // returned.
            val retrofit = RetrofitSingleton.getInstance(serviceClass, clientType)
            if (retrofit != null) return retrofit.create(serviceClass)
            return null
        }

        fun getClientType(): Int = clientType
        @get:JvmName("clientType")
        val clientType: Int get() {
            // Returns 2 when userDNS is off or at least 5 DNS errors have been counted, otherwise
            // 1. If more than five minutes (300000 ms) have passed since userDNSTime, userDNS is
            // switched off during this read, so this call still returns 1 but the next returns 2.
            return if (!RtcRequestHelper.userDNS ||  RtcRequestHelper.userDNSErrorCount >= 5) {
                2
            } else {
                if (System.currentTimeMillis() - RtcRequestHelper.userDNSTime > 5*60 * 1000L) {
                    RtcRequestHelper.userDNS =  false;
                }
                1
            }
        }

    }
}
