/*
 * Result callback for reading a conversation's top status that forwards to an OnRequestCallBack.
 * Success passes true only for an exact true result. Error calls onFailed with an empty code and
 * "failed", then logs the target id.
 */
package com.mivotec.im.open

import com.mivotec.im.Interface.OnRequestCallBack
import com.mivotec.im.open.agent.callback.IMResultCallback
import com.belviria.common.net.uploadlog.EaseLogHelper
import io.rong.imlib.RongIMClient

class IMHelperGetConversationTopStatusCallback(
    private val callback: OnRequestCallBack<Boolean>,
    private val toUid: String
) :
    IMResultCallback<Boolean>() {
    override fun onSuccess(data: Boolean?) {
        callback.onSuccess(data==true)
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        callback.onFailed("", "failed")
        EaseLogHelper.writerLog(
            "读取置顶状态，targetId:$toUid,,getConversationTopStatus() ：code = $errorCode,",
            1
        )
    }
}
