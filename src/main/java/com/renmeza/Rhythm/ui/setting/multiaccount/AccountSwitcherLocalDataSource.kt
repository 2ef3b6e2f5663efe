/*
 * Holds the saved accounts in memory and persists them through SecureAccountStorage. The list is
 * read from storage once at construction, and every assignment to the list writes the whole new
 * list back. Lookups and updates match entries by userId.
 */
package com.renmeza.Rhythm.ui.setting.multiaccount

import android.content.Context

import com.model.MultiAccountEntity
import com.model.change

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

import kotlin.properties.Delegates

class AccountSwitcherLocalDataSource(private val context: Context) {

    private val secureStorage = SecureAccountStorage(context)

    /**
     * The observer fires on every assignment, even when nothing changed, so a removal of an
     * unknown userId still rewrites storage.
     */
    private var _accountList: PersistentList<MultiAccountEntity> by Delegates.observable(
        secureStorage.accounts.toPersistentList()
    ) { _, _, newValue ->
        secureStorage.saveAccounts(newValue)
    }

    fun getAccountEntity(userId: String): MultiAccountEntity? {
        return _accountList.firstOrNull { it.userId == userId }
    }

    fun getAccountList(): List<MultiAccountEntity> = _accountList

    fun removeNewAccountToLocal(userId: String): Boolean {
        val size = _accountList.size
        val builder = _accountList.builder()
        builder.removeAll { it.userId == userId }
        _accountList = builder.build()
        // Returns true only when at least one entry with that userId was removed.
        return _accountList.size < size
    }

    fun saveAccountToLocal(newAccount: MultiAccountEntity): Boolean {
        _accountList.toMutableList().add(newAccount)
        val builder = _accountList.builder()
        // A matching userId replaces that entry in place and keeps its position; otherwise the
        // account is appended at the end.
        val index = builder.indexOfFirst { it.userId == newAccount.userId }
        if (index != -1) {
            // keep the stored login type of the existing account
            builder[index] = newAccount.change(loginType = builder[index].loginType)
        } else {
            builder.add(newAccount)
        }
        _accountList = builder.build()
        // The result is true in both cases, so callers cannot tell an update from an insert.
        return true
    }
}
