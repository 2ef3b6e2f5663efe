/*
 * Wraps a CoinsInfo payload in the shared BaseResponseMode response envelope.
 */
package com.renmeza.Rhythm.ui.mine.model

import com.model.BaseResponseMode

data class CoinsDataInfo(
    val data:CoinsInfo
):BaseResponseMode()
