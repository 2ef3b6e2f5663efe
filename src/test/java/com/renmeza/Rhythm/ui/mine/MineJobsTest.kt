package com.renmeza.Rhythm.ui.mine

import android.content.Intent
import android.graphics.Rect
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belviria.common.data.PreferenceManager
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.AppWalk
import com.renmeza.Rhythm.ui.mine.auth.PRhAuthNameActivity
import com.renmeza.Rhythm.ui.profile.PRhSetSayHelloActivity
import com.renmeza.Rhythm.ui.profile.PRhSetSayHelloFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The Me tab's jobs from the real start (stored user 10001, Mia, of stubs/localserver/data.json): her profile on the
 * tab, a fan's homepage and a follow, settings and logout.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class MineJobsTest {
    private fun AppWalk.Walk.text(id: String) = (find(id) as TextView).text.toString()

    @Test
    fun meTabShowsTheSignedInUsersProfile() = AppWalk.Walk("target/screens/job-me-tab").use { w ->
        w.start("10001", 30)
        w.step("tap:av7[3]") // Me
        assertEquals("Mia", w.text("bws"))
        assertEquals("10001", w.text("bus"))
        assertEquals("500", w.text("br7"))
        assertEquals("1,200", w.text("by9"))
        // she follows Leo, Leo and Ana follow her, Leo and she follow each other
        assertEquals("1", w.text("tv_fav_count"))
        assertEquals("2", w.text("tv_follow_count"))
        assertEquals("1", w.text("tv_mutual_friend_count"))
        w.step("swipe:c8a") // the page scrolls: her points row comes above the bottom bar
        assertTrue(w.find("c8a")!!.getGlobalVisibleRect(Rect()))
    }

    @Test
    fun aFansHomepageShowsHerAndFollowGoesToTheServer() = AppWalk.Walk("target/screens/job-homepage-follow").use { w ->
        w.start("10001", 30)
        w.step("tap:av7[3]") // Me
        w.step("tap:layout_follow")
        w.step("tap:Ana")
        assertEquals("com.renmeza.Rhythm.ui.profile.PRhHomepageActivity", w.top?.javaClass?.name)
        assertEquals("Ana", w.text("bo9"))
        assertEquals("id:10003", w.text("c4a"))

        w.step("tap:ws")
        assertNull("the follow button is gone once she follows", w.find("ws"))
        assertEquals("1", w.server("user/info", "uid=10003&infos=is_fav").get("is_fav").asString)
        listOf("back", "tap:Ana").forEach(w::step) // her page again: she is Ana's one fan
        assertEquals("1", w.text("wg"))
    }

    @Test
    fun settingsLogoutEndsTheSessionAndLandsOnLogin() = AppWalk.Walk("target/screens/job-logout").use { w ->
        w.start("10001", 30)
        w.step("tap:av7[3]") // Me
        val token = PreferenceManager.getInstance().userToken
        w.step("tap:Settings")
        assertEquals("com.renmeza.Rhythm.ui.setting.PRhSettingActivity", w.top?.javaClass?.name)
        w.step("tap:account_management")  // its row
        w.step("tap:bvv")  // its logout button
        w.step("tap:logout")  // the confirm menu's logout
        assertEquals("com.renmeza.Rhythm.ui.login.PRhLoginActivity", w.top?.javaClass?.name)
        assertEquals(1, w.stack.size)
        assertEquals(0, PreferenceManager.getInstance().userId)
        assertEquals("", PreferenceManager.getInstance().userToken)
        assertEquals("uid_or_token_err", w.server("user/info", "infos=nickname", token).get("err_code").asString)
    }

    /** The real-name page's agreement links its two words wherever the language's text has them. */
    @Test
    fun theRealNamePageLinksTheAgreementWordsOfItsText() = AppWalk.Walk("target/screens/job-real-name").use { w ->
        w.start("10001", 30)
        @Suppress("UNCHECKED_CAST")
        (TranslateResource::class.java.getDeclaredField("completeMap").apply { isAccessible = true }.get(TranslateResource) as MutableMap<String, String>)["user_service_agreement"] = "Read the Terms of Service and Privacy Policy"
        w.top!!.startActivity(Intent(w.top, PRhAuthNameActivity::class.java))
        w.idle(1000)
        val text = (w.find("Read the Terms of Service and Privacy Policy") as TextView).text as Spanned
        assertEquals(listOf("Terms of Service", "Privacy Policy"), text.getSpans(0, text.length, ClickableSpan::class.java).map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
    }

    @Test
    fun aGreetingWhosePhotoCannotBeUploadedClosesItsLoading() = AppWalk.Walk("target/screens/job-greeting-offline").use { w ->
        w.start("10001", 30)
        PRhSetSayHelloActivity.open(w.top!!)
        w.idle(1000)
        val screen = (w.top as FragmentActivity).supportFragmentManager.fragments.single { it is PRhSetSayHelloFragment }
        // the camera's photo, as its callback gives it (the walk has no camera)
        val photo = java.io.File(w.app.cacheDir, "hello.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        PRhSetSayHelloFragment::class.java.getDeclaredField("picFile").apply { isAccessible = true }.set(screen, photo)
        w.step("type:ua=Hi, shall we sing?")
        w.stopBackend() // the server goes away
        w.step("tap:bgz") // save: the photo's upload fails
        w.idle(2000)
        assertFalse("the upload's loading goes when it fails", PopLoading.showing)
    }
}
