/*
 * Emits a RequestApiFailed action carrying the stored throwable into the view model's event-action
 * flow when emit is called.
 */
package com.renmeza.Rhythm.ui.themeevent

class RequestFollowFailedEmitter(private val viewModel: ThemeEventViewModel, val e: Throwable) {

    suspend fun emit() {
        viewModel._eventAction.emit(
            ThemeEventPageAction.RequestApiFailed(e)
        )
    }
}
