package com.mivotec.chat.refactor.module.live

import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mivotec.chat.livewidget.InputRoomDialogActivity
import com.mivotec.chat.livewidget.view.roomInView.RoomInChildView
import com.mivotec.chat.livewidget.view.roomInView.RoomInGameMaxChildView
import com.mivotec.chat.refactor.module.live.adapter.AudienceAdapter
import com.model.RoomUserListBean
import com.norravo.common.model.CommonChatEntity
import com.norravo.common.model.RoomInEntity
import com.renmeza.Rhythm.AppWalk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.libpag.PAGView
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The live-room jobs of a viewer from the app's start (stored user 10001, Mia, on the main screen's live tab) against the
 * backend stand-in: the party page and a random party, the audience and a room admin's removal, a party seat
 * and a seat asked for in a room whose seats go by request, the fans club, the lucky box, the wish and the
 * treasure box, a gift she can't afford and one to the seats and the lucky gift pool.
 * The seats and the gift panel's send button take touches: the tests press and release them as a finger does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class LiveRoomViewerJobsTest {
    private val walk = AppWalk.Walk("target/screens/live-room-viewer", log = {})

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

    private fun enterAnasRoom(): LiveActivity = enterRoom("Samba practice")

    /** Starts the app online as [uid], on the live tab's page [tab] if given, and taps the list row of the room [title]. */
    private fun enterRoom(title: String, tab: String? = null, uid: String = "10001"): LiveActivity {
        startOnline(uid)
        tab?.let { tapTab(it) }
        var waited = 0
        while (walk.find(title) == null && waited++ < 20) walk.idle(500)
        clickRow(title)
        walk.step("wait:2")
        return walk.top as LiveActivity
    }

    private fun startOnline(uid: String) {
        val cm = walk.app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        walk.start(uid, 30)
    }

    /** A tap on the tab titled [text] (a tab view takes its own clicks). */
    private fun tapTab(text: String) {
        var tab: View = walk.find(text)!!
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        walk.step("wait:2")
    }

    /** Presses and releases the gift panel's send button (it takes touches, not clicks) on its label. */
    private fun pressSend() {
        val label = walk.find("tvSingle")!!
        val at = IntArray(2).also { label.getLocationOnScreen(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            walk.find("btnLayout")!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0].toFloat(), at[1].toFloat(), 0))
        }
        walk.step("wait:2")
    }

    private fun coins() = walk.server("user/info", "infos=coins").get("coins").asInt

    /** A click on the view [key] (the tests were walked with clicks; the walk's taps are touches now). */
    private fun click(key: String) {
        walk.find(key)!!.performClick()
        walk.step("wait:1")
    }

    /** A click on the list row (or tab) that shows [text]: the nearest view above it that takes clicks. */
    private fun clickRow(text: String) {
        var v: View = walk.find(text)!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        walk.step("wait:2")
    }

    private fun enterLeosParty(uid: String = "10001"): LiveActivity = enterRoom("Friday party", "Party", uid)

    /** The room's fans club sheet, its join word and OK on the price. */
    private fun joinFansClub() {
        click("fans")
        walk.step("wait:2")
        walk.step("tap:join_fans_club")
        click("positiveButton")
        walk.step("wait:2")
    }

    @Test
    fun thePartyPageListsThePartyRoomsAndARandomPartyEntersOne() {
        startOnline("10001")
        tapTab("Party")
        assertTrue(texts(), "Friday party" in texts() && "Quiet corner" in texts())
        tapTab("Hot")
        click("c8j") // the live page's "Join a party" task
        walk.step("wait:8")
        assertTrue(LiveRoomManager.roomId, walk.top is LiveActivity && LiveRoomManager.roomId in listOf("10002", "10005"))
    }

    @Test
    fun theAudienceListCountsWhoIsInTheRoomAndAnAdminRemovesOne() {
        enterLeosParty()
        assertEquals(":3", (walk.find("tv_online_count") as TextView).text.toString()) // Ana, Kai and Mia
        click("iv_audience")
        walk.step("wait:1")
        var row: View = walk.find("Ana")!! // Kai, whom Mia has blocked, is not listed to her
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(row.resources.getIdentifier("iv_avatar", "id", row.context.packageName)).performClick()
        walk.step("wait:2")
        // Mia is an admin of Leo's room: the card's more menu removes Ana from it (room/kick)
        walk.step("tap:iv_user_card_more")
        walk.step("tap:Remove from room")
        walk.step("tap:yes")
        val inRoom = walk.server("room/user-list", "id=10002").getAsJsonArray("list").map { it.asJsonObject.get("nickname").asString }
        assertTrue(inRoom.toString(), "Ana" !in inRoom && "Mia" in inRoom)
        assertEquals(":2", (walk.find("tv_online_count") as TextView).text.toString()) // the room's new count (room_user_list)
    }

    @Test
    fun anAudienceRowThatShowedAVipShowsNoBadgeForTheNextViewer() { // the room's audience strip
        val users = listOf("""{"uid":"10003","avatar":"","vip_data":{"level":"3"}}""", """{"uid":"10001","avatar":""}""")
            .map { Gson().fromJson(it, RoomUserListBean.Data.SubData.User::class.java) }
        val adapter = AudienceAdapter().apply { addAll(users) }
        val row = adapter.createViewHolder(FrameLayout(walk.app), 0)
        adapter.bindViewHolder(row, 0)
        adapter.bindViewHolder(row, 1)
        assertEquals(View.GONE, row.binding.ivVipLevel.visibility)
    }

    @Test
    fun aViewerTouchesAFreeSeatAndSitsThere() {
        val party = enterLeosParty().getPartyView()!!
        assertEquals("Ana", party.getNickNameView(1).text.toString()) // the room's seat list
        val onScreen = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        assertTrue((0..8).none { Rect.intersects(onScreen(walk.find("fl_person_9_seat_position_$it")!!), onScreen(walk.find("cl_wish")!!)) }) // the wish banner lies on no seat's name or income
        walk.step("tap:fl_person_9_seat_position_2") // Mia, an admin of Leo's room, seats herself
        walk.step("wait:2")
        assertEquals("Mia", party.getNickNameView(2).text.toString())
        assertEquals("10001", walk.server("room/talk-user-list", "id=10002").getAsJsonObject("data").getAsJsonArray("seat_list_data")[1].asJsonObject.get("uid").asString)
    }

    @Test
    fun aViewerAsksForASeatInAQueueRoomAndTheAnchorSeatsHer() { // a room whose seats go by request
        val party = enterRoom("Quiet corner", "Party").getPartyView()!!
        walk.step("tap:2") // seat 2's number, below the room's top bar: she asks and waits in line
        assertTrue(texts(), "You are number 2 in line for a seat" in texts()) // after Kai
        assertNotEquals("Mia", party.getNickNameView(1).text.toString())
        // Zoe, on her own phone, accepts her from her list of requests (seat 0: the first free seat)
        walk.server("room/start-talk", "id=10005&uid=10001&seat=0&video=1", walk.otherPhone("email=zoe@mail.example&password=secret5"))
        walk.step("wait:2")
        assertEquals("Mia", party.getNickNameView(1).text.toString())
    }

    @Test
    fun aGiftSheCannotAffordOpensTheRechargeDialogAndCostsNothing() {
        enterLeosParty("10003") // Ana, with 80 coins
        click("giftButton")
        walk.step("wait:2")
        clickRow("Crown") // 100 coins
        pressSend()
        assertEquals(80, coins())
        assertTrue(texts(), "recharge_amount" in texts())
    }

    @Test
    fun aDoodleGiftSendsThePointsDrawnAndTooFewAreRefused() { // a doodle gift
        val data = com.google.gson.JsonParser.parseString(java.io.File("stubs/localserver/data.json").readText()).asJsonObject
        data.getAsJsonArray("gifts").add(com.google.gson.JsonParser.parseString("""{"id": "9", "tab_id": "1", "name": "Heart doodle", "price": 2,
            "paint": 30, "icon": "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR4nGP479BAEmIY1TCqYfhqAAAiM78QC697XQAAAABJRU5ErkJggg=="}"""))
        System.setProperty("rhythm.data", java.io.File("target/job-doodle.json").apply { writeText(data.toString()) }.path)
        try {
            enterAnasRoom()
            click("giftButton")
            walk.step("wait:2")
            clickRow("Heart doodle")
            walk.step("tap:gift_tuya") // the doodle entry, for the one receiver
            walk.step("tap:tvSend") // nothing drawn yet
            assertEquals("min_gift_number", walk.toastViewText())
            walk.step("drag:up") // a stroke up the drawing surface: 11 points
            walk.step("tap:tvSend")
            walk.step("wait:2")
            assertEquals(478, coins())
            assertTrue(texts(), "sent Ana Heart doodle" in texts())
        } finally {
            System.clearProperty("rhythm.data")
        }
    }

    @Test
    fun aViewerWhoFollowsTheAnchorJoinsHisFansClubForItsPrice() {
        enterLeosParty() // Mia follows Leo: his fans club shows in the room's top bar
        click("fans")
        walk.step("wait:2")
        assertTrue(texts(), "#tv_no_join_price \"50\"" in texts())
        walk.step("tap:join_fans_club") // the word on the join button
        click("positiveButton")
        walk.step("wait:2")
        assertEquals(450, coins())
        assertEquals(1, walk.server("fans-club/detail", "uid=10002").getAsJsonObject("club").get("is_join").asInt)
    }

    @Test
    fun aNewMemberIsShownNoJoinPartAndIsNotChargedTwice() { // after a join
        enterLeosParty()
        joinFansClub()
        walk.step("tap:join_fans_club") // a second tap on the join word, where it still showed
        walk.find("positiveButton")?.performClick()
        walk.step("wait:2")
        assertEquals(450, coins())
    }

    @Test
    fun aMembersFansClubLevelComesFromTheCoinsSheSentInTheRoom() { // her level
        enterLeosParty()
        click("giftButton")
        walk.step("wait:2")
        clickRow("Crown")
        pressSend() // 100 coins: level 2, each level 100 more
        joinFansClub()
        assertTrue(texts(), "#tv_level_from \"2\"" in texts() && "#tv_level_to \"LV: 3\"" in texts() && "fan_groups_experience_value:100" in texts())
    }

    @Test
    fun theSheetsMemberCountOpensTheClubsMembersWithHerOwnPlace() { // the member list (fans-club/rank)
        enterLeosParty()
        joinFansClub()
        walk.step("tap:cl_fans_number")
        walk.step("wait:2")
        assertTrue(texts(), "club_members(1)" in texts() && "#self_nickname \"Mia\"" in texts())
    }

    @Test
    fun joiningTheFansClubOfAnAnchorWithoutOneIsRefused() { // an anchor with no club
        enterRoom("Night songs", uid = "10003") // Ana follows Mia, who has no fans club
        joinFansClub()
        assertEquals(80, coins())
        assertEquals("This anchor has no fans club", walk.toastViewText()) // the stand-in's refusal, as the app shows it
    }

    @Test
    fun theRoomsLuckyBoxGivesHerAShareAndHerGiftFillsTheAnchorsWish() {
        enterLeosParty()
        walk.step("tap:luckyBoxView")
        walk.step("wait:2")
        walk.step("tap:tv_next") // Ana's box: 90 coins for 3, a tap as a finger gives (a closed box takes none)
        walk.step("wait:2")
        assertEquals(530, coins())
        walk.step("back")
        walk.step("back")
        clickRow("wish") // the wish banner's page opens the wish
        click("cl_Satisfy_wish") // sends the wished Rose
        walk.step("wait:2")
        assertEquals(1, walk.server("room/get-wish-info", "anchor_id=10002").get("finish_num").asInt)
        assertTrue(texts(), "#tv_progress_wish \"1/5\"" in texts()) // the room's banner counts it at once (refresh_wish)
    }

    @Test
    fun theRoomsTreasureBoxOpensOnceSheHasStayedItsTime() { // room tasks
        enterLeosParty()
        walk.step("tap:boxTaskView") // too early: the box shows the time left
        assertTrue(texts(), "receive_award" !in texts())
        assertEquals(500, coins())
        walk.step("wait:12")
        walk.step("tap:btn_next") // "receive_award" once the time is up
        walk.step("wait:2")
        assertTrue(texts(), "+20" in texts())
        assertEquals(520, coins())
    }

    @Test
    fun aGiftToEveryoneOnTheSeatsGoesToEachOfThem() { // party seats
        enterLeosParty()
        click("giftButton")
        walk.step("wait:2")
        walk.step("tap:checkBoxAll") // Leo, the host, and Ana on seat 1
        clickRow("Rose") // 1 coin each
        pressSend()
        assertEquals(498, coins())
        val ana = walk.server("user/login", "login_type=password&email=ana@mail.example&password=secret33", "").get("token").asString
        assertEquals(301, walk.server("user/info", "infos=money", ana).get("money").asInt)
    }

    @Test
    fun aLuckyGiftSentFromItsPoolFillsThePool() {
        enterLeosParty()
        click("giftButton")
        walk.step("wait:2")
        clickRow("Lucky")
        clickRow("Lucky star")
        click("crystalSmallLayout")
        walk.step("wait:2")
        walk.step("tap:10") // the gift's send numbers
        pressSend()
        val pool = walk.server("gift-log/luck-pool-data", "gift_id=3&room_id=10002").getAsJsonArray("pool_list")
        assertEquals("20", pool[0].asJsonObject.get("percent").asString) // 10 gifts of 10 coins, of 500
        // the pool's history lists her send
        click("giftButton")
        walk.step("wait:2")
        clickRow("Lucky")
        clickRow("Lucky star")
        click("crystalSmallLayout")
        walk.step("tap:iv_history")
        walk.step("wait:1")
        assertTrue(texts(), "#tvName \"Mia\"" in texts())
    }

    @Test
    fun aRoomWhoseLiveHasEndedShowsTheEndPageWhereTheViewerFollowsTheAnchor() {
        startOnline("10001")
        var waited = 0
        while (walk.find("Samba practice") == null && waited++ < 20) walk.idle(500)
        // Ana, on her own phone, ends her live; the list Mia has open still shows her room
        walk.server("room/end-live", "", walk.otherPhone("email=ana@mail.example&password=secret33"))
        clickRow("Samba practice")
        assertTrue(texts(), texts().contains("#title \"The live has ended\""))
        walk.step("tap:btnFav")
        walk.step("wait:1")
        assertEquals("1", walk.server("user/info", "uid=10003&infos=is_fav")["is_fav"].asString)
    }

    /** A game top winner's entry banner draws the game's animation behind the avatar. */
    @Test
    fun aGameWinnersEntryBannerDrawsItsAnimationBehindTheAvatar() {
        val row = RoomInGameMaxChildView(walk.app).getChildAt(0) as ViewGroup
        val layers = row.children.toList()
        assertTrue(layers.indexOfFirst { it is PAGView } < layers.indexOfFirst { it is ImageFilterView })
    }

    /** A room's entry banner, shown again for a user with no label, keeps no label of the user before. */
    @Test
    fun anEntryBannerShownAgainKeepsNoLabelOfTheUserBefore() {
        startOnline("10001")
        val banner = RoomInChildView(walk.top!!)
        fun entry(data: String) = RoomInEntity(CommonChatEntity.UIType.VIDEO, "1", """{"data":{"data":$data}}""")
        banner.show(entry("""{"text":"Newcomer"}"""))
        banner.show(entry("{}"))
        val texts = ArrayList<String>()
        fun collect(v: View) {
            if (v is TextView) texts.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(banner)
        assertFalse(texts.contains("Newcomer"))
    }
}
