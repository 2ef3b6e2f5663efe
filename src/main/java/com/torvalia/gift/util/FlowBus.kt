/*
 * Routes events between lifecycle owners by string key. Each key has one EventData with a shared
 * flow: register collects it in the listener's lifecycle scope, post emits from the poster's
 * scope, and a watcher started at registration can later drop the key.
 */
package com.torvalia.gift.util

import androidx.collection.ArrayMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object FlowBus {

    const val KEY_SERIES_INDEX = "key_series_index"
    const val KEY_SERIES_DATA = "key_series_data"
    const val KEY_EVOLVE = "key_evolve"

    fun post(owner: LifecycleOwner, key: String) {
        with<Unit>(key).post(owner, Unit)
    }

    fun register(
        owner: LifecycleOwner,
        key: String,
        action: () -> Unit
    ) {
        with<Unit>(key).register(owner) {
            action()
        }
    }

    private val busMap: ArrayMap<String, EventData<*>> = ArrayMap<String, EventData<*>>()
    /**
     * Creates and stores an entry on the first use of a key; the cast is unchecked, so one key
     * must keep one T.
     */
    fun <T> with(key: String): EventData<T> {
        var data: EventData<T>? = busMap[key] as EventData<T>?
        if (data == null) {
            data = EventData(key)
            busMap[key] = data
        }
        return data
    }

    class EventData<T>(private val key: String) {
        /**
         * The default flow has no replay or buffer: events posted with no collector are lost, and
         * emit waits for collectors.
         */
        private val _events: MutableSharedFlow<T> by lazy { MutableSharedFlow() }

        // Drops this key from the bus once nobody listens and the owner is destroyed
        private fun listenerActive(owner: LifecycleOwner) {
            CoroutineScope(Dispatchers.Main).launch {
                _events.subscriptionCount.first {
                    it <= 0 && owner.lifecycle.currentState == Lifecycle.State.DESTROYED
                }
                busMap.remove(key)
            }
        }

        fun post(owner: LifecycleOwner, event: T) {
            owner.lifecycleScope.launch {
                // A waiting emit is cancelled if the poster's owner is destroyed.
                _events.emit(event)
            }
        }


        fun register(owner: LifecycleOwner, action: (value: T) -> Unit) {
            _events.onEach {
                action(it)
            }.launchIn(owner.lifecycleScope)
            listenerActive(owner)
        }
    }
}
