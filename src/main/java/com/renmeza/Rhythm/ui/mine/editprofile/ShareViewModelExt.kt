/*
 * Lets several lifecycle owners share ViewModel instances under a scope name. Each name maps to
 * one VMStore in the global vMStores map, and that VMStore owns the ViewModelStore.
 */
package com.renmeza.Rhythm.ui.mine.editprofile

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

val vMStores = hashMapOf<String, VMStore>()

/**
 * Registers the caller with the scope's store on every call, so the store lives until all
 * registered owners are destroyed. Without a factory, NewInstanceFactory needs a no-argument
 * constructor.
 */
inline fun <reified VM : ViewModel> LifecycleOwner.shareViewModels(scopeName: String, factory: ViewModelProvider.Factory? = null): Lazy<VM> {
    val store = if (vMStores.keys.contains(scopeName)) {
        vMStores[scopeName]!!
    } else {
        val vs = ViewModelStore()
        val owner = VMStore(vs)
        vMStores[scopeName] = owner
        owner
    }.apply { register(this@shareViewModels) }

    return ViewModelLazy(VM::class, { store.viewModelStore }, { factory ?: ViewModelProvider.NewInstanceFactory() })
}
