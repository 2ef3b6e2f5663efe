/*
 * Turns a live-room chat message into a styled SpannableStringBuilder. The constructor's init
 * block parses jsonData into sender, level and flag fields, swallowing any parse error.
 * getSpannableString then builds the line's prefix from those fields. That prefix is the sender's
 * clickable name for users, "mystery_man" plus a number for anonymous senders, or icon
 * placeholders for system senders. It then appends whatever getContentSpannableString returns.
 * Each render clears and refills chatMsgUserTagList and reuses the begin and end fields, so the
 * tag list reflects only the most recent getSpannableString call.
 */
package com.norravo.common.model

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.belviria.CommonApp
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.Anonymity
import com.model.AvatarFrame
import com.model.ChatMsgUserTag
import com.model.VipData
import com.model.WardData
import com.norravo.common.DrawableIds
import com.norravo.common.ColorRes2
import com.solrorel.vshow.channellibrary.ChannelLibrary

import java.net.URLDecoder

import org.json.JSONObject

/**
 * An empty jsonData skips parsing entirely, leaving every field at its declared default; type
 * selects bullet, room_in, room_text or gift handling during rendering.
 */
open class CommonChatEntity(val uiType: UIType = UIType.VIDEO, val type: String, val roomId: String = "", val jsonData: String = "") : IChatEntity {
    /**
     * Filled only by setTagListData during a non-bullet, non-anonymous user render, in this order:
     * PK side, admin, new user, wealth, lucky, honor tags, VIP, contribution, ward, nice number.
     */
    val chatMsgUserTagList:MutableList<ChatMsgUserTag> = ArrayList()
    enum class UIType{
        VIDEO,AUDIO
    }

    companion object{
        const val MSG_SHOW_STATUS_HIDE = "hide"
    }
    /**
     * Parsed once from the sender's honor_tags and copied into chatMsgUserTagList on every user
     * render, between the lucky and VIP tags.
     */
    private var honorTags: List<ChatMsgUserTag> = ArrayList()

    /**
     * An anonymous sender never reports a game-max flag; otherwise only the exact string "1"
     * counts, and the three methods below follow the same rule.
     */
    override fun isGameMaxFruit(): Boolean {
        return if (anonymity != null) {
            false
        } else {
            "1" == gameMaxFruit
        }
    }

    override fun isGameMaxSlotGame(): Boolean {
        return if (anonymity != null) {
            false
        } else {
            "1" == gameMaxSlotgame
        }
    }

    override fun isGameMaxGoldenFlower(): Boolean {
        return if (anonymity != null) {
            false
        } else {
            "1" == gameMaxGoldenflower
        }
    }

    override fun isGameMaxNumber(): Boolean {
        return if (anonymity != null) {
            false
        } else {
            "1" == gameMaxFastthree
        }
    }

    override fun getAnnTextColor(): Int {
        return Color.parseColor("#81E6E0")
    }

    override fun getTextColor(): Int {
        return ColorRes2.white
    }

    override fun getNameColor(): Int {
        // Only gender 2 gets the woman colour; 0, 1 and any other value fall back to the man
        // colour.
        return if (gender == 2) ColorRes2.room_msg_name_color_gender_woman else ColorRes2.room_msg_name_color_gender_man
    }

    /**
     * Ward levels 1 to 3 take priority over gender; gender values other than 1 and 2 return a span
     * with no shadow layer set.
     */
    override fun getNameShadowColorSpan(context: Context): ShadowColorSpan {
        var shadowColorSpan: ShadowColorSpan = ShadowColorSpan()
        if (isShowWardLevel()) {
            when(wardData?.level) {
                1 -> shadowColorSpan.setShadowLayer(2F, 0F, 2F, context.resources.getColor(ColorRes2.room_msg_ward_nickname_shadow_color1))
                2 -> shadowColorSpan.setShadowLayer(2F, 0F, 2F, context.resources.getColor(ColorRes2.room_msg_ward_nickname_shadow_color2))
                3 -> shadowColorSpan.setShadowLayer(2F, 0F, 2F, context.resources.getColor(ColorRes2.room_msg_ward_nickname_shadow_color3))
            }
        } else {
            when (gender) {
                1 -> shadowColorSpan.setShadowLayer(2F, 0F, 2F, context.resources.getColor(ColorRes2.room_msg_name_color_gender_man_shadow))
                2 -> shadowColorSpan.setShadowLayer(2F, 0F, 2F, context.resources.getColor(ColorRes2.room_msg_name_color_gender_woman_shadow))
            }
        }
        return shadowColorSpan
    }

    /**
     * Every case gets the same black30 shadow with radius 2 and dy 2.
     */
    override fun getContentShadowColorSpan(context: Context): ShadowColorSpan {
        var shadowColorSpan: ShadowColorSpan = ShadowColorSpan()
        if (isShowWardLevel()) {
            shadowColorSpan.setShadowLayer(2F, 0F, 2F, context.resources.getColor(ColorRes2.black30))
        } else {
            shadowColorSpan.setShadowLayer(2F, 0F, 2F, context.resources.getColor(ColorRes2.black30))
        }
        return shadowColorSpan
    }

    override fun isAdmin(): Boolean {
        return "1" == adminFlag
    }

    /**
     * Character offsets shared between getSpannableString and its branches; each render path
     * resets them before placing spans.
     */
    private var begin = 0
    private var end = 0
    protected fun getSysImgSpan(context: Context?): CenterImageSpan {
        // Bounds start 2dp from the left and span 22dp wide and 14dp tall, so the icon sits at
        // 2..24dp horizontally.
        val dr: Drawable? = ResourcesCompat.getDrawable(context!!.resources, DrawableIds.ic_room_sys_msg, null);
        if (dr != null) {
            dr?.setBounds(ScreenUtil.dp2px(2), 0, ScreenUtil.dp2px(2) + ScreenUtil.dp2px(22), ScreenUtil.dp2px(14))
        }
        return CenterImageSpan(dr, 1)
    }

    fun hideMsg(): Boolean {
        return MSG_SHOW_STATUS_HIDE == msgShow
    }

    private fun getRankImgSpan(context: Context): CenterImageSpan {
        val dr: Drawable? = ResourcesCompat.getDrawable(context.resources, DrawableIds.ic_room_rank_msg, null)
        if (dr != null) {
            dr?.setBounds(ScreenUtil.dp2px(2), 0, ScreenUtil.dp2px(2) + ScreenUtil.dp2px(64), ScreenUtil.dp2px(20))
        }
        return CenterImageSpan(dr, 1)
    }

    fun isShowSysMsgIcon(): Boolean {
        return isSystemMsg() && isRank == 0 && isFirework == 0
    }

    private fun isSystemMsg(): Boolean {
        // Note that uid 10000 is neither a system sender here nor a user in getSpannableString,
        // which tests uid > 10000, so it renders the system prefix without the system icon.
        return uid < 10000L
    }

    // 靓号标识
    private fun isNiceNumber(): Boolean {
        // Null or empty counts as no nice number; optString in init yields an empty string when
        // nice_number is missing.
        return if (niceNumber?.isNotEmpty() == true) {
            true
        } else false
    }

    // 贡献等级为1~3时才显示
    private fun isShowContribute(): Boolean {
        // Accepts topLevel 1, 2 or 3 only.
        return 1 <= topLevel && topLevel < 4
    }

    protected fun isShowWardLevel(): Boolean {
        return (wardData != null && 1 <= wardData!!.level && wardData!!.level < 4)
    }

    override fun isShowVipLevel():Boolean {
        if (anonymity != null) {
            return false
        } else if (vipData == null) {
            return false
        }
        // A level of "0", compared ignoring case, or a null level hides the VIP badge.
        return vipData?.level != null && !"0".equals(vipData?.level, true)
    }

    /**
     * Two spaces placed after the system and rank icons so the content does not touch them.
     */
    private val senderNameLeftEmpty: String = "  "

    private fun setTagListData() {
        // pkFangStr is set by getSpannableString just before this call; the icon shows our side
        // when the message's roomId matches the current live room, and the opposing side
        // otherwise.
        if (pkFangStr.isNotEmpty()) {
            if (roomId == CommonApp.liveBridge?.roomId) {
                chatMsgUserTagList.add(ChatMsgUserTag(pkFangStr, 0, 0, 0, "", DrawableIds.icon_wofang, ""))
            } else {
                chatMsgUserTagList.add(ChatMsgUserTag(pkFangStr, 0, 0, 0, "", DrawableIds.icon_difang, ""))
            }
        }

        if (isAdmin()) {
            chatMsgUserTagList.add(ChatMsgUserTag("admin", 0, 0, 0, "", DrawableIds.ic_group_admin, ""))
        }

        // 新用户
        if (ChannelLibrary.getCName() == "mimi") {
            if (isNewUsr > 0) {
                chatMsgUserTagList.add(ChatMsgUserTag("isNewUsrMsg", 0, 0, 0, "", DrawableIds.ic_user_tag_new, ""))
            }
        }
        // For room_in messages, wealth levels 0 and 1 get no badge; every other type always gets
        // one.
        if (wealthLevel > 1 || type != "room_in") {
            // The index is capped at the last array slot; for example, level 50 with 40 images
            // uses index 39.
            val index = wealthLevel.coerceAtMost(ImageRes.imageWealthRes.size - 1)
            val resId = ImageRes.imageWealthRes[index]
            chatMsgUserTagList.add(ChatMsgUserTag("lv", 0, 0, 0, "", resId, ""))
        }
        if (luckyLevel >= 1) {
            chatMsgUserTagList.add(ChatMsgUserTag("lv", 90, 42, 0, "", ImageRes.getLuckyIcon(luckyLevel), ""))
        }

        chatMsgUserTagList.addAll(honorTags)
        if (CommonApp.configProvider?.cName == "mimi" && isShowVipLevel()) {
            // The level is non-null here because isShowVipLevel has already checked it.
            chatMsgUserTagList.add(ChatMsgUserTag("vip", 0, 0, 0, "", ImageRes.getVipLevel14DP(vipData!!.level), "vip_${vipData?.level}"))
        }
        if (isShowContribute()) {
            // Capped like the wealth index, but isShowContribute already limits topLevel to 1 to
            // 3.
            val index = topLevel.coerceAtMost(ImageRes.imageContributeLevelRes.size - 1)
            val resId = ImageRes.imageContributeLevelRes[index]
            chatMsgUserTagList.add(ChatMsgUserTag("contributeLevel", 0, 0, 0, "", resId, ""))
        }
        if (CommonApp.configProvider?.cName == "mimi" && isShowWardLevel()) {
            chatMsgUserTagList.add(ChatMsgUserTag("ward", 60, 60, 0, "", ImageRes.getWardLevel(wardData!!.level), ""))
        }
        if (isNiceNumber()) {
            chatMsgUserTagList.add(ChatMsgUserTag("niceNumber", 42, 42, 0, "", DrawableIds.ic_nice_number_msg, ""))
        }
    }


    var fromUid: String? = null
    var createdAtMs: Long = 0L

    private var contentValue: String? = null

    // 赋值时按资源键翻译
    override var content: String?
        get() = contentValue
        set(value) {
            contentValue = TranslateResource.getStringResources(value)
        }

    fun setContent(content: String?, translate: Boolean) {
        if (translate) {
            contentValue = TranslateResource.getStringResources(content)
        } else {
            contentValue = content
        }
    }


    var roadType: Int = 1
    var inRoom: String? = null
    var roomRoadType: String? = null

    var roomChatBubble: String? = ""

    var time: Int = 0

    var toUid: String? = null
    /*房间消息*/
    private var formattedContent: String? = null
    var anonymity: Anonymity? = null

    var isNewUsr = 0
    var uid: Long = 0
    private var niceNumber: String? = null
    var spanClick = false

    var avatarFrame: AvatarFrame? = null

    var wealthLevel = 0
    var recentWealthLevel = 0

    var liveLevel = 0

    var luckyLevel = 0

    // 发送者头像
    var avatar: String = ""

    var gender: Int = 0
    private var adminFlag: String? = null

    var gameMaxFastthree: String? = null
    var gameMaxFruit: String? = null
    var gameMaxGoldenflower: String? = null
    var gameMaxSlotgame: String? = null

    var vipData: VipData? = null
    var wardData: WardData? = null
    private var isRank: Int = 0
    private var isFirework: Int = 0
    var senderName = ""
    var liveNextLevel: Int = 0
    var liveLevelPercent: String? = null
    var topLevel: Int = 0
    var clubLevel: Int = 0
    var clubName: String? = null
    var dataType: String = ""
    var animation: String? = null
    var isCanBeReplaced: Boolean = false
    private var pkFangStr = ""
    private var msgShow = ""

    /**
     * This block runs after every property initializer above it, because Kotlin runs initializers
     * in declaration order; declaring a field below it would reset the parsed value to its
     * default.
     */
    init {
        chatMsgUserTagList.clear()
        pkFangStr = ""
        roomChatBubble = ""

        // Any JSON or decode failure is only logged, so fields parsed before the failure keep
        // their values and the rest keep their defaults.
        try {
            if (jsonData.isNotEmpty()) {
                jsonData.let { JSONObject(it) }?.let {

                    if (it.has("formatted_content")) {
                        // The server sends this field URL-encoded, so it is decoded as UTF-8
                        // before being stored.
                        formattedContent = URLDecoder.decode(it.getString("formatted_content"), "UTF-8")
                    }
                    if (it.has("created_at_ms")) {
                        createdAtMs = it.optLong("created_at_ms")
                    }

                    if (it.has("from")) {
                        val otherObj: JSONObject = it.getJSONObject("from")
                        // opt returns null only when the key is absent, so a missing
                        // room_chat_bubble keeps the empty default set above.
                        if (otherObj != null && otherObj.opt("room_chat_bubble") != null) {
                            otherObj?.optString("room_chat_bubble")?.let {
                                roomChatBubble = it
                            }
                        }
                        if (otherObj.has("anonymity")) {
                            otherObj.optString("anonymity")?.let {
                                anonymity = JSONUtil.fromJSON(it, Anonymity::class.java)
                            }
                        }
                        // optInt and optString give 0 or an empty string for missing keys, so an
                        // absent field clears rather than fails.
                        isNewUsr = otherObj.optInt("is_new_usr")
                        uid = otherObj.optLong("uid")
                        senderName = otherObj.optString("nickname")
                        niceNumber = otherObj.optString("nice_number")
                        avatar = otherObj.optString("avatar")
                        if (otherObj.has("avatar_frame")) {
                            otherObj.optString("avatar_frame")?.let {
                                avatarFrame = JSONUtil.fromJSON(it, AvatarFrame::class.java)
                            }
                        }
                        wealthLevel = otherObj.optInt("wealth_level")
                        recentWealthLevel = otherObj.optInt("recent_wealth_level")
                        liveLevel = otherObj.optInt("live_level")
                        luckyLevel = otherObj.optInt("lucky_level")
                        gender = otherObj.optInt("gender")
                        adminFlag = otherObj.optString("is_admin")
                        gameMaxFastthree = otherObj.optString("game_max_fastthree")
                        gameMaxFruit = otherObj.optString("game_max_fruit")
                        gameMaxGoldenflower = otherObj.optString("game_max_goldenflower")
                        gameMaxSlotgame = otherObj.optString("game_max_slotgame")
                        if (otherObj.has("vip_data"))
                            vipData = JSONUtil.fromJSON(otherObj.getString("vip_data"), VipData::class.java)
                        if (otherObj.has("ward_data"))
                            wardData = JSONUtil.fromJSON(otherObj.getString("ward_data"), WardData::class.java)
                        if(otherObj.has("honor_tags"))
                            // Stored for setTagListData, which appends these tags on each render.
                            honorTags = JSONUtil.fromJSONArray(otherObj.getString("honor_tags"), ChatMsgUserTag::class.java)
                        liveNextLevel = otherObj.optInt("live_next_level")
                        liveLevelPercent = otherObj.optString("live_level_percent")
                        topLevel = otherObj.optInt("top_level")
                        clubLevel = otherObj.optInt("club_level")
                        clubName = otherObj.optString("club_name")
                    }

                    if (it.has("animation")) {
                        animation = it.getString("animation")
                    }
                    // The nested data object holds rendering flags; its inner data object carries
                    // msg_show, which hideMsg compares with "hide".
                    if (it.has("data")) {
                        val jdata = it.getJSONObject("data")
                        if (jdata.has("is_firework")) {
                            isFirework = jdata.optInt("is_firework")
                        }
                        if (jdata.has("is_rank")) {
                            isRank = jdata.optInt("is_rank")
                        }
                        // 是否可被替换：1可被替换
                        isCanBeReplaced = jdata.optInt("isCanBeReplaced") == 1
                        dataType = jdata.optString("type")
                        val datas = jdata.optJSONObject("data")
                        if (datas != null && datas.has("msg_show")) {
                            msgShow = datas.optString("msg_show")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getSpannableString(context: Context): SpannableStringBuilder? {
        // Clearing first stops tags from piling up when the same entity is rendered more than
        // once.
        chatMsgUserTagList.clear()
        var spannableString: SpannableString
        val builder: SpannableStringBuilder
        var tmpMsg = ""
        // A user sender gets a clickable name span; senders at or below 10000 take the
        // icon-placeholder path in the else branch.
        if (uid > 10000L) {
            if (anonymity != null) {
                // The anonymous prefix gets only a colour span: no click target and no tags.
                tmpMsg = "${TranslateResource.getStringResources("mystery_man")}${anonymity?.nameNumber}: "
                spannableString = SpannableString(tmpMsg)
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, ColorRes2.anonymityName_color)), 0, tmpMsg.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder = SpannableStringBuilder(spannableString)
            } else {
                tmpMsg = " ${senderName}: "
                if("bullet" == type) {
                    begin = 0
                    // Bullet messages drop the leading space and skip tag building, so
                    // chatMsgUserTagList stays empty.
                    tmpMsg = "${senderName}:"
                    spannableString = SpannableString(tmpMsg)
                } else {
                    pkFangStr = ""
                    val iLiveBridge = CommonApp.liveBridge
                    // Only room_text and gift messages get a PK side tag, and only while the live
                    // bridge reports an active PK.
                    if(iLiveBridge != null && iLiveBridge.inPk() && ("room_text" == type || "gift" == type)) {
                        pkFangStr = "pkFang"
                    }
                    begin = 0
                    end = 0
                    setTagListData()
                    spannableString = SpannableString(tmpMsg)
                }
                // The click span covers the whole prefix; for example, sender "Ann" gives " Ann:
                // ", so begin 0 and end 6.
                end = begin + tmpMsg.length
                // 对需要处理的文本，进行点击事件的相关处理。主要是针对显示的文本进行
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Set so that whoever handles the row click can tell that the name was
                        // tapped.
                        spanClick = true

                        CommonApp.iBridgeListener?.routeUrl(context,"lannevex://user_card?uid=${uid}")
                    }

                    // 针对文本的ds.setUnderlineText 除去下划线的设置
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Reapplies the gender name colour because ClickableSpan's default draw
                        // state would otherwise use the link colour.
                        ds.color = context.resources.getColor(getNameColor())
                        ds.isUnderlineText = false
                    }
                }, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                begin = end
                builder = SpannableStringBuilder(spannableString)
            }
        } else {
            begin = 0
            end = 0
            var sysMsg = if (isShowSysMsgIcon()) "sysMsg" else ""

            var rankMsg = if (isRank == 1) "rankMsg" else ""
            // The placeholder words exist only to be covered by image spans; with both icons,
            // "sysMsg" spans 0..6 and "rankMsg" spans 6..13, followed by the two spaces.
            tmpMsg = sysMsg + rankMsg + senderNameLeftEmpty

            spannableString = SpannableString(tmpMsg)
            if (isShowSysMsgIcon()) {
                end = begin + sysMsg.length
                spannableString.setSpan(getSysImgSpan(context), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                begin = end
            }
            if (isRank == 1) {
                end = begin + rankMsg.length
                spannableString.setSpan(getRankImgSpan(context), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                begin = end
            }
            builder = SpannableStringBuilder(spannableString)
        }
        // The base implementation returns null, so nothing is appended unless the method is
        // overridden.
        val contentSpannableString: SpannableString? = getContentSpannableString(context)
        if (contentSpannableString != null) {
            builder.append(contentSpannableString)
        }
        return builder
    }

    /**
     * Open for subclasses to supply the message body that follows the prefix.
     */
    override fun getContentSpannableString(context: Context): SpannableString? {

        return null
    }
}
