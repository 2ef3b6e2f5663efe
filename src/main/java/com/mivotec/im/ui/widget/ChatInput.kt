/*
 * Provides the chat input bar: it inflates its layout into itself and switches between text, voice
 * and emoticon panels. It also tracks the soft-keyboard height so the bottom padding and the
 * emotion panel can match it, and it forwards user actions to a ChatEventListener. On API 30 and
 * up the keyboard height comes from a WindowInsetsAnimation callback; below that it comes from a
 * layout-change listener on the decor view. Both paths feed handleChange or
 * handleSoftKeyboardHidden and save the height in PreferenceManager. Every mode change goes
 * through updateView, which first undoes the old mode with leavingCurrentState. GIF results are
 * fetched page by page from MessageApiProvider, using the input text as keywords.
 */
package com.mivotec.im.ui.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds
import com.mivotec.im.databinding.ChatInputBinding
import com.mivotec.im.model.Gif_face
import com.mivotec.im.open.config.IMConfigCenter
import com.mivotec.im.ui.adapter.GifFaceAdapter
import com.mivotec.im.ui.chat.ChatActivity
import com.mivotec.im.ui.group.GroupChatActivity
import com.mivotec.im.ui.group.at.ATUser
import com.mivotec.im.ui.group.at.Weibo
import com.mivotec.im.ui.group.at.method.MethodContext
import com.mivotec.im.ui.group.widget.TEditText
import com.mivotec.im.vo.ChatBottomState
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.constants.ActivityPermissionRequest
import com.belviria.common.data.PreferenceManager
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.MessageApiProvider
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PermissionUtil
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getLifecycleOwner
import com.belviria.common.widget.emoji.EmojiFragment
import com.belviria.common.widget.emoji.EmotionListFragment
import com.draggable.library.extension.Utils
import com.model.EmotionList
import listener.ChatEventListener
import org.json.JSONObject

/**
 * Also registered as a TextWatcher type; its own onTextChanged at the end routes to isShowSend
 * like the watcher added in initTextEdit.
 */
class ChatInput(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), TextWatcher, View.OnClickListener {
    /**
     * Holds the constructor context, used for system services, preferences and the ChatActivity
     * and GroupChatActivity type checks.
     */
    private var context: Context
    /**
     * Set through setChatView; many click and touch paths dereference it with !!, so it must be
     * set before the user can tap the bar.
     */
    private var chatView: ChatEventListener? = null
    private var methodContext: MethodContext? = null
    /**
     * Current panel mode, starting at NONE; writing it directly changes no views, unlike the
     * inputMode setter.
     */
    var chatInputMode = InputMode.NONE

    private var binding: ChatInputBinding
    /**
     * Stays true from the first pressed updateVoiceView until cancelSendVoice; while it is true
     * onClick ignores every click.
     */
    private var isVoice = false // 是否处于语音输入状态
    /**
     * Index of the highlighted tab; updated on page selection and read by EmotionTabAdapter when
     * binding.
     */
    private var selectedMotionTab = 0
    private val emojiFragment = EmojiFragment()
    private var emotionListFragments: MutableList<EmotionListFragment> = mutableListOf()
    /**
     * Starts true and is cleared when the keyboard is treated as hidden; hideGifFaceLayout reads
     * it to decide whether to restore the keyboard padding.
     */
    private var isKeyboardShowed = true
    private var isGiftShowed = true
    /**
     * Makes the first switch-on in clickGifView skip the fetch; later switch-ons fetch page 0.
     */
    private var isFirstLoading = true
    private var activity: Activity? = null
    private var apiProvider: MessageApiProvider? = null
    private var gifface_adapter: GifFaceAdapter? = null
    /**
     * Page index sent with GIF requests; 0 is the first page, and the first next-page request
     * jumps straight to 2 (see fetchData).
     */
    private var gif_face_page = 0
    /**
     * Byte limit of the input measured in GB2312; initTextEdit sets it to 600 in GroupChatActivity
     * and 90 elsewhere.
     */
    private var MAX_COUNT = 90
    /**
     * Keeps the scroll listener from starting a second page load; every exit path of fetchData and
     * its callbacks clears it again.
     */
    internal var isGifLoading = false
    /**
     * Written by onProgress on every animation frame (IME inset minus navigation-bar inset, or 0
     * when hidden) and read once in onEnd.
     */
    private var animSoftKeyboardHeight = 0

    // 用于兼容的变量
    private var prevBottom   = 0
    private var navigationBarShowing = false
    /**
     * Last known keyboard height, loaded from preferences; it sizes the emotion panel and the
     * bottom padding while the keyboard shows.
     */
    private var mSoftKeyboardHeight = 0
    /**
     * Set by onPause and onResume; while either flag is set the layout listener ignores
     * keyboard-sized changes. Detecting a keyboard opening or calling showInputMethod clears both.
     */
    private var pause = false
    private var resume = false

    /**
     * Inflation must come before initView and initTextEdit because both touch binding views; the
     * stored height then sizes the emotion panel before any keyboard has shown.
     */
    init {
        this.context = context
        // Stays null when the context is not an Activity, so the delayed gift and @-mention
        // actions that check it do nothing.
        activity = context as? Activity
        mSoftKeyboardHeight = PreferenceManager.getInstance().softKeyboardHeight
        // attachToParent is true, so the layout's views become children of this RelativeLayout.
        binding = ChatInputBinding.inflate(LayoutInflater.from(this.context), this, true)
        initView()
        initTextEdit()
        setEmotionLayoutHeight(mSoftKeyboardHeight)
    }

    private val rect = Rect()
    /**
     * Registered only below API 30 (see onAttachedToWindow). It compares successive visible-frame
     * bottoms to tell navigation-bar toggles from keyboard moves.
     */
    private val onLayoutChangeListener = OnLayoutChangeListener { v: View, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int ->
        v.getWindowVisibleDisplayFrame(rect)
        // Example: with a screen height of 2400 and a navigation bar of 144, a first visible
        // bottom of 2256 marks the bar as showing.
        if (prevBottom == 0) {
            // 刚开始因为不知道应用在底部虚拟按键栏上面还是下面，这里使用屏幕实际高度和应用可视区域实际高度计算，如果算出来高度正好是虚拟按键栏高度，则说明应用在其上面
            // 同一手机不同应用、不同手机同一应用均不能保证应用在底部虚拟按键栏上面还是下面
            navigationBarShowing =
                ScreenUtil.getScreenHeight() - ScreenUtil.getNavBarHeight() == rect.bottom
        } else {
            // A positive diff means the visible frame shrank; for example, prevBottom 2256 and
            // bottom 1400 give 856.
            val diff = prevBottom - rect.bottom
            // A change of exactly the navigation-bar height flips the bar flag instead of being
            // reported as a keyboard move.
            if (diff == ScreenUtil.getNavBarHeight() && !navigationBarShowing) {
                navigationBarShowing = true
            } else if (prevBottom - rect.bottom == -ScreenUtil.getNavBarHeight() && navigationBarShowing) {
                navigationBarShowing = false
            } else {
                // Returning here skips the prevBottom update below, so the next diff is measured
                // from the last handled bottom.
                if (resume || pause) {
                    return@OnLayoutChangeListener
                }
                // Until a keyboard height has been stored, only an opening (a positive move) is
                // reported.
                if (mSoftKeyboardHeight != 0 || diff > 0) {
                    // The signed diff is passed on; onKeyBoardHeightChanged reads positive as
                    // opening and negative as closing or shrinking.
                    onKeyBoardHeightChanged(prevBottom - rect.bottom)
                }
            }
        }
        prevBottom = rect.bottom
    }

    /**
     * Ends the recording and clears isVoice so clicks are accepted again; cancel is true when the
     * finger was released outside the area checked by isCancelled.
     */
    private fun cancelSendVoice(cancel: Boolean) {
        isVoice = false
        if (cancel) {
            chatView!!.cancelSendVoice()
        } else {
            chatView!!.endSendVoice()
        }
    }

    /**
     * 当前为顶层聊天页时返回其运行状态，否则返回 true
     */
    private fun chatActivityIsRunning(): Boolean {
        // The running state of ChatActivity is only consulted while a ChatActivity is also the top
        // activity in ActivityList.
        return if (activity != null && activity is ChatActivity && ActivityList.topActivity is ChatActivity) {
            (activity as ChatActivity).isRunning()
        } else {
            true
        }
    }

    // Gif 表情
    private fun clickGifView() { //实现 每次点击不断切换 隐藏/显示 gif表情
        // The saved preference is flipped on each click. Switching on also fetches page 0 for the
        // current text, except the first time; switching off hides the list.
        val isLoadGif = PreferenceManager.getInstance().chatGifOn
        PreferenceManager.getInstance().chatGifOn = !isLoadGif
        if (PreferenceManager.getInstance().chatGifOn) {
            binding.icon5.setImageResource(DrawableIds.siliao_gif_on)
            if (!isFirstLoading)
                fetchData(false)
            isFirstLoading = false
        } else {
            binding.icon5.setImageResource(DrawableIds.siliao_gif_off)
            hideGifFaceLayout()
        }
    }

    // GIF表情加载数据
    internal fun fetchData(next_page: Boolean) {
        //输入文字超过12个字符则不显示
        val text = binding.input.text
        if (text != null && text.length > 12) {
            isGifLoading = false
            hideGifFaceLayout()
            return
        }
        if (!PreferenceManager.getInstance().chatGifOn) {
            isGifLoading = false
            return
        }
        // Page trace: the first request uses 0, the first next page turns 0 into 1 and then
        // increments to 2, and later next pages use 3, 4 and so on.
        if (next_page) {
            if (gif_face_page == 0) {
                gif_face_page = 1
            }
            gif_face_page++
        } else {
            gif_face_page = 0
        }
        val g_param = hashMapOf<String, String>(
            Pair("page", gif_face_page.toString()),
            Pair("keywords", binding.input.text.toString())
        )
        // The success callback parses the "data" field of the response as a JSON array of
        // Gif_face.
        getApiProvider().gifList(g_param, {
            PopLoading.hide()
            try {
                val strData =
                    JSONObject(it)
                        .getString("data")
                val list = JSONUtil.fromJSONArray(strData, Gif_face::class.java)
                // An empty result hides the list only for a first-page request; an empty next page
                // leaves the shown items alone.
                if (list.size > 0) {
                    // Page 0 clears the adapter before adding, so a new keyword replaces the old
                    // results.
                    if (gif_face_page == 0) {
                        gifface_adapter?.clear()
                    }
                    gifface_adapter?.addAll(list)
                    // The preference is checked again because it can be switched off while the
                    // request is in flight.
                    if (PreferenceManager.getInstance().chatGifOn) showGifFaceLayout()
                } else {
                    if (!next_page) {
                        hideGifFaceLayout()
                    }
                }
                isGifLoading = false
            } catch (ex: Exception) {
                isGifLoading = false
                ex.printStackTrace()
            }
        }, {
            isGifLoading = false
            PopLoading.hide()
        })
    }

    /**
     * Creates the provider lazily, bound to the activity's lifecycle owner, or to null when there
     * is no activity. onDetachedFromWindow drops it, so a reattached view builds a new one.
     */
    private fun getApiProvider() : MessageApiProvider {
        if (apiProvider == null)
            apiProvider = MessageApiProvider(
                (activity as Activity?)?.getLifecycleOwner()
            )
        return apiProvider!!
    }

    /**
     * Applies a keyboard height to the emotion panel and the bottom padding, and saves it only
     * when it differs. The list scroll is posted 100 ms later so it runs after the padding change
     * has been requested.
     */
    private fun handleChange(softKeyboardHeight: Int) {
        setEmotionLayoutHeight(softKeyboardHeight)
        setBottomHeight(softKeyboardHeight)
        if (softKeyboardHeight != mSoftKeyboardHeight) {
            mSoftKeyboardHeight = softKeyboardHeight
            PreferenceManager.getInstance().softKeyboardHeight = (softKeyboardHeight)
        }
        binding.bottomLayout.postDelayed({ chatView?.scrollToBttom() }, 100)
    }

    /**
     * Only TEXT mode drops to NONE; VOICE and EMOTICON keep their mode when the keyboard goes
     * away.
     */
    private fun handleSoftKeyboardHidden() {
        isKeyboardShowed = false
        if (chatInputMode === InputMode.TEXT) {
            updateView(InputMode.NONE)
        }
    }

    /**
     * When the keyboard is still showing, the padding goes back to the keyboard height after the
     * GIF row is removed.
     */
    private fun hideGifFaceLayout() { //  隐藏GIF表情选择框
        if (binding.listViewGifface.visibility != View.GONE) {
            binding.listViewGifface.visibility = GONE
            if (isKeyboardShowed) {
                setBottomHeight(mSoftKeyboardHeight)
            }
        }
    }

    /**
     * Tab 0 is always the built-in emoji page. Pager position 0 maps to emojiFragment and position
     * n to emotionListFragments[n-1], so emotionTabList must stay exactly one longer than
     * emotionListFragments.
     */
    private fun initMotionLayout() {
        // Stores the last selected tab index, which is restored after the expression list loads.
        val sharedPreferences = context.getSharedPreferences("chat_input_prefs", Context.MODE_PRIVATE)
        val emotionTabList: MutableList<EmotionList.Data> = mutableListOf()
        emotionTabList.add(EmotionList.Data("", mutableListOf(), "emoji"))

        emojiFragment.setClickCallback { key: String ->
            onEmojiSelected(key)
        }
        // The cast requires the context to resolve to an AppCompatActivity, or it throws; with
        // this behaviour only the shown page is resumed.
        binding.emotionViewPager.adapter = object : FragmentPagerAdapter((OtherUtils.findContextTargetActivity(context) as AppCompatActivity).supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = emotionTabList.size
            override fun getItem(position: Int) = if (position == 0) { emojiFragment } else emotionListFragments[position - 1]
        }
        // Mirrors the pager in right-to-left layouts.
        if (OtherUtils.isRtl()) binding.emotionViewPager.rotationY = 180f
        binding.emotionTab.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.emotionTab.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // The tag holds the item's position (set in onBindViewHolder), so a tab click scrolls the
        // pager to that page.
        binding.emotionTab.adapter = EmotionTabAdapter(emotionTabList) { view ->
            binding.emotionViewPager.setCurrentItem(view.tag as Int, true)
        }
        binding.emotionViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectedMotionTab = position
                binding.emotionTab.adapter?.notifyDataSetChanged()
                sharedPreferences.edit().putInt("selected_index", position).apply()
            }
        })
        val onEmotionClickListener: (EmotionList.Data.DataList) -> Unit = { data -> chatView?.sendEmotion(data) }
        // On success both lists are rebuilt from scratch, so repeated loads do not duplicate tabs;
        // on failure only the emoji tab remains.
        getApiProvider().getChatExpression({
            emotionTabList.clear()
            emotionTabList.add(EmotionList.Data("", mutableListOf(), "emoji"))
            emotionListFragments.clear()
            emotionTabList.addAll(it)
            // The destructured second component is the tab's item list handed to its fragment.
            it.forEach { (_, dataList) ->
                val emotionListFragment = EmotionListFragment()
                emotionListFragment.setDatas(dataList)
                emotionListFragment.setOnEmotionClickListener(onEmotionClickListener)
                emotionListFragments.add(emotionListFragment)
            }
            binding.emotionViewPager.adapter?.notifyDataSetChanged()
            binding.emotionTab.adapter?.notifyDataSetChanged()
            binding.emotionViewPager.setCurrentItem(sharedPreferences.getInt("selected_index", 0))
        }, {})
    }

    private fun initTextEdit() {
        binding.input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        // Sends only on ACTION_DOWN key events; a null event does nothing, yet the action is still
        // reported as handled by returning true.
        binding.input.setOnEditorActionListener { _: TextView?, _: Int, event: KeyEvent? ->
            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                chatView?.sendText()
            }
            true
        }
        // Both gaining and losing focus call updateView(TEXT), which returns at once when TEXT is
        // already the mode.
        binding.input.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            updateView(InputMode.TEXT)
        }
        MAX_COUNT = if (activity is GroupChatActivity) 600 else 90
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isShowSend(s)
            }

            override fun afterTextChanged(s: Editable) {
                try {
                    // 输入文本，长度验证
                    val temp = binding.input.text.toString()
                    val chineseLen = MAX_COUNT
                    // In GB2312 a Chinese character takes 2 bytes and ASCII takes 1, so the 90
                    // limit allows 45 Chinese characters or 90 Latin letters.
                    val length = temp.toByteArray(charset("GB2312")).size

                    // Over the limit, the character before the cursor is removed along with any
                    // selection. Deleting from s fires this watcher again, so the check repeats on
                    // the shortened text.
                    if (length > chineseLen) {
                        val editStart = binding.input.selectionStart
                        val editEnd = binding.input.selectionEnd
                        // With the cursor at position 0 there is nothing before it to delete, so
                        // the over-long text stays.
                        if (editStart <= 0 || editEnd <= 0) {
                            return
                        }
                        //截取新字符串
                        s.delete(editStart - 1, editEnd)
                        ToastUtils.showToast(TranslateResource.getStringResources("cannt_more"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // A GIF tap sends the item only when the context itself is a ChatActivity; clearing the
        // input afterwards also runs the text watchers.
        gifface_adapter = GifFaceAdapter(context).apply {
            setOnRecyclerViewListener(object : GifFaceAdapter.OnRecyclerViewListener {
                override fun onItemClick(position: Int) {
                    val picUrl = gifface_adapter!!.getItem(position).filename
                    val filename = OtherUtils.getUrlAfterHostName(picUrl!!)
                    if (this@ChatInput.context is ChatActivity) {
                        (this@ChatInput.context as ChatActivity).sendGifFace(
                            gifface_adapter!!.getItem(position).id,
                            filename!!
                        )
                    }
                    binding.input.setText("")
                }

                fun onItemLongClick(position: Int): Boolean = false
            })
        }
        // Sets up the emotion pager and tabs before the GIF row.
        initMotionLayout()
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.listViewGifface.layoutManager = layoutManager
        binding.listViewGifface.adapter = gifface_adapter
        // Loads the next GIF page once the last item becomes visible and no load is in flight.
        binding.listViewGifface.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 滑到列表末尾时加载下一页
                val itemCount = binding.listViewGifface.adapter?.itemCount ?: 0
                if (!isGifLoading && itemCount > 0 && layoutManager.findLastVisibleItemPosition() == itemCount - 1) {
                    // The flag is set before the call; fetchData or its callbacks clear it.
                    isGifLoading = true
                    fetchData(true)
                }
            }
        })
        // All of these clicks go to onClick, which dispatches on the view id.
        binding.btnAdd.setOnClickListener(this)
        binding.btnSend.text = TranslateResource.getStringResources("send")
        binding.btnSend.setBackgroundResource(
            IMConfigCenter.getUIProvider().chatSendButtonBackground()
        )
        binding.btnSend.setOnClickListener(this)
        binding.btnChatGift.setOnClickListener(this)
        binding.btnVoiceRl.setOnClickListener(this)
        binding.btnEmoticon.setOnClickListener(this)
        binding.ivChatCoinConvert.setOnClickListener(this)
        binding.icon1.setOnClickListener(this)
        binding.ivChatGame.setOnClickListener(this)
        PressEffectUtil.addPressEffect(
            binding.icon1,
            binding.icon3Emoji,
            binding.icon2Picture,
            binding.icon4Video,
            binding.icon5,
            binding.icon6,
            binding.icon7,
            binding.ivChatGame,
        )

        // 付费私信Sub icon 点击事件
        binding.pay.setOnClickListener(this)
        binding.icon3Emoji.setOnClickListener(this)
        binding.icon2Picture.setOnClickListener(this)
        binding.icon4Video.setOnClickListener(this)
        binding.icon5.setOnClickListener(this)
        binding.icon6.setOnClickListener(this)
        binding.icon7.setOnClickListener(this)

        //底部菜单 图标 动态间距
        val iconWidth = Utils.getScreenWidth() / 6
        setWidth(binding.icon3Emoji, iconWidth)
        setWidth(binding.icon2Picture, iconWidth)
        setWidth(binding.icon4Video, iconWidth)
        setWidth(binding.icon5, iconWidth)
        setWidth(binding.icon6, iconWidth)
        setWidth(binding.icon7, iconWidth)
        setWidth(binding.btnChatGift, iconWidth)

        // 初始化gif 图标
        if (PreferenceManager.getInstance().chatGifOn) {
            binding.icon5.setImageResource(DrawableIds.siliao_gif_on)
        } else {
            binding.icon5.setImageResource(DrawableIds.siliao_gif_off)
        }

        // 初始化发送按钮状态
        setSendBtn()
        binding.btnKeyboardRl.setOnClickListener(this)
        binding.voicePanel.text = TranslateResource.getStringResources("hold_and_speak")
        // DOWN starts recording through updateVoiceView, MOVE refreshes the cancel state, and UP
        // or CANCEL finish the recording as sent or cancelled.
        binding.voicePanel.setOnTouchListener { view, motionEvent ->
            when(motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The flag must be set before updateVoiceView, which picks the pressed or idle
                    // look from it.
                    isHoldVoiceBtn = true
                    updateVoiceView(isCancelled(view, motionEvent))
                }
                MotionEvent.ACTION_MOVE -> {
                    isHoldVoiceBtn = true
                    chatView!!.selectedBG(isCancelled(view, motionEvent))
                    updateVoiceView(isCancelled(view, motionEvent))
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    isHoldVoiceBtn = false
                    updateVoiceView(isCancelled(view, motionEvent))
                    // Releasing outside the area checked by isCancelled cancels the voice message;
                    // otherwise it is sent.
                    cancelSendVoice(isCancelled(view, motionEvent))
                }
                else -> {}
            }
            // Returning true makes the panel consume the whole gesture so MOVE and UP keep
            // arriving.
            true
        }
        binding.input.hint = TranslateResource.getStringResources("room_input_hint")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.input.setAutofillHints(TranslateResource.getStringResources("room_input_hint"))
        }
        // Binds the mention handling to the input; setAT later asks it for mention spans.
        methodContext = MethodContext().apply {
            this.setMethod(Weibo)
            this.init(binding.input)
        }
        // True unless the input text exists and is empty.
        isSendVisible = !(binding.input.text?.let { it.length == 0 } == true)
        if (OtherUtils.isRtl()) {
            binding.input.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }

    /**
     * The gesture counts as cancelled when the finger is left or right of the view, or more than
     * 40 px above its top; moving below the view never cancels.
     */
    private fun isCancelled(view: View, event: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Example: a view at x=100 and 500 wide gives rawX 650 as cancelled and rawX 400 as not.
        return event.rawX < location[0] ||
                event.rawX > location[0] + view.width ||
                event.rawY < location[1] - 40
    }

    private var lastTimeMillis = 0L
    /**
     * Keeps the send button enabled and the emoji delete button shown only while the text is
     * non-empty.
     */
    private fun isShowSend(s: CharSequence?) {
        isSendVisible = s != null && s.isNotEmpty()
        emojiFragment.showDelButton(isSendVisible)
        setSendBtn()
        if (isSendVisible && chatInputMode != InputMode.EMOTICON) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastTimeMillis > 2 * 1000L) {
                lastTimeMillis = currentTimeMillis
            }
        }
    }

    private var isHoldVoiceBtn = false

    private var isSendVisible = false

    /**
     * Undoes the visuals of the current mode before updateView records the new one. TEXT hides the
     * emoji panel, the GIF row and the keyboard; VOICE swaps back to the text panel; EMOTICON
     * hides the emotion panel.
     */
    private fun leavingCurrentState() {
        when (this.chatInputMode) {
            InputMode.TEXT -> switchToTextLayout(false)
            InputMode.VOICE -> {
                binding.voicePanel.visibility = GONE
                binding.textPanel.visibility = VISIBLE
                binding.btnVoiceRl.visibility = VISIBLE
                binding.btnKeyboardRl.visibility = GONE
            }

            InputMode.EMOTICON -> hideEmojiLayout()
            else -> {}
        }
    }

    /**
     * "/DEL" sends a backspace key event so deletion happens at the cursor like a hardware key.
     * Any other key replaces the current selection, and a negative start is treated as 0.
     */
    private fun onEmojiSelected(key: String) {
        val editable = binding.input.text
        if (key == "/DEL") {
            binding.input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } else {
            val start = binding.input.selectionStart
            val end = binding.input.selectionEnd
            editable!!.replace(if (start < 0) 0 else start, end, key)
        }
    }

    /**
     * Trace with a stored height of 800: +856 opens at 856; +40 is taken as growth, giving 840;
     * -300 hides; -30 gives 770; 0 is ignored. A positive value while chat is not running is
     * passed to handleChange unchanged.
     */
    private fun onKeyBoardHeightChanged(softKeyboardHeight: Int) {
        if (softKeyboardHeight == 0) return
        if (softKeyboardHeight > 0 && chatActivityIsRunning()) {
            isKeyboardShowed = true
            resume = false
            pause = false
            handleChange(if (softKeyboardHeight < 100) softKeyboardHeight + mSoftKeyboardHeight else softKeyboardHeight)
        } else if (softKeyboardHeight < -100) {
            handleSoftKeyboardHidden()
        } else {
            handleChange(if (softKeyboardHeight in (-99..-1)) softKeyboardHeight + mSoftKeyboardHeight else softKeyboardHeight)
        }
    }

    /**
     * The top padding is a fixed 5 dp and the bottom is height plus 5 dp; at density 3 and height
     * 800 that makes 815 px.
     */
    private fun setBottomHeight(height: Int) {
        val bottomHeight = ScreenUtil.dp2px(5)
        binding.bottomLayout.setPadding(0, bottomHeight, 0, height + bottomHeight)
    }

    /**
     * Reassigns the params only on a change, to avoid a needless relayout; the cast requires a
     * LinearLayout parent.
     */
    private fun setEmotionLayoutHeight(height: Int) {
        val layoutParams = binding.emotionLayout.layoutParams as LinearLayout.LayoutParams
        if (layoutParams.height != height) {
            layoutParams.height = height
            binding.emotionLayout.layoutParams = layoutParams
        }
    }

    private fun setSendBtn() {
        // 由 isSendVisible 决定按钮是否可点击
        binding.btnSend.isEnabled = isSendVisible
    }

    /**
     * Splits the free space of the slot equally: a 180 px slot holding a 96 px icon gets 42 px of
     * margin on each side.
     */
    private fun setWidth(view: View, width: Int) { //View 给定固定宽度，保证图标之间等距离显示
        val layoutParams  = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.rightMargin = (width - layoutParams.width) / 2
        layoutParams.leftMargin = (width - layoutParams.width) / 2
        view.layoutParams  = layoutParams
    }

    /**
     * Hides the keyboard first, then sizes the panel to the last keyboard height so it takes the
     * keyboard's place. The delayed reset to 0 undoes any padding set while the keyboard was
     * closing.
     */
    private fun showEmojiLayout() {
        hideInputMethod()
        setBottomHeight(0)
        setEmotionLayoutHeight(mSoftKeyboardHeight)
        setBottomHeight(0)
        binding.emotionLayout.visibility = View.VISIBLE
        binding.btnEmoticon.isChecked = true
        binding.bottomLayout.postDelayed({
            chatView?.scrollToBttom()
            setBottomHeight(0)
        }, 100)
    }

    private fun showGifFaceLayout() { // 显示GIF 表情选择框
        if (binding.listViewGifface.visibility != View.VISIBLE) {
            binding.listViewGifface.visibility = View.VISIBLE
        }
    }

    /**
     * Pads for the keyboard before it appears and clears the pause and resume flags so keyboard
     * changes are reported again. The cursor moves to the end of the text; the 100 ms delayed
     * scroll keeps the latest messages in view.
     */
    private fun showInputMethod(editText: TEditText) {
        hideEmojiLayout()
        setBottomHeight(mSoftKeyboardHeight)
        editText.requestFocus()
        if (!isKeyboardShowed) {
            val text = editText.text
            text?.let { editText.setSelection(it.length) }
            isKeyboardShowed = true
        }
        resume = false
        pause = false
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
        editText.requestFocus()
        val text = editText.text
        text?.let { editText.setSelection(it.length) }
        binding.btnEmoticon.isChecked = false
        binding.bottomLayout.postDelayed({ chatView?.scrollToBttom() }, 100)
    }

    /**
     * Always collapses the emoji and GIF panels, then shows or hides the keyboard.
     */
    private fun switchToTextLayout(needShowInput: Boolean) {
        hideEmojiLayout()
        hideGifFaceLayout()
        if (needShowInput) {
            showInputMethod(binding.input)
        } else {
            hideInputMethod()
        }
    }

    /**
     * Chooses show or hide from the panel's visibility, not from chatInputMode.
     */
    private fun toggleEmojiLayout() {
        if (binding.emotionLayout.visibility != GONE) {
            hideEmojiLayout()
            binding.icon3Emoji.isSelected = false
            binding.icon3Emoji.clearFocus()
        } else {
            showEmojiLayout()
            binding.icon3Emoji.isSelected = true
            binding.icon3Emoji.requestFocus()
        }
    }

    /**
     * Returns early when the mode is unchanged, except for NONE. Example TEXT to EMOTICON: leaving
     * TEXT hides the keyboard, then toggleEmojiLayout opens the panel. VIDEO and NONE only undo
     * the old mode.
     */
    private fun updateView(mode: InputMode) {
        binding.icon3Emoji.isSelected = false
        binding.icon3Emoji.clearFocus()
        if (mode == this.chatInputMode && chatInputMode != InputMode.NONE) return
        leavingCurrentState()
        chatInputMode = mode
        when (mode) {
            InputMode.TEXT -> { switchToTextLayout(true) }
            InputMode.VOICE -> {
                binding.voicePanel.visibility = VISIBLE
                binding.textPanel.visibility = GONE
                binding.btnVoiceRl.visibility = GONE
                binding.btnKeyboardRl.visibility = VISIBLE
            }
            InputMode.EMOTICON -> { toggleEmojiLayout() }
            else -> {}
        }
    }

    /**
     * startSendVoice fires once per hold because isVoice stays set until cancelSendVoice clears
     * it.
     */
    private fun updateVoiceView(isCancel: Boolean) {
        if (isHoldVoiceBtn) {
            if (isCancel) {
                binding.voicePanel.text = TranslateResource.getStringResources("release_cancel")
            } else {
                binding.voicePanel.text = TranslateResource.getStringResources("release_end")
            }
            binding.voicePanel.background = resources.getDrawable(DrawableIds.shape_bg_chat_input_prass, null)
            if (!isVoice) {
                isVoice = true
                chatView?.startSendVoice()
            }
        } else {
            binding.voicePanel.text = TranslateResource.getStringResources("hold_and_speak")
            binding.voicePanel.background = resources.getDrawable(DrawableIds.shape_bg_chat_input, null)
        }
    }

    /**
     * Setting this goes through updateView and so updates the views, unlike assigning
     * chatInputMode.
     */
    var inputMode: InputMode
        get() = chatInputMode
        set(mode) {
            updateView(mode)
        }
    /**
     * Returns the live Editable of the input field.
     */
    val text: Editable?
        get() = binding.input.text

    /**
     * 隐藏表情布局
     */
    protected fun hideEmojiLayout() {
        setBottomHeight(0)
        binding.emotionLayout.visibility = GONE
        binding.btnEmoticon.isChecked = false
    }

    /**
     * Does nothing in VOICE mode. An open emotion panel is closed, and EMOTICON mode falls back to
     * NONE.
     */
    fun hideInputMethod() {
        if (chatInputMode == InputMode.VOICE) return
        if (binding.emotionLayout.isShown) {
            toggleEmojiLayout()
            if (chatInputMode == InputMode.EMOTICON) {
                chatInputMode = InputMode.NONE
            }
        }
        hideGifFaceLayout()
        setBottomHeight(0)
        isKeyboardShowed = false
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.input.windowToken, 0)
        binding.input.clearFocus()
        binding.btnEmoticon.isChecked = false
    }

    /**
     * The skin LiveData is observed with the hosting activity as lifecycle owner, and bottom icons
     * are shown only when isShow is 1. function0 runs after each full pass; an entry without an
     * action returns from the observer and skips the later entries and function0.
     */
    fun initData(function0: () -> Unit) {
        if (context is ChatActivity) {
            SystemSkinHelper.systemSkinModeLiveData.observe((context as ChatActivity), Observer {
                val chat = it?.pages?.chat ?: return@Observer
                chat.bottomBar.indices.forEach { i ->
                    val name = chat.bottomBar[i].name
                    val show = chat.bottomBar[i].isShow
                    when (name) {
                        /** 会话功能图标区域显示哪些小图标，后台返回数据控制 */
                        "chat_video" -> { //视频聊天
                            binding.icon1.visibility = if (show == 1) VISIBLE else GONE
                        }
                        "photo" -> { //图片
                            binding.icon2Picture.visibility = if (show == 1) VISIBLE else GONE
                        }
                        "video" -> { //视频
                            binding.icon4Video.visibility = if (show == 1) VISIBLE else GONE
                        }
                        "expression" -> {//表情
                            binding.icon3Emoji.visibility = if (show == 1) VISIBLE else GONE
                        }
                        "agent_recharge" -> {//代理充值
                            binding.ivChatCoinConvert.visibility = if (show == 1) VISIBLE else GONE
                            val action = chat.bottomBar[i].action ?: return@Observer
                            val link = action.params.link
                            // The link stored in the tag is read by onClick for the coin-convert
                            // action.
                            binding.ivChatCoinConvert.tag = link
                        }
                    }
                }
                function0()
            })
        } else if (context is GroupChatActivity) {
            SystemSkinHelper.systemSkinModeLiveData.observe((context as GroupChatActivity), Observer {
                val chat = it?.pages?.chat ?: return@Observer
                chat.bottomBar.indices.forEach { i ->
                    val name = chat.bottomBar[i].name
                    val show = chat.bottomBar[i].isShow
                    when (name) {
                        "full_turntable" -> { //游戏
                            binding.ivChatGame.visibility = if (show == 1) VISIBLE else GONE
                            val action = chat.bottomBar[i].action ?: return@Observer
                            val link = action.params.link
                            binding.ivChatGame.tag = link
                        }
                    }
                }
                function0()
            })
        }

    }

    /**
     * ADJUST_PAN keeps the window from resizing, so this view pads itself for the keyboard. On API
     * 30 and up the decor stops fitting system windows and an insets animation measures the
     * keyboard; below that the layout listener does.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        activity?.apply {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false)
                // Lets child views keep receiving the insets animation dispatch as well.
                window.decorView.setWindowInsetsAnimationCallback(object : WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
                    override fun onEnd(animation: WindowInsetsAnimation) {
                        super.onEnd(animation)

                        " ${animSoftKeyboardHeight} ${animation.fraction}"

                        // Only a completed animation (fraction 1) with a positive height while
                        // chat is running stores and applies the height; every other end is
                        // handled as the keyboard hiding.
                        if (animSoftKeyboardHeight > 0 && chatActivityIsRunning() && animation.fraction == 1f) {
                            isKeyboardShowed = true
                            resume = false
                            pause = false
                            mSoftKeyboardHeight = animSoftKeyboardHeight
                            setBottomHeight(animSoftKeyboardHeight)
                            setEmotionLayoutHeight(mSoftKeyboardHeight)
                            PreferenceManager.getInstance().softKeyboardHeight = (mSoftKeyboardHeight)
                        } else {
                            handleSoftKeyboardHidden()
                        }
                    }

                    override fun onProgress(insets: WindowInsets, runningAnimations: MutableList<WindowInsetsAnimation> ): WindowInsets {
                        // Example: an IME bottom inset of 1000 with a navigation bar of 144 gives
                        // 856; the insets are returned unchanged.
                        val keyboardInsets = insets.getInsets(WindowInsets.Type.ime())
                        val navInsets = insets.getInsets(WindowInsets.Type.navigationBars())

                        val isKeyboardVisible = insets.isVisible(WindowInsets.Type.ime())
                        " $keyboardInsets $isKeyboardVisible"
                        animSoftKeyboardHeight = if(isKeyboardVisible) {
                            // 减去系统导航栏的高度
                            keyboardInsets.bottom - navInsets.bottom
                        } else 0
                        return insets
                    }


                })
            } else {
                // 适配低版本：监听 View 的布局变化来检测软键盘弹出
                window.decorView.addOnLayoutChangeListener(onLayoutChangeListener)
            }
        }
    }

    /**
     * Ignored entirely while a voice message is being recorded; otherwise it dispatches by view
     * id.
     */
    override fun onClick(v: View) {
        if (isVoice) {
            return
        }
        val id = v.id
        if (id == ViewIds.btn_send) {
            chatView!!.sendText()
        } else if (id == ViewIds.btn_voice_rl) {
            // 检测录音权限
            PermissionUtil.requestPermissions(
                TranslateResource.getStringResources("send_voice_record_audio_permission_hint"),
                ActivityPermissionRequest.SEND_VOICE
            ) { isPermission: Boolean ->
                if (isPermission) {
                    updateView(InputMode.VOICE)
                }
            }
        } else if (id == ViewIds.btn_keyboard_rl) {
            updateView(InputMode.TEXT)
        } else if (id == ViewIds.btnEmoticon) {
            // Taps within 500 ms of the previous one are dropped.
            if (OtherUtils.isFastDoubleClick(500)) {
                return
            }
            updateView(if (chatInputMode == InputMode.EMOTICON) InputMode.TEXT else InputMode.EMOTICON)
        } else if (id == ViewIds.btn_chat_gift) { // 送礼物
            // Collapses all panels, then opens the gift flow 300 ms later if the activity still
            // exists.
            hideInputMethod()
            hideGifFaceLayout()
            hideEmojiLayout()
            binding.input.postDelayed({
                if (activity != null && !activity!!.isDestroyed)
                    chatView!!.sendGift()
            }, 300)
        } else if (id == ViewIds.pay) { // 付费私信
        } else if (id == ViewIds.icon1) { // 视频聊天
            chatView!!.sendAVChatVideo()
        } else if (id == ViewIds.icon3_emoji) { // 表情
            updateView(if (chatInputMode == InputMode.EMOTICON) InputMode.TEXT else InputMode.EMOTICON)
        } else if (id == ViewIds.icon2_picture) { // 照片
            chatView!!.sendPhoto()
        } else if (id == ViewIds.icon5) { // Gif Face
            clickGifView()
        } else if (id == ViewIds.icon6) {
            chatView!!.sendStaffPhoto()
        } else if (id == ViewIds.icon7) {
            chatView!!.sendStaffVideo()
        } else if (id == ViewIds.iv_chat_coin_convert) { // 金币兑换
            (v.tag as? String)?.let {
                chatView?.actionJumpToCoinConvert(it)
            }
        } else if (id == ViewIds.iv_chat_game) { //游戏
            CommonApp.iBridgeListener?.showRoomBottomGameActionDialog()
        }
    }

    /**
     * Drops the provider, the adapter and the activity; the later delayed callbacks that check
     * activity then skip. The layout listener is removed only below API 30, matching where it was
     * added.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        methodContext = null
        apiProvider = null
        gifface_adapter = null
        activity?.run {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                window.decorView.removeOnLayoutChangeListener(onLayoutChangeListener)
            }
            activity = null
        }
        PressEffectUtil.removePressEffect(
            binding.icon1,
            binding.icon3Emoji,
            binding.icon2Picture,
            binding.icon4Video,
            binding.icon5,
            binding.icon6,
            binding.icon7,
            binding.ivChatGame,
        )
    }

    /**
     * Both onPause and onResume treat the keyboard as hidden and set a flag that mutes the layout
     * listener until a keyboard opening or showInputMethod clears it.
     */
    fun onPause() {
        handleSoftKeyboardHidden()
        pause = true
    }

    fun onResume() {
        handleSoftKeyboardHidden()
        resume = true
    }

    /**
     * Passes this view's on-screen top Y to every emotion list fragment.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val location = IntArray(2)
        getLocationOnScreen(location)
        for (emotionListFragment in emotionListFragments) {
            emotionListFragment.setTriggerSendY(location[1])
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    /**
     * Part of this class's own TextWatcher implementation; it updates the send state like the
     * watcher on the input.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        isShowSend(s)
    }
    override fun afterTextChanged(s: Editable) {}

    private fun addOneText(name: CharSequence) {}

    /**
     * Appends a mention span followed by a space at the end of the text, only when the Editable is
     * a SpannableStringBuilder; the keyboard opens 100 ms later if the activity is still alive.
     */
    fun setAT(uid: String, nickname: String) {
        binding.input.performClick()
        val editable = binding.input.text
        if (editable is SpannableStringBuilder) {
            editable.append(methodContext!!.newSpannable(ATUser(uid, nickname)))?.append(" ")
        }

        binding.input.postDelayed({ //延迟弹出软键盘
            if (activity != null && !activity!!.isDestroyed) {
                showInputMethod(binding.input)
            }
        }, 100)
    }

    fun setChatView(chatView: ChatEventListener?) {
        this.chatView = chatView
    }

    fun setEditTextHint(hint: String) {
        binding.input.hint = hint
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.input.setAutofillHints(hint)
        }
    }

    /**
     * Stores the flag and shows or removes the gift button to match.
     */
    fun setGiftShowed(giftShowed: Boolean) {
        isGiftShowed = giftShowed
        binding.btnChatGift.visibility = if (isGiftShowed) VISIBLE else GONE
    }

    fun setText(str: String?) {
        binding.input.setText(str)
    }

    /**
     * Clears the input instead of inserting a mention, then opens the keyboard after the same 100
     * ms delay.
     */
    fun setAT() {
        binding.input.performClick()
        binding.input.setText("")

        binding.input.postDelayed({ //延迟弹出软键盘
            if (activity != null && !activity!!.isDestroyed) {
                showInputMethod(binding.input)
            }
        }, 100)
    }

    /**
     * Shares emotionTabList with initMotionLayout, so it must be notified after that list is
     * rebuilt.
     */
    private inner class EmotionTabAdapter(private val dataSource: MutableList<EmotionList.Data>, private val onClickListener: View.OnClickListener) : RecyclerView.Adapter<EmotionTabViewHolder>() {
        private val inflater = LayoutInflater.from(context)
        override fun getItemCount() = dataSource.size

        override fun onBindViewHolder(holder: EmotionTabViewHolder, position: Int) {
            // The first component is the icon URL and the third is the tab type; "emoji" uses the
            // built-in drawable.
            val (url, _, type) = dataSource[position]
            if ("emoji" == type) {
                holder.imageView.setImageResource(DrawableIds.emotion_tab_emoji)
            } else {
                ImageLoader.displayImage(context, url, holder.imageView, 168, 168, false)
            }
            holder.imageView.setOnClickListener(onClickListener)
            // Highlights the tab matching the pager's current page and stores the position that
            // the click listener reads.
            holder.imageView.isSelected = (position == selectedMotionTab)
            holder.imageView.tag = position
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmotionTabViewHolder {
            return EmotionTabViewHolder(inflater.inflate(LayoutIds.emotion_tab_list_item, parent, false))
        }

        /**
         * The press effect is added on attach and removed on detach, so recycled views do not keep
         * it.
         */
        override fun onViewAttachedToWindow(holder: EmotionTabViewHolder) {
            super.onViewAttachedToWindow(holder)
            PressEffectUtil.addPressEffect(holder.imageView)
        }

        override fun onViewDetachedFromWindow(holder: EmotionTabViewHolder) {
            super.onViewDetachedFromWindow(holder)
            PressEffectUtil.removePressEffect(holder.imageView)
        }
    }

    private inner class EmotionTabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast requires the tab item layout's root to be an ImageView.
         */
        var imageView: ImageView = itemView as ImageView
    }

    fun initDataGroupChat(chatBottomState: ChatBottomState?) {
    }

    /**
     * VIDEO has no branch in updateView or leavingCurrentState.
     */
    enum class InputMode {
        TEXT, VOICE, EMOTICON, VIDEO, NONE
    }
}
