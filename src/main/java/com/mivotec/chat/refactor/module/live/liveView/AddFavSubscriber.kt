/*
 * Reads a FansGroup from the response's data string, copies its club level onto the view's entity,
 * and refreshes the view's list on both success and error.
 */
package com.mivotec.chat.refactor.module.live.liveView

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.utils.JSONUtil
import com.model.FansGroup

/**
 * 关注
 */
class AddFavSubscriber(val view: LiveRoomMsgView) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        view.notifyRefreshListView(view.entity, true)
    }

    override fun onNextEvent(t: Any) {
        t as BaseResponse<*>

        val json = t.data as String?

        json?.let {
            val d = JSONUtil.fromJSON(json, FansGroup::class.java)

            d?.let {
                // This is skipped when data is null, cannot be parsed, or the view has no entity;
                // the refresh below still runs.
                view.entity?.clubLevel = d.user_rank.club_level
            }

        }

        view.notifyRefreshListView(view.entity, true)
    }
}
