/*
 * Collects one chat message in a keyboard-anchored dialog and sends it either as a plain text
 * message or as a paid bullet: room fly, global fly or global horn, picked with three toggle
 * TextViews whose tag holds the selection. initView wires the listeners, restores a saved draft,
 * applies the intent through handleIntent and then schedules the keyboard. updateView moves
 * between the text, emoji and comment-key panels, always leaving the current InputMode first.
 * Panels appear through delayed Runnables posted on the root view, which the hide methods cancel.
 * A TextWatcher tracks the typed length in sunCount and trims input past 120 characters, and
 * finish saves the draft before closing.
 */
package com.mivotec.chat.livewidget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.mivotec.chat.livewidget.adapter.CommentKeysAdapter
import com.mivotec.chat.livewidget.databinding.ActivityDialogInputPanelBinding
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseKeyBoardDialogActivity
import com.belviria.common.data.PreferenceManager
import com.belviria.common.data.getSpValue
import com.belviria.common.data.putSpValue
import com.belviria.common.extension.onClick
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.pop.SelectDialog
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.StringUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.flowlayout.FlowLayout
import com.belviria.common.widget.flowlayout.TagAdapter
import com.model.ReceiveData

import io.reactivex.rxjava3.disposables.Disposable

import org.json.JSONObject

import io.reactivex.rxjava3.core.Observer

/**
 * Relies on the inherited binding, mSoftKeyboardHeight and isKeyboardShowed, and on the
 * onKeyBoardShow/onKeyBoardHidden callbacks, to size its panels and decide when the dialog closes.
 */
class InputRoomDialogActivity : BaseKeyBoardDialogActivity<ActivityDialogInputPanelBinding>() {

    /**
     * Room-fly price shown in the hint and the confirm dialog; read from the "bullet_price" extra,
     * keeping its current value (initially 0) when the extra is absent.
     */
    private var bulletPrice = 0

    /**
     * Global-fly price, used the same way as bulletPrice and read from "broadcast_bullet_price".
     */
    private var broadcastBulletPrice = 0

    /**
     * Global-horn price, read from "speaker_price".
     */
    private var speakerPrice = 0

    /**
     * sunCount is the running character count kept by the TextWatcher and capped at MAX_COUNT;
     * count is how many characters the latest change inserted, set in onTextChanged and added in
     * afterTextChanged.
     */
    private var sunCount = 0
    private var count = 0
    private var userId: String? = ""

    /**
     * Caret range captured in onTextChanged so afterTextChanged can move the caret and delete the
     * overflowing characters.
     */
    private var selectionStart: Int = 0
    private var selectionEnd: Int = 0

    /**
     * Set while afterTextChanged trims overflow, so the deletion it triggers is not subtracted
     * from sunCount a second time; onTextChanged resets it after every change.
     */
    private var flag = false

    /**
     * Starts at NONE, so the first updateView(TEXT) is not skipped by its same-mode check.
     */
    private var inputMode = InputMode.NONE

    /**
     * Snapshot of whether the emoji panel was visible at the last Send press; onKeyBoardHidden
     * only finishes in EMOTICON mode when this is true.
     */
    private var isShowEmoji = false

    /**
     * Same snapshot for the comment-key panel, checked in COMMENTKEYS mode.
     */
    private var isShowCommentKeys = false

    /**
     * Translation keys for quick phrases; each is resolved through TranslateResource before it is
     * shown or inserted. An empty list hides the phrase row.
     */
    private var commentKeysList: List<String> = mutableListOf()

    /**
     * Created on first use, which is in commentKeysListConfig when the list is not empty.
     */
    private val commentKeysAdapter: CommentKeysAdapter by lazy { CommentKeysAdapter() }

    /**
     * Selects global fly alone and shows its price in the hint; the text is cleared only if
     * sunCount is over the fly limit.
     */
    private fun checkGlobalFly() {
        setFlyCheckStyle(binding.tvRoomFly, false)
        setFlyCheckStyle(binding.tvGlobalHorn, false)
        setFlyCheckStyle(binding.tvGlobalFly, true)
        binding.editTextMessage.hint = getEditHint(broadcastBulletPrice.toString())
        if (sunCount > MAX_COUNT_FLY) {
            binding.editTextMessage.setText("")
        }
    }

    /**
     * Selects the horn alone; unlike the fly options it never clears the text, and its length is
     * checked only when sending.
     */
    private fun checkGlobalHorn() {
        setFlyCheckStyle(binding.tvGlobalHorn, true)
        setFlyCheckStyle(binding.tvRoomFly, false)
        setFlyCheckStyle(binding.tvGlobalFly, false)
        binding.editTextMessage.hint = getEditHint(speakerPrice.toString())

    }

    /**
     * Selects room fly alone, mirroring checkGlobalFly but showing bulletPrice.
     */
    private fun checkRoomFly() {
        setFlyCheckStyle(binding.tvRoomFly, true)
        setFlyCheckStyle(binding.tvGlobalHorn, false)
        setFlyCheckStyle(binding.tvGlobalFly, false)
        binding.editTextMessage.hint = getEditHint(bulletPrice.toString())
        if (sunCount > MAX_COUNT_FLY) {
            binding.editTextMessage.setText("")
        }
    }

    /**
     * Enables Send only when something remains after StringUtil.removeBlanks, so input made only
     * of spaces leaves it disabled.
     */
    private fun checkSendButtonEnable(editText: EditText) {
        val s = editText.text.toString()
        binding.buttonSendMessage.isEnabled = !TextUtils.isEmpty(StringUtil.removeBlanks(s))
    }

    /**
     * Deselects all three options, so onSendListener takes the plain-message path.
     */
    private fun cleanFly() {
        setFlyCheckStyle(binding.tvRoomFly, false)
        setFlyCheckStyle(binding.tvGlobalHorn, false)
        setFlyCheckStyle(binding.tvGlobalFly, false)
        binding.editTextMessage.hint = TranslateResource.getStringResources("liao_ta")
    }

    /**
     * The horizontal row shows at most the first three keys, while the flow layout lists them all;
     * with five keys the row shows keys 0 to 2 and the flow shows all five.
     */
    private fun commentKeysListConfig() {
        if (commentKeysList.isEmpty()) {
            binding.ryCommentKeys.visibility = View.GONE
            binding.tvCommentKeysMore.visibility = View.GONE
        } else {
            binding.ryCommentKeys.visibility = View.VISIBLE
            binding.tvCommentKeysMore.visibility = View.VISIBLE
            binding.ryCommentKeys.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.ryCommentKeys.adapter = commentKeysAdapter
            // subList(0, 3) takes a prefix, so a row position is also a valid index into the full
            // list.
            commentKeysAdapter.setList(if (commentKeysList.size > 3) commentKeysList.subList(0, 3) else commentKeysList)
            // Indexes the full list by row position, which is correct only because the row shows a
            // prefix of it.
            commentKeysAdapter.setOnItemClickListener { _, _, position ->
                onCommentKeysSelected(TranslateResource.getStringResources(commentKeysList[position]))
            }
            // Inflates one tag view per key and shows its translated text.
            binding.tagFlowLayoutCommentKeys.adapter = object : TagAdapter<String>(commentKeysList) {
                override fun getView(parent: FlowLayout, position: Int, t: String): View {
                    val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_tag_flowlayout_commentkey, parent, false)
                    view.findViewById<TextView>(ViewIds.tv_name).text = TranslateResource.getStringResources(t)
                    return view
                }
            }

            binding.tagFlowLayoutCommentKeys.setOnTagClickListener { _, position, _ ->
                onCommentKeysSelected(TranslateResource.getStringResources(commentKeysList[position]))
                // Returning true consumes the tag click.
                true
            }
        }
    }

    /**
     * Wraps the content as a JSON object under "text" and posts it to the current room. On a
     * response the field is cleared and the keyboard hidden without finishing; on an error the
     * content is put back with the caret at its end.
     */
    private fun doSend(content: String) {
        val data = JSONObject().apply {
            put("text", content)
        }
        // Example: content "hi" in a live room gives type "text", source "live_room" and data
        // {"text":"hi"}.
        val params = mapOf("type" to "text", "to_id" to getRoomId(), "source" to if (isAvChat) "video_chat" else "live_room", "data" to data.toString())
        sendMessageRequestToApiServer(
            params,
            { restoreText() },
            {
                binding.editTextMessage.setText(content)
                binding.editTextMessage.setSelection(content.length)
            })
    }

    /**
     * 实时设置hint
     */
    private fun getEditHint(showPrice: String): SpannableStringBuilder {
        // Styles the first occurrence of the price in the translated text with a fixed color and
        // bold. If the price string is not found, the hint is returned unstyled; with a price of
        // 10, the first "10" in the text gets both spans.
        val text = TranslateResource.getStringResources("coins_price_strip", showPrice)
        val colorColor = SpannableStringBuilder(text)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FF7B00"))
        val textStyle = StyleSpan(Typeface.BOLD)

        val index = text.indexOf(showPrice)
        if (index != -1) {
            val colorEnd = index + showPrice.length
            colorColor.setSpan(colorSpan, index, colorEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            colorColor.setSpan(textStyle, index, colorEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return colorColor
    }

    /**
     * Picks the video-chat bridge or the live bridge by isAvChat and returns an empty string when
     * the bridge or its id is null.
     */
    private fun getRoomId(): String {
        return if (isAvChat) {
            // The elvis "return" leaves the whole function with "", not just the branch.
            CommonApp.avChatBridge?.getAvRoomId() ?: return ""
        } else {
            CommonApp.liveBridge?.roomId ?: return ""
        }
    }

    /**
     * Kept as fields so the same instance can be cancelled with removeCallbacks; posted after
     * SHOW_LAYOUT_DELAY so the panel appears once the keyboard is gone.
     */
    private val showEmojiRunnable: Runnable = Runnable {
        binding.emoticonPickerView.visibility = View.VISIBLE
    }

    private val showTextRunnable: Runnable = Runnable {
        showInputMethod(binding.editTextMessage)
    }

    private val showCommentKeysRunnable: Runnable = Runnable {
        binding.tagFlowLayoutCommentKeys.visibility = View.VISIBLE
    }

    /**
     * Cancels a pending show first, or a queued post could reopen the panel after it was hidden;
     * INVISIBLE keeps its space in the layout.
     */
    private fun hideCommentKeysLayout() {
        binding.root.removeCallbacks(showCommentKeysRunnable)
        binding.tagFlowLayoutCommentKeys.visibility = View.INVISIBLE
    }

    private fun hideEmojiLayout() {
        binding.root.removeCallbacks(showEmojiRunnable)
        binding.emoticonPickerView.visibility = View.INVISIBLE
    }

    /**
     * Also cancels a pending showTextRunnable, so a queued keyboard request cannot reopen the
     * keyboard after it was hidden.
     */
    private fun hideInputMethod() {
        binding.root.removeCallbacks(showTextRunnable)
        OtherUtils.hideSoftInputFromWindow(binding.editTextMessage)
    }

    private fun initDraft() {
        if (binding.editTextMessage.text.isNullOrEmpty()) {
            val draft = getSpValue("room_input_draft", "") as String
            if (draft.isNotEmpty()) {
                binding.editTextMessage.setText(draft)
                binding.editTextMessage.setSelection(draft.length)
            }
        }
    }

    /**
     * Undoes the current mode's panel before updateView switches modes; NONE has nothing to undo.
     */
    private fun leavingCurrentState() {
        when (inputMode) {
            InputMode.TEXT -> switchToTextLayout(false)
            InputMode.EMOTICON -> hideEmojiLayout()
            InputMode.COMMENTKEYS -> hideCommentKeysLayout()
            else -> {
            }
        }
    }

    /**
     * "/DEL" is sent as a backspace key event; any other phrase replaces the selection, or is
     * inserted at the caret when nothing is selected. It then forces TEXT mode and hides both
     * panels.
     */
    private fun onCommentKeysSelected(rawInput: String) {
        val ssb = binding.editTextMessage.text
        if (rawInput == "/DEL") {
            binding.editTextMessage.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } else {
            var start = binding.editTextMessage.selectionStart
            var end = binding.editTextMessage.selectionEnd
            // A negative selectionStart, meaning no cursor, is clamped to 0.
            if (start < 0) start = 0
            if (start < 0) end = 0

            ssb?.replace(start, end, rawInput)
        }

        // updateView returns early if the mode is already TEXT, so the resets below still run and
        // hide the panels in that case.
        this.updateView(InputMode.TEXT)
        isShowEmoji = false
        isShowCommentKeys = false
        binding.root.removeCallbacks(showCommentKeysRunnable)
        binding.root.removeCallbacks(showEmojiRunnable)
        binding.emoticonPickerView.visibility = View.INVISIBLE
        binding.tagFlowLayoutCommentKeys.visibility = View.INVISIBLE
        binding.inputTypeButton.isChecked = false
    }

    /**
     * Empty text is ignored. Text that OtherUtils.isSendJsonText accepts is cleared without being
     * sent; with no option selected it goes out as a plain message, otherwise as a bullet after
     * the length check.
     */
    private fun onSendListener() {
        val text = binding.editTextMessage.text.toString()
        if (text.isNotEmpty()) {
            if (OtherUtils.isSendJsonText(text)){
                restoreText()
                return
            }
            // The tags set by setFlyCheckStyle are the only record of which option is selected.
            if (binding.tvGlobalHorn.tag != "check" && binding.tvRoomFly.tag != "check" && binding.tvGlobalFly.tag != "check") {
                doSend(text)
                return
            } else {
                // The horn is checked against MAX_COUNT and both fly options against
                // MAX_COUNT_FLY; both are 120 and sunCount never exceeds MAX_COUNT.
                if (binding.tvGlobalHorn.tag == "check") {
                    if (sunCount > MAX_COUNT) {
                        ToastUtils.showToast(TranslateResource.getStringResources("room_horn_words_limit"))
                        return
                    }
                } else {
                    if (sunCount > MAX_COUNT_FLY) {
                        ToastUtils.showToast(TranslateResource.getStringResources("room_fly_words_limit"))
                        return
                    }
                }
                // This branch runs only when some tag is "check", and room fly wins if several are
                // set; the final 0 falls back to room fly.
                val type = if (binding.tvRoomFly.tag == "check") {
                    0
                } else if (binding.tvGlobalFly.tag == "check") {
                    1
                } else if (binding.tvGlobalHorn.tag == "check") {
                    2
                } else {
                    0
                }
                sendBullet(type, text)
            }
        }
    }

    /**
     * Clears the field, which also resets the counters through the TextWatcher, then updates Send
     * and hides the keyboard.
     */
    private fun restoreText() {
        binding.editTextMessage.setText("")
        checkSendButtonEnable(binding.editTextMessage)
        hideInputMethod()
    }

    /**
     * 发送消息
     * 0：房间飞屏
     * 1：全站飞屏广播
     * 2: 全站语音
     */
    private fun sendBullet(isGlobal: Int, content: String) {
        // Sends at once when the user turned off the confirmation for this type, or when bagSend
        // is set; for example, type 1 with showGlobalBulletDialog false sends without asking.
        if ((!PreferenceManager.instance.showSpeakerDialog && isGlobal == 2) || (!PreferenceManager.instance.showGlobalBulletDialog && isGlobal == 1) || (!PreferenceManager.instance.showRoomBulletDialog && isGlobal == 0) || bagSend) {
            sendBulletRequest(isGlobal, content)
            return
        }
        // Each message carries the price of its own type.
        val message = when (isGlobal) {
            2 -> TranslateResource.getStringResources("room_whole_speaker", speakerPrice.toString())
            1 -> TranslateResource.getStringResources("room_whole_fluttering_screen", broadcastBulletPrice.toString())
            0 -> TranslateResource.getStringResources("room_fluttering_screen", bulletPrice.toString())
            else -> {
                TranslateResource.getStringResources("room_fluttering_screen")
            }
        }
        // Only the positive button sends; cancelling leaves the preference untouched, so the
        // dialog appears again next time.
        val builder = SelectDialog.Builder(this)
            .setMessage(message)
            .setPositiveButtonText(TranslateResource.getStringResources("op_server_ok"))
            .setNegativeButtonText(TranslateResource.getStringResources("multipk_quit_pkingcancel"))
            .setDoNotRemindAgainText(TranslateResource.getStringResources("no_remind_again"))
            .showDoNotRemindAgain(true, false)
            .setListener { which, doRemindAgain ->
                configDialogShow = false
                // The preference stores the inverse of the "do not remind again" checkbox, so
                // ticking it disables future dialogs for that type.
                if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                    sendBulletRequest(isGlobal, content)
                    when (isGlobal) {
                        2 -> PreferenceManager.instance.showSpeakerDialog = !doRemindAgain
                        1 -> PreferenceManager.instance.showGlobalBulletDialog = !doRemindAgain
                        0 -> PreferenceManager.instance.showRoomBulletDialog = !doRemindAgain
                    }

                }
            }
        val msgDialog = builder.build()
        // Set before show so onKeyBoardHidden does not finish the activity when the dialog takes
        // focus and the keyboard drops.
        configDialogShow = true
        msgDialog.show()
    }

    /**
     * The response data is read as JSON, and when it contains "has_coins" the user's coin balance
     * is updated from it. Null or empty data skips parsing, and the dialog then clears and
     * finishes either way.
     */
    private fun afterBulletHandle(msg: String?) {
        if (msg != null && msg.isNotEmpty()) {
            val jsonObject = JSONObject(msg)
            if (jsonObject.has("has_coins")) {
                val hasCoins = jsonObject.getLong("has_coins")
                CommonApp.iBridgeListener?.userHelperUser?.coins = hasCoins
            }
        }
        restoreText()
        finish()
    }

    /**
     * Type 2 goes to sendRoomSpeaker with an empty "type"; types 0 and 1 go to sendRoomBullet with
     * "room" or "broadcast". Only success is handled here, leading to afterBulletHandle, and
     * errors go to the NetSubscriber base.
     */
    private fun sendBulletRequest(isGlobal: Int, str: String) {
        if (isGlobal == 2) {
            val params = mapOf("roomid" to getRoomId(), "type" to "", "content" to str)
            val client = RetrofitManager.getService(BaseApiService::class.java)
            client?.sendRoomSpeaker(params)?.apply {
                RetrofitManager.performRequest(this, object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNextEvent(t: Any) {
                        // The response data is expected to be a String or null.
                        val msg = (t as BaseResponse<*>).data as String?
                        afterBulletHandle(msg)
                    }

                }, true, null,Lifecycle.Event.ON_DESTROY)
            }
        } else {
            // Example: type 1 gives id set to the room id, type "broadcast" and the typed content.
            val params = mapOf("id" to getRoomId(), "type" to if (isGlobal == 0) "room" else "broadcast", "content" to str)
            val client = RetrofitManager.getService(BaseApiService::class.java)
            client?.sendRoomBullet(params)?.apply {
                RetrofitManager.performRequest(this, object : NetSubscriber<Any>() {

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNextEvent(t: Any) {
                        val msg = (t as BaseResponse<*>).data as String?
                        afterBulletHandle(msg)
                    }
                }, true, null,Lifecycle.Event.ON_DESTROY)
            }
        }
    }

    /**
     * Runs callBack for each onNext and failCallback on error, logging the message. If getService
     * returns null, no request is made and neither callback runs.
     */
    private fun sendMessageRequestToApiServer(params: Map<String, String>, callBack: (BaseResponse<ReceiveData>) -> Unit, failCallback: () -> Unit) {
        val apiService = RetrofitManager.getService(BaseApiService::class.java)
        apiService?.sendUserMessage(params)?.apply {
            RetrofitManager.performRequest(this, object : Observer<BaseResponse<ReceiveData>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    failCallback()
                    LoggUtil.logDebug("dating room send message api error: ${e.message}")
                }

                override fun onNext(t: BaseResponse<ReceiveData>) {
                    callBack(t)
                }

            }, true, null, Lifecycle.Event.ON_DESTROY)
        }
    }

    /**
     * The tag "check" or "normal" is the selection state read everywhere, and the icon is chosen
     * by which toggle is passed. setBounds is needed because setCompoundDrawables draws with the
     * drawable's own bounds.
     */
    private fun setFlyCheckStyle(tv: TextView, isSelect: Boolean) {
        if (isSelect) {
            tv.tag = "check"
            tv.setTextColor(Color.WHITE)
            tv.setBackgroundResource(DrawableResources.bg_rbtn_selcect)
            val drawable: Drawable = if (tv == binding.tvRoomFly) {
                resources.getDrawable(DrawableResources.icon_room_fly_select)
            } else if (tv == binding.tvGlobalFly) {
                resources.getDrawable(DrawableResources.icon_global_fly_select)
            } else if (tv == binding.tvGlobalHorn) {
                resources.getDrawable(DrawableResources.icon_horn_select)
            } else {
                resources.getDrawable(DrawableResources.icon_room_fly_select)
            }
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tv.setCompoundDrawables(drawable, null, null, null)
        } else {
            tv.tag = "normal"
            tv.setTextColor(resources.getColor(ColorRes2.gray_9))
            tv.setBackgroundResource(DrawableResources.bg_rbtn_normal)
            val drawable: Drawable = if (tv == binding.tvRoomFly) {
                resources.getDrawable(DrawableResources.icon_room_fly_normal)
            } else if (tv == binding.tvGlobalFly) {
                resources.getDrawable(DrawableResources.icon_global_fly_normal)
            } else if (tv == binding.tvGlobalHorn) {
                resources.getDrawable(DrawableResources.icon_horn_normal)
            } else {
                resources.getDrawable(DrawableResources.icon_room_fly_normal)
            }
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tv.setCompoundDrawables(drawable, null, null, null)
        }
    }

    /**
     * Used only in live rooms; it posts the margin to the live bridge's value, and in video chat
     * nothing is updated.
     */
    private fun setMessageListBottomMargin(bottomMargin: Int) {
        if (!isAvChat) {
            CommonApp.liveBridge?.liveMsgBottomMargin()?.postValue(bottomMargin)
        }
    }

    /**
     * Hides the keyboard first and reveals the panel after SHOW_LAYOUT_DELAY so the two do not
     * appear together.
     */
    private fun showCommentKeysLayout() {
        hideInputMethod()
        binding.root.postDelayed(showCommentKeysRunnable, SHOW_LAYOUT_DELAY.toLong())
    }

    /**
     * Registers the emoji click callback each time the panel is shown.
     */
    private fun showEmojiLayout() {
        hideInputMethod()
        binding.root.postDelayed(showEmojiRunnable, SHOW_LAYOUT_DELAY.toLong())
        binding.emoticonPickerView.clickCallBack = {
            onEmojiSelected(it)
        }
    }

    /**
     * Enters TEXT mode, which posts the keyboard request. After 1200 ms, if the keyboard still is
     * not shown, it forces focus and showSoftInput and moves the caret to the end.
     */
    private fun showFirstInput() {
        updateView(InputMode.TEXT)

        binding.root.postDelayed({
            if (!isKeyboardShowed) {
                binding.editTextMessage.requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.editTextMessage, 0)
                binding.editTextMessage.requestFocus()
                val length = binding.editTextMessage.text?.length
                if (length != null) {
                    binding.editTextMessage.setSelection(length)
                }
            }
        }, 1200L)
    }

    /**
     * 0 is room fly, 1 global fly and 2 global horn; any other value leaves the toggles as they
     * are.
     */
    private fun showFlyScreenButton(flag: Int) {
        when (flag) {
            0 -> checkRoomFly()

            1 -> checkGlobalFly()

            2 -> checkGlobalHorn()
        }
    }

    /**
     * Hides the emoji panel before focusing the field and requesting the keyboard.
     */
    private fun showInputMethod(editText: EditText) {
        hideEmojiLayout()
        editText.requestLayout()
        editText.requestFocus()
        OtherUtils.showSoftInputFromWindow(binding.editTextMessage)
    }

    /**
     * With needShowInput the keyboard opens after SHOW_LAYOUT_DELAY; otherwise it is hidden at
     * once.
     */
    private fun switchToTextLayout(needShowInput: Boolean) {
        hideEmojiLayout()
        if (needShowInput) {
            binding.root.postDelayed(showTextRunnable, SHOW_LAYOUT_DELAY.toLong())
        } else {
            hideInputMethod()
        }
    }

    /**
     * Toggles on the flow layout's current visibility.
     */
    private fun toggleCommentKeysLayout() {
        if (binding.tagFlowLayoutCommentKeys.isShown) {
            hideCommentKeysLayout()
        } else {
            showCommentKeysLayout()
        }
    }

    /**
     * Toggles on the picker's current visibility, so entering EMOTICON while it is already shown
     * hides it.
     */
    private fun toggleEmojiLayout() {
        if (binding.emoticonPickerView.isShown) {
            hideEmojiLayout()
        } else {
            showEmojiLayout()
        }
    }

    /**
     * A request for the current mode is ignored; otherwise it leaves the old mode, then enters the
     * new one. Going from EMOTICON to TEXT hides the picker, then posts the keyboard after 100 ms.
     */
    private fun updateView(mode: InputMode) {
        if (mode == inputMode) return
        leavingCurrentState()
        inputMode = mode
        when (inputMode) {
            InputMode.TEXT -> switchToTextLayout(true)
            InputMode.EMOTICON -> toggleEmojiLayout()
            InputMode.COMMENTKEYS -> toggleCommentKeysLayout()
            else -> {
            }
        }
    }

    /**
     * Saves the field as the draft on every close, including after a bullet succeeds, when
     * restoreText has already emptied it. It then hides the keyboard and resets the list margin.
     */
    override fun finish() {
        putSpValue("room_input_draft", binding.editTextMessage.text.toString())
        this.hideInputMethod()
        setMessageListBottomMargin(0)
        super.finish()
    }

    /**
     * Missing price extras keep their current values, while uid is overwritten even when absent.
     * init runs only when both uid and name are non-empty, a missing fly_type (-1) clears all
     * options, and the fly row is hidden in video chat. Comment keys are configured even when the
     * intent is null.
     */
    fun handleIntent(intent: Intent?) {
        if (intent != null) {
            this.bulletPrice = intent.getIntExtra("bullet_price", bulletPrice)
            this.broadcastBulletPrice = intent.getIntExtra("broadcast_bullet_price", broadcastBulletPrice)
            this.speakerPrice = intent.getIntExtra("speaker_price", speakerPrice)
            this.userId = intent.getStringExtra("uid")
            // The safe cast gives an empty list when the extra is missing or not a MutableList.
            this.commentKeysList = intent.getSerializableExtra("commentKeysList") as? MutableList<String> ?: mutableListOf()
            val userName = intent.getStringExtra("name")
            val flyType = intent.getIntExtra("fly_type", -1)
            this.isAvChat = intent.getBooleanExtra("av_chat", false)
            this.bagSend = intent.getBooleanExtra("bag_send", false)
            if (!userId.isNullOrEmpty() && !userName.isNullOrEmpty()) {
                init(userId!!, userName)
            }
            if (flyType > -1) {
                showFlyScreenButton(flyType)
            } else {
                cleanFly()
            }
            if (isAvChat){
                binding.llFly.visibility = View.GONE
            }else{
                binding.llFly.visibility = View.VISIBLE
            }
        }
        commentKeysListConfig()
    }

    fun init(uid: String, name: String?) {
        binding.emoticonPickerView.visibility = View.GONE
        binding.inputTypeButton.isChecked = false
        isShowEmoji = false
        isShowCommentKeys = false
        this.userId = uid
        if (uid.isNotEmpty()) {
            if (name != null) {
                val name = "@$name"
                binding.editTextMessage.setText("$name ")
                binding.editTextMessage.tag = name
                binding.editTextMessage.setSelection("$name ".length)
            }
        } else {
            binding.editTextMessage.setText("")
        }
    }

    /**
     * True while the bullet confirm dialog is open; checked by onKeyBoardHidden.
     */
    var configDialogShow=false

    override fun initBinding() {
        super.initBinding()
        binding = ActivityDialogInputPanelBinding.inflate(layoutInflater)
    }

    /**
     * Sizes both panels to the stored keyboard height so switching between keyboard and panel
     * keeps the layout stable.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        binding.emoticonPickerView.run {
                val layoutParams = layoutParams
                layoutParams.height = mSoftKeyboardHeight
                this.layoutParams = layoutParams
        }
        binding.tagFlowLayoutCommentKeys.run {
            val layoutParams1 = layoutParams
            layoutParams1.height = mSoftKeyboardHeight
            this.layoutParams = layoutParams1
        }
        OtherUtils.showSoftInputFromWindow(binding.editTextMessage)
        binding.tvCommentKeysMore.text = TranslateResource.getStringResources("invite_more")
        binding.tvRoomFly.text = TranslateResource.getStringResources("room_msg_room")
        binding.tvGlobalFly.text = TranslateResource.getStringResources("room_msg_all_liveroom")
        binding.tvGlobalHorn.text = TranslateResource.getStringResources("room_msg_all_liveroom")
        binding.editTextMessage.hint = TranslateResource.getStringResources("liao_ta")
        binding.buttonSendMessage.hint = TranslateResource.getStringResources("send")
        // Uses the provider's background when one is set, else the built-in selector.
        binding.buttonSendMessage.setBackgroundResource(CommonApp.uiProvider?.commonSelectBg ?: DrawableResources.selector_btn_blue_grey_main_color_r100)
        // Toggles between the comment-key panel and text input.
        binding.flCommentKeysMore.onClick {
            this.updateView(
                if (inputMode == InputMode.COMMENTKEYS) {
                    InputMode.TEXT
                } else {
                    InputMode.COMMENTKEYS
                }
            )
        }
        // Tapping a selected option deselects it and restores the default hint; tapping an
        // unselected one selects it and deselects the others.
        binding.tvRoomFly.onClick {
            if (binding.tvRoomFly.tag == "check") {
                binding.editTextMessage.hint = TranslateResource.getStringResources("liao_ta")
                setFlyCheckStyle(binding.tvRoomFly, false)
            } else {
                checkRoomFly()
            }
        }
        binding.tvGlobalFly.onClick {
            if (binding.tvGlobalFly.tag == "check") {
                binding.editTextMessage.hint = TranslateResource.getStringResources("liao_ta")
                setFlyCheckStyle(binding.tvGlobalFly, false)
            } else {
                checkGlobalFly()
            }
        }
        binding.tvGlobalHorn.onClick {
            if (binding.tvGlobalHorn.tag == "check") {
                binding.editTextMessage.hint = TranslateResource.getStringResources("liao_ta")
                setFlyCheckStyle(binding.tvGlobalHorn, false)
            } else {
                checkGlobalHorn()
            }
        }
        binding.inputTypeButton.onClick {
            this.updateView(
                if (inputMode == InputMode.EMOTICON) {
                    InputMode.TEXT
                } else {
                    InputMode.EMOTICON
                }
            )
        }
        // Snapshots panel visibility before sending so onKeyBoardHidden can tell whether to close.
        binding.buttonSendMessage.onClick {
            isShowEmoji = binding.emoticonPickerView.isShown
            isShowCommentKeys = binding.tagFlowLayoutCommentKeys.isShown
            onSendListener()
        }
        // Tapping the field returns to TEXT and force-hides both panels, including ones shown
        // while already in TEXT mode.
        binding.editTextMessage.onClick {
            this.updateView(InputMode.TEXT)
            isShowEmoji = false
            isShowCommentKeys = false
            binding.root.removeCallbacks(showEmojiRunnable)
            binding.root.removeCallbacks(showCommentKeysRunnable)
            binding.emoticonPickerView.visibility = View.INVISIBLE
            binding.tagFlowLayoutCommentKeys.visibility = View.INVISIBLE
            binding.inputTypeButton.isChecked = false
        }
        // Any editor action, whatever its id, sends the message.
        binding.editTextMessage.setOnEditorActionListener { _, _, _ ->
            onSendListener()
            true
        }
        binding.editTextMessage.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    checkSendButtonEnable(binding.editTextMessage)
                    val str = s.toString()
                    // Emptied text resets every counter, so the next input is counted from zero.
                    if (str.isEmpty()) {
                        sunCount = 0
                        count = 0
                        selectionStart = 0
                        selectionEnd = 0
                        return
                    }
                    // Trim the newly typed text so the total stays within the limit
                    if (sunCount + count <= MAX_COUNT) {
                        sunCount += count
                    } else {
                        flag = true
                        // Example: sunCount 118 and a paste of 5 characters ending at caret 123
                        // gives an overflow of 3. The caret moves to 120, delete(120, 123) drops
                        // the last three pasted characters, and sunCount becomes 120.
                        if (selectionEnd - (count + sunCount - MAX_COUNT) > 0) {
                            binding.editTextMessage.setSelection(selectionEnd - (count + sunCount - MAX_COUNT))
                        }
                        if (selectionStart - (count + sunCount - MAX_COUNT) > 0) {
                            s.delete(selectionStart - (count + sunCount - MAX_COUNT), selectionEnd)
                        }
                        sunCount = MAX_COUNT
                    }
                }

                // When the field is empty before a change, counting restarts from zero.
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    if (binding.editTextMessage.text.toString().equals("", ignoreCase = true)) {
                        sunCount = 0
                    }
                }

                // Records the inserted length and caret for afterTextChanged and subtracts deleted
                // characters from sunCount. Example: sunCount 10 and two characters deleted gives
                // before 2 and sunCount 8; a deletion made by trimming is skipped because flag is
                // set.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    this@InputRoomDialogActivity.count = count
                    selectionStart = binding.editTextMessage.selectionStart
                    selectionEnd = binding.editTextMessage.selectionEnd
                    val tag = binding.editTextMessage.tag
                    val str = s.toString()
                    // Once the text no longer starts with the "@name" tag, the mention is dropped
                    // by clearing userId.
                    if (tag != null && !str.startsWith(tag.toString())) {
                        userId = ""
                    }
                    if (before != 0) {
                        if (!flag && sunCount != 0) {
                            sunCount -= before
                        }
                    }
                    flag = false
                    // The emoji delete button is enabled only while there is text.
                    binding.emoticonPickerView.setEmojiDelBtn(s.isNotEmpty())
                }
            })
        // Any touch that reaches the root view closes the dialog.
        binding.root.setOnTouchListener { _, _ ->
            finish()
            true
        }
        // The draft loads first so an "@name" prefill from the intent can replace it; the keyboard
        // is scheduled last.
        initDraft()
        handleIntent(intent)
        showFirstInput()
        if (OtherUtils.isRtl()) {
            binding.editTextMessage.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }

    /**
     * Inserts like onCommentKeysSelected but stays in the current mode.
     */
    fun onEmojiSelected(rawInput: String) {
        val ssb: Editable? = binding.editTextMessage.text // 先得到输入框的内容
        if (rawInput == "/DEL") {
            binding.editTextMessage.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } else {
            var start: Int = binding.editTextMessage.selectionStart
            val end: Int = binding.editTextMessage.selectionEnd
            // A missing cursor (negative start) is clamped to 0.
            if (start < 0) start = 0
            ssb?.replace(start, end, rawInput)
        }
    }

    /**
     * Returns early when isKeyboardShowed is false or the confirm dialog is open. In TEXT mode a
     * hidden keyboard closes the dialog; in the panel modes it does so only if that panel was
     * visible at the last Send press.
     */
    override fun onKeyBoardHidden() {
        super.onKeyBoardHidden()
        if (!isKeyboardShowed) return
        if (configDialogShow)return
        if (inputMode == InputMode.TEXT) {
            finish()
        }
        if (isShowEmoji && inputMode == InputMode.EMOTICON) {
            finish()
        }
        if (isShowCommentKeys && inputMode == InputMode.COMMENTKEYS) {
            finish()
        }
    }

    override fun onKeyBoardShow(softKeyboardHeight: Int) {
        super.onKeyBoardShow(softKeyboardHeight)
        // Resizes both panels to the real keyboard height; the list margin adds the status bar
        // height when the status bar is shown.
        binding.emoticonPickerView.run {
            val layoutParams = layoutParams
            layoutParams.height = softKeyboardHeight
            this.layoutParams = layoutParams
        }
        binding.tagFlowLayoutCommentKeys.run {
            val layoutParams1 = layoutParams
            layoutParams1.height = softKeyboardHeight
            this.layoutParams = layoutParams1
        }
        //保存底部高度
        if (ScreenUtil.isStatusBarShown(window))
        {
            setMessageListBottomMargin(softKeyboardHeight + ScreenUtil.getStatusBarHeight())
        } else {
            setMessageListBottomMargin(softKeyboardHeight)
        }
    }

    /**
     * Intents marked "from" = "notify" are ignored; any other intent reapplies handleIntent on the
     * open dialog.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getStringExtra("from") == "notify") {
            return
        }
        handleIntent(intent)
    }


    /**
     * The key constants match the extra names read in handleIntent.
     */
    companion object {
        const val SPEAKER_PRICE: String = "speaker_price"

        const val BROADCAST_BULLET_PRICE: String = "broadcast_bullet_price"
        const val BULLET_PRICE: String = "bullet_price"
        const val UID: String = "uid"
        const val NAME: String = "name"
        const val AV_CHAT: String = "av_chat"
        const val FLY_TYPE: String = "fly_type"
        const val BAG_SEND: String = "bag_send"
        const val COMMENTKEYSLIST: String = "commentKeysList"
        /**
         * Milliseconds between hiding the keyboard and showing a panel or the keyboard again.
         */
        const val SHOW_LAYOUT_DELAY = 100

        /**
         * Caps sunCount in the TextWatcher and bounds horn messages at send time.
         */
        private const val MAX_COUNT = 120
        private const val MAX_COUNT_FLY = 120// 飞屏字数限制
        private const val MAX_COUNT_HORN = 120

        private val NORMAL: String = "normal"
        private val CHECK: String = "check"
    }

    /**
     * Selects the video-chat room id and the "video_chat" source, hides the fly row and skips
     * margin updates.
     */
    private var isAvChat=false
    /**
     * When set, every bullet type is sent without the confirmation dialog.
     */
    private var bagSend=false

}
