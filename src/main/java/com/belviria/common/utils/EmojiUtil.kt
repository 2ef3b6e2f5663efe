/*
 * Checks whether a short text is exactly one emoji from a list. The list is loaded once from the
 * emoji_list.json asset when the object is first used. The file is read line by line into one
 * string, parsed as JSON, and the "emoji_list" array is copied into memory.
 */
package com.belviria.common.utils

import com.belviria.CommonApp

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.ArrayList

import org.json.JSONObject

object EmojiUtil {
    private val emojiList = ArrayList<String>()
    init {
        val stringBuilder = StringBuilder()
        val reader = BufferedReader(
            InputStreamReader(
                CommonApp.application.assets.open("emoji_list.json"),
            ),
        )
        reader.use {
            while (true) {
                val line = it.readLine() ?: break
                stringBuilder.append(line)
            }
        }
        val jsonObject = JSONObject(stringBuilder.toString())
        val jsonArray = jsonObject.optJSONArray("emoji_list")
        for (index in 0 until jsonArray.length()) {
            emojiList.add(jsonArray.optString(index, ""))
        }
    }

    fun isSingleEmoji(text: CharSequence): Boolean {
        // Texts of four or more UTF-16 chars are rejected before the list lookup.
        if (text.length >= 4) {
            return false
        }
        return emojiList.contains(text.toString())
    }
}
