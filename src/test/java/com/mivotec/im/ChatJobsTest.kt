package com.mivotec.im

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.belviria.common.RTCRequestBridge
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.Apis
import com.belviria.common.troll.NetInit
import com.mivotec.im.open.IMHelper
import com.mivotec.im.open.rong.message.type.CustomMessage
import com.mivotec.im.ui.chat.ChatActivity
import com.mivotec.im.ui.chat.ChatViewModel
import com.mivotec.im.ui.chatlist.ChatListFragment
import com.norravo.request.RtcRequestHelper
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The chat jobs, with the backend stand-in and the IM stand-in: the signed-in user (10001) sees her conversations,
 * opens one and sends a text, which goes to the server (chat/send) and then out through the IM.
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

    /**
     * What the start does for a stored user: the request bridge (CommonApplication skips it here, where the native
     * "main" library is missing), then as StartHelper does, the API host, the IM's user fields, the IM login.
     */
    private fun signInToIm() {
        RtcRequestHelper.requestBridge = RTCRequestBridge()
        Apis.apiHost = System.getProperty("rhythm.api.host")!!
        NetInit.init(walk.app)
        IMDataManager.init()
        IMHelper.login(true)
        var waited = 0
        while (!(IMHelper.connected() && PreferenceManager.getInstance().imToken.isNotEmpty()) && waited++ < 50) walk.idle(100)
        assertTrue("the IM did not connect with the system/rtm-token token", IMHelper.connected())
    }

    private fun texts() = walk.texts().joinToString("\n")

    @Test
    fun conversationListShowsTheUsersConversationsAndATapOpensTheChat() {
        walk.start("10001", 0, Intent(walk.app, FragmentActivity::class.java))
        signInToIm()
        val fromLeo = """{"msg_id":"m1","type":"text","category":"chat","data":{"text":"See you at the party?","content":"See you at the party?"},""" +
            """"from":{"uid":"10002","nickname":"Leo","avatar":"https://static.assets.example/avatar/10002.jpg"},"to":{"uid":"10001","nickname":"Mia"}}"""
        RongCoreClient.receiveMessage(Conversation.ConversationType.PRIVATE, "10002", "10002", CustomMessage.obtain(fromLeo))

        (walk.top as FragmentActivity).supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ChatListFragment()).commitNow()
        walk.idle(1500)
        assertTrue(texts(), texts().contains("\"Leo\""))
        assertTrue(texts(), texts().contains("See you at the party?"))

        walk.find("itemLayout")!!.performClick()
        val opened = shadowOf(walk.app).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, opened.component!!.className)
        assertEquals("10002", opened.getStringExtra("uid"))
        assertEquals("Leo", opened.getStringExtra("nickName"))
    }

    /**
     * The chat screen's send (ChatActivity.sendText hands the typed text to its ChatViewModel); the view model stands
     * alone here: the screen's message rows hold libpag's PAGView, whose native library can't be loaded on this host.
     */
    @Test
    fun sentTextGoesThroughTheServerAndTheImAndBecomesAChatRow() {
        walk.start("10001", 0, Intent(walk.app, FragmentActivity::class.java))
        signInToIm()
        val chat = ChatViewModel().apply { uid = "10002"; addMessageListener() }

        chat.sendText("Hello Leo", null)
        walk.idle(1500)

        assertEquals("Hello Leo", chat.newMessage.value!!.content)
        var sent: List<Message>? = null
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "10002", 0, 10,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(t: List<Message>) { sent = t }
                override fun onError(e: RongIMClient.ErrorCode) {}
            })
        assertEquals(1, sent!!.size)
        assertEquals(Message.SentStatus.SENT, sent!![0].sentStatus)
        // the IM carries the message the server made of it (chat/send): its id, sender and text
        val json = JSONObject((sent!![0].content as CustomMessage).content!!)
        assertTrue(json.toString(), json.optString("msg_id").isNotEmpty())
        assertEquals("10001", json.getJSONObject("from").getString("uid"))
        assertEquals("Hello Leo", json.getJSONObject("data").getString("text"))
    }
}
