package com.quavato.videoedit

import android.content.Context
import java.io.File

object VideoEditUtil {

    /** Milliseconds to whole seconds, rounded half up. */
    fun parseVideoTime(duration: Long): Long = (duration + 500) / 1000

    /**
     * Deletes the videos the editor wrote to the app cache: trimmed ("crop") and compressed
     * ("compress") ones.
     */
    fun deleteAllVideo(context: Context?) {
        val cacheDir = context?.cacheDir ?: return
        for (name in listOf("crop", "compress")) {
            File(cacheDir, name).listFiles()?.forEach { it.delete() }
        }
    }
}
