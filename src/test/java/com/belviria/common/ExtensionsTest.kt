package com.belviria.common

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.res.ViewIds
import com.belviria.CommonApp
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.base.event.MsgEvent
import com.belviria.common.data.PreferenceManager
import com.belviria.common.data.getSpValue
import com.belviria.common.data.putSpValue
import com.belviria.common.extension.onClick
import com.belviria.common.extension.tickFlow
import com.belviria.common.base.ActivityList
import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.SelectDialog
import com.belviria.common.utils.DownloadManager
import com.belviria.common.utils.DownloadManager.DownloadStatus
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.UrlUtil
import com.belviria.common.utils.or
import com.belviria.common.utils.orElse
import com.belviria.common.utils.takeUntil
import com.belviria.common.utils.throttle
import com.belviria.common.widget.ErrorView
import com.belviria.common.widget.ErrorViewBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The small tools every screen uses: debounced clicks, the SMS countdown, the event bus, local values, url suffixes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtensionsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun secondClickWithinTheWindowIsIgnored() {
        val view = View(app)
        var clicks = 0
        view.onClick(1000L) { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun countdownTicksEverySecondThenFinishes() {
        val ticks = ArrayList<Long>()
        var finished = false
        val scope = MainScope()
        scope.tickFlow(3, { ticks.add(it) }, { finished = true })
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(listOf(3L, 2L, 1L), ticks)
        assertTrue(finished)
        scope.cancel()
    }

    @Test
    fun cancelledCountdownDoesNotFinish() {
        var finished = false
        val scope = MainScope()
        scope.tickFlow(3, { }, { finished = true })
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        scope.cancel()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertFalse(finished)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun throttleCountsTheTimeoutFromTheDelayedEmission() {
        val values = MutableSharedFlow<Int>(extraBufferCapacity = 4)
        val emittedAt = ArrayList<Long>()
        val scope = MainScope()
        scope.launch { values.throttle { 300L }.collect { emittedAt.add(SystemClock.elapsedRealtime()) } }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        values.tryEmit(1)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        values.tryEmit(2)
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
        values.tryEmit(3)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        scope.cancel()
        assertEquals(3, emittedAt.size)
        assertTrue(emittedAt[2] - emittedAt[1] >= 300)
    }

    @Test
    fun emptyViewKeepsItsOwnTipWhenOnlyALoadingTipIsSet() {
        CommonApp.application = app
        val view = ErrorView(Robolectric.buildActivity(Activity::class.java).setup().get())
        view.config(ErrorViewBuilder().apply { loadingTip = "Loading rooms" })
        view.showEmptyView()
        assertEquals(TranslateResource.getStringResources("no_more_data"), view.findViewById<TextView>(ViewIds.tvEmptyTip).text.toString())
    }

    @Test
    fun busKeyDeliversTheSameEvent() {
        val bus = LiveDataBus.get()
        assertSame(bus.with("message_receive", MsgEvent::class.java), bus.with("message_receive", MsgEvent::class.java))
        val event = MsgEvent.create("message_receive", MsgEvent.TYPE.MESSAGE)
        bus.with("message_receive").value = event
        assertEquals(event, bus.with("message_receive", MsgEvent::class.java).value)
    }

    @Test
    fun localValuesRoundTripByDefaultType() {
        assertEquals("", app.getSpValue("room_input_draft", ""))
        app.putSpValue("room_input_draft", "hello")
        assertEquals("hello", app.getSpValue("room_input_draft", ""))
        app.putSpValue("count", 3)
        assertEquals(3, app.getSpValue("count", 0))
    }

    @Test
    fun loadingShownAgainRightAfterAHideIsGoneAfterTheNextHide() {
        CommonApp.application = app
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val window = PopLoading::class.java.getDeclaredField("popLoadingWindow").apply { isAccessible = true }
        PopLoading.show(activity)
        val first = window.get(null) as PopupWindow
        PopLoading.hide()
        PopLoading.show(activity)
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((window.get(null) as PopupWindow).isShowing)
        PopLoading.hide()
        assertFalse(first.isShowing)
    }

    @Test
    fun aKeyedDialogOpenWhenItsScreenCloses() {
        CommonApp.application = app
        PreferenceManager.init(app)
        ActivityList.init(app)
        fun open() = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup()
        val first = open()
        val dialog = SelectDialog.Builder(first.get()).build()
        dialog.show("k")
        first.get().finish()
        first.pause().stop().destroy()
        assertFalse(dialog.isShowing)
        val again = SelectDialog.Builder(open().get()).build()
        again.show("k")
        assertTrue(again.isShowing)
    }

    @Test
    fun twoDownloadsOfOneAddressAtOnceBothGetTheWholeFile() {
        val body = ByteArray(64 * 1024) { it.toByte() }
        val rest = CountDownLatch(1)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/voice.aac") { ex ->
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body, 0, 1024); it.flush(); rest.await(5, TimeUnit.SECONDS); it.write(body, 1024, body.size - 1024) }
        }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}/voice.aac"
        val dir = File(app.cacheDir, "download")
        val seen = ArrayList<DownloadStatus>()
        fun idleUntil(done: () -> Boolean) { repeat(100) { if (!done()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } } }
        repeat(2) { DownloadManager.download(url, dir) { status, _, _, _ -> seen.add(status) } }
        idleUntil { seen.count { it == DownloadStatus.DOWNLOADING } == 2 } // both are writing
        rest.countDown()
        idleUntil { seen.count { it == DownloadStatus.SUCCESS || it == DownloadStatus.FAILED } == 2 }
        server.stop(0)
        assertEquals(listOf(DownloadStatus.SUCCESS, DownloadStatus.SUCCESS), seen.filter { it == DownloadStatus.SUCCESS || it == DownloadStatus.FAILED })
        assertArrayEquals(body, File(dir, OtherUtils.md5Code(url)).readBytes())
    }

    @Test
    fun suffixIgnoresQueryAndMissingExtension() {
        assertEquals("webp", UrlUtil.getSuffix("https://a.example/gift/x.webp?v=2#top"))
        assertEquals("", UrlUtil.getSuffix("https://a.example/gift/x"))
        assertTrue(UrlUtil.isUrlPrefix("HTTPS://a.example"))
        assertFalse(UrlUtil.isUrlPrefix("gift/x.webp"))
    }

    @Test
    fun aZeroLongOrDoubleFallsBackLikeAZeroInt() {
        assertEquals(5L, 0L.orElse(5L))
        assertEquals(1.5, 0.0.or(1.5))
    }

    @Test
    fun takeUntilOnAnEmptyLiveDataPassesValuesUntilTheMatch() {
        val source = MutableLiveData<String>()
        val seen = ArrayList<String>()
        source.takeUntil { it.length > 3 }.observeForever { seen.add(it) }
        source.value = "ab"
        source.value = "long"
        source.value = "c"
        assertEquals(listOf("ab"), seen)
    }
}
