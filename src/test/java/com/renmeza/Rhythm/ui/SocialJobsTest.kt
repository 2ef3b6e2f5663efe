package com.renmeza.Rhythm.ui

import com.renmeza.Rhythm.AppWalk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Finding people from the real start (stored user 10001, Mia, of stubs/localserver/data.json): a search by name from
 * the live tab (job 54), the Me tab's follows list (job 56) and the blacklist in settings (job 62).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SocialJobsTest {
    @Test
    fun searchingANameFromTheLiveTabFindsThatUser() = AppWalk.Walk("target/screens/job-search-user").use { w ->
        w.start("10001", 30)
        w.step("tap:a_v")  // the live tab's search icon
        w.step("type:u8=ana")
        w.step("key:search")  // the keyboard's search key
        assertNotNull("Ana is found", w.find("Ana"))
        assertNull("no one else is", w.find("Leo"))
        w.step("tap:Ana")
        assertEquals("com.renmeza.Rhythm.ui.profile.PRhHomepageActivity", w.top?.javaClass?.name)
        assertEquals("id:10003", (w.find("c4a") as android.widget.TextView).text.toString())
    }

    @Test
    fun theFollowsListShowsWhomSheFollows() = AppWalk.Walk("target/screens/job-follows").use { w ->
        w.start("10001", 30)
        w.step("tap:av7[3]") // Me
        w.step("tap:layout_fav")
        assertEquals("com.renmeza.Rhythm.ui.contacts.PRhContactsActivity", w.top?.javaClass?.name)
        assertNotNull("she follows Leo", w.find("Leo"))
        assertNull("she does not follow Ana", w.find("Ana"))
    }

    @Test
    fun theBlacklistShowsBlockedUsersAndRemovingOneGoesToTheServer() = AppWalk.Walk("target/screens/job-blacklist").use { w ->
        w.start("10001", 30)
        w.step("tap:av7[3]") // Me
        w.step("tap:Settings")
        w.step("tap:fy")  // the blacklist row
        assertEquals("com.renmeza.Rhythm.ui.setting.blacklist.PRhBlackListActivity", w.top?.javaClass?.name)
        w.step("tap:Kai")
        assertEquals("com.renmeza.Rhythm.ui.profile.PRhHomepageActivity", w.top?.javaClass?.name)
        assertNotNull("his page says he is blocked", w.find("fw"))
        w.step("tap:au2")  // the homepage's more menu
        w.step("tap:blacklist_delete")
        assertNull("the blocked notice goes with the block", w.find("fw"))
        assertEquals(0, w.server("user/info", "infos=black_list").getAsJsonArray("black_list").size())
    }
}
