/*
 * Loads a PAG file into videoEffectView, replacing its composition, and starts playback right
 * away.
 */
package com.mivotec.chat.livewidget.view.effectsView

import java.io.File
import org.libpag.PAGFile

internal fun RoomRoadView.playFirstEffect(pagFile: File) {
    binding.videoEffectView.setComposition(
        PAGFile.Load(pagFile.absolutePath)
    )
    binding.videoEffectView.play()
}
