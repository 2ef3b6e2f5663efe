package com.mivotec.chat.livewidget.dialog

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The user card (job 18): the admin-only entries of its "more" menu (mute, invite to mic, kick)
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
}
