/*
 * Handles the wish-info request result: success posts the response data to the live controller's
 * wish LiveData, while failure hides the wish panel only when no gift-hall value has been set.
 */
package com.mivotec.chat.refactor.module.live.liveView

import android.view.View
import com.mivotec.chat.refactor.module.live.LiveActivity
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.model.WishInfoEntity

class WishInfoSubscriber(
    private val roomView: LiveRoomView,
    otherView : LiveRoomView
) : NetSubscriber<Any>() {

    override fun onError(e: Throwable) {
        super.onError(e)

        val activity = roomView.context as? LiveActivity

        val gitHall = activity?.liveController?.gitHallLiveData?.value

        if (gitHall == null) {

            val bind = roomView.binding
            bind.clWish.visibility = View.GONE

        }

    }

    override fun onNextEvent(t: Any) {

        // At runtime only the BaseResponse type is checked here, not the type of its data.
        val response = t as BaseResponse<WishInfoEntity>

        val mActivity = roomView.context as? LiveActivity

        mActivity?.liveController?.wishInfoEntityLiveData?.postValue(response.data)

    }
}
