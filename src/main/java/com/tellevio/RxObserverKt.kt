/*
 * Turns RxJava Observables into Kotlin Flows of NetworkResult values. Each function subscribes
 * inside callbackFlow on the io scheduler and delivers on the Android main thread through an
 * RxObserver. It sends a SuccessResult per item, or one FailedResult followed by closing the
 * channel. The captured Disposable is disposed in awaitClose when the collector cancels or the
 * channel closes. flowRequest unwraps BaseResponse and accepts a null observable, while
 * flowRequestAny passes items through unchanged.
 */
package com.tellevio

import io.reactivex.rxjava3.schedulers.Schedulers
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.exception.ApiException
import com.torvalia.gift.network.NetworkResult
import com.torvalia.gift.network.NetworkResult.FailedResult
import com.torvalia.gift.network.NetworkResult.SuccessResult
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

fun <T> flowRequest(observable: Observable<BaseResponse<T>>?): Flow<NetworkResult<T>> {
    return callbackFlow {
        // One per collection of the returned flow
        var disposable: Disposable? = null
        if (observable != null) {
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxObserver<BaseResponse<T>>() {
                    override fun onBaseNext(t: BaseResponse<T>) {
                        // A response whose data is null sends nothing, so the collector gets no
                        // value for it.
                        t.data?.let {
                            trySend(SuccessResult(it))
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onBaseError(e: ApiException) {
                        trySend(FailedResult(e))
                        // Closing ends collection right after the failure value, and awaitClose
                        // then runs its cleanup.
                        channel.close()
                    }

                    override fun onComplete() {
                        channel.close()
                    }

                })
        } else {
            // The channel is closed after the failure value, so collection then completes
            // normally.
            trySend(FailedResult(ApiException("", "ApiService is null", "")))
            channel.close()
        }
        awaitClose {
            // takeIf yields null once the subscription is already disposed, so dispose is called
            // only on a live one.
            disposable?.takeIf { !it.isDisposed }.let {
                it?.dispose()
            }
        }
    }
}

fun <T : Any> flowRequestAny(observable: Observable<T>): Flow<NetworkResult<T>> {
    return callbackFlow {
        // One per collection of the returned flow
        var disposable: Disposable? = null
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<T>() {
                // Unlike flowRequest, every item is sent, since T is non-null and there is no data
                // field to check.
                override fun onBaseNext(t: T) {
                    trySend(SuccessResult(t))
                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onBaseError(e: ApiException) {
                    trySend(FailedResult(e))
                    channel.close()
                }

                override fun onComplete() {
                    channel.close()
                }
            })
        awaitClose {
            disposable?.takeIf { !it.isDisposed }.let {
                it?.dispose()
            }
        }
    }
}
