package com.belviria.common.base.event

import androidx.lifecycle.MutableLiveData

/**
 * 以字符串为 key 的事件总线，同一个 key 共用一个 LiveData
 */
class LiveDataBus private constructor() {

    private val bus = HashMap<String, MutableLiveData<Any?>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> {
        return bus.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>
    }

    fun with(key: String): MutableLiveData<Any?> = with(key, Any::class.java) as MutableLiveData<Any?>

    companion object {
        private val instance = LiveDataBus()

        @JvmStatic
        fun get(): LiveDataBus = instance
    }
}
