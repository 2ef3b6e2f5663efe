/*
 * Loads a PAG file into the secondary effect view, replacing its current composition, and plays
 * it.
 */
package com.mivotec.chat.livewidget.view.effectsView

import java.io.File
import org.libpag.PAGFile

internal fun RoomRoadView.playSecondaryEffect(pagFile: File) {
    binding.videoEffectViewSecondary.setComposition(
        PAGFile.Load(pagFile.absolutePath)
    )
    binding.videoEffectViewSecondary.play()
}
