/*
 * Forwards each flow value to the mine fragment as a UiEvent; a value that is not a UiEvent fails
 * the cast.
 */
package com.renmeza.Rhythm.ui.mine

import com.belviria.common.base.event.UiEvent
import kotlinx.coroutines.flow.FlowCollector

class UiEventCollector<T>(
    private val fragment: PRhMineFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        fragment.registerUiEvent(value as UiEvent)
    }
}
