package io.rong.imlib

import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import io.rong.message.RecallNotificationMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The in-memory IM stand-in the chat jobs run on: a received message reaches the listener, a send is reported. */
class LocalIMTest {
    private val events = ArrayList<String>()
    private val listener = object : OnReceiveMessageWrapperListener() {
        override fun onReceivedMessage(message: Message, profile: ReceivedProfile) {
            events.add("received ${message.targetId} from ${message.senderUserId}")
        }
    }

    @After
    fun tearDown() {
        RongCoreClient.removeOnReceiveMessageListener(listener)
        RongIMClient.getInstance().logout()
        RongCoreClient.clearLocalData()
    }

    @Test
    fun receivedMessageReachesListenerAndSendIsReported() {
        RongCoreClient.addOnReceiveMessageListener(listener)
        RongCoreClient.connect("1001", 30, object : IRongCoreCallback.ConnectCallback() {
            override fun onSuccess(userId: String) { events.add("connected $userId") }
            override fun onError(e: IRongCoreEnum.ConnectionErrorCode) { events.add("connect error $e") }
            override fun onDatabaseOpened(code: IRongCoreEnum.DatabaseOpenStatus) {}
        })

        val content = RecallNotificationMessage("2002", 0L, "RC:TxtMsg")
        val incoming = RongCoreClient.receiveMessage(Conversation.ConversationType.PRIVATE, "2002", "2002", content)
        var conversation: Conversation? = null
        RongCoreClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, "2002",
            object : IRongCoreCallback.ResultCallback<Conversation>() {
                override fun onSuccess(t: Conversation?) { conversation = t }
                override fun onError(e: IRongCoreEnum.CoreErrorCode?) {}
            })
        assertEquals(1, conversation!!.unreadMessageCount)
        assertSame(content, conversation!!.latestMessage)

        val reply = Message.obtain("2002", Conversation.ConversationType.PRIVATE, content)
        RongIMClient.getInstance().sendMessage(reply, null, null, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message) { events.add("attached ${message.messageId}") }
            override fun onSuccess(message: Message) { events.add("sent ${message.sentStatus}") }
            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) { events.add("error $errorCode") }
        })

        assertEquals(listOf("connected 1001", "received 2002 from 2002", "attached ${incoming.messageId + 1}", "sent SENT"), events)
    }
}
