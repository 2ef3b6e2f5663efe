package com.mivotec.im.ui.group

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap

import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivotec.im.Login
import com.mivotec.im.databinding.ActivityGroupChatBinding
import com.mivotec.im.databinding.ChatTextLongClickPopMenuBinding
import com.mivotec.im.open.IMHelper
import com.mivotec.im.ui.base.BaseMessageActivity
import com.mivotec.im.ui.chat.ChatAdapter
import com.mivotec.im.ui.chat.LongClickPopWindow
import com.mivotec.im.ui.chat.viewholder.BaseMessageViewHolder
import com.mivotec.im.ui.chat.viewholder.PictureViewHolder
import com.mivotec.im.ui.chat.viewholder.VideoViewHolder
import com.mivotec.im.ui.group.at.ATUser
import com.mivotec.im.ui.widget.ChatInput
import com.mivotec.im.vo.DataType
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.base.event.MsgEvent
import com.belviria.common.constants.ActivityPermissionRequest
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.pop.ConfirmDialog
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.DateFormatUtil
import com.belviria.common.utils.FileUtils
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImagePickUtils
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.Log
import com.belviria.common.utils.MediaUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PermissionUtil
import com.belviria.common.utils.StringUtil
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.GiftProvider
import com.model.EmotionList
import com.model.FanGroupLivingInfoBean
import com.model.ReceiveData
import com.model.ReplyUserEntity
import com.model.UIMessage

import app.message.AudioRecorder
import app.resources.DrawableIds
import app.resources.ViewIds

import listener.ChatEventListener
import chat.CoinConvertRouter

import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder
import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.delay

import org.json.JSONObject

class GroupChatActivity() : BaseMessageActivity(), ChatEventListener {
    private lateinit var binding: ActivityGroupChatBinding
    val viewModel: ChatGroupViewModel by viewModels()
    private var uid = ""
    private var overtime = false
    private var intentNickname = ""
    var groupInfoBean: FanGroupLivingInfoBean? = null

    private var timer: Timer? = null

    class TimeCount(
        millisInFuture: Long,
        countDownInterval: Long,
        private val onTick: (Long) -> Unit,
        private val onFinish: () -> Unit
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            onFinish.invoke()
        }

        override fun onTick(millisUntilFinished: Long) {
            onTick.invoke(millisUntilFinished)
        }
    }

    private var timeCount: TimeCount? = null


    private fun messageClick(view: View, uiMessage: UIMessage) {
        when (view.id) {
            ViewIds.cl_quote -> {
                timeCount?.cancel()
                timeCount = null
                timer?.cancel()
                timer = null
                val JsonToReceiveData: ReceiveData? =
                    uiMessage.messageData?.data?.replyUser?.takeIf { it.isNotEmpty() }?.let {
                        JSONUtil.fromJSON(
                            it, ReceiveData::class.java
                        )
                    }
                JsonToReceiveData?.let { replyUser ->
                    chatAdapter.messageList.forEachIndexed { index, item ->
                        if (item.messageData?.msg_id == replyUser.msg_id) {
                            binding.recyclerView.scrollToPosition(index)
                            AsyncTaskUtil.executeMainIntensiveTask(this) {

                                delay(300)
                                var show = false
                                val holder: RecyclerView.ViewHolder? =
                                    binding.recyclerView.findViewHolderForAdapterPosition(index)
                                if (holder != null && holder is BaseMessageViewHolder) {
                                    val bubble: View? =
                                        if (holder is VideoViewHolder) holder.vMask else if (holder is PictureViewHolder) holder.vMask else null

                                    timeCount = TimeCount(3000, 1000, onTick = {
                                        if (it / 1000 <= 0L) {
                                            timer?.cancel()
                                            timer = null
                                            AsyncTaskUtil.executeMainIntensiveTask(this@GroupChatActivity) {
                                                bubble?.visibility = View.GONE
                                            }
                                        }
                                    }, onFinish = {
                                        timer?.cancel()
                                        timer = null
                                        AsyncTaskUtil.executeMainIntensiveTask(this@GroupChatActivity) {
                                            bubble?.visibility = View.GONE
                                        }
                                    })
                                    timeCount?.start()
                                    timer = Timer()
                                    // blink the quoted message's mask
                                    timer?.schedule(object : TimerTask() {
                                        override fun run() {
                                            show = !show
                                            AsyncTaskUtil.executeMainIntensiveTask(this@GroupChatActivity) {
                                                bubble?.visibility = if (show) View.VISIBLE else View.GONE
                                            }
                                        }
                                    }, 0, 400)
                                }

                            }

                        }
                    }

                }
            }

            else -> {}
        }

    }

    val chatAdapter: ChatAdapter = ChatAdapter(messageLongClickCallBack = { view, item, _ ->
        longMessageClick(view, item)

    }, messageOnClickCallBack = { view, item, _ ->
        messageClick(view, item)

    })

    //长按消息pop
    private var longClickPopWindow: LongClickPopWindow? = null
    private var replyUserJson: JSONObject? = null

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun longMessageClick(v: View, message: UIMessage) {

        timeCount?.cancel()
        timeCount = null
        timer?.cancel()
        timer = null

        if (v.getId() == ViewIds.leftAvatar) {
            setAtText(message.uid, message.nickname)
            return
        } else {

            var funcType = LongClickPopWindow.actions(message)

            if (message.messageData?.to?.uid == PreferenceManager.getInstance().getUserId()
                    .toString()
            ) {
                funcType = funcType or 0x10
            }
            val itemLayout: ChatTextLongClickPopMenuBinding =
                ChatTextLongClickPopMenuBinding.inflate(layoutInflater)

            longClickPopWindow = LongClickPopWindow(message, funcType, itemLayout) {
                when (it) {
                    1 -> {//删除消息
                        viewModel.delMessage(message) { success ->
                            if (success) {
                                chatAdapter.removeMessage(message)
                            }
                        }

                    }

                    2 -> {//回复消息
                        binding.clQuote.visibility = View.VISIBLE
                        binding.tvQuoteNickname.text = message.nickname
                        binding.tvQuoteContent.visibility = View.GONE
                        binding.ivQuotePictureIcon.visibility = View.GONE
                        binding.tvQuotePicture.visibility = View.GONE
                        binding.ivQuotePicture.visibility = View.GONE
                        binding.ivThumb.visibility = View.GONE
                        if (message.data_type == DataType.TEXT.value) {
                            binding.tvQuoteContent.visibility = View.VISIBLE
                            binding.tvQuoteContent.text = message.content ?: ""
                        } else if (message.data_type == DataType.PICTURE.value) {
                            binding.ivQuotePictureIcon.visibility = View.VISIBLE
                            binding.tvQuotePicture.visibility = View.VISIBLE
                            binding.ivQuotePicture.visibility = View.VISIBLE
                            binding.ivQuotePictureIcon.setImageResource(
                                DrawableIds.ic_quote_picture
                            )
                            binding.tvQuotePicture.text =
                                TranslateResource.getStringResources("msg_type_picture")
                            ImageLoader.displayImage(
                                binding.ivQuotePicture.context,
                                message.messageData?.data?.filename ?: "",
                                binding.ivQuotePicture
                            )
                        } else if (message.data_type == DataType.VIDEO.value) {
                            binding.ivQuotePictureIcon.visibility = View.VISIBLE
                            binding.tvQuotePicture.visibility = View.VISIBLE
                            binding.ivQuotePicture.visibility = View.VISIBLE

                            binding.ivQuotePictureIcon.setImageResource(
                                DrawableIds.ic_quote_video
                            )
                            binding.tvQuotePicture.text =
                                TranslateResource.getStringResources("msg_type_video")

                            binding.ivThumb.visibility = View.VISIBLE
                            ImageLoader.displayImage(
                                binding.ivQuotePicture.context,
                                message.messageData?.data?.cover ?: "",
                                binding.ivQuotePicture
                            )
                        } else if (message.data_type == DataType.AUDIO.value) {
                            binding.ivQuotePictureIcon.visibility = View.VISIBLE
                            binding.tvQuotePicture.visibility = View.VISIBLE
                            binding.ivQuotePictureIcon.setImageResource(
                                DrawableIds.ic_quote_voice
                            )

                            if (!TextUtils.isEmpty(message.messageData?.data?.duration)) {
                                binding.tvQuotePicture.text =
                                    TranslateResource.getStringResources("msg_type_audio") + "(" + DateFormatUtil.formatmmss(
                                        message.messageData?.data?.duration!!.toLong() * 1000
                                    ) + ")"
                            }

                        }
                        binding.ivQuoteClose.onClick {
                            binding.clQuote.visibility = View.GONE
                            binding.chatInput.setText("")
                        }

                        setAtText(message.uid, message.nickname);

                        try {
                            if (message.messageJson.length > 0) {
                                val yourObject = JSONUtil.fromJSON(
                                    message.messageJson, ReplyUserEntity::class.java
                                )
                                val replyUser: String = JSONUtil.toJSON(yourObject)
                                LoggUtil.logError("======replyUser===" + replyUser + "========")
                                replyUserJson = JSONObject(replyUser)
                            }
                        } catch (_: Exception) {

                        }
                    }

                    4 -> {//复制消息
                        OtherUtils.copyToClipboard(this, message.content)
                        ToastUtils.showToast(
                            TranslateResource.getStringResources("copy_success")
                        )
                    }

                    8 -> {//增加重发按钮
                        repeatMessage(message)
                        binding.root.postDelayed({ scrollToBttom() }, 500)
                    }

                    16 -> {//增加撤回
                        viewModel.recall(message)
                    }
                }
            }.also {
                it.setBackgroundDrawable(BitmapDrawable())
            }
            longClickPopWindow!!.show(this, v)

            if (vPopMask == null) {
                vPopMask = View(this)
            }
            vPopMask!!.setBackgroundColor(Color.parseColor("#66000000"))
            binding.root.removeView(vPopMask)
            binding.root.addView(vPopMask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            longClickPopWindow!!.setOnDismissListener {
                binding.root.removeView(vPopMask)
            }
        }
    }

    private var vPopMask: View? = null
    private val messageLongClickCallBack: (view: View, item: UIMessage, position: Int) -> Unit =
        { view, item, _ ->
            longMessageClick(view, item)
        }

    var isRunning = false

    private var isNeedScroll = false//是否需要滑到最底部
    private var isJustOpen = true//从外部进入该页面
    private var lastItemPosition: Int = 0
    private var newMsgCount = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.bg.post {
            binding.bg.updateLayoutParams<ViewGroup.LayoutParams> {
                height = binding.root.measuredHeight
            }
            binding.vFloatLayer.updateLayoutParams<ViewGroup.LayoutParams> {
                height = binding.root.measuredHeight
            }
        }
        hideStatusBar()
        layoutManager = LinearLayoutManager(this);
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = null

        if (savedInstanceState == null) {
            uid = intent.getStringExtra("uid") ?: ""
            intentNickname = intent.getStringExtra("nickName") ?: ""
            initEaseMob()
            if (uid.isEmpty()) {
                onBackPressed()
                return
            }

            if (uid.startsWith("op_server---")) {
                binding.llLivingHistory.visibility = View.GONE
            } else {
                binding.llLivingHistory.visibility = View.VISIBLE
            }
            chatAdapter.isGroupMessage = true
            if (uid.startsWith("op_server---")) {
                binding.tvTitle.text =
                    TranslateResource.getStringResources(intentNickname)
                if (intent.getIntExtra("isNewAgentGroup", 0) == 1) {
                    val effectiveDay = intent.getIntExtra("effectiveDay", 0)
                    binding.agentView.showServiceGroupCloseDialog(this, effectiveDay)
                }
            } else if (isVipServiceGroup()) {
                binding.llLivingHistory.visibility = View.GONE
                binding.btnMore.visibility = View.GONE
                binding.tvTitle.text =
                    TranslateResource.getStringResources(intentNickname)
                binding.chatInput.setEditTextHint(
                    TranslateResource.getStringResources("question_replay_soon")
                )
            } else {
                binding.tvTitle.text = intentNickname
                binding.agentView.visibility = View.GONE
            }
            initChatInputView()
            setListeners()
            initData()
            binding.chatInput.setGiftShowed(false)

            setDraft(uid)
            scrollToBttom()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timeCount?.cancel()
        timeCount = null
        timer?.cancel()
        timer = null
    }

    override fun onPause() {
        super.onPause()
        isRunning = false
        binding.chatInput.onPause()


        MediaUtil.getInstance().stop()
        if (this.isFinishing()) {
            viewModel.removeMessageListener()
        }
    }

    override fun onResume() {
        super.onResume()
        isRunning = true
        binding.chatInput.onResume()
        refreshLivingStateMessage()
        PopLoading.hide()

    }

    fun refreshLivingStateMessage() {
        viewModel.getLivingInfo(StringUtil.trimPhoneNum(uid), uid)
        if (uid.startsWith("op_server---")) {
            viewModel.groupReadMsg(uid)
            val map: MutableMap<String, String> = LinkedHashMap()
            map["groupid"] = uid
            viewModel.groupNotice(map, {
                val obj = JSONObject(it)
                binding.agentView.visibility = View.VISIBLE
                binding.agentView.setData(obj)
            }, {

            })
        }

    }

    private fun handleGroupAnnouncement(announcementBean: FanGroupLivingInfoBean) {
        val announcementClosed = announcementBean.close_notice == 1
        if (announcementClosed || announcementBean.notice.isNullOrEmpty()) {
            binding.clAnnouncement.visibility = View.GONE
        } else {
            binding.clAnnouncement.visibility = View.VISIBLE
            binding.tvAnnouncement.setText(announcementBean.notice ?: "")
            binding.clAnnouncement.onClick {
                CommonApp.iBridgeListener?.routeUrl(this, announcementBean.notice_url ?: "")
            }
            binding.ivCloseAnnouncement.onClick {
                binding.clAnnouncement.visibility = View.GONE
                viewModel.closeGroupAnnouncement()
            }
        }


    }

    private val animatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            binding.chatFastToBottom.visibility = View.GONE
        }
    }

    private fun initEaseMob() {
        viewModel.addMessageListener()
        LiveDataBus.get().with("message_receive", MsgEvent::class.java).observe(this, {
            if (null == it) return@observe
            viewModel.readChat()
            updateMsgUnread()
        })
        LiveDataBus.get().with("message_change", MsgEvent::class.java).observe(this, {
            if (null == it) return@observe
            updateMsgUnread()
        })
        LiveDataBus.get().with("message_clear", MsgEvent::class.java).observe(this, {
            if (null == it) return@observe
            chatAdapter.clearMessage()
            updateMsgUnread()
        })
    }
    override val contentView: View
        get() {
            binding = ActivityGroupChatBinding.inflate(layoutInflater)
            return binding.root
        }

    override fun sendGift() {
        GiftProvider.getService().showChat(uid.toLong(), "")
    }

    private fun clickMore() {
        if (isRunning) {
            H5.fansClubGroup(uid)
        }
    }

    public override fun onBackPressed() {
        if (binding.chatInput.chatInputMode != ChatInput.InputMode.NONE) {
            if (binding.chatInput.chatInputMode != ChatInput.InputMode.VOICE) {
                binding.chatInput.hideInputMethod()
            }
        }
        super.onBackPressed()
        viewModel.addDraft(binding.chatInput.text?.trim().toString())
        viewModel.readChat()
    }

    private fun initData() {
        viewModel.uid = uid
        viewModel.loadMessageData()
        viewModel.readChat()
        updateMsgUnread()
        observe()
    }

    private fun initChatInputView() {
        binding.chatInput.setChatView(this)
        binding.chatInput.initData {
            scrollToBttom()
        }
        setSwipeBackEnable(false)
    }

    private fun setDraft(uid: String) {
        viewModel.getDraft(uid) {
            binding.chatInput.setText(it)
        }
    }

    //发送文字
    override fun sendText() {
        val text = binding.chatInput.text.toString().trim { it <= ' ' }
        if (!TextUtils.isEmpty(text)) {
            if (OtherUtils.isSendJsonText(binding.chatInput.text.toString())) {
                binding.chatInput.setText("")
                return
            }
            if (binding.clQuote.visibility == View.VISIBLE) {
                viewModel.sendText(
                    binding.chatInput.text.toString(),
                    getATUserList(),
                    replyUserJson = replyUserJson
                )
                binding.clQuote.visibility = View.GONE
                replyUserJson = null
                binding.chatInput.setText("")

                AsyncTaskUtil.executeMainIntensiveTask(this) {
                    delay(1000)
                    fastToBottom()
                }
            } else {
                viewModel.sendText(binding.chatInput.text.toString(), getATUserList())
                binding.chatInput.setText("")
            }
        }
    }

    //发送图片
    override fun sendPhoto() {
        getReadFilePermission {
            selectPhoto()
        }
    }

    private fun selectPhoto() {
        val weakReference = this
        ImagePickUtils().with(this).showCapture(true)
            .compress(false).type(0).maxSelect(1)
            .singleSelect {
                val extension = MimeTypeMap.getFileExtensionFromUrl(URLEncoder.encode(it))
                val mime = MimeTypeMap.getSingleton()
                val mimeType = mime.getMimeTypeFromExtension(extension)
                "mimeType: $mimeType"
                if (mimeType?.contains("video") == true) {
                    val mmr = MediaMetadataRetriever()
                    mmr.setDataSource(it)
                    val durationStr =
                        mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)//时长(毫秒)
                            ?: "0"
                    var width =
                        mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: "0"
                    var height =
                        mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ?: "0"
                    val rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                        ?: "0"
                    if (rotation == "90") {
                        val w: String = width
                        width = height
                        height = w
                    }
                    val bmp: Bitmap? = mmr.frameAtTime
                    weakReference.externalCacheDir?.let { file ->
                        val fileName = "${System.currentTimeMillis()}"
                        val dir = "${file.absolutePath}/framePicture/"
                        val fileFramePicture: File = File(dir)
                        if (!fileFramePicture.exists()) {
                            fileFramePicture.mkdirs()
                        }
                        val destFile = File(dir, "${fileName}.jpg")
                        val out = FileOutputStream(destFile)
                        bmp?.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        out.flush()
                        out.close()

                        viewModel.sendLocalVideo(
                            it,
                            destFile.absolutePath,
                            (durationStr.toLong() / 1000).toString(),
                            width.toInt(),
                            height.toInt()
                        )
                    }
                } else {
                    ImageLoader.loadImage(weakReference, it) { drawable ->
                        drawable?.apply {
                            viewModel.sendLocalPhoto(
                                it,
                                drawable.intrinsicWidth,
                                drawable.intrinsicHeight
                            )
                        }
                    }

                }
            }
    }

    override fun sendAVChatVideo() {
        CoinConvertRouter.startAVChatVideo(this)
    }

    override fun sendStaffVideo() {
    }

    override fun sendStaffPhoto() {
    }

    private var elapsedTime = 0
    private val recorder: AudioRecorder = AudioRecorder()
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
                ToastUtils.showToast(
                    TranslateResource.getStringResources("chat_max_voice_time")
                )
            } else {
                elapsedTime++
            }
        }
        binding.voiceSendingView.startTiming()
        recorder.start()
    }

    private var firstTime = true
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
            binding.voiceSendingView.visibility = View.GONE

            recorder.stop()
        } else {
            binding.voiceSendingView.visibility = View.GONE
        }
        binding.voiceSendingView.setBase()
        binding.voiceSendingView.isSelected = false
        if (recorder.getDurationSeconds() < 1) {
            ToastUtils.showToast(
                TranslateResource.getStringResources("chat_audio_too_short")
            )
            FileUtils.deleteCacheFile(recorder.getFilePath())
            return
        }
        val voiceFilePath: String = recorder.getFilePath()
        viewModel.sendAudio(voiceFilePath, recorder.getDurationSeconds())
    }

    private fun initHeartView(heart: Int) {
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

    @SuppressLint("ClickableViewAccessibility")
    private fun setListeners() {
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.btnMore.setOnClickListener { clickMore() }
        binding.chatFastToBottom.setOnClickListener {
            fastToBottom()
            viewModel.readChat()
        }

        binding.ivStartLivingClose.setOnClickListener {
            binding.startLivingCl.visibility = View.GONE
        }
        binding.recyclerView.adapter = chatAdapter
        binding.recyclerView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.chatInput.hideInputMethod()
            }
            false
        }
        binding.chatRelativeSecond.setOnTouchListener { v, event ->
            binding.chatInput.hideInputMethod()
            false
        }
        binding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                lastItemPosition = layoutManager.findLastVisibleItemPosition()
                val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (lastItemPosition >= chatAdapter.itemCount - 1 && binding.chatFastToBottom.visibility != View.GONE) {
                            hideNewMsgHint()
                            viewModel.page = 1
                        }
                        if (firstVisibleItemPosition == 0) { //加载更多
                            viewModel.loadMore(layoutManager.itemCount)
                            Log.e("加载更多", " " + firstVisibleItemPosition)
                        }
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        timeCount?.cancel()
                        timeCount = null
                        if (timer != null) {
                            timer?.cancel()
                            timer = null
                            chatAdapter.notifyDataSetChanged()
                        }
                        binding.chatInput.hideInputMethod()
                    }

                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    override fun scrollToBttom() {
        binding.recyclerView.scrollToPosition(chatAdapter.itemCount - 1)
    }


    private fun fastToBottom() {
        newMsgCount = 0
        binding.chatFastToBottom.animate().cancel()
        binding.chatFastToBottom.visibility = View.GONE
        scrollToBttom()
    }

    private fun hideNewMsgHint() {
        newMsgCount = 0
        binding.chatFastToBottom.animate().cancel()
        binding.chatFastToBottom.alpha = 1f
        binding.chatFastToBottom.animate().alpha(0f).setDuration(200).setListener(animatorListener)
            .start()
    }

    private fun showNewMsgHint() {
        binding.chatFastToBottom.animate().cancel()
        binding.chatFastToBottom.alpha = 0f
        binding.chatFastToBottom.animate().alpha(1f).setDuration(200).setListener(null).start()
        binding.chatFastToBottom.visibility = View.VISIBLE
    }

    private lateinit var layoutManager: LinearLayoutManager
    private fun observe() {
        viewModel.newMessage.observe(this) {
            if (viewModel.checkStartLiveMessage(it)) return@observe
            chatAdapter.addMessage(it)
            if (it.messageData?.from?.uid == Login.uid || layoutManager.findLastVisibleItemPosition() >= chatAdapter.itemCount - 3) {
                fastToBottom()
            }
        }
        viewModel.updateMessage.observe(this) {
            chatAdapter.updateMessage(it)
        }

        viewModel.messages.observe(this) {
            chatAdapter.setMessageList(it)
            if (layoutManager.findLastVisibleItemPosition() >= chatAdapter.itemCount - 3) {
                scrollToBttom()
            }

            if (isJustOpen) {
                isJustOpen = false
                checkIsAtRealBottom(200)
            }
        }

        viewModel.startLivingData.observe(this) {
            handleGroupAnnouncement(it)
            groupInfoBean = it
            when (it.room_type) {
                "live" -> {
                    binding.ivBg.setImageResource(DrawableIds.bg_zhibo)
                    binding.startLivingCl.visibility = View.VISIBLE
                    binding.ivGroupLiveType.visibility = View.VISIBLE
                    ImageLoader.displayAnimatedWebp(
                        binding.ivGroupLiveType.context,
                        DrawableIds.ic_group_live,
                        binding.ivGroupLiveType,
                    )
                    CommonApp.liveBridge?.preloadChannel(uid, it.in_room_server ?: "")

                }

                "party" -> {
                    binding.ivBg.setImageResource(DrawableIds.bg_party)
                    binding.startLivingCl.visibility = View.VISIBLE
                    binding.ivGroupLiveType.visibility = View.VISIBLE
                    ImageLoader.displayAnimatedWebp(
                        binding.ivGroupLiveType.context,
                        DrawableIds.ic_group_party,
                        binding.ivGroupLiveType,
                    )
                    CommonApp.liveBridge?.preloadChannel(uid, it.in_room_server ?: "")

                }

                else -> {
                    binding.startLivingCl.visibility = View.GONE
                    binding.ivGroupLiveType.visibility = View.GONE
                }
            }
            binding.ivGroupLiveType.onClick { _ ->
                if (uid != PreferenceManager.getInstance().getUserId().toString()) {
                    CommonApp.liveBridge?.watchLive(this, uid, it.in_room_server ?: "")
                }
            }


            it.avatar?.let { avatar ->
                ImageLoader.displayImage(
                    this, avatar, binding.ivAnchor
                )
                ImageLoader.displayAnimatedWebp(
                    binding.ivAnchorMask.context,
                    DrawableIds.ic_anchor_mask,
                    binding.ivAnchorMask,
                )
            }
            binding.llLivingHistory.onClick { _ ->
                it.history_list?.action?.params?.link?.let { link ->
                    H5.url(link)
                }
            }
            if (it.in_chat_group == 0) {
                binding.bottomLl.visibility = View.GONE
            } else {
                binding.bottomLl.visibility = View.VISIBLE
                val isForbidden = it.ban_status?.let { status ->
                    status == 1
                } ?: false

                if (it.group_type == 2) {
                    if (isForbidden) {
                        binding.shutUpTv.text =
                            TranslateResource.getStringResources("op_server_click_consult")
                    }
                    binding.shutUpTv.onClick {
                        viewModel.groupConsult({
                            val obj = JSONObject(it)
                            if (obj.has("action")) {
                                val action = obj.optString("action")
                                if (action.isNotEmpty()) {
                                    H5.url(action)
                                }
                            }
                        }, {

                        })
                    }
                } else if (isForbidden) {
                    binding.shutUpTv.text =
                        TranslateResource.getStringResources(it.ban_reason?.ifEmpty { "user_has_been_mute" }
                            ?: "user_has_been_mute")
                }
                binding.shutUpCl.visibility = if (isForbidden) View.VISIBLE else View.GONE
                binding.chatInput.visibility = if (isForbidden) View.GONE else View.VISIBLE
                scrollToBttom()
            }
        }

        viewModel.messageAction.observe(this) {
            if (it != null) {
                if (it.errorCode.isNotEmpty() && it.errorCode == "no_auth") {
                    ConfirmDialog.obtain().setContent(it.errorMsg).setConfirmListener {
                        CommonApp.iBridgeListener?.toAuthNameActivity(this)
                    }.setOkText(
                        TranslateResource.getStringResources("go_to_auth")
                    ).show(this)
                }

                binding.root.postDelayed({
                    viewModel.cleanLiveDate()
                }, 500)

            }
        }
        viewModel.newMsgHintData.observe(this) { socketMessage ->
            if (socketMessage == null || socketMessage.uid == Login.uid) return@observe
            newMsgCount++
            if (chatAdapter.itemCount > 0) {
                val lastOne = layoutManager.findLastVisibleItemPosition()
                if (lastOne < chatAdapter.itemCount - 2) {
                    binding.chatFastNewMessage.text = TranslateResource.getStringResources(
                        "unread_translate_msg_hint", newMsgCount.toString()
                    )
                    lastItemPosition = lastOne
                } else {
                    newMsgCount = 0
                    isNeedScroll = true
                    lastItemPosition = chatAdapter.itemCount - 1
                    viewModel.readMessage(socketMessage.chat_text_id)
                }
            }
        }
    }

    private fun getATUserList(): String? {
        val spannable = binding.chatInput.text
        spannable?.let {
            val list = it.getSpans(0, it.length, ATUser::class.java)
            return JSONUtil.toJSON(list)
        }
        return null
    }

    override fun sending() {
    }

    fun setAtText(uid: String, nickname: String) {
        binding.chatInput.setAT(uid, nickname)
    }

    fun setInputText(text: String?) {
        binding.chatInput.setText(text)
    }


    private fun updateMsgUnread() {
        IMHelper.getTotalUnread { i ->
            val unread = if (i > 99) "99+" else i.toString()
            binding.tvUnreadCount.text = unread
            if (i == 0) {
                binding.tvUnreadCount.visibility = View.GONE
            } else {
                binding.tvUnreadCount.visibility = View.VISIBLE
                binding.tvUnreadCount.setBackgroundResource(
                    if (i >= 10) DrawableIds.unread_point
                    else DrawableIds.point1
                )
            }
        }
    }

    fun removeRecallMessage(sdkId: Int) {
        val message = viewModel.getMessageBySdkId(sdkId)
        message?.let {
            viewModel.refreshMessage(it) { it1 ->
                if (it1 != null) {
                    chatAdapter.updateMessage(Pair(it, it1))
                } else {
                    chatAdapter.removeMessage(it)
                }
            }
        }
    }

    fun repeatMessage(message: UIMessage) {
        viewModel.repeatMessage(message)
    }

    fun getIdentify(): String {
        return viewModel.uid
    }

    private fun checkIsAtRealBottom(time: Long = 1000) {
        binding.root.postDelayed({
            scrollToBttom()
        }, 100)
        binding.root.postDelayed({
            lastItemPosition = layoutManager.findLastVisibleItemPosition()
            if (lastItemPosition < chatAdapter.itemCount - 1) {
                checkIsAtRealBottom()
            }
        }, time)

    }

    private fun isVipServiceGroup(): Boolean {
        return uid.startsWith("op_server_vip---")
    }

    companion object {
        private fun getReadFilePermission(callback: () -> Unit) {
            PermissionUtil.requestPermissions(
                TranslateResource.getStringResources("external_storage_permission_hint"),
                ActivityPermissionRequest.MEDIA_READ_WRITE
            ) {
                if (it) {
                    callback.invoke()
                }
            }
        }

        @JvmStatic
        fun toChat(context: Context, uid: String, nickName: String) {
            toChat(context, uid, nickName, 0)
        }

        /**
         * @param isNewAgentGroup 服务群,是新老客服群,1 是新客服群
         */
        @JvmStatic
        fun toChat(
            context: Context, uid: String,
            nickName: String, isNewAgentGroup: Int = 0, effectiveDay: Int = 0
        ) {
            val intent = Intent(context, GroupChatActivity::class.java)
            intent.putExtra("uid", uid)
            intent.putExtra("nickName", nickName)
            intent.putExtra("isNewAgentGroup", isNewAgentGroup)
            intent.putExtra("effectiveDay", effectiveDay)
            context.startActivity(intent)
        }
    }


}
