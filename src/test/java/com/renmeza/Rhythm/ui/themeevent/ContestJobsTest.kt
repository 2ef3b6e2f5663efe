package com.renmeza.Rhythm.ui.themeevent

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.luck.picture.lib.entity.LocalMedia
import com.renmeza.Rhythm.AppWalk
import com.renmeza.Rhythm.ui.themeevent.add.PRhAddThemeEventActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Video contests from the real start (stored user 10001, Mia, of stubs/localserver/data.json): the moments page's
 * events, a contest's entries, a vote, the gifts and a comment on one, her own entry.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ContestJobsTest {
    /** The start, the moments page's "dynamic_news" tab, its "more events", then the open contest. */
    private fun AppWalk.Walk.openContest() {
        start("10001", 30)
        tapBottomTab(2)
        step("tap:dynamic_news")
        step("tap:au1")
        assertEquals(PRhThemeOpenEventActivity::class.java, top?.javaClass)
        tapRow("Summer Dance Cup")
        assertEquals(PRhThemeEventActivity::class.java, top?.javaClass)
        step("wait:2") // its pages scroll to the "Top voted" tab: a tap while they move only stops them
    }

    @Test
    fun anEntryTakesAVoteOffersTheGiftsAndTakesAComment() = AppWalk.Walk("target/screens/job-contest").use { w ->
        w.openContest()
        assertNotNull((w.find("c78") as ImageView).drawable) // an entry's cover: its adapter loads once it knows its list
        w.tapRow("Samba steps for the cup")
        assertEquals(PRhThemeEventDetailActivity::class.java, w.top?.javaClass)
        w.step("tap:c36") // vote
        w.step("tap:diwali_vote_give") // the vote button's word: pay the season's price
        assertEquals(200, w.server("video/view", "id=1").get("votes_total").asInt)
        assertEquals(490, w.server("user/info", "infos=coins").get("coins").asInt)
        w.step("tap:btq") // gifts: the list to send from
        w.step("tap:Rose") // picked: its send button shows
        w.step("tap:bzx")
        w.step("wait:2") // the send's answer
        assertEquals(489, w.server("user/info", "infos=coins").get("coins").asInt)
        assertEquals(1, w.server("video/view", "id=1").getAsJsonObject("video").get("tip_count").asInt)
        assertEquals("1", (w.find("btq") as android.widget.TextView).text.toString()) // the entry's gift count
        w.step("back")
        w.step("tap:brc") // comments
        assertNotNull(w.find("Great footwork"))
        w.step("tap:bn2")
        w.step("type:ub=Nice spin")
        w.step("tap:ho")
        assertEquals("Nice spin", w.server("video/comment-list", "video_id=1").getAsJsonArray("comment_list").last().asJsonObject.get("content").asString)
    }

    /** An entry's coin ranking: scrolled to its end, it asks for the next page, so its one giver is not listed twice. */
    @Test
    fun theCoinRankingLoadsTheNextPageAtItsEnd() = AppWalk.Walk("target/screens/job-contest-coin-rank").use { w ->
        w.start("10001", 30)
        w.stored("videos")[0].asJsonObject.add("gifts", JsonParser.parseString("""[{"uid":"10002","coins":5}]"""))
        val rank = PRhThemeEventRewardCoinRankingListDialogFragment.newInstance(10003, 1, 1, 0, 0, "")
        rank.show((w.top as FragmentActivity).supportFragmentManager, null)
        w.idle(2000)
        rank.binding.refreshLayout.autoLoadMore()
        w.idle(2000)
        assertEquals(2, rank.page)
        assertEquals(1, rank.binding.rvRewardGiftList.adapter!!.itemCount)
    }

    @Test
    fun herEntryWantsSixLettersThenListsInTheContest() = AppWalk.Walk("target/screens/job-contest-add").use { w ->
        w.openContest()
        w.step("tap:i8") // join
        val add = w.top as PRhAddThemeEventActivity
        w.step("type:pq=Hi")
        w.step("tap:bhn")
        assertEquals("the code's too-short hint", View.VISIBLE, w.find("bkd")?.visibility)
        // the gallery's pick, as its callback gives it (the walk has no gallery)
        val photo = java.io.File(add.cacheDir, "salsa.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        PRhAddThemeEventActivity::class.java.getDeclaredMethod("handleSelectPic", List::class.java).apply { isAccessible = true }
            .invoke(add, listOf(LocalMedia().apply { realPath = photo.path; path = photo.path; mimeType = "image/png" }))
        w.step("type:pq=My salsa routine")
        w.step("tap:bhn")
        w.idle(3000)
        assertEquals(PRhThemeEventDetailActivity::class.java, w.top?.javaClass)
        val newest = w.server("video/list", "activity_id=1&type=0").getAsJsonArray("data")
        assertEquals("My salsa routine", newest[0].asJsonObject.get("content").asString)
    }

    /** A photo gone by the time she posts (picked, then deleted) uploads nothing: no entry goes out without it, and she stays on her entry. */
    @Test
    fun anEntryWhosePhotoDoesNotUploadIsNotPosted() = AppWalk.Walk("target/screens/job-contest-add-gone").use { w ->
        w.openContest()
        w.step("tap:i8") // join
        val add = w.top as PRhAddThemeEventActivity
        val photo = java.io.File(add.cacheDir, "gone.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        PRhAddThemeEventActivity::class.java.getDeclaredMethod("handleSelectPic", List::class.java).apply { isAccessible = true }
            .invoke(add, listOf(LocalMedia().apply { realPath = photo.path; path = photo.path; mimeType = "image/png" }))
        photo.delete()
        w.step("type:pq=My salsa routine")
        w.step("tap:bhn")
        w.idle(3000)
        assertEquals(PRhAddThemeEventActivity::class.java, w.top?.javaClass)
        val entries = w.server("video/list", "activity_id=1&type=0").getAsJsonArray("data")
        assertTrue(entries.toString(), entries.none { it.asJsonObject.get("content")?.asString == "My salsa routine" })
    }

    @Test
    fun aContestOpenedToJoinOffersItsJoinPageOnceAfterATurn() = AppWalk.Walk("target/screens/job-contest-turn").use { w ->
        w.start("10001", 30)
        PRhThemeEventActivity.startForJumpToAdd(w.top!!, 1)
        w.idle(2000)
        assertEquals(PRhAddThemeEventActivity::class.java, w.top?.javaClass)
        w.top!!.finish() // she leaves the join page for the contest
        w.idle(1000)
        // then the phone turns: the contest's page is made again, with a saved state
        val old = w.stack.removeAt(w.stack.size - 1)
        old.controller.pause().stop().destroy()
        val turned = Robolectric.buildActivity(PRhThemeEventActivity::class.java, Intent(old.intent))
        w.stack += AppWalk.Walk.Entry(turned, old.intent, -1, null)
        turned.create(Bundle()).start().postCreate(Bundle()).resume().visible()
        w.idle(2000)
        assertEquals(PRhThemeEventActivity::class.java, w.top?.javaClass)
    }
}
