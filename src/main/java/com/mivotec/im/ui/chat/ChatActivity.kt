package com.mivotec.im.ui.chat

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.message.AudioRecorder
import app.resources.ViewIds
import chat.CoinConvertRouter
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.base.event.MsgEvent
import com.belviria.common.constants.ActivityPermissionRequest
import com.belviria.common.utils.FileUtils
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImagePickUtils
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PermissionUtil
import com.belviria.common.utils.TranslateResource
import com.mivotec.im.Login
import com.mivotec.im.databinding.ChatActivityBinding
import com.mivotec.im.databinding.ChatTextLongClickPopMenuBinding
import com.mivotec.im.ui.base.BaseMessageActivity
import com.mivotec.im.ui.widget.ChatInput
import com.mivotec.im.vo.DataType
import com.mivotec.im.vo.Status
import com.belviria.common.constants.CreateInType
import com.model.EmotionList
import com.model.ReceiveData
import com.model.ReplyUserEntity
import com.model.UIMessage
import com.torvalia.gift.GiftProvider
import listener.ChatEventListener
import org.json.JSONObject

/**
 * 单聊页面: the conversation with one user (history, new and sent messages through ChatViewModel),
 * the input bar (text, emotion, GIF, picture, voice, gift, call) and the draft kept on leaving.
 */
class ChatActivity : BaseMessageActivity(), ChatEventListener {

    private lateinit var binding: ChatActivityBinding
    val viewModel: ChatViewModel by viewModels()
    private var uid = ""
    private var overtime = false
    private var firstTime = true
    private var isJustOpen = true//从外部进入该页面
    private var elapsedTime = 0
    private val recorder: AudioRecorder = AudioRecorder()
    private lateinit var layoutManager: LinearLayoutManager

    val chatAdapter: ChatAdapter = ChatAdapter({ view, item, _ -> longMessageClick(view, item) }, { view, item, _ -> messageClick(view, item) })

    /** 回复的那条消息(引用栏显示时)，随下一条文字发出 */
    private var replyUserJson: JSONObject? = null

    override val contentView: View
        get() {
            binding = ChatActivityBinding.inflate(layoutInflater)
            return binding.root
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uid = intent.getStringExtra("uid") ?: ""
        if (uid.isEmpty()) {
            finish()
            return
        }
        binding.tvTitle.text = intent.getStringExtra("nickName") ?: ""
        layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = chatAdapter
        chatAdapter.avatar = intent.getStringExtra("avatar") ?: ""
        binding.chatInput.setChatView(this)
        binding.chatInput.initData {
            scrollToBttom()
        }
        setListeners()
        viewModel.uid = uid
        viewModel.addMessageListener()
        observe()
        viewModel.loadMessageData()
        viewModel.readChat()
        viewModel.getDraft(uid) {
            binding.chatInput.setText(it)
        }
        // Opened to greet: the greeting text (and picture) are sent at once.
        val hello = intent.getStringExtra("helloContent")
        if (savedInstanceState == null && !hello.isNullOrEmpty()) {
            viewModel.accost(hello, intent.getStringExtra("popId") ?: "")
        }
        val helloPhoto = intent.getStringExtra("helloPhoto")
        if (savedInstanceState == null && !helloPhoto.isNullOrEmpty()) {
            viewModel.sendSayHelloPhoto(helloPhoto, 0, 0)
        }
    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.btnMore.setOnClickListener {
            if (isRunning()) {
                startActivity(Intent(this, com.mivotec.im.ui.chat.setting.ChatSettingActivity::class.java).putExtra("uid", uid))
            }
        }
        binding.ivQuoteClose.setOnClickListener {
            binding.clQuote.visibility = View.GONE
            replyUserJson = null
        }
        binding.chatFastToBottom.setOnClickListener {
            binding.chatFastToBottom.visibility = View.GONE
            scrollToBttom()
            viewModel.readChat()
        }
        binding.recyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.chatInput.hideInputMethod()
            }
            false
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findFirstVisibleItemPosition() == 0) { //加载更多
                    viewModel.loadMore(layoutManager.itemCount)
                }
            }
        })
    }

    private fun observe() {
        viewModel.chatInfo.observe(this) {
            if (it.status == Status.SUCCESS) {
                it.data?.let { info ->
                    if (!info.nickname.isNullOrEmpty()) binding.tvTitle.text = info.nickname
                    chatAdapter.chatInfo = info
                }
            }
        }
        viewModel.messages.observe(this) {
            chatAdapter.setMessageList(it)
            if (isJustOpen || layoutManager.findLastVisibleItemPosition() >= chatAdapter.itemCount - 3) {
                isJustOpen = false
                scrollToBttom()
            }
        }
        viewModel.newMessage.observe(this) {
            chatAdapter.addMessage(it)
            if (it.uid == Login.uid || layoutManager.findLastVisibleItemPosition() >= chatAdapter.itemCount - 3) {
                scrollToBttom()
            } else {
                binding.chatFastToBottom.visibility = View.VISIBLE
            }
        }
        viewModel.updateMessage.observe(this) {
            chatAdapter.updateMessage(it)
        }
        viewModel.messageAction.observe(this) {
            it ?: return@observe
            if (it.errorCode.isNotEmpty()) {
                ToastUtils.showToast(if (it.errorMsg.isNotEmpty()) it.errorMsg else it.errorCode)
            }
        }
        LiveDataBus.get().with("message_receive", MsgEvent::class.java).observe(this) {
            if (null == it) return@observe
            viewModel.readChat()
        }
        LiveDataBus.get().with("message_clear", MsgEvent::class.java).observe(this) {
            if (null == it) return@observe
            chatAdapter.clearMessage()
        }
    }

    /** 长按消息：删除，文字可复制，文字、图片、视频、语音可回复，发送失败的可重发 */
    private fun longMessageClick(v: View, message: UIMessage) {
        if (v.id == ViewIds.leftAvatar) return
        LongClickPopWindow(message, LongClickPopWindow.actions(message), ChatTextLongClickPopMenuBinding.inflate(layoutInflater)) {
            when (it) {
                LongClickPopWindow.DELETE -> viewModel.delMessage(message) { success ->
                    if (success) chatAdapter.removeMessage(message)
                }
                LongClickPopWindow.REPLY -> quote(message)
                LongClickPopWindow.COPY -> {
                    OtherUtils.copyToClipboard(this, message.content)
                    ToastUtils.showToast(TranslateResource.getStringResources("copy_success"))
                }
                LongClickPopWindow.REPEAT -> repeatMessage(message)
            }
        }.apply { setBackgroundDrawable(BitmapDrawable()) }.show(this, v)
    }

    /** 回复：输入框上的引用栏显示对方和那条消息，它的 JSON 随下一条文字作 replyUser 发出 */
    private fun quote(message: UIMessage) {
        val type = mapOf(DataType.PICTURE.value to "msg_type_picture", DataType.VIDEO.value to "msg_type_video", DataType.AUDIO.value to "msg_type_audio")[message.data_type]
        binding.clQuote.visibility = View.VISIBLE
        binding.tvQuoteNickname.text = message.nickname.ifEmpty { message.messageData?.from?.nickname ?: "" }
        binding.tvQuoteContent.visibility = if (type == null) View.VISIBLE else View.GONE
        binding.tvQuoteContent.text = message.content
        binding.tvQuotePicture.visibility = if (type == null) View.GONE else View.VISIBLE
        binding.tvQuotePicture.text = type?.let { TranslateResource.getStringResources(it) }
        replyUserJson = JSONObject(JSONUtil.toJSON(JSONUtil.fromJSON(message.messageJson, ReplyUserEntity::class.java)))
    }

    /** 点回复里的引用：列表滚到被引用的那条 */
    private fun messageClick(view: View, message: UIMessage) {
        if (view.id != ViewIds.cl_quote) return
        val quoted = message.messageData?.data?.replyUser?.takeIf { it.isNotEmpty() }
            ?.let { JSONUtil.fromJSON(it, ReceiveData::class.java) } ?: return
        val index = chatAdapter.messageList.indexOfFirst { it.messageData?.msg_id == quoted.msg_id }
        if (index >= 0) binding.recyclerView.scrollToPosition(index)
    }

    fun isRunning(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    fun repeatMessage(message: UIMessage) {
        viewModel.repeatMessage(message)
    }

    fun avatarClick() {
        CommonApp.iBridgeListener?.showUserHomePage(this, uid, "", CreateInType.PM_CHAT.value)
    }

    fun sendGifFace(id: String, filename: String) {
        viewModel.sendGifFace(id, filename)
    }

    override fun sendText() {
        val text = binding.chatInput.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(text)) return
        if (OtherUtils.isSendJsonText(binding.chatInput.text.toString())) {
            binding.chatInput.setText("")
            return
        }
        viewModel.sendText(binding.chatInput.text.toString(), null, replyUserJson = replyUserJson)
        binding.chatInput.setText("")
        binding.clQuote.visibility = View.GONE
        replyUserJson = null
    }

    override fun sendGift() {
        GiftProvider.getService().showChat(uid.toLong(), "")
    }

    override fun sendPhoto() {
        PermissionUtil.requestPermissions(
            TranslateResource.getStringResources("external_storage_permission_hint"),
            ActivityPermissionRequest.MEDIA_READ_WRITE
        ) {
            if (it) selectPhoto()
        }
    }

    private fun selectPhoto() {
        val activity = this
        ImagePickUtils().with(this).showCapture(true)
            .compress(false).type(0).maxSelect(1)
            .singleSelect { path ->
                ImageLoader.loadImage(activity, path) { drawable ->
                    drawable?.apply {
                        viewModel.sendLocalPhoto(path, intrinsicWidth, intrinsicHeight)
                    }
                }
            }
    }

    /**
     * 视频通话 with the other user, with the profile the chat loaded.
     */
    override fun sendAVChatVideo() {
        val info = viewModel._chatInfo
        CommonApp.avChatBridge?.call(
            this,
            uid.toInt(),
            info.dating_cover,
            info.avatar ?: "",
            info.nickname ?: "",
            info.age.toString(),
            info.gender.toString(),
            info.country_number,
            true,
            CreateInType.PM_CHAT.value,
            CreateInType.CALL_VIDEO_CHAT.value
        ) { _, _ -> }
    }

    override fun sendStaffVideo() {
    }

    override fun sendStaffPhoto() {
    }

    override fun startSendVoice() {
        overtime = false
        elapsedTime = 0
        binding.voiceSendingView.visibility = View.VISIBLE
        binding.voiceSendingView.setBase()
        binding.voiceSendingView.setOnChronometerTickListener {
            if (elapsedTime > if (firstTime) 59 else 60) {
                firstTime = false
                binding.voiceSendingView.stopTiming()
                recorder.stop()
                overtime = true
                elapsedTime = 0
                ToastUtils.showToast(TranslateResource.getStringResources("chat_max_voice_time"))
            } else {
                elapsedTime++
            }
        }
        binding.voiceSendingView.startTiming()
        recorder.start()
    }

    override fun cancelSendVoice() {
        binding.vFilterFocus.visibility = View.GONE
        binding.voiceSendingView.stopTiming()
        binding.voiceSendingView.visibility = View.GONE
        recorder.stop()
        binding.voiceSendingView.setBase()
        binding.voiceSendingView.isSelected = false
    }

    override fun endSendVoice() {
        binding.vFilterFocus.visibility = View.GONE
        if (!overtime) {
            binding.voiceSendingView.stopTiming()
            recorder.stop()
        }
        binding.voiceSendingView.visibility = View.GONE
        binding.voiceSendingView.setBase()
        binding.voiceSendingView.isSelected = false
        if (recorder.getDurationSeconds() < 1) {
            ToastUtils.showToast(TranslateResource.getStringResources("chat_audio_too_short"))
            FileUtils.deleteCacheFile(recorder.getFilePath())
            return
        }
        viewModel.sendAudio(recorder.getFilePath(), recorder.getDurationSeconds())
    }

    override fun selectedBG(selected: Boolean) {
        binding.vFilterFocus.visibility = View.VISIBLE
        binding.voiceSendingView.isSelected = selected
        binding.voiceSendingView.setVoiceContent(selected)
    }

    override fun actionJumpToCoinConvert(type: String?) {
        CoinConvertRouter.jumpToCoinConvert(this, type)
    }

    override fun sendEmotion(emotion: EmotionList.Data.DataList) {
        viewModel.sendEmotion(emotion)
    }

    override fun scrollToBttom() {
        if (chatAdapter.itemCount > 0) {
            binding.recyclerView.scrollToPosition(chatAdapter.itemCount - 1)
        }
    }

    override fun sending() {
    }

    public override fun onBackPressed() {
        if (binding.chatInput.chatInputMode != ChatInput.InputMode.NONE &&
            binding.chatInput.chatInputMode != ChatInput.InputMode.VOICE
        ) {
            binding.chatInput.hideInputMethod()
        }
        viewModel.addDraft(binding.chatInput.text?.trim().toString())
        viewModel.readChat()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::binding.isInitialized && uid.isNotEmpty()) {
            viewModel.removeMessageListener()
        }
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun toChat(context: Context, uid: String, nickName: String? = "", avatar: String? = "") {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("uid", uid)
            intent.putExtra("nickName", nickName ?: "")
            intent.putExtra("avatar", avatar ?: "")
            context.startActivity(intent)
        }

        /**
         * 打招呼: opens the chat and sends the greeting (text, and a picture when given).
         */
        @JvmStatic
        fun toChatWithHello(
            context: Context,
            uid: String,
            nickName: String?,
            avatar: String?,
            helloContent: String?,
            helloPhoto: String?,
            popId: String?
        ) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("uid", uid)
            intent.putExtra("nickName", nickName ?: "")
            intent.putExtra("avatar", avatar ?: "")
            intent.putExtra("helloContent", helloContent ?: "")
            intent.putExtra("helloPhoto", helloPhoto ?: "")
            intent.putExtra("popId", popId ?: "")
            context.startActivity(intent)
        }

        /**
         * 官方公告 (the system messages account's conversation).
         */
        @JvmStatic
        fun toOfficialAnnouncement(context: Context, uid: String) {
            val intent = Intent(context, OfficialAnnouncementActivity::class.java)
            intent.putExtra("uid", uid)
            context.startActivity(intent)
        }
    }
}
