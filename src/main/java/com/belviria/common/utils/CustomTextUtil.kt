/*
 * Turns a JSON message into styled Android text. A template string is translated, and each {key}
 * placeholder is replaced with the text of the matching entry in a "custom" object. When an
 * "anonymity" object is present, a "giver" placeholder becomes a numbered mystery name instead.
 * The nodes used for substitution are collected in order, then found again in the finished string
 * and given a color span or a clickable span. The nickname, gender and linkText fields are read
 * when the clickable spans are drawn, so they should be set before the text is shown. The build
 * methods also overwrite linkText, opera_type and the icon list as side effects, and those values
 * persist on the instance between calls.
 */
package com.belviria.common.utils

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.res.ColorRes2
import com.belviria.CommonApp
import com.belviria.common.utils.spannable.insertImage
import com.model.IconStyle
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 房间系统消息文字自定义设置
 */
class CustomTextUtil(private val jsonDataStr: String) {
    //第二个可点击节点的action
    var opera_type:String? = null
    //昵称，文字与其相同时按性别变色
    var userNickname:String? = null
    //userNickname对应的性别
    var userGender:String? = null
    //昵称，文字与其相同时按性别变色
    var toUserNickname:String? = null
    //toUserNickname对应的性别
    var toUserGender:String? = null
    //custom中link节点的文字
    var linkText:String? = null

    //性别，昵称颜色
    private fun getNameColor(gender: String?): Int {
        // Only the gender value "2" picks the woman color; any other value, including null or an
        // empty string, picks the man color.
        return if ("2" == gender) ColorRes2.room_msg_name_color_gender_woman else ColorRes2.room_msg_name_color_gender_man
    }

    /**
     * 神秘人特殊处理
     * @param colorRes 默认颜色值
     */
    fun getCustomDataSpannableString(context: Context, colorRes:Int): SpannableString? {
        jsonDataStr.let {
            // A malformed jsonDataStr throws JSONException from here; nothing in this method
            // catches it.
            val jsonObject = JSONObject(it)
            // Unlike the data-wrapped overload, which returns an empty SpannableString, this
            // overload returns null when there is no "text" key.
            if (!jsonObject.has("text")) return null
            var callStyledText = jsonObject.optString("text")
            val anonymity = jsonObject.optJSONObject("anonymity")
            val custom = jsonObject.optJSONObject("custom")
            val trans = TranslateResource.getStringResources(callStyledText)

            val pupMap = ArrayList<JSONObject>()
            // The translated template replaces the raw text only when the lookup yields a
            // non-empty string; otherwise the raw "text" value is used as the template.
            if (trans.isNotEmpty()) {
                callStyledText = trans
            }
            // The Matcher stays bound to the string it was created with, so reassigning
            // callStyledText below does not disturb the scan. For "{giver} sent {gift}" the groups
            // come back as "giver", then "gift".
            val matcher: Matcher = Pattern.compile("\\{([^}]*)\\}").matcher(callStyledText)
            while (matcher.find()) {
                val keyGroup = matcher.group(1)
                // A placeholder with no entry in custom, or with empty braces "{}", is left in the
                // output with its braces.
                if (custom != null && !TextUtils.isEmpty(keyGroup) && custom.has(keyGroup)) {
                    if (anonymity != null && keyGroup == "giver") {
                        // getString throws JSONException if the anonymity object has no
                        // name_number. Example: a mystery_man translation of "Mystery" and a
                        // name_number of "7" give "Mystery7".
                        val nameNumberStr = anonymity.getString("name_number")
                        val mysteryStr = TranslateResource.getStringResources("mystery_man")
                        val nameStr = mysteryStr + nameNumberStr
                        callStyledText = callStyledText.replace("{$keyGroup}", nameStr)
                        // The anonymity object itself goes into pupMap, so the span loop below
                        // recognises it by its name_number key.
                        pupMap.add(anonymity)
                    } else {
                        val node = custom.getJSONObject(keyGroup)
                        var text = node.optString("text")

                        // optInt returns 0 when "trans" is absent, so the node text is translated
                        // only when the flag is exactly 1.
                        if (node.optInt("trans") == 1) {
                            text = TranslateResource.getStringResources(text)
                        }

                        callStyledText = callStyledText.replace("{$keyGroup}", text)
                        if (keyGroup == "link") {
                            // linkText is remembered so that, at draw time, a clickable node with
                            // the same text gets the gift color.
                            linkText = text
                        }
                        // pupMap keeps nodes in placeholder order; the span loop relies on this
                        // order through its index i.
                        pupMap.add(node)
                    }
                }
            }

            val spannable = SpannableString(callStyledText)
            if(pupMap.isEmpty()) {
                // With no substituted nodes, the whole string gets the default color.
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, callStyledText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            for ((i,pupDataNode) in pupMap.withIndex()) {
                // Any node carrying name_number takes this branch, whether it came from anonymity
                // or from custom, and it skips the style and action handling.
                if (pupDataNode.has("name_number")) {
                    val nameNumberStr = pupDataNode.getString("name_number")
                    val mysteryStr = TranslateResource.getStringResources("mystery_man")
                    val nameStr = mysteryStr + nameNumberStr
                    // The span goes on the last occurrence of the name; if the name is not found,
                    // the span starts at 0.
                    val nameStrStartIndex = spannable.lastIndexOf(nameStr).let {
                        if (it < 0) 0 else it
                    }
                    spannable.setSpan(ForegroundColorSpan(Color.parseColor("#99D5FF")), nameStrStartIndex, nameStrStartIndex+nameStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    continue
                }

                // getJSONObject throws if "style" is not an object. optString yields "" when there
                // is no color, and the isNullOrEmpty checks below treat "" the same as null.
                val color:String? = if (pupDataNode.has("style")) {
                    pupDataNode.getJSONObject("style").optString("color")
                } else {
                    null
                }

                // optString returns "" for a missing action, which sends the node to the
                // non-clickable branch.
                val action = pupDataNode.optString("action")
                if (!TextUtils.isEmpty(action)) {
                    // The text is rebuilt exactly as it was during substitution, so the search
                    // below looks for the same string that was inserted.
                    var text = pupDataNode.optString("text")
                    if (pupDataNode.optInt("trans") == 1) {
                        text = TranslateResource.getStringResources(text)
                    }

                    //第二个节点的action
                    if (i == 1) {
                        // Only the node at index 1 sets opera_type. If a call has fewer than two
                        // nodes, the value from an earlier call on this instance stays in place.
                        opera_type = action
                    }
                    // When the text occurs more than once, only its last occurrence is made
                    // clickable. For "Ann thanks Ann", the span covers the second "Ann".
                    val start = spannable.lastIndexOf(text).let {
                        if (it < 0) 0 else it
                    }
                    spannable.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The click does nothing when CommonApp.iBridgeListener is null.
                            CommonApp.iBridgeListener?.routeUrl(context, action)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // This runs each time the span is drawn, so changes to the nickname
                            // and gender fields after the text is built still affect its color.
                            super.updateDrawState(ds)
                            ds.isFakeBoldText = false
                            if (!color.isNullOrEmpty()) {
                                // Color.parseColor throws IllegalArgumentException for an
                                // unparsable string, and that happens at draw time, not at build
                                // time.
                                ds.color = Color.parseColor(color)
                            } else {
                                //系统消息的用户昵称或者礼物名称变色
                                val colorId = if (!userNickname.isNullOrEmpty() && text == userNickname) {
                                    // Color precedence is: the node's style color, then the sender
                                    // nickname, then the receiver nickname, then linkText, then
                                    // the default colorRes.
                                    getNameColor(userGender)
                                } else if (!toUserNickname.isNullOrEmpty() && text == toUserNickname) {
                                    getNameColor(toUserGender)
                                } else if (!linkText.isNullOrEmpty() && text == linkText) {
                                    ColorRes2.room_msg_gift
                                } else {
                                    colorRes
                                }
                                ds.color = ContextCompat.getColor(context, colorId)
                            }
                            // The ClickableSpan default turns underlining on; this switches it
                            // back off.
                            ds.isUnderlineText = false
                        }
                    }, start, start+text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    // Nodes without an action only get a foreground color: their own style color
                    // if present, otherwise the default.
                    var text = pupDataNode.optString("text")
                    if (pupDataNode.optInt("trans") == 1) {
                        text = TranslateResource.getStringResources(text)
                    }
                    val begin = spannable.lastIndexOf(text).let {
                        if (it < 0) 0 else it
                    }

                    if (!color.isNullOrEmpty()) {
                        spannable.setSpan(ForegroundColorSpan(Color.parseColor(color)), begin, begin+text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        //colorRes
                        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), begin, begin+text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            // Spans were set directly on this SpannableString, so it is returned as it is.
            return spannable
        }
    }

    //需要插入的icon
    private val iconStyleList: MutableList<IconStyle> = mutableListOf()

    /**
     * 消息文案特殊处理
     */
    @JvmOverloads
    fun getSpannableString(context: Context, colorRes:Int, spanClickCallback: (()-> Unit)? = null): SpannableString? {
        // The icon list is emptied on every call, so icons and positions from a previous message
        // are never inserted into this one.
        iconStyleList.clear()
        jsonDataStr.let {
            val messageDataObj = JSONObject(it)
            // getJSONObject throws JSONException when the payload has no "data" object.
            val dataObj = messageDataObj.getJSONObject("data")
            //决定颜色是否跟随配置
            var msgAction: String? = null
            //消息属性都在data下
            val jsonObject: JSONObject? = if (dataObj.has("data")) {
                // msgAction is read only when "data" itself contains "data". Otherwise it stays
                // null, and the bullet, room_speaker and room_road rules below do not apply.
                msgAction = dataObj.optString("action")
                // The inner "data" value is read as a string and parsed again. An object is used
                // as it is, an array contributes its first element (or null when empty), and any
                // other value gives null.
                val tokenerObj = JSONTokener(dataObj.optString("data"))
                when(val jsonObj = tokenerObj.nextValue()) {
                    is JSONObject -> jsonObj
                    is JSONArray -> if (jsonObj.length() > 0) jsonObj.getJSONObject(0) else null
                    else -> null
                }
            } else {
                dataObj
            }
            // A missing payload object or a missing "text" key yields an empty SpannableString
            // rather than null.
            if (jsonObject == null || !jsonObject.has("text")) return SpannableString("")
            var callStyledTextStr = jsonObject.optString("text")
            val anonymity = jsonObject.optJSONObject("anonymity")
            val custom = jsonObject.optJSONObject("custom")

            //判断是否翻译：bullet和room_speaker只有配置了custom时才翻译
            val trans = if (msgAction == "bullet" || msgAction == "room_speaker") {
                if (jsonObject.has("custom")) {
                    TranslateResource.getStringResources(callStyledTextStr)
                } else {
                    callStyledTextStr
                }
            } else {
                // Every other action, including a null msgAction, always goes through the
                // translation lookup.
                TranslateResource.getStringResources(callStyledTextStr)
            }
            val pupMap = ArrayList<JSONObject>()
            if (trans.isNotEmpty()) {
                callStyledTextStr = trans
            }
            val matcher: Matcher = Pattern.compile("\\{([^}]*)\\}").matcher(callStyledTextStr)
            while (matcher.find()) {
                val keyGroup = matcher.group(1)
                if (custom != null && !TextUtils.isEmpty(keyGroup) && custom.has(keyGroup)) {
                    if (anonymity != null && keyGroup == "giver") {
                        val nameNumberStr = anonymity.getString("name_number")
                        val mysteryStr = TranslateResource.getStringResources("mystery_man")
                        val nameStr = mysteryStr + nameNumberStr
                        callStyledTextStr = callStyledTextStr.replace("{$keyGroup}", nameStr)
                        pupMap.add(anonymity)
                    } else {
                        val node = custom.getJSONObject(keyGroup)
                        var text = node.optString("text")

                        if (node.optInt("trans") == 1) {
                            text = TranslateResource.getStringResources(text)
                        }

                        callStyledTextStr = callStyledTextStr.replace("{$keyGroup}", text)
                        if (keyGroup == "link") {
                            linkText = text
                        }
                        //icon_style，custom
                        if (node.has("icon_style")) {
                            val iconStyle = node.getJSONObject("icon_style")
                            //解析后记录插入位置（文字之后）
                            val iconStyleEntity = JSONUtil.fromJSON(iconStyle, IconStyle::class.java)
                            // indexOf finds the first occurrence of the node text in the string
                            // built so far. The icon position is the index just after that text.
                            // Example: "Rose x1" with the text "Rose" gives 0 + 4 = 4.
                            val position: Int = callStyledTextStr.indexOf(text)
                            // Icons whose text cannot be found are dropped.
                            if (position > -1) {
                                iconStyleEntity.position = position + text.length
                                iconStyleList.add(iconStyleEntity)
                            }
                        }
                        pupMap.add(node)
                    }
                }
            }

            //设置颜色和点击事件
            val display = SpannableStringBuilder(callStyledTextStr)
            //添加icon_style
            for (iconStyle in iconStyleList) {
                // Icons are inserted in list order at positions that were measured on the text
                // before any icon was added.
                display.insertImage(context,iconStyle.position, iconStyle.icon, iconStyle.width, iconStyle.height, 2.dp)
            }

            //action为内部路由时整段可点击
            if(jsonObject.has("action")) {
                val actionRoute = jsonObject.optString("action")
                // Lowercasing with Locale.ROOT makes the scheme check case-insensitive and
                // independent of the device locale.
                val actionRouteRuleLow = actionRoute.lowercase(Locale.ROOT)
                if (actionRouteRuleLow.startsWith("lannevex://")
                    || actionRouteRuleLow.startsWith("vone://")
                    || actionRouteRuleLow.startsWith("mimi://")
                ) {
                    val startIndex = 0
                    val endIndex = callStyledTextStr.length
                    // The whole-line span covers 0 to the length of the text string, and the
                    // per-node spans set below overlap it.
                    display.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            spanClickCallback?.let {
                                it()
                            }
                            CommonApp.iBridgeListener?.routeUrl(context, actionRoute)
                        }

                        // The empty override leaves the paint as it is, so the whole-line link
                        // takes no link color and no underline.
                        override fun updateDrawState(ds: TextPaint) {
                            //保持文字原有样式
                        }
                    }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            // Nodes without a placeholder entry still leave the whole-line click in place; the
            // default color is applied only when no node was substituted.
            if(pupMap.isEmpty()) {
                display.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, callStyledTextStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            for ((i,pupDataNode) in pupMap.withIndex()) {
                if (pupDataNode.has("name_number")) {
                    val nameNumberStr = pupDataNode.getString("name_number")
                    val mysteryStr = TranslateResource.getStringResources("mystery_man")
                    val nameStr = mysteryStr + nameNumberStr
                    // Same lookup as in the first overload, but done on the builder, which may
                    // already contain inserted icons.
                    val nameStrStartIndex = display.lastIndexOf(nameStr).let {
                        if (it < 0) 0 else it
                    }
                    display.setSpan(ForegroundColorSpan(Color.parseColor("#99D5FF")), nameStrStartIndex, nameStrStartIndex+nameStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    continue
                }

                val color:String? = if (pupDataNode.has("style")) {
                    pupDataNode.getJSONObject("style").optString("color")
                } else {
                    null
                }

                val action = pupDataNode.optString("action")
                if (!TextUtils.isEmpty(action)) {
                    var text = pupDataNode.optString("text")
                    if (pupDataNode.optInt("trans") == 1) {
                        text = TranslateResource.getStringResources(text)
                    }

                    //第二个节点的action
                    if (i == 1) {
                        opera_type = action
                    }
                    val start = display.lastIndexOf(text).let {
                        if (it < 0) 0 else it
                    }
                    display.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The caller's callback runs before the route is opened.
                            spanClickCallback?.let {
                                it()
                            }
                            CommonApp.iBridgeListener?.routeUrl(context, action)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isFakeBoldText = false
                            if (!color.isNullOrEmpty()) {
                                //room_road类型消息使用礼物颜色
                                ds.color = if (msgAction == "room_road")
                                    ContextCompat.getColor(context, ColorRes2.room_msg_gift)
                                else
                                    Color.parseColor(color)
                            } else {
                                //系统消息的用户昵称或者礼物名称变色
                                val colorId = if (!userNickname.isNullOrEmpty() && text == userNickname) {
                                    getNameColor(userGender)
                                } else if (!toUserNickname.isNullOrEmpty() && text == toUserNickname) {
                                    getNameColor(toUserGender)
                                } else if (!linkText.isNullOrEmpty() && text == linkText) {
                                    ColorRes2.room_msg_gift
                                } else {
                                    colorRes
                                }
                                ds.color = ContextCompat.getColor(context, colorId)
                            }
                            ds.isUnderlineText = false
                        }
                    }, start, start+text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    var text = pupDataNode.optString("text")
                    if (pupDataNode.optInt("trans") == 1) {
                        text = TranslateResource.getStringResources(text)
                    }
                    val begin = display.lastIndexOf(text).let {
                        if (it < 0) 0 else it
                    }

                    if (!color.isNullOrEmpty()) {
                        // The room_road override applies to non-clickable colored nodes too, so
                        // both branches color these messages the same way.
                        display.setSpan(ForegroundColorSpan(
                                if (msgAction == "room_road")
                                    ContextCompat.getColor(context, ColorRes2.room_msg_gift)
                                else
                                    Color.parseColor(color)
                            ),
                            begin, begin+text.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        //colorRes
                        display.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), begin, begin+text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            // The builder is copied into a SpannableString, which keeps its spans and the inserted
            // icons.
            return SpannableString(display)
        }
    }

    /**
     * 重要消息文案特殊处理
     * @param colorRes 默认颜色值
     */
    fun getSpannableString(context: Context, colorRes:Int, tranText:String, custom:String?): SpannableString {
        // tranText is used as the template with no translation lookup, and there is no anonymity
        // or "giver" handling. Nodes that carry name_number still get the fixed color below.
        var callStyledText:String = tranText
        val pupMap = ArrayList<JSONObject>()
        val matcher: Matcher = Pattern.compile("\\{([^}]*)\\}").matcher(tranText)
        while (matcher.find()) {
            val keyGroup = matcher.group(1)
            if (custom != null) {
                // custom is parsed again for every placeholder found. An invalid custom string
                // throws JSONException, but only once at least one placeholder exists.
                val customObj = JSONObject(custom)
                if (!TextUtils.isEmpty(keyGroup) && customObj.has(keyGroup)) {
                    val node = customObj.getJSONObject(keyGroup)
                    var text = node.optString("text")

                    if (node.optInt("trans") == 1) {
                        text = TranslateResource.getStringResources(text)
                    }

                    // linkText is not written in this overload, so the draw-time gift-color check
                    // uses whatever an earlier call on this instance stored.
                    callStyledText = callStyledText.replace("{$keyGroup}", text)
                    pupMap.add(node)
                }
            }
        }

        //设置颜色和点击事件
        val display = SpannableString(callStyledText)
        // With a null custom or no matching keys, the whole text takes the default color.
        if(pupMap.isEmpty()) {
            display.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, callStyledText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        for ((i,pupDataNode) in pupMap.withIndex()) {
            if (pupDataNode.has("name_number")) {
                val nameNumberStr = pupDataNode.getString("name_number")
                val mysteryStr = TranslateResource.getStringResources("mystery_man")
                val nameStr = mysteryStr + nameNumberStr
                val nameStrStartIndex = display.lastIndexOf(nameStr).let {
                    if (it < 0) 0 else it
                }
                display.setSpan(ForegroundColorSpan(Color.parseColor("#99D5FF")), nameStrStartIndex, nameStrStartIndex+nameStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                continue
            }

            val color:String? = if (pupDataNode.has("style")) {
                pupDataNode.getJSONObject("style").optString("color")
            } else {
                null
            }

            val action = pupDataNode.optString("action")
            if (!TextUtils.isEmpty(action)) {
                var text = pupDataNode.optString("text")
                if (pupDataNode.optInt("trans") == 1) {
                    text = TranslateResource.getStringResources(text)
                }

                //第二个节点的action
                if (i == 1) {
                    // opera_type follows the same index-1 rule as the other overloads.
                    opera_type = action
                }

                val start = display.lastIndexOf(text).let {
                    if (it < 0) 0 else it
                }
                display.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Unlike the data-wrapped overload, the click has no callback hook and
                        // only routes the action.
                        CommonApp.iBridgeListener?.routeUrl(context, action)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isFakeBoldText = false
                        if (!color.isNullOrEmpty()) {
                            ds.color = Color.parseColor(color)
                        } else {
                            //系统消息的用户昵称或者礼物名称变色
                            val colorId = if (!userNickname.isNullOrEmpty() && text == userNickname) {
                                getNameColor(userGender)
                            } else if (!toUserNickname.isNullOrEmpty() && text == toUserNickname) {
                                getNameColor(toUserGender)
                            } else if (!linkText.isNullOrEmpty() && text == linkText) {
                                ColorRes2.room_msg_gift
                            } else {
                                colorRes
                            }
                            ds.color = ContextCompat.getColor(context, colorId)
                        }
                        ds.isUnderlineText = false
                    }
                }, start, start+text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                var text = pupDataNode.optString("text")
                if (pupDataNode.optInt("trans") == 1) {
                    text = TranslateResource.getStringResources(text)
                }
                // A missing text falls back to index 0, the same as the other lookups.
                val begin = display.lastIndexOf(text).let {
                    if (it < 0) 0 else it
                }

                if (!color.isNullOrEmpty()) {
                    display.setSpan(ForegroundColorSpan(Color.parseColor(color)), begin, begin+text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    //colorRes
                    display.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), begin, begin+text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        // The returned text never includes icons, since this overload does not touch
        // iconStyleList.
        return display
    }
}
