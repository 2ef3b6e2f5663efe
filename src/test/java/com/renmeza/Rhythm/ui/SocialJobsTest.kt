package com.renmeza.Rhythm.ui

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.AppWalk
import com.belviria.common.pop.PopLoading
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Finding people from the real start (stored user 10001, Mia, of stubs/localserver/data.json): a search by name from
 * the live tab with its history and a follow from a fans search, the Me tab's follows, friends and visitors
 * and the blacklist in settings.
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
        assertNotNull("she follows Leo", w.await("Leo"))
        assertEquals("his button shows followed", R.drawable.icon_has_fav_with_bg, shadowOf((w.find("a64") as ImageView).drawable).createdFromResId)
        assertNull("she does not follow Ana", w.find("Ana"))
    }

    @Test
    fun theFollowsAndFansListsStopLoadingWhenTheServerCannotBeReached() = AppWalk.Walk("target/screens/job-follows-offline").use { w ->
        w.start("10001", 30)
        w.step("tap:av7[3]") // Me
        w.stopBackend() // the server goes away
        w.step("tap:layout_fav")
        assertFalse("the follows list's loading goes when it fails", PopLoading.showing)
        w.step("back")
        w.step("tap:layout_follow")
        assertFalse("the fans list's loading goes when it fails", PopLoading.showing)
    }

    @Test
    fun theBlacklistShowsBlockedUsersAndRemovingOneGoesToTheServer() = AppWalk.Walk("target/screens/job-blacklist").use { w ->
        w.start("10001", 30)
        w.step("tap:av7[3]") // Me
        w.step("tap:Settings")
        w.step("tap:Blacklist")  // its row
        assertEquals("com.renmeza.Rhythm.ui.setting.blacklist.PRhBlackListActivity", w.top?.javaClass?.name)
        w.step("tap:Kai")
        assertEquals("com.renmeza.Rhythm.ui.profile.PRhHomepageActivity", w.top?.javaClass?.name)
        assertNotNull("his page says he is blocked", w.find("fw"))
        w.step("tap:au2")  // the homepage's more menu
        w.step("tap:blacklist_delete")
        assertNull("the blocked notice goes with the block", w.find("fw"))
        assertEquals(0, w.server("user/info", "infos=black_list").getAsJsonArray("black_list").size())
    }

    /** The keyboard's search key in the search screen's field. */
    private fun AppWalk.Walk.searchFor(text: String) {
        step("type:u8=$text")
        (find("u8") as EditText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle(2000)
        print("search key")
    }

    @Test
    fun theSearchHistoryStaysUntilCleared() = AppWalk.Walk("target/screens/job-search-history").use { w ->
        w.start("10001", 30)
        w.step("tap:a_v")
        w.searchFor("ana")
        w.step("back")
        w.step("tap:a_v")
        assertNotNull("her search is in the history", w.find("ana"))
        w.step("tap:bhd") // clear
        assertNull(w.find("ana"))
        assertEquals(0, w.server("search/users", "keywords=").getAsJsonArray("search_history").size())
    }

    @Test
    fun aFanFoundBySearchIsFollowedFromTheResult() = AppWalk.Walk("target/screens/job-search-follow").use { w ->
        w.start("10001", 30)
        w.tapBottomTab(3) // Me
        w.step("tap:layout_follow")
        w.step("tap:extraButtonLayout[0]") // the title bar's search button
        w.searchFor("an")
        assertNull("Leo is a fan but not an 'an'", w.find("Leo"))
        w.step("tap:a64") // Ana's follow button
        assertEquals("1", w.server("user/info", "uid=10003&infos=is_fav").get("is_fav").asString)
    }

    @Test
    fun friendsAndVisitorsListTheServersUsers() = AppWalk.Walk("target/screens/job-friends-visitors").use { w ->
        w.start("10001", 30)
        w.tapBottomTab(3) // Me
        assertEquals("two have visited her", "2", (w.find("c33") as TextView).text.toString())
        val (count, guest) = listOf("c33", "tv_visitor").map { IntArray(2).also(w.find(it)!!::getLocationOnScreen)[1] }
        assertTrue("the count stands by its word 'guest'", kotlin.math.abs(guest - count) < 40 * w.app.resources.displayMetrics.density)
        w.step("tap:layout_mutual_friend")
        assertNotNull("she and Leo follow each other", w.await("Leo"))
        assertNull("Ana only follows her", w.find("Ana"))
        w.step("back")
        w.step("tap:layout_visitor")
        assertNotNull("Ana visited her", w.await("Ana"))
        assertNotNull("Leo visited her", w.find("Leo"))
        w.step("tap:visit_record")
        assertNotNull("she visited Kai", w.await("Kai"))
    }
}
