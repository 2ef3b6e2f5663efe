/*
 * Contract for a chat-list screen: bulk read and delete, scroll-to-top, and its adapter and data.
 */
package com.mivotec.im.ui.chatlist

import com.model.Chat

interface IChatListFragment {
    fun readAllChat()
    fun delChat(data: List<Chat>)
    fun scrollToTop()
    val chatAdapter : ChatListAdapter
    val deleteChatList : MutableMap<String,Boolean>
    val data : ArrayList<Chat>
}
