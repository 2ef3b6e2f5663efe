package misc

import android.app.Application
import android.view.View
import app.preload.CacheProvider
import app.preload.PreloadManager
import com.lannevex.exolibrary.videoplayer.player.BaseVideoView
import com.lannevex.exolibrary.videoplayer.player.ExoVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import render.MeasureHelper
import java.io.File

/** The short-video feed's player and preload cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayerTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun playerReportsItsStatesToListeners() {
        val states = ArrayList<Int>()
        val view = ExoVideoView(app)
        view.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {}
            override fun onPlayStateChanged(playState: Int) {
                states.add(playState)
            }
        })
        view.start() // no url: nothing happens
        assertTrue(states.isEmpty())
        view.setUrl(File(app.cacheDir, "none.mp4").toURI().toString())
        view.start()
        view.pause()
        view.release()
        assertEquals(listOf(BaseVideoView.STATE_PREPARING, BaseVideoView.STATE_PAUSED, BaseVideoView.STATE_IDLE), states)
    }

    @Test
    fun videoFitsInsideOrCoversTheView() {
        val helper = MeasureHelper()
        helper.setVideoSize(1920, 1080)
        val spec = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        assertEquals(listOf(1080, 607), helper.doMeasure(spec(1080), spec(1920)).toList())
        helper.setScreenScale(MeasureHelper.SCREEN_SCALE_CENTER_CROP)
        assertEquals(listOf(3413, 1920), helper.doMeasure(spec(1080), spec(1920)).toList())
    }

    @Test
    fun completeCachedVideoIsPlayedFromTheFile() {
        val url = "https://video.example/a/clip.mp4"
        val manager = PreloadManager.getInstance(app)
        assertEquals(url, manager.getCachedUrl(url))
        val cache = CacheProvider.getCache(app)
        assertTrue(CacheProvider.isCacheAvailable(app))
        cache.getCacheFile(url).writeBytes(ByteArray(2048))
        val played = manager.getCachedUrl(url)
        assertTrue(played.startsWith("file:") && played.endsWith(".mp4"))
    }
}
