/*
 * Marks a batch of chats as read on the IM client and deletes chats through the shared
 * ChatListRepository. readAllChat turns chats into paired target-id and conversation-type lists,
 * and clearMessagesUnread walks them in order. Each call suspends until its callback answers, then
 * pauses before the next. After the final pair it hides the loading indicator and posts a
 * "message_change" event on LiveDataBus.
 */
package com.mivotec.im.ui.chatlist

import androidx.lifecycle.viewModelScope
import com.mivotec.im.open.agent.IMClient
import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.repository.ChatListRepository
import com.belviria.common.base.BaseViewModel
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.base.event.MsgEvent
import com.belviria.common.net.uploadlog.EaseLogHelper
import com.model.Chat
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InterestToYouViewModel : BaseViewModel() {
    private val chatListRepository: ChatListRepository = ChatListRepository.getInstance()

    fun delAllChats(chatList: ArrayList<Chat>) {
        chatListRepository.delChat(chatList)
    }

    /**
     * Entries at the same index in the two lists describe one conversation. For example, a group
     * chat at position 0 gives targetIdList[0] = its targetId and typeList[0] = GROUP.
     */
    fun readAllChat(chatList: ArrayList<Chat>) {
        val targetIdList = arrayListOf<String>()
        val typeList = arrayListOf<Conversation.ConversationType>()
        chatList.forEach {
            // Chats with null data are skipped in both lists, so the lists stay the same length.
            if (it.data != null) {
                val toUid = it.data?.message?.targetId ?: ""
                targetIdList.add(toUid)
                typeList.add(
                    if (it.group)
                        Conversation.ConversationType.GROUP
                    else
                        Conversation.ConversationType.PRIVATE
                )
            }
        }
        EaseLogHelper.writerLog("新朋友的问候，clearMessagesUnread", 1)
        clearMessagesUnread(targetIdList, typeList)
    }

    private fun clearMessagesUnread(
        toUidList: ArrayList<String>,
        typeList: ArrayList<Conversation.ConversationType>
    ) {
        // If either check fails, nothing is shown, cleared or posted.
        if (toUidList.isNotEmpty() && toUidList.size == typeList.size) {
            showLoading()
            viewModelScope.launch(Dispatchers.Main) {
                // Clear conversations one at a time, pausing briefly between calls
                toUidList.forEachIndexed { index, _ ->
                    suspendCoroutine<Boolean> {
                        // The coroutine resumes on both success and error, so a failed
                        // conversation is only logged and the loop carries on. Calls are strictly
                        // one at a time.
                        IMClient.clearMessagesUnreadStatus(
                            typeList[index],
                            toUidList[index],
                            object : IMResultCallback<Boolean>() {
                                override fun onSuccess(data: Boolean?) {
                                    it.resume(true)
                                }

                                override fun onError(errorCode: RongIMClient.ErrorCode) {
                                    it.resume(true)
                                    EaseLogHelper.writerLog("targetId:${typeList[index]}," +
                                            ",clearMessagesUnreadStatus() ：code = $errorCode,", 1)
                                }
                            })
                    }
                    // The pause also follows the last call, so three chats add about 600 ms before
                    // the event is posted.
                    delay(200)
                    if (index == toUidList.lastIndex) {
                        withContext(Dispatchers.Main) {
                            hideLoading()
                            LiveDataBus.get().with("message_change")
                                .postValue(MsgEvent("message_change", MsgEvent.TYPE.MESSAGE))
                        }
                    }
                }
            }
        }
    }
}
