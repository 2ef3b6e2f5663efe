package com.mivotec.chat.refactor.module.live

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.effectplayerlibrary.VideoEffectView
import com.mivotec.chat.livewidget.InputRoomDialogActivity
import com.norravo.common.adapter.RoomChatMsgListAdapter
import com.renmeza.Rhythm.AppWalk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowBluetoothAdapter
import java.lang.reflect.Proxy

/**
 * The live-room jobs from the app's start (stored user 10001, Mia, on the main screen's live tab) against the backend
 * stand-in: she taps Ana's room "Samba practice" (room 10003 of data.json) and is in it (room/in), drags on to the next
 * room (room/next), chats there (room/send, back over the message server), sends Ana a gift from the gift panel
 * (gift-log/create) and shares the live with a friend (room/share, chat/batch-send).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class LiveRoomJobsTest {
    private val walk = AppWalk.Walk("target/screens/live-room", log = {})

    /** Leaves the room as the user does (its state lives in objects that outlast one test's activities). */
    @After
    fun tearDown() {
        if (walk.top is InputRoomDialogActivity) walk.step("back")
        walk.find("liveClose")?.performClick()
        walk.idle(1000)
        walk.close()
        LiveRoomManager.reset()
    }

    private fun texts() = walk.texts().joinToString("\n")

    /** Starts the app and taps Ana's room on the live list. */
    private fun enterAnasRoom(): LiveActivity {
        walk.start("10001", 30)
        var waited = 0
        while (walk.find("Samba practice") == null && waited++ < 20) walk.idle(500)
        walk.step("tap:Samba practice")
        walk.step("wait:2")
        return walk.top as LiveActivity
    }

    @Test
    fun tappingARoomEntersItAndShowsItsAnchor() {
        enterAnasRoom()
        assertEquals("10003", LiveRoomManager.roomId)
        assertTrue(texts(), texts().contains("#textView_nickname \"Ana\""))
        // a drag up over the room moves on to the next live room (room/next), whose anchor shows at once
        walk.step("drag:up")
        walk.step("wait:2")
        assertEquals("10001", LiveRoomManager.roomId)
        assertTrue(texts(), texts().contains("#textView_nickname \"Mia\""))
    }

    @Test
    fun aPhoneWithoutBluetoothEntersARoom() {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        enterAnasRoom()
        assertEquals("10003", LiveRoomManager.roomId)
    }

    @Test
    fun aSentMessageGoesThroughTheServerIntoTheRoomsMessageList() {
        val room = enterAnasRoom()
        walk.step("tap:clSendMessage")
        walk.step("type:editTextMessage=Hello Ana")
        walk.step("tap:buttonSendMessage")
        walk.step("wait:2")
        if (walk.top is InputRoomDialogActivity) walk.step("back")
        val list = room.findViewById<RecyclerView>(room.resources.getIdentifier("messageListView", "id", room.packageName))
        val rows = (list.adapter as RoomChatMsgListAdapter).data
        assertEquals(rows.map { it.content }.toString(), 1, rows.count { it.content == "Hello Ana" && it.fromUid == "10001" })
    }

    @Test
    fun anotherViewersBulletCrossesTheRoomAndATapOnItOpensHerCard() { // room/send-bullet, the room's bullet lane
        enterAnasRoom()
        walk.server("room/send-bullet", "room_id=10003&content=Hi all", walk.otherPhone("email=zoe@mail.example&password=secret5"))
        walk.idle(600)
        val lane = walk.find("laneView") as ViewGroup
        val bullet = lane.getChildAt(0)
        // mid-flight: in from the right edge, not yet out at the left
        assertTrue("${bullet?.translationX} of ${lane.width}", bullet != null && bullet.translationX > -bullet.width && bullet.translationX < lane.width)
        walk.step("tap:laneView[0]")
        walk.step("wait:1")
        assertTrue(texts(), texts().contains("\"Zoe\""))
    }

    @Test
    fun aGiftFromThePanelGoesThroughTheServerAndCostsTheSendersCoins() {
        enterAnasRoom()
        walk.step("tap:giftButton")
        walk.step("wait:2")
        assertTrue(texts(), texts().contains("#tvCoin \"500\""))
        assertTrue(texts(), texts().contains("\"Rose\"") && texts().contains("\"Crown\""))
        walk.step("tap:Rose")
        walk.step("tap:tvSingle")  // the send button, which takes a press, not a click
        walk.step("wait:2")
        // the panel closes on a sent gift; opened again, it shows the balance the server now has
        // the room's line names the gift and its number
        assertTrue(texts(), texts().contains("sent Ana Rose"))
        if (walk.find("tvCoin") == null) walk.step("tap:giftButton")
        assertTrue(texts(), texts().contains("#tvCoin \"499\""))
        // an evolvable gift: her send moves its next evolution on (Fire phoenix, at 8/10 in data.json)
        walk.step("tap:Phoenix")
        walk.step("tap:tvSingle")
        walk.step("wait:2")
        if (walk.find("tvCoin") == null) walk.step("tap:giftButton")
        assertTrue(texts(), texts().contains("#tvState \"9/10\""))
        // a series gift shows its series; the one picked there (Sun, 20 coins) is sent at its price
        walk.step("tap:Moon")
        walk.step("tap:seriesRecyclerView[2]")
        walk.step("tap:tvSingle")
        walk.step("wait:2")
        assertTrue(texts(), texts().contains("sent Ana Sun"))
        assertEquals(469, walk.server("user/info", "infos=coins").get("coins").asInt)
    }

    /** A big gift's effect started again before its file was read plays only the new one. */
    @Test
    fun anEffectStartedAgainBeforeItsFileIsReadPlaysOnlyTheNewOne() {
        val sources = ArrayList<Any>()
        val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VideoEffectView.IMediaPlayer::class.java)) { _, m, args ->
            if (m.name == "setDataSource") sources.add(args.last())
            if (m.returnType == java.lang.Boolean.TYPE) false else if (m.returnType == java.lang.Long.TYPE) 0L else null
        } as VideoEffectView.IMediaPlayer
        val view = VideoEffectView(walk.app).apply { setMediaPlayer(player) }
        view.playVideoEffect("rose.mp4", false) {}
        view.playVideoEffect("crown.mp4", false) {}
        walk.idle(1000)
        assertEquals(listOf("crown.mp4"), sources)
    }

    @Test
    fun aLiveSharedWithAFriendGoesToHerChat() {
        enterAnasRoom()
        walk.step("tap:moreButton")
        walk.step("tap:Share")
        walk.step("tap:contact") // the invite link (AppsFlyer), then room/share
        walk.step("wait:2")
        walk.step("tap:Leo") // her friend
        walk.step("tap:bhp")
        val toLeo = { walk.stored("messages").count { it.asJsonObject.get("to_uid")?.asString == "10002" && it.asJsonObject.get("from_uid")?.asString == "10001" } }
        val before = toLeo()
        walk.step("tap:positiveButton")
        walk.step("wait:2")
        assertEquals(before + 1, toLeo())
        // the card names the room it opens: Ana's
        val card = walk.stored("messages").last { it.asJsonObject.get("to_uid")?.asString == "10002" }.asJsonObject.getAsJsonObject("data")
        assertEquals("10003", card.get("uid").asString)
    }

    @Test
    fun aTapOnASendersNameInTheRoomsChatOpensTheirCard() {
        val room = enterAnasRoom()
        walk.server("room/send", "id=10003&content=Hi", walk.otherPhone("email=zoe@mail.example&password=secret5"))
        walk.step("wait:2")
        val list = room.findViewById<RecyclerView>(room.resources.getIdentifier("messageListView", "id", room.packageName))
        val line = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(room.resources.getIdentifier("tvMsgContent", "id", room.packageName)) }
            .last { it.text.contains("Zoe") }
        walk.touch(line) // " Zoe: Hi": the middle of the line is on her name
        walk.step("wait:1")
        assertTrue(texts(), texts().contains("#tv_id \"id:10005\"")) // her card
        assertTrue(texts(), walk.find("videoChatButton")!!.hasOnClickListeners()) // the data file gives her no call price text
    }
}
