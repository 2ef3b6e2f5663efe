/*
 * Parses the response data as a FansGroup, stores its club level on the view's entity, and
 * refreshes the list whether the call succeeds or fails.
 */
package com.mivotec.chat.refactor.module.live.liveView

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.utils.JSONUtil
import com.model.FansGroup

class FollowJobSubscriber(val view: LiveRoomMsgView) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        view.notifyRefreshListView(view.entity, true)
    }

    override fun onNextEvent(t: Any) {
        // Both casts are unchecked, so a result that is not a BaseResponse, or data that is not a
        // String, throws here.
        val json = (t as BaseResponse<*>).data as String?

        json?.let {
            val d = JSONUtil.fromJSON(json, FansGroup::class.java)

            d?.let {
                view.entity?.clubLevel = d.user_rank.club_level
            }

        }

        view.notifyRefreshListView(view.entity, true)
    }

}
