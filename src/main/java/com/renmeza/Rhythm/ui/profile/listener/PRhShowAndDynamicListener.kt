/*
 * Callback that passes a View visibility value for the add-dynamic control.
 */
package com.renmeza.Rhythm.ui.profile.listener

interface PRhShowAndDynamicListener {
    fun onShowAddDynamic(visibility: Int)
}
