package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.ConversationTagInfo

class GetTagsFromConversationCallback(private val callback: IMResultCallback<List<ConversationTagInfo>>) :
    IRongCoreCallback.ResultCallback<List<ConversationTagInfo>>() {

    /**
     * A null tag list from the SDK is replaced with an empty list, so the callback never receives
     * null here.
     */
    override fun onSuccess(t: List<ConversationTagInfo>?) {
        AppThreadUtil.mainThread { callback.onSuccess(t ?: arrayListOf()) }
    }

    override fun onError(e: IRongCoreEnum.CoreErrorCode) {
        IMLog.writerLog("getTagsFromConversation ：code = $e,", 1)
        AppThreadUtil.mainThread { callback.onError(e) }
    }
}
