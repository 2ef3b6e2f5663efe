/*
 * Hands out one shared instance that supplies a persistent per-install identifier and can read a
 * text asset into a string. getDefaultId reads installId from PreferenceManager, and when it is
 * empty it creates a random UUID and saves it, so later calls return the same value.
 */
package com.belviria.common.utils

import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.UUID

class OaidManager private constructor() {

    companion object {
        private const val TAG = "OaidManager"

        @Volatile
        private var sInstance: OaidManager? = null

        @JvmStatic
        fun getInstance(): OaidManager {
            // The volatile field is read once into a local; the re-check inside the lock stops two
            // racing threads from each creating an instance.
            var instance = sInstance
            if (instance == null) {
                synchronized(this) {
                    instance = sInstance
                    if (instance == null) {
                        instance = OaidManager()
                        sInstance = instance
                    }
                }
            }
            // instance is non-null on every path that reaches here.
            return instance!!
        }

    }


    private fun loadPemFromAssetFile(assetFileName: String): String {
        val `is`: InputStream
        try {
            `is` = CommonApp.getApplication().getAssets().open(assetFileName)
            BufferedReader(InputStreamReader(`is`)).use { bufferedReader ->
                var line: String?
                val builder = StringBuilder()
                while ((bufferedReader.readLine().also { line = it }) != null) {
                    // Each line gets a trailing newline, so the result ends with one even if the
                    // asset does not.
                    builder.append(line).append('\n')
                }
                return builder.toString()
            }
        } catch (e: IOException) {
        }
        // Reached only when opening or reading the asset throws IOException, so callers get an
        // empty string.
        return ""
    }

    fun getDefaultId(): String {
        var id = PreferenceManager.getInstance().installId
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString()
            PreferenceManager.getInstance().installId = id
        }
        return id
    }
}
