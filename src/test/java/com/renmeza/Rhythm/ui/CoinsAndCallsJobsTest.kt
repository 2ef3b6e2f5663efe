package com.renmeza.Rhythm.ui

import android.Manifest
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import com.belviria.common.activity.webview.MyWebActivity
import com.belviria.common.msgserver.MsgCenter
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.AVChatNewActivity
import com.renmeza.Rhythm.AppWalk
import com.renmeza.Rhythm.api.entity.AvChatUserBean
import com.renmeza.Rhythm.ui.avchat.widget.AvChatMeetView
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Coins, VIP, guard and call jobs from the real start (users of stubs/localserver/data.json): recharge, the
 * no-coin top-up, VIP, guard, calls that connect, both ways, and their rating, random match,
 * call price, income window.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CoinsAndCallsJobsTest {
    private fun AppWalk.Walk.text(id: String) = (find(id) as TextView).text.toString()
    private fun AppWalk.Walk.coins() = server("pay/coins", "").get("coins").asInt

    /** Waits up to [seconds] for the view [key], as a person waits for a call or a pop-up to come. */
    private fun AppWalk.Walk.waitFor(key: String, seconds: Int) {
        var waited = 0
        while (find(key) == null && waited++ < seconds * 2) idle(500)
        print("wait for $key")
    }

    /** The call screen's close button, a finger's tap, and the hang-up it asks to confirm. */
    private fun hangUp(w: AppWalk.Walk) {
        w.step("tap:avChatClose")
        w.step("tap:positiveButton")
    }

    @Test
    fun rechargeListsThePackagesAndAnUnpaidPurchaseCreditsNothing() = AppWalk.Walk("target/screens/job-recharge").use { w ->
        w.start("10001", 30)
        w.tapBottomTab(3) // Me
        w.step("tap:br8")
        assertEquals("com.renmeza.Rhythm.ui.recharge.PRhRechargeActivity", w.top?.javaClass?.name)
        assertEquals("500", w.text("bhh"))
        val grid = w.find("a1l") as GridView
        assertEquals(2, grid.adapter.count) // 600 and 3,000 coins
        assertNotEquals("88:88:88:88", (w.find("tvLeftTime") as TextView?)?.text?.toString()) // the first-charge banner counts down, or is hidden
        w.touch(grid.getChildAt(1))
        w.idle(3000)
        w.print("tap: the 3,000 coin package")
        assertEquals("com.renmeza.Rhythm.ui.recharge.PRhRechargeActivity", w.top?.javaClass?.name)
        assertEquals(500, w.coins()) // billing answers unpaid
        w.step("tap:bes") // customer service: the skin's page
        assertEquals("https://h5.assets.example/customer", w.top!!.intent.getStringExtra(MyWebActivity.URL))
    }

    @Test
    fun aCallerShortOfThePriceGetsTheTopUpDialog() = AppWalk.Walk("target/screens/job-no-coin-call").use { w ->
        w.start("10004", 30) // Kai, no coins
        w.tapBottomTab(1) // the 1v1 tab
        val card = w.find("Ana")!!.parent as View
        w.touch(card.findViewById(card.resources.getIdentifier("kg", "id", w.app.packageName)))
        w.idle(2000)
        w.print("tap: Ana's card")
        assertEquals(PRhHomepageActivity::class.java, w.top?.javaClass) // the card opens her homepage
        assertEquals(10003, w.top!!.intent.getIntExtra("uid", 0))
        w.step("back")
        val ana = w.find("Ana")!!.parent as View
        w.touch(ana.findViewById(ana.resources.getIdentifier("a_5", "id", w.app.packageName)))
        w.idle(3000)
        w.print("tap: call Ana")
        assertEquals("no_coin_vp: 60/min", w.text("bm7")) // her price, from the refusal's err_msg_detail
        w.step("tap:bmg") // the no-coin dialog's recharge button
        assertEquals("0", w.text("tvCoin")) // the quick-recharge dialog
        assertTrue((w.find("a1l") as GridView).getChildAt(0).getGlobalVisibleRect(Rect())) // its first package shows
        w.step("swipe:clPayType") // the pay type below, as a finger scrolls the page
        assertTrue(w.find("clPayType")!!.getGlobalVisibleRect(Rect()))
        w.step("tap:Coin details") // the dialog's coin details: the skin's page
        assertEquals(MyWebActivity::class.java, w.top!!.javaClass)
    }

    @Test
    fun vipSpendsCoinsAndARenewalWithoutThemIsRefused() = AppWalk.Walk("target/screens/job-vip").use { w ->
        w.start("10001", 30)
        w.tapBottomTab(3)
        w.step("tap:tv_vip_activate")
        w.step("tap:bk6")
        w.step("tap:positiveButton")
        assertEquals(1, w.server("user/info", "infos=vip_data").getAsJsonObject("vip_data").get("level").asInt)
        assertEquals(200, w.coins())
        w.step("back")
        w.step("tap:bk6") // another month: 300 of her 200
        w.step("tap:positiveButton")
        assertNotNull(w.find("tvCoin")) // no_coin opens the quick-recharge dialog
        assertEquals(200, w.coins())
    }

    @Test
    fun aGuardSpendsCoinsAndShowsOnBothUsers() = AppWalk.Walk("target/screens/job-guard").use { w ->
        w.start("10001", 30)
        w.tapBottomTab(3)
        w.step("tap:tv_vip_activate")
        w.step("wait:2") // the pages settle on their tab first: a tap while they scroll only stops them
        w.tapRow("guard_someone")
        w.step("tap:bqx")
        w.step("tap:a64") // the one she follows, Leo
        w.step("tap:iv_sliver")
        w.step("tap:i_")
        assertEquals(400, w.coins())
        assertEquals("10001", w.server("user/info", "uid=10002&infos=ward_list").getAsJsonArray("ward_list")[0].asJsonObject.get("uid").asString)
        assertEquals("10002", w.server("user/info", "infos=to_ward_list").getAsJsonArray("to_ward_list")[0].asJsonObject.get("uid").asString)
    }

    @Test
    fun aCallSheAnswersConnectsIsBilledWhenHungUpAndTakesARating() = AppWalk.Walk("target/screens/job-call").use { w ->
        w.start("10002", 30) // Leo; Zoe answers her calls, 40 coins a minute
        var waited = 0
        while (!MsgCenter.isMsgProviderConnected() && waited++ < 40) w.idle(500) // on the message server, as the rating comes there
        w.tapBottomTab(1)
        val zoe = w.find("Zoe")!!.parent as View
        zoe.findViewById<View>(zoe.resources.getIdentifier("a_5", "id", w.app.packageName)).performClick()
        w.step("wait:6") // the call screen asks coin/chat-to every 3 s
        assertEquals(AVChatManager.Status.CHATTING, AVChatManager.avChatStatusLiveData.value)
        assertEquals(10005, AVChatManager.beCalledId)
        assertEquals("Zoe", w.text("tvNickname")) // the chatting view: partner, price (coin/chat-in)
        assertEquals("- 40/min", w.text("tvPerMinutePrice"))
        hangUp(w)
        assertEquals(2960, w.coins()) // one minute begun
        w.waitFor("blc", 10) // the rating pop comes after the call
        assertEquals("Zoe", w.text("blc"))
        w.step("tap:aa_") // five stars
        w.step("tap:bh1") // no tag chosen: submit is off
        w.step("tap:Funny")
        w.step("tap:bh1")
        assertEquals("thanks_comments", w.toastViewText())
    }

    @Test
    fun anIncomingCallRingsAndAnsweringItConnects() = AppWalk.Walk("target/screens/job-incoming-call").use { w ->
        shadowOf(w.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO) // allowed before
        w.start("10005", 30) // Zoe; the data file has Leo call her 3 s after she is online, and Mia 35 s after
        w.waitFor("tvContent", 20)
        assertEquals("Leo", w.text("tvContent"))
        w.step("tap:btnOk")
        w.step("wait:3")
        assertEquals(AVChatManager.Status.CHATTING, AVChatManager.avChatStatusLiveData.value)
        assertEquals(10002, AVChatManager.remoteUid)
        assertEquals("Leo", w.text("tvNickname"))
        assertNotNull(w.find("avChatBottomControlBar")) // his phone's video came (the RTC room), so the chatting view's controls show
        assertNull(w.find("live_room_message_connecting")) // the message server is connected
        w.server("chat/send", "to_id=10005&type=text&content=Call me later", w.otherPhone("email=ana@mail.example&password=secret33"))
        w.step("wait:2")
        w.step("tap:moreButton") // Ana's message during the call puts the dot on the more panel's messages item
        val dot = w.find("tvItemRedDot")!!
        assertTrue(dot.width > 0)
        assertEquals("news_msg", ((dot.parent as ViewGroup).getChildAt(1) as TextView).text.toString())
        w.step("back")
        hangUp(w)
        assertEquals(40, w.server("pay/coins", "").get("money").asInt) // her price for the minute begun
        w.waitFor("tvContent", 45) // a later call rings too
        assertEquals("Mia", w.text("tvContent"))
        w.step("tap:btnOk")
        w.step("wait:3")
        assertEquals(10001, AVChatManager.remoteUid)
    }

    @Test
    fun aCallThatRangOutWhileTheAppWasAwayLetsTheNextCallRing() = AppWalk.Walk("target/screens/job-call-rang-out").use { w ->
        w.start("10002", 30) // Leo, whom the data file has nobody call
        w.step("home")
        w.server("coin/chat-start", "to_uid=10002", w.otherPhone("email=ana@mail.example&password=secret33")) // Ana calls him
        w.step("wait:2")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31)) // her call rings out (30 s)
        w.stack.last().controller.restart().resume().get().window.decorView.visibility = View.VISIBLE // he opens the app again
        w.server("coin/chat-start", "to_uid=10002", w.otherPhone("userid=10001&password=secret11")) // Mia calls him
        w.waitFor("tvContent", 10)
        assertEquals("Mia", w.text("tvContent"))
        w.step("tap:tvBtnRefuse")
    }

    @Test
    fun theRandomMatchBarTakesACoverFromTheGalleryThenStartsSpeedDating() = AppWalk.Walk("target/screens/job-random-match").use { w ->
        w.start("10002", 30) // Leo, who has no dating cover
        w.tapBottomTab(1)
        w.step("tap:c7m")
        assertEquals("com.norravo.avchat.MyDatingCoverActivity", w.top?.javaClass?.name)
        w.step("tap:coverImage") // the gallery
        w.step("allow")
        w.step("tap:btnCheck")
        w.step("tap:ps_complete_select")
        w.step("wait:2")
        val info = w.server("dating/start-info", "")
        assertTrue(info.toString(), info.get("dating_cover").asString.startsWith(System.getProperty("rhythm.api.host")!!))
        assertEquals("1", info.get("dating_cover_check_state").asString) // under review, which lets him start
        w.step("tap:Start speed dating") // the start dialog's button
        w.step("tap:positiveButton") // why it asks for the camera and microphone, then the ask
        w.step("allow")
        w.step("wait:3") // the call screen gets his room's config and token from the stand-in, then enters it
        assertEquals(AVChatNewActivity::class.java, w.top?.javaClass)
        assertEquals("10002", AVChatManager.roomId) // his own dating room
    }

    @Test
    fun aMeetCardOfAnOfflineUserReusedForAnOnlineOneHasItsCallButtonNoLongerGrey() {
        val card = AvChatMeetView(org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get())
        fun user(status: Int) = AvChatUserBean(10003, 25, 2, "", "Ana", "1", status, "", "", "agora", "", "1", "1", "60", 0, 0, 0, "",
            is_fav = "0", video_chat_jia_text = "60/min")
        card.setData(0, user(5)) // offline: the call button is greyed
        card.setData(1, user(1)) // the card shows an online user
        assertNull(card.binding.mcscView.backgroundTintList)
    }

    @Test
    fun aChosenCallPriceIsSavedAndShown() = AppWalk.Walk("target/screens/job-call-price").use { w ->
        w.start("10001", 30)
        w.tapBottomTab(3)
        w.tapRow("Settings")
        w.step("tap:Call price")
        w.step("tap:Choose video call price")
        w.step("tap:OK") // save: her price 0 is not offered, so the first price, 20
        assertEquals("20", w.server("user/video-jia-info", "").get("jia").asString)
        assertEquals("20unit_per_min", w.text("al1"))
    }

    @Test
    fun aUserWhoNeverPaidGetsTheFirstChargeOfferAndItsUnpaidBuyCreditsNothing() = AppWalk.Walk("target/screens/job-first-charge").use { w ->
        w.start("10004", 30) // Kai, who has never paid
        // the offer's day runs from the time the app first stored for him, an hour ago (with none, it stores "a day ago",
        // which on a phone is a few milliseconds more than a day when the countdown reads it, here, on a held clock, no time left)
        com.belviria.common.data.PreferenceManager.getInstance().registerTime = (System.currentTimeMillis() - 3_600_000).toString()
        w.tapBottomTab(1)
        w.step("tap:x_") // the 1v1 tab's first-charge entry
        assertEquals("recharge\$4.99", w.text("bu7"))
        assertNotNull(w.find("Bonus coins"))
        val tick = w.find("c26") as ViewGroup
        assertTrue((0 until tick.childCount).joinToString("") { (tick.getChildAt(it) as TextView).text }.matches(Regex("\\d\\d:\\d\\d:\\d\\d:\\d\\d"))) // hours:minutes:seconds:hundredths
        w.step("tap:bu7")
        assertEquals("af_pay_first_success_dialog", com.belviria.common.utils.PayLogHandle.firstPayDot) // the buy went to billing, which answers unpaid
        assertNotNull(w.find("bu7")) // the offer stays open
        assertEquals(0, w.coins())
    }

    @Test
    fun theIncomeWindowShowsOnceAndOpensItsDetail() = AppWalk.Walk("target/screens/job-income").use { w ->
        w.start("10003", 30) // Ana, whose record shows the window
        w.idle(2000)
        assertEquals(1, w.texts().count { it.startsWith("  [window") }) // one income window
        w.step("tap:bjv") // a finger on the window
        assertEquals("300≈$3.00", w.text("bpe"))
    }

    @Test
    fun aCallUserWithARideCanBeSerialized() {
        val ride = com.model.RoomInBean.Limo(null, null, null, null, "0", "car.png", "Car", "1", "", "0", "", "", "")
        java.io.ObjectOutputStream(java.io.ByteArrayOutputStream()).writeObject(com.model.ReceiverUser(uid = "10002", limo = ride)) // as a bundle stores it
    }
}
