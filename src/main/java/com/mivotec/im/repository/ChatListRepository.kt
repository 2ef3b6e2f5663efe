/*
 * Holds a single shared repository that turns chat-list actions (delete, pin, draft, read) on Chat
 * models or ids into IMHelper conversation calls and fetches friends' online state through
 * MessageApiProvider. Callers obtain it through getInstance, so the online-state map and LiveData
 * are shared by all of them.
 */
package com.mivotec.im.repository

import androidx.lifecycle.MediatorLiveData
import com.mivotec.im.open.IMHelper
import com.belviria.common.provider.MessageApiProvider
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.Log
import com.model.Chat
import com.model.UserOnlineStateBean
import io.rong.imlib.model.Conversation

class ChatListRepository {
    var onlineMapLiveData = MediatorLiveData<HashMap<String, Int>>()
    var onlineMap: HashMap<String, Int> = hashMapOf() //在线状态表

    /**
     * Created on first use, with a null argument to MessageApiProvider.
     */
    private val apiProvider: MessageApiProvider by lazy {
        MessageApiProvider(null)
    }

    /**
     * 刷新好友在线状态
     */
    fun refreshOnlineState(ids: String, black: (List<UserOnlineStateBean.OnlineStateBean>) -> Unit) {
        // Requests the user_list_info section for the given ids; on success the parsed list goes
        // to black, while a parse error is only printed and black is never called.
        val param: MutableMap<String, String> = mutableMapOf()
        param["infos"] = "user_list_info"
        param["uids"] = ids
        apiProvider.getUserInfo(param, {
            try {
                val result = JSONUtil.fromJSON(it, UserOnlineStateBean::class.java) as UserOnlineStateBean
                val stateBeanList: List<UserOnlineStateBean.OnlineStateBean> = result.user_list_info
                black(stateBeanList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }


    /**
     * 删除会话
     */
    fun delChat(chat: Chat) {
        // Groups are addressed by club_group_id, falling back to an empty string when it is null;
        // private chats use uidValue.
        val id = if (chat.group) {
            chat.club_group_id ?: ""
        } else {
            chat.uidValue
        }
        IMHelper.removeOneConversation(
            id,
            (if (chat.group) Conversation.ConversationType.GROUP else Conversation.ConversationType.PRIVATE)
        )
    }

    fun delChatPrivate(targetId: String){
        Log.d("AAAAAA", "delete targetId=${targetId}");
        IMHelper.removeOneConversation(
            targetId,
            Conversation.ConversationType.PRIVATE
        )
    }

    /**
     * Removes a batch of chats in one IMHelper call rather than one call per chat.
     */
    fun delChat(chat: List<Chat>) {
        IMHelper.removeMoreConversation(chat)
    }

    fun delAllChats() {
        IMHelper.clearAllConversation()
    }

    /**
     * 设置置顶
     */
    fun sortChat(chat: Chat) {
        // A sort equal to 1 marks a pinned chat, and the negation is sent, so this toggles: sort 1
        // unpins, any other value pins.
        var sorts = chat.sort == 1
        val id = if (chat.group) {
            chat.club_group_id ?: ""
        } else {
            chat.uidValue
        }
        IMHelper.setConversationTop(
            id,
            !sorts,
            (if (chat.group) Conversation.ConversationType.GROUP else Conversation.ConversationType.PRIVATE)
        )
    }

    fun updateNickNameAndAvatar(uid: String, nickname: String, avatar: String) {
        IMHelper.updateUserInfo(uid, nickname, avatar)
    }

    /**
     * 添加草稿信息
     */
    fun addDraft(uid: String, draft: String, type: Conversation.ConversationType = Conversation.ConversationType.PRIVATE) {
        IMHelper.addDraft(uid, draft, type)
    }

    fun readChat(uid: String, type: Conversation.ConversationType) {
        IMHelper.clearMessagesUnread(uid, type)
    }

    fun readAllChat() {
        IMHelper.markAllMessagesUnread()
    }

    fun getDraft(uid: String, callback: (String?) -> Unit, type: Conversation.ConversationType = Conversation.ConversationType.PRIVATE) {
        IMHelper.getDraft(uid, callback, type)
    }

    //单例模式
    companion object {
        /**
         * Returns the holder's instance, created when SingleHolder is first accessed, so every
         * caller shares one repository.
         */
        fun getInstance(): ChatListRepository {
            return SingleHolder.mInstance
        }
    }

    private object SingleHolder {
        val mInstance = ChatListRepository()
    }
}
