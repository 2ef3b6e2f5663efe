/*
 * Sealed set of updates for the contacts screen: each data subclass carries one integer count, so
 * a `when` over the type can pick which counter to change.
 */
package com.renmeza.Rhythm.ui.contacts.uistate

sealed class PRhContactsUiState {

    data class UpdateFavCount(val favCount: Int) : PRhContactsUiState()

    data class UpdateFansCount(val fansCount: Int) : PRhContactsUiState()

    data class UpdateISeenVisitorCount(val iSeenVisitorCount: Int) : PRhContactsUiState()

    data class UpdateVisitorCount(val visitorISeenCount: Int) : PRhContactsUiState()

    data class UpdateMutualCount(val mutualCount: Int) : PRhContactsUiState()

    data class UpdateVisitorISeenCount(val visitorISeenCount: Int) : PRhContactsUiState()

    /**
     * Idle holds no count and is one shared instance.
     */
    object Idle : PRhContactsUiState()

}
