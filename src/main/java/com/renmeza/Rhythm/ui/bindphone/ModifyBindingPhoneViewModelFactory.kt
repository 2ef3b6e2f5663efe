/*
 * Gives ViewModelProvider a ModifyBindPhoneViewModel built from the two use cases passed in. Any
 * other requested class throws IllegalArgumentException.
 */
package com.renmeza.Rhythm.ui.bindphone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ModifyBindingPhoneViewModelFactory(
    private val unbindPhoneUseCase: UnbindPhoneUseCase,
    private val timeTickUseCase: TimeTickUseCase
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Because of isAssignableFrom, a request for a supertype such as ViewModel itself also
        // gets this ViewModel.
        if (modelClass.isAssignableFrom(ModifyBindPhoneViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ModifyBindPhoneViewModel(
                unbindPhoneUseCase,
                timeTickUseCase = timeTickUseCase
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
