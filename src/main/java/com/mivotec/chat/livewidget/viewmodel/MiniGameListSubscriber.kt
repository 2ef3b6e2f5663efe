/*
 * Pulls the mini game list out of the response's JSON data and hands the parsed list to onNext;
 * errors get only the base handling.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.utils.JSONUtil
import com.model.MiniGameList

import org.json.JSONObject

class MiniGameListSubscriber(
    val onNext: (Any?) -> Unit
) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNextEvent(t: Any) {
        val baseResponse = t as BaseResponse<*>
        (baseResponse.data as String?)?.apply {
            val jsonObject = JSONObject(this)
            // The list is read from the mini_game_list field of the data object; the !! below
            // makes a null parse result throw instead of reaching the callback.
            JSONUtil.fromJson2List(
                jsonObject.optString("mini_game_list"),
                MiniGameList::class.java
            ).also {
                onNext.invoke(it!!)
            }
        }
    }
}
