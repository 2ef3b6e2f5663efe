package b9

import android.content.Context
import java.io.File

object VideoEditUtil {

    /** Milliseconds to whole seconds, rounded half up. */
    fun parseVideoTime(duration: Long): Long = (duration + 500) / 1000

    /**
     * Deletes the videos the editor wrote to the app cache (the "compress" folder).
     */
    fun deleteAllVideo(context: Context?) {
        val dir = File(context?.cacheDir ?: return, "compress")
        dir.listFiles()?.forEach { it.delete() }
    }
}
