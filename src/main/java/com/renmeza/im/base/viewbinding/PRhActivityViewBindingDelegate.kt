/*
 * Provides an Activity property delegate that inflates a ViewBinding class on first read, via
 * reflection on its static inflate(LayoutInflater), and caches the result. When the activity is a
 * FragmentActivity or AppCompatActivity, the cache is cleared on destroy, so a later read would
 * inflate again. For other Activity types no hook is registered.
 */
package com.renmeza.im.base.viewbinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PRhActivityViewBindingDelegate<T : ViewBinding>(activity: Activity, clazz: Class<T>) : ReadOnlyProperty<Activity, T> {

    private var viewBinding: T? = null

    /**
     * Looked up once at construction, so a binding class without a public inflate(LayoutInflater)
     * fails here, not on first read.
     */
    private val inflaterMethod: Method = clazz.getMethod("inflate", LayoutInflater::class.java)

    private fun destroyed() {
        viewBinding = null
    }

    init {
        when (activity) {
            is FragmentActivity -> activity.lifecycle.onDestroy { destroyed() }
            is AppCompatActivity -> activity.lifecycle.onDestroy { destroyed() }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        return viewBinding ?: let {
            // The receiver is null because inflate is static.
            inflaterMethod.invoke(null, thisRef.layoutInflater) as T
        }.apply { viewBinding = this }
    }
}
