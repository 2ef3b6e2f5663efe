package com.belviria.common.troll

import com.belviria.common.troll.error.ApiErrorObserver

/**
 * 接口错误分发：页面创建时注册、销毁时注销，错误交给最上层(最后注册)的页面处理
 */
class ServiceErrorController private constructor() {

    private val observers = ArrayList<ApiErrorObserver>()

    fun registerObserver(observer: ApiErrorObserver) {
        synchronized(observers) {
            observers.remove(observer)
            observers.add(observer)
        }
    }

    fun unregisterObserver(observer: ApiErrorObserver) {
        synchronized(observers) {
            observers.remove(observer)
        }
    }

    /**
     * @param status 服务器的错误码(err_code)
     * @param extras 原始响应
     * @param internalProcessing 调用方自己处理，不弹提示
     */
    fun handleError(code: Int, msg: String?, status: String, extras: String?, internalProcessing: Boolean) {
        val observer = synchronized(observers) { observers.lastOrNull() } ?: return
        observer.handleError(code, msg, status, extras, internalProcessing)
    }

    companion object {
        private const val CODE_SUCCESS = 200
        private const val STATUS_OK = "ok"

        private val sInstance by lazy { ServiceErrorController() }

        @JvmStatic
        fun getInstance(): ServiceErrorController = sInstance

        /**
         * 响应是否是错误：status 不是 "ok"(没有 status 时不算)，或者 code 不是 200
         */
        @JvmStatic
        fun isApiErrorStatus(code: Int, status: String?): Boolean {
            if (!status.isNullOrEmpty() && status != STATUS_OK) return true
            return code != CODE_SUCCESS
        }
    }
}
