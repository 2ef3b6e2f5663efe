/*
 * Holds a ViewModelStore shared by a set of lifecycle owners and clears it once the last of them
 * is destroyed. shareViewModels calls register, which attaches one observer per owner. Destroying
 * an owner removes it from bindTargets.
 */
package com.renmeza.Rhythm.ui.mine.editprofile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class VMStore(override val viewModelStore: ViewModelStore) : ViewModelStoreOwner {

    private val bindTargets = arrayListOf<LifecycleOwner>()

    fun register(host: LifecycleOwner) {
        // Returning early on a duplicate keeps one owner from adding two observers.
        if (bindTargets.contains(host)) return

        bindTargets.add(host)
        host.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    host.lifecycle.removeObserver(this)
                    bindTargets.remove(host)
                    // Last owner gone: clear the shared store and drop it from the registry
                    if (bindTargets.size == 0) {
                        // The entry is found by value because the scope name is not stored here.
                        // clear() calls onCleared on the ViewModels, and removing the entry lets a
                        // later shareViewModels call create a fresh store.
                        vMStores.entries.firstOrNull { t -> t.value == this@VMStore }?.apply {
                            viewModelStore.clear()
                            vMStores.remove(this.key)
                        }
                    }
                }
            }
        })
    }
}
