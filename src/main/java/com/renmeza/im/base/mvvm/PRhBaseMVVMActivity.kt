package com.renmeza.im.base.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.renmeza.im.base.viewbinding.PRhBaseViewBindingActivity
import com.renmeza.im.base.viewbinding.typeArgument

/**
 * ViewBinding activity with the ViewModel named by its second type argument; dataObserve runs
 * once the views are set up.
 */
abstract class PRhBaseMVVMActivity<V : ViewBinding, VM : ViewModel> : PRhBaseViewBindingActivity<V>() {

    val viewModel: VM by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[typeArgument<VM>(this, 1)]
    }

    override fun initViewModel() {
        super.initViewModel()
        dataObserve()
    }

    open fun dataObserve() {}
}
