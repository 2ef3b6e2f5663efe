package com.norravo.common.lifecycle

import androidx.lifecycle.MutableLiveData

/**
 * 只在新值与当前值不同时才更新并通知观察者的 LiveData
 */
class DifferentValueLiveData<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    override fun setValue(value: T?) {
        if (value != this.value) {
            super.setValue(value)
        }
    }
}
