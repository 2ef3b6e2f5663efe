package com.mivotec.chat.livewidget.dialog

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.belviria.CommonApp
import com.mivotec.chat.LocalApi
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.view.PopLockAccountView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The user card: the admin-only entries of its "more" menu (mute, invite to mic, kick)
 * follow adminAction(): the viewer must be a room admin and the card's user must not be one.
 * (The card's layout is not inflated here: its PAG views need libpag's native code.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserCardDialogFragmentTest {

    private fun adminAction(viewerIsAdmin: Boolean, cardUserIsAdmin: Boolean): Boolean {
        val card = UserCardDialogFragment.newInstance("9")
        UserCardDialogFragment::class.java.getDeclaredField("admin").apply { isAccessible = true }.setBoolean(card, viewerIsAdmin)
        UserCardDialogFragment::class.java.getDeclaredField("adminUserCard").apply { isAccessible = true }.setBoolean(card, cardUserIsAdmin)
        return UserCardDialogFragment::class.java.getDeclaredMethod("adminAction").apply { isAccessible = true }.invoke(card) as Boolean
    }

    @Test
    fun onlyAnAdminViewerModeratesAndNotAnotherAdmin() {
        assertEquals(true, adminAction(viewerIsAdmin = true, cardUserIsAdmin = false))
        assertEquals(false, adminAction(viewerIsAdmin = true, cardUserIsAdmin = true))
        assertEquals(false, adminAction(viewerIsAdmin = false, cardUserIsAdmin = false))
    }

    /** Waits up to [ms] for the local server to see a request. */
    private fun seen(local: LocalApi, ms: Int): String? {
        var waited = 0
        while (local.seenQuery == null && waited++ < ms / 100) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        return local.seenQuery
    }

    @Test
    fun suspendingAnAccountSendsOnlyAPickedDuration() { // the card's "suspend" entry
        CommonApp.application = RuntimeEnvironment.getApplication()
        val local = LocalApi().start()
        try {
            PopLockAccountView.setUid(9).show(Robolectric.buildActivity(Activity::class.java).setup().get())
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(ViewIds.content).setText("spam")
            dialog.findViewById<View>(ViewIds.yes).performClick()
            assertNull(seen(local, 2000)) // no duration picked: not a permanent suspension
            dialog.findViewById<View>(ViewIds.item1).performClick()
            dialog.findViewById<View>(ViewIds.yes).performClick()
            assertTrue(seen(local, 5000)!!.contains("time=86400"))
        } finally {
            local.stop()
        }
    }
}
