/*
 * Maps app language codes to the codes the translation API uses. It then sends text through
 * TransApiProvider and reports the outcome to an ITranslateResult listener.
 */
package com.belviria.common.utils

import android.content.Context
import com.belviria.common.data.PreferenceManager
import com.belviria.common.intface.ITranslateResult
import com.belviria.common.provider.TransApiProvider
import org.json.JSONObject
import java.util.Locale

object TranslateUtil {
    fun from(fromLanguage: String?): String {
        // A null source language means auto-detection.
        val appLanguage = fromLanguage ?: return "auto"
        // Any unlisted code is cut to its first two letters and lowercased, e.g. "en-US" gives
        // "en", while "" gives "auto".
        return when (appLanguage) {
            "zh-Hant" -> "zh-CHT" //繁体中文
            "zh-Hans" -> "zh-CHS" //简体中文
            "zh" -> "zh-CHS" //简体中文
            "" -> "auto"
            else -> appLanguage.substring(0, 2).lowercase(Locale.getDefault())
        }
    }

    fun to(): String {
        // The target comes from the stored app language; e.g. "zh_rTW" gives "zh-CHT", and an
        // unlisted value is only lowercased.
        return when (PreferenceManager.getInstance().appLanguage) {
            "zh_rCN" -> "zh-CHS" //简体中文
            "zh_rTW" -> "zh-CHT" //繁体中文
            "zh" -> "zh-CHS" //简体中文
            else -> PreferenceManager.getInstance().appLanguage.lowercase(Locale.getDefault())
        }
    }

    fun translateText(context: Context?, text: String, createIn: String, listener: ITranslateResult): String {
        var transRes = ""
        val apiProvider = TransApiProvider(context?.getLifecycleOwner())
        apiProvider.transText(text, to(), createIn,
            onResultCallback = {
                try {
                    // A response that is not JSON lands in the catch block and reports onError
                    // with an empty message.
                    val `object` = JSONObject(it)
                    transRes = `object`.optString("text") ?: ""
                    // A missing or empty "text" field falls back to the source text, so success
                    // always carries a non-empty string when the input is non-empty.
                    if (transRes.isEmpty()) {
                        transRes = text
                    }
                    listener.onTranslateSuccess(transRes)
                } catch (e: Exception) {
                    listener.onError("")
                }
            },
            onErrorCallback = {
                listener.onError(it.message ?: "")
            }
        )
        // Returns whatever transRes holds once transText returns; the listener is the path that
        // delivers the translation.
        return transRes;
    }
}
