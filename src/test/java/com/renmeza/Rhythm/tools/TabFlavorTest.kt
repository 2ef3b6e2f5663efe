package com.renmeza.Rhythm.tools

import android.app.Application
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.tabs.TabLayout
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.tools.myview.tablayout.setSelectTabFlavor
import com.renmeza.Rhythm.tools.myview.tablayout.setTabFlavorStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The top tabs of the main screen's pages: the selected tab stands out, on the video page too, whose page is as light. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabFlavorTest {
    private val tabs = TabLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)).apply {
        addTab(newTab().setText("news"))
        addTab(newTab().setText("dynamic"))
    }

    private fun title(i: Int) = tabs.getTabAt(i)!!.customView as TextView

    @Test
    fun selectedTabIsBoldAndLarger() {
        tabs.setTabFlavorStyle()
        tabs.selectTab(tabs.getTabAt(1))
        tabs.setSelectTabFlavor()
        assertEquals("dynamic", title(1).text.toString())
        assertEquals(Typeface.DEFAULT_BOLD, title(1).typeface)
        assertEquals(Typeface.DEFAULT, title(0).typeface)
        assertEquals(true, title(1).textSize > title(0).textSize)
        assertEquals(Color.BLACK, title(1).currentTextColor)
    }

    @Test
    fun videoPageTitlesReadOnItsLightPage() {
        setTabFlavorStyle(tabs)
        setSelectTabFlavor(tabs, true)
        assertEquals(Color.BLACK, title(0).currentTextColor)
    }
}
