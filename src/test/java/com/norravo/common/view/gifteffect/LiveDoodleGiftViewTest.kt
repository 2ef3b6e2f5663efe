package com.norravo.common.view.gifteffect

import android.app.Application
import android.graphics.Bitmap
import com.model.GiftModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A doodle gift plays one point every 30 ms and reports the end once, after its last point. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveDoodleGiftViewTest {

    private fun point(x: Float, y: Float) = GiftModel.DoodleBean().apply { this.x = x; this.y = y }

    @Test
    fun finishesAfterTheLastPoint() {
        val view = LiveDoodleGiftView(RuntimeEnvironment.getApplication())
        var finished = 0
        view.setOnDrawListener(object : LiveDoodleGiftView.OnDrawListener {
            override fun onDrawFinish() {
                finished++
            }
        })
        val gift = GiftModel().apply { doodles = listOf(listOf(point(0.1f, 0.1f), point(0.2f, 0.2f)), listOf(point(0.5f, 0.5f))) }
        view.setData(gift, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS)
        assertEquals(0, finished)
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS)
        assertEquals(1, finished)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(1, finished)
    }

    @Test
    fun clearScreenStopsPlayback() {
        val view = LiveDoodleGiftView(RuntimeEnvironment.getApplication())
        var finished = false
        view.setOnDrawListener(object : LiveDoodleGiftView.OnDrawListener {
            override fun onDrawFinish() {
                finished = true
            }
        })
        view.setData(GiftModel().apply { doodles = listOf(listOf(point(0.3f, 0.3f))) }, null)
        view.clearScreen()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertFalse(finished)
        view.setData(GiftModel().apply { doodles = listOf(listOf(point(0.3f, 0.3f))) }, null)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertTrue(finished)
    }
}
