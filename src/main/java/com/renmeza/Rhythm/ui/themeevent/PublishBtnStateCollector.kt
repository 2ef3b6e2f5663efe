/*
 * Forwards each publish-button state into the view model's _publishBtnState through the suspending
 * emit.
 */
package com.renmeza.Rhythm.ui.themeevent

import kotlinx.coroutines.flow.FlowCollector

class PublishBtnStateCollector(private val viewModel: ThemeEventViewModel) :
    FlowCollector<PublishBtnState> {
    override suspend fun emit(value: PublishBtnState) {
        viewModel._publishBtnState.emit(value)
    }
}
