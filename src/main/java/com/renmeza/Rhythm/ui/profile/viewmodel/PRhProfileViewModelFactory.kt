package com.renmeza.Rhythm.ui.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmeza.Rhythm.ui.profile.repository.PRhProfileRepository

/**
 * Builds PRhProfileViewModel with the given repository; any other ViewModel class is refused.
 */
class PRhProfileViewModelFactory(private val repository: PRhProfileRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PRhProfileViewModel::class.java)) {
            return PRhProfileViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
