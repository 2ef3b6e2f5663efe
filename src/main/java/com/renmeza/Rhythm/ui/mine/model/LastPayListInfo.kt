/*
 * Wraps a plain list of strings in the BaseResponseMode response envelope.
 */
package com.renmeza.Rhythm.ui.mine.model

import com.model.BaseResponseMode

data class LastPayListInfo(
    val data:List<String>
):BaseResponseMode()
