package com.mivotec.im

import com.mivotec.im.open.IMHelper
import com.mivotec.im.open.rong.message.type.CustomMessage
import com.mivotec.im.ui.chat.ChatActivity
import com.renmeza.Rhythm.AppWalk
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The chat jobs from the start, with the backend stand-in and the IM stand-in: the signed-in user (10001) gets a
 * message from Leo, sees the conversation on the messages tab, opens it and sends a text, which goes to the server
 * (chat/send) and then out through the IM.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ChatJobsTest {
    private val walk = AppWalk.Walk("target/screens/im", log = {})

    @After
    fun tearDown() {
        walk.close()
        IMHelper.logout()
        RongCoreClient.clearLocalData()
    }

    private fun texts() = walk.texts().joinToString("\n")

    /** The start (stored user, IM login by StartHelper), a message from Leo, then the messages tab (the third). */
    private fun openMessagesTab() {
        walk.start("10001", 30)
        assertTrue("the start did not log in to the IM", IMHelper.connected())
        val fromLeo = """{"msg_id":"m1","type":"text","category":"chat","data":{"text":"See you at the party?","content":"See you at the party?"},""" +
            """"from":{"uid":"10002","nickname":"Leo","avatar":"https://static.assets.example/avatar/10002.jpg"},"to":{"uid":"10001","nickname":"Mia"}}"""
        RongCoreClient.receiveMessage(Conversation.ConversationType.PRIVATE, "10002", "10002", CustomMessage.obtain(fromLeo))
        walk.step("tap:av7[2]")
    }

    @Test
    fun conversationListShowsTheUsersConversationsAndATapOpensTheChat() {
        openMessagesTab()
        assertTrue(texts(), texts().contains("#nickname \"Leo\""))
        assertTrue(texts(), texts().contains("See you at the party?"))

        walk.step("tap:itemLayout")
        assertEquals(ChatActivity::class.java, walk.top!!.javaClass)
        assertTrue(texts(), texts().contains("#tv_title \"Leo\""))
        assertTrue(texts(), texts().contains("#tvMsgText \"See you at the party?\""))
    }

    @Test
    fun sentTextGoesThroughTheServerAndTheImAndBecomesAChatRow() {
        openMessagesTab()
        walk.step("tap:itemLayout")
        walk.step("type:input=Hello Leo")
        walk.step("tap:btn_send")

        assertTrue(texts(), texts().contains("#tvMsgText \"Hello Leo\""))
        var sent: List<Message>? = null
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "10002", 0, 10,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(t: List<Message>) { sent = t }
                override fun onError(e: RongIMClient.ErrorCode) {}
            })
        val mine = sent!!.filter { it.messageDirection == Message.MessageDirection.SEND }
        assertEquals(1, mine.size)
        assertEquals(Message.SentStatus.SENT, mine[0].sentStatus)
        // the IM carries the message the server made of it (chat/send): its id, sender and text
        val json = JSONObject((mine[0].content as CustomMessage).content!!)
        assertTrue(json.toString(), json.optString("msg_id").isNotEmpty())
        assertEquals("10001", json.getJSONObject("from").getString("uid"))
        assertEquals("Hello Leo", json.getJSONObject("data").getString("text"))
    }
}
