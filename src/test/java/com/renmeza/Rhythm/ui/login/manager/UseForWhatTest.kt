package com.renmeza.Rhythm.ui.login.manager

import android.app.Activity
import android.app.Application
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The login screens pass their purpose (login, register, reset, bind ...) to the next screen in the intent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UseForWhatTest {
    private fun read(intent: Intent): UseForWhat {
        val activity = Robolectric.buildActivity(Activity::class.java, intent).get()
        return UseForWhat.getUseForWhat(activity).value
    }

    @Test
    fun purposeSurvivesTheIntent() {
        for (type in listOf(UseForWhat.Login.ByPhone, UseForWhat.Login.ByHuaWei, UseForWhat.ResetPwd.ByEmail)) {
            val intent = Intent()
            UseForWhat.putUseForWhat(intent, type)
            assertSame(type, read(intent))
        }
    }

    @Test
    fun noExtraOrAnUnknownPrefixIsNone() {
        assertSame(UseForWhat.None, read(Intent()))
        assertSame(UseForWhat.None, read(Intent().putExtra(UseForWhat.USE_FOR_WHAT_KEY, "Somethingelse")))
    }

    @Test(expected = IllegalArgumentException::class)
    fun aKnownPrefixWithAnUnknownWayFails() {
        read(Intent().putExtra(UseForWhat.USE_FOR_WHAT_KEY, "LoginByTwitter"))
    }

    @Test
    fun storedValueIsTheTypeName() {
        val intent = Intent()
        UseForWhat.putUseForWhat(intent, UseForWhat.Login.ByGoogle)
        assertEquals("LoginByGoogle", intent.getStringExtra(UseForWhat.USE_FOR_WHAT_KEY))
    }
}
