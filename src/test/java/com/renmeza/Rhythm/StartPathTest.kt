package com.renmeza.Rhythm

import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** The start as the README's start command runs it: a new user lands on the login screen, a stored user on the main screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartPathTest {
    @Test
    fun newUserLandsOnLogin() {
        AppWalk.Walk("target/screens/start-new-user").use { w ->
            w.start(null, 30)
            assertEquals("com.renmeza.Rhythm.ui.login.PRhLoginActivity", w.top?.javaClass?.name)
        }
    }

    @Test
    fun storedUserLandsOnMainWithItsTabs() {
        AppWalk.Walk("target/screens/start-stored-user").use { w ->
            w.start("10001", 30)
            val main = w.top!!
            assertEquals("com.renmeza.Rhythm.ui.PRhMainActivity", main.javaClass.name)
            val pager = main.findViewById<ViewPager2>(main.resources.getIdentifier("c7s", "id", main.packageName))
            assertEquals(4, pager.adapter?.itemCount)
        }
    }
}
