package imagerequest

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The group avatar of a fans group or a shared chat: members' pictures in a
 * grid, separated by the border color.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageRequestsTest {

    private fun solid(color: Int) = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    private fun requests() = ImageRequests.with(RuntimeEnvironment.getApplication())
        .size(100).borderWidth(4).borderColor(Color.WHITE)

    @Test
    fun fourPicturesFillATwoByTwoGridInsideTheBorder() {
        val out = requests().combine(arrayOf(solid(Color.RED), solid(Color.GREEN), solid(Color.BLUE), solid(Color.BLACK)))
        assertEquals(100, out.width)
        assertEquals(Color.WHITE, out.getPixel(1, 1))      // outer border
        assertEquals(Color.WHITE, out.getPixel(50, 25))    // gap between the columns
        assertEquals(Color.RED, out.getPixel(25, 25))
        assertEquals(Color.GREEN, out.getPixel(75, 25))
        assertEquals(Color.BLUE, out.getPixel(25, 75))
        assertEquals(Color.BLACK, out.getPixel(75, 75))
    }

    @Test
    fun aLastRowThatIsNotFullIsCentred() {
        val out = requests().combine(arrayOf(solid(Color.RED), solid(Color.GREEN), solid(Color.BLUE)))
        assertEquals(Color.BLUE, out.getPixel(50, 75))     // the third picture sits in the middle
        assertEquals(Color.WHITE, out.getPixel(10, 75))    // nothing on its left
    }

    @Test
    fun aMissingPictureLeavesItsCellInTheBorderColor() {
        val out = requests().combine(arrayOf(solid(Color.RED), null))
        assertEquals(Color.RED, out.getPixel(25, 50))
        assertEquals(Color.WHITE, out.getPixel(75, 50))
    }
}
