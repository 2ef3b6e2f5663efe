/*
 * Contract for entries in a room chat list. Each entry supplies a full spannable and a
 * content-only spannable, name and content shadow spans, and announcement, text and name colours.
 * It also exposes its text content and flags for game maxima, admin status and wealth-level
 * display. The companion holds key strings.
 */
package com.norravo.common.model

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder

interface IChatEntity {
    companion object {
        const val honorTagStr = "honorTags"
        const val vip = "vip"
        const val sysMsg = "sysMsg"
        const val admin = "admin"
        const val pk = "pk"
        const val rankMsg = "rankMsg"
        const val isNewUsrMsg = "isNewUsrMsg"
        const val lv = "lv"
        /**
         * luckyLv has the same value "lv" as lv, so the two keys are indistinguishable.
         */
        const val luckyLv = "lv"
        const val ward = "ward"
        const val contributeLevel = "contributeLevel"
        const val niceNumber = "niceNumber"

    }

    fun getSpannableString(context: Context): SpannableStringBuilder?

    fun getContentSpannableString(context: Context): SpannableString?

    fun getNameShadowColorSpan(context: Context): ShadowColorSpan

    fun getContentShadowColorSpan(context: Context): ShadowColorSpan

    fun getAnnTextColor(): Int

    fun getTextColor(): Int

    fun getNameColor(): Int

    /**
     * Declared read-only here, though implementations can expose a setter, as RoomAnnEntity
     * assigns it.
     */
    val content: String?

    fun isGameMaxNumber(): Boolean
    fun isGameMaxFruit(): Boolean
    fun isGameMaxSlotGame(): Boolean
    fun isGameMaxGoldenFlower(): Boolean
    fun isAdmin(): Boolean

    /**
     * 是否显示财富等级
     */
    fun isShowVipLevel(): Boolean
}
