package com.renmeza.im.base.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.renmeza.im.base.viewbinding.PRhBaseViewBindingFragment
import com.renmeza.im.base.viewbinding.typeArgument

/**
 * ViewBinding fragment with the ViewModel named by its second type argument.
 */
abstract class PRhBaseMVVMFragment<V : ViewBinding, VM : ViewModel> : PRhBaseViewBindingFragment<V>() {

    val viewModel: VM by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[typeArgument<VM>(this, 1)]
    }
}
