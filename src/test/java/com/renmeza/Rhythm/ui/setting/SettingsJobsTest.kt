package com.renmeza.Rhythm.ui.setting

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.Settings
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.belviria.common.activity.RequestPermissionsActivity
import com.belviria.common.data.PreferenceManager
import com.renmeza.Rhythm.AppWalk
import com.renmeza.Rhythm.ui.setting.multiaccount.LoginSelectorDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.security.Permission
import java.util.Locale

/**
 * The settings jobs from the real start (stored user 10001, Mia, of stubs/localserver/data.json), reached as a user
 * does: Me tab -> Settings. Switches, language, password change, switching accounts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SettingsJobsTest {
    /** The Me tab (fourth icon of the bottom bar), then its Settings row (the hub loads its switches on window focus). */
    private fun AppWalk.Walk.openSettings() {
        step("tap:av7[3]") // Me
        step("tap:Settings")
    }

    private fun AppWalk.Walk.checked(id: String) = (find(id) as CompoundButton).isChecked

    @Test
    fun settingSwitchesGoToTheServerAndStayOnWhenOpenedAgain() = AppWalk.Walk("target/screens/job-setting-switches").use { w ->
        w.start("10001", 30)
        w.openSettings()
        w.step("tap:as0")  // the hub's "get mass messages" switch
        w.step("tap:new_message_notification")  // its row
        w.step("tap:bc1")  // strangers may message her
        w.step("back")
        w.step("back")
        val setting = w.server("user/info", "infos=user_setting").getAsJsonObject("user_setting")
        assertEquals("1", setting.get("get_mass_msg").asString)
        assertEquals("1", setting.get("can_chat_stranger").asString)

        w.openSettings()
        assertTrue(w.checked("as0"))
        w.step("tap:avm")
        assertTrue(w.checked("bc1"))
    }

    @Test
    fun theMessageSettingsScreenIsBuiltWithTheCompatWidgets() = AppWalk.Walk("target/screens/job-message-settings-compat").use { w ->
        w.start("10001", 30)
        w.openSettings()
        w.step("tap:avm")
        assertTrue(w.find("ata") is AppCompatTextView)
    }

    @Test
    fun notificationsTurnedOnInThePhonesSettingsKeepTheLiveReminderOn() = AppWalk.Walk("target/screens/job-setting-notifications").use { w ->
        val notifications = w.app.getSystemService(NotificationManager::class.java)
        shadowOf(notifications).setNotificationsEnabled(false)
        shadowOf(w.app.packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "NotificationSettings" } })
        w.start("10001", 30)
        w.openSettings()
        w.step("tap:new_message_notification")
        repeat(2) {
            w.step("tap:bby")  // the live reminder: the app asks her to allow notifications
            w.step("tap:positiveButton")
            w.step("deny")  // the second time "don't ask again": the app sends her to the phone's settings
        }
        shadowOf(notifications).setNotificationsEnabled(true)  // there she turns them on
        w.step("back")
        assertTrue(w.top.toString(), w.top !is RequestPermissionsActivity)
        assertTrue(w.checked("bby"))
    }

    @Test
    fun pickingAnotherLanguageRestartsTheAppInIt() = AppWalk.Walk("target/screens/job-language").use { w ->
        // the choice outlives the test in the preference singleton and the JVM's locale: both are put back at the end
        val prefs = PreferenceManager.getInstance()
        val before = Triple(prefs.appLanguage, prefs.useSystemLanguage, Locale.getDefault())
        val sm = System.getSecurityManager()
        try {
            w.start("10001", 30)
            w.openSettings()
            w.step("tap:select_language")
            w.step("tap:Español")
            // The app ends its own process after starting its start screen again; the test's JVM stands in for it.
            System.setSecurityManager(object : SecurityManager() {
                override fun checkPermission(perm: Permission) {}
                override fun checkExit(status: Int) = throw SecurityException("exit $status")
            })
            try {
                w.step("tap:OK")
            } catch (e: SecurityException) {
                w.print("tap: OK (the process ends: ${e.message})")
            }
            System.setSecurityManager(sm)
            w.idle(3000)
            w.print("after the restart")
            assertEquals("es", prefs.appLanguage)
            assertEquals("com.renmeza.Rhythm.ui.PRhMainActivity", w.top?.javaClass?.name)
            assertEquals(1, w.stack.size)
        } finally {
            System.setSecurityManager(sm)
            prefs.appLanguage = before.first
            prefs.useSystemLanguage = before.second
            Locale.setDefault(before.third)
        }
    }

    @Test
    fun aChangedPasswordIsTheOneSheLogsInWith() = AppWalk.Walk("target/screens/job-change-password").use { w ->
        w.start("10001", 30)
        w.openSettings()
        w.step("tap:om")  // account and security
        w.step("tap:cl_change_pwd")
        w.step("type:et_old_password=secret11")
        w.step("type:et_new_password=newsecret9")
        w.step("type:etNewPasswordConform=newsecret9")
        w.step("tap:tvCommit")
        // the change ends the session; she logs in by phone with the new password
        assertEquals("com.renmeza.Rhythm.ui.login.PRhLoginActivity", w.top?.javaClass?.name)
        w.step("tap:k_")  // agree to the terms
        w.step("tap:ahu")  // phone login
        w.step("type:ay4=2015550101")
        w.step("tap:avo")
        w.step("type:uf=newsecret9")
        w.step("tap:bhn")
        w.step("wait:2")
        assertEquals("com.renmeza.Rhythm.ui.PRhMainActivity", w.top?.javaClass?.name)
        assertEquals(10001, PreferenceManager.getInstance().userId)
    }

    @Test
    fun anAddedAccountIsListedAndTheSwitcherGoesBackToTheFirst() = AppWalk.Walk("target/screens/job-switch-account").use { w ->
        w.start("10001", 30)
        PreferenceManager.getInstance().loginType = "phone" // Mia last logged in by phone (the switcher keeps phone, e-mail and id logins)
        w.openSettings()
        w.step("tap:ar0")  // switch account: she is listed
        assertTrue(w.texts().any { "\"ID:10001\"" in it })
        w.step("tap:account_add_register")
        w.step("tap:z4")  // log in with phone
        w.step("tap:Cancel")  // the terms not accepted: no login screen
        assertEquals("com.renmeza.Rhythm.ui.setting.PRhSettingActivity", w.top?.javaClass?.name)
        w.step("tap:z4")
        w.step("tap:accept")
        w.step("type:ay4=2015550102")  // Leo, by the code every SMS carries
        w.step("tap:avo")
        w.step("tap:bn2")
        w.step("type:u7=246810")
        w.step("type:uf=leosecret8")
        w.step("tap:bhn")
        w.step("wait:2")
        assertEquals(10002, PreferenceManager.getInstance().userId)

        w.openSettings()
        w.step("tap:ar0")  // both accounts
        assertTrue(w.texts().any { "\"Leo\"" in it })
        w.step("tap:Mia")  // her session still stands on the server (system/online): she is back without a login
        w.step("wait:2")
        assertEquals("com.renmeza.Rhythm.ui.PRhMainActivity", w.top?.javaClass?.name)
        assertEquals(10001, PreferenceManager.getInstance().userId)
        assertEquals("Mia", w.server("user/info", "infos=nickname").get("nickname").asString)
    }

    @Test
    fun theLoginChoiceAskedForTwiceInARowOpensOnce() = AppWalk.Walk("target/screens/job-login-choice-once").use { w ->
        w.start("10001", 30)
        w.openSettings()
        val fm = (w.top as FragmentActivity).supportFragmentManager
        repeat(2) { LoginSelectorDialogFragment.show(fm) } // as a double tap on "add account" does
        w.idle(500)
        assertEquals(1, fm.fragments.count { it is LoginSelectorDialogFragment })
    }

    @Test
    fun aPopUpAfterLoginLeadsWhereItsButtonSays() {
        // a data file of her own: the message server has a pop-up for Mia
        val data = com.google.gson.JsonParser.parseString(java.io.File("stubs/localserver/data.json").readText()).asJsonObject
        data.add("pops", com.google.gson.JsonParser.parseString("""[{"to_uid": "10001", "type": "pop_dialog", "data": {"key": "welcome", "type": "1",
            "desc_key": "Welcome back, Mia!", "pop_lable": "Open settings", "location": "mimi://setting"}}]"""))
        System.setProperty("rhythm.data", java.io.File("target/job-pop-up.json").apply { writeText(data.toString()) }.path)
        try {
            AppWalk.Walk("target/screens/job-pop-up").use { w ->
                w.start("10001", 30)
                w.step("wait:3") // she is on the message server: the pop-up comes
                assertTrue(w.texts().any { "\"Welcome back, Mia!\"" in it })
                w.step("tap:Open settings")
                assertEquals("com.renmeza.Rhythm.ui.setting.PRhSettingActivity", w.top?.javaClass?.name)
                assertTrue(w.stored("reports").any { it.asJsonObject["path"].asString == "pop-configure/notify" && it.asJsonObject.getAsJsonObject("params")["action"].asString == "1" })
            }
        } finally {
            System.clearProperty("rhythm.data")
            PreferenceManager.getInstance().userId = 0 // as AccountJobsTest's: a later walk of a new user starts logged out
        }
    }

    @Test
    fun aRatingRequestFromTheMessageServerOpensTheRatingDialog() {
        // a data file of her own: the message server asks Mia for a rating (a "pop" of broad_cast "rate-pop")
        val data = com.google.gson.JsonParser.parseString(java.io.File("stubs/localserver/data.json").readText()).asJsonObject
        data.add("pops", com.google.gson.JsonParser.parseString("""[{"to_uid": "10001", "type": "pop", "data": {"broad_cast": "rate-pop"}}]"""))
        System.setProperty("rhythm.data", java.io.File("target/job-rate-pop.json").apply { writeText(data.toString()) }.path)
        try {
            AppWalk.Walk("target/screens/job-rate-pop").use { w ->
                w.start("10001", 30)
                w.step("wait:3") // she is on the message server: the request comes
                val top = w.top as androidx.fragment.app.FragmentActivity
                assertTrue(top.supportFragmentManager.findFragmentByTag("ScoreDialogFragment") is PRhScoreDialogFragment)
            }
        } finally {
            System.clearProperty("rhythm.data")
            PreferenceManager.getInstance().userId = 0 // as AccountJobsTest's: a later walk of a new user starts logged out
        }
    }
}
