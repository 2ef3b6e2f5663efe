/*
 * Handles the pop video chat check response. If the data has a user id and the context is a live
 * Activity, it shows the pop chat and subscribes MsgCenter to the user's dating topics. It saves
 * those topics in PopChatHelper.datingTopics so they can be unsubscribed later.
 */
package com.norravo.avchat

import android.app.Activity
import android.content.Context
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.model.PopVideoChat

class CheckPopChatSubscriber(private val activityContext: Context?) : NetSubscriber<BaseResponse<PopVideoChat>>() {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNextEvent(t: BaseResponse<PopVideoChat>) {
        t.data?.let { item ->
            val userID = item.userData?.id
            // A non-Activity or finishing context, or a missing id, does nothing. Topics are
            // subscribed only after the popup is shown.
            if (!(activityContext !is Activity || activityContext.isFinishing || userID == null)) {
                PopChatHelper.showPopChat(activityContext, item)
                item.userData?.let {
                    it.datingServerTopic?.let {
                        PopChatHelper.datingTopics = it as MutableList<String>
                        MsgCenter.subscribe(*it.toTypedArray())
                    }
                }
            }
        }
    }
}
