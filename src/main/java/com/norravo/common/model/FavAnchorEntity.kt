/*
 * Chat entity of type "fav_remote" whose constructor reads the sender's uid, nickname, avatar and
 * favourite flag from the JSON payload, keeping defaults for absent keys.
 */
package com.norravo.common.model

import org.json.JSONObject

class FavAnchorEntity(uiType: CommonChatEntity.UIType, roomId: String, data: String) : CommonChatEntity(uiType, "fav_remote", roomId, data) {
    var nickname: String = ""
    /**
     * Copied as-is from is_fav, and stays 0 when the key is missing.
     */
    var isFav = 0

    init {
        // Invalid JSON is printed and swallowed, so the entity is still built with its default
        // fields.
        try {
            val data = JSONObject(data)
            if (data.has("uid")) {
                uid = data.optLong("uid", 0)
            }
            if (data.has("nickname")) {
                nickname = data.optString("nickname")
            }
            if (data.has("avatar")) {
                avatar = data.optString("avatar")
            }
            if (data.has("is_fav")) {
                isFav = data.optInt("is_fav")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
