/*
 * Represents the monthly activity view's state: Initial before any result, Success with a
 * visibility flag and count model, or Error holding the failure.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.model.MonthlyActivityCountModel

sealed class ThemeEventMonthActivityUiState {
    data class Success(
        val visibility: Boolean,
        val model: MonthlyActivityCountModel
    ) : ThemeEventMonthActivityUiState()
    data class Error(val exception: Throwable) : ThemeEventMonthActivityUiState()
    data object Initial : ThemeEventMonthActivityUiState()
}
