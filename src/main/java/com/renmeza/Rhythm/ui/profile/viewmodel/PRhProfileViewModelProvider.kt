/*
 * Builds a PRhProfileViewModelFactory around the repository from
 * PRhProfileRepository.getInstance(), so every factory it returns gets that repository.
 */
package com.renmeza.Rhythm.ui.profile.viewmodel

import android.content.Context
import com.renmeza.Rhythm.ui.profile.repository.PRhProfileRepository

object PRhProfileViewModelProvider {

    private fun getProfileRepository(context: Context): PRhProfileRepository {
        return PRhProfileRepository.getInstance()
    }

    fun providerProfileViewModel(context: Context): PRhProfileViewModelFactory {
        val profileRepo = getProfileRepository(context)
        return PRhProfileViewModelFactory(profileRepo)
    }

}
