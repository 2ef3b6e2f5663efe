package com.renmeza.Rhythm.ui.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmeza.Rhythm.ui.profile.repository.PRhProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class PRhProfileViewModel(private val repository: PRhProfileRepository) : ViewModel() {

    fun addFav() {
        repository.addFav()
    }

    fun blockCreate(isBlock: Boolean, toUid: Int) {
        repository.blockCreate(isBlock, toUid).launchIn(viewModelScope)
    }

    /**
     * Only this call runs in viewModelScope on Dispatchers.Default, so clearing the ViewModel
     * cancels it. blockCreate is collected in viewModelScope; addFav and setLiveNotice run on
     * the caller's thread.
     */
    fun getUserInfoJson() {
        viewModelScope.launch(Dispatchers.Default) {
            repository.getUserInfoJson()
        }
    }

    fun setLiveNotice() {
        repository.setLiveNotice()
    }
}
