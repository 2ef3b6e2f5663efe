package com.renmeza.Rhythm.ui.mine.vip.guard.state

import com.renmeza.Rhythm.ui.mine.model.PurchaseSuccessModel
import com.renmeza.Rhythm.ui.mine.model.WardLevelData

/**
 * Buying a guard: nothing asked yet, a request running, the guard levels and their prices
 * loaded, a purchase done, or a failure (no person chosen, an unpriced type, or the server's
 * error).
 */
sealed class PurchasingGuardUiState {
    data object Initial : PurchasingGuardUiState()
    data object Loading : PurchasingGuardUiState()
    data class InitSuccess(val data: List<WardLevelData>) : PurchasingGuardUiState()
    data class PurchaseSuccess(val data: PurchaseSuccessModel) : PurchasingGuardUiState()
    data class Error(val exception: Throwable) : PurchasingGuardUiState()
}
