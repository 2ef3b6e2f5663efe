/*
 * Casts the response data straight to UserInfo, with no JSON parsing, hands it to onNext and then
 * stores it on the view model.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.model.UserInfo

class UserInfoSubscriber(val onNext:(Any?)->Unit,private val viewModel:LiveViewViewModel): NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNextEvent(t: Any) {
        val baseResponse =t as BaseResponse<*>
        baseResponse.data?.apply {
            (this as UserInfo).also {
                // The callback runs before viewModel.userInfo is set, so reading that field inside
                // the callback still yields the previous value.
                onNext.invoke(it)
                viewModel.userInfo=it
            }
        }

    }
}
