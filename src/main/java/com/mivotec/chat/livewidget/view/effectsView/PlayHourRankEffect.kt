/*
 * Loads a PAG file into the hour-rank effect view, replacing its current composition, and plays
 * it.
 */
package com.mivotec.chat.livewidget.view.effectsView

import java.io.File
import org.libpag.PAGFile

internal fun RoomRoadView.playHourRankEffect(pagFile: File) {
    binding.videoEffectViewHourRank.setComposition(
        PAGFile.Load(pagFile.absolutePath)
    )
    binding.videoEffectViewHourRank.play()
}
