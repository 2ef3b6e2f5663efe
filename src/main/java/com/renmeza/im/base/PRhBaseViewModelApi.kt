/*
 * View model whose apiProvider must be set through initProvider before use; initProvider then
 * calls the initData hook.
 */
package com.renmeza.im.base

import com.belviria.common.base.BaseViewModel
import com.belviria.common.provider.BaseApiProvider

abstract class PRhBaseViewModelApi<T : BaseApiProvider> : BaseViewModel() {

    lateinit var apiProvider: T
        protected set

    fun initProvider(apiProvider: T) {
        this.apiProvider = apiProvider
        initData()
    }

    open fun initData() {}
}
