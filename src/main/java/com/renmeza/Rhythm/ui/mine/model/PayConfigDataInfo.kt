/*
 * Wraps a single PayConfig payload in the BaseResponseMode response envelope.
 */
package com.renmeza.Rhythm.ui.mine.model

import com.model.BaseResponseMode
import com.model.PayConfig

data class PayConfigDataInfo(
    val data:PayConfig
):BaseResponseMode()
