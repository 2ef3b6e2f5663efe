/*
 * Exposes a stored show-new-feature flag as LiveData and lets it be switched off, both in memory
 * and in preferences.
 */
package com.renmeza.Rhythm.ui.mine.editprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belviria.common.data.PreferenceManager

class NewFeatFlagViewModel : ViewModel() {

    private val _showNewFeatLivedata = MutableLiveData(PreferenceManager.getInstance().showNewFeatFlag)
    val showNewFeatLivedata: LiveData<Boolean> get() = _showNewFeatLivedata

    fun hideNewFeatFlag(){
        // Only a true value is cleared, so repeated calls, or a null value, write nothing.
        if (_showNewFeatLivedata.value == true) {
            _showNewFeatLivedata.value = false
            PreferenceManager.getInstance().showNewFeatFlag = false
        }
    }

}
