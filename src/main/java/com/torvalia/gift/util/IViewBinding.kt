/*
 * Contract for classes that own a ViewBinding: binding exposes it, bindingOrNull allows it to be
 * absent, and the extensions build the root view.
 */
package com.torvalia.gift.util

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

interface IViewBinding<V : ViewBinding> {

    val binding: V

    val bindingNullable: V?

    fun Activity.createViewBinding()

    /**
     * Returns null by default, so Fragment implementers must override it.
     */
    fun Fragment.createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        autoDestroy: Boolean
    ): View? = null
}
