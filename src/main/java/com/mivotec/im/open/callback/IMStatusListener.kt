package com.mivotec.im.open.callback

import com.mivotec.im.open.agent.enums.IMStatus

/**
 * 监听IM连接状态
 */
interface IMStatusListener {
    fun onStatus(status: IMStatus, message: String?)
}
