/*
 * Returns the activity's ViewModelStore on each call, for ViewModel lookup.
 */
package com.renmeza.Rhythm.ui.mine.auth

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PRhRealPersonActivityStoreLambda(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
