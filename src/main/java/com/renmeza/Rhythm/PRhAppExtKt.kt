/*
 * Adds extension helpers: ImageView level icons picked from ImageRes arrays, lazy reads of
 * Activity intent extras, Retrofit service lookup, and JSON parsing that runs a block.
 */
package com.renmeza.Rhythm

import android.app.Activity
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.toIntFix
import org.json.JSONObject

fun ImageView.liveLevelIcon(liveLevel: String) {
    // The level string is parsed with toIntFix and capped at the last index, so level 12 with 10
    // icons uses index 9.
    setImageResource(
        ImageRes.imageLiveLevelRes[
                liveLevel.toIntFix().coerceAtMost(ImageRes.imageLiveLevelRes.size - 1)]
    )
}

fun ImageView.fansLevelIcon(fansLevel: Any) {
    setImageResource(
        ImageRes.fansGroupLevel[
                fansLevel.toString().toIntFix().coerceAtMost(ImageRes.fansGroupLevel.size - 1)]
    )
}

fun ImageView.wealthLevelIcon(wealthLevel: Any) {
    setImageResource(
        ImageRes.imageWealthRes[
                wealthLevel.toString().toIntFix().coerceAtMost(ImageRes.imageWealthRes.size - 1)]
    )
}

inline fun <reified T> Activity.intent(key: String): Lazy<T> {
    // The extra is read on first access, with no synchronization.
    return lazy(LazyThreadSafetyMode.NONE) {
        // A missing key or an absent intent yields null, and that cast succeeds only when T is
        // nullable.
        this.intent?.extras?.get(key) as T
    }
}

inline fun <reified T : Any> LifecycleOwner.getService(): T {
    return RetrofitManager.getService(T::class.java)!!
}

inline fun String?.jsObject(block: (JSONObject) -> Unit) {
    // Any exception, whether it comes from parsing or from the block, is swallowed, and the caller
    // gets no signal.
    try {
        block.invoke(JSONObject(this))
    } catch (e: Exception) {
    }
}
