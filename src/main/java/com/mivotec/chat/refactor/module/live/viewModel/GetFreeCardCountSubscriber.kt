/*
 * Turns a response whose data is a JSON string into an integer count for the callback, using 0 for
 * empty data and for errors.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import org.json.JSONObject

class GetFreeCardCountSubscriber(private val callback:((Any?)-> Unit), private val errorCallback:((Any?)-> Unit)): NetSubscriber<Any>(){

    override fun onNextEvent(t: Any) {
        val response = t as BaseResponse<*>
        // Null or empty data gives 0 without any parsing.
        if ((response.data as CharSequence?).isNullOrEmpty()) {
            callback.invoke(0)
        } else {
            val jsonObject = JSONObject(response.data as String)
            // A missing number field gives 0, and {"number":3} gives 3.
            val number = jsonObject.optInt("number", 0)
            callback.invoke(number)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // errorCallback always receives 0 and never the Throwable.
        errorCallback.invoke(0)
    }
}
