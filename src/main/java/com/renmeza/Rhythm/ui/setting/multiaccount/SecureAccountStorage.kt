package com.renmeza.Rhythm.ui.setting.multiaccount

import android.content.Context
import com.model.MultiAccountEntity
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps the accounts of the switcher (user id, name, avatar, login type and the server's public
 * key of each) in the app's private preferences, so they stay across starts.
 */
class SecureAccountStorage(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    val accounts: List<MultiAccountEntity>
        get() {
            val json = prefs.getString(KEY_ACCOUNTS, null) ?: return emptyList()
            val array = JSONArray(json)
            return (0 until array.length()).map { index ->
                val item = array.getJSONObject(index)
                MultiAccountEntity(item.keys().asSequence().associateWith { item.optString(it) })
            }
        }

    fun saveAccounts(accounts: List<MultiAccountEntity>) {
        val array = JSONArray()
        accounts.forEach { array.put(JSONObject(it.map)) }
        prefs.edit().putString(KEY_ACCOUNTS, array.toString()).apply()
    }

    private companion object {
        const val PREFS_NAME = "multi_account_storage"
        const val KEY_ACCOUNTS = "accounts"
    }
}
