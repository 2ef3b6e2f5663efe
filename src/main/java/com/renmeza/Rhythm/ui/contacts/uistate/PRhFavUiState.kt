/*
 * Load states for the fav list as a sealed class, where only Success and Error carry data and the
 * rest are shared instances.
 */
package com.renmeza.Rhythm.ui.contacts.uistate

import com.model.UserInfo
import java.util.ArrayList

sealed class PRhFavUiState {

    data class Error(val exception: Throwable) : PRhFavUiState()

    data class Success(val favList: ArrayList<UserInfo>) : PRhFavUiState()

    object Loading : PRhFavUiState()

    object Empty : PRhFavUiState()

    object Initial : PRhFavUiState()

}
