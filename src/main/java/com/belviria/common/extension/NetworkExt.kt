/*
 * Adapts RxJava network calls and NetworkResult values into Kotlin Flows, and gives helpers to
 * consume them. flowRequest subscribes to an Observable of BaseResponse inside a callbackFlow and
 * turns each event into a SuccessResult or FailedResult. requestFlow and the
 * sendSuccess/sendFailure helpers let callers emit results by hand. The success, successIn and
 * wrap helpers collect a flow in a lifecycle or coroutine scope and hand values to a callback.
 */
package com.belviria.common.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.ServiceErrorController
import com.belviria.common.troll.exception.ApiException
import com.belviria.common.troll.exception.BlockedServerException
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.network.NetworkResult

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 成功信息处理
 */
fun <T> NetworkResult<out T>.success(block: (T) -> Unit) {
    // Runs the block only for SuccessResult, so a FailedResult is ignored without notice.
    if (this@success is NetworkResult.SuccessResult<T>) {
        block(data)
    }
}

/**
 * Collects in the owner's lifecycleScope, so collection is cancelled when the owner is destroyed;
 * failed results are skipped.
 */
fun <T> Flow<NetworkResult<out T>>.success( owner: LifecycleOwner, action: (T) -> Unit): Job {
    return owner.lifecycleScope.launch {
        collect {

            if (it is NetworkResult.SuccessResult<T>) {
                action(it.data)
            }
        }
    }
}

/**
 * Returns null for any FailedResult, so a failure and a missing value look alike to the caller.
 */
fun <T> NetworkResult<out T>.asData() = if (this is NetworkResult.SuccessResult<T>) data else null


/**
 * 失败信息处理
 */
fun <T> NetworkResult<out T>.failure(block: (Throwable) -> Unit) {
    if (this is NetworkResult.FailedResult) {
        block(throwable)
    }
}

@JvmOverloads
fun <T> flowRequest(observable: Observable<BaseResponse<T>>, throwServerException: Boolean = false): Flow<NetworkResult<T>> {

    return callbackFlow {
        // Holds the Rx subscription so that awaitClose can dispose it when the collector stops.
        var disposable: Disposable? = null

        // Upstream work runs on the Schedulers.io() scheduler, and the callbacks below run on
        // the main thread.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NetSubscriber<BaseResponse<T>>() {
                override fun onComplete() {
                    // Closing the channel ends the collector's loop normally.
                    channel.close()
                }

                override fun onError(e: Throwable) {
                    // Every error is sent downstream as a FailedResult wrapping an ApiException;
                    // only ApiException and BlockedServerException are also passed to
                    // ServiceErrorController.
                    when (e) {
                        is ApiException -> {
                            trySend(NetworkResult.FailedResult(e))
                            ServiceErrorController.getInstance()
                                .handleError(-1, e.errorMsg, e.errorCode, e.jsonString, throwServerException)
                        }

                        is BlockedServerException -> {
                            trySend(
                                NetworkResult.FailedResult(
                                    ApiException("", TranslateResource.getStringResources("state_net_bad"), null)
                                )
                            )
                            ServiceErrorController.getInstance()
                                .handleError(-1, TranslateResource.getStringResources("state_net_bad"), "", null, throwServerException)
                        }

                        else -> {
                            trySend(NetworkResult.FailedResult(ApiException("", e.message ?: "", null)))
                        }
                    }
                    channel.close()
                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNextEvent(t: BaseResponse<T>) {
                    // A response whose data is null emits nothing.
                    t.data?.let { trySend(NetworkResult.SuccessResult(it)) }
                }
            })

        // Keeps the producer suspended until the channel closes or the collector cancels, then
        // disposes the subscription if it is still active.
        awaitClose {
            disposable?.takeIf { !it.isDisposed }?.dispose()
        }
    }
}

/**
 * The block runs once per collection; because awaitClose has no cleanup, the flow ends only when
 * the block's code closes the channel or the collector cancels.
 */
fun <T> requestFlow(block: ProducerScope<NetworkResult<out T>>.() -> Unit): Flow<NetworkResult<T>> {
    return callbackFlow {
        block(this)

        awaitClose {}
    }
}

/**
 * Starts a coroutine in the given scope and calls action for every emitted value.
 */
fun <T> Flow<T>.wrap(scope: CoroutineScope, action: (T) -> Unit): Job {
    return scope.launch {
        collect {
            action(it)
        }
    }
}

fun <T> Flow<NetworkResult<out T>>.successIn(owner: LifecycleOwner, action: (T) -> Unit): Job {
    return owner.lifecycleScope.launch {
        collect {
            if (it is NetworkResult.SuccessResult<T>) {
                action(it.data)
            }
        }
    }
}

fun <T> ProducerScope<NetworkResult<out T>>.sendSuccess(data: T?) {
    if (data != null) {
        trySend(NetworkResult.SuccessResult(data))
    } else {
        // A null payload becomes a failure, so collectors never get a SuccessResult holding null.
        trySend(NetworkResult.FailedResult(Throwable("data is null")))
    }
}

fun <T> ProducerScope<NetworkResult<out T>>.sendFailure(e: Throwable) {
    // The result of trySend is ignored, so a value sent after the channel closes is lost.
    trySend(NetworkResult.FailedResult(e))
}
