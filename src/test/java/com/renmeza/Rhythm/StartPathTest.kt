package com.renmeza.Rhythm

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.renmeza.Rhythm.ui.start.PRhStartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The start as the README's start command runs it: a new user lands on the login screen and logs in by phone (the main
 * screen asks for the location), a stored user lands on the main screen or on the start ad, whose tap opens its
 * target; a crash restart uploads the crash.
 */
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
    fun newUserLogsInByPhoneAndLandsOnMainWithTheLiveRoomsWhichReportsTheAllowedLocation() {
        AppWalk.Walk("target/screens/phone-login").use { w ->
            w.start(null, 30)
            // terms, phone login, number, Next, send code, the data file's sms_code, password, Next, male, submit
            "tap:k_;tap:ahu;type:ay4=2015550199;tap:avo;tap:bn2;type:u7=246810;type:uf=secret99;tap:bhn;wait:2;tap:c7r;tap:bho;wait:2"
                .split(';').forEach(w::step)
            // the main screen asks for the location: the phone is in Denver, its fix goes to the server
            // (its GPS is on with a fix; once allowed, the app's request gets the next one, some 20 m on)
            "gps:39.739,-104.9903;tap:positiveButton;allow;gps:39.7392,-104.9903;wait:2".split(';').forEach(w::step)
            assertEquals("com.renmeza.Rhythm.ui.PRhMainActivity", w.top?.javaClass?.name)
            assertTrue(w.texts().any { "Night songs" in it })
            repeat(3) { if (w.server("user/info", "infos=lat").get("lat") == null) w.step("wait:2") }
            assertEquals("39.7392", w.server("user/info", "infos=lat").get("lat")?.asString)
        }
    }

    @Test
    fun theStartAdFillsItsScreenAndATapOpensItsTarget() {
        val data = com.google.gson.JsonParser.parseString(java.io.File("stubs/localserver/data.json").readText()).asJsonObject
        data.getAsJsonObject("paths").add("system/advertisement", com.google.gson.JsonParser.parseString(
            """{"_by": "position", "startup_full_screen": [{"img_url": "", "action_url": "mimi://setting"}]}"""))
        System.setProperty("rhythm.data", java.io.File("target/start-ad.json").apply { writeText(data.toString()) }.path)
        try {
            AppWalk.Walk("target/screens/start-ad").use { w ->
                w.start("10001", 30)
                assertEquals("com.renmeza.Rhythm.ui.start.AdStartActivity", w.top?.javaClass?.name)
                w.step("tap:a62")
                assertEquals("com.renmeza.Rhythm.ui.setting.PRhSettingActivity", w.top?.javaClass?.name)
            }
        } finally {
            System.clearProperty("rhythm.data")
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

    @Test
    fun aCrashRestartUploadsTheCrashLog() {
        AppWalk.Walk("target/screens/crash-restart").use { w ->
            // the start screen as the crash handler restarts it (DefaultExceptionHandler -> ActivityList.exitAppAndRestart -> toSplash)
            w.start("10001", 30, Intent(w.app, PRhStartActivity::class.java).putExtra("crashLog", "java.lang.IllegalStateException: boom"))
            w.step("wait:2")
            val bug = w.stored("reports").map { it.asJsonObject }.single { it.get("path").asString == "help/bug" }
            assertEquals("java.lang.IllegalStateException: boom", bug.getAsJsonObject("params").get("content").asString)
            assertEquals("ERROR", bug.getAsJsonObject("params").get("level").asString)
        }
    }
}
