package com.mivotec.im.open.agent

import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.util.AppThreadUtil
import com.mivotec.im.open.util.IMLog
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.SearchConversationResult

class SearchConversationsCallback(private val callback: IMResultCallback<List<SearchConversationResult>>) :
    RongIMClient.ResultCallback<List<SearchConversationResult>>() {

    /**
     * A null result list is passed through unchanged, unlike GetTagsFromConversationCallback,
     * which substitutes an empty list.
     */
    override fun onSuccess(t: List<SearchConversationResult>?) {
        AppThreadUtil.mainThread { callback.onSuccess(t) }
    }

    override fun  onError(e: RongIMClient.ErrorCode) {
        IMLog.writerLog("searchConversations ：code = $e,", 1)
        AppThreadUtil.mainThread { callback.onError(e) }
    }
}
