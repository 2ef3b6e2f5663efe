/*
 * Home page screen states as a closed set: not started, loading, loaded with a HomePageBean, or
 * failed with an error kind plus an optional message.
 */
package com.renmeza.Rhythm.ui.profile.viewmodel

import com.model.HomePageBean

sealed class HomePageUiState {
    data object Initial : HomePageUiState()
    data object Loading : HomePageUiState()
    data class Success(val data: HomePageBean) : HomePageUiState()
    data class Error(val errorType: ErrorType, val errorMsg: String = "") :
        HomePageUiState() {
        companion object {
            enum class ErrorType {
                EMPTY_DATA, NETWORK, SERVER, UNKNOWN, OPERATION_FAILED
            }
        }
    }
}
