package com.belviria.common.troll.singleton

import java.util.concurrent.ConcurrentHashMap

/**
 * Builds one instance per client type on first use and hands the same instance back afterwards.
 */
abstract class LazySingletonProvider<T> {

    private val instances = ConcurrentHashMap<Int, T>()

    abstract fun createInstance(type: Int): T

    fun get(type: Int): T {
        instances[type]?.let { return it }
        synchronized(this) {
            return instances[type] ?: createInstance(type).also { instances[type] = it }
        }
    }
}
