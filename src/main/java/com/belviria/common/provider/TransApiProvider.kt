/*
 * Sends text for translation with the source language left as auto and returns the translated
 * string through TransTextSubscriber on the UI thread, bound to the owner's ON_DESTROY. The owner
 * may be null. If the service lookup returns null, nothing is sent and neither callback fires.
 */
package com.belviria.common.provider

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.TransApiService

class TransApiProvider(owner: LifecycleOwner?) : BaseApiProvider(owner) {

    fun transText(
        text: String,
        to: String,
        createIn: String,
        onResultCallback: (text: String) -> Unit = {},
        onErrorCallback: (Throwable) -> Unit = {}
    ) {
        val params = mapOf(
            Pair("text", text),
            Pair("from", "auto"),
            Pair("to", to),
            Pair("created_in", createIn)
        )
        RetrofitManager.getService(TransApiService::class.java)?.translateText(params)
            ?.apply {
                // onErrorCallback is given twice: once for a bad or empty response and once for
                // transport failures, so both reach one handler.
                RetrofitManager.performRequest(
                    this,
                    TransTextSubscriber(
                        onResultCallback,
                        onErrorCallback,
                        this@TransApiProvider,
                        onErrorCallback
                    ),
                    callBackOnUiThread = true,
                    lifecycleOwner = lifecycleOwner,
                    lifeCycleEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }
}
