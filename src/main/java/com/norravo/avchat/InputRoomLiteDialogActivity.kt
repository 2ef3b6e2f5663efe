/*
 * Shows a dialog-style input panel for typing a text message during a video chat and posting it to
 * the API server for AVChatManager.chatRoomId. The extras prefill an "@name " mention, and the
 * user switches between the soft keyboard and an emoji picker. inputMode records the active panel:
 * updateView first undoes the old mode in leavingCurrentState, then enters the new one. Both
 * panels appear through runnables posted on binding.root after SHOW_LAYOUT_DELAY, and
 * hideInputMethod and hideEmojiLayout cancel them. The panel closes after a send, on a touch
 * outside the input, when the keyboard hides in text mode, or when the call status changes.
 */
package com.norravo.avchat

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import com.belviria.CommonApp
import com.belviria.common.base.BaseKeyBoardDialogActivity
import com.belviria.common.extension.onClick
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.StringUtil
import com.belviria.common.utils.TranslateResource
import com.model.ReceiveData
import com.norravo.avchat.databinding.ActivityDialogInputPanelLiteBinding
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject
import io.reactivex.rxjava3.core.Observer

class InputRoomLiteDialogActivity : BaseKeyBoardDialogActivity<ActivityDialogInputPanelLiteBinding>() {
    private var count = 0
    private var start = 0
    private var selectionStart = 0
    private var selectionEnd = 0

    /**
     * Set to whether the emoji picker was on screen when send was tapped; onKeyBoardHidden closes
     * the panel in EMOTICON mode only when this is true.
     */
    private var isShowEmoji = false

    /**
     * Read from the UID extra; stays null when the extra is absent, and then no mention is
     * prefilled.
     */
    private var remoteUserId: String? = ""

    private var startTime: Long = 0

    private var sunCount = 0

    private var flag = false

    /**
     * Stays NONE until showFirstInput switches to TEXT; updateView compares against it by identity
     * and returns early on a repeat.
     */
    private var inputMode: InputMode2 = InputMode2.NONE
    private var isAvChat = false

    override fun initBinding() {
        // Close the panel as soon as the call status changes after its first value
        var lastStatus: AVChatManager.Status? = null
        // The first status seen is only recorded; any later emission closes the panel. Example:
        // status A arrives on observe and is stored, then B arrives and finishAfterTransition
        // runs.
        AVChatManager.avChatStatusLiveData.observe(this) {
            if (lastStatus != null) {
                finishAfterTransition()
            }
            lastStatus = it
        }
        binding = ActivityDialogInputPanelLiteBinding.inflate(layoutInflater)
    }

    /**
     * Enabled only when StringUtil.removeBlanks leaves a non-empty string.
     */
    private fun checkSendButtonEnable(editText: EditText) {
        val textMessage = editText.text.toString()
        @Suppress("SENSELESS_COMPARISON")
        binding.buttonSendMessage.isEnabled = !TextUtils.isEmpty(StringUtil.removeBlanks(textMessage))
    }

    /**
     * The text is wrapped as the JSON object {"text": content} in the "data" field; the empty
     * callback ignores the response, and finish runs without waiting for the request.
     */
    private fun doSend(content: String) {
        val jsonObject = JSONObject()
        jsonObject.put("text", content)
        sendMessageRequestToApiServer(mapOf("type" to "text",
            "to_id" to AVChatManager.chatRoomId,
            "source" to "video_chat",
            "data" to jsonObject.toString()
        )) {}
        finish()
    }

    /**
     * init runs only when both the UID and NAME extras are present; startTime defaults to 0 and
     * isAvChat to false.
     */
    fun handleIntent(intent: Intent?) {
        if (intent != null) {
            remoteUserId = intent.getStringExtra(UID)
            startTime = intent.getLongExtra("startTime", 0)
            val userName = intent.getStringExtra(NAME)
            isAvChat = intent.getBooleanExtra(AV_CHAT, false)
            if (remoteUserId != null && userName != null) {
                init(remoteUserId!!, userName)
            }
        }

    }

    fun init(uid: String, name: String?) {
        binding.emoticonPickerView.visibility = View.GONE
        binding.inputTypeButton.isChecked = false
        isShowEmoji = false
        if (uid.isNotEmpty() && name!= null) {
            val targetStr = "@$name"
            val message = "$targetStr "
            binding.editTextMessage.setText(message)
            binding.editTextMessage.tag = targetStr
            binding.editTextMessage.setSelection(message.length)
        }

    }

    private fun restoreText(clearText: Boolean) {
        if (clearText) {
            binding.editTextMessage.setText("")
        }
        checkSendButtonEnable(binding.editTextMessage)
    }

    /**
     * Empty text does nothing. Text that OtherUtils.isSendJsonText accepts is cleared without
     * sending; any other text is sent, and the panel closes through doSend.
     */
    private fun onSendListener() {
        val content = binding.editTextMessage.text.toString()
        if (content.isNotEmpty()) {
            if (OtherUtils.isSendJsonText(content)) {
                restoreText(true)
                return
            } else {
                doSend(content)
                restoreText(true)
            }
        }
    }

    /**
     * Example: going from TEXT to EMOTICON, leavingCurrentState hides the keyboard, then
     * toggleEmojiLayout finds the picker not shown and posts it. NONE falls into the else branch
     * and toggles the picker too.
     */
    private fun updateView(mode: InputMode2) {
        if (mode === inputMode) {
            return
        }
        //切换之前，清理以前的状态
        leavingCurrentState()
        inputMode = mode
        when (mode) {
            InputMode2.EMOTICON -> {
            }
            InputMode2.TEXT -> {
                switchToTextLayout(true)
            }
            else -> {
            }
        }
        when (mode) {
            InputMode2.EMOTICON -> {
                toggleEmojiLayout()
            }
            InputMode2.TEXT -> {}
            else -> {
                toggleEmojiLayout()
            }
        }
    }

    private fun leavingCurrentState() {
        when (inputMode) {
            InputMode2.TEXT -> {
                switchToTextLayout(false)
            }
            InputMode2.EMOTICON -> {
                hideEmojiLayout()
            }
            else -> {
                hideEmojiLayout()
            }
        }
    }

    /**
     * The emoji picker is hidden first, so the keyboard and picker are not both on screen.
     */
    private fun showInputMethod(editTextMessage: EditText) {
        hideEmojiLayout()
        editTextMessage.requestLayout()
        editTextMessage.requestFocus()
        OtherUtils.showSoftInputFromWindow(binding.editTextMessage)
    }

    /**
     * Posted by switchToTextLayout and cancelled by hideInputMethod, so a pending keyboard show
     * cannot reopen after a switch away.
     */
    private val showTextRunnable = Runnable {
        val editTextMessage = binding.editTextMessage
        showInputMethod(editTextMessage)
    }

    private fun toggleEmojiLayout() {
        if (binding.emoticonPickerView.isShown) {
            hideEmojiLayout()
        } else {
            showEmojiLayout()
        }
    }

    /**
     * The keyboard is asked to hide first and the picker appears SHOW_LAYOUT_DELAY ms later. The
     * emoji callback is reassigned on each show.
     */
    private fun showEmojiLayout() {
        hideInputMethod()
        binding.root.postDelayed(showEmojiRunnable, SHOW_LAYOUT_DELAY.toLong())
        binding.emoticonPickerView.clickCallBack = {
            onEmojiSelected(it)
        }
    }

    /**
     * "/DEL" sends a delete key event, so the EditText handles the deletion itself. Any other key
     * replaces the selection; a negative index becomes 0. Example: selection 3..5 is replaced by
     * the key, and no selection (-1, -1) inserts at 0.
     */
    fun onEmojiSelected(key: String) {
        val editable = binding.editTextMessage.text
        if (key == "/DEL") {
            binding.editTextMessage.dispatchKeyEvent(
                KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            )
        } else {
            var start = binding.editTextMessage.selectionStart
            val end = binding.editTextMessage.selectionEnd
            if (start < 0) {
                start = 0
            }
            editable?.replace(start, if (end >= 0) end else 0, key)
        }
    }

    private val showEmojiRunnable = Runnable {
        binding.emoticonPickerView.visibility = View.VISIBLE
    }

    /**
     * Cancelling the posted runnable first keeps a delayed show from reopening the keyboard after
     * it was hidden.
     */
    private fun hideInputMethod() {
        binding.root.removeCallbacks(showTextRunnable)
        OtherUtils.hideSoftInputFromWindow(binding.editTextMessage)
    }

    private fun switchToTextLayout(needShowInput: Boolean) {
        hideEmojiLayout()
        if (needShowInput) {
            binding.root.postDelayed(showTextRunnable, SHOW_LAYOUT_DELAY.toLong())
        } else {
            hideInputMethod()
        }
    }

    /**
     * Switching to TEXT posts the keyboard at SHOW_LAYOUT_DELAY; the 500 ms runnable shows it
     * again only if the base class does not yet report it shown.
     */
    private fun showFirstInput() {
        updateView(InputMode2.TEXT)
        binding.root.postDelayed(
            Runnable {
                if (isKeyboardShowed) return@Runnable
                OtherUtils.showSoftInputFromWindow(binding.editTextMessage)
            },
            500L
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        OtherUtils.showSoftInputFromWindow(binding.editTextMessage)
        binding.editTextMessage.hint = TranslateResource.getStringResources("liao_ta")
        binding.buttonSendMessage.hint = TranslateResource.getStringResources("send")
        // The picker takes the keyboard height known to the base class, so it fills the same
        // space; onKeyBoardShow updates this later.
        val layoutParams = binding.emoticonPickerView.layoutParams
        layoutParams.height = mSoftKeyboardHeight
        binding.emoticonPickerView.layoutParams = layoutParams
        // From NONE or TEXT this goes to EMOTICON; only from EMOTICON does it return to TEXT.
        binding.inputTypeButton.onClick {
            val newMode =
                if (inputMode === InputMode2.EMOTICON) InputMode2.TEXT else InputMode2.EMOTICON
            updateView(newMode)
        }

        binding.buttonSendMessage.setBackgroundResource(CommonApp.uiProvider?.commonSelectBg ?: R.drawable.selector_btn_blue_grey_main_color_r100)

        binding.buttonSendMessage.onClick {
            // Read before sending, because sending changes the picker and keyboard state.
            isShowEmoji = binding.emoticonPickerView.isShown
            onSendListener()
        }

        // A tap on the field forces text mode and cancels a pending picker show, since updateView
        // returns early when already in TEXT.
        binding.editTextMessage.onClick {
            updateView(InputMode2.TEXT)
            isShowEmoji = false
            binding.root.removeCallbacks(showEmojiRunnable)
            binding.emoticonPickerView.visibility = View.INVISIBLE
            binding.inputTypeButton.isChecked = false
        }

        // Every editor action sends; actionId and event are not checked.
        binding.editTextMessage.setOnEditorActionListener { v, actionId, event ->
            onSendListener()
            true
        }

        binding.editTextMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                checkSendButtonEnable(binding.editTextMessage)
            }
        })

        // Any touch reaching the root closes the panel, and the event is consumed.
        binding.root.setOnTouchListener { v, event ->
            finish()
            true
        }

        // Extras are read before showFirstInput, so the prefilled text is in place when the
        // keyboard opens.
        handleIntent(intent)
        showFirstInput()
        if (OtherUtils.isRtl) {
            binding.editTextMessage.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }


    /**
     * INVISIBLE keeps the picker's space in the layout, unlike the GONE that init sets.
     */
    private fun hideEmojiLayout() {
        binding.root.removeCallbacks(showEmojiRunnable)
        binding.emoticonPickerView.visibility = View.INVISIBLE
    }

    /**
     * The margin adds the status bar height only while the bar is shown. Example: keyboard 800 px
     * plus bar 60 px gives 860.
     */
    override fun onKeyBoardShow(softKeyboardHeight: Int) {
        super.onKeyBoardShow(softKeyboardHeight)
        val layoutParams = binding.emoticonPickerView.layoutParams
        layoutParams.height = softKeyboardHeight
        binding.emoticonPickerView.layoutParams = layoutParams

        val isStatusBarShowed = ScreenUtil.isStatusBarShown(window)
        if (isStatusBarShowed) {
            val height = softKeyboardHeight + ScreenUtil.getStatusBarHeight()
            setMessageListBottomMargin(height)
        } else {
            setMessageListBottomMargin(softKeyboardHeight)
        }
    }

    private fun setMessageListBottomMargin(margin: Int) {
    }

    /**
     * Returns early unless the base class still reports the keyboard shown. It closes in TEXT
     * mode, and in EMOTICON mode only when the picker was visible at the last send tap.
     */
    override fun onKeyBoardHidden() {
        super.onKeyBoardHidden()
        if (!isKeyboardShowed) {
            return
        }
        if (inputMode === InputMode2.TEXT) {
            finish()
        }
        if (isShowEmoji && inputMode === InputMode2.EMOTICON) {
            finish()
        }
    }

    override fun finish() {
        // The keyboard is hidden and any pending keyboard show is cancelled before the activity
        // closes.
        hideInputMethod()
        setMessageListBottomMargin(0)
        super.finish()
    }

    /**
     * Intents whose "from" extra is "notify" are ignored; any other intent re-reads the extras and
     * redoes the prefill.
     */
    protected override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val from = intent.getStringExtra("from")
        if (from != null && from == "notify") {
            return
        }
        handleIntent(intent)
    }

    /**
     * Nothing is sent, and the callback never runs, when getService or sendUserMessage returns
     * null. Errors are only logged, and callBack runs only from onNext.
     */
    private fun sendMessageRequestToApiServer(
        params: Map<String, String>,
        callBack: (BaseResponse<ReceiveData>) -> Unit
    ) {
        val servicer = RetrofitManager.getService(BaseApiService::class.java)
        servicer?.sendUserMessage(params)
            ?.let {
                RetrofitManager.performRequest(
                    it, object :
                        Observer<BaseResponse<ReceiveData>> {
                        override fun onError(e: Throwable) {
                            LoggUtil.logDebug("dating room send message api error: ${e.message}")
                        }

                        override fun onNext(t: BaseResponse<ReceiveData>) {
                            callBack(t)
                        }

                        override fun onComplete() {
                        }

                        override fun onSubscribe(d: Disposable) {
                        }
                    }, true, null, Lifecycle.Event.ON_DESTROY
                )
            }
    }

    companion object {
        /**
         * Delay in milliseconds before a posted keyboard or picker show runs.
         */
        private const val  SHOW_LAYOUT_DELAY = 100

        /**
         * Intent extra keys read by handleIntent.
         */
        const val UID = "uid"
        const val NAME = "name"
        const val AV_CHAT = "av_chat"
    }

}
