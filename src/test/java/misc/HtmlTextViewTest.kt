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

/** Chat messages with formatted_content are shown through HTMLTextView. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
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
    fun plainTextIsLeftAlone() {
        view.text = "1 < 2"
        assertEquals("1 < 2", view.text.toString())
    }
}
