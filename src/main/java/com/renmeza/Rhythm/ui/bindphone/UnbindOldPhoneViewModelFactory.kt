/*
 * Builds UnbindOldPhoneViewModel for ViewModelProvider from the three injected use cases, and
 * throws IllegalArgumentException for any other class.
 */
package com.renmeza.Rhythm.ui.bindphone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class UnbindOldPhoneViewModelFactory(
    private val unbindPhoneUseCase: UnbindPhoneUseCase,
    private val timeTickUseCase: TimeTickUseCase,
    private val realAuthUseCase: PRhRealAuthUseCase,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check is true when the requested class is UnbindOldPhoneViewModel or one of its
        // supertypes, such as ViewModel.
        if (modelClass.isAssignableFrom(UnbindOldPhoneViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return UnbindOldPhoneViewModel(unbindPhoneUseCase, timeTickUseCase, realAuthUseCase) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
