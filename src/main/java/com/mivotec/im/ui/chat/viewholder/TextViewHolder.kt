/*
 * Renders one chat text message inside a recycled list row, choosing between server-formatted
 * HTML, work-order card layouts, and plain or templated text with an optional reply quote,
 * translation and links. onBind and onBindPayloads pick the right or left side. setLeft and
 * setRight then either add an HTMLTextView or fall back to setView, which inflates the text layout
 * into the message container. Within one bind, setView clears iconStyleMap, getSpannableString
 * fills it with placeholder indices, and setIconStyle reads it to swap those placeholders for
 * loaded icons, so the three must run in that order. Asynchronous callbacks for translation, icon
 * loading and card network requests capture or compare the bound message, because the holder may
 * be rebound before they finish.
 */
package com.mivotec.im.ui.chat.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams

import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.open.IMHelper
import com.mivotec.im.open.config.IMConfigCenter
import com.mivotec.im.ui.group.GroupChatActivity
import com.mivotec.im.vo.DataType
import com.mivotec.im.vo.Direct
import com.belviria.CommonApp
import com.belviria.common.activity.webview.Clickable
import com.belviria.common.activity.webview.H5
import com.belviria.common.constants.CreateInType
import com.belviria.common.extension.onClick
import com.belviria.common.intface.ITranslateResult
import com.belviria.common.net.uploadlog.CrashReportHelper
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.utils.CustomTextUtil
import com.belviria.common.utils.DateFormatUtil
import com.belviria.common.utils.EmojiUtil
import com.belviria.common.utils.HyperLinkHelper
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.Log
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.TranslateUtil
import com.belviria.common.widget.simpleratingbar.OnRatingChangedListener
import com.belviria.common.widget.simpleratingbar.SimpleRatingBar
import com.selrolix.htmltextview.HTMLTextView
import com.model.IconStyle
import com.model.ReceiveData
import com.model.UIMessage
import com.noober.background.drawable.DrawableCreator

import app.resources.ColorRes2
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds

import org.json.JSONObject

import java.util.regex.Pattern

/**
 * The click callback is kept as a property so quote taps in setView can forward to it. The
 * long-click callback is handed to the base class. Both receive the view, the bound message and
 * positionValue.
 */
class TextViewHolder(
    parent: ViewGroup,
    messageLongClickCallBack: ((View, UIMessage, Int) -> Unit)?,
    var messageOnClickCallBack: ((View, UIMessage, Int) -> Unit)? = null
) :
    BaseMessageViewHolder(
        parent,
        MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        messageLongClickCallBack
    ) {

    /**
     * Decides on each bind whether to hide translation, show a stored translation, or show a
     * translate button whose click fetches one. A successful result is written both onto the
     * in-memory message data and into the stored message's extra JSON. The next bind of the same
     * message therefore takes the stored-translation branch instead of showing the button.
     */
    private fun doTranslateLogic(tvMsgText: TextView, tvTranslateText: TextView, divideLine: View) {
        //消息翻译相关设置--逻辑判断
        if (EmojiUtil.isSingleEmoji(message.content?:"")) {
            //如果是单独的emoji表情，不处理
            binding.tvTranslate.visibility = View.GONE
        } else {
            // A non-empty translateContent means a translation already exists, possibly from an
            // earlier click on this message. The spinner and button are hidden and the result is
            // shown under the divider.
            if (!message.messageData?.data?.translateContent.isNullOrEmpty()) {
                //已有翻译结果，直接显示
                binding.ivTranslating.visibility = View.GONE
                binding.tvTranslate.visibility = View.GONE
                tvTranslateText.visibility = View.VISIBLE
                divideLine.visibility = View.VISIBLE

                tvTranslateText.text = message.messageData?.data?.translateContent
            } else {
                //没有本地翻译时，消息语言与目标语言不同且内容不为空才显示翻译按钮
                if (TranslateUtil.from(message.messageData?.lang) != TranslateUtil.to() && !message.content.isNullOrEmpty()) {
                    binding.tvTranslate.visibility = View.VISIBLE
                    // The click hides the button and shows the progress indicator before the
                    // request starts, so the hidden button cannot be tapped again while a request
                    // runs.
                    binding.tvTranslate.onClick {
                        binding.tvTranslate.visibility = View.GONE
                        binding.ivTranslating.visibility = View.VISIBLE

                        // The text sent for translation is what the message view currently shows,
                        // which for templated messages is the substituted text. Raw content is
                        // used only when the view is empty; the !! relies on the earlier non-empty
                        // check of content.
                        val translateText = if (tvMsgText.text.isNullOrEmpty()) {
                            message.content!!
                        } else {
                            tvMsgText.text.toString()
                        }

                        // The message is captured now because the holder may be rebound to another
                        // message before the callback arrives.
                        val targetMessage = message
                        TranslateUtil.translateText(tvTranslateText.context, translateText, CreateInType.CHAT_ACTIVITY.value, object : ITranslateResult {
                            // On failure the spinner is swapped back for the button so the user
                            // can tap again; nothing is stored.
                            override fun onError(error: String) {
                                binding.ivTranslating.visibility = View.GONE
                                binding.tvTranslate.visibility = View.VISIBLE
                            }

                            override fun onTranslateSuccess(translateResult: String) {
                                // The result is saved on the captured message even if the row now
                                // shows another one, so it appears when that message is bound
                                // again.
                                targetMessage.messageData?.data?.translateContent = translateResult

                                // This is an identity comparison: the views are updated only while
                                // this holder is still bound to the same message object.
                                if (message === targetMessage) {
                                    binding.ivTranslating.visibility = View.GONE
                                    binding.tvTranslate.visibility = View.GONE
                                    divideLine.visibility = View.VISIBLE
                                    tvTranslateText.visibility = View.VISIBLE
                                    tvTranslateText.text = translateResult
                                }

                                //更新数据库
                                IMHelper.getMessageByID(targetMessage.sdk_msg_id) {
                                    if (it != null) {
                                        val jsonObject = JSONObject()
                                        jsonObject.put("translateContent", translateResult)
                                        IMHelper.updateMessageExtra(it.messageId, jsonObject.toString())
                                    }
                                }
                            }
                        })
                    }
                } else {
                    binding.tvTranslate.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds a wrap-content HTMLTextView showing formatted_content. Its click listener receives a
     * JSON string expected to hold an action string and a params object. That pair is turned into
     * a Clickable and performed. Malformed JSON or missing keys throw inside runCatching, and the
     * click then has no effect.
     */
    private fun getHtmlTextView(formatted_content: String): HTMLTextView {
        return HTMLTextView(parent.context).apply {
            setOnClickListener { _, js ->
                runCatching {
                    val jsonObject = JSONObject(js)
                    val action = jsonObject.getString("action")
                    val params = jsonObject.getJSONObject("params")
                    // The Clickable gets a fixed "title" and 0 for its other arguments; only
                    // action and params come from the clicked element.
                    val clickable = Clickable(action, "title", params, 0)
                    clickable.performClick(context)
                }
            }
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            text = formatted_content
        }
    }

    /**
     * Maps the character index of each icon placeholder dot, in the text built by
     * getSpannableString, to its icon style. It is created lazily, cleared at the start of each
     * setView and read by setIconStyle. Because the index is the key, two placeholders that
     * resolve to the same index keep only the last style.
     */
    private var iconStyleMap: HashMap<Int, IconStyle>? = null


    /**
     * 获取`SpannableString`
     *
     * @return `SpannableString`
     */
    private fun getSpannableString(context: Context, receiveData: ReceiveData?, content: String?): SpannableString? {
        // Fills {key} placeholders in the content from the custom JSON and styles each substituted
        // text; returns null when there is no data or no content. Example: content "Tap {a} now"
        // with custom {"a":{"text":"here","action":"x"}} becomes "Tap here now", and indices 4 to
        // 8 get a clickable span routing x. Substitution happens first on a plain String, and
        // spans are attached afterwards by searching the final text.
        receiveData?.data?.run {
            if (content.isNullOrEmpty()) return null
            val customJsonStr = custom
            // The content may itself be a resource key. When TranslateResource yields a non-empty
            // string, that string replaces the content before placeholders are searched.
            val transContent = TranslateResource.getStringResources(content)
            val jsonObjectList = arrayListOf<JSONObject>()
            var newText = if (transContent.isNotEmpty()) transContent else content
            // Matches a brace pair with no closing brace inside and captures the key. The matcher
            // keeps scanning the text as it was before any replacement, because newText is
            // reassigned to a new String while the matcher holds the old one.
            val pattern = Pattern.compile("\\{([^}]*)\\}")
            val matcher = pattern.matcher(newText)
            while (matcher.find()) {
                val customText = matcher.group(1)
                Log.e("TextViewHolder", "======groupCount====" + matcher.group(1))
                // The custom JSON is parsed again for every match. Keys absent from it leave their
                // placeholder in the text. A parse failure propagates to the catch in setView.
                if (customJsonStr != null) {
                    val customJsonObject = JSONObject(customJsonStr)
                    if (!customText.isNullOrEmpty() && customJsonObject.has(customText)) {
                        val jsonObject = customJsonObject.getJSONObject(customText)
                        var realText = jsonObject.optString("text")
                        val trans = jsonObject.optInt("trans")
                        val jsonStyleStr = jsonObject.optString("icon_style")
                        // trans == 1 marks text that is itself a resource key to be looked up; any
                        // other value, or a missing field, keeps the literal text.
                        if (trans == 1) {
                            realText = TranslateResource.getStringResources(realText)
                        }
                        Log.e("TextViewHolder", "=====customText======" + customText)
                        Log.e("TextViewHolder", "=====realText======" + realText)
                        //有图标样式时在文案前加"."，作为图标的占位字符
                        realText = if (jsonStyleStr.isNotEmpty()) ".$realText" else realText
                        // String.replace substitutes every occurrence of this placeholder at once.
                        newText = newText.replace("{${customText}}", realText)
                        jsonObjectList.add(jsonObject)
                        //记录图标样式及其位置
                        if (jsonStyleStr.isNotEmpty()) {
                            // The stored index is the first occurrence of the dotted text in the
                            // text built so far, so it points at the placeholder dot. For example,
                            // "Tap {a}" with text "here" and an icon style gives "Tap .here" and
                            // key 4. Matches are handled left to right, so later substitutions
                            // only change text after this index. runCatching drops the entry if
                            // the style JSON cannot be converted or yields null.
                            runCatching {
                                if (iconStyleMap == null) iconStyleMap = hashMapOf()
                                iconStyleMap?.put(
                                    newText.indexOf(realText),
                                    (if (jsonStyleStr.isEmpty()) null else JSONUtil.fromJSON(jsonStyleStr, IconStyle::class.java))!!
                                )
                            }
                        }
                    }
                }
            }
            // Spans are attached to a SpannableString, whose characters are fixed but which still
            // accepts setSpan.
            val spannableString = SpannableString(newText)
            jsonObjectList.forEach {
                // An entry with an action becomes a clickable span. An entry without one becomes a
                // plain color span. Both use the style color when given, or
                // ColorRes2.main_color_purple otherwise.
                val action = it.optString("action")
                if (!action.isNullOrEmpty()) {
                    var realText = it.optString("text")
                    val trans = it.optInt("trans")
                    if (trans == 1) {
                        realText = TranslateResource.getStringResources(realText)
                    }
                    val style = it.optJSONObject("style")
                    val colorStr = style?.optString("color") ?: ""
                    // The text is derived again, translated when trans is 1, and located with
                    // indexOf, which returns the first occurrence. For icon entries this is the
                    // text after the dot. The start skips leading whitespace: for " here" found at
                    // 3, start is 4 and the span ends at 4 plus the trimmed length 4, which is 8.
                    val start = spannableString.indexOf(realText).let { if (it >= 0) it + realText.length - realText.trimStart().length else it }
                    Log.e("TextViewHolder", "===realText=${realText}, start===$start")
                    val clickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Taps are forwarded to CommonApp.iBridgeListener with the action as
                            // the route; when no listener is set, nothing happens.
                            CommonApp.iBridgeListener?.routeUrl(context, action)
                        }

                        // Keeps the default paint state but turns off fake bold and underline, and
                        // draws in the style color or the default purple.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isFakeBoldText = false
                            ds.color = if (colorStr.isNotEmpty()) {
                                Color.parseColor(colorStr)
                            } else {
                                ContextCompat.getColor(context, ColorRes2.main_color_purple)
                            }
                            ds.isUnderlineText = false
                        }
                    }
                    //可点击范围不包含文案首尾的空白
                    spannableString.setSpan(clickableSpan, start, start + realText.trim().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    var realText = it.optString("text")
                    val trans = it.optInt("trans")
                    if (trans == 1) {
                        realText = TranslateResource.getStringResources(realText)
                    }
                    val style = it.optJSONObject("style")
                    val colorStr = style?.optString("color") ?: ""
                    // The plain color span covers the untrimmed text, starting at its first
                    // occurrence.
                    spannableString
                        .setSpan(
                            ForegroundColorSpan(if (colorStr.isNotEmpty()) Color.parseColor(colorStr) else ContextCompat.getColor(context, ColorRes2.main_color_purple)),
                            spannableString.indexOf(realText),
                            spannableString.indexOf(realText) + realText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                }
            }
            return spannableString
        }
        return null
    }

    /**
     * Runs the base bind first, then builds the content on the side named by uiMessage.direct. Any
     * other direct value, including null, takes the left side.
     */
    override fun onBind(messageList: MutableList<UIMessage>, uiMessage: UIMessage, position: Int, avatar: String, leftVipLevel: String, rightVipLevel: String, isGroupMessage: Boolean) {
        super.onBind(messageList, uiMessage, position, avatar, leftVipLevel, rightVipLevel, isGroupMessage)
        //发送状态的底部间距
        binding.sendStatus.updateLayoutParams<LinearLayout.LayoutParams> { bottomMargin = ScreenUtil.dp2px(6) }
        if (Direct.RIGHT.value == uiMessage.direct) {
            setRight()
        } else {
            setLeft()
        }
    }

    /**
     * Payload rebinds choose the side by comparing the sender uid with Login.uid, whereas onBind
     * uses direct.
     */
    override fun onBindPayloads(message: UIMessage, avatar: String, leftVipLevel: String, rightVipLevel: String) {
        super.onBindPayloads(message, avatar, leftVipLevel, rightVipLevel)
        if (message.uid == Login.uid) {
            setRightPayloads()
        } else {
            setLeftPayloads()
        }
    }

    /**
     * Shows the left panel and hides the right one. Non-empty formatted_content removes the
     * container's bubble background and padding and adds an HTMLTextView; otherwise the plain-text
     * path runs. Because apply returns its receiver, the elvis fallbacks fire only on null.
     * leftOld therefore runs exactly once whether data is null, formatted_content is null, or it
     * is empty.
     */
    override fun setLeft() {
        super.setLeft()
        binding.rightPanel.visibility = View.GONE
        binding.leftPanel.visibility = View.VISIBLE

        message.messageData?.data?.apply {
            formatted_content?.apply {
                if (isNotEmpty()) {
                    binding.leftMessage.apply {
                        background = null
                        setPadding(0, 0, 0, 0)
                    }
                    binding.leftMessage.addView(getHtmlTextView(this))
                } else {
                    leftOld()
                }
            } ?: leftOld()
        } ?: leftOld()
    }

    /**
     * Plain-text path for received messages: restores the left bubble background, then inflates
     * and fills the text layout inside leftMessage.
     */
    private fun leftOld() {
        setLeftMessageBackground()
        setView(binding.leftMessage)
    }

    /**
     * Mirror of setLeft for the right side. It also loads the logged-in user's avatar into
     * rightAvatar with a requested size of 168 by 168.
     */
    override fun setRight() {
        super.setRight()
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.VISIBLE
        ImageLoader.displayImage(binding.rightAvatar.context, Login.avatar, binding.rightAvatar, 168, 168)
        message.messageData?.data?.apply {
            formatted_content?.apply {
                if (isNotEmpty()) {
                    binding.rightMessage.apply {
                        background = null
                        setPadding(0, 0, 0, 0)
                    }
                    binding.rightMessage.addView(getHtmlTextView(this))
                } else {
                    rightOld()
                }
            } ?: rightOld()
        } ?: rightOld()
    }

    /**
     * Plain-text path for the right side, using the right bubble background and rightMessage as
     * the container.
     */
    private fun rightOld() {
        setRightMessageBackground()
        setView(binding.rightMessage)
    }


    /**
     * Replaces each recorded placeholder dot with its icon once the image loads, skipping negative
     * indices (text not found). Each drawable is bounded to its intrinsic size and set as a
     * baseline-aligned ImageSpan over the single character at the index. For example, index 4
     * covers 4 to 5 in "Tap .here".
     */
    private fun setIconStyle(tvMsgText: TextView, spannableString: SpannableString?) {
        if (spannableString == null || spannableString.isEmpty()) return
        if (!iconStyleMap.isNullOrEmpty()) {
            iconStyleMap?.forEach { (index, iconStyle) ->
                //设置图标文案
                if (index >= 0) {
                    ImageLoader.loadImage(tvMsgText.context, iconStyle.icon) { drawable ->
                        drawable?.let {
                            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                            val imageSpan = ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE)
                            spannableString.setSpan(imageSpan, index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // The load is asynchronous, so by now the view may show another
                            // message or a rewrapped copy of this text. The span is applied only
                            // if the displayed characters still equal this text. It goes directly
                            // onto the shown Spannable when there is one; otherwise this
                            // SpannableString is set again.
                            val current = tvMsgText.text
                            if (current.toString() == spannableString.toString()) {
                                if (current is Spannable) {
                                    current.setSpan(imageSpan, index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                } else {
                                    tvMsgText.text = spannableString
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the text-message body inside root. It clears icon state, inflates the layout, and
     * sets text colors and translation controls. It then fills either a work-order card
     * (DATA_CARD) or templated or plain text with an optional reply quote, and finally adds URL
     * spans and long-press handling. SetTextI18n is suppressed because card labels are built by
     * string concatenation.
     */
    @SuppressLint("SetTextI18n")
    private fun setView(root: ViewGroup) {
        // Must run before getSpannableString so icons recorded for a previously bound message are
        // not applied to this text.
        iconStyleMap?.clear()
        // Passing root as the parent attaches the inflated layout to it, and the returned view is
        // root itself, so the lookups below search the whole container.
        val rootView = View.inflate(root.context, LayoutIds.nim_message_item_text, root)
        val tvMsgText: TextView = rootView.findViewById(ViewIds.tvMsgText)
        val tvTranslateText: TextView = rootView.findViewById(ViewIds.tvTranslateText)
        val divideLine: View = rootView.findViewById(ViewIds.divideLine)
        val cl_quote: ConstraintLayout = rootView.findViewById(ViewIds.cl_quote)
        val tvQuoteNickname: TextView = rootView.findViewById(ViewIds.tv_quote_nickname)
        val tvQuoteContent: TextView = rootView.findViewById(ViewIds.tv_quote_content)
        val ivQuotePicture: ImageView = rootView.findViewById(ViewIds.iv_quote_picture)
        val ivThumb: ImageView = rootView.findViewById(ViewIds.iv_thumb)
        val tvDuration: TextView = rootView.findViewById(ViewIds.duration)
        val ivQuotePictureIcon: ImageView = rootView.findViewById(ViewIds.iv_quote_picture_icon)
        val tvQuotePicture: TextView = rootView.findViewById(ViewIds.tv_quote_picture)

        val cl_work_order: ConstraintLayout = rootView.findViewById(ViewIds.cl_work_order)
        val tv_order_detail: TextView = rootView.findViewById(ViewIds.tv_order_detail)
        val v_order_detail_line: View = rootView.findViewById(ViewIds.v_order_detail_line)

        val tv_order_id_name: TextView = rootView.findViewById(ViewIds.tv_order_id_name)
        val tv_order_id_value: TextView = rootView.findViewById(ViewIds.tv_order_id_value)

        val tv_order_content_name: TextView = rootView.findViewById(ViewIds.tv_order_content_name)
        val tv_order_content_value: TextView = rootView.findViewById(ViewIds.tv_order_content_value)

        val tv_order_accepted_by_name: TextView = rootView.findViewById(ViewIds.tv_order_accepted_by_name)
        val tv_order_accepted_by_value: TextView = rootView.findViewById(ViewIds.tv_order_accepted_by_value)

        val tv_go_group: TextView = rootView.findViewById(ViewIds.tv_go_group)
        val tv_resolved: TextView = rootView.findViewById(ViewIds.tv_resolved)
        val tv_reopen: TextView = rootView.findViewById(ViewIds.tv_reopen)

        val cl_work_order_rating: ConstraintLayout = rootView.findViewById(ViewIds.cl_work_order_rating)
        val ratingBar: SimpleRatingBar = rootView.findViewById(ViewIds.ratingBar)
        val tv_submit: TextView = rootView.findViewById(ViewIds.tv_submit)

        //设置文字颜色
        var rightMessageColor = IMConfigCenter.getUIProvider().chatRightContentTextColor()
        // Only the exact string "right" selects the right-side color; every other direct value
        // uses the left color. Both are color resource ids, resolved without a theme.
        var textColor = if (message.direct == "right") rightMessageColor else IMConfigCenter.getUIProvider().chatLeftContentTextColor()   //文字颜色
        tvMsgText.setTextColor(ResourcesCompat.getColor(tvMsgText.resources, textColor, null))
        tvTranslateText.setTextColor(ResourcesCompat.getColor(tvMsgText.resources, textColor, null))

        //翻译
        binding.tvTranslate.text = TranslateResource.getStringResources("translate")
        // Runs before the message text is filled. The translate click reads tvMsgText only later,
        // when the text has already been set.
        doTranslateLogic(tvMsgText, tvTranslateText, divideLine)

        // Both branches require messageData and its data to be non-null; otherwise the inflated
        // layout keeps only its colors and translation state.
        message.messageData?.also { receiveData ->
            receiveData.data?.also { data ->
                if (message.data_type == DataType.DATA_CARD.value) {
                    //自定义卡片类型的文案
                    try {
                        cl_quote.visibility = View.GONE

                        // Card fields come from the data object of the raw messageJson, not from
                        // the parsed messageData. A JSON error anywhere in this branch jumps to
                        // the catch below and leaves the card partly set up.
                        val messageJson = JSONObject(message.messageJson)
                        val jsonObject = messageJson.getJSONObject("data")
                        val cardType = jsonObject.optString("type")
                        val score = jsonObject.optInt("grade")
                        val groupId = jsonObject.optString("jump_group_id")
                        val groupName = jsonObject.optString("jump_group_name")
                        val order_id_key = jsonObject.optString("order_id_key")
                        val order_id = jsonObject.optString("order_id")
                        val order_content_key = jsonObject.optString("order_content_key")
                        val order_content_value = jsonObject.optString("order_content")
                        val order_handler_key = jsonObject.optString("order_handler_key")
                        val order_handler_value = jsonObject.optJSONArray("order_handler")
                        val left_button = jsonObject.optJSONObject("left_button")
                        val left_button_s1 = left_button?.optString("text")//左侧按钮文案（跳群、已解决、评价提交按钮共用）
                        val right_button = jsonObject.optJSONObject("right_button")
                        val right_button_s2 = right_button?.optString("text")//右侧按钮文案（重新打开按钮）
                        val finished_detail = jsonObject.optJSONObject("finished_detail")
                        val finished_detail_s1 = finished_detail?.optString("text")
                        val finished_detail_trans = finished_detail?.optString("trans")

                        // Handler names are joined with a trailing space after each: ["A","B"]
                        // gives "A B ". An absent array leaves an empty string.
                        var order_handler_value_string = ""
                        order_handler_value?.apply {
                            for (i in 0 until length()) {
                                order_handler_value_string += "${get(i)} "
                            }
                        }

                        //群发消息里面标识是否被关闭
                        var isResolved = false
                        // isResolved is read from data.isResolved inside the message's extra JSON.
                        // An empty or missing extra, or a missing flag, counts as not resolved; a
                        // non-JSON extra throws into the catch.
                        val extra = message.extra
                        if (!extra.isNullOrEmpty()) {
                            val jsonObject = if (extra.isNotEmpty()) {
                                JSONObject(extra).optJSONObject("data")
                            } else null

                            isResolved = jsonObject?.optBoolean("isResolved") ?: false
                        }

                        // card_1 shows order details with a button to the group. card_2 adds a
                        // detail line plus resolve and reopen buttons. card_3 shows only the
                        // rating panel. Any other type leaves each view with its inflated
                        // visibility.
                        when (cardType) {
                            "card_1" -> {
                                cl_work_order.visibility = View.VISIBLE
                                cl_work_order_rating.visibility = View.GONE
                                tv_order_detail.visibility = View.GONE
                                v_order_detail_line.visibility = View.GONE
                                tv_go_group.visibility = View.VISIBLE
                                tv_resolved.visibility = View.GONE
                                tv_reopen.visibility = View.GONE
                                // Labels are resource keys looked up through TranslateResource and
                                // suffixed with a full-width colon.
                                tv_order_id_name.text = "${TranslateResource.getStringResources(order_id_key)}："
                                tv_order_id_value.text = order_id
                                tv_order_content_name.text = "${TranslateResource.getStringResources(order_content_key)}："
                                tv_order_content_value.text = order_content_value
                                tv_order_accepted_by_name.text = "${TranslateResource.getStringResources(order_handler_key)}："
                                tv_order_accepted_by_value.text = order_handler_value_string
                                tv_go_group.text = TranslateResource.getStringResources(left_button_s1)
                                // Opens the target group's chat. If this row belongs to a
                                // GroupChatActivity, that activity is then finished.
                                tv_go_group.onClick {
                                    GroupChatActivity.toChat(tv_go_group.context, groupId, groupName)
                                    (parent.context as? GroupChatActivity)?.finish()
                                }

                                // The message line is built by CustomTextUtil from the whole
                                // messageJson, with ColorRes2.gray_1 passed as the color.
                                val customTextUtil = CustomTextUtil(message.messageJson)
                                tvMsgText.text = customTextUtil.getSpannableString(tvMsgText.context, ColorRes2.gray_1)
                            }
                            "card_2" -> {
                                cl_work_order.visibility = View.VISIBLE
                                cl_work_order_rating.visibility = View.GONE
                                tv_order_detail.visibility = View.VISIBLE
                                v_order_detail_line.visibility = View.VISIBLE
                                tv_go_group.visibility = View.GONE
                                tv_resolved.visibility = View.VISIBLE
                                tv_reopen.visibility = View.VISIBLE

                                val customTextUtil = CustomTextUtil(message.messageJson)
                                // finished_detail.trans is compared as a string; optString turns a
                                // numeric 1 into "1", so both forms select the resource lookup.
                                // The custom mapping for the detail text is data.data.custom of
                                // messageJson.
                                if (finished_detail_trans == "1") {
                                    val realText = TranslateResource.getStringResources(finished_detail_s1)
                                    val custom = jsonObject.optJSONObject("data")?.optString("custom")
                                    tv_order_detail.text = customTextUtil.getSpannableString(tv_order_detail.context, ColorRes2.gray_3, realText, custom)
                                } else {
                                    val realText = finished_detail_s1 ?: ""
                                    val custom = jsonObject.optJSONObject("data")?.optString("custom")
                                    tv_order_detail.text = customTextUtil.getSpannableString(tv_order_detail.context, ColorRes2.gray_3, realText, custom)
                                }
                                tv_order_id_name.text = "${TranslateResource.getStringResources(order_id_key)}："
                                tv_order_id_value.text = order_id
                                tv_order_content_name.text = "${TranslateResource.getStringResources(order_content_key)}："
                                tv_order_content_value.text = order_content_value
                                tv_order_accepted_by_name.text = "${TranslateResource.getStringResources(order_handler_key)}："
                                tv_order_accepted_by_value.text = order_handler_value_string
                                tv_resolved.text = TranslateResource.getStringResources(left_button_s1)
                                tv_reopen.text = TranslateResource.getStringResources(right_button_s2)

                                if (isResolved) {
                                    //已解决，隐藏操作按钮
                                    tv_resolved.visibility = View.GONE
                                    tv_reopen.visibility = View.GONE
                                } else {
                                    // When not resolved, the resolve button gets its enabled
                                    // background, text color and enabled state in code; the reopen
                                    // button keeps its layout styling.
                                    tv_resolved.background = DrawableCreator.Builder().setCornersRadius(ScreenUtil.dp2px(10)).setSolidColor(Color.parseColor("#5259F7")).build()
                                    tv_resolved.setTextColor(Color.parseColor("#ffffff"))
                                    tv_resolved.isEnabled = true
                                }
                                // Acts only inside GroupChatActivity. On success it sets
                                // data.isResolved on the parsed messageJson and stores that JSON
                                // as the message's extra, both in the database and on the bound
                                // message. It then posts the captured and currently bound messages
                                // to updateMessage. Since isResolved is read from extra's data,
                                // the next bind hides both buttons. The error callback is empty.
                                tv_resolved.onClick {
                                    if (parent.context is GroupChatActivity) {
                                        val bodyMap = mutableMapOf<String, String>()
                                        bodyMap["groupid"] = groupId
                                        val tempSdk_msg_id = this@TextViewHolder.message.sdk_msg_id
                                        val tempMessage = this@TextViewHolder.message
                                        (parent.context as GroupChatActivity).viewModel.groupQuestionFinish(bodyMap, {
                                            //网络成功

                                            messageJson.optJSONObject("data")?.put("isResolved", true)
                                            //更新数据库message表extra字段
                                            IMHelper.updateMessageExtra(tempSdk_msg_id, messageJson.toString())
                                            //更新当前message列表
                                            this@TextViewHolder.message.extra = messageJson.toString()
                                            //通知刷新
                                            (parent.context as GroupChatActivity).viewModel.updateMessage.postValue(Pair(tempMessage, this@TextViewHolder.message))
                                        }, {
                                            //网络错误
                                        })
                                    }
                                }
                                // Reopen repeats the persistence and updateMessage steps of the
                                // resolve handler, then opens the group chat for groupId.
                                tv_reopen.onClick {
                                    if (parent.context is GroupChatActivity) {
                                        val bodyMap = mutableMapOf<String, String>()
                                        bodyMap["groupid"] = groupId
                                        val tempSdk_msg_id = this@TextViewHolder.message.sdk_msg_id
                                        val tempMessage = this@TextViewHolder.message
                                        (parent.context as GroupChatActivity).viewModel.groupQuestionOpen(bodyMap, {
                                            //网络成功
                                            messageJson.optJSONObject("data")?.put("isResolved", true)
                                            //更新数据库message表extra字段
                                            IMHelper.updateMessageExtra(tempSdk_msg_id, messageJson.toString())
                                            //更新当前message列表
                                            this@TextViewHolder.message.extra = messageJson.toString()
                                            //通知刷新
                                            (parent.context as GroupChatActivity).viewModel.updateMessage.postValue(Pair(tempMessage, this@TextViewHolder.message))
                                            GroupChatActivity.toChat(tv_reopen.context, groupId, groupName)
                                        }, {
                                            //网络错误
                                        })
                                    }
                                }

                                tvMsgText.text = customTextUtil.getSpannableString(tvMsgText.context, ColorRes2.gray_1)
                            }
                            "card_3" -> {
                                cl_work_order.visibility = View.GONE
                                cl_work_order_rating.visibility = View.VISIBLE
                                tv_order_detail.visibility = View.GONE
                                v_order_detail_line.visibility = View.GONE
                                tv_go_group.visibility = View.GONE
                                tv_resolved.visibility = View.GONE
                                tv_reopen.visibility = View.GONE
                                // The submit button starts with the disabled background and in the
                                // disabled state; the rating listener below toggles it.
                                val disEnableBackground = DrawableCreator.Builder().setCornersRadius(ScreenUtil.dp2px(10)).setSolidColor(Color.parseColor("#BABDFC")).build()
                                tv_submit.background = disEnableBackground
                                tv_submit.setTextColor(Color.parseColor("#ffffff"))
                                tv_submit.isEnabled = false
                                tv_submit.text = TranslateResource.getStringResources(left_button_s1)

                                // A positive grade in the card means it was already rated, so the
                                // bar shows it read-only and submit is hidden. A zero or missing
                                // grade leaves the bar editable.
                                if (score > 0) {
                                    tv_submit.visibility = View.GONE
                                    ratingBar.isEnabled = false
                                    ratingBar.rating = score.toFloat()
                                } else {
                                    tv_submit.visibility = View.VISIBLE
                                    ratingBar.isEnabled = true
                                }

                                // Submit is enabled only while the rating is above zero; clearing
                                // the rating returns it to the disabled look.
                                ratingBar.setOnRatingChangedListener(object : OnRatingChangedListener {
                                    override fun onRatingChange(oldRating: Float, newRating: Float) {
                                        if (newRating > 0) {
                                            val enableBackground = DrawableCreator.Builder().setCornersRadius(ScreenUtil.dp2px(10)).setSolidColor(Color.parseColor("#5259F7")).build()
                                            tv_submit.background = enableBackground
                                            tv_submit.setTextColor(Color.parseColor("#ffffff"))
                                            tv_submit.isEnabled = true
                                        } else {
                                            val disEnableBackground = DrawableCreator.Builder().setCornersRadius(ScreenUtil.dp2px(10)).setSolidColor(Color.parseColor("#BABDFC")).build()
                                            tv_submit.background = disEnableBackground
                                            tv_submit.setTextColor(Color.parseColor("#ffffff"))
                                            tv_submit.isEnabled = false
                                        }
                                    }
                                })
                                // Acts only inside GroupChatActivity and sends groupid plus the
                                // rating truncated to an integer, so 3.5 becomes "3". On success
                                // the bar and button are disabled and the captured message is
                                // deleted through the view model. Only if deletion reports success
                                // is it also removed from chatAdapter.
                                tv_submit.onClick {
                                    if (parent.context is GroupChatActivity) {
                                        val bodyMap = mutableMapOf<String, String>()
                                        bodyMap["groupid"] = groupId
                                        bodyMap["grade"] = "${ratingBar.rating.toInt()}"

                                        Log.e("positionValue", "======positionValue=" + positionValue + "====")
                                        Log.e("sdk_msg_id", "======sdk_msg_id=" + this@TextViewHolder.message.sdk_msg_id + "====")
                                        val tempMessage = this@TextViewHolder.message
                                        (parent.context as GroupChatActivity).viewModel.groupQuestionGrade(bodyMap, {
                                            //网络成功

                                            //评价提交成功后禁用评分和提交按钮
                                            ratingBar.isEnabled = false
                                            tv_submit.background = disEnableBackground
                                            tv_submit.setTextColor(Color.parseColor("#ffffff"))
                                            tv_submit.isEnabled = false
                                            Log.e("sdk_msg_id", "======groupQuestionGradesdk_msg_id=" + this@TextViewHolder.message.sdk_msg_id + "====")
                                            (parent.context as GroupChatActivity).viewModel.delMessage(tempMessage) { isSuccess ->
                                                if (isSuccess) {
                                                    (parent.context as GroupChatActivity).chatAdapter.removeMessage(tempMessage)
                                                }
                                            }
                                        }, {
                                            //网络错误
                                        })
                                    }
                                }

                                val customTextUtil = CustomTextUtil(message.messageJson)
                                tvMsgText.text = customTextUtil.getSpannableString(tvMsgText.context, ColorRes2.gray_1)
                            }

                        }
                    } catch (e: Exception) {
                        // Any failure in the card branch is only printed; no fallback text is set.
                        e.printStackTrace()
                    }
                } else {
                    try {
                        // Non-card messages never show the work-order panels.
                        cl_work_order.visibility = View.GONE
                        cl_work_order_rating.visibility = View.GONE

                        val content = message.content
                        tvMsgText.apply {
                            // Templated text is used only when data.custom is present.
                            // getSpannableString can still return null for empty content, which
                            // leaves the text empty, and setIconStyle then returns at once.
                            if (data.custom != null) {
                                getSpannableString(context, message.messageData, message.content).apply {
                                    text = this//设置数据
                                    setIconStyle(tvMsgText, this)
                                }
                            } else {
                                text = content
                            }
                        }

                        // A non-empty replyUser is a JSON ReceiveData describing the quoted
                        // message. The quote box is shown and the message text moved down by 8dp;
                        // otherwise the box is hidden and the margin reset to 0.
                        val replyUser = data.replyUser
                        if (!replyUser.isNullOrEmpty()) {
                            cl_quote.visibility = View.VISIBLE
                            tvMsgText.updateLayoutParams<ConstraintLayout.LayoutParams> { topMargin = ScreenUtil.dp2px(8) }
                            try {
                                val receiveData = JSONUtil.fromJSON(replyUser, ReceiveData::class.java)
                                val fromData = receiveData.from
                                // All preview views are hidden first, then only those for the
                                // quoted type are shown. A null sender leaves the nickname and
                                // previews at their inflated state.
                                if (fromData != null) {
                                    tvQuoteNickname.text = fromData.nickname
                                    tvQuoteContent.visibility = View.GONE
                                    ivQuotePicture.visibility = View.GONE
                                    ivThumb.visibility = View.GONE
                                    tvDuration.visibility = View.GONE
                                    ivQuotePictureIcon.visibility = View.GONE
                                    tvQuotePicture.visibility = View.GONE
                                    receiveData.type.also {
                                        if (it == DataType.TEXT.value) {
                                            tvQuoteContent.visibility = View.VISIBLE
                                            tvQuoteContent.text = receiveData.data?.text ?: ""
                                        } else if (it == DataType.PICTURE.value) {
                                            // For picture and video quotes, the quoted width and
                                            // height are copied onto this message's own data so
                                            // setImageViewSize can size the thumbnail. If this
                                            // message has no data, return leaves setView entirely,
                                            // skipping the long-press and link setup below.
                                            val quoteData = message.messageData?.data ?: return
                                            quoteData.width = receiveData.data?.width
                                            quoteData.height = receiveData.data?.height
                                            setImageViewSize(quoteData, ivQuotePicture.layoutParams as FrameLayout.LayoutParams)
                                            ivQuotePicture.visibility = View.VISIBLE
                                            ImageLoader.displayImage(ivQuotePicture.context, receiveData.data?.filename ?: "", ivQuotePicture)
                                        } else if (it == DataType.VIDEO.value) {
                                            ivThumb.visibility = View.VISIBLE
                                            tvDuration.visibility = View.VISIBLE
                                            val quoteData = message.messageData?.data ?: return
                                            quoteData.width = receiveData.data?.width
                                            quoteData.height = receiveData.data?.height
                                            setImageViewSize(quoteData, ivQuotePicture.layoutParams as FrameLayout.LayoutParams)
                                            val duration = receiveData.data?.duration
                                            if (!duration.isNullOrEmpty()) {
                                                // Duration is a string of seconds converted to
                                                // milliseconds, so "75" becomes 75000; a non-numeric
                                                // value throws into the catch below.
                                                tvDuration.text = DateFormatUtil.formatmmss(duration.toLong() * 1000)
                                            }
                                            ivQuotePicture.visibility = View.VISIBLE
                                            ImageLoader.displayImage(ivQuotePicture.context, receiveData.data?.cover ?: "", ivQuotePicture)
                                        } else if (it == DataType.AUDIO.value) {
                                            ivQuotePictureIcon.visibility = View.VISIBLE
                                            tvQuotePicture.visibility = View.VISIBLE
                                            ivQuotePictureIcon.setImageResource(DrawableIds.ic_quote_voice)
                                            val duration = receiveData.data?.duration
                                            if (!duration.isNullOrEmpty()) {
                                                tvQuotePicture.text = "${TranslateResource.getStringResources("msg_type_audio")}(${DateFormatUtil.formatmmss(duration.toLong() * 1000)})"
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // A failing replyUser is logged together with its raw JSON and
                                // reported at DEBUG level. The quote box stays visible with
                                // whatever was set before the failure.
                                CrashStatusLogHelper.writerLog("Exception: ${e.message} \n replyUser=${data.replyUser}")
                                CrashReportHelper.report(e, CrashReportHelper.CrashLevel.DEBUG, 1)
                            }
                            // Quote taps go to the click callback; long presses go to the
                            // long-click callback with root as the view, and returning true
                            // consumes them.
                            cl_quote.setOnClickListener {
                                messageOnClickCallBack?.invoke(cl_quote, message, positionValue)
                            }
                            cl_quote.setOnLongClickListener {
                                messageLongClickCallBack?.invoke(root, message, positionValue)
                                true
                            }
                        } else {
                            cl_quote.visibility = View.GONE
                            tvMsgText.updateLayoutParams<ConstraintLayout.LayoutParams> { topMargin = ScreenUtil.dp2px(0) }
                        }

                        // A long press on the text reports to the long-click callback but returns
                        // false, so the touch is not consumed and a link under the finger may
                        // still fire on release. isOnLong suppresses that one link open and is
                        // reset on the next link click.
                        var isOnLong = false
                        tvMsgText.setOnLongClickListener {
                            messageLongClickCallBack?.invoke(root, message, positionValue)
                            isOnLong = true
                            false
                        }
                        // URL detection wraps the current text, including any spans from
                        // getSpannableString, into a new text with colored URL spans. This
                        // replaces the text set above, which is why setIconStyle compares by
                        // characters rather than by object.
                        HyperLinkHelper.transUrlSpan(tvMsgText.text, Color.parseColor("#00A7F0")).apply {
                            HyperLinkHelper.setClickListener(this, object : HyperLinkHelper.UrlLinkSpan.OnClickListener {
                                override fun onUrlLinkClick(widget: View, url: String) {
                                    if (!isOnLong) {
                                        H5.url(url)
                                    }
                                    isOnLong = false
                                }
                            })
                            tvMsgText.text = this
                        }
                        // LinkMovementMethod delivers taps to the ClickableSpans and URL spans;
                        // without it they are drawn but do not respond.
                        tvMsgText.movementMethod = LinkMovementMethod.getInstance()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


            }
        }
    }
}
