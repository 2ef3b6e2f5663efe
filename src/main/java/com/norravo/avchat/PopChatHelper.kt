/*
 * Coordinates the pop video chat flow on the main thread. checkPopChat requests a pop chat from
 * the server unless newBoyFirstInto is set or a call is active, and CheckPopChatSubscriber passes
 * the result to showPopChat. One reused popup gets new accept and refuse listeners on each show,
 * and both unsubscribe the topics stored in datingTopics. Accept starts a call, while refuse
 * schedules another check on the shared handler, which closePopChatHandle clears.
 */
package com.norravo.avchat

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.utils.Log
import com.model.PopVideoChat
import com.norravo.avchat.api.service.AVChatApiService

object PopChatHelper {
    private val handler = Handler(Looper.getMainLooper())
    private var popupWindow: AvChatToPopupWindow? = null
    var datingTopics: MutableList<String> = mutableListOf()

    internal fun showPopChat(context: Context, popChat: PopVideoChat) {
        if (popupWindow == null) {
            popupWindow = AvChatToPopupWindow()
        }
        // The listeners are reassigned on each show, so they capture the current context and
        // popChat.
        popupWindow?.run {
            // The call is made only for a positive id; a missing id becomes "0" and skips the
            // call.
            onAcceptListener = {
                MsgCenter.unSubscribe(*datingTopics.toTypedArray())
                if ((popChat.userData?.id ?: "0").toInt() > 0) {
                    AVChatManager.call(
                        context,
                        (popChat.userData?.id ?: "0").toInt(),
                        popChat.userData?.datingCover ?: "",
                        popChat.userData?.avatar ?: "",
                        popChat.userData?.nickname ?: "",
                        (popChat.userData?.age ?: 0).toString(),
                        popChat.userData?.gender ?: "",
                        popChat.userData?.countryNumber ?: "",
                        cType = "pop_chat",
                        inType = CreateInType.CALL_POP_CHAT.value
                    ) { _, _ -> }
                }
            }
            onRefuseListener = {
                MsgCenter.unSubscribe(*datingTopics.toTypedArray())
                // Ask again after the server-given interval (in seconds)
                popChat.popParam?.let { param ->
                    handler.postDelayed({
                        checkPopChat(context)
                    }, param.interval.toInt() * 1000L)
                }
            }
            showAsSystem(popChat)
        }
    }

    fun checkPopChat(context: Context) {
        Log.d("AvChatToPopupWindow", " 弹速配 ${PreferenceManager.getInstance().newBoyFirstInto}")
        if (PreferenceManager.getInstance().newBoyFirstInto) return
        if (!AVChatManager.isIdle) return
        with(RetrofitManager) {
            getService(AVChatApiService::class.java)?.popVideoChat()
                ?.let { call -> performRequest(call, CheckPopChatSubscriber(context), true, null,
                    Lifecycle.Event.ON_DESTROY
                ) }
        }
    }

    fun closePopChatHandle() {
        // A null token removes every pending recheck posted to this handler.
        handler.removeCallbacksAndMessages(null)
    }

    fun showing(): Boolean {
        return popupWindow?.isShowing ?: false
    }
}
