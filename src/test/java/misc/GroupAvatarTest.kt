package misc

import android.graphics.Rect
import app.message.ImageTransform
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GroupAvatarTest {

    @Test
    fun threeAvatarsPutTheShortRowOnTopCentred() {
        val cells = ImageTransform().cells(180, 3, 3)
        // two columns of (180 - 9) / 2 = 85; two rows centred: top = (180 - 170 - 3) / 2 = 3
        assertEquals(Rect(47, 3, 132, 88), cells[0])
        assertEquals(Rect(3, 91, 88, 176), cells[1])
        assertEquals(Rect(91, 91, 176, 176), cells[2])
    }

    @Test
    fun atMostNineAvatars() {
        assertEquals(9, ImageTransform().cells(180, 3, 12).size)
    }
}
