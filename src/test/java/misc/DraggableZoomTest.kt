package misc

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import com.draggable.library.core.DraggableParamsInfo
import com.draggable.library.core.DraggableZoomCore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The chat image viewer zooms out of the tapped thumbnail (ChatImagePicker / ChatImagesViewer). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DraggableZoomTest {

    private val view = View(RuntimeEnvironment.getApplication()).apply {
        layoutParams = FrameLayout.LayoutParams(0, 0)
    }

    @Test
    fun viewStartsOnTheThumbnail() {
        DraggableZoomCore(DraggableParamsInfo(40, 300, 200, 100, 2f), view, 1080, 1920)
            .adjustScaleViewToInitLocation()
        assertEquals(40f, view.translationX)
        assertEquals(300f, view.translationY)
        assertEquals(200, view.layoutParams.width)
        assertEquals(100, view.layoutParams.height)
    }

    @Test
    fun withoutThumbnailTheImageFitsTheScreenCentred() {
        var alpha = -1
        DraggableZoomCore(DraggableParamsInfo(scaledViewWhRadio = 2f), view, 1080, 1920,
            object : DraggableZoomCore.ActionListener {
                override fun onExit() {}
                override fun currentAlphaValue(percent: Int) {
                    alpha = percent
                }
            }).adjustScaleViewToInitLocation()
        assertEquals(1080, view.layoutParams.width)
        assertEquals(540, view.layoutParams.height)
        assertEquals((1920 - 540) / 2f, view.translationY)
        assertEquals(255, alpha)
    }
}
