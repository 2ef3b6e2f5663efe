/*
 * Suspends while collecting the flow and hands each item to the mine fragment as a UI event.
 */
package com.renmeza.Rhythm.ui.mine

import kotlinx.coroutines.flow.Flow

private suspend fun Flow<Any>.observeUiEvents(fragment: PRhMineFragment) {
    collect(UiEventCollector(fragment))
}
