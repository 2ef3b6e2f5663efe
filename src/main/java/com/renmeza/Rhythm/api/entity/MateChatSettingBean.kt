/*
 * Chat settings mapped from JSON: price text, a free card count and an isGirl flag, each with a
 * default.
 */
package com.renmeza.Rhythm.api.entity

import com.google.gson.annotations.SerializedName

data class MateChatSettingBean(
    @SerializedName("random_call_jia_text")
    val price:String="0",
    @SerializedName("free_cards")
    val freeCount:Int=0,
    var isGirl:Boolean=false
)
