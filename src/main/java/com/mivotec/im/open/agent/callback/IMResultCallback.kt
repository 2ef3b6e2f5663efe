package com.mivotec.im.open.agent.callback

import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongIMClient

abstract class IMResultCallback<T> {
    abstract fun onSuccess(data: T?)
    abstract fun onError(errorCode: RongIMClient.ErrorCode)

    // Maps a core error code to the RongIMClient error code of the same name, or UNKNOWN if none exists
    fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
        try {
            val result =
                RongIMClient.ErrorCode.valueOf(errorCode.toString())
            onError(result)
        } catch (exception: Exception) {
            onError(RongIMClient.ErrorCode.UNKNOWN)
        }

    }
}
