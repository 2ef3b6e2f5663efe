/*
 * Load states for the theme event config: not started yet, loading, a loaded config, or the
 * throwable that made it fail.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.model.VideoActivityConfigInfo

sealed class ThemeEventConfigUiState {

    data object Initial : ThemeEventConfigUiState()

    data object Loading : ThemeEventConfigUiState()

    data class Success(
        val config: VideoActivityConfigInfo
    ) : ThemeEventConfigUiState()

    data class Error(val exception: Throwable) : ThemeEventConfigUiState()
}
