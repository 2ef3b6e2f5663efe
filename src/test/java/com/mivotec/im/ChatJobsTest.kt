package com.mivotec.im

import com.mivotec.im.open.IMHelper
import com.mivotec.im.open.rong.message.type.CustomMessage
import com.mivotec.im.ui.chat.ChatActivity
import com.mivotec.im.model.Gif_face
import com.mivotec.im.ui.adapter.GifFaceAdapter
import com.mivotec.im.ui.dialog.AccostGiftDialog
import com.mivotec.im.ui.group.GroupChatActivity
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.model.UIMessage
import com.renmeza.Rhythm.AppWalk
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
 * The chat jobs from the start, with the backend stand-in and the IM stand-in: the signed-in user (10001, Mia) gets the
 * messages the data file holds for her as her IM connects (Leo's, the team's announcement, the fans-club groups),
 * sees the conversations on the messages tab, opens one and sends a text, which goes to the server (chat/send) and then
 * out through the IM; chat settings, the group, announcements, search, chat-up words,
 * the profile's greeting and auto replies; a message that comes while the app is in the background is a notification
 * that opens its chat.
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

    /** Taps [id] in the list row that shows [text]. */
    private fun tapInRow(text: String, id: String) {
        var row = walk.swipeTo(text)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        walk.touch(row.findViewById(row.resources.getIdentifier(id, "id", row.context.packageName)))
        walk.idle(2000)
        walk.print("tap $id in the row of $text")
    }

    private fun checked(id: String) = (walk.find(id) as CompoundButton).isChecked

    /**
     * The start (stored user, IM login by StartHelper; the messages the data file holds for her arrive as the IM
     * connects, as messages sent while she was away do), then the messages tab (the third).
     */
    private fun openMessagesTab(row: String = "Leo") {
        walk.start("10001", 30)
        assertTrue("the start did not log in to the IM", IMHelper.connected())
        walk.step("tap:av7[2]")
        walk.swipeTo(row)  // as a person waits for the conversations to load
    }

    @Test
    fun conversationListShowsTheUsersConversationsAndATapOpensTheChat() {
        openMessagesTab("Rhythm service") // the newest conversation, the top row: the service group's name, not its id
        var seen = texts()
        assertTrue(seen, seen.contains("#nickname \"Rhythm service\""))
        assertFalse(seen, seen.contains("being_load")) // the loading text went with its container
        walk.step("tap:b61[0]") // a recommended anchor (user/dating-top5), above the list, opens her homepage
        assertEquals("PRhHomepageActivity", walk.top!!.javaClass.simpleName)
        walk.step("back")
        walk.swipeTo("Leo")
        seen += texts()
        assertTrue(texts(), texts().contains("#nickname \"Leo\""))
        assertTrue(texts(), texts().contains("See you at the party?"))

        tapInRow("Leo", "itemLayout")
        assertEquals(ChatActivity::class.java, walk.top!!.javaClass)
        assertFalse(walk.toastViewText(), walk.toastViewText().orEmpty().contains("No such user")) // user/info of the team (uid 1)
        assertTrue(texts(), texts().contains("#tv_title \"Leo\""))
        assertTrue(texts(), texts().contains("#tvMsgText \"See you at the party?\""))
        assertNull(walk.find("ratingBar_resolved")) // a work order's stars, not a text's
        walk.step("back") // the team's row, above Leo's or below it (the order the IM delivered them in)
        walk.swipeTo("Rhythm team")
        assertTrue(seen + texts(), (seen + texts()).contains("#nickname \"Rhythm team\""))
    }

    @Test
    fun sentTextGoesThroughTheServerAndTheImAndBecomesAChatRow() {
        openMessagesTab()
        tapInRow("Leo", "itemLayout")
        walk.step("type:input=Hello Leo")
        walk.step("tap:btn_send")

        assertTrue(texts(), texts().contains("#tvMsgText \"Hello Leo\""))
        walk.step("tap:btnEmoticon")  // then a sticker of the chat's pack (chat/expression), on its own tab
        walk.step("tap:emotionTab[1]")
        walk.step("tap:Cheers")
        assertNotNull(texts(), walk.find("emotion"))
        var sent: List<Message>? = null
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "10002", 0, 10,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(t: List<Message>) { sent = t }
                override fun onError(e: RongIMClient.ErrorCode) {}
            })
        val mine = sent!!.filter { it.messageDirection == Message.MessageDirection.SEND }
        assertEquals(2, mine.size)
        assertEquals(listOf(Message.SentStatus.SENT, Message.SentStatus.SENT), mine.map { it.sentStatus })
        // the IM carries the message the server made of it (chat/send): its id, sender and text; the sticker's file
        val sticker = JSONObject((mine[0].content as CustomMessage).content!!)
        assertEquals("emotion https://static.assets.example/emotion/cheers.webp", sticker.getString("type") + " " + sticker.getJSONObject("data").getString("filename"))
        val json = JSONObject((mine[1].content as CustomMessage).content!!)
        assertTrue(json.toString(), json.optString("msg_id").isNotEmpty())
        assertEquals("10001", json.getJSONObject("from").getString("uid"))
        assertEquals("Hello Leo", json.getJSONObject("data").getString("text"))
    }

    /** The input bar's smiley opens the emoji panel, in place (the picture icon beside it is the one that picks a photo). */
    @Test
    fun theInputBarsSmileyOpensTheEmojiPanel() {
        openMessagesTab()
        tapInRow("Leo", "itemLayout")
        walk.step("tap:icon3_emoji")
        assertEquals(ChatActivity::class.java, walk.top!!.javaClass)
        assertTrue(texts(), walk.find("emotionLayout")!!.isShown)
    }

    /** A long press on a message of a 1:1 chat: a reply quotes it, a tap on the quote goes back to it; a delete stays. */
    @Test
    fun aLongPressRepliesToAMessageWhoseQuoteLeadsBackAndDeletesOne() {
        walk.start("10001", 30)
        val ana = walk.otherPhone("email=ana@mail.example&password=secret33")
        (1..12).forEach { walk.server("chat/send", "to_id=10001&type=text&content=Song $it", ana) }
        walk.step("tap:ivCancel") // she closes the banner of Ana's messages (ReplyToast)
        walk.step("tap:av7[2]")
        tapInRow("Ana", "itemLayout") // it opens on the newest song: she scrolls back to the first
        repeat(3) { walk.step("drag:down") }
        walk.step("press:Song 1")
        walk.step("tap:ll_reply")
        walk.step("type:input=The first one")
        walk.step("tap:btn_send") // her text goes at the bottom, with the quote
        assertTrue(texts(), texts().contains("#tv_quote_content \"Song 1\"") && !texts().contains("#tvMsgText \"Song 1\""))
        walk.step("tap:cl_quote")
        assertTrue(texts(), texts().contains("#tvMsgText \"Song 1\""))
        walk.step("press:Song 2")
        walk.step("tap:ll_del")
        walk.step("back")
        tapInRow("Ana", "itemLayout")
        repeat(3) { walk.step("drag:down") }
        assertTrue(texts(), texts().contains("#tvMsgText \"Song 1\"") && !texts().contains("#tvMsgText \"Song 2\""))
    }

    /** A 1:1 chat with more messages than fit opens on its newest message; reading up brings the older pages (20 a page), down to the first. */
    @Test
    fun aLongChatOpensOnItsNewestMessageAndReadsUpToItsFirst() {
        walk.start("10001", 30)
        val ana = walk.otherPhone("email=ana@mail.example&password=secret33")
        (1..25).forEach { walk.server("chat/send", "to_id=10001&type=text&content=Line $it", ana) }
        walk.step("tap:ivCancel") // she closes the banner of Ana's messages (ReplyToast)
        walk.step("tap:av7[2]")
        tapInRow("Ana", "itemLayout")
        assertTrue(texts(), texts().contains("#tvMsgText \"Line 25\"") && !texts().contains("#tvMsgText \"Line 1\""))
        repeat(6) { walk.step("drag:down") }
        assertTrue(texts(), texts().contains("#tvMsgText \"Line 1\""))
    }

    /** A voice message whose length came empty (a sent one of hers counts that as 0 s) is a row of the chat like any other. */
    @Test
    fun aVoiceMessageWithNoLengthShowsInTheChat() {
        walk.start("10001", 30)
        val ana = walk.otherPhone("email=ana@mail.example&password=secret33")
        val voice = java.net.URLEncoder.encode("""{"filename":"voice/hi.aac","duration":""}""", "UTF-8")
        walk.server("chat/send", "to_id=10001&type=audio&data=$voice", ana)
        walk.server("chat/send", "to_id=10001&type=text&content=Did you hear it?", ana)
        walk.step("tap:ivCancel") // she closes the banner of Ana's messages (ReplyToast)
        walk.step("tap:av7[2]")
        tapInRow("Ana", "itemLayout")
        assertEquals(ChatActivity::class.java, walk.top!!.javaClass)
        assertTrue(texts(), texts().contains("\"″\"") && texts().contains("#tvMsgText \"Did you hear it?\""))
    }

    /** A text whose formatted content holds a character reference past Unicode (&#1114112;) is a row of the chat, the reference as written. */
    @Test
    fun aFormattedTextWithAnOutOfRangeCharacterShowsInTheChat() {
        walk.start("10001", 30)
        val ana = walk.otherPhone("email=ana@mail.example&password=secret33")
        val text = java.net.URLEncoder.encode("""{"text":"Top score","formatted_content":"<b>Top score &#1114112;</b>"}""", "UTF-8")
        walk.server("chat/send", "to_id=10001&type=text&data=$text", ana)
        walk.step("tap:ivCancel") // she closes the banner of Ana's messages (ReplyToast)
        walk.step("tap:av7[2]")
        tapInRow("Ana", "itemLayout")
        assertEquals(ChatActivity::class.java, walk.top!!.javaClass)
        assertTrue(texts(), texts().contains("\"Top score &#1114112;\""))
    }

    @Test
    fun deletingAConversationTakesItsRowOffTheList() {
        openMessagesTab()
        tapInRow("Rhythm team", "del")
        assertNull(texts(), walk.find("Rhythm team"))
        assertNotNull(texts(), walk.find("Leo"))
    }

    @Test
    fun chatSettingsSwitchesGoToTheServerAndStayWhenOpenedAgain() {
        openMessagesTab()
        tapInRow("Leo", "itemLayout")
        walk.step("tap:btnMore")
        walk.step("tap:tbLiveNotice")
        walk.step("tap:tbMessageIgnore")
        walk.step("back")
        walk.step("tap:btnMore")
        assertTrue(checked("tbLiveNotice"))
        assertFalse("do-not-disturb is on, so the messages switch is off", checked("tbMessageIgnore"))
        val set = walk.server("user-fav/get-disturb-setting", "fuid=10002")
        assertEquals(1, set.get("live_notice").asInt)
        assertEquals(1, set.get("disturb").asInt)
    }

    /** Her fans-club group (she is its anchor, whom the app lets recall): Ana's message, hers, and a recall of Ana's. */
    @Test
    fun fansClubGroupShowsItsMessagesTakesHersAndRecallsOne() {
        openMessagesTab()
        tapInRow("Mia's fans", "itemLayout")
        assertTrue(texts(), texts().contains("#tvMsgText \"Who sings first tonight?\""))
        walk.step("type:input=I do, at nine")
        walk.step("tap:btn_send")
        assertTrue(texts(), texts().contains("#tvMsgText \"I do, at nine\""))
        walk.find("Who sings first tonight?")!!.performLongClick()
        walk.idle(1000)
        walk.step("tap:ll_recall")  // the group's members get the recall (chat/group-recall-msg); her app marks it
        walk.step("type:input=Who else")
        walk.step("back")
        assertFalse(walk.toastViewText(), walk.toastViewText().orEmpty().contains("No such user")) // her draft made no private chat
        assertNull(texts(), walk.find("fg10001"))
        tapInRow("Mia's fans", "itemLayout")
        assertEquals("Who else", (walk.find("input") as android.widget.TextView).text.toString()) // the group's own draft
        assertFalse(texts(), texts().contains("#tvMsgText \"Who sings first tonight?\""))
        assertTrue(texts(), texts().contains("#tvMsgText \"I do, at nine\""))
    }

    @Test
    fun theTeamsAnnouncementOpensTheAnnouncementsAndATapMarksOneRead() {
        openMessagesTab()
        tapInRow("Rhythm team", "itemLayout")
        assertTrue(texts(), texts().contains("#tvMessageTitle \"New gifts this week\""))
        assertTrue(texts(), texts().contains("#tvMessageTitle \"Welcome to Rhythm\""))
        walk.tapRow("New gifts this week")  // opens its link and marks it read (ann/readed)
        val anns = walk.server("ann", "page=1").getAsJsonArray("data")
        assertEquals(listOf(1, 0), anns.map { it.asJsonObject.get("readed").asInt })
    }

    @Test
    fun searchFindsTheChatsThatHoldTheWord() {
        openMessagesTab()
        walk.step("tap:b7n")
        walk.step("type:uj=party")
        walk.step("tap:b7n")
        walk.print("searched")
        assertTrue(texts(), texts().contains("See you at the party?"))
        assertFalse("the group's message is no chat record", texts().contains("Party starts at nine"))
    }

    /** Her service group, found by its name in the search, opens with her level and its days left (op/group-notice). */
    private fun openServiceGroup() {
        openMessagesTab()
        walk.step("tap:b7n")
        walk.step("type:uj=service")
        walk.step("tap:b7n")
        walk.tapRow("Rhythm service")
        assertEquals(GroupChatActivity::class.java, walk.top!!.javaClass)
    }

    @Test
    fun theServiceGroupFoundBySearchShowsHerLevel() {
        openServiceGroup()
        assertTrue(texts(), texts().contains("#tvLevel \"Lv2\""))
        assertTrue(texts(), texts().contains("#tvDateHint \"group_effective12\""))
    }

    @Test
    fun aMessageWhileAwayIsANotificationThatOpensItsChat() = AppWalk.Walk("target/screens/push").use { w ->
        IMHelper.logout() // as tearDown: an earlier walk in this JVM (another test class) may have left the IM signed in
        w.start("10001", 30)
        w.step("wait:2") // her IM signs in
        w.step("home") // Mia leaves the app
        w.server("chat/send", "to_id=10001&type=text&content=Are you there?", w.otherPhone("email=ana@mail.example&password=secret33"))
        w.step("wait:2")
        w.step("notifications")
        w.step("notification:Are you there?") // the app's own notification (PRhPushUtil), tapped
        val shown = w.texts().joinToString("\n")
        assertTrue(shown, shown.contains("#tv_title \"Ana\"") && shown.contains("#tvMsgText \"Are you there?\""))
    }

    /**
     * In her service group: a message deleted by a long press, the work order graded (op/group-question-grade; not
     * without stars, which the app's Submit checks) and marked resolved (op/group-question-finish).
     */
    @Test
    fun inTheServiceGroupAMessageIsDeletedAndTheWorkOrderGradedAndResolved() {
        openServiceGroup()
        walk.step("press:Anything else we can do?")
        walk.step("tap:ll_del")
        assertNull(texts(), walk.find("Anything else we can do?"))

        val order = { walk.server("op/group-notice", "groupid=op_server---10001") }
        walk.step("tap:tv_submit")  // no stars yet: Submit stays off
        assertEquals("", order().get("question_grade").asString)
        walk.step("tap:ratingBar")
        walk.step("tap:tv_submit")
        assertTrue(order().toString(), order().get("question_grade").asInt in 1..5)
        assertNull("the graded card leaves the chat", walk.find("How did we do?"))

        walk.step("tap:tv_resolved")
        assertEquals("finished", order().get("question_status").asString)
    }

    @Test
    fun herChatUpWordsAreTheGreetingHerProfileButtonSends() {
        walk.start("10001", 30)
        walk.tapBottomTab(3) // Me
        walk.tapRow("Settings")
        walk.step("tap:bd")  // chat-up words
        walk.step("tap:chat_up_words_add")
        walk.step("tap:azd")  // OK on an empty text: nothing is added
        assertNull(texts(), walk.find("a5s"))
        walk.step("tap:chat_up_words_add")
        walk.step("type:t8=Fancy a duet?")
        walk.step("tap:azd")
        assertTrue(texts(), texts().contains("\"Fancy a duet?\""))
        listOf("tap:chat_up_words_add", "type:t8=Sing with me?", "tap:azd").forEach(walk::step) // Add with a word listed
        assertTrue(texts(), texts().contains("\"Sing with me?\""))
        walk.step("back")
        walk.step("back")
        walk.tapBottomTab(3)
        walk.step("tap:layout_fav")
        walk.tapRow("Leo")
        walk.step("tap:a2w")  // the profile's chat button says hello first
        assertEquals(ChatActivity::class.java, walk.top!!.javaClass)
        assertTrue(texts(), Regex("#tvMsgText \"(Fancy a duet|Sing with me)\\?\"").containsMatchIn(texts()))
    }

    /** The chat the greeting opened sends it once: made again from its saved state (as after a rotation), it sends no more. */
    @Test
    fun aGreetingIsSentOnceWhenItsChatIsMadeAgain() {
        walk.start("10001", 30)
        walk.tapBottomTab(3)
        walk.step("tap:layout_fav")
        walk.tapRow("Leo")
        walk.step("tap:a2w")  // the profile's chat button says hello
        assertEquals(ChatActivity::class.java, walk.top!!.javaClass)
        val intent = walk.top!!.intent
        val state = android.os.Bundle()
        walk.stack.last().controller.pause().saveInstanceState(state).stop().destroy()
        val again = org.robolectric.Robolectric.buildActivity(ChatActivity::class.java, intent).create(state).start().resume()
        walk.idle(2000)
        again.pause().stop().destroy()
        var sent: List<Message>? = null
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "10002", 0, 10,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(t: List<Message>) { sent = t }
                override fun onError(e: RongIMClient.ErrorCode) {}
            })
        // the app's preferences outlive this walk in the JVM: a later walk's profile may greet him again
        com.belviria.common.data.PreferenceManager.getInstance().setCanSayHello(true, "10002")
        assertEquals(1, sent!!.count { it.messageDirection == Message.MessageDirection.SEND })
    }

    @Test
    fun autoRepliesListEveryonesAndHersAndAddOne() {
        walk.start("10001", 30)
        walk.tapBottomTab(3)
        walk.tapRow("Settings")
        walk.step("tap:e7")
        assertNull(texts(), walk.find("I'm away now, I'll answer later")) // her offline replies are switched off
        walk.step("tap:auto_reply_offline_btn")
        assertNotNull(texts(), walk.find("I'm away now, I'll answer later"))
        walk.step("tap:tv_add_offline_auto_reply")
        walk.print("add dialog")
        walk.step("type:t8=Back at nine")  // the dialog's field and its OK, as the dialog shows them
        walk.step("tap:azd")
        assertNotNull(texts(), walk.find("Back at nine"))
    }

    @Test
    fun aTapOnAnAutoReplysBoxMakesItTheDefaultAndOnlyItIsTicked() {
        walk.start("10001", 30)
        walk.tapBottomTab(3)
        walk.tapRow("Settings")
        listOf("tap:e7", "tap:auto_reply_offline_btn", "tap:tv_add_offline_auto_reply", "type:t8=Back at nine", "tap:azd").forEach(walk::step)
        tapInRow("I'm away now, I'll answer later", "kb")
        tapInRow("Back at nine", "kb")
        assertEquals("set_success", walk.toastViewText())
        // each row shows one box, and only the last tapped is ticked, as the server keeps it
        val rows = (walk.find("rv_auto_reply_offline") as RecyclerView).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) as android.view.ViewGroup } }
        val boxes = rows.map { r -> (0 until r.childCount).map { r.getChildAt(it) }.filter { it is CompoundButton && it.isShown }.map { (it as CompoundButton).isChecked } }
        assertEquals(listOf(listOf(false), listOf(true)), boxes)
        val list = walk.server("user-msg/list", "type=auto_reply_offline").getAsJsonArray("list").map { it.asJsonObject }
        assertEquals("Back at nine", list.single { it.get("is_default").asString == "1" }.get("content").asString)
    }

    @Test
    fun aGiftsDetailOpenWhenTheScreenTurnsIsShownAgain() { // the accost gift row's detail dialog
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        AccostGiftDialog(UIMessage(Message())).show(screen.get().supportFragmentManager, "AccostGiftDialog")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is AccostGiftDialog })
    }

    @Test
    fun aGifFaceOfTheInputBarsGifStripShowsOnceLoaded() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val gif = java.io.File.createTempFile("face", ".png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(24, 24, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        val strip = RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen, LinearLayoutManager.HORIZONTAL, false) }
        screen.setContentView(strip)
        strip.adapter = GifFaceAdapter(screen).apply { addAll(listOf(Gif_face("1", gif.path))) }
        var waited = 0
        do { Thread.sleep(50); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
        while (strip.findViewById<View>(ViewIds.img)?.isShown != true && waited++ < 60)
        assertTrue(strip.findViewById<View>(ViewIds.img).isShown)
    }
}
