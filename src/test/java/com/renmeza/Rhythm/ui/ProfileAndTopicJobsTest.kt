package com.renmeza.Rhythm.ui

import android.util.SparseArray
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import android.Manifest
import com.renmeza.Rhythm.AppWalk
import com.renmeza.Rhythm.ui.dynamic.video.detail.PRhVideoDetailActivity
import android.content.Intent
import android.net.Uri
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.ui.mine.auth.PRhAuthActivity
import com.renmeza.Rhythm.ui.mine.auth.PRhRealFaceActivity
import com.renmeza.Rhythm.ui.mine.auth.PRhRealPersonActivity
import com.renmeza.Rhythm.ui.mine.editprofile.PRhEditProfileActivity
import com.renmeza.Rhythm.ui.mine.editprofile.PRhEditProfileViewModel
import com.model.Photo
import com.google.gson.JsonParser
import com.renmeza.Rhythm.ui.profile.GiftSuitHelperDialogFragment
import com.renmeza.Rhythm.ui.profile.PRhEditInformationIntroductionActivity
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import com.renmeza.Rhythm.ui.topic.PRhTopicDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
 * From the real start (stored user 10001, Mia, of stubs/localserver/data.json) on the moments page: a user's profile
 * opened from the feed, the topic tab and a topic's detail, the short-video tab and a profile's
 * contest videos; from the Me tab, a new nickname and the face check, whose same-person
 * check Google's unbinding asks (Leo, 10002, has passed the face check).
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
        w.step("swipe:Ana") // down the feed to her moment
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
        assertEquals(".27", row.findViewById<TextView>(com.renmeza.Rhythm.R.id.a0g).text.toString()) // his age
    }

    @Test
    fun aProfilesContestVideoTakesALikeAndAVote() = AppWalk.Walk("target/screens/job-profile-video").use { w ->
        w.openMoments("dynamic_news")
        w.step("swipe:Ana") // down the feed to her moment
        w.step("tap:Ana")
        w.step("swipe:contribution_rank") // down her page to its pages
        w.step("tap:my_moment") // her contest videos
        w.step("tap:c35") // the grid's first video
        assertEquals(PRhVideoDetailActivity::class.java, w.top?.javaClass)
        assertNull(w.find("a0g")) // a contest video shows no moment author's age
        w.step("tap:aas") // like
        assertEquals(1, w.server("video/view", "id=1").getAsJsonObject("video").get("is_like").asInt)
        w.step("tap:ako") // vote: the dialog with the season's price
        assertEquals("10", (w.find("br5") as TextView).text.toString())
        w.step("tap:aon") // pay: she follows Ana first, then votes
        assertEquals(200, w.server("video/view", "id=1").get("votes_total").asInt)
        assertEquals(490, w.server("user/info", "infos=coins").get("coins").asInt)
        assertEquals("1", w.server("user/info", "uid=10003&infos=is_fav").get("is_fav").asString)
        w.step("tap:af_") // gifts: one picked, then sent
        w.step("tap:Rose")
        w.step("tap:bzx")
        w.step("wait:2") // the send's answer
        assertEquals(489, w.server("user/info", "infos=coins").get("coins").asInt)
        assertEquals(1, w.server("video/view", "id=1").getAsJsonObject("video").get("tip_count").asInt)
    }

    @Test
    fun aVoteWithTheFollowBoxUntickedDoesNotFollow() = AppWalk.Walk("target/screens/job-profile-video-no-follow").use { w ->
        w.openMoments("dynamic_news")
        listOf("swipe:Ana", "tap:Ana", "swipe:contribution_rank", "tap:my_moment", "tap:c35", "tap:ako").forEach(w::step) // her first contest video, vote
        w.step("tap:kd") // she unticks "follow"
        w.step("tap:aon") // pay
        assertEquals(200, w.server("video/view", "id=1").get("votes_total").asInt)
        assertEquals("0", w.server("user/info", "uid=10003&infos=is_fav").get("is_fav").asString)
    }

    @Test
    fun aNewNicknameShowsOnTheEditScreenAtOnce() = AppWalk.Walk("target/screens/job-edit-nickname").use { w ->
        w.start("10001", 30)
        w.tapBottomTab(3) // Me
        w.tapRow("Settings")
        w.step("tap:beq") // edit profile
        assertEquals(PRhEditProfileActivity::class.java, w.top?.javaClass)
        assertEquals("her city", "Austin", (w.find("bqy") as TextView).text.toString())
        w.step("tap:avq") // the nickname row
        w.step("type:avq=Mia Rose")
        w.step("tap:save")
        assertEquals(PRhEditProfileActivity::class.java, w.top?.javaClass)
        assertEquals("Mia Rose", (w.find("bws") as TextView).text.toString())
        assertEquals("Mia Rose", w.server("user/info", "infos=nickname").get("nickname").asString)
    }

    @Test
    fun photosSavedWithAnEmptySquareBetweenThemAreAllKept() = AppWalk.Walk("target/screens/job-edit-photos").use { w ->
        w.start("10001", 30)
        val model = PRhEditProfileViewModel()
        model.updateAvatars(SparseArray<Photo>().apply { put(0, Photo(filename = "a.jpg")); put(2, Photo(filename = "c.jpg")) })
        w.idle(500)
        assertEquals(listOf("a.jpg", "c.jpg"), model.avatar_list.value!!.map { it.filename })
    }

    @Test
    fun aHomepageWithMoreThanThreeContributorsAndFanAvatarsOpens() = AppWalk.Walk("target/screens/job-homepage-contributors").use { w ->
        w.start("10001", 30)
        w.stored("users").map { it.asJsonObject }.single { it["uid"].asString == "10003" }.apply { // Ana's page: four of each
            add("contributor", JsonParser.parseString("""{"list":[{"uid":"10001"},{"uid":"10002"},{"uid":"10004"},{"uid":"10005"}]}"""))
            add("fans", JsonParser.parseString("""{"count":4,"avatars":["a.jpg","b.jpg","c.jpg","d.jpg"]}"""))
        }
        w.tapBottomTab(3) // Me
        w.step("tap:layout_follow")
        w.step("tap:Ana")
        assertEquals(PRhHomepageActivity::class.java, w.top?.javaClass)
        assertEquals("Ana", (w.find("bo9") as TextView).text.toString())
    }

    @Test
    fun aGiftSuitsTipsOpenWhenTheScreenTurnsShowTheSameTips() { // the homepage gift list's suit help
        val screen = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        GiftSuitHelperDialogFragment.show(screen.get().supportFragmentManager, "https://h5.assets.example/suit.png")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val tips = screen.get().supportFragmentManager.fragments.single { it is GiftSuitHelperDialogFragment }
        assertEquals("https://h5.assets.example/suit.png", (tips as GiftSuitHelperDialogFragment).url)
    }

    @Test
    fun aSavedIntroductionIsThereOnReopeningAndOnHerHomepage() = AppWalk.Walk("target/screens/job-edit-introduction").use { w ->
        w.start("10001", 30)
        w.tapBottomTab(3) // Me
        w.tapRow("Settings")
        listOf("tap:beq", "tap:a56", "type:tb=Jazz and soul every night", "tap:save", "back").forEach(w::step) // edit profile, the introduction row, Save
        listOf("tap:Settings", "tap:beq").forEach(w::step) // edit profile again: the introduction comes from the server
        assertEquals("Jazz and soul every night", (w.find("c06") as TextView).text.toString())
        listOf("back", "tap:abu").forEach(w::step) // her homepage
        assertNotNull(w.texts().joinToString("\n"), w.await("Jazz and soul every night"))
    }

    @Test
    fun theIntroductionEditorOpenedWithItsDefaultsAnswersItsCaller() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PRhEditInformationIntroductionActivity.start(caller, "Jazz")
        assertTrue(shadowOf(caller).nextStartedActivityForResult.requestCode >= 0) // a negative code gets no result
    }

    @Test
    fun aBirthdayPickedOnTheSheetIsSavedInEitherCalendarAndCancelSavesNothing() = AppWalk.Walk("target/screens/job-edit-birthday").use { w ->
        fun pickers() = w.texts().filter { "#numberpicker_input" in it }.map { it.substringAfter('"').trimEnd('"') }
        fun saved() = w.server("user/info", "infos=birthday%7Cbirthday_type").let { it.get("birthday").asInt to it.get("birthday_type").asInt }
        w.start("10001", 30)
        w.server("user/update", "birthday=19900215&birthday_type=0") // her stored birthday
        w.tapBottomTab(3) // Me
        w.tapRow("Settings")
        w.step("swipe:beq") // edit profile, down the settings
        w.step("tap:beq")
        w.step("tap:ft") // the birthday row: year, month and day
        assertEquals(listOf("1990", "2", "15"), pickers())
        listOf("type:picker_year[0]=1995", "type:picker_month[0]=7", "type:picker_day[0]=14", "key:done", "tap:bd1").forEach(w::step)
        assertEquals("1995-07-14", (w.find("bqh") as TextView).text.toString())
        assertEquals(19950714 to 0, saved())
        w.step("tap:ft")
        w.step("tap:b0y") // lunar: the same day is the 17th of the sixth month
        assertEquals(listOf("1995", "6", "17"), pickers())
        listOf("type:picker_day[0]=20", "key:done", "tap:bd1").forEach(w::step)
        assertEquals(19950717 to 1, saved())
        listOf("tap:ft", "type:picker_year[0]=2001", "key:done", "tap:bcy").forEach(w::step) // Cancel
        assertEquals(19950717 to 1, saved())
    }

    @Test
    fun theFaceCheckShowsHerChecksAndStopsWhereFaceIdIsMissing() = AppWalk.Walk("target/screens/job-face-check").use { w ->
        w.start("10001", 30)
        w.tapBottomTab(3) // Me
        w.tapRow("Verify")
        assertEquals(PRhAuthActivity::class.java, w.top?.javaClass)
        assertEquals("go_certification", (w.find("bgx") as TextView).text.toString())
        assertEquals("+1 2015550101", (w.find("bgj") as TextView).text.toString())
        w.step("tap:go_certification") // the face check's button
        assertEquals(PRhRealPersonActivity::class.java, w.top?.javaClass)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA) // the camera prompt, allowed
        w.step("tap:b1w")
        assertEquals("MegLive face-id is not available on this host 4200", (w.find("b20") as TextView).text.toString())
    }

    @Test
    fun aPhotoUploadedOnTheFaceCheckIsTheOneItComparesWith() = AppWalk.Walk("target/screens/job-face-photo").use { w ->
        w.start("10001", 30)
        w.tapBottomTab(3)
        w.tapRow("Verify")
        w.step("tap:wc")
        w.step("tap:b1x") // upload your photo: the gallery
        w.step("allow")
        w.step("tap:btnCheck")
        w.step("tap:ps_complete_select")
        w.step("wait:3")
        val photo = w.server("auth/face-auth-status", "").get("auth_photo").asString
        assertTrue(photo, photo.startsWith(System.getProperty("rhythm.api.host")!!)) // the uploaded picture
    }

    @Test
    fun unbindingGoogleAsksTheSamePersonCheckWhichSeesNoFaceHere() = AppWalk.Walk("target/screens/job-face-same-person").use { w ->
        w.start("10002", 30, Intent(Intent.ACTION_VIEW, Uri.parse("mimi://setting")))
        w.step("tap:om") // account and security
        w.step("tap:cl_google")
        w.step("tap:c3u") // unbind: the same-person check first
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA) // allowed before
        w.step("tap:positiveButton")
        assertEquals(PRhRealFaceActivity::class.java, w.top?.javaClass)
        w.step("tap:a7a") // closed: no face was seen
        assertEquals(PRhRealPersonActivity::class.java, w.top?.javaClass)
        assertEquals(TranslateResource.getStringResources("not_detected_facial_motion"), (w.find("b20") as TextView).text.toString())
        assertEquals(1, w.server("user/bind-accounts", "").get("bind_google").asInt)
    }

    @Test
    fun aSamePersonCheckBeforeAnyFaceCheckTurnsToTheFaceCheck() = AppWalk.Walk("target/screens/job-face-first").use { w ->
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        w.start("10001", 30, Intent(Intent.ACTION_VIEW, Uri.parse("mimi://auth/face-same-person")))
        w.step("wait:3")
        assertEquals(PRhRealPersonActivity::class.java, w.top?.javaClass)
        assertEquals("auth", (w.find("c2d") as TextView).text.toString())
        assertEquals("star_certification", (w.find("b1w") as TextView).text.toString())
    }
}
