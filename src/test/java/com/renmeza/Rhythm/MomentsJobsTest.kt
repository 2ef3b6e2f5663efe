package com.renmeza.Rhythm

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.base.event.UiEvent
import com.belviria.common.provider.IndexDynamicApiProvider
import com.google.android.material.slider.RangeSlider
import com.quavato.videoedit.crop.activity.TrimVideoActivity
import com.quavato.videoedit.crop.activity.TrimVideoImplActivity
import com.renmeza.Rhythm.ui.PRhMainActivity
import com.luck.picture.lib.entity.LocalMedia
import com.renmeza.Rhythm.ui.dynamic.add.NeedRemindPeopleActivity
import com.renmeza.Rhythm.ui.dynamic.add.PRhAddDynamicActivity
import com.renmeza.Rhythm.ui.dynamic.add.PRhAddDynamicAdapter
import com.renmeza.Rhythm.ui.dynamic.square.PRhSquareViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/**
 * The moments jobs from the real start (stored user 10001, Mia, of stubs/localserver/data.json): the feed on the
 * dynamic page's "dynamic_news" tab, whose moment menu deletes her own and blocks another's author, a like,
 * a post on a topic from the main screen's publish button, a comment and a like of a comment,
 * a comment deleted on the moment's page, a photo with no text, the loading shown over a refresh, the trim of a
 * picked video (the longest and shortest part kept).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class MomentsJobsTest {
    /** The start, the third icon of the bottom bar, then the page's "dynamic_news" tab. */
    private fun AppWalk.Walk.openMoments() {
        start("10001", 30)
        step("tap:av7[2]")
        step("tap:dynamic_news")
    }

    /** The feed row that shows [text] (a finger reads on down the feed to it): the list's child holding it. */
    private fun AppWalk.Walk.row(text: String): View {
        var v: View = swipeTo(text)!!
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun View.text(id: String) = findViewById<TextView>(resources.getIdentifier(id, "id", context.packageName)).text.toString()

    @Test
    fun theFeedShowsTheMomentsWithTheirAuthors() = AppWalk.Walk("target/screens/job-moments-feed").use { w ->
        w.openMoments()
        assertEquals("Ana", w.row("First live tomorrow").text("ble"))
        assertEquals("Mia", w.row("New song tonight!").text("ble"))
        w.touch(w.row("New song tonight!").findViewById(R.id.a9a)) // her own moment's menu: delete
        w.step("tap:Delete")
        assertEquals(false, w.server("dynamic/list", "uid=10001").getAsJsonArray("list").any { "New song" in it.toString() })
        w.touch(w.row("First live tomorrow").findViewById(R.id.a9a)) // Ana's: block her
        w.step("tap:blacklist_add")
        assertEquals(1, w.server("user/info", "uid=10003&infos=is_black").get("is_black").asInt)
    }

    @Test
    fun aLikeGoesToTheServerAndCountsOnTheRow() = AppWalk.Walk("target/screens/job-moments-like").use { w ->
        w.openMoments()
        w.touch(w.row("First live tomorrow").findViewById(R.id.bkc))
        w.step("wait:1")
        assertEquals("1", w.row("First live tomorrow").text("bkc"))
        assertEquals(1, w.server("dynamic/view", "id=2").get("is_like").asInt)
    }

    @Test
    fun aCommentGoesToTheServerAndShowsUnderTheMoment() = AppWalk.Walk("target/screens/job-moments-comment").use { w ->
        w.openMoments()
        w.touch(w.row("New song tonight!").findViewById(R.id.bhl))
        w.step("wait:1")
        assertEquals("com.renmeza.Rhythm.ui.dynamic.comment.PRhDynamicCommentDialog", w.top?.javaClass?.name)
        assertTrue(w.texts().any { "Can't wait" in it })
        w.step("tap:ub")
        w.step("type:ub=Lovely tune")
        w.step("tap:send") // the word on the send button
        assertTrue(w.texts().joinToString("\n"), w.texts().any { "Lovely tune" in it })
        assertEquals("Lovely tune", w.server("dynamic/view", "id=1").getAsJsonArray("comment_list").last().asJsonObject.get("content").asString)
    }

    @Test
    fun aPostFromThePublishButtonGoesToTheServerAndShowsInTheFeed() = AppWalk.Walk("target/screens/job-moments-post").use { w ->
        w.openMoments()
        w.step("tap:a_f") // the main screen's publish button, shown on this tab
        assertEquals(PRhAddDynamicActivity::class.java, w.top?.javaClass)
        w.step("type:u8=Rehearsal pics soon")
        w.step("tap:PartyNight") // a topic
        w.step("tap:up_publish") // the word on the publish button
        w.idle(2000)
        assertEquals(PRhMainActivity::class.java, w.top?.javaClass)
        assertEquals("Mia", w.row("Rehearsal pics soon").text("ble"))
        assertEquals("Rehearsal pics soon", w.server("dynamic/list", "topic_id=1").getAsJsonArray("list")[0].asJsonObject.get("content").asString)
    }

    @Test
    fun theRemindEntryListsTheUsersSheFollows() = AppWalk.Walk("target/screens/job-moments-remind").use { w ->
        w.openMoments()
        w.step("tap:a_f")
        w.step("tap:prompt_interactive_watch") // the remind entry's word: whom the moment reminds: the users she follows (Mia follows Leo)
        assertEquals(NeedRemindPeopleActivity::class.java, w.top?.javaClass)
        assertEquals("Leo", w.row("Leo").text("avq"))
    }

    @Test
    fun aPhotoWithNoTextIsPostedAndListed() = AppWalk.Walk("target/screens/job-moments-photo").use { w ->
        w.openMoments()
        w.step("tap:a_f")
        val add = w.top as PRhAddDynamicActivity
        // the gallery's pick, as its callback gives it (the walk has no gallery)
        val photo = java.io.File(add.cacheDir, "beach.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        val adapter = PRhAddDynamicActivity::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(add) as PRhAddDynamicAdapter
        adapter.addAllData(mutableListOf(LocalMedia().apply { realPath = photo.path; path = photo.path; mimeType = "image/png" }))
        PRhAddDynamicActivity::class.java.getDeclaredMethod("enableCommitButton").apply { isAccessible = true }.invoke(add)
        w.step("tap:b3k")
        w.idle(2000)
        assertEquals(PRhMainActivity::class.java, w.top?.javaClass)
        val mine = w.server("dynamic/list", "uid=10001").getAsJsonArray("list")
        assertEquals(false, mine[0].asJsonObject.has("content"))
        assertEquals(1, mine[0].asJsonObject.getAsJsonArray("photo_list").size())
    }

    /** The trim screen as the picker opens it for a video of [seconds]: 30 s kept at most, 5 s at least (its values, in ms). */
    private fun openTrim(seconds: Int): RangeSlider {
        val app = RuntimeEnvironment.getApplication()
        val uri = Uri.fromFile(java.io.File(app.cacheDir, "clip$seconds.mp4"))
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "${seconds * 1000}")
        val intent = Intent(app, TrimVideoImplActivity::class.java).putExtra(TrimVideoActivity.EXTRA_VIDEO_URI, uri)
            .putExtra(TrimVideoActivity.EXTRA_START_TIME, 30 * 1000L).putExtra(TrimVideoActivity.EXTRA_END_TIME, 5 * 1000L)
        val root = Robolectric.buildActivity(TrimVideoImplActivity::class.java, intent).setup().get().findViewById<ViewGroup>(android.R.id.content)
        shadowOf(Looper.getMainLooper()).idle()
        return (root.getChildAt(0) as ViewGroup).children.first { it is RangeSlider } as RangeSlider
    }

    @Test
    fun aMinuteLongVideoOpensForTrimmingWithItsFirstThirtySecondsChosen() {
        assertEquals(listOf(0f, 30f), openTrim(60).values)
    }

    @Test
    fun theTrimsStartDraggedToTheVideosEndKeepsTheShortestPartBeforeIt() {
        val slider = openTrim(10)
        fun finger(action: Int, x: Float) = slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, slider.height / 2f, 0))
        finger(MotionEvent.ACTION_DOWN, 0f)
        finger(MotionEvent.ACTION_MOVE, slider.width.toFloat())
        finger(MotionEvent.ACTION_UP, slider.width.toFloat())
        assertEquals(listOf(5f, 10f), slider.values)
    }

    @Test
    fun aCommentsLikeGoesToTheServer() = AppWalk.Walk("target/screens/job-moments-comment-like").use { w ->
        w.openMoments()
        w.touch(w.row("New song tonight!").findViewById(R.id.bhl))
        w.idle(2000)
        w.print("tap: comments")
        w.step("tap:bkc") // the like count of Leo's comment
        assertEquals(1, w.server("dynamic/view", "id=1").getAsJsonArray("comment_list")[0].asJsonObject.get("is_like").asInt)
    }

    @Test
    fun aMomentWithItsCommentsCanBeSerialized() {
        val moment = com.model.Dynamic().apply { comment_list = arrayListOf(com.model.Comment().apply { content = "Nice" }) }
        java.io.ObjectOutputStream(java.io.ByteArrayOutputStream()).writeObject(moment) // as a bundle stores it
    }

    @Test
    fun aCommentDeletedOnTheMomentsPageLeavesTheOthers() = AppWalk.Walk("target/screens/job-moments-comment-delete").use { w ->
        w.openMoments()
        w.server("comment/create", "created_in=dynamic&created_in_id=1&content=Second%20take")
        w.touch(w.row("New song tonight!").findViewById(R.id.c27)) // the moment's page, by its date
        w.idle(2000)
        w.press(w.row("Can't wait").findViewById(R.id.l4)) // Leo's comment on her moment: delete
        w.step("tap:Delete")
        assertFalse(w.texts().any { "Can't wait" in it })
        assertTrue(w.texts().joinToString("\n"), w.texts().any { "Second take" in it })
    }

    @Test
    fun aRefreshThatShowsTheLoadingHidesItWhenTheListComes() = AppWalk.Walk("target/screens/job-moments-refresh-loading").use { w ->
        w.openMoments()
        val model = PRhSquareViewModel().apply { initProvider(IndexDynamicApiProvider(w.top as LifecycleOwner)) }
        val events = mutableListOf<UiEvent>()
        (w.top as LifecycleOwner).lifecycleScope.launch { model.uiEvent.collect { events += it } }
        model.refreshDataWithBanner(mapOf("type" to "hot"), true)
        w.idle(2000)
        assertEquals(UiEvent.Hide, events.last())
    }
}
