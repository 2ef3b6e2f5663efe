/*
 * When invoked, wraps the throwable in a RequestApiFailed action and emits it on the view model's
 * event flow.
 */
package com.renmeza.Rhythm.ui.themeevent

internal class EmitRequestApiFailed(
    private val model: ThemeEventViewModel,
    private val throwable: Throwable
) {

    suspend operator fun invoke() {
        with(model) {
            _eventAction.emit(ThemeEventPageAction.RequestApiFailed(throwable))
        }
    }

}
