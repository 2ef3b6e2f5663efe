/*
 * When a wish has a positive expiry, waits that many seconds. If the current user is then the
 * anchor of the room, it requests fresh wish info for LiveRoomManager.roomId and passes the result
 * to a WishInfoSubscriber built on the live room view.
 */
package com.mivotec.chat.refactor.module.live.liveView

import androidx.lifecycle.Lifecycle
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.common.data.PreferenceManager
import com.belviria.common.troll.RetrofitManager
import com.model.WishInfoEntity
import kotlinx.coroutines.delay

/**
 * 心愿到期后，主播重新拉取心愿数据
 */
suspend fun upWishInfoAfterExpiry(entity: WishInfoEntity, liveRoomView: LiveRoomView) {
    // A zero or negative expiry schedules no refresh at all.
    if (entity.expireTime <= 0) {
        return
    }
    delay(entity.expireTime * 1000L)
    // The anchor check runs after the delay, so a user who stopped being anchor while waiting
    // sends no request.
    if (LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {
        // The request is bound to the ON_DESTROY lifecycle event.
        RetrofitManager.performRequest(
            observable = liveRoomView.viewModel.getWishInfo(
                LiveRoomManager.roomId
            ),
            observer = WishInfoSubscriber(
                liveRoomView,
                liveRoomView
            ),
            true,
            null,
            lifeCycleEvent = Lifecycle.Event.ON_DESTROY
        )
    }
}
