package com.lannevex.exolibrary.videoplayer.player

import android.content.Context
import android.util.AttributeSet

/**
 * Video view that plays through ExoPlayer.
 */
class ExoVideoView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : BaseVideoView(context!!, attrs) {

    override fun createPlayer(): VideoPlayer = VideoPlayer(context)
}
