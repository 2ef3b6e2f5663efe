/*
 * Chooses the appearance singleton for a preview type; each singleton styles a preview player's
 * root view, live icon and decoration.
 */
package com.renmeza.im.ui.widget

import android.view.ViewGroup
import android.widget.ImageView

interface IPreviewPlayerAppearance {
    fun setup(rootView: ViewGroup, livingIcon: ImageView, livingDecoration: ImageView)

    companion object {
        // The when is an expression with no else branch, so any new type value must be given an
        // appearance here before the code compiles.
        fun getPreviewPlayerAppearance(type: LiveRemotePreviewType): IPreviewPlayerAppearance = when (type) {
            LiveRemotePreviewType.LIVE -> LivePreviewPlayerAppearance
            LiveRemotePreviewType.PARTY -> PartyPreviewPlayerAppearance
            LiveRemotePreviewType.THEMEEVENT -> ThemeEventPreviewPlayerAppearance
        }
    }
}
