/*
 * Loads a PAG file into the lucky-gift effect view, replacing its current composition, and plays
 * it.
 */
package com.mivotec.chat.livewidget.view.effectsView

import java.io.File
import org.libpag.PAGFile

internal fun RoomRoadView.playLuckyGiftEffect(pagFile: File) {
    binding.videoEffectViewLuckyGift.setComposition(
        PAGFile.Load(pagFile.absolutePath)
    )
    binding.videoEffectViewLuckyGift.play()
}
