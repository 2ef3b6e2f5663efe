package com.mivotec.chat.refactor.module.live

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belviria.CommonApp
import com.belviria.common.activity.RequestPermissionsActivity
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.pk.PKProgressView
import com.renmeza.Rhythm.AppWalk
import com.torvalia.rtc.RTCProvider
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/**
 * The anchor's jobs from the app's start against the backend stand-in: Kai (10004 of data.json, no room yet) goes
 * live from the live tab's start button (refusing the camera closes the room)
 * and ends it, seeing what it brought; his room's "more" panel switches screen recording, puts
 * a sticker up and lists the effects, and invites live anchors to a PK and a multi-PK.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AnchorJobsTest {
    private val walk = AppWalk.Walk("target/screens/anchor")

    @After
    fun tearDown() {
        walk.close()
        LiveRoomManager.reset()
    }

    /** Starts the app online as [uid], who has let it use the camera and microphone. */
    private fun startOnline(uid: String) {
        val cm = walk.app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        shadowOf(walk.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        walk.start(uid, 30)
    }

    /** Kai opens the setup screen from the live tab's start button. */
    private fun openSetup() {
        startOnline("10004")
        walk.step("tap:a65")
        walk.step("wait:2")
    }

    /** Kai titles his live, ticks the agreement, picks a type and starts; the server has his room live. */
    private fun goLive() {
        openSetup()
        walk.step("type:liveNameTitleEd=Kai at night")
        walk.step("tap:checkboxAgreement")
        walk.tapRow("Music")
        walk.step("tap:actionBeforeLiveStart")
        walk.step("wait:2")
    }

    @Test
    fun goingLiveFromTheSetupScreenStartsHisRoomOnTheServersRtc() {
        openSetup()
        assertTrue(walk.top is LiveActivity)
        val toasts = ShadowToast.shownToastCount()
        walk.step("tap:actionBeforeLiveStart")
        // the agreement is not ticked: the code's own message, and no live
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals(JsonNull.INSTANCE, walk.server("room/info", "room_id=10004").get("is_live") ?: JsonNull.INSTANCE)
        walk.step("type:liveNameTitleEd=Kai at night")
        walk.step("tap:checkboxAgreement")
        walk.tapRow("Music")
        walk.step("tap:actionBeforeLiveStart")
        walk.step("wait:2")
        val room = walk.server("room/info", "room_id=10004")
        assertEquals("Kai at night", room.get("title").asString)
        assertEquals(1, room.get("is_live").asInt)
        assertEquals("1", room.get("room_tag").asString)
        assertEquals(Status.LIVE, LiveRoomManager.liveStatus)
        assertEquals(RTCProvider.RTC_VOLC, RTCProvider.serviceRtcType)
    }

    /** On a skin whose live tab opens on its party page, the start button there prepares a party room. */
    @Test
    fun theStartButtonOfALiveTabOpeningOnItsPartyPagePreparesAParty() {
        val data = JsonParser.parseString(File("stubs/localserver/data.json").readText()).asJsonObject
        val live = data.getAsJsonObject("paths").getAsJsonObject("system/skin").getAsJsonObject("pages").getAsJsonObject("live")
        val menu = live.getAsJsonArray("menu").map { it.asJsonObject }
        menu.forEach { it.addProperty("pick", if (it["name"].asString == "party_hot") "1" else "0") }
        // the party page first, so the tab the pager starts on is the one picked
        live.add("menu", JsonArray().apply { menu.sortedBy { it["pick"].asString != "1" }.forEach(::add) })
        System.setProperty("rhythm.data", File("target/anchor-party-first.json").apply { writeText(data.toString()) }.path)
        try {
            startOnline("10004")
            walk.step("tap:a65")
            assertEquals("party", LiveRoomManager.prepareRoomType)
        } finally {
            System.clearProperty("rhythm.data")
        }
    }

    @Test
    fun theSetupScreensThemeControlOpensTheThemes() {
        openSetup()
        walk.step("tap:actionBeforeLiveSkin") // top centre, clear of the room's close
        assertTrue(walk.top.toString(), walk.top is LiveActivity)
        walk.step("tap:tvSwitch") // a theme row's switch selects it: the code gives it its selected background
        assertNotNull(walk.find("tvSwitch")?.background)
    }

    @Test
    fun aSecondThemesSwitchTakesTheSelectionFromTheFirst() {
        openSetup()
        walk.step("tap:actionBeforeLiveSkin")
        val rows = walk.find("themeRecycler") as RecyclerView
        fun switch(row: Int) = rows.getChildAt(row).findViewById<TextView>(com.mivotec.chat.livewidget.ViewIds.tvSwitch)
        walk.touch(switch(0))
        walk.idle(600)
        walk.touch(switch(1))
        walk.idle(600)
        assertEquals(android.graphics.Color.BLACK, switch(0).currentTextColor)
        assertEquals(android.graphics.Color.WHITE, switch(1).currentTextColor)
    }

    @Test
    fun refusingTheCameraBeforeGoingLiveClosesTheRoom() {
        walk.start("10004", 30)
        walk.step("tap:a65")
        walk.step("tap:positiveButton") // the app's reason, then the phone's own ask
        walk.step("deny")
        walk.step("wait:1")
        assertTrue(walk.top.toString(), walk.top !is LiveActivity)
    }

    @Test
    fun backFromThePhonesSettingsAfterASecondRefusalClosesTheRoom() {
        walk.start("10004", 30)
        repeat(2) {
            walk.step("tap:a65")
            walk.step("tap:positiveButton")
            walk.step("deny") // the second time "don't ask again": the app sends her to the phone's settings
        }
        assertTrue(walk.top.toString(), walk.top is RequestPermissionsActivity)
        walk.step("back") // back from the settings: the app asks again, is refused at once and closes the room
        walk.step("wait:1")
        assertTrue(walk.top.toString(), walk.top !is LiveActivity && walk.top !is RequestPermissionsActivity)
    }

    @Test
    fun endingTheLiveShowsTheSummaryOfViewersGiftsAndNewFollowers() {
        goLive()
        // Mia, on her own phone, watches, sends a Crown (100 coins) and follows him
        val mia = walk.otherPhone("phone=2015550101&country_code=1&password=secret11")
        walk.server("room/in", "id=10004", mia)
        walk.server("gift-log/create", "gift_id=2&room_id=10004", mia)
        walk.server("user-fav/create", "fuid=10004", mia)
        walk.step("tap:liveClose")
        walk.step("tap:positiveButton") // the confirmation
        walk.step("wait:2")
        assertEquals(0, walk.server("room/info", "room_id=10004").get("is_live").asInt)
        val shown = { id: String -> (walk.find(id) as TextView).text.toString() }
        assertEquals("1", shown("tvViewersNumber"))
        assertEquals("100", shown("tvIntegral"))
        assertEquals("1", shown("tvNewFav"))
    }

    @Test
    fun theMorePanelSwitchesScreenRecordingPutsAStickerUpAndListsTheEffects() {
        goLive()
        walk.step("tap:moreButton")
        walk.tapRow("Screen recording")
        val recording = { walk.server("live/toolbox", "room_id=10004").getAsJsonObject("tools")
            .getAsJsonObject("screen_recording").get("status").asInt }
        assertEquals(1, recording())
        walk.tapRow("Stickers")
        (walk.find("recyclerView") as RecyclerView).getChildAt(1).performClick() // the second sticker
        walk.step("wait:1")
        val sticker = walk.find("stickerEditTextView") as TextView
        assertEquals("Thanks for the gifts", sticker.text.toString())
        val at = IntArray(2).also { sticker.getLocationOnScreen(it) } // over the room, on the screen
        assertTrue(at[1] + sticker.height <= sticker.rootView.height)
        walk.step("tap:moreButton")
        walk.tapRow("Notification effects")
        assertNotNull(walk.find("Gift effects"))
    }

    @Test
    fun theBeautyPanelOpensFromTheSetupAndFromTheRoomsTools() {
        // a data file of his own: the beauty effect is on (close 0) and the tools list it
        val data = com.google.gson.JsonParser.parseString(java.io.File("stubs/localserver/data.json").readText()).asJsonObject
        val paths = data.getAsJsonObject("paths")
        paths.getAsJsonObject("system/beauty-params").addProperty("close", 0)
        paths.getAsJsonObject("live/toolbox").getAsJsonObject("tools").add("beauty",
            com.google.gson.JsonParser.parseString("""{"type": "beauty", "name": "Beauty", "is_show": 1}"""))
        System.setProperty("rhythm.data", java.io.File("target/job-beauty.json").apply { writeText(data.toString()) }.path)
        try {
            openSetup()
            walk.step("tap:actionBeforeLiveBeauty")
            assertNotNull(walk.find("tv_beauty")) // the panel's beauty tab
            walk.step("back")
            walk.step("type:liveNameTitleEd=Kai at night")
            walk.step("tap:checkboxAgreement")
            walk.tapRow("Music")
            walk.step("tap:actionBeforeLiveStart")
            walk.step("wait:2")
            walk.step("tap:moreButton")
            walk.tapRow("Beauty")
            assertNotNull(walk.find("tv_beauty"))
        } finally {
            System.clearProperty("rhythm.data")
        }
    }

    /** Taps the invite button on the PK list's row of [name]. */
    private fun invite(name: String) {
        var row: View = walk.find(name)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(row.resources.getIdentifier("invitationButton", "id", row.context.packageName)).performClick()
        walk.step("wait:1")
    }

    private fun invited(path: String) = walk.server(path, "tag=1").getAsJsonArray("data")
        .associate { it.asJsonObject.get("nickname").asString to it.asJsonObject.get("sent").asString }

    @Test
    fun aPkInvitationGoesToAnAnchorWhoTakesThemAndIsRefusedByOneWhoDoesNot() {
        goLive()
        walk.step("tap:moreButton")
        walk.tapRow("PK")
        invite("Mia") // live, but takes no PK invitations
        invite("Ana")
        assertEquals(mapOf("Mia" to "0", "Ana" to "1"), invited("live-pk/user-list"))
    }

    /** The PK's score bar sits in its layout with wrap_content, and there it still takes its height and width. */
    @Test
    fun thePkScoreBarKeepsItsSizeWhereTheLayoutWrapsIt() {
        startOnline("10004")
        val bar = PKProgressView(walk.top!!)
        val wrap = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST)
        bar.measure(wrap, wrap)
        assertTrue(bar.measuredHeight > 0 && bar.measuredWidth > 0)
    }

    @Test
    fun aPkPanelOfFourTypesShowsThemAsCardsOfOneSize() {
        // a data file of his own: a fourth PK type, so the types scroll as cards of a fixed size
        val data = com.google.gson.JsonParser.parseString(java.io.File("stubs/localserver/data.json").readText()).asJsonObject
        data.getAsJsonObject("paths").getAsJsonArray("live-pk/base-config")
            .add(com.google.gson.JsonParser.parseString("""{"type_code": 2, "name": "Team PK"}"""))
        System.setProperty("rhythm.data", java.io.File("target/job-pk-types.json").apply { writeText(data.toString()) }.path)
        try {
            goLive()
            walk.step("tap:moreButton")
            walk.tapRow("PK")
            val types = walk.find("rv_pk_type") as RecyclerView
            assertEquals(4, types.adapter!!.itemCount)
            assertEquals(com.belviria.common.utils.ScreenUtil.dp2px(108), types.getChildAt(0).layoutParams.width)
        } finally {
            System.clearProperty("rhythm.data")
        }
    }

    /** In a PK he answers a video call; the server does not take the PK quit (it has no live-pk/quit), yet his live ends. */
    @Test
    fun answeringACallInAPkEndsTheLiveEvenWhenThePkQuitFails() {
        goLive()
        CommonApp.liveBridge?.postPkStatusValue(PKStatus.PK)
        walk.step("wait:1")
        CommonApp.liveBridge?.closeLiveActivity(3) // what the call screen does when he answers
        walk.step("wait:2")
        assertEquals(0, walk.server("room/info", "room_id=10004").get("is_live").asInt)
        assertTrue(walk.top.toString(), walk.top !is LiveActivity)
    }

    @Test
    fun aMultiPkInvitationGoesToTheChosenAnchor() {
        goLive()
        walk.step("tap:moreButton")
        walk.tapRow("PK")
        walk.tapRow("Multi PK")
        invite("Ana")
        assertEquals(mapOf("Mia" to "0", "Ana" to "1"), invited("live-pk/multi-user-list"))
    }
}
