/*
 * Hands out one lazily created instance, built with double-checked locking on the companion
 * object. Its getDefaultId generates a random UUID on first use and stores it through
 * PreferenceManager, and later calls return the stored value. A private helper reads an asset file
 * as text.
 */
package com.renmeza.Rhythm.tools.util

import com.belviria.common.data.PreferenceManager
import com.renmeza.Rhythm.config.PRhApp
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.UUID

class PRhOaidManager private constructor() {

    /**
     * Returns the asset's lines, each followed by a newline. If the asset cannot be opened or
     * read, it returns an empty string.
     */
    private fun loadPemFromAssetFile(assetFileName: String): String {
        var json = ""
        try {
            val `is` = PRhApp.instance.assets
                .open(assetFileName)
            BufferedReader(InputStreamReader(`is`)).use { bufferedReader ->
                var line: String? = ""
                val result = StringBuilder()
                while (bufferedReader.readLine().also { line = it } != null) result.append(
                    line
                ).append('\n')
                return result.toString()
            }
        } catch (ex: IOException) {
        }
        return json
    }


    fun getDefaultId(): String {
        var uuid: String = PreferenceManager.instance.installId
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            PreferenceManager.instance.installId = uuid
        }
        return uuid
    }

    companion object {

        private const val TAG = "OaidManager"

        /**
         * Volatile lets threads passing the unlocked first null check see an instance that is
         * fully built.
         */
        @Volatile
        private var sInstance: PRhOaidManager? = null

        @JvmStatic
        val instance: PRhOaidManager
            get() {
                if (sInstance == null) {
                    synchronized(this) {
                        if (sInstance == null) {
                            sInstance = PRhOaidManager()
                        }
                    }
                }
                return sInstance!!
            }
    }
}
