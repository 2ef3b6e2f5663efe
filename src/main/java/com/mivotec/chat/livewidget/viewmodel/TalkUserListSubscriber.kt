/*
 * Unwraps a nested JSON payload into a TalkUserList and hands it to onNext; a null data field
 * skips the callback, and errors get only the base handling.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.utils.JSONUtil
import com.model.TalkUserList

import org.json.JSONObject

class TalkUserListSubscriber(
    val onNext: (Any?) -> Unit
) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNextEvent(t: Any) {
        val baseResponse = t as BaseResponse<*>
        (baseResponse.data as String?)?.apply {
            // Two layers of data: the response data is JSON text whose own data field holds the
            // TalkUserList JSON that is parsed here.
            JSONObject(this).let {
                it.optString("data").apply {
                    JSONUtil.fromJSON(this, TalkUserList::class.java).also {
                        onNext.invoke(it!!)
                    }
                }
            }
        }
    }
}
