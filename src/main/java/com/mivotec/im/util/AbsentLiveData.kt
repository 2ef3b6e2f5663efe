package com.mivotec.im.util

import androidx.lifecycle.LiveData

/**
 * 值为null的LiveData
 */
class AbsentLiveData<T : Any?> private constructor() : LiveData<T>() {
    init {
        postValue(null)
    }

    companion object {
        fun <T> create(): LiveData<T> {
            return AbsentLiveData()
        }
    }
}
