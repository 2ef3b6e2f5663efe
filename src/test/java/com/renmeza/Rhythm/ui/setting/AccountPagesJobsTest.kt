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
    /** Settings through its link. */
    private fun AppWalk.Walk.openSettings(uid: String) = start(uid, 30, Intent(Intent.ACTION_VIEW, Uri.parse("mimi://setting")))

    @Test
    fun rateUsAndThePrivacyPageComeFromTheSkin() = AppWalk.Walk("target/screens/job-rate-privacy").use { w ->
        w.openSettings("10001")
        w.step("tap:b43") // the skin's "Rate us" row
        w.step("tap:bqo") // cancel: the rating goes to rate-pop/response
        assertNull((w.top as FragmentActivity).supportFragmentManager.findFragmentByTag("scoreDialogFragment"))
        w.step("tap:cu") // privacy policy
        assertEquals(MyWebActivity::class.java, w.top!!.javaClass)
        assertEquals("https://h5.assets.example/privacy", w.top!!.intent.getStringExtra(MyWebActivity.URL))
    }

    @Test
    fun boundAccountsShowAndOpenTheirPages() = AppWalk.Walk("target/screens/job-bind-accounts").use { w ->
        w.openSettings("10001")
        w.step("tap:om") // account and security
        w.step("tap:cl_email") // no e-mail yet: the skin's bind page
        assertEquals("https://h5.assets.example/email-bind", w.top!!.intent.getStringExtra(MyWebActivity.URL))
    }

    @Test
    fun aBoundGoogleAccountLeadsToItsUnbinding() = AppWalk.Walk("target/screens/job-unbind-google").use { w ->
        w.openSettings("10002")
        w.step("tap:om")
        w.step("tap:cl_google") // bound: the unbind screen, which asks a bound phone and then a verification
        assertEquals(UnBindAccountTipsActivity::class.java, w.top!!.javaClass)
        w.step("tap:c3u") // he has a phone: the verification is asked, not "no_bind_phone"
        assertFalse(w.toastViewText().orEmpty().contains(TranslateResource.getStringResources("no_bind_phone")))
    }
}
