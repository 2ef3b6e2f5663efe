package com.norravo.avchat.dating

import com.model.BaseResponseMode

/** ********************************************************************
 * 通话记录的响应数据类
 ***********************************************************************/
data class MatchHistoryData(val data: List<MatchHistory>?) : BaseResponseMode()
