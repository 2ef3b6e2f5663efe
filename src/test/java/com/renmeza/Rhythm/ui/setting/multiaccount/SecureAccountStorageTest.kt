package com.renmeza.Rhythm.ui.setting.multiaccount

import android.app.Application
import com.model.MultiAccountEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The account switcher's stored accounts survive a new storage instance (a new start). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecureAccountStorageTest {
    private fun account(uid: String, name: String) = MultiAccountEntity(
        mapOf("userId" to uid, "name" to name, "avatar" to "/a/$uid.png", "loginType" to "phone", "publicKey" to "k$uid")
    )

    @Test
    fun accountsComeBackInOrder() {
        val context = RuntimeEnvironment.getApplication()
        SecureAccountStorage(context).saveAccounts(listOf(account("10001", "Mia"), account("10002", "Leo")))
        val read = SecureAccountStorage(context).accounts
        assertEquals(listOf("10001", "10002"), read.map { it.userId })
        assertEquals("phone", read[1].loginType)
        val row = toMultiAccountModel(read[0])
        assertEquals(0, row.itemType)
        assertEquals("Mia", row.name)
    }

    @Test
    fun nothingStoredReadsEmpty() {
        assertEquals(emptyList<MultiAccountEntity>(), SecureAccountStorage(RuntimeEnvironment.getApplication()).accounts)
    }
}
