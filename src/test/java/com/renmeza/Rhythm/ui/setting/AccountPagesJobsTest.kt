package com.renmeza.Rhythm.ui.setting

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belviria.common.activity.webview.MyWebActivity
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.AppWalk
import com.renmeza.Rhythm.ui.bindphone.PRhModifyBindPhoneActivity
import com.renmeza.Rhythm.ui.login.PRhLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Settings' skin rows and pages, the version, account security's bound accounts and phone change
 * and the account's deletion from the start, with the stored users of stubs/localserver/data.json:
 * Mia (10001, phone only) and Leo (10002, phone and Google).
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
        assertNull(w.find("c38")) // the advice panel's want_to_rant waits for a low score's submit
        w.step("tap:bqo") // cancel: the rating goes to rate-pop/response
        assertNull((w.top as FragmentActivity).supportFragmentManager.findFragmentByTag("scoreDialogFragment"))
        w.step("tap:cu") // privacy policy
        assertEquals(MyWebActivity::class.java, w.top!!.javaClass)
        assertEquals("https://h5.assets.example/privacy", w.top!!.intent.getStringExtra(MyWebActivity.URL))
    }

    @Test
    fun theVersionRowShowsTheAppsVersionWhichACheckFindsCurrent() = AppWalk.Walk("target/screens/job-version").use { w ->
        w.openSettings("10001")
        assertEquals("1.0.0", (w.find("boz") as TextView).text.toString())
        w.step("tap:b44") // check for a new version: the server's is the same
        assertEquals(TranslateResource.getStringResources("update_no_new"), w.toastViewText())
    }

    @Test
    fun herPhoneChangesOnceTheOldNumbersCodeAndTheNewOnesAreSubmitted() = AppWalk.Walk("target/screens/job-change-phone").use { w ->
        w.openSettings("10001")
        w.step("tap:om")
        w.step("tap:cl_phone") // her number: a code to it first
        "tap:bn6;type:ui=246810;tap:bh1".split(';').forEach(w::step)
        assertEquals(PRhModifyBindPhoneActivity::class.java, w.top!!.javaClass)
        "type:ue=2015550133;tap:bn6;type:ui=246810;tap:bh1;wait:1".split(';').forEach(w::step)
        // changed, the session ends: she logs in with the new number
        assertEquals(PRhLoginActivity::class.java, w.top!!.javaClass)
        assertEquals("10001", w.server("user/login", "login_type=password&country_code=1&phone=2015550133&password=secret11", "")["uid"].asString)
    }

    @Test
    fun aDeletedAccountIsClosedOnTheServerAndLeavesForTheLogin() = AppWalk.Walk("target/screens/job-delete-account").use { w ->
        w.openSettings("10001")
        val token = PreferenceManager.getInstance().userToken
        w.step("tap:om")
        w.step("tap:rl_cancel_account")
        assertNull(w.find("h1")) // nothing to finish before the account is deleted
        "tap:h5;type:uh=10001;tap:h2;wait:1".split(';').forEach(w::step) // delete, her id in the dialog, confirm
        assertEquals("uid_or_token_err", w.server("user/info", "infos=nickname", token).get("err_code").asString)
        w.step("tap:h1")
        assertEquals(PRhLoginActivity::class.java, w.top!!.javaClass)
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
        w.step("tap:Google") // bound: the unbind screen, which asks a bound phone and then a verification
        assertEquals(UnBindAccountTipsActivity::class.java, w.top!!.javaClass)
        w.step("tap:reacquire") // he has a phone: the verification is asked, not "no_bind_phone"
        assertNotNull(w.find("alertMessage"))
        assertFalse(w.toastViewText().orEmpty().contains(TranslateResource.getStringResources("no_bind_phone")))
    }
}
