package com.renmeza.Rhythm.ui.login

import com.belviria.common.data.PreferenceManager
import com.belviria.common.msgserver.MsgCenter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import android.widget.TextView
import com.renmeza.Rhythm.AppWalk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.concurrent.thread

/**
 * The account jobs from the real start, as a new user walks them from the login screen: phone sign-up with a password
 * she logs in with after logging out, e-mail login, account-id login, a forgotten password reset
 * by SMS, a login the server asks to confirm by a way she chooses, the new profile, a logout after
 * which the next account's messages, and not the last one's, reach the phone, and the first one's conversations are back at
 * her next login. The main
 * screen a login opens asks for the location, which she turns down. The confirmed login and the captcha run on a data file of their own:
 * stubs/localserver/data.json with a mark on one user.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AccountJobsTest {
    private val main = "com.renmeza.Rhythm.ui.PRhMainActivity"

    /** stubs/localserver/data.json changed by [edit], as the data file of the next start. */
    private fun ownData(name: String, edit: (JsonObject) -> Unit) {
        val data = JsonParser.parseString(File("stubs/localserver/data.json").readText()).asJsonObject.also(edit)
        System.setProperty("rhythm.data", File("target/$name.json").apply { writeText(data.toString()) }.path)
    }

    private fun JsonObject.user(uid: String) = getAsJsonArray("users").map { it.asJsonObject }.first { it["uid"].asString == uid }

    @After
    fun dataFileOffAndLoggedOut() {
        System.clearProperty("rhythm.data")
        PreferenceManager.getInstance().userId = 0
        PreferenceManager.getInstance().userToken = ""
    }

    private fun AppWalk.Walk.steps(steps: String) = steps.split(';').forEach(::step)

    /** The text of the app's latest toast (its own view, not on screen under the host). */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(app.res.ViewIds.message)?.text.toString()

    /** Terms, phone login, the number, Next. */
    private fun AppWalk.Walk.phoneLogin(phone: String) = steps("tap:k_;tap:ahu;type:ay4=$phone;tap:avo")

    /** She turns down the location the main screen asks for (once for each main screen a login opened). */
    private fun AppWalk.Walk.declineLocation() {
        repeat(2) { if (top?.javaClass?.simpleName == "RequestPermissionsActivity") step("tap:negativeButton") }
    }

    @Test
    fun aNewPhoneUserLogsInLaterWithTheChosenPasswordAndBackFromMainLeavesTheApp() = AppWalk.Walk("target/screens/job-phone-signup").use { w ->
        w.start(null, 30)
        w.phoneLogin("2015550199")
        w.steps("tap:bn2;type:u7=246810;type:uf=secret99;tap:bhn;wait:2;tap:male;tap:bho;wait:2")
        w.declineLocation()
        assertEquals(listOf(main), w.stack.map { it.activity.javaClass.name })
        val uid = PreferenceManager.getInstance().userId
        w.tapBottomTab(3) // Me: the name the server gave the new account, the age of the default birthday
        assertTrue(w.texts().any { "\"User$uid\"" in it } && w.texts().any { "\"·18\"" in it })
        assertEquals("0", (w.find("br7") as TextView).text.toString()) // her coins
        // she logs out (Settings, account management, logout) and back in with her password
        w.steps("tap:Settings;tap:ar0;tap:bvv;tap:logout")
        assertEquals(0, PreferenceManager.getInstance().userId)
        w.phoneLogin("2015550199")
        w.steps("type:uf=secret99;tap:bhn;wait:2")
        w.declineLocation()
        assertEquals(listOf(main), w.stack.map { it.activity.javaClass.name })
        assertEquals(uid, PreferenceManager.getInstance().userId)
        w.step("back")
        assertTrue(w.stack.isEmpty())
    }

    @Test
    fun afterALogoutTheNextAccountGetsItsOwnMessageServerConnection() = logoutThenAnaGetsHerPopUp("job-logout-mqtt", 0)

    @Test
    fun aLogoutWhileTheMessageServerIsUnreachableStillLeavesItToTheNextAccount() = logoutThenAnaGetsHerPopUp("job-logout-drop", 4000)

    @Test
    fun zoesConversationsAreBackAtHerNextLoginAndAnasAreNotAmongThem() = logoutThenAnaGetsHerPopUp("job-logout-back", 0) { w ->
        w.tapBottomTab(3)
        w.steps("tap:Settings;tap:ar0;tap:bvv;tap:logout") // Ana logs out, Zoe logs in again
        w.steps("tap:k_;tap:ae4;type:ay4=zoe@mail.example;tap:avo;type:uf=secret55;tap:bhn;wait:2")
        w.declineLocation()
        w.steps("tap:av7[2];wait:2")
        assertTrue(w.texts().joinToString(), w.swipeTo("Zoe, duet tonight?") != null && w.find("Leo's fans") == null)
    }

    /** Zoe logs out (her message server connection down for [dropMillis] from just before), Ana logs in by e-mail; then [then]. */
    private fun logoutThenAnaGetsHerPopUp(name: String, dropMillis: Long, then: (AppWalk.Walk) -> Unit = {}) {
        ownData(name) {
            it.add("pops", JsonParser.parseString("""[{"to_uid": "10003", "type": "pop_dialog", "data": {"key": "welcome", "type": "1",
                "desc_key": "Welcome back, Ana!", "pop_lable": "Open settings", "location": "mimi://setting"}}]"""))
            it.getAsJsonArray("messages").add(JsonParser.parseString("""{"msg_id": "z1", "type": "text", "from_uid": "10004",
                "to_uid": "10005", "data": {"content": "Zoe, duet tonight?", "text": "Zoe, duet tonight?"}}"""))
            it.user("10005").addProperty("password", "secret55") // the login screen takes 8 to 16 characters
        }
        AppWalk.Walk("target/screens/$name").use { w ->
            w.start("10005", 30) // Zoe, on the message server as herself
            w.tapBottomTab(2)
            assertTrue(w.swipeTo("Zoe, duet tonight?") != null)
            w.tapBottomTab(3)
            w.steps("tap:Settings;tap:ar0;tap:bvv")
            if (dropMillis > 0) w.messageServerDown(dropMillis)
            w.step("tap:logout")
            w.steps("tap:k_;tap:ae4;type:ay4=ana@mail.example;tap:avo;type:uf=secret33;tap:bhn;wait:2")
            w.declineLocation()
            w.step("wait:${3 + dropMillis / 1000}") // Ana's connection subscribes her topic: her pop-up comes
            assertTrue(w.texts().any { "\"Welcome back, Ana!\"" in it })
            w.steps("back;tap:av7[2];wait:2") // her messages tab: her conversations, none of Zoe's
            assertTrue(w.texts().joinToString(), w.find("Leo's fans") != null && w.find("Zoe, duet tonight?") == null)
            then(w)
        }
    }

    /** The broker drops every client that connects for [millis], as a lost network does; back once the app has seen it. */
    private fun AppWalk.Walk.messageServerDown(millis: Long) {
        val backend = AppWalk.Walk::class.java.getDeclaredField("backend").apply { isAccessible = true }.get(this)!!
        val broker = backend.javaClass.getMethod("broker").invoke(backend)
        val mqtt = broker.javaClass.getDeclaredField("server").apply { isAccessible = true }.get(broker) as io.moquette.broker.Server
        val end = System.currentTimeMillis() + millis
        thread(isDaemon = true) { while (System.currentTimeMillis() < end) { mqtt.listConnectedClients().forEach { mqtt.disconnectClient(it.clientID) }; Thread.sleep(20) } }
        while (MsgCenter.isMsgProviderConnected()) idle(100)
    }

    @Test
    fun aForgottenPasswordIsResetBySmsCode() = AppWalk.Walk("target/screens/job-reset-by-phone").use { w ->
        w.start(null, 30)
        w.phoneLogin("2015550101")
        w.steps("tap:bj6;tap:bn2;type:u7=111111;type:uf=newsecret5;tap:bhn;wait:1")
        assertTrue(toast().contains("verification code is wrong"))
        w.steps("type:u7=246810;tap:bhn;wait:2")
        w.declineLocation()
        assertEquals(main, w.top?.javaClass?.name)
        assertEquals(10001, PreferenceManager.getInstance().userId)
        assertEquals("10001", w.server("user/login", "login_type=password&phone=2015550101&password=newsecret5")["uid"].asString)
    }

    @Test
    fun aForgottenPasswordIsResetByEmailCodeFromTheVerifyWayScreen() {
        ownData("reset-by-email") { it.user("10001").addProperty("email", "mia@mail.example") }
        AppWalk.Walk("target/screens/job-reset-by-email").use { w ->
            w.start(null, 30)
            w.steps("tap:k_;tap:abh;type:ay4=10001;tap:avo;tap:bj6;tap:yanzheng_youxiang;tap:bhn") // forgot: her e-mail, Next
            w.steps("type:u9=mia@mail.example;tap:blb;type:u7=246810;type:uf=newsecret6;tap:bhn")
            assertTrue(toast().contains("id_password_change_successfully"))
            assertEquals("10001", w.server("user/login", "login_type=password&phone=2015550101&password=newsecret6")["uid"].asString)
        }
    }

    @Test
    fun anEmailAccountLogsInByPasswordAndAnUnknownAddressIsTold() {
        AppWalk.Walk("target/screens/job-email-login").use { w ->
            w.start(null, 30)
            w.steps("tap:k_;tap:ae4;type:ay4=nobody@mail.example;tap:avo")
            assertEquals("com.renmeza.Rhythm.ui.login.PRhLoginEmailActivity", w.top?.javaClass?.name)
            assertTrue(toast().contains("email_no_account"))
            w.steps("type:ay4=ana@mail.example;tap:avo;type:uf=secret33;tap:bhn;wait:2")
            w.declineLocation()
            assertEquals(main, w.top?.javaClass?.name)
            assertEquals(10003, PreferenceManager.getInstance().userId)
        }
    }

    @Test
    fun anAccountIdLogsInByItsPasswordAndAWrongOneIsRefused() {
        AppWalk.Walk("target/screens/job-account-id").use { w ->
            w.start(null, 30)
            w.steps("tap:k_;tap:abh;type:ay4=10003;tap:avo;type:uf=wrongpass1;tap:bhn;wait:1")
            assertTrue(toast().contains("account or password is wrong"))
            w.steps("type:uf=secret33;tap:bhn;wait:2")
            w.declineLocation()
            assertEquals(main, w.top?.javaClass?.name)
            assertEquals(10003, PreferenceManager.getInstance().userId)
        }
    }

    @Test
    fun aLoginTheServerAsksToConfirmGoesOnWithTheSmsCodeOfTheWaySheChose() {
        ownData("reverify") {
            it.user("10001").addProperty("must_verify", "need_code")
            it.user("10001").addProperty("email", "mia@mail.example")
        }
        AppWalk.Walk("target/screens/job-reverify").use { w ->
            w.start(null, 30)
            w.phoneLogin("2015550101")
            w.steps("type:uf=secret11;tap:bhn;wait:1")
            assertEquals("com.renmeza.Rhythm.ui.login.PRhReVerifyChooseWayActivity", w.top?.javaClass?.name)
            w.steps("tap:yanzheng_mobile;tap:bhn") // her phone rather than her e-mail, Next
            assertEquals("com.renmeza.Rhythm.ui.login.PRhReverifyPhoneActivity", w.top?.javaClass?.name)
            w.steps("tap:bn2;type:u7=246810;tap:bhn;wait:2")
            w.declineLocation()
            assertEquals(main, w.top?.javaClass?.name)
            assertEquals(10001, PreferenceManager.getInstance().userId)
        }
    }

    @Test
    fun theSmsCodeWaitsForThePictureCodeTheServerAsksFor() {
        ownData("captcha") {
            it.addProperty("captcha_code", "4821")
            it.user("10002").addProperty("must_verify", "need_captcha")
        }
        AppWalk.Walk("target/screens/job-captcha").use { w ->
            w.start(null, 30)
            w.phoneLogin("2015550102")
            w.step("tap:bn2")
            assertTrue(w.texts().any { "#bno" in it })
            w.steps("type:u7=4821;tap:bno;type:u7=246810;type:uf=secret22;tap:bhn;wait:2")
            w.declineLocation()
            assertEquals(main, w.top?.javaClass?.name)
            assertEquals(10002, PreferenceManager.getInstance().userId)
        }
    }

    @Test
    fun aNewUserGetsANameAndAgeAndAWomanIsAskedForHerPhoto() = AppWalk.Walk("target/screens/job-new-profile").use { w ->
        w.start(null, 30)
        w.phoneLogin("2015550188")
        w.steps("tap:bn2;type:u7=246810;type:uf=secret88;tap:bhn;wait:2;tap:female;tap:bho")
        assertEquals("com.renmeza.Rhythm.ui.login.PRhPerfectInfoDetailActivity", w.top?.javaClass?.name)
        w.steps("type:uc=Zoe;tap:bho")
        assertTrue(toast().contains("perfect_photo_tips"))
    }
}
