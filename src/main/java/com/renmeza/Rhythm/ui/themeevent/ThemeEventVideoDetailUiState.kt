/*
 * Models the detail screen's load lifecycle as four states: not started, loading, a loaded detail,
 * or a failure holding its Throwable.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.model.ThemeEventVideoDetailBean

sealed class ThemeEventVideoDetailUiState {
    data object Initial : ThemeEventVideoDetailUiState()
    data object Loading : ThemeEventVideoDetailUiState()
    data class Success(val detail: ThemeEventVideoDetailBean) : ThemeEventVideoDetailUiState()
    data class Error(val exception: Throwable) : ThemeEventVideoDetailUiState()
}
