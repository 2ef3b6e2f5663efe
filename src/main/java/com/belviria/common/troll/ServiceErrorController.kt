package com.belviria.common.troll

import android.os.Handler
import android.os.Looper
import com.belviria.common.troll.error.ApiErrorObserver
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands server errors to the screen in front: activities register while they live, and the most
 * recently registered one receives each error on the main thread.
 */
class ServiceErrorController private constructor() {

    private val observers = CopyOnWriteArrayList<ApiErrorObserver>()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun registerObserver(observer: ApiErrorObserver) {
        if (!observers.contains(observer)) observers.add(observer)
    }

    fun unregisterObserver(observer: ApiErrorObserver) {
        observers.remove(observer)
    }

    fun handleError(code: Int, msg: String?, status: String, extras: String?, internalProcessing: Boolean) {
        val observer = observers.lastOrNull() ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            observer.handleError(code, msg, status, extras, internalProcessing)
        } else {
            mainHandler.post { observer.handleError(code, msg, status, extras, internalProcessing) }
        }
    }

    companion object {
        const val STATUS_OK = "ok"

        private val sInstance by lazy { ServiceErrorController() }

        @JvmStatic
        fun getInstance(): ServiceErrorController = sInstance

        /**
         * A reply is an error when its status is present and not "ok", or its code is not 200.
         */
        @JvmStatic
        fun isApiErrorStatus(code: Int, status: String): Boolean {
            if (status.isNotEmpty() && status != STATUS_OK) return true
            return code != BaseResponse.CODE_SUCCESS
        }
    }
}
