package com.renmeza.Rhythm.ui

import android.view.View
import android.widget.TextView
import com.renmeza.Rhythm.AppWalk
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import com.renmeza.Rhythm.ui.topic.PRhTopicDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * From the real start (stored user 10001, Mia, of stubs/localserver/data.json) on the moments page: a user's profile
 * opened from the feed (job 55), the topic tab and a topic's detail (job 52), the short-video tab (job 51).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ProfileAndTopicJobsTest {
    /** The start, the third icon of the bottom bar, then the tab whose title is [tab]. */
    private fun AppWalk.Walk.openMoments(tab: String) {
        start("10001", 30)
        step("tap:av7[2]")
        step("tap:$tab")
    }

    /** The moment texts (id bhs) on the top screen. */
    private fun AppWalk.Walk.moments() = texts().filter { it.startsWith("  #bhs ") }.map { it.substringAfter("#bhs ").trim('"') }

    @Test
    fun aProfileFromTheFeedListsHerMoments() = AppWalk.Walk("target/screens/job-profile-moments").use { w ->
        w.openMoments("dynamic_news")
        w.step("tap:Ana")
        assertEquals(PRhHomepageActivity::class.java, w.top?.javaClass)
        assertEquals("Ana", (w.find("bo9") as TextView).text.toString())
        w.step("tap:dynamic_news(1)")
        assertEquals(listOf("First live tomorrow"), w.moments())
    }

    @Test
    fun theTopicTabOpensATopicWithItsMoments() = AppWalk.Walk("target/screens/job-topic-detail").use { w ->
        w.openMoments("dynamic_news")
        w.step("tap:topic")
        w.step("tap:brq") // the topic list's first topic
        assertEquals(PRhTopicDetailActivity::class.java, w.top?.javaClass)
        assertEquals("PartyNight", (w.find("c2d") as TextView).text.toString())
        assertEquals(listOf("Party warm-up clip"), w.moments())
    }

    @Test
    fun theShortVideoTabListsTheServersVideos() = AppWalk.Walk("target/screens/job-video-feed").use { w ->
        w.openMoments("little_video")
        var row: View = w.find("blc")!! // the video page's author name
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        assertEquals("Leo", row.findViewById<TextView>(com.renmeza.Rhythm.R.id.blc).text.toString())
        assertEquals("Party warm-up clip", row.findViewById<TextView>(com.renmeza.Rhythm.R.id.bhs).text.toString())
    }
}
