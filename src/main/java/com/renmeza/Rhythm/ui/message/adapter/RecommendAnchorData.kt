/*
 * Response wrapper whose data field carries the recommended anchors list.
 */
package com.renmeza.Rhythm.ui.message.adapter

import com.model.BaseResponseMode

data class RecommendAnchorData(
    val data: List<RecommendAnchorBean>
) : BaseResponseMode()
