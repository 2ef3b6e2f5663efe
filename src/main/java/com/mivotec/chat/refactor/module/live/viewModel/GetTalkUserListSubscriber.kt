/*
 * Parses the response's data string as JSON, reads its nested data field into a TalkUserList, and
 * passes it to onNext with the roomId given at construction.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.utils.JSONUtil
import com.model.TalkUserList
import org.json.JSONObject

class GetTalkUserListSubscriber(private val onNext: ((String,TalkUserList) -> Unit), private val roomId: String):NetSubscriber<Any>(){

    override fun onNextEvent(t: Any) {
        val response = t as BaseResponse<*>
        // Null data skips onNext, and errors reach only the base handler.
        response.data?.let {
            val jsonObject = JSONObject(response.data as String?)
            val talkUserList =
                JSONUtil.fromJSON(jsonObject.optString("data"), TalkUserList::class.java)
            // If JSONUtil returns null, the !! throws NullPointerException here.
            onNext.invoke(roomId,talkUserList!!)
        }

    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }
}
