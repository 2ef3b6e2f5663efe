/*
 * Wraps a list of PayTypeListBean entries in the BaseResponseMode response envelope.
 */
package com.renmeza.Rhythm.ui.mine.model

import com.model.BaseResponseMode
import com.model.PayTypeListBean

data class PayListDataInfo(
    val data:List<PayTypeListBean>
):BaseResponseMode()
