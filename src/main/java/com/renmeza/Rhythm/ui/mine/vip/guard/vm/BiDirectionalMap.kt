package com.renmeza.Rhythm.ui.mine.vip.guard.vm

/**
 * A map that can be read in both directions: get by key, getKey by value. Putting a key or a value
 * that is already present replaces its old pair, so each side stays unique.
 */
class BiDirectionalMap<K, V> {

    private val keyToValue = mutableMapOf<K, V>()
    private val valueToKey = mutableMapOf<V, K>()

    fun put(key: K, value: V) {
        keyToValue.remove(key)?.let { valueToKey.remove(it) }
        valueToKey.remove(value)?.let { keyToValue.remove(it) }
        keyToValue[key] = value
        valueToKey[value] = key
    }

    operator fun get(key: K): V? = keyToValue[key]

    fun getKey(value: V): K? = valueToKey[value]
}
