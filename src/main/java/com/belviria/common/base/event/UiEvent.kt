/*
 * Defines the one-off UI commands, covering navigation with an intent builder, toasts, show and
 * hide, and finish signals.
 */
package com.belviria.common.base.event

import android.content.Intent

sealed class UiEvent {
    data class Navigate(val cls: Class<*>,val block: Intent.()->Unit) : UiEvent()
    data class ShowToast(val text: String) : UiEvent()
    data class Show(val text: String="") : UiEvent()
    data object Hide : UiEvent()
    data object Finish : UiEvent()
    data object SystemCheckInfoFinishMe : UiEvent()
}
