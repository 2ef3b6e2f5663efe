/*
 * Models the list screen's states: not started, loading, seasons loaded, failed with an exception,
 * or loaded but empty.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.model.SeasonListBean

sealed class ThemeOpenEventListUiState {
    data object Initial : ThemeOpenEventListUiState()
    data object Loading : ThemeOpenEventListUiState()
    data class Success(val seasonList: List<SeasonListBean>) : ThemeOpenEventListUiState()
    data class Error(val exception: Throwable) : ThemeOpenEventListUiState()
    data object Empty : ThemeOpenEventListUiState()
}
