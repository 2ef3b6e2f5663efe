package com.lannevex.exolibrary.widget.exoplayer

import android.content.Context
import android.util.AttributeSet
import androidx.media3.ui.PlayerView

/**
 * The media3 player view used by the library's player screens.
 */
class MyPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr)
