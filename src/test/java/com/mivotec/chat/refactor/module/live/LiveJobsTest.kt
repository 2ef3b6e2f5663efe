package com.mivotec.chat.refactor.module.live

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.belviria.common.RTCRequestBridge
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.net.Apis
import com.belviria.common.troll.NetInit
import com.belviria.common.utils.TranslateResource
import com.mivotec.chat.refactor.module.live.liveView.LiveGenerateSharePicDialog
import com.model.Detail
import com.norravo.request.RtcRequestHelper
import com.renmeza.Rhythm.AppWalk
import com.renmeza.Rhythm.ui.PRhMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The live jobs against the backend stand-in: the live tab lists the rooms of data.json (entering a room, its chat
 * and gifts: LiveRoomJobsTest). The main screen is opened with the host the start would have chosen (the start screen's own
 * run is the lead's: StartHelper points the request layer at rhythm.api.host and loads the skin, as done here).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class LiveJobsTest {

    private fun openLiveTab(w: AppWalk.Walk) {
        w.start("10001", 0, Intent(w.app, Activity::class.java))
        // what CommonApplication (once its native library loads) and StartHelper's host check do
        if (RtcRequestHelper.requestBridge == null) RtcRequestHelper.requestBridge = RTCRequestBridge()
        Apis.apiHost = System.getProperty("rhythm.api.host")!!
        NetInit.init(w.app)
        SystemSkinHelper.getSystemSkinByServer(null)
        w.idle(1000)
        w.app.startActivity(Intent(w.app, PRhMainActivity::class.java).putExtra("tab", PRhMainActivity.TAB_LIVE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        w.step("wait:3")
    }

    @Test
    fun theLiveEndsShareCardWithAnUnreadableInviteLinkClosesInsteadOfCrashing() {
        AppWalk.Walk("target/screens/live-share-card").use { w ->
            w.start("10001", 0, Intent(w.app, Activity::class.java))
            Apis.apiHost = System.getProperty("rhythm.api.host")!!
            NetInit.init(w.app)
            val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // the stand-in's inviter/get-invite-link answers a bare link, not the {"link": ...} the card reads
            LiveGenerateSharePicDialog.newInstance(Detail("1:00", "2:00", "", "3", "40", "5", "6"))
                .show(screen.supportFragmentManager, "share")
            w.idle(2000)
            assertTrue(screen.supportFragmentManager.fragments.none { it is LiveGenerateSharePicDialog })
        }
    }

    @Test
    fun theLiveEndsShareCardShowsItsStatsAgainWhenTheScreenTurns() {
        java.net.ServerSocket(0).use { server -> // a server that has not answered the invite link yet
            Apis.apiHost = "http://127.0.0.1:${server.localPort}/"
            NetInit.init(RuntimeEnvironment.getApplication())
            val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            LiveGenerateSharePicDialog.newInstance(Detail("1:00", "2:00", "", "3", "40", "5", "6"))
                .show(screen.get().supportFragmentManager, "share")
            shadowOf(Looper.getMainLooper()).idle()
            screen.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            val card = screen.get().supportFragmentManager.fragments.single { it is LiveGenerateSharePicDialog } as LiveGenerateSharePicDialog
            assertEquals("1:00", card.binding.tvLiveDuration.text.toString())
            assertEquals("40", card.binding.tvIntegral.text.toString())
        }
    }

    @Test
    fun liveTabListsTheLiveRooms() {
        AppWalk.Walk("target/screens/live-list").use { w ->
            openLiveTab(w)
            val texts = w.texts().joinToString("\n")
            assertTrue(texts, "Night songs" in texts && "Samba practice" in texts)
            // the party room is on the party page, not in the live list
            assertTrue(texts, "Friday party" !in texts)
        }
    }

    @Test
    fun aTagFromTheFilterListsItsRooms() {
        AppWalk.Walk("target/screens/live-list-tag").use { w ->
            w.start("10001", 30)
            w.step("tap:x7") // the filter's tags (live/tags)
            w.step("wait:1")
            w.step("tap:Music")
            w.step("wait:2")
            val texts = w.texts().joinToString("\n")
            assertTrue(texts, "Night songs" in texts && "Samba practice" !in texts)
        }
    }

    @Test
    fun nearbyListsTheLiveUsersNearestFirst() {
        AppWalk.Walk("target/screens/live-nearby").use { w ->
            w.start("10001", 30)
            w.step("tap:Nearby") // the phone's location is off: the page asks to turn it on
            w.step("gps:30.2672,-97.7431") // the phone is in Austin, where Mia lives
            w.step("tap:" + TranslateResource.getStringResources("gps_turn_on_popup_prompt") + "\\n" + TranslateResource.getStringResources("gps_turn_on"))
            w.step("wait:7") // the fix (the request waits up to 6 s for a new one)
            // Leo's party (Denver), Zoe's (Boston), Ana's live (Recife), after the live page's rooms; Kai (Halifax) is in no room
            val cities = w.texts().map { it.substringAfter('"').substringBefore('"') }.filter { it in setOf("Austin", "Recife", "Denver", "Boston", "Halifax") }
            assertEquals(listOf("Denver", "Boston", "Recife"), cities.dropWhile { it != "Denver" })
        }
    }
}
