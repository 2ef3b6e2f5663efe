package com.belviria.common.troll.singleton

/**
 * 每个 type 只创建一次实例，第一次 [get] 时创建
 */
abstract class LazySingletonProvider<T : Any> {

    private val instances = HashMap<Int, T>()

    abstract fun createInstance(type: Int): T

    fun get(type: Int): T {
        synchronized(instances) {
            return instances.getOrPut(type) { createInstance(type) }
        }
    }
}
