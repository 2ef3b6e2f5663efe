/*
 * Forwards delete-all and read-all requests for the chat list to the shared ChatListRepository
 * singleton, passing no chats.
 */
package com.mivotec.im.ui.chatlist

import androidx.lifecycle.ViewModel
import com.mivotec.im.repository.ChatListRepository

class NewsViewModel : ViewModel() {
    private val chatListRepository: ChatListRepository = ChatListRepository.getInstance()

    fun delAllChats() {
        chatListRepository.delAllChats()
    }

    fun readAllChat() {
        chatListRepository.readAllChat()
    }
}
