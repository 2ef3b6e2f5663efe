/*
 * Kotlin extension helpers for Android code: click throttling, debug logging, activity launching,
 * lifecycle-scoped observation of Flow and LiveData, and a callbackFlow wrapper whose producer
 * reports NetworkResult values through sendSuccess and sendFailure.
 */
package com.renmeza.im.base.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.belviria.common.utils.OtherUtils
import com.torvalia.gift.network.NetworkResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun View.clickEvent(time:Int = 250, block: (View) -> Unit) {
    setOnClickListener {
        // time is passed unchanged to OtherUtils.isFastDoubleClick, which decides whether this
        // click is dropped.
        if (!OtherUtils.isFastDoubleClick(time)){
            block(it)
        }
    }
}

inline fun <reified T>T.logg(msg:String):Int{
    // The tag comes from the static type T, so a variable declared as a supertype logs under that
    // supertype's name.
    return Log.d(T::class.java.name,msg)
}



inline fun <reified T : Activity> Context?.navigateTo(block: Intent.() -> Unit = {}) {
    // A null Context launches nothing.
    this?.run {
        val intent = Intent(this, T::class.java)
        block.invoke(intent)
        startActivity(intent)
    }
}

@SuppressLint("SuspiciousIndentation")
fun <T> LifecycleOwner.observe(dataSource: Flow<T>, action: (T) -> Unit): Job =
    lifecycleScope.launch {
        dataSource.collect {
            action(it)
        }
    }

@Deprecated("废弃")
fun <T> requestFlow(block:ProducerScope<NetworkResult<T>>.() -> Unit):Flow<NetworkResult<T>> = callbackFlow {
    block.invoke(this)
    // Without awaitClose, callbackFlow throws once block returns; it keeps the channel open until
    // collection is cancelled.
    awaitClose()
}

fun <T> ProducerScope<NetworkResult<T>>.sendFailure(e:Throwable){
    // trySend's result is ignored, so a closed channel silently drops the failure.
    trySend(NetworkResult.FailedResult(e))
}

fun <T> ProducerScope<NetworkResult<T>>.sendSuccess(data:T?){
    // A null payload is sent as a FailedResult, never as a SuccessResult.
    data?.let {
        trySend(NetworkResult.SuccessResult(it))
    }?:kotlin.run{ trySend(NetworkResult.FailedResult(Exception("data is null")))}
}

/**
 * LiveData的observe扩展方法
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, observer: (t: T) -> Unit) {
    liveData.observe(this, Observer { observer(it) })
}
