/*
 * Wraps IMHelper and MessageApiProvider calls for a chat's settings screen: pin status is read as
 * a suspend function, pinning is set directly, and friend options are fetched or saved with
 * results passed to an OnRequestCallBack.
 */
package com.mivotec.im.repository

import com.mivotec.im.Interface.OnRequestCallBack
import com.mivotec.im.open.IMHelper
import com.belviria.common.provider.MessageApiProvider
import io.rong.imlib.model.Conversation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ChatSettingRepository {

    private val apiProvider: MessageApiProvider by lazy {
        MessageApiProvider(null)
    }

    /**
     * Suspends until IMHelper answers; a failure resumes with false, so callers cannot tell an
     * error from an unpinned chat.
     */
    suspend fun getTopStatus(uid: String, isGroup: Boolean = false): Boolean =
        suspendCoroutine { continuation ->
            IMHelper.getConversationTopStatus(
                uid,
                if (isGroup) Conversation.ConversationType.GROUP
                else Conversation.ConversationType.PRIVATE,
                object : OnRequestCallBack<Boolean> {
                    override fun onSuccess(data: Boolean) {
                        continuation.resume(data)
                    }

                    override fun onFailed(code: String, string: String) {
                        continuation.resume(false)
                    }
                }
            )
        }

    /**
     * 好友设置选项，如黑名单，星标好友
     */
    fun getUserFavSetting(uid: String, call: OnRequestCallBack<String>) {
        val map = HashMap<String, String>()
        // The friend's uid is sent under the fuid key.
        map["fuid"] = uid
        apiProvider.getUserFavSetting(map, {
            call.onSuccess(it)
        }, {
            // Network errors are reported with code "-1" and the throwable's message as text.
            call.onFailed("-1", it.message.toString())
        })
    }


    /**
     * 设置置顶
     */
    fun setTopping(uid: String, isTop: Boolean, isGroup: Boolean = false) {
        IMHelper.setConversationTop(
            uid,
            isTop,
            if (isGroup) Conversation.ConversationType.GROUP
            else Conversation.ConversationType.PRIVATE
        )
    }

    fun userFavSetting(paramMap: Map<String, String>, call: OnRequestCallBack<String>) {
        // paramMap is passed unchanged; success and failure are forwarded the same way as in
        // getUserFavSetting.
        apiProvider.userFavSetting(paramMap, {
            call.onSuccess(it)
        }, {
            call.onFailed("-1", it.message.toString())
        })
    }
}
