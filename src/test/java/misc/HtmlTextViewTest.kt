package misc

import android.app.Application
import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.graphics.Typeface
import com.selrolix.htmltextview.HTMLTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Chat messages with formatted_content are shown through HTMLTextView. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HtmlTextViewTest {

    private val view = HTMLTextView(RuntimeEnvironment.getApplication())

    @Test
    fun styledHtmlBecomesStyledText() {
        view.text = "<span style=\"color:#ff0000\">Hi</span>&amp;<b>you</b><br>x"
        val text = view.text as Spanned
        assertEquals("Hi&you\nx", text.toString())
        val color = text.getSpans(0, 2, ForegroundColorSpan::class.java).single()
        assertEquals(Color.RED, color.foregroundColor)
        val bold = text.getSpans(3, 6, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
    }

    @Test
    fun unclosedAndStrayTagsKeepTheText() {
        view.text = "<i>a</u>b"
        assertEquals("ab", view.text.toString())
        assertTrue((view.text as Spanned).getSpans(0, 2, StyleSpan::class.java).isNotEmpty())
    }

    @Test
    fun tapOnATagGivesItsPayload() {
        var payload: String? = null
        view.setOnClickListener { _, data -> payload = data }
        view.text = "<span onclick='{\"action\":\"open\"}'>tap here</span>"
        view.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(400, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(200, android.view.View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 400, 200)
        val y = (view.layout.getLineTop(0) + view.layout.getLineBottom(0)) / 2f + view.totalPaddingTop
        val x = view.layout.getPrimaryHorizontal(2) + view.totalPaddingLeft
        view.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        view.onTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0))
        assertEquals("{\"action\":\"open\"}", payload)
    }

    @Test
    fun plainTextIsLeftAlone() {
        view.text = "1 < 2"
        assertEquals("1 < 2", view.text.toString())
    }
}
