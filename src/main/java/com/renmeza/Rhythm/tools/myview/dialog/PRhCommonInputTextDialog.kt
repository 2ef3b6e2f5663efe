/*
 * Shows a full-screen dialog, anchored to the bottom, for typing and sending a short comment, and
 * switches between the soft keyboard and an emoji panel. A text watcher caps the character count
 * at maxCount and copies the text into the shared draft, which show() restores. Sending trims the
 * text, rejects JSON and passes the rest to OnSendListener. Keyboard height comes from IME window
 * insets on API 30 and above, or from decor-frame layout changes below that; it sizes the emoji
 * panel and is saved to preferences. Mode changes go through updateView, and keyboard or panel
 * display is posted on a main-thread handler after 200 ms so a pending show can be cancelled.
 */
package com.renmeza.Rhythm.tools.myview.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.belviria.common.ToastUtils
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.StringUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.belviria.common.widget.emoji.EmojiRecycleView
import com.renmeza.Rhythm.tools.util.PRhCommonUtil

/**
 * description  发表言论输入框
 */
class PRhCommonInputTextDialog(private val mContext: Context) : Dialog(mContext, R.style.iv) {

    /**
     * NONE is only the starting mode: the first show() moves to TEXT, and updateView is only ever
     * called with TEXT or EMOTICON afterwards.
     */
    private enum class InputMode {
        TEXT, EMOTICON, NONE
    }

    /**
     * 软键盘高度
     */
    private var mSoftKeyboardHeight: Int

    // 背景view
    private var llInputView: LinearLayout? = null

    // 输入框view
    private var etInput: EditText? = null

    private var btnEmoticon: CheckBox? = null

    private var btnSend: LinearLayout? = null

    /**
     * Set when a positive keyboard height is reported; until then onKeyBoardHidden returns early,
     * so a hide signal before the keyboard ever opened cannot dismiss the dialog.
     */
    private var isKeyboardShowed = false

    private var inputMode: InputMode

    private var tvSend: TextView? = null

    /**
     * 表情面板
     */
    private var emoticonPickerView: EmojiRecycleView? = null

    private var imm: InputMethodManager? = null

    private var handler: Handler? = null

    private var screenHeight = 0

    private var statusHeight = 0

    /**
     * navigationBar是否显示
     */
    private var navigationBarShowing = false

    /**
     * Character limit read by the text watcher on each afterTextChanged; it starts at 100.
     */
    private var maxCount: Int

    private val rect = Rect()

    /**
     * Used below API 30 only. The frame bottom is compared with the previous layout. Example: a
     * screen of 2340 with a 132 navigation bar gives a bottom of 2208; a keyboard of 800 moves it
     * to 1408, so 800 is reported as the keyboard height, and moving back reports -800.
     */
    private val onLayoutChangeListener = View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        view.getWindowVisibleDisplayFrame(rect)
        if (prevBottom == 0) {
            // On the first layout, there is no previous bottom to compare with, so the navigation
            // bar state is taken from whether the frame ends exactly one bar height above the
            // screen bottom.
            navigationBarShowing = ScreenUtil.getScreenHeight() - ScreenUtil.getNavBarHeight() == rect.bottom
        } else if (prevBottom - rect.bottom == ScreenUtil.getNavBarHeight() && !navigationBarShowing) {// 导航栏显示引起的高度变化
            navigationBarShowing = true
        } else if (prevBottom - rect.bottom == -ScreenUtil.getNavBarHeight() && navigationBarShowing) {// 导航栏隐藏引起的高度变化
            navigationBarShowing = false
        } else {
            // Any change in the frame bottom is forwarded. A negative
            // difference means the frame grew back, which is treated as the keyboard hiding.
            if (prevBottom != rect.bottom) {
                onKeyBoardHeightChanged(prevBottom - rect.bottom)
            }
        }
        // Stored after every branch, including the navigation-bar-only ones, so the next layout is
        // always compared with the last one.
        prevBottom = rect.bottom

    }

    fun setOnSendListener(onSendListener: OnSendListener?) {
        this.onSendListener = onSendListener
    }

    /**
     * 发送按钮监听
     */
    private var onSendListener: OnSendListener? = null

    interface OnSendListener {
        fun onSend(inputTextDialog: PRhCommonInputTextDialog?, content: CharSequence?)
        fun onDismiss()
    }


    /**
     * Zero means no layout has been seen yet, which selects the first branch of
     * onLayoutChangeListener.
     */
    private var prevBottom = 0


    /**
     * init() must run before setEmotionLayoutHeight, because it is what assigns
     * emoticonPickerView.
     */
    init {
        setContentView(R.layout.dialog_input_text)
        window?.apply {
            setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            )
            attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                attributes = this
            }
            setGravity(Gravity.BOTTOM)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        inputMode = InputMode.NONE
        maxCount = 100
        // Uses the last saved keyboard height so the emoji panel can match the keyboard size
        // before the keyboard has opened in this dialog.
        mSoftKeyboardHeight = PreferenceManager.getInstance().softKeyboardHeight
        init()
        setEmotionLayoutHeight(mSoftKeyboardHeight)
        // The listener is forced non-null here, so setOnSendListener has to be called before the
        // dialog is dismissed.
        setOnDismissListener {
            onSendListener!!.onDismiss()
        }
    }

    private fun init() {
        handler = Handler(Looper.getMainLooper())
        imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        screenHeight = ScreenUtil.getScreenHeight()
        statusHeight = ScreenUtil.getStatusBarHeight()
        llInputView = findViewById<View>(R.id.ao1) as LinearLayout
        etInput = findViewById<View>(R.id.ub) as EditText
        btnEmoticon = findViewById<View>(R.id.hd) as CheckBox
        btnSend = findViewById<View>(R.id.ho) as LinearLayout
        emoticonPickerView = findViewById(R.id.tn)
        tvSend = findViewById(R.id.bn2)
        findViewById<View>(R.id.b42).setOnClickListener { dismiss() }
        initListener()

        etInput?.apply {
            hint = TranslateResource.getStringResources("say_something")
        }
        tvSend?.apply {
            text = TranslateResource.getStringResources("send")
        }
        if (OtherUtils.isRtl()) {
            etInput!!.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }

    private fun initListener() {
        // Keeps sunCount in step with the text so that insertions pushing the total past maxCount
        // are cut back to the limit.
        etInput!!.addTextChangedListener(object : TextWatcher {
            private var start = 0
            private var count = 0
            // sunCount is the running character total that is held at or below maxCount. A
            // one-character delete lowers it by 1, and a longer delete lowers it by the number of
            // characters removed, never going below 0.
            private var sunCount = 0
            private var selectionStart = 0
            private var selectionEnd = 0
            private var flag = false
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Runs before the edit, so an empty field resets the running total before new text
                // is counted.
                if (etInput!!.text.toString().equals("", ignoreCase = true)) {
                    sunCount = 0
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                this.start = start
                this.count = count
                selectionStart = etInput!!.selectionStart
                selectionEnd = etInput!!.selectionEnd
                // A non-zero before means characters were removed or replaced, so the total is
                // lowered first and the inserted count is added back in afterTextChanged.
                if (before != 0) {
                    // flag is set just before the watcher's own truncating delete, so that delete
                    // does not lower the total a second time.
                    if (!flag) {
                        if (before == 1) {
                            if (sunCount == 0) {
                                sunCount = 0
                            } else {
                                sunCount--
                            }
                        } else {
                            sunCount = if (sunCount == 0) {
                                0
                            } else {
                                (sunCount - before).coerceAtLeast(0)
                            }
                        }
                    }
                }
                flag = false
                // Tells the emoji panel to enable its delete key only while there is text.
                emoticonPickerView!!.setEmojiDelBtn(s.isNotEmpty())
            }

            override fun afterTextChanged(s: Editable) {
                checkSendButtonEnable(etInput)
                if (s.toString().isEmpty()) {
                    sunCount = 0
                    start = 0
                    count = 0
                    selectionStart = 0
                    selectionEnd = 0
                    draft = ""
                    return
                }
                val max = maxCount
                // Example with maxCount 100: sunCount 98 and 5 pasted at the end leave the cursor
                // at 103. The excess is 5+98-100=3, so the selection moves to 100, characters
                // 100..103 are deleted, and sunCount becomes 100.
                if (sunCount + count <= max) {
                    sunCount += count
                } else {
                    flag = true
                    etInput!!.setSelection(selectionEnd - (count + sunCount - max))
                    s.delete(selectionStart - (count + sunCount - max), selectionEnd)
                    sunCount = max
                }
                // The draft is refreshed on every change, so text typed before a dismiss reappears
                // on the next show() of any instance.
                draft = etInput!!.text.toString()
            }
        })
        // Any editor action sends, whatever action id or key event arrives.
        etInput!!.setOnEditorActionListener { _: TextView?, _: Int, _: KeyEvent? ->
            onSendListener()
            true
        }

        // When the mode is already TEXT, updateView returns early, but the pending panel show is
        // still cancelled and the panel hidden here.
        etInput!!.setOnClickListener {
            updateView(InputMode.TEXT)
            handler!!.removeCallbacks(showEmojiRunnable)
            emoticonPickerView!!.visibility = View.INVISIBLE
        }

        btnEmoticon!!.setOnClickListener {
            updateView(if (inputMode == InputMode.EMOTICON) InputMode.TEXT else InputMode.EMOTICON)
        }

        btnSend!!.setOnClickListener {

            onSendListener()
        }


    }

    /**
     * Trims every character at or below a space from both ends. JSON text is cleared with a toast
     * and never reaches the listener; any other text, empty included, is passed on, and only
     * non-empty text hides the keyboard and dismisses.
     */
    private fun onSendListener() {

        if (onSendListener == null || etInput == null) {
            return
        }


        val string: String = etInput!!.text.toString().trim { it <= ' ' }

        if (PRhCommonUtil.isJson(string)) {
            etInput!!.setText("")
            ToastUtils.showToast(TranslateResource.getStringResources("send_error_json"))
            return
        }

        onSendListener!!.onSend(this, string)

        draft = ""

        if (string.isNotEmpty()) {
            PRhCommonUtil.hideSoftInput(etInput)

            dismiss()
        }
    }

    private fun checkSendButtonEnable(editText: EditText?) {

        val string = editText!!.text.toString()
        // Send is enabled only when the text left after StringUtil.removeBlanks is non-empty.
        btnSend!!.isEnabled = !TextUtils.isEmpty(StringUtil.removeBlanks(string))
    }

    private val showEmojiRunnable = Runnable { emoticonPickerView!!.visibility = View.VISIBLE }
    private val showTextRunnable = Runnable { showInputMethod(etInput) }

    private fun leavingCurrentState() {
        when (inputMode) {
            InputMode.TEXT -> switchToTextLayout(false)
            InputMode.EMOTICON -> hideEmojiLayout()
            else -> {}
        }
    }

    /**
     * inputMode is assigned before leavingCurrentState runs, so the cleanup acts on the target
     * mode. For TEXT it hides the panel and keyboard before the delayed reshow; for EMOTICON it
     * hides the panel, so toggleEmojiLayout then takes its show branch.
     */
    private fun updateView(mode: InputMode) {
        if (mode == inputMode) {
            return
        }
        inputMode = mode
        leavingCurrentState()
        when (inputMode) {
            InputMode.TEXT -> switchToTextLayout(true)
            InputMode.EMOTICON -> toggleEmojiLayout()
            else -> {}
        }
    }

    private fun hideEmojiLayout() {
        handler!!.removeCallbacks(showEmojiRunnable)
        emoticonPickerView?.visibility = View.INVISIBLE
    }

    private fun hideInputMethod() {
        handler!!.removeCallbacks(showTextRunnable)
        imm!!.hideSoftInputFromWindow(etInput!!.windowToken, 0)
    }

    /**
     * A positive value is a keyboard height, a negative value means the frame grew back, and zero
     * is ignored.
     */
    private fun onKeyBoardHeightChanged(softKeyboardHeight: Int) {

        if (softKeyboardHeight == 0) {
            return
        }
        if (softKeyboardHeight > 0) {
            setEmotionLayoutHeight(softKeyboardHeight)
            isKeyboardShowed = true
            // Only a changed height is written to preferences, so repeated reports of the same
            // height do not rewrite it.
            if (softKeyboardHeight != mSoftKeyboardHeight) {
                mSoftKeyboardHeight = softKeyboardHeight
                PreferenceManager.getInstance().softKeyboardHeight = softKeyboardHeight //保存到sp
            }
        } else {
            onKeyBoardHidden()
        }
    }

    private fun setEmotionLayoutHeight(height: Int) {

        val layoutParams = emoticonPickerView!!.layoutParams as LinearLayout.LayoutParams
        // Layout params are reassigned only on a real change, avoiding a layout request for an
        // unchanged height.
        if (layoutParams.height != height) {
            layoutParams.height = height
            emoticonPickerView!!.layoutParams = layoutParams
        }
    }


    private fun onKeyBoardHidden() {

        if (!isKeyboardShowed) {
            return
        }
        etInput!!.clearFocus()

        // Losing the keyboard in TEXT mode closes the dialog; in EMOTICON mode the keyboard was
        // hidden to show the panel, so the dialog stays.
        if (inputMode == InputMode.TEXT) {
            dismiss()
        }
    }

    private fun toggleEmojiLayout() {
        // A missing panel counts as invisible, which leads to the show branch.
        if ((emoticonPickerView?.visibility ?: View.INVISIBLE) == View.INVISIBLE) {
            showEmojiLayout()
        } else {
            hideEmojiLayout()
        }
    }

    private fun switchToTextLayout(needShowInput: Boolean) {
        hideEmojiLayout()
        if (needShowInput) {
            handler!!.postDelayed(showTextRunnable, SHOW_LAYOUT_DELAY.toLong())
        } else {
            hideInputMethod()
        }
    }

    /**
     * Shows the keyboard and unchecks the emoji button, so the button's checked state follows
     * whichever input is active.
     */
    private fun showInputMethod(editTextMessage: EditText?) {
        hideEmojiLayout()
        editTextMessage!!.requestLayout()
        editTextMessage.requestFocus()
        imm!!.showSoftInput(editTextMessage, 0)
        btnEmoticon!!.isChecked = false
        isShowEmoji = false
    }

    private var isShowEmoji = false


    private fun showEmojiLayout() {
        hideInputMethod()
        handler!!.postDelayed(showEmojiRunnable, SHOW_LAYOUT_DELAY.toLong())
        // The panel's callback is reassigned on every show and routes each picked key into
        // onEmojiSelected.
        emoticonPickerView!!.clickCallBack = {

            onEmojiSelected(it)
        }
        btnEmoticon!!.isChecked = true
        isShowEmoji = true
    }

    private fun onEmojiSelected(key: String) {

        val mEditText: EditText = etInput!!
        val mEditable: Editable = mEditText.text
        // The "/DEL" key sends a delete key event, so it deletes like a keyboard backspace and
        // passes through the text watcher.
        if (key == "/DEL") {
            mEditText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } else {
            var start = mEditText.selectionStart
            var end = mEditText.selectionEnd
            // A negative selection index is clamped to 0, so the key is then inserted at the
            // start.
            start = if (start < 0) 0 else start
            end = if (end < 0) 0 else end
            mEditable.replace(start, end, key)
        }
    }

    /**
     * Restores the shared draft with the cursor at its end, then enters TEXT mode, which shows the
     * keyboard after the delay.
     */
    override fun show() {
        if (!isShowing) {
            super.show()
            etInput!!.apply {
                setText(draft)
                setSelection(text.toString().length)
            }
            updateView(InputMode.TEXT)
        }
    }

    companion object {
        private const val SHOW_LAYOUT_DELAY = 200
        /**
         * Lives in the companion object, so one draft is shared by every instance of this dialog.
         */
        var draft: String = ""
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // API 30 and above read the IME inset directly; older versions infer the keyboard from
        // decor-frame layout changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window!!.setDecorFitsSystemWindows(false)
            window!!.decorView.setOnApplyWindowInsetsListener { _, insets ->
                val systemBarInsets = insets.getInsets(WindowInsets.Type.ime())
                // A closed keyboard resets the stored height to 0, so the next opening counts as a
                // change and is saved again.
                if (insets.isVisible(WindowInsets.Type.ime()) && systemBarInsets.bottom > 0) {//软件盘展开了
                    onKeyBoardHeightChanged(systemBarInsets.bottom)
                } else {
                    onKeyBoardHidden()
                    //关闭后重置为0
                    mSoftKeyboardHeight = 0
                }
                insets
            }
        } else {
            window!!.decorView.addOnLayoutChangeListener(onLayoutChangeListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Mirrors onAttachedToWindow: the layout listener was only added below API 30.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window!!.decorView.removeOnLayoutChangeListener(onLayoutChangeListener)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isShowing
            && shouldCloseOnTouch(context, event)
        ) {
            PRhCommonUtil.hideSoftInput(etInput)
        }
        return super.onTouchEvent(event)
    }

    private fun shouldCloseOnTouch(context: Context, event: MotionEvent): Boolean {
        return (event.action == MotionEvent.ACTION_DOWN
                && isOutOfBounds(context, event) && window!!.peekDecorView() != null)
    }

    /**
     * The decor bounds are widened by the window touch slop, so a touch just past the edge still
     * counts as inside.
     */
    private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        val decorView = window!!.decorView
        return (x < -slop || y < -slop || x > decorView.width + slop
                || y > decorView.height + slop)
    }

    /**
     * Takes effect on the next text change; lowering it does not shorten text already in the
     * field.
     */
    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
    }

    /**
     * The new text goes through the text watcher, so the character limit and draft update apply to
     * it too.
     */
    fun setText(value: CharSequence) {

        etInput?.apply {
            setText(value)
        }
    }

    fun setHint(hint: CharSequence?) {

        etInput?.apply {
            setHint(hint)
        }
    }

}
