/*
 * Models a fireworks reward chat message. The constructor unwraps the nested payload into a list
 * of special awards, a list of uids that share one common amount, that amount, and the sender's
 * UserInfo. getAward compares these against the current user id from PreferenceManager.
 * getSpannableString builds the reward sentence from a translated template, then colours the name
 * and the awarded number inside it. The builder is created fresh on each call, and the inherited
 * chatMsgUserTagList is emptied first.
 */
package com.norravo.common.model

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.model.UserInfo

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

import com.norravo.common.ColorRes

class RoomFireworkEntity(uiType: CommonChatEntity.UIType, roomId: String, data: String) :
    CommonChatEntity(uiType, "firework_data", roomId, data) {
    /**
     * Null when the payload has no "special" key; each entry carries a uid and a coin count.
     */
    var special: MutableList<SpecialAward>? = null
    /**
     * User ids that receive common_coin; null when the key is absent.
     */
    var common_uid: MutableList<String>? = null
    var common_coin: Long = 0L
    var userInfo: UserInfo? = null

    init {
        var `object` = JSONObject(data).getJSONObject("data")

        // The inner "data" is a JSON string holding either an object or an array of objects
        if (`object`.has("data")) {
            val objDataObj = `object`.optString(
                "data"
            )
            val obj1 = JSONTokener(objDataObj).nextValue()
            if (obj1 is JSONObject) {
                `object` = obj1
            } else if (obj1 is JSONArray) {
                `object` = if (obj1.length() > 0) {
                    obj1.getJSONObject(0)
                } else {
                    null
                }
            } else {
                `object` = null
            }
        }


        `object`?.let {

            if (`object`.has("special")) {
                val special = `object`.getJSONArray(
                    "special"
                )
                this.special = JSONUtil.fromJSONArray(special, SpecialAward::class.java)

            }

            if (`object`.has("common_uid")) {
                val common_uid = `object`.getJSONArray("common_uid")
                this.common_uid = JSONUtil.fromJSONArray(common_uid, String::class.java)
            }
            // Unlike the optional lists above, getLong throws if "common_coin" is missing or not
            // numeric, so the entity cannot be built without it.
            this.common_coin = `object`.getLong(
                "common_coin"
            )
            // optString yields an empty string for a missing "user", and that string is passed to
            // JSONUtil.fromJSON as-is.
            this.userInfo = JSONUtil.fromJSON(
                `object`.optString("user"),
                UserInfo::class.java
            )

        }
    }

    private fun getNameColor(sex: String?): Int {
        // Only the string "2" selects the woman color; any other value, null included, gets the
        // man color.
        return if ("2" == sex) ColorRes.room_msg_name_color_gender_woman else ColorRes.room_msg_name_color_gender_man
    }

    // Coins won by the current user: a special award first, otherwise the common amount if listed
    fun getAward(): Long {
        // Example: with user id 42, a special entry {uid 42, coins 500} returns 500 even if 42 is
        // also in common_uid; if 42 is only in common_uid and common_coin is 100, it returns 100;
        // otherwise it returns 0.
        return special?.firstOrNull { it.uid == PreferenceManager.instance.userId.toString() }?.coins
            ?: (common_uid?.firstOrNull { it == PreferenceManager.instance.userId.toString() }?.let {
                common_coin
            } ?: 0L)

    }

    public override fun getSpannableString(context: Context): SpannableStringBuilder {
        // Nothing in this method adds to the list after clearing it.
        chatMsgUserTagList.clear()


        var str = ""
        // With a null userInfo, str stays empty, so the result holds at most the icon placeholder.
        userInfo?.apply {
            // Anonymous senders appear as the translated "mystery_man" text followed by their
            // nameNumber instead of the nickname; the trailing `?: ""` covers a null translation.
            str = (if (anonymity == null) {
                TranslateResource.getStringResources(
                    "fireworks_reward_get",
                    nickname,
                    getAward()
                )
            } else {

                TranslateResource.getStringResources(
                    "fireworks_reward_get",
                    TranslateResource.getStringResources(
                        "mystery_man"
                    ) + anonymity!!.nameNumber,
                    getAward()
                )


            }) ?: ""
        }

        // The "sysMsg" placeholder is covered by the system message icon span
        if (isShowSysMsgIcon()) {
            str = "sysMsg" + str
        }

        val builder = SpannableStringBuilder(str)


        if (isShowSysMsgIcon()) {
            // Span 0..6 covers the six characters of "sysMsg".
            builder.setSpan(getSysImgSpan(context), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        userInfo?.apply {
            if (anonymity == null) {
                // Only the first occurrence of the nickname is coloured; 33 is the value of
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                val i = str.indexOf(nickname)
                if (i > -1) {
                    builder.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                getNameColor(gender)
                            )
                        ), i, nickname.length + i, 33
                    )
                }
            } else {
                // Rebuilds the same anonymous label used in the sentence so its position can be
                // found.
                val s = TranslateResource.getStringResources(
                    "mystery_man"
                ) + anonymity!!.nameNumber
                val i = str.indexOf(s)
                if (i > -1) {
                    builder.setSpan(
                        ForegroundColorSpan(
                            Color.parseColor("#99D5FF")
                        ), i, s.length + i, 33
                    )
                }
            }
        }

        // getAward is recomputed here and for the span end. The first match of its decimal text
        // gets the gift color: an award of 500 colours the first "500", and a zero award colours
        // the first "0".
        var i = str.indexOf(getAward().toString())
        if (i > -1) {
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, ColorRes.room_msg_gift)),
                i,
                getAward().toString().length + i,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }



        return builder
    }

    public override fun getTextColor(): Int {
        return ColorRes.white
    }

}
