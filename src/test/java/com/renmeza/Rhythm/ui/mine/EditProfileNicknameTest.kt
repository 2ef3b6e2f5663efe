package com.renmeza.Rhythm.ui.mine

import android.content.Intent
import com.belviria.common.data.PreferenceManager
import com.belviria.common.RTCRequestBridge
import com.belviria.common.net.Apis
import com.belviria.common.troll.NetInit
import com.google.gson.JsonObject
import com.norravo.request.RtcRequestHelper
import com.google.gson.JsonParser
import com.renmeza.Rhythm.AppWalk
import com.renmeza.Rhythm.ui.mine.editprofile.PRhEditProfileActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Job 58, edit your profile: a new nickname typed on the nickname screen is saved on the server (backend stand-in,
 * user 10001, Mia, of data.json).
 * The test stores the user with AppWalk, sets the API host the start would have chosen (the stand-in's) and
 * opens the screen the way the app does.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class EditProfileNicknameTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Logged in as 10001 with the stand-in as API host (what the start leaves), then [intent] opened. */
    private fun AppWalk.Walk.open(intent: Intent) {
        start("10001", 0, Intent("rhythm.test.NO_SCREEN"))
        // What CommonApplication sets up on a phone (here its native library is missing, so it stops early) and the start's host check
        RtcRequestHelper.requestBridge = RTCRequestBridge()
        Apis.apiHost = System.getProperty("rhythm.api.host")!!
        NetInit.init(app)
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        idle(2000)
        print("opened")
    }

    private fun server(infos: String): JsonObject {
        val url = "${Apis.apiHost}user/info?infos=$infos&token=${PreferenceManager.getInstance().userToken}"
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data")
        }
    }

    @Test
    fun editedNicknameIsSaved() = AppWalk.Walk("target/screens/job-edit-nickname").use { w ->
        w.open(Intent(app, PRhEditProfileActivity::class.java))
        w.step("tap:avq")
        w.step("type:avq=Mia Rose")
        w.step("tap:save")
        assertEquals("Mia Rose", server("nickname").get("nickname").asString)
    }
}
