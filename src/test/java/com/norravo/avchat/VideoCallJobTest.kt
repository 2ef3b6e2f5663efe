package com.norravo.avchat

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belviria.common.troll.RetrofitManager
import com.norravo.avchat.api.service.AVChatApiService
import com.norravo.avchat.widget.AVChatBottomMoreFragment
import com.renmeza.Rhythm.AppWalk
import com.renmeza.Rhythm.ui.PRhMainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * A one-to-one video call from the 1v1 tab: Leo (10002) taps the call button on Ana's card, which opens the calling screen and its
 * outgoing-call card; the screen asks the server for the call (coin/chat-start); its close button, or the card's own hang-up, ends the call on the server (coin/chat-cancel).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class VideoCallJobTest {

    @Test
    fun callingAUserFromTheCallTabRingsThroughTheServerAndHangingUpEndsIt() {
        AppWalk.Walk("target/screens/avchat-call", log = {}).use { w ->
            w.start("10002", 30)
            w.step("tap:av7[1]") // the 1v1 tab
            val ana = w.find("Ana")!!.parent as View
            w.touch(ana.findViewById(ana.resources.getIdentifier("a_5", "id", w.app.packageName)))
            w.step("wait:2")

            assertEquals(AVChatNewActivity::class.java, w.top!!.javaClass)
            assertEquals(AVChatManager.Status.CALLING, AVChatManager.avChatStatusLiveData.value)
            assertEquals(10003, AVChatManager.beCalledId)
            assertTrue(w.find("hangUp") != null) // the outgoing call's card, with its own hang-up
            val bill = AVChatManager.coinChatId
            assertTrue(bill, bill.startsWith("bill-"))

            w.step("tap:avChatClose")
            assertEquals(PRhMainActivity::class.java, w.top!!.javaClass)
            val status = RetrofitManager.getService(AVChatApiService::class.java)!!
                .chatTo(mapOf("to_uid" to "10003", "coin_chat_id" to bill)).blockingFirst().data
            assertEquals(AVChatManager.CHAT_TO_ENDED, JSONObject(status!!).getInt("status"))
        }
    }

    @Test
    fun theOutgoingCallCardsOwnHangUpCancelsTheRingingCall() {
        AppWalk.Walk("target/screens/avchat-call-hang-up", log = {}).use { w ->
            w.start("10002", 30)
            w.step("tap:av7[1]")
            val ana = w.find("Ana")!!.parent as View
            w.touch(ana.findViewById(ana.resources.getIdentifier("a_5", "id", w.app.packageName)))
            w.step("wait:2")
            val bill = AVChatManager.coinChatId
            w.step("tap:hangUp") // the outgoing call's card's own, not the screen's close
            assertEquals(PRhMainActivity::class.java, w.top!!.javaClass)
            val status = RetrofitManager.getService(AVChatApiService::class.java)!!
                .chatTo(mapOf("to_uid" to "10003", "coin_chat_id" to bill)).blockingFirst().data
            assertEquals(AVChatManager.CHAT_TO_ENDED, JSONObject(status!!).getInt("status"))
        }
    }

    @Test
    fun aSecondCallShowsItsOwnPartnerAndPriceNotTheLastCalls() {
        AppWalk.Walk("target/screens/avchat-second-call", log = {}).use { w ->
            w.start("10002", 30)
            w.step("tap:av7[1]")
            val zoe = w.find("Zoe")!!.parent as View
            zoe.findViewById<View>(zoe.resources.getIdentifier("a_5", "id", w.app.packageName)).performClick()
            w.step("wait:10") // Zoe answers (coin/chat-to every 3 s); her name and 40/min come 3 s later (coin/chat-in)
            assertEquals("- 40/min", (w.find("tvPerMinutePrice") as TextView).text.toString())
            w.step("tap:avChatClose")
            w.step("tap:positiveButton")
            val ana = w.find("Ana")!!.parent as View
            ana.findViewById<View>(ana.resources.getIdentifier("a_5", "id", w.app.packageName)).performClick()
            w.step("wait:2") // Ana's calling screen, 60/min, before she answers
            assertEquals(10003, AVChatManager.beCalledId)
            assertNotEquals("Zoe", (w.find("tvNickname") as TextView).text.toString())
            assertNotEquals("- 40/min", (w.find("tvPerMinutePrice") as TextView).text.toString())
        }
    }

    @Test
    fun theCallsMoreSheetOpenWhenTheScreenTurnsIsShownAgain() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        AVChatBottomMoreFragment {}.show(screen.get().supportFragmentManager, "more")
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is AVChatBottomMoreFragment })
    }
}
