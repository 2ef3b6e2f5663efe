package com.renmeza.Rhythm.ui.setting

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.belviria.common.activity.webview.MyWebActivity
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.AppWalk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Settings' skin rows and pages (jobs 60, 70) and account security's bound accounts (job 63) from the start, with
 * the stored users of stubs/localserver/data.json: Mia (10001, phone only) and Leo (10002, phone and Google).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AccountPagesJobsTest {
    /** Settings through its link (the start screen opens it, with the main screen above: Back leaves that). */
    private fun AppWalk.Walk.openSettings(uid: String) {
        start(uid, 30, Intent(Intent.ACTION_VIEW, Uri.parse("mimi://setting")))
        step("back")
    }

    /** A click on the view (the layouts here still stack their views, so a touch at its middle may reach another). */
    private fun AppWalk.Walk.click(id: String) {
        find(id)!!.performClick()
        idle(1000)
        print("click:$id")
    }

    @Test
    fun rateUsAndThePrivacyPageComeFromTheSkin() = AppWalk.Walk("target/screens/job-rate-privacy").use { w ->
        w.openSettings("10001")
        w.click("b43") // the skin's "Rate us" row
        w.click("bqo") // cancel: the rating goes to rate-pop/response
        assertNull((w.top as FragmentActivity).supportFragmentManager.findFragmentByTag("scoreDialogFragment"))
        w.click("cu") // privacy policy
        assertEquals(MyWebActivity::class.java, w.top!!.javaClass)
        assertEquals("https://h5.assets.example/privacy", w.top!!.intent.getStringExtra(MyWebActivity.URL))
    }

    @Test
    fun boundAccountsShowAndOpenTheirPages() = AppWalk.Walk("target/screens/job-bind-accounts").use { w ->
        w.openSettings("10001")
        w.click("om") // account and security
        w.click("cl_email") // no e-mail yet: the skin's bind page
        assertEquals("https://h5.assets.example/email-bind", w.top!!.intent.getStringExtra(MyWebActivity.URL))
    }

    @Test
    fun aBoundGoogleAccountLeadsToItsUnbinding() = AppWalk.Walk("target/screens/job-unbind-google").use { w ->
        w.openSettings("10002")
        w.click("om")
        w.click("cl_google") // bound: the unbind screen, which asks a bound phone and then a verification
        assertEquals(UnBindAccountTipsActivity::class.java, w.top!!.javaClass)
        w.click("c3u") // he has a phone: the verification is asked, not "no_bind_phone"
        assertFalse(w.toastViewText().orEmpty().contains(TranslateResource.getStringResources("no_bind_phone")))
    }
}
