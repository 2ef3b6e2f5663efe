package com.renmeza.Rhythm.tools.util

import androidx.lifecycle.LifecycleOwner
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.mivotec.im.ui.chat.ChatActivity
import org.json.JSONException
import org.json.JSONObject

/**
 * 打招呼：取开场白（user/info 的 accost_msg_content），带着它进入聊天页，并记下已对该用户打过招呼。
 * 请求跟随 lifecycleOwner 的生命周期，销毁后不再回调。
 */
class AccostHelper(private val lifecycleOwner: LifecycleOwner?) {

    /**
     * @param gender 对方性别
     * @param onSayHello 聊天页打开后回调，调用方据此刷新“已打招呼”状态
     */
    fun sayHello(
        gender: Int,
        uid: String,
        nickname: String?,
        avatar: String?,
        popId: String?,
        onSayHello: () -> Unit
    ) {
        val call = RetrofitManager.getService(BaseApiService::class.java)?.getAccostMsgContent() ?: return
        RetrofitManager.performRequest(call, { response ->
            val activity = ActivityList.getTopActivity() ?: return@performRequest
            try {
                // If the response is not valid JSON, the chat is not opened and hello stays allowed.
                val dataObj = JSONObject(response.data ?: "")
                ChatActivity.toChatWithHello(
                    activity,
                    uid,
                    nickname,
                    avatar,
                    dataObj.optString("accost_msg_content"),
                    "",
                    popId
                )
                PreferenceManager.getInstance().setCanSayHello(false, uid)
                onSayHello()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }, true, lifecycleOwner)
    }
}
