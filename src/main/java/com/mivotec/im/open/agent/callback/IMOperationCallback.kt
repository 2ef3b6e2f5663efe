/*
 * Result-less callback contract: success, or failure with a nullable RongIMClient error code.
 */
package com.mivotec.im.open.agent.callback

import io.rong.imlib.RongIMClient

interface IMOperationCallback {
    fun onSuccess()
    fun onError(errorCode: RongIMClient.ErrorCode?)
}
